/*
 * Binds the R.layout.activity_fountain_refilled tree to ten typed view fields plus its
 * RelativeLayout root, along the same path as the detail binding: inflate builds the tree, bind
 * checks each ID in field order and throws on the first absent one, and the private constructor
 * stores the results. Several IDs, such as back_button, ratingbar and fountain_img, are also used
 * by the detail layout; R.id constants are shared across the app, but each bind searches only the
 * tree it is given.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Every field is final and non-null once built, since bind calls the constructor only after all
 * ten lookups succeed.
 */
public final class ActivityFountainRefilledBinding implements ViewBinding {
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

  @NonNull
  public final TextViewMontserratBold rateFountainTv;

  @NonNull
  public final SimpleRatingBar ratingbar;

  @NonNull
  public final RelativeLayout ratingbarLayout;

  /**
   * Arguments follow field order and are stored without checks; bind is what guarantees they are
   * non-null.
   */
  private ActivityFountainRefilledBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMontserratBold amountEarned, @NonNull FloatingActionButton backButton,
      @NonNull ImageView brandImg, @NonNull ImageView coinIcon,
      @NonNull RelativeLayout fountainIconRelative, @NonNull ImageView fountainImg,
      @NonNull RelativeLayout imageLayout, @NonNull TextViewMontserratBold rateFountainTv,
      @NonNull SimpleRatingBar ratingbar, @NonNull RelativeLayout ratingbarLayout) {
    this.rootView = rootView;
    this.amountEarned = amountEarned;
    this.backButton = backButton;
    this.brandImg = brandImg;
    this.coinIcon = coinIcon;
    this.fountainIconRelative = fountainIconRelative;
    this.fountainImg = fountainImg;
    this.imageLayout = imageLayout;
    this.rateFountainTv = rateFountainTv;
    this.ratingbar = ratingbar;
    this.ratingbarLayout = ratingbarLayout;
  }

  /**
   * Returns the root view bind received; all ten fields point to views inside it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFountainRefilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFountainRefilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind, while parent still
    // supplies LayoutParams; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_fountain_refilled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFountainRefilledBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first miss, id holds the missing view's ID.
    int id;
    // Any break skips the return and reaches the throw, with id set to the lookup that failed;
    // lookups after it are not made.
    missingId: {
      id = R.id.amount_earned;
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

      id = R.id.rate_fountain_tv;
      TextViewMontserratBold rateFountainTv = ViewBindings.findChildViewById(rootView, id);
      if (rateFountainTv == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      SimpleRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.ratingbar_layout;
      RelativeLayout ratingbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityFountainRefilledBinding((RelativeLayout) rootView, amountEarned,
          backButton, brandImg, coinIcon, fountainIconRelative, fountainImg, imageLayout,
          rateFountainTv, ratingbar, ratingbarLayout);
    }
    // getResourceName converts the failing ID into its package:type/entry name. For example, a
    // tree lacking coin_icon yields a message ending in id/coin_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
