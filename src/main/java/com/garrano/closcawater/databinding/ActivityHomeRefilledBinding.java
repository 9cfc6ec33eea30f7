/*
 * Binds the seven child views of the activity_home_refilled layout, whose root is a
 * RelativeLayout, to typed final fields. inflate builds the tree and calls bind. bind checks each
 * child ID in turn and either returns a full binding or throws, naming the first absent ID. Unlike
 * the drawer-based screens, no field besides the private root refers to the root view.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityHomeRefilledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMontserratBold amountEarned;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final ImageView brandImg;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final RelativeLayout fountainIconRelative;

  @NonNull
  public final ImageView fountainImg;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Positional arguments include three ImageViews and two RelativeLayouts, so swapping two of the
   * same type in the call from bind would compile but store the wrong views.
   */
  private ActivityHomeRefilledBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMontserratBold amountEarned, @NonNull FloatingActionButton backButton,
      @NonNull ImageView brandImg, @NonNull ImageView coinIcon,
      @NonNull RelativeLayout fountainIconRelative, @NonNull ImageView fountainImg,
      @NonNull RelativeLayout imageLayout) {
    this.rootView = rootView;
    this.amountEarned = amountEarned;
    this.backButton = backButton;
    this.brandImg = brandImg;
    this.coinIcon = coinIcon;
    this.fountainIconRelative = fountainIconRelative;
    this.fountainImg = fountainImg;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeRefilledBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params; the caller places it on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeRefilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_refilled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeRefilledBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.amount_earned;
      // The generic lookup casts at this assignment, so a view of another class under this ID
      // throws ClassCastException rather than reaching the null check.
      TextViewMontserratBold amountEarned = ViewBindings.findChildViewById(rootView, id);
      if (amountEarned == null) {
        break missingId;
      }

      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.brand_img;
      ImageView brandImg = ViewBindings.findChildViewById(rootView, id);
      if (brandImg == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.fountain_icon_relative;
      RelativeLayout fountainIconRelative = ViewBindings.findChildViewById(rootView, id);
      if (fountainIconRelative == null) {
        break missingId;
      }

      id = R.id.fountain_img;
      ImageView fountainImg = ViewBindings.findChildViewById(rootView, id);
      if (fountainImg == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. It runs
      // only after all seven lookups have succeeded.
      return new ActivityHomeRefilledBinding((RelativeLayout) rootView, amountEarned, backButton,
          brandImg, coinIcon, fountainIconRelative, fountainImg, imageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if amount_earned and back_button exist but brand_img does not, the message
    // names brand_img and the remaining four IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
