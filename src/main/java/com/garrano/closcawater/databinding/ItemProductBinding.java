/*
 * Holds typed references to the views of the item_product layout, whose root is a CardView that is
 * also exposed as productCardview. inflate creates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up seven child views by id in a fixed order and takes the
 * root itself as the card. It builds the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first absent id.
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
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;
import com.garrano.closcawater.component.TextViewMontserratItalic;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMontserratBoldItalic finalPriceTv;

  @NonNull
  public final TextViewMontserratItalic priceTv;

  /**
   * Same object as rootView: bind assigns it from the root instead of looking it up, so getRoot()
   * and this field both return the card.
   */
  @NonNull
  public final CardView productCardview;

  @NonNull
  public final RoundedImageView productImg;

  @NonNull
  public final TextViewMontserratBold productNameTv;

  @NonNull
  public final TextViewMontserrat productTypeTv;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final RelativeLayout tagRelative;

  @NonNull
  public final TextViewMontserratBoldItalic tagTv;

  /**
   * Private; bind passes the root twice, once as rootView and once as productCardview.
   */
  private ItemProductBinding(@NonNull CardView rootView,
      @NonNull TextViewMontserratBoldItalic finalPriceTv,
      @NonNull TextViewMontserratItalic priceTv, @NonNull CardView productCardview,
      @NonNull RoundedImageView productImg, @NonNull TextViewMontserratBold productNameTv,
      @NonNull TextViewMontserrat productTypeTv, @NonNull SkeletonLayout skeletonLayout,
      @NonNull RelativeLayout tagRelative, @NonNull TextViewMontserratBoldItalic tagTv) {
    this.rootView = rootView;
    this.finalPriceTv = finalPriceTv;
    this.priceTv = priceTv;
    this.productCardview = productCardview;
    this.productImg = productImg;
    this.productNameTv = productNameTv;
    this.productTypeTv = productTypeTv;
    this.skeletonLayout = skeletonLayout;
    this.tagRelative = tagRelative;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and addView below attaches
    // so that bind always gets the layout root. A true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup so that a break reports the view that was missing. No id is
    // set for the card because the card is not looked up.
    missingId: {
      id = R.id.final_price_tv;
      TextViewMontserratBoldItalic finalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextViewMontserratItalic priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The root is used directly as the product card, with no lookup and no null check. A root
      // that is not a CardView throws a ClassCastException here, before the remaining lookups run.
      CardView productCardview = (CardView) rootView;

      id = R.id.product_img;
      RoundedImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextViewMontserratBold productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_type_tv;
      TextViewMontserrat productTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (productTypeTv == null) {
        break missingId;
      }

      // skeleton_layout is searched only below this root, so views with the same id in other item
      // layouts do not interfere.
      id = R.id.skeleton_layout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.tag_relative;
      RelativeLayout tagRelative = ViewBindings.findChildViewById(rootView, id);
      if (tagRelative == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextViewMontserratBoldItalic tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, and both casts yield the same object.
      return new ItemProductBinding((CardView) rootView, finalPriceTv, priceTv, productCardview,
          productImg, productNameTv, productTypeTv, skeletonLayout, tagRelative, tagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
