/*
 * Binds R.layout.challenge_completed_dialog_layout to typed fields: a LinearLayout root holding a
 * CardView, a CircleImageView and three Montserrat text views. inflate builds the tree and calls
 * bind, which resolves six ids in a fixed order. bind either builds the binding through the
 * private constructor or throws naming the first id it could not find. The ids match those of
 * AlertCorporateDialogLayoutBinding, but dialogImg and messageTv here are of other view types.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChallengeCompletedDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView dialogButton;

  @NonNull
  public final TextViewMontserratBold dialogButtonTv;

  @NonNull
  public final TextViewMontserratBold dialogDenyButton;

  @NonNull
  public final CircleImageView dialogImg;

  @NonNull
  public final TextViewMontserratBoldItalic messageTv;

  @NonNull
  public final TextViewMontserratBold titleTv;

  /**
   * Private: only bind creates a binding, and only after every argument has been found non-null.
   */
  private ChallengeCompletedDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView dialogButton, @NonNull TextViewMontserratBold dialogButtonTv,
      @NonNull TextViewMontserratBold dialogDenyButton, @NonNull CircleImageView dialogImg,
      @NonNull TextViewMontserratBoldItalic messageTv, @NonNull TextViewMontserratBold titleTv) {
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
  public static ChallengeCompletedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ChallengeCompletedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the dialog's own root, which bind expects.
    View root = inflater.inflate(R.layout.challenge_completed_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeCompletedDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // id is set before each search, so a break leaves it on the first view not found; later views
    // are never looked up.
    missingId: {
      // The id comes from androidx.core's R class, not the app's R used for the other ids; the
      // lookup compares int values only.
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
      // The generic result is cast to CircleImageView on assignment, so a view with this id but of
      // another class throws ClassCastException rather than breaking out to the message below.
      CircleImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextViewMontserratBoldItalic messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewMontserratBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ChallengeCompletedDialogLayoutBinding((LinearLayout) rootView, dialogButton,
          dialogButtonTv, dialogDenyButton, dialogImg, messageTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
