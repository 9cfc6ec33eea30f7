/*
 * Declares the data-binding type for R.layout.activity_create_public_fountain: 25 public final
 * view references plus static factories, with the binding hooks left to a subclass. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind. Each overload uses DataBindingUtil's default component when none
 * is given. The data binding library creates the concrete subclass registered for the layout id,
 * and the result is cast back to this type. Callers work with this type, while the rebind cycle
 * itself runs inside ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratMedium;
import com.garrano.closcawater.component.EditTextMontserratRegular;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so a subclass must supply invalidateAll, executeBindings and the other ViewDataBinding
 * hooks.
 */
public abstract class ActivityCreatePublicFountainBinding extends ViewDataBinding {
  /**
   * coldCardview, filteredCardview and parkCardview each come with an ImageView and a
   * TextViewMontserratMedium that share their prefix; this class attaches no listeners or state to
   * any of them.
   */
  @NonNull
  public final CardView coldCardview;

  @NonNull
  public final ImageView coldImg;

  @NonNull
  public final TextViewMontserratMedium coldTv;

  @NonNull
  public final CardView createFountainButton;

  @NonNull
  public final CardView createPrivateFountainBtn;

  @NonNull
  public final TextViewMontserratBold createPrivateFountainText;

  @NonNull
  public final CardView filteredCardview;

  @NonNull
  public final ImageView filteredImg;

  @NonNull
  public final TextViewMontserratMedium filteredTv;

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

  @NonNull
  public final CardView fromGalleryButton;

  @NonNull
  public final TextViewMontserratMedium location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final CardView parkCardview;

  @NonNull
  public final ImageView parkImg;

  @NonNull
  public final TextViewMontserratMedium parkTv;

  @NonNull
  public final LinearLayout profilePictureContainer;

  @NonNull
  public final TextViewMontserratBold titleCreateEditFountain;

  /**
   * Protected, so only subclasses call it. _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding, where _localFieldCount is the number of observable fields the
   * subclass tracks. The view arguments are stored as given, in declaration order.
   */
  protected ActivityCreatePublicFountainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView coldCardview, ImageView coldImg,
      TextViewMontserratMedium coldTv, CardView createFountainButton,
      CardView createPrivateFountainBtn, TextViewMontserratBold createPrivateFountainText,
      CardView filteredCardview, ImageView filteredImg, TextViewMontserratMedium filteredTv,
      EditTextMontserratMedium fountainName, LinearLayout fountainNameContainer,
      RoundedImageView fountainPicture, CardView fountainPictureCardview,
      EditTextMontserratRegular fountainType, LinearLayout fountainTypeContainer,
      CardView fromCameraButton, CardView fromGalleryButton, TextViewMontserratMedium location,
      LinearLayout locationContainer, ImageView locationImg, CardView parkCardview,
      ImageView parkImg, TextViewMontserratMedium parkTv, LinearLayout profilePictureContainer,
      TextViewMontserratBold titleCreateEditFountain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coldCardview = coldCardview;
    this.coldImg = coldImg;
    this.coldTv = coldTv;
    this.createFountainButton = createFountainButton;
    this.createPrivateFountainBtn = createPrivateFountainBtn;
    this.createPrivateFountainText = createPrivateFountainText;
    this.filteredCardview = filteredCardview;
    this.filteredImg = filteredImg;
    this.filteredTv = filteredTv;
    this.fountainName = fountainName;
    this.fountainNameContainer = fountainNameContainer;
    this.fountainPicture = fountainPicture;
    this.fountainPictureCardview = fountainPictureCardview;
    this.fountainType = fountainType;
    this.fountainTypeContainer = fountainTypeContainer;
    this.fromCameraButton = fromCameraButton;
    this.fromGalleryButton = fromGalleryButton;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationImg = locationImg;
    this.parkCardview = parkCardview;
    this.parkImg = parkImg;
    this.parkTv = parkTv;
    this.profilePictureContainer = profilePictureContainer;
    this.titleCreateEditFountain = titleCreateEditFountain;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, with the component from
   * DataBindingUtil.getDefaultComponent, which is null unless one has been set.
   */
  @NonNull
  public static ActivityCreatePublicFountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; inflateInternal inflates the layout and returns the
   * binding that the library creates for it, cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityCreatePublicFountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatePublicFountainBinding>inflateInternal(inflater, R.layout.activity_create_public_fountain, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; otherwise the same as the three-argument form.
   */
  @NonNull
  public static ActivityCreatePublicFountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePublicFountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns the root unattached, without layout params from any parent.
    return ViewDataBinding.<ActivityCreatePublicFountainBinding>inflateInternal(inflater, R.layout.activity_create_public_fountain, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example through setContentView, using the
   * default component.
   */
  @NonNull
  public static ActivityCreatePublicFountainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePublicFountainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns a plain ViewDataBinding; the layout
    // id selects which binding the library creates for view.
    return (ActivityCreatePublicFountainBinding)bind(component, view, R.layout.activity_create_public_fountain);
  }
}
