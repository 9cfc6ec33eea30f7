/*
 * Wraps a view inflated from R.layout.activity_create_private_fountain_step1, whose root must be a
 * RelativeLayout, and gives typed, non-null references to 22 of its child views. Both inflate
 * overloads inflate that layout and pass the root to bind. bind looks up each child by id in a
 * fixed order and builds an instance only after every lookup has succeeded. The first missing view
 * stops the lookups and raises a NullPointerException naming its id, so a caller either gets a
 * fully populated binding or none at all.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratMedium;
import com.garrano.closcawater.component.EditTextMontserratRegular;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every public field is final and assigned once by the private constructor, so each reference
 * stays tied to the view that bind found.
 */
public final class ActivityCreatePrivateFountainStep1Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout daysContainer;

  @NonNull
  public final EditTextMontserratMedium fountainName;

  @NonNull
  public final LinearLayout fountainNameContainer;

  @NonNull
  public final RoundedImageView fountainPicture;

  @NonNull
  public final CardView fountainPictureCardview;

  @NonNull
  public final EditTextMontserratRegular fountainType;

  @NonNull
  public final LinearLayout fountainTypeContainer;

  @NonNull
  public final CardView fromCameraButton;

  /**
   * fromDaysSpinner, fromOpenHoursSpinner, refillTypeSpinner, toDaysSpinner and toOpenHoursSpinner
   * are plain Spinner widgets; the binding sets no adapter or listener on them.
   */
  @NonNull
  public final Spinner fromDaysSpinner;

  @NonNull
  public final CardView fromGalleryButton;

  @NonNull
  public final Spinner fromOpenHoursSpinner;

  @NonNull
  public final TextViewMontserratMedium location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ImageView locationImg;

  /**
   * nextButton is a RelativeLayout, not a Button, so any click handler has to be set on the layout
   * itself.
   */
  @NonNull
  public final RelativeLayout nextButton;

  @NonNull
  public final LinearLayout openHoursContainer;

  @NonNull
  public final LinearLayout profilePictureContainer;

  @NonNull
  public final LinearLayout refillTypeContainer;

  @NonNull
  public final Spinner refillTypeSpinner;

  @NonNull
  public final TextViewMontserratBold titleCreateEditFountain;

  @NonNull
  public final Spinner toDaysSpinner;

  @NonNull
  public final Spinner toOpenHoursSpinner;

  private ActivityCreatePrivateFountainStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout daysContainer, @NonNull EditTextMontserratMedium fountainName,
      @NonNull LinearLayout fountainNameContainer, @NonNull RoundedImageView fountainPicture,
      @NonNull CardView fountainPictureCardview,
      @NonNull EditTextMontserratRegular fountainType,
      @NonNull LinearLayout fountainTypeContainer, @NonNull CardView fromCameraButton,
      @NonNull Spinner fromDaysSpinner, @NonNull CardView fromGalleryButton,
      @NonNull Spinner fromOpenHoursSpinner, @NonNull TextViewMontserratMedium location,
      @NonNull LinearLayout locationContainer, @NonNull ImageView locationImg,
      @NonNull RelativeLayout nextButton, @NonNull LinearLayout openHoursContainer,
      @NonNull LinearLayout profilePictureContainer, @NonNull LinearLayout refillTypeContainer,
      @NonNull Spinner refillTypeSpinner, @NonNull TextViewMontserratBold titleCreateEditFountain,
      @NonNull Spinner toDaysSpinner, @NonNull Spinner toOpenHoursSpinner) {
    this.rootView = rootView;
    this.daysContainer = daysContainer;
    this.fountainName = fountainName;
    this.fountainNameContainer = fountainNameContainer;
    this.fountainPicture = fountainPicture;
    this.fountainPictureCardview = fountainPictureCardview;
    this.fountainType = fountainType;
    this.fountainTypeContainer = fountainTypeContainer;
    this.fromCameraButton = fromCameraButton;
    this.fromDaysSpinner = fromDaysSpinner;
    this.fromGalleryButton = fromGalleryButton;
    this.fromOpenHoursSpinner = fromOpenHoursSpinner;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationImg = locationImg;
    this.nextButton = nextButton;
    this.openHoursContainer = openHoursContainer;
    this.profilePictureContainer = profilePictureContainer;
    this.refillTypeContainer = refillTypeContainer;
    this.refillTypeSpinner = refillTypeSpinner;
    this.titleCreateEditFountain = titleCreateEditFountain;
    this.toDaysSpinner = toDaysSpinner;
    this.toOpenHoursSpinner = toOpenHoursSpinner;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater builds no layout params for the root, so the root's own
   * layout attributes take effect only once something adds it to a parent.
   */
  @NonNull
  public static ActivityCreatePrivateFountainStep1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with false gives the root layout params computed for that parent
   * without attaching it; attaching is done by hand afterwards. attachToParent set to true
   * therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityCreatePrivateFountainStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_private_fountain_step1, parent, false);
    // Attaching after inflation means bind runs on the same root whether or not it was added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example one set through
   * setContentView. A missing child fails with NullPointerException before the final cast, and a
   * root of another class fails at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityCreatePrivateFountainStep1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each step assigns id before its lookup and breaks out of missingId on null, so leaving the
    // block always means a failure and reaching the return means all 22 views exist. Example: if
    // R.id.location is absent, the eleven lookups before it succeed, id becomes R.id.location, the
    // lookup returns null, and control jumps to the exception with that id.
    missingId: {
      id = R.id.days_container;
      // findChildViewById searches the children of rootView and not rootView itself, so an id set
      // on the root is not matched here.
      LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.fountain_name;
      EditTextMontserratMedium fountainName = ViewBindings.findChildViewById(rootView, id);
      if (fountainName == null) {
        break missingId;
      }

      id = R.id.fountain_name_container;
      LinearLayout fountainNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fountainNameContainer == null) {
        break missingId;
      }

      id = R.id.fountain_picture;
      RoundedImageView fountainPicture = ViewBindings.findChildViewById(rootView, id);
      if (fountainPicture == null) {
        break missingId;
      }

      id = R.id.fountain_picture_cardview;
      CardView fountainPictureCardview = ViewBindings.findChildViewById(rootView, id);
      if (fountainPictureCardview == null) {
        break missingId;
      }

      id = R.id.fountain_type;
      EditTextMontserratRegular fountainType = ViewBindings.findChildViewById(rootView, id);
      if (fountainType == null) {
        break missingId;
      }

      id = R.id.fountain_type_container;
      LinearLayout fountainTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fountainTypeContainer == null) {
        break missingId;
      }

      id = R.id.from_camera_button;
      CardView fromCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (fromCameraButton == null) {
        break missingId;
      }

      id = R.id.from_days_spinner;
      Spinner fromDaysSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fromDaysSpinner == null) {
        break missingId;
      }

      id = R.id.from_gallery_button;
      CardView fromGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (fromGalleryButton == null) {
        break missingId;
      }

      id = R.id.from_open_hours_spinner;
      Spinner fromOpenHoursSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fromOpenHoursSpinner == null) {
        break missingId;
      }

      id = R.id.location;
      TextViewMontserratMedium location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.next_button;
      RelativeLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.open_hours_container;
      LinearLayout openHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (openHoursContainer == null) {
        break missingId;
      }

      id = R.id.profile_picture_container;
      LinearLayout profilePictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureContainer == null) {
        break missingId;
      }

      id = R.id.refill_type_container;
      LinearLayout refillTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (refillTypeContainer == null) {
        break missingId;
      }

      id = R.id.refill_type_spinner;
      Spinner refillTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (refillTypeSpinner == null) {
        break missingId;
      }

      id = R.id.title_create_edit_fountain;
      TextViewMontserratBold titleCreateEditFountain = ViewBindings.findChildViewById(rootView, id);
      if (titleCreateEditFountain == null) {
        break missingId;
      }

      id = R.id.to_days_spinner;
      Spinner toDaysSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toDaysSpinner == null) {
        break missingId;
      }

      id = R.id.to_open_hours_spinner;
      Spinner toOpenHoursSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toOpenHoursSpinner == null) {
        break missingId;
      }

      // The cast ties getRoot's return type to the layout's root element.
      return new ActivityCreatePrivateFountainStep1Binding((RelativeLayout) rootView, daysContainer,
          fountainName, fountainNameContainer, fountainPicture, fountainPictureCardview,
          fountainType, fountainTypeContainer, fromCameraButton, fromDaysSpinner,
          fromGalleryButton, fromOpenHoursSpinner, location, locationContainer, locationImg,
          nextButton, openHoursContainer, profilePictureContainer, refillTypeContainer,
          refillTypeSpinner, titleCreateEditFountain, toDaysSpinner, toOpenHoursSpinner);
    }
    // Gives the full resource name of the missing id, in the form
    // "com.garrano.closcawater:id/days_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no binding ever exists with a gap; the message joins
    // this prefix to the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
