/*
 * Holds typed references to the views of the item_fountain_map layout, whose root is a CardView.
 * Both inflate overloads end in bind. bind looks up nine child views by id in a fixed order, stops
 * at the first one that is absent, and throws with that view's resource name. Only when every
 * lookup succeeds does it call the private constructor. The object then just keeps those
 * references, so callers reach each child through its public field and the card through getRoot.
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

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserratMediumItalic;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFountainMapBinding implements ViewBinding {
  /**
   * The root is private and read only through getRoot, which returns it typed as a CardView rather
   * than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewMontserratMediumItalic address;

  @NonNull
  public final RelativeLayout distanceLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextViewMontserratBold name;

  @NonNull
  public final SimpleRatingBar ratingbar;

  @NonNull
  public final TextViewMontserratMedium remainingTime;

  @NonNull
  public final LinearLayout remainingTimeLayout;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final TextViewMontserratBoldItalic workingStatusTv;

  /**
   * Private, so bind is the only way to build an instance, and every field passed in has already
   * been checked as non-null.
   */
  private ItemFountainMapBinding(@NonNull CardView rootView,
      @NonNull TextViewMontserratMediumItalic address, @NonNull RelativeLayout distanceLayout,
      @NonNull RoundedImageView image, @NonNull TextViewMontserratBold name,
      @NonNull SimpleRatingBar ratingbar, @NonNull TextViewMontserratMedium remainingTime,
      @NonNull LinearLayout remainingTimeLayout, @NonNull SkeletonLayout skeletonLayout,
      @NonNull TextViewMontserratBoldItalic workingStatusTv) {
    this.rootView = rootView;
    this.address = address;
    this.distanceLayout = distanceLayout;
    this.image = image;
    this.name = name;
    this.ratingbar = ratingbar;
    this.remainingTime = remainingTime;
    this.remainingTimeLayout = remainingTimeLayout;
    this.skeletonLayout = skeletonLayout;
    this.workingStatusTv = workingStatusTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFountainMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFountainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attachment is done by
    // hand below. With attach false the inflater returns the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_fountain_map, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so callers
      // attaching must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFountainMapBinding bind(@NonNull View rootView) {
    // Generated lookup: the first missing child view breaks out with its id.
    int id;
    // The labeled block lets every failed lookup jump to the shared throw below with id still
    // holding the missing view's id. The success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      // Each id is stored before its lookup, because the error message below reads whatever id was
      // set last.
      id = R.id.address;
      TextViewMontserratMediumItalic address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      RelativeLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.image;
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

      id = R.id.remaining_time;
      TextViewMontserratMedium remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.remaining_time_layout;
      LinearLayout remainingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeLayout == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.workingStatusTv;
      TextViewMontserratBoldItalic workingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (workingStatusTv == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type would raise ClassCastException
      // here, after all nine lookups had passed.
      return new ItemFountainMapBinding((CardView) rootView, address, distanceLayout, image, name,
          ratingbar, remainingTime, remainingTimeLayout, skeletonLayout, workingStatusTv);
    }
    // Example: if remaining_time is absent, the first five lookups succeed and id still equals
    // R.id.remaining_time. The message then ends with that view's full resource name in
    // package:id/remaining_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
