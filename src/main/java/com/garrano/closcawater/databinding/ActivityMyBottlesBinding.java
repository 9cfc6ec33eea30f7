/*
 * Binds the my-bottles layout to typed fields. The inflate methods create the tree from
 * R.layout.activity_my_bottles and hand its root to bind. bind requires nine children, among them
 * a RecyclerView, an empty-state layout, a NestedScrollView and a toolbar image, and passes them
 * with the LinearLayout root to the private constructor. All fields are final, so they point into
 * one tree for the binding's whole life.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;

public final class ActivityMyBottlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMontserratBold addBottleReward;

  @NonNull
  public final RecyclerView bottlesRecycler;

  /**
   * Visibility plays no part in binding: a view set to GONE is still found by ID, so hiding this
   * layout or the list never makes bind fail.
   */
  @NonNull
  public final LinearLayout emptyBottlesLayout;

  @NonNull
  public final CardView registerBottleButton;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView shopBackgroundImg;

  @NonNull
  public final LinearLayout shopProductsLayout;

  @NonNull
  public final TextViewMontserratBold title;

  @NonNull
  public final ImageView toolbarLeftButton;

  private ActivityMyBottlesBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMontserratBold addBottleReward, @NonNull RecyclerView bottlesRecycler,
      @NonNull LinearLayout emptyBottlesLayout, @NonNull CardView registerBottleButton,
      @NonNull NestedScrollView scrollview, @NonNull ImageView shopBackgroundImg,
      @NonNull LinearLayout shopProductsLayout, @NonNull TextViewMontserratBold title,
      @NonNull ImageView toolbarLeftButton) {
    this.rootView = rootView;
    this.addBottleReward = addBottleReward;
    this.bottlesRecycler = bottlesRecycler;
    this.emptyBottlesLayout = emptyBottlesLayout;
    this.registerBottleButton = registerBottleButton;
    this.scrollview = scrollview;
    this.shopBackgroundImg = shopBackgroundImg;
    this.shopProductsLayout = shopProductsLayout;
    this.title = title;
    this.toolbarLeftButton = toolbarLeftButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBottlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree whose root has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBottlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach set to false; attaching happens in the next step only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_bottles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBottlesBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Any null result breaks out with id left at the failed ID; reaching the return below means
    // all nine lookups found a view.
    missingId: {
      id = R.id.add_bottle_reward;
      TextViewMontserratBold addBottleReward = ViewBindings.findChildViewById(rootView, id);
      if (addBottleReward == null) {
        break missingId;
      }

      id = R.id.bottles_recycler;
      RecyclerView bottlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottlesRecycler == null) {
        break missingId;
      }

      id = R.id.empty_bottles_layout;
      LinearLayout emptyBottlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottlesLayout == null) {
        break missingId;
      }

      id = R.id.register_bottle_button;
      CardView registerBottleButton = ViewBindings.findChildViewById(rootView, id);
      if (registerBottleButton == null) {
        break missingId;
      }

      // The search covers only this root's descendants, not the root itself, so the same ID in
      // another layout's tree does not interfere; if this tree holds the ID more than once, the
      // first match found is taken.
      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shop_background_img;
      ImageView shopBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (shopBackgroundImg == null) {
        break missingId;
      }

      id = R.id.shop_products_layout;
      LinearLayout shopProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopProductsLayout == null) {
        break missingId;
      }

      // Lookups follow alphabetical ID order; with both title and toolbar_left_button absent, the
      // break happens at title, so the message names title.
      id = R.id.title;
      TextViewMontserratBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_left_button;
      ImageView toolbarLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMyBottlesBinding((LinearLayout) rootView, addBottleReward, bottlesRecycler,
          emptyBottlesLayout, registerBottleButton, scrollview, shopBackgroundImg,
          shopProductsLayout, title, toolbarLeftButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the full resource name appended, for example ending in
    // :id/shop_products_layout when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
