/*
 * Binds the item_first_fountain_map layout, a CardView showing a fountain's name, address, image,
 * rating, working status, remaining time and a refill button, to typed fields. inflate builds the
 * tree and passes its root to bind. bind runs eleven child lookups in a fixed order and throws a
 * NullPointerException naming the first id not found. Only when all of them succeed does it call
 * the private constructor, and the cast of the root card comes last, after every lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserratMediumItalic;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFirstFountainMapBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to the root card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMontserratMediumItalic address;

  @NonNull
  public final LinearLayout distanceLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextViewMontserratBold name;

  /**
   * Taken as found; bind sets no rating or other state on it.
   */
  @NonNull
  public final SimpleRatingBar ratingbar;

  /**
   * A nested CardView found by id, distinct from the root card even though both have the same
   * type.
   */
  @NonNull
  public final CardView refillButton;

  @NonNull
  public final ImageView refillHereImg;

  @NonNull
  public final TextViewMontserratBold refillHereTv;

  @NonNull
  public final TextViewMontserratMedium remainingTime;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextViewMontserratBoldItalic workingStatusTv;

  /**
   * Private, so the only way to get an instance is bind, after all eleven children were found.
   */
  private ItemFirstFountainMapBinding(@NonNull CardView rootView,
      @NonNull TextViewMontserratMediumItalic address,
      @NonNull LinearLayout distanceLayout, @NonNull RoundedImageView image,
      @NonNull TextViewMontserratBold name, @NonNull SimpleRatingBar ratingbar,
      @NonNull CardView refillButton, @NonNull ImageView refillHereImg,
      @NonNull TextViewMontserratBold refillHereTv, @NonNull TextViewMontserratMedium remainingTime,
      @NonNull SkeletonLayout skeletonLayout, @NonNull TextViewMontserratBoldItalic workingStatusTv) {
    this.rootView = rootView;
    this.address = address;
    this.distanceLayout = distanceLayout;
    this.image = image;
    this.name = name;
    this.ratingbar = ratingbar;
    this.refillButton = refillButton;
    this.refillHereImg = refillHereImg;
    this.refillHereTv = refillHereTv;
    this.remainingTime = remainingTime;
    this.skeletonLayout = skeletonLayout;
    this.workingStatusTv = workingStatusTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstFountainMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_ attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstFountainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card itself goes to bind. A true attachToParent then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_first_fountain_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstFountainMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each search, so the break leaves it on the first failure. If both
    // name and ratingbar were missing, id would still hold R.id.name at the break, so only name is
    // reported.
    missingId: {
      id = R.id.address;
      TextViewMontserratMediumItalic address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      LinearLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      // This id comes from com.facebook.R while the other lookups here use the app's R. The found
      // view must also be a RoundedImageView for this assignment to succeed.
      id = com.facebook.R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMontserratBold name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      SimpleRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.refill_button;
      // Typed as CardView: a view with this id but of another class would throw ClassCastException
      // here rather than return null.
      CardView refillButton = ViewBindings.findChildViewById(rootView, id);
      if (refillButton == null) {
        break missingId;
      }

      id = R.id.refill_here_img;
      ImageView refillHereImg = ViewBindings.findChildViewById(rootView, id);
      if (refillHereImg == null) {
        break missingId;
      }

      id = R.id.refill_here_tv;
      TextViewMontserratBold refillHereTv = ViewBindings.findChildViewById(rootView, id);
      if (refillHereTv == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextViewMontserratMedium remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.working_status_tv;
      TextViewMontserratBoldItalic workingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (workingStatusTv == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a wrong root type surfaces only when
      // every child exists.
      return new ItemFirstFountainMapBinding((CardView) rootView, address, distanceLayout, image,
          name, ratingbar, refillButton, refillHereImg, refillHereTv, remainingTime, skeletonLayout,
          workingStatusTv);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
