/*
 * Resolves the five required child views of fountain_refill_dialog_layout once and keeps them in
 * final fields beside the LinearLayout root. inflate builds the tree without attaching it,
 * optionally adds it to a parent, then calls bind. bind looks up the children in field order,
 * stops at the first one not found and throws a NullPointerException naming that ID. Instances
 * come only from these static factories, because the constructor is private.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;

public final class FountainRefillDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrivedLayout;

  @NonNull
  public final TextViewMontserrat arrivedTv;

  @NonNull
  public final ImageView brandImg;

  @NonNull
  public final CardView dialogButton;

  @NonNull
  public final RelativeLayout fountainIconRelative;

  private FountainRefillDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrivedLayout, @NonNull TextViewMontserrat arrivedTv,
      @NonNull ImageView brandImg, @NonNull CardView dialogButton,
      @NonNull RelativeLayout fountainIconRelative) {
    this.rootView = rootView;
    this.arrivedLayout = arrivedLayout;
    this.arrivedTv = arrivedTv;
    this.brandImg = brandImg;
    this.dialogButton = dialogButton;
    this.fountainIconRelative = fountainIconRelative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FountainRefillDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FountainRefillDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.fountain_refill_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FountainRefillDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently searched for. If several children are missing, only the first in
    // lookup order is reported, for example arrived_layout before arrived_tv.
    int id;
    missingId: {
      id = R.id.arrived_layout;
      LinearLayout arrivedLayout = ViewBindings.findChildViewById(rootView, R.id.arrived_layout);
      if (arrivedLayout == null) {
        break missingId;
      }

      id = R.id.arrived_tv;
      TextViewMontserrat arrivedTv = ViewBindings.findChildViewById(rootView, R.id.arrived_tv);
      if (arrivedTv == null) {
        break missingId;
      }

      id = R.id.brand_img;
      ImageView brandImg = ViewBindings.findChildViewById(rootView, R.id.brand_img);
      if (brandImg == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      CardView dialogButton = ViewBindings.findChildViewById(rootView, R.id.dialog_button);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.fountain_icon_relative;
      RelativeLayout fountainIconRelative = ViewBindings.findChildViewById(rootView, R.id.fountain_icon_relative);
      if (fountainIconRelative == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new FountainRefillDialogLayoutBinding((LinearLayout) rootView, arrivedLayout,
          arrivedTv, brandImg, dialogButton, fountainIconRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
