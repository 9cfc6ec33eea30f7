/*
 * View binding for the item_bottle layout, whose root is a CardView. inflate inflates unattached,
 * optionally attaches by hand and calls bind. bind looks up ten required child views by id in a
 * fixed order and takes the root itself as productCardview. It throws a NullPointerException
 * naming the first view it cannot find.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBottleBinding implements ViewBinding {
  /**
   * The same CardView object is also stored in productCardview.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMontserrat bottleColor;

  @NonNull
  public final RoundedImageView bottleImg;

  @NonNull
  public final TextViewMontserratBold bottleName;

  @NonNull
  public final TextViewMontserrat bottleNfc;

  @NonNull
  public final TextViewMontserrat bottleType;

  @NonNull
  public final LinearLayout garranoBottleLayout;

  @NonNull
  public final RelativeLayout deleteRelative;

  @NonNull
  public final LinearLayout nfcBottleLayout;

  /**
   * Not looked up by id: bind fills it with the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView productCardview;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  private ItemBottleBinding(@NonNull CardView rootView, @NonNull TextViewMontserrat bottleColor,
      @NonNull RoundedImageView bottleImg, @NonNull TextViewMontserratBold bottleName,
      @NonNull TextViewMontserrat bottleNfc, @NonNull TextViewMontserrat bottleType,
      @NonNull LinearLayout garranoBottleLayout, @NonNull RelativeLayout deleteRelative,
      @NonNull LinearLayout nfcBottleLayout, @NonNull CardView productCardview,
      @NonNull SkeletonLayout skeletonLayout, @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.bottleColor = bottleColor;
    this.bottleImg = bottleImg;
    this.bottleName = bottleName;
    this.bottleNfc = bottleNfc;
    this.bottleType = bottleType;
    this.garranoBottleLayout = garranoBottleLayout;
    this.deleteRelative = deleteRelative;
    this.nfcBottleLayout = nfcBottleLayout;
    this.productCardview = productCardview;
    this.skeletonLayout = skeletonLayout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, so its layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because attaching would make inflate return the parent, not the
    // CardView that bind casts; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_bottle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in the order below; if both bottle_color and swipe_layout were missing, only
    // bottle_color would be reported.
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

      id = R.id.bottle_name;
      TextViewMontserratBold bottleName = ViewBindings.findChildViewById(rootView, id);
      if (bottleName == null) {
        break missingId;
      }

      id = R.id.bottle_nfc;
      TextViewMontserrat bottleNfc = ViewBindings.findChildViewById(rootView, id);
      if (bottleNfc == null) {
        break missingId;
      }

      id = R.id.bottle_type;
      TextViewMontserrat bottleType = ViewBindings.findChildViewById(rootView, id);
      if (bottleType == null) {
        break missingId;
      }

      id = R.id.garrano_bottle_layout;
      LinearLayout garranoBottleLayout = ViewBindings.findChildViewById(rootView, id);
      if (garranoBottleLayout == null) {
        break missingId;
      }

      id = R.id.delete_relative;
      RelativeLayout deleteRelative = ViewBindings.findChildViewById(rootView, id);
      if (deleteRelative == null) {
        break missingId;
      }

      id = R.id.nfc_bottle_layout;
      LinearLayout nfcBottleLayout = ViewBindings.findChildViewById(rootView, id);
      if (nfcBottleLayout == null) {
        break missingId;
      }

      // Takes the root instead of searching for it and leaves id unchanged, so this step can never
      // cause the missing-view error; a root that is not a CardView throws ClassCastException
      // here, before the later lookups.
      CardView productCardview = (CardView) rootView;

      id = R.id.skeletonLayout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as productCardview, matching the
      // constructor's parameter order.
      return new ItemBottleBinding((CardView) rootView, bottleColor, bottleImg, bottleName,
          bottleNfc, bottleType, garranoBottleLayout, deleteRelative, nfcBottleLayout,
          productCardview, skeletonLayout, swipeLayout);
    }
    // id is the one whose lookup returned null; since the productCardview step never assigns id,
    // it always names a view that was searched by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
