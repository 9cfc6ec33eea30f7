/*
 * Binds the activity_hydration_refill layout, whose root is a RelativeLayout, to thirteen typed
 * final fields. The inflate overloads create the view tree, and bind resolves each required child
 * by ID before calling the private constructor. Lookups run in a fixed order and stop at the first
 * view that is absent. In that case bind throws a NullPointerException that names the ID instead
 * of returning a partly filled binding. Because the fields are final and public, callers read the
 * views directly, and each reference stays the same for the life of the binding.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratItalic;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityHydrationRefillBinding implements ViewBinding {
  /**
   * Holds the inflated root. getRoot returns it typed as RelativeLayout rather than as a plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Material Components FloatingActionButton. The cast happens when bind assigns the lookup
   * result, so a view of another class under this ID would throw ClassCastException there.
   */
  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final ImageView bottleHydrationImg;

  @NonNull
  public final RecyclerView bottleSizeList;

  @NonNull
  public final LinearLayout createHydrationRefillLayout;

  @NonNull
  public final ImageView hydrationRefillBackground;

  @NonNull
  public final CardView hydrationRefillIconCard;

  @NonNull
  public final RelativeLayout hydrationRefillIconRelative;

  @NonNull
  public final ImageView hydrationRefillImg;

  @NonNull
  public final LinearLayout hydrationRefillLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextViewMontserratItalic textHydrationRefillTv;

  @NonNull
  public final TextViewMontserratBold titleTv;

  /**
   * Stores the already checked views unchanged. The constructor does no lookups of its own and
   * cannot be called from outside bind.
   */
  private ActivityHydrationRefillBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull ImageView bottleHydrationImg,
      @NonNull RecyclerView bottleSizeList, @NonNull LinearLayout createHydrationRefillLayout,
      @NonNull ImageView hydrationRefillBackground, @NonNull CardView hydrationRefillIconCard,
      @NonNull RelativeLayout hydrationRefillIconRelative, @NonNull ImageView hydrationRefillImg,
      @NonNull LinearLayout hydrationRefillLayout, @NonNull RelativeLayout imageLayout,
      @NonNull SkeletonLayout skeletonLayout, @NonNull TextViewMontserratItalic textHydrationRefillTv,
      @NonNull TextViewMontserratBold titleTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottleHydrationImg = bottleHydrationImg;
    this.bottleSizeList = bottleSizeList;
    this.createHydrationRefillLayout = createHydrationRefillLayout;
    this.hydrationRefillBackground = hydrationRefillBackground;
    this.hydrationRefillIconCard = hydrationRefillIconCard;
    this.hydrationRefillIconRelative = hydrationRefillIconRelative;
    this.hydrationRefillImg = hydrationRefillImg;
    this.hydrationRefillLayout = hydrationRefillLayout;
    this.imageLayout = imageLayout;
    this.skeletonLayout = skeletonLayout;
    this.textHydrationRefillTv = textHydrationRefillTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The caller must add getRoot() to a view
   * hierarchy or set it as content.
   */
  @NonNull
  public static ActivityHydrationRefillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydrationRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false, so the root is never added twice. The parent, when one
    // is given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_hydration_refill, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout that contains every listed ID somewhere beneath it.
   * Otherwise bind throws ClassCastException or NullPointerException, and no binding is returned.
   */
  @NonNull
  public static ActivityHydrationRefillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for every missing view: any break skips the return and
    // falls through to the exception below.
    missingId: {
      // Each step first records the ID it is about to look up, so that if the lookup fails, the
      // exception below reports the right ID.
      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottle_hydration_img;
      ImageView bottleHydrationImg = ViewBindings.findChildViewById(rootView, id);
      if (bottleHydrationImg == null) {
        break missingId;
      }

      id = R.id.bottle_size_list;
      RecyclerView bottleSizeList = ViewBindings.findChildViewById(rootView, id);
      if (bottleSizeList == null) {
        break missingId;
      }

      id = R.id.create_hydration_refill_layout;
      LinearLayout createHydrationRefillLayout = ViewBindings.findChildViewById(rootView, id);
      if (createHydrationRefillLayout == null) {
        break missingId;
      }

      id = R.id.hydration_refill_background;
      ImageView hydrationRefillBackground = ViewBindings.findChildViewById(rootView, id);
      if (hydrationRefillBackground == null) {
        break missingId;
      }

      id = R.id.hydration_refill_icon_card;
      CardView hydrationRefillIconCard = ViewBindings.findChildViewById(rootView, id);
      if (hydrationRefillIconCard == null) {
        break missingId;
      }

      id = R.id.hydration_refill_icon_relative;
      RelativeLayout hydrationRefillIconRelative = ViewBindings.findChildViewById(rootView, id);
      if (hydrationRefillIconRelative == null) {
        break missingId;
      }

      id = R.id.hydration_refill_img;
      ImageView hydrationRefillImg = ViewBindings.findChildViewById(rootView, id);
      if (hydrationRefillImg == null) {
        break missingId;
      }

      id = R.id.hydration_refill_layout;
      LinearLayout hydrationRefillLayout = ViewBindings.findChildViewById(rootView, id);
      if (hydrationRefillLayout == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Uses the camelCase ID skeletonLayout, unlike the snake_case IDs before it.
      id = R.id.skeletonLayout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.text_hydration_refill_tv;
      TextViewMontserratItalic textHydrationRefillTv = ViewBindings.findChildViewById(rootView, id);
      if (textHydrationRefillTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextViewMontserratBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Only the root is cast explicitly. The children already have their field types from the
      // lookups above.
      return new ActivityHydrationRefillBinding((RelativeLayout) rootView, backButton,
          bottleHydrationImg, bottleSizeList, createHydrationRefillLayout,
          hydrationRefillBackground, hydrationRefillIconCard, hydrationRefillIconRelative,
          hydrationRefillImg, hydrationRefillLayout, imageLayout, skeletonLayout,
          textHydrationRefillTv, titleTv);
    }
    // The resource name, such as "com.garrano.closcawater:id/title_tv", is easier to trace than the
    // raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if back_button and title_tv are both missing, only back_button is reported, because
    // it is checked first and the break happens there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
