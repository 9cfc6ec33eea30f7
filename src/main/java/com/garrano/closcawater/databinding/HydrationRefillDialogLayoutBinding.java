/*
 * View binding for the hydration refill dialog layout. inflate builds the layout and passes its
 * root to bind. bind looks up six required child views by id in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first view it could not find.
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
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratItalic;

public final class HydrationRefillDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonImg;

  @NonNull
  public final TextViewMontserratBold buttonText;

  @NonNull
  public final CardView dialogButton;

  @NonNull
  public final ImageView hydrationImg;

  @NonNull
  public final TextViewMontserratItalic messageTv;

  @NonNull
  public final TextViewMontserratBold titleTv;

  private HydrationRefillDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonImg, @NonNull TextViewMontserratBold buttonText,
      @NonNull CardView dialogButton, @NonNull ImageView hydrationImg,
      @NonNull TextViewMontserratItalic messageTv, @NonNull TextViewMontserratBold titleTv) {
    this.rootView = rootView;
    this.buttonImg = buttonImg;
    this.buttonText = buttonText;
    this.dialogButton = dialogButton;
    this.hydrationImg = hydrationImg;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HydrationRefillDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HydrationRefillDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with attachment
    // would return the parent instead of the layout root that bind needs. The view is added by
    // hand instead, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.hydration_refill_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HydrationRefillDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.button_img;
      ImageView buttonImg = ViewBindings.findChildViewById(rootView, id);
      if (buttonImg == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextViewMontserratBold buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      CardView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.hydration_img;
      ImageView hydrationImg = ViewBindings.findChildViewById(rootView, id);
      if (hydrationImg == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextViewMontserratItalic messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewMontserratBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new HydrationRefillDialogLayoutBinding((LinearLayout) rootView, buttonImg, buttonText,
          dialogButton, hydrationImg, messageTv, titleTv);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
