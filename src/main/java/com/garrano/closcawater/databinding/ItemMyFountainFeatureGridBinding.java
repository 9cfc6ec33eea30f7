/*
 * Holds typed references to the three child views of the item_my_fountain_feature_grid layout,
 * whose root is a LinearLayout. Both inflate overloads inflate without attaching, optionally add
 * the root to the parent, and hand it to bind. bind looks up feature_layout, image and name in
 * that order and throws, naming the first one that is absent.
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
import com.garrano.closcawater.component.TextViewMontserratRegular;

public final class ItemMyFountainFeatureGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView featureLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewMontserratRegular name;

  /**
   * Private; only bind calls it, after all three lookups have returned non-null views.
   */
  private ItemMyFountainFeatureGridBinding(@NonNull LinearLayout rootView,
      @NonNull CardView featureLayout, @NonNull ImageView image,
      @NonNull TextViewMontserratRegular name) {
    this.rootView = rootView;
    this.featureLayout = featureLayout;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFountainFeatureGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFountainFeatureGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always gets the layout root. A true
    // attachToParent with a null parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_my_fountain_feature_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFountainFeatureGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If image is absent, feature_layout has already been found, id is R.id.image at the break,
    // and name is never looked up.
    missingId: {
      id = R.id.feature_layout;
      CardView featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMontserratRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws a ClassCastException here,
      // after all three lookups.
      return new ItemMyFountainFeatureGridBinding((LinearLayout) rootView, featureLayout, image,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
