/*
 * Wraps the view tree of R.layout.activity_fountain_detail in one object whose final fields give
 * typed, direct access to 39 of its views plus the RelativeLayout root. Control runs inflate, then
 * bind, then the private constructor. inflate builds the tree from the layout resource, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each child ID in a fixed order
 * and builds the object only if every one is present; otherwise it throws, naming the first
 * missing ID. After construction nothing is reassigned, so callers read the fields freely without
 * further lookups or casts.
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
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserratMediumItalic;
import com.garrano.closcawater.component.TextViewMontserratRegular;
import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * bind refuses to construct while any lookup returned null, so every public field is non-null once
 * an object exists.
 */
public final class ActivityFountainDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers read the public fields directly; each holds the view bind found under the matching
   * R.id, for example addressTv from R.id.address_tv and skeletonLayout1 from
   * R.id.skeletonLayout1.
   */
  @NonNull
  public final TextViewMontserratRegular addressTv;

  @NonNull
  public final LinearLayout arrivedLayout;

  @NonNull
  public final TextViewMontserrat arrivedTv;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final ImageView brandImg;

  @NonNull
  public final RoundedImageView brandImgCircle;

  @NonNull
  public final ImageView brandImgCorporative;

  @NonNull
  public final ImageView buttonImg;

  @NonNull
  public final TextViewMontserratBold buttonText;

  @NonNull
  public final LinearLayout coldLayout;

  @NonNull
  public final TextViewMontserratRegular createdByTv;

  @NonNull
  public final LinearLayout distanceLayout;

  /**
   * Only the reference is held: no adapter or layout manager is set anywhere in this class, so
   * code that uses the list must attach them itself.
   */
  @NonNull
  public final RecyclerView featuresList;

  @NonNull
  public final LinearLayout filteredLayout;

  @NonNull
  public final CardView fountainBtn;

  @NonNull
  public final CardView fountainIconCard;

  @NonNull
  public final CardView fountainIconCardCorporative;

  @NonNull
  public final RelativeLayout fountainIconRelative;

  @NonNull
  public final RelativeLayout fountainIconRelativeCorporative;

  @NonNull
  public final ImageView fountainImg;

  @NonNull
  public final LinearLayout fountainLayout;

  @NonNull
  public final TextViewMontserratBold fountainNameTv;

  @NonNull
  public final TextViewMontserratMediumItalic fountainTypeTv;

  @NonNull
  public final ImageView imageFountainCorporate;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final CardView onTheRoadCardview;

  @NonNull
  public final LinearLayout parkLayout;

  @NonNull
  public final LinearLayout quickDescriptionLayout;

  @NonNull
  public final SimpleRatingBar ratingbar;

  @NonNull
  public final CardView refilledBtn;

  @NonNull
  public final TextViewMontserratMedium remainingTimeTv;

  @NonNull
  public final TextViewMontserratMediumItalic reportTv;

  @NonNull
  public final LinearLayout scheduleLayout;

  @NonNull
  public final TextViewMontserratRegular scheduleTv;

  @NonNull
  public final SkeletonLayout skeletonLayout1;

  @NonNull
  public final SkeletonLayout skeletonLayout2;

  @NonNull
  public final CardView sponsoredByCardview;

  @NonNull
  public final TextViewMontserratBold sponsoredByTv;

  @NonNull
  public final TextViewMontserratBoldItalic workingStatusTv;

  private ActivityFountainDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMontserratRegular addressTv, @NonNull LinearLayout arrivedLayout,
      @NonNull TextViewMontserrat arrivedTv, @NonNull FloatingActionButton backButton,
      @NonNull ImageView brandImg, @NonNull RoundedImageView brandImgCircle,
      @NonNull ImageView brandImgCorporative, @NonNull ImageView buttonImg,
      @NonNull TextViewMontserratBold buttonText, @NonNull LinearLayout coldLayout,
      @NonNull TextViewMontserratRegular createdByTv, @NonNull LinearLayout distanceLayout,
      @NonNull RecyclerView featuresList, @NonNull LinearLayout filteredLayout,
      @NonNull CardView fountainBtn, @NonNull CardView fountainIconCard,
      @NonNull CardView fountainIconCardCorporative, @NonNull RelativeLayout fountainIconRelative,
      @NonNull RelativeLayout fountainIconRelativeCorporative, @NonNull ImageView fountainImg,
      @NonNull LinearLayout fountainLayout, @NonNull TextViewMontserratBold fountainNameTv,
      @NonNull TextViewMontserratMediumItalic fountainTypeTv,
      @NonNull ImageView imageFountainCorporate, @NonNull RelativeLayout imageLayout,
      @NonNull CardView onTheRoadCardview, @NonNull LinearLayout parkLayout,
      @NonNull LinearLayout quickDescriptionLayout, @NonNull SimpleRatingBar ratingbar,
      @NonNull CardView refilledBtn, @NonNull TextViewMontserratMedium remainingTimeTv,
      @NonNull TextViewMontserratMediumItalic reportTv, @NonNull LinearLayout scheduleLayout,
      @NonNull TextViewMontserratRegular scheduleTv, @NonNull SkeletonLayout skeletonLayout1,
      @NonNull SkeletonLayout skeletonLayout2, @NonNull CardView sponsoredByCardview,
      @NonNull TextViewMontserratBold sponsoredByTv,
      @NonNull TextViewMontserratBoldItalic workingStatusTv) {
    // Plain reference assignments; the view tree itself is neither copied nor changed.
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.arrivedLayout = arrivedLayout;
    this.arrivedTv = arrivedTv;
    this.backButton = backButton;
    this.brandImg = brandImg;
    this.brandImgCircle = brandImgCircle;
    this.brandImgCorporative = brandImgCorporative;
    this.buttonImg = buttonImg;
    this.buttonText = buttonText;
    this.coldLayout = coldLayout;
    this.createdByTv = createdByTv;
    this.distanceLayout = distanceLayout;
    this.featuresList = featuresList;
    this.filteredLayout = filteredLayout;
    this.fountainBtn = fountainBtn;
    this.fountainIconCard = fountainIconCard;
    this.fountainIconCardCorporative = fountainIconCardCorporative;
    this.fountainIconRelative = fountainIconRelative;
    this.fountainIconRelativeCorporative = fountainIconRelativeCorporative;
    this.fountainImg = fountainImg;
    this.fountainLayout = fountainLayout;
    this.fountainNameTv = fountainNameTv;
    this.fountainTypeTv = fountainTypeTv;
    this.imageFountainCorporate = imageFountainCorporate;
    this.imageLayout = imageLayout;
    this.onTheRoadCardview = onTheRoadCardview;
    this.parkLayout = parkLayout;
    this.quickDescriptionLayout = quickDescriptionLayout;
    this.ratingbar = ratingbar;
    this.refilledBtn = refilledBtn;
    this.remainingTimeTv = remainingTimeTv;
    this.reportTv = reportTv;
    this.scheduleLayout = scheduleLayout;
    this.scheduleTv = scheduleTv;
    this.skeletonLayout1 = skeletonLayout1;
    this.skeletonLayout2 = skeletonLayout2;
    this.sponsoredByCardview = sponsoredByCardview;
    this.sponsoredByTv = sponsoredByTv;
    this.workingStatusTv = workingStatusTv;
  }

  /**
   * Satisfies ViewBinding; returns the same root instance on every call, and all public fields
   * refer to views inside this tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater has no parent to build
   * LayoutParams for the root's layout_* attributes; the caller must attach the returned root
   * somewhere, for example as an activity's content view.
   */
  @NonNull
  public static ActivityFountainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityFountainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's LayoutParams from its layout_*
    // attributes, but attachToRoot is false so the call returns the layout's own root rather than
    // the parent; bind needs that root to find the children.
    View root = inflater.inflate(R.layout.activity_fountain_detail, parent, false);
    // Attaching is a separate step after inflation, so whether or not it happens, bind always
    // receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all these IDs, not only one produced by inflate.
   * ViewBindings.findChildViewById searches the views beneath rootView, and each lookup's result
   * is checked before the next runs.
   */
  @NonNull
  public static ActivityFountainDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first miss, id holds the missing view's ID.
    int id;
    // Each break leaves this labeled block and skips the return, so control drops to the throw
    // below; the return at the end is the only way out without an exception.
    missingId: {
      // Lookups run in the same order as the fields. Only the first absent ID is reported; IDs
      // after it are not checked at all.
      id = R.id.address_tv;
      TextViewMontserratRegular addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.arrived_layout;
      LinearLayout arrivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivedLayout == null) {
        break missingId;
      }

      id = R.id.arrived_tv;
      TextViewMontserrat arrivedTv = ViewBindings.findChildViewById(rootView, id);
      if (arrivedTv == null) {
        break missingId;
      }

      id = R.id.back_button;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.brand_img;
      ImageView brandImg = ViewBindings.findChildViewById(rootView, id);
      if (brandImg == null) {
        break missingId;
      }

      id = R.id.brand_img_circle;
      RoundedImageView brandImgCircle = ViewBindings.findChildViewById(rootView, id);
      if (brandImgCircle == null) {
        break missingId;
      }

      id = R.id.brand_img_corporative;
      ImageView brandImgCorporative = ViewBindings.findChildViewById(rootView, id);
      if (brandImgCorporative == null) {
        break missingId;
      }

      id = R.id.button_img;
      ImageView buttonImg = ViewBindings.findChildViewById(rootView, id);
      if (buttonImg == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextViewMontserratBold buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.cold_layout;
      LinearLayout coldLayout = ViewBindings.findChildViewById(rootView, id);
      if (coldLayout == null) {
        break missingId;
      }

      id = R.id.created_by_tv;
      TextViewMontserratRegular createdByTv = ViewBindings.findChildViewById(rootView, id);
      if (createdByTv == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      LinearLayout distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.features_list;
      RecyclerView featuresList = ViewBindings.findChildViewById(rootView, id);
      if (featuresList == null) {
        break missingId;
      }

      id = R.id.filtered_layout;
      LinearLayout filteredLayout = ViewBindings.findChildViewById(rootView, id);
      if (filteredLayout == null) {
        break missingId;
      }

      id = R.id.fountain_btn;
      CardView fountainBtn = ViewBindings.findChildViewById(rootView, id);
      if (fountainBtn == null) {
        break missingId;
      }

      id = R.id.fountain_icon_card;
      CardView fountainIconCard = ViewBindings.findChildViewById(rootView, id);
      if (fountainIconCard == null) {
        break missingId;
      }

      id = R.id.fountain_icon_card_corporative;
      CardView fountainIconCardCorporative = ViewBindings.findChildViewById(rootView, id);
      if (fountainIconCardCorporative == null) {
        break missingId;
      }

      id = R.id.fountain_icon_relative;
      RelativeLayout fountainIconRelative = ViewBindings.findChildViewById(rootView, id);
      if (fountainIconRelative == null) {
        break missingId;
      }

      id = R.id.fountain_icon_relative_corporative;
      RelativeLayout fountainIconRelativeCorporative = ViewBindings.findChildViewById(rootView, id);
      if (fountainIconRelativeCorporative == null) {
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

      id = R.id.fountain_type_tv;
      TextViewMontserratMediumItalic fountainTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (fountainTypeTv == null) {
        break missingId;
      }

      id = R.id.image_fountain_corporate;
      ImageView imageFountainCorporate = ViewBindings.findChildViewById(rootView, id);
      if (imageFountainCorporate == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.on_the_road_cardview;
      CardView onTheRoadCardview = ViewBindings.findChildViewById(rootView, id);
      if (onTheRoadCardview == null) {
        break missingId;
      }

      id = R.id.park_layout;
      LinearLayout parkLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkLayout == null) {
        break missingId;
      }

      id = R.id.quick_description_layout;
      LinearLayout quickDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      SimpleRatingBar ratingbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.refilled_btn;
      CardView refilledBtn = ViewBindings.findChildViewById(rootView, id);
      if (refilledBtn == null) {
        break missingId;
      }

      id = R.id.remaining_time_tv;
      TextViewMontserratMedium remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTv == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextViewMontserratMediumItalic reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.schedule_layout;
      LinearLayout scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.schedule_tv;
      TextViewMontserratRegular scheduleTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTv == null) {
        break missingId;
      }

      id = R.id.skeletonLayout1;
      SkeletonLayout skeletonLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout1 == null) {
        break missingId;
      }

      id = R.id.skeletonLayout2;
      SkeletonLayout skeletonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout2 == null) {
        break missingId;
      }

      id = R.id.sponsored_by_cardview;
      CardView sponsoredByCardview = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredByCardview == null) {
        break missingId;
      }

      id = R.id.sponsored_by_tv;
      TextViewMontserratBold sponsoredByTv = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredByTv == null) {
        break missingId;
      }

      id = R.id.working_status_tv;
      TextViewMontserratBoldItalic workingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (workingStatusTv == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout and runs only after all 39 lookups succeed,
      // so a root of another type that still contains every child fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityFountainDetailBinding((RelativeLayout) rootView, addressTv, arrivedLayout,
          arrivedTv, backButton, brandImg, brandImgCircle, brandImgCorporative, buttonImg,
          buttonText, coldLayout, createdByTv, distanceLayout, featuresList, filteredLayout,
          fountainBtn, fountainIconCard, fountainIconCardCorporative, fountainIconRelative,
          fountainIconRelativeCorporative, fountainImg, fountainLayout, fountainNameTv,
          fountainTypeTv, imageFountainCorporate, imageLayout, onTheRoadCardview, parkLayout,
          quickDescriptionLayout, ratingbar, refilledBtn, remainingTimeTv, reportTv, scheduleLayout,
          scheduleTv, skeletonLayout1, skeletonLayout2, sponsoredByCardview, sponsoredByTv,
          workingStatusTv);
    }
    // Turns the numeric ID back into its full resource name, in the form package:type/entry.
    // Example: if address_tv is found but arrived_layout is absent, id still holds
    // R.id.arrived_layout when the block is left, and the message ends with that layout's name,
    // ending in id/arrived_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing; a layout without one of these views
    // fails right here while binding, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
