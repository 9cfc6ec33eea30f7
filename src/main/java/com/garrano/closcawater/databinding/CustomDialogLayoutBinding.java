/*
 * Holds typed references to the six child views of the custom_dialog_layout resource and to its
 * LinearLayout root, so callers do not repeat view lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by ID in a fixed order and creates the holder
 * only when all six are found. At the first missing child it throws a NullPointerException naming
 * that ID's resource, and getRoot returns the same root that bind received.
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

public final class CustomDialogLayoutBinding implements ViewBinding {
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

  private CustomDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView dialogButton,
      @NonNull TextViewMontserratBold dialogButtonTv,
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
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only in the branch below.
    // The parent is still passed so the root's layout params are built for it. When attachToParent
    // is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the ID of the first child that was
    // not found.
    int id;
    missingId: {
      id = R.id.dialog_button;
      CardView dialogButton = ViewBindings.findChildViewById(rootView, R.id.dialog_button);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_button_tv;
      TextViewMontserratBold dialogButtonTv = ViewBindings.findChildViewById(rootView, R.id.dialog_button_tv);
      if (dialogButtonTv == null) {
        break missingId;
      }

      id = R.id.dialog_deny_button;
      TextViewMontserratBold dialogDenyButton = ViewBindings.findChildViewById(rootView, R.id.dialog_deny_button);
      if (dialogDenyButton == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      ImageView dialogImg = ViewBindings.findChildViewById(rootView, R.id.dialog_img);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextViewMontserrat messageTv = ViewBindings.findChildViewById(rootView, R.id.message_tv);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewMontserratBold titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other view type throws
      // ClassCastException here, even though all six children were found.
      return new CustomDialogLayoutBinding((LinearLayout) rootView, dialogButton, dialogButtonTv,
          dialogDenyButton, dialogImg, messageTv, titleTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
