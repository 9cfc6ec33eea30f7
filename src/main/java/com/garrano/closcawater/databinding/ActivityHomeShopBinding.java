/*
 * Wraps the views of the activity_home_shop layout in typed final fields, so callers can use each
 * view without looking it up. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the thirteen required children by ID in a fixed order and calls the private
 * constructor only once every one is found. If any view is absent, binding stops with a
 * NullPointerException that names that ID, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratItalic;
import com.garrano.closcawater.component.TextViewMontserratRegular;
import com.faltenreich.skeletonlayout.SkeletonLayout;

public final class ActivityHomeShopBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is reached only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundCard;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextViewMontserratRegular closcapointsTv;

  @NonNull
  public final CardView myRewardsBtn;

  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditTextMontserratItalic searchEdittext;

  @NonNull
  public final ImageView shopBackgroundImg;

  @NonNull
  public final ImageView shopImg;

  @NonNull
  public final LinearLayout shopProductsLayout;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final ImageView toolbarLeftButton;

  @NonNull
  public final TextViewMontserratRegular usernameTv;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityHomeShopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundCard, @NonNull ImageView clear,
      @NonNull TextViewMontserratRegular closcapointsTv, @NonNull CardView myRewardsBtn,
      @NonNull RecyclerView productsRecycler, @NonNull ImageView searchButton,
      @NonNull EditTextMontserratItalic searchEdittext, @NonNull ImageView shopBackgroundImg,
      @NonNull ImageView shopImg, @NonNull LinearLayout shopProductsLayout,
      @NonNull SkeletonLayout skeletonLayout, @NonNull ImageView toolbarLeftButton,
      @NonNull TextViewMontserratRegular usernameTv) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.clear = clear;
    this.closcapointsTv = closcapointsTv;
    this.myRewardsBtn = myRewardsBtn;
    this.productsRecycler = productsRecycler;
    this.searchButton = searchButton;
    this.searchEdittext = searchEdittext;
    this.shopBackgroundImg = shopBackgroundImg;
    this.shopImg = shopImg;
    this.shopProductsLayout = shopProductsLayout;
    this.skeletonLayout = skeletonLayout;
    this.toolbarLeftButton = toolbarLeftButton;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because parent is dereferenced to add
   * the root.
   */
  @NonNull
  public static ActivityHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asked to attach. The parent here only
    // supplies layout params, and the next step adds the root through addView.
    View root = inflater.inflate(R.layout.activity_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view whose tree holds every required ID. The root itself must be a
   * LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityHomeShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. The
    // first null ends the checks, and the views after it are never looked up.
    missingId: {
      id = R.id.background_card;
      // findChildViewById searches the views below rootView, and a null result means no view with
      // this ID sits under the root.
      LinearLayout backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.closcapoints_tv;
      TextViewMontserratRegular closcapointsTv = ViewBindings.findChildViewById(rootView, id);
      if (closcapointsTv == null) {
        break missingId;
      }

      id = R.id.my_rewards_btn;
      CardView myRewardsBtn = ViewBindings.findChildViewById(rootView, id);
      if (myRewardsBtn == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      EditTextMontserratItalic searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.shop_background_img;
      ImageView shopBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (shopBackgroundImg == null) {
        break missingId;
      }

      id = R.id.shop_img;
      ImageView shopImg = ViewBindings.findChildViewById(rootView, id);
      if (shopImg == null) {
        break missingId;
      }

      id = R.id.shop_products_layout;
      LinearLayout shopProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopProductsLayout == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike the snake_case IDs around it, and the field name
      // matches it as written.
      id = R.id.skeletonLayout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_left_button;
      ImageView toolbarLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftButton == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextViewMontserratRegular usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The arguments follow the constructor's
      // parameter order.
      return new ActivityHomeShopBinding((LinearLayout) rootView, backgroundCard, clear,
          closcapointsTv, myRewardsBtn, productsRecycler, searchButton, searchEdittext,
          shopBackgroundImg, shopImg, shopProductsLayout, skeletonLayout, toolbarLeftButton,
          usernameTv);
    }
    // Converts the numeric ID to its resource name, such as "com.garrano.closcawater:id/clear", so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if shop_img is absent but every earlier view is present, id still holds
    // R.id.shop_img, and the message ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
