/*
 * Binds the item_first_sponsored_fountain_map layout, a RelativeLayout with name, address,
 * remaining time, a circular image, a background image and button views, to typed fields. inflate
 * produces the view tree and passes its root to bind. bind looks up eight children in order and
 * builds the holder only if all are present, otherwise throwing with the resource name of the
 * first missing id. Unlike the non-sponsored fountain item, refillButton here is a RelativeLayout,
 * and address and remainingTime use the Regular text style.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFirstSponsoredFountainMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMontserratRegular address;

  /**
   * Looked up through an id from a library R class.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView fountainButton;

  /**
   * A CircleImageView, whereas the non-sponsored fountain item binds image as a RoundedImageView,
   * so code setting this field must use this class's API.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextViewMontserratBold name;

  /**
   * A RelativeLayout under the same refill_button id that the other fountain item binds as a
   * CardView, so code shared between the two items cannot assume one type.
   */
  @NonNull
  public final RelativeLayout refillButton;

  @NonNull
  public final TextViewMontserratRegular remainingTime;

  /**
   * Private, so instances come only from bind once all eight children are non-null.
   */
  private ItemFirstSponsoredFountainMapBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMontserratRegular address, @NonNull ImageView background,
      @NonNull ImageView fountainButton, @NonNull CircleImageView image,
      @NonNull LinearLayout layoutButton, @NonNull TextViewMontserratBold name,
      @NonNull RelativeLayout refillButton, @NonNull TextViewMontserratRegular remainingTime) {
    this.rootView = rootView;
    this.address = address;
    this.background = background;
    this.fountainButton = fountainButton;
    this.image = image;
    this.layoutButton = layoutButton;
    this.name = name;
    this.refillButton = refillButton;
    this.remainingTime = remainingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstSponsoredFountainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstSponsoredFountainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout itself goes to bind. Attaching through addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_first_sponsored_fountain_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstSponsoredFountainMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each check leaves id on the view just searched, so the first absent child in this order is
    // the one reported.
    missingId: {
      id = R.id.address;
      TextViewMontserratRegular address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The background id comes from com.torradex.baseandroidlibrary.R, not the app's R. The
      // lookup matches only the integer value.
      id = com.torradex.baseandroidlibrary.R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.fountain_button;
      ImageView fountainButton = ViewBindings.findChildViewById(rootView, id);
      if (fountainButton == null) {
        break missingId;
      }

      // This id also comes from a library R class, com.facebook.R, and the view found must be a
      // CircleImageView.
      id = com.facebook.R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMontserratBold name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refill_button;
      RelativeLayout refillButton = ViewBindings.findChildViewById(rootView, id);
      if (refillButton == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextViewMontserratRegular remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the root is not a RelativeLayout.
      return new ItemFirstSponsoredFountainMapBinding((RelativeLayout) rootView, address, background,
          fountainButton, image, layoutButton, name, refillButton, remainingTime);
    }
    // Reached only after a break; the message ends with the package:type/name form of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
