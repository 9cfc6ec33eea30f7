/*
 * Holds typed references to the 28 child views of the item_my_fountain layout, whose root is a
 * CardView, so callers can read and change them without repeated lookups. Both inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind can also be
 * called directly on a root that is already inflated. bind finds each view by id in a fixed order
 * and builds the object only when all of them are found; otherwise it throws, naming the first
 * absent id. Every field is final, so the references never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratItalic;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyFountainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot(). bind casts it to
   * CardView, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout activeLayout;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RelativeLayout deleteRelative;

  @NonNull
  public final TextViewMontserratItalic etcLayout;

  /**
   * The four feature slots come as image and card pairs with matching numbers, such as
   * feature1Image with feature1Layout, and bind looks up each pair one after the other.
   */
  @NonNull
  public final ImageView feature1Image;

  @NonNull
  public final CardView feature1Layout;

  @NonNull
  public final ImageView feature2Image;

  @NonNull
  public final CardView feature2Layout;

  @NonNull
  public final ImageView feature3Image;

  @NonNull
  public final CardView feature3Layout;

  @NonNull
  public final ImageView feature4Image;

  @NonNull
  public final CardView feature4Layout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextViewMontserratItalic inactiveLastModify;

  @NonNull
  public final LinearLayout inactiveLayout;

  @NonNull
  public final TextViewMontserratItalic inactiveReason;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextViewMontserratBold name;

  @NonNull
  public final TextViewMontserratItalic notRating;

  @NonNull
  public final TextViewMontserratItalic pendingLastModify;

  @NonNull
  public final LinearLayout pendingLayout;

  @NonNull
  public final TextViewMontserratItalic pendingStatus;

  @NonNull
  public final LinearLayout quickDescriptionLayout;

  @NonNull
  public final TextViewMontserratBold rating;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextViewMontserratItalic totalReviews;

  private ItemMyFountainBinding(@NonNull CardView rootView, @NonNull LinearLayout activeLayout,
      @NonNull ImageView arrowRight, @NonNull RelativeLayout deleteRelative,
      @NonNull TextViewMontserratItalic etcLayout, @NonNull ImageView feature1Image,
      @NonNull CardView feature1Layout, @NonNull ImageView feature2Image,
      @NonNull CardView feature2Layout, @NonNull ImageView feature3Image,
      @NonNull CardView feature3Layout, @NonNull ImageView feature4Image,
      @NonNull CardView feature4Layout, @NonNull RoundedImageView image,
      @NonNull TextViewMontserratItalic inactiveLastModify, @NonNull LinearLayout inactiveLayout,
      @NonNull TextViewMontserratItalic inactiveReason, @NonNull LinearLayout itemLayout,
      @NonNull TextViewMontserratBold name, @NonNull TextViewMontserratItalic notRating,
      @NonNull TextViewMontserratItalic pendingLastModify, @NonNull LinearLayout pendingLayout,
      @NonNull TextViewMontserratItalic pendingStatus,
      @NonNull LinearLayout quickDescriptionLayout, @NonNull TextViewMontserratBold rating,
      @NonNull LinearLayout ratingLayout, @NonNull SkeletonLayout skeletonLayout,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextViewMontserratItalic totalReviews) {
    this.rootView = rootView;
    this.activeLayout = activeLayout;
    this.arrowRight = arrowRight;
    this.deleteRelative = deleteRelative;
    this.etcLayout = etcLayout;
    this.feature1Image = feature1Image;
    this.feature1Layout = feature1Layout;
    this.feature2Image = feature2Image;
    this.feature2Layout = feature2Layout;
    this.feature3Image = feature3Image;
    this.feature3Layout = feature3Layout;
    this.feature4Image = feature4Image;
    this.feature4Layout = feature4Layout;
    this.image = image;
    this.inactiveLastModify = inactiveLastModify;
    this.inactiveLayout = inactiveLayout;
    this.inactiveReason = inactiveReason;
    this.itemLayout = itemLayout;
    this.name = name;
    this.notRating = notRating;
    this.pendingLastModify = pendingLastModify;
    this.pendingLayout = pendingLayout;
    this.pendingStatus = pendingStatus;
    this.quickDescriptionLayout = quickDescriptionLayout;
    this.rating = rating;
    this.ratingLayout = ratingLayout;
    this.skeletonLayout = skeletonLayout;
    this.swipeLayout = swipeLayout;
    this.totalReviews = totalReviews;
  }

  /**
   * Returns the same CardView that was handed to bind, typed as CardView rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the layout_ attributes on
   * the root of item_my_fountain are not turned into layout params.
   */
  @NonNull
  public static ItemMyFountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it, and inflation never
    // attaches. Attaching is done by addView below, so bind always receives the layout root rather
    // than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_my_fountain, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, only lookups under the given root, and each call allocates a new binding.
   */
  @NonNull
  public static ItemMyFountainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id holds the id that
    // was not found. The return at the end is reached only when all 28 lookups succeed.
    missingId: {
      id = R.id.active_layout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but another class throws a ClassCastException instead of
      // breaking out.
      LinearLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLayout == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.delete_relative;
      RelativeLayout deleteRelative = ViewBindings.findChildViewById(rootView, id);
      if (deleteRelative == null) {
        break missingId;
      }

      id = R.id.etc_layout;
      TextViewMontserratItalic etcLayout = ViewBindings.findChildViewById(rootView, id);
      if (etcLayout == null) {
        break missingId;
      }

      id = R.id.feature1_image;
      ImageView feature1Image = ViewBindings.findChildViewById(rootView, id);
      if (feature1Image == null) {
        break missingId;
      }

      id = R.id.feature1_layout;
      CardView feature1Layout = ViewBindings.findChildViewById(rootView, id);
      if (feature1Layout == null) {
        break missingId;
      }

      id = R.id.feature2_image;
      ImageView feature2Image = ViewBindings.findChildViewById(rootView, id);
      if (feature2Image == null) {
        break missingId;
      }

      id = R.id.feature2_layout;
      CardView feature2Layout = ViewBindings.findChildViewById(rootView, id);
      if (feature2Layout == null) {
        break missingId;
      }

      id = R.id.feature3_image;
      ImageView feature3Image = ViewBindings.findChildViewById(rootView, id);
      if (feature3Image == null) {
        break missingId;
      }

      id = R.id.feature3_layout;
      CardView feature3Layout = ViewBindings.findChildViewById(rootView, id);
      if (feature3Layout == null) {
        break missingId;
      }

      id = R.id.feature4_image;
      ImageView feature4Image = ViewBindings.findChildViewById(rootView, id);
      if (feature4Image == null) {
        break missingId;
      }

      id = R.id.feature4_layout;
      CardView feature4Layout = ViewBindings.findChildViewById(rootView, id);
      if (feature4Layout == null) {
        break missingId;
      }

      // The lookup searches only below this rootView, so a view with the id image elsewhere on the
      // screen is never picked up here.
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inactive_last_modify;
      TextViewMontserratItalic inactiveLastModify = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLastModify == null) {
        break missingId;
      }

      id = R.id.inactive_layout;
      LinearLayout inactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLayout == null) {
        break missingId;
      }

      id = R.id.inactive_reason;
      TextViewMontserratItalic inactiveReason = ViewBindings.findChildViewById(rootView, id);
      if (inactiveReason == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMontserratBold name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.not_rating;
      TextViewMontserratItalic notRating = ViewBindings.findChildViewById(rootView, id);
      if (notRating == null) {
        break missingId;
      }

      id = R.id.pending_last_modify;
      TextViewMontserratItalic pendingLastModify = ViewBindings.findChildViewById(rootView, id);
      if (pendingLastModify == null) {
        break missingId;
      }

      id = R.id.pending_layout;
      LinearLayout pendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingLayout == null) {
        break missingId;
      }

      id = R.id.pending_status;
      TextViewMontserratItalic pendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatus == null) {
        break missingId;
      }

      id = R.id.quick_description_layout;
      LinearLayout quickDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      TextViewMontserratBold rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      // Lookups stop at the first absent view. If swipe_layout were absent, the 26 earlier lookups
      // would have succeeded, id would hold R.id.swipe_layout, and total_reviews would never be
      // looked up.
      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.total_reviews;
      TextViewMontserratItalic totalReviews = ViewBindings.findChildViewById(rootView, id);
      if (totalReviews == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all child lookups, so a root of another type
      // fails with a ClassCastException only once every child id has been found.
      return new ItemMyFountainBinding((CardView) rootView, activeLayout, arrowRight, deleteRelative,
          etcLayout, feature1Image, feature1Layout, feature2Image, feature2Layout, feature3Image,
          feature3Layout, feature4Image, feature4Layout, image, inactiveLastModify, inactiveLayout,
          inactiveReason, itemLayout, name, notRating, pendingLastModify, pendingLayout,
          pendingStatus, quickDescriptionLayout, rating, ratingLayout, skeletonLayout, swipeLayout,
          totalReviews);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/active_layout when the first lookup failed. It throws Resources.NotFoundException if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers cannot tell a missing view apart from other
    // null errors by type alone; the message is the only place the id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
