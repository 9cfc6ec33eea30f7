/*
 * Binds the fountain detail layout to typed fields: 24 required child views in all, covering the
 * back button, the action and edit cards, the fountain image and name, rating and review text,
 * pending and inactive status blocks, a features RecyclerView and a SkeletonLayout. inflate builds
 * the tree from R.layout.activity_my_fountain_detail and passes its root to bind. bind finds each
 * child and gives them, with the RelativeLayout root, to the private constructor. Nothing is built
 * unless all 24 are found, and the fields stay fixed after construction.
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
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMyFountainDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final ImageView buttonImg;

  @NonNull
  public final TextViewMontserratBold buttonText;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final TextViewMontserratBold editButtonText;

  @NonNull
  public final CardView editFountainBtn;

  @NonNull
  public final RecyclerView featuresList;

  @NonNull
  public final CardView fountainBtn;

  @NonNull
  public final ImageView fountainImg;

  @NonNull
  public final LinearLayout fountainLayout;

  @NonNull
  public final TextViewMontserratBold fountainNameTv;

  /**
   * Same type as the root but a separate view: the lookup skips the root itself, so image_layout
   * has to be a descendant.
   */
  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final TextViewMontserratMedium inactiveReason;

  @NonNull
  public final LinearLayout inactiveReasonLayout;

  @NonNull
  public final LinearLayout inactiveStatus;

  @NonNull
  public final TextViewMontserratItalic notRating;

  @NonNull
  public final TextViewMontserratItalic pendingLastModify;

  @NonNull
  public final LinearLayout pendingStatus;

  @NonNull
  public final TextViewMontserratItalic pendingStatusText;

  @NonNull
  public final TextViewMontserratBold rating;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextViewMontserratMedium remainingTimeTv;

  /**
   * Must be an actual SkeletonLayout in the layout; the typed assignment in bind fails with a
   * ClassCastException otherwise.
   */
  @NonNull
  public final SkeletonLayout skeletonLayout2;

  @NonNull
  public final TextViewMontserratItalic totalReviews;

  /**
   * Private and reached only from bind, after each of the 24 views has been checked non-null, so
   * no field of a built binding is null.
   */
  private ActivityMyFountainDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull ImageView buttonImg,
      @NonNull TextViewMontserratBold buttonText, @NonNull LinearLayout distanceLayout,
      @NonNull TextViewMontserratBold editButtonText, @NonNull CardView editFountainBtn,
      @NonNull RecyclerView featuresList, @NonNull CardView fountainBtn,
      @NonNull ImageView fountainImg, @NonNull LinearLayout fountainLayout,
      @NonNull TextViewMontserratBold fountainNameTv, @NonNull RelativeLayout imageLayout,
      @NonNull TextViewMontserratMedium inactiveReason,
      @NonNull LinearLayout inactiveReasonLayout, @NonNull LinearLayout inactiveStatus,
      @NonNull TextViewMontserratItalic notRating,
      @NonNull TextViewMontserratItalic pendingLastModify, @NonNull LinearLayout pendingStatus,
      @NonNull TextViewMontserratItalic pendingStatusText, @NonNull TextViewMontserratBold rating,
      @NonNull LinearLayout ratingLayout, @NonNull TextViewMontserratMedium remainingTimeTv,
      @NonNull SkeletonLayout skeletonLayout2, @NonNull TextViewMontserratItalic totalReviews) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonImg = buttonImg;
    this.buttonText = buttonText;
    this.distanceLayout = distanceLayout;
    this.editButtonText = editButtonText;
    this.editFountainBtn = editFountainBtn;
    this.featuresList = featuresList;
    this.fountainBtn = fountainBtn;
    this.fountainImg = fountainImg;
    this.fountainLayout = fountainLayout;
    this.fountainNameTv = fountainNameTv;
    this.imageLayout = imageLayout;
    this.inactiveReason = inactiveReason;
    this.inactiveReasonLayout = inactiveReasonLayout;
    this.inactiveStatus = inactiveStatus;
    this.notRating = notRating;
    this.pendingLastModify = pendingLastModify;
    this.pendingStatus = pendingStatus;
    this.pendingStatusText = pendingStatusText;
    this.rating = rating;
    this.ratingLayout = ratingLayout;
    this.remainingTimeTv = remainingTimeTv;
    this.skeletonLayout2 = skeletonLayout2;
    this.totalReviews = totalReviews;
  }

  /**
   * Returns the same root on every call; apart from the final fields the binding holds no state.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFountainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): returns a detached tree with no parent-derived
    // LayoutParams on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFountainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only uses parent for LayoutParams; the addView below
    // attaches on request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_my_fountain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMyFountainDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Any null lookup breaks out of this block with id holding the ID that failed, skipping the
    // constructor and reaching the throw below.
    missingId: {
      id = R.id.back_button;
      // findChildViewById returns a generic type, so this assignment casts to the declared class;
      // a view of another class with this ID throws ClassCastException instead of being reported
      // as missing.
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_img;
      // Each lookup searches the tree again from the root, so bind does 24 searches; keeping the
      // binding avoids repeating them.
      ImageView buttonImg = ViewBindings.findChildViewById(rootView, id);
      if (buttonImg == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextViewMontserratBold buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      LinearLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.edit_button_text;
      TextViewMontserratBold editButtonText = ViewBindings.findChildViewById(rootView, id);
      if (editButtonText == null) {
        break missingId;
      }

      id = R.id.edit_fountain_btn;
      CardView editFountainBtn = ViewBindings.findChildViewById(rootView, id);
      if (editFountainBtn == null) {
        break missingId;
      }

      // Only the view is found here; any adapter or layout manager for the list is left to the
      // caller.
      id = R.id.features_list;
      RecyclerView featuresList = ViewBindings.findChildViewById(rootView, id);
      if (featuresList == null) {
        break missingId;
      }

      id = R.id.fountain_btn;
      CardView fountainBtn = ViewBindings.findChildViewById(rootView, id);
      if (fountainBtn == null) {
        break missingId;
      }

      id = R.id.fountain_img;
      ImageView fountainImg = ViewBindings.findChildViewById(rootView, id);
      if (fountainImg == null) {
        break missingId;
      }

      id = R.id.fountain_layout;
      LinearLayout fountainLayout = ViewBindings.findChildViewById(rootView, id);
      if (fountainLayout == null) {
        break missingId;
      }

      id = R.id.fountain_name_tv;
      TextViewMontserratBold fountainNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fountainNameTv == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // inactive_reason sorts before inactive_reason_layout, so when both are absent the text
      // view's ID is the one reported.
      id = R.id.inactive_reason;
      TextViewMontserratMedium inactiveReason = ViewBindings.findChildViewById(rootView, id);
      if (inactiveReason == null) {
        break missingId;
      }

      id = R.id.inactive_reason_layout;
      LinearLayout inactiveReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (inactiveReasonLayout == null) {
        break missingId;
      }

      id = R.id.inactive_status;
      LinearLayout inactiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (inactiveStatus == null) {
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

      id = R.id.pending_status;
      LinearLayout pendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatus == null) {
        break missingId;
      }

      id = R.id.pending_status_text;
      TextViewMontserratItalic pendingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatusText == null) {
        break missingId;
      }

      // Worked case for the order: if only rating and total_reviews are missing, the 19 lookups
      // before rating succeed, the break happens at rating, and total_reviews is never checked.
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

      id = R.id.remaining_time_tv;
      TextViewMontserratMedium remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTv == null) {
        break missingId;
      }

      // Visibility has no effect here: a GONE view is still found by ID.
      id = R.id.skeleton_layout2;
      SkeletonLayout skeletonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout2 == null) {
        break missingId;
      }

      // Last of the 24 lookups; getting past it means every value passed to the constructor is
      // non-null.
      id = R.id.total_reviews;
      TextViewMontserratItalic totalReviews = ViewBindings.findChildViewById(rootView, id);
      if (totalReviews == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast; any other root type throws
      // ClassCastException even though every child was found.
      return new ActivityMyFountainDetailBinding((RelativeLayout) rootView, backButton, buttonImg,
          buttonText, distanceLayout, editButtonText, editFountainBtn, featuresList, fountainBtn,
          fountainImg, fountainLayout, fountainNameTv, imageLayout, inactiveReason,
          inactiveReasonLayout, inactiveStatus, notRating, pendingLastModify, pendingStatus,
          pendingStatusText, rating, ratingLayout, remainingTimeTv, skeletonLayout2, totalReviews);
    }
    // getResourceName gives the package:type/entry form, so the message ends in, say,
    // :id/total_reviews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
