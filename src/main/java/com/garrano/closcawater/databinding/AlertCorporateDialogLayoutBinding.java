/*
 * Binds R.layout.alert_corporate_dialog_layout to typed fields: a LinearLayout root holding a
 * CardView, an ImageView and three Montserrat text views. The inflate methods build the tree and
 * call bind, which looks up six ids in a fixed order. bind either builds the binding through the
 * private constructor or throws naming the first missing id. ChallengeCompletedDialogLayoutBinding
 * uses the same field names and ids, though its dialogImg and messageTv have other view types.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;

public final class AlertCorporateDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the dialog layout; getRoot returns this same LinearLayout, cast from the inflated view
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView dialogButton;

  @NonNull
  public final TextViewMontserratBold dialogButtonTv;

  @NonNull
  public final TextViewMontserratBold dialogDenyButton;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final TextViewMontserrat messageTv;

  @NonNull
  public final TextViewMontserratBold titleTv;

  private AlertCorporateDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView dialogButton, @NonNull TextViewMontserratBold dialogButtonTv,
      @NonNull TextViewMontserratBold dialogDenyButton, @NonNull ImageView dialogImg,
      @NonNull TextViewMontserrat messageTv, @NonNull TextViewMontserratBold titleTv) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogButtonTv = dialogButtonTv;
    this.dialogDenyButton = dialogDenyButton;
    this.dialogImg = dialogImg;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCorporateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AlertCorporateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the dialog's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.alert_corporate_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCorporateDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Each lookup records its id first, so a break leaves id on the failed one and only the first
    // missing view is reported.
    missingId: {
      // This id constant is taken from androidx.core's R class, while the other five come from the
      // app's R; the lookup matches by the int value alone.
      id = androidx.core.R.id.dialog_button;
      CardView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_button_tv;
      TextViewMontserratBold dialogButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonTv == null) {
        break missingId;
      }

      id = R.id.dialog_deny_button;
      TextViewMontserratBold dialogDenyButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDenyButton == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      // The result is cast to ImageView on assignment, so a view with this id but of another class
      // throws ClassCastException instead of breaking out.
      ImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextViewMontserrat messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewMontserratBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only if all six views were found; the cast throws ClassCastException for a root that
      // is not a LinearLayout.
      return new AlertCorporateDialogLayoutBinding((LinearLayout) rootView, dialogButton,
          dialogButtonTv, dialogDenyButton, dialogImg, messageTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
