/*
 * Holds typed references to the views of the item_bottle_type layout, whose root is a CardView.
 * Both inflate overloads inflate that layout and hand the root to bind. bind looks up each
 * required child by id and only then calls the private constructor, so bind is the only path that
 * creates an instance. A missing child stops construction with a NullPointerException that names
 * the absent id, so an existing holder has every field set.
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
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBottleTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMontserrat bottleColor;

  @NonNull
  public final RoundedImageView bottleImg;

  @NonNull
  public final RelativeLayout bottleLayout;

  @NonNull
  public final TextViewMontserratBold bottleName;

  /**
   * Same object as the root: bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final CardView productCardview;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  private ItemBottleTypeBinding(@NonNull CardView rootView, @NonNull TextViewMontserrat bottleColor,
      @NonNull RoundedImageView bottleImg, @NonNull RelativeLayout bottleLayout,
      @NonNull TextViewMontserratBold bottleName, @NonNull CardView productCardview,
      @NonNull SkeletonLayout skeletonLayout) {
    this.rootView = rootView;
    this.bottleColor = bottleColor;
    this.bottleImg = bottleImg;
    this.bottleLayout = bottleLayout;
    this.bottleName = bottleName;
    this.productCardview = productCardview;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is done by hand
    // below so that the item's own root reaches bind, not the parent. With attachToParent true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_bottle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottleTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so on a break id names the view that was not
    // found. Lookups run in field-name order: if bottle_img and bottle_name were both absent, the
    // message would name bottle_img.
    missingId: {
      id = R.id.bottle_color;
      TextViewMontserrat bottleColor = ViewBindings.findChildViewById(rootView, id);
      if (bottleColor == null) {
        break missingId;
      }

      id = R.id.bottle_img;
      RoundedImageView bottleImg = ViewBindings.findChildViewById(rootView, id);
      if (bottleImg == null) {
        break missingId;
      }

      id = R.id.bottle_layout;
      RelativeLayout bottleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottleLayout == null) {
        break missingId;
      }

      id = R.id.bottle_name;
      TextViewMontserratBold bottleName = ViewBindings.findChildViewById(rootView, id);
      if (bottleName == null) {
        break missingId;
      }

      // No id is set here because nothing is searched; the cast throws ClassCastException if the
      // bound root is not a CardView.
      CardView productCardview = (CardView) rootView;

      id = R.id.skeletonLayout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      return new ItemBottleTypeBinding((CardView) rootView, bottleColor, bottleImg, bottleLayout,
          bottleName, productCardview, skeletonLayout);
    }
    // getResourceName turns the integer id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
