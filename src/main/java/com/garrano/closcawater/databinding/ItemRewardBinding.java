/*
 * Holds typed references to the views of the item_reward layout: a card with a product image,
 * name, type, date and a skeleton placeholder. Callers either inflate the layout through one of
 * the two inflate methods or hand an inflated view to bind, and both routes end in bind. bind
 * looks up each child by id and builds a holder whose fields cannot change afterwards. The root
 * card is reused as productCardview, so that field and getRoot return the same object.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratMediumItalic;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRewardBinding implements ViewBinding {
  /**
   * The root is the same CardView that bind also stores in productCardview.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMontserratMediumItalic dateTv;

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

  /**
   * The constructor is private, so a holder exists only after bind has found every required view.
   */
  private ItemRewardBinding(@NonNull CardView rootView, @NonNull TextViewMontserratMediumItalic dateTv,
      @NonNull CardView productCardview, @NonNull RoundedImageView productImg,
      @NonNull TextViewMontserratBold productNameTv, @NonNull TextViewMontserrat productTypeTv,
      @NonNull SkeletonLayout skeletonLayout) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.productCardview = productCardview;
    this.productImg = productImg;
    this.productNameTv = productNameTv;
    this.productTypeTv = productTypeTv;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so it returns the layout's own root rather than the parent,
    // while a given parent still supplies LayoutParams. Attaching happens by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is stored before each lookup, so a break leaves it naming the first child that was not
    // found. The label and the String below share a name without clashing because Java keeps
    // labels in a separate namespace.
    missingId: {
      id = R.id.date_tv;
      TextViewMontserratMediumItalic dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      // This view is the root itself. findChildViewById searches below the root, so the root is
      // cast instead of looked up and id is left unchanged. A root that is not a CardView throws
      // ClassCastException here.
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

      id = R.id.skeletonLayout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      return new ItemRewardBinding((CardView) rootView, dateTv, productCardview, productImg,
          productNameTv, productTypeTv, skeletonLayout);
    }
    // Example: if product_img is absent, id still holds R.id.product_img, and getResourceName
    // gives its package:id/product_img name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
