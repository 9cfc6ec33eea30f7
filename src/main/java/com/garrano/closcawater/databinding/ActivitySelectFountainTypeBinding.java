/*
 * Binds the fountain type selection layout to six CardView buttons, one per category, under a
 * RelativeLayout root. Both inflate overloads produce the layout and send its root to bind. bind
 * checks the six IDs in a fixed order, cafe, hotel, others, public fountain, restaurant and shop,
 * and returns a binding only when every one resolves; otherwise it throws an exception naming the
 * first ID not found.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;

public final class ActivitySelectFountainTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cafeButton;

  @NonNull
  public final CardView hotelButton;

  @NonNull
  public final CardView othersButton;

  @NonNull
  public final CardView publicFountainButton;

  @NonNull
  public final CardView restaurantButton;

  @NonNull
  public final CardView shopButton;

  private ActivitySelectFountainTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cafeButton, @NonNull CardView hotelButton, @NonNull CardView othersButton,
      @NonNull CardView publicFountainButton, @NonNull CardView restaurantButton,
      @NonNull CardView shopButton) {
    this.rootView = rootView;
    this.cafeButton = cafeButton;
    this.hotelButton = hotelButton;
    this.othersButton = othersButton;
    this.publicFountainButton = publicFountainButton;
    this.restaurantButton = restaurantButton;
    this.shopButton = shopButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFountainTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFountainTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the inflated root itself, which bind expects; parent
    // still provides layout parameters. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_select_fountain_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFountainTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every lookup writes its ID to id first. For example, if only shop_button were missing, the
      // first five lookups would succeed and id would be R.id.shop_button when control leaves the
      // block.
      id = R.id.cafe_button;
      CardView cafeButton = ViewBindings.findChildViewById(rootView, id);
      if (cafeButton == null) {
        break missingId;
      }

      id = R.id.hotel_button;
      CardView hotelButton = ViewBindings.findChildViewById(rootView, id);
      if (hotelButton == null) {
        break missingId;
      }

      id = R.id.others_button;
      CardView othersButton = ViewBindings.findChildViewById(rootView, id);
      if (othersButton == null) {
        break missingId;
      }

      id = R.id.public_fountain_button;
      CardView publicFountainButton = ViewBindings.findChildViewById(rootView, id);
      if (publicFountainButton == null) {
        break missingId;
      }

      id = R.id.restaurant_button;
      CardView restaurantButton = ViewBindings.findChildViewById(rootView, id);
      if (restaurantButton == null) {
        break missingId;
      }

      id = R.id.shop_button;
      CardView shopButton = ViewBindings.findChildViewById(rootView, id);
      if (shopButton == null) {
        break missingId;
      }

      // All six buttons exist at this point; the cast assumes the layout root is a RelativeLayout.
      return new ActivitySelectFountainTypeBinding((RelativeLayout) rootView, cafeButton,
          hotelButton, othersButton, publicFountainButton, restaurantButton, shopButton);
    }
    // Because checking stops at the first failure, a layout missing several buttons reports only
    // the earliest one in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
