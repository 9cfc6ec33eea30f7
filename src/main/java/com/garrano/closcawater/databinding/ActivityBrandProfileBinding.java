/*
 * Binds the brand profile layout by taking its LinearLayout root, finding twenty-two required
 * child views by id and exposing them as final fields. Both inflate overloads create the root and
 * hand it to bind, the only path to an instance. bind either returns a binding with every field
 * set or throws NullPointerException naming the first id it could not find. Lookups run in
 * alphabetical field order, so when several views are absent only the first in that order is
 * reported.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratRegular;
import com.faltenreich.skeletonlayout.SkeletonLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so instances come only from bind, and every view field is assigned
 * once.
 */
public final class ActivityBrandProfileBinding implements ViewBinding {
  /**
   * Returned through getRoot, and typed as the layout's root class so callers get a LinearLayout
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final TextViewMontserratBold co2Emissions;

  @NonNull
  public final ImageView curvedShapeImg;

  @NonNull
  public final TextViewMontserratBold euros;

  @NonNull
  public final ImageView facebookButton;

  /**
   * The binding only finds this RecyclerView; it sets no adapter or layout manager, leaving both
   * to the caller.
   */
  @NonNull
  public final RecyclerView fountainsList;

  @NonNull
  public final TextViewMontserratBold gramsPlastic;

  @NonNull
  public final ImageView instagramButton;

  @NonNull
  public final ImageView linkedinButton;

  @NonNull
  public final TextViewMontserratBold nameUser;

  /**
   * Its id is register_date_tv in snake case, while most ids here already match their field names.
   */
  @NonNull
  public final TextViewMontserratRegular registerDateTv;

  @NonNull
  public final RelativeLayout relativeBackgroundTurtle;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Each of the five skeleton wrappers is required separately, so a layout with fewer of them
   * fails at the first missing number.
   */
  @NonNull
  public final SkeletonLayout skeletonLayout1;

  @NonNull
  public final SkeletonLayout skeletonLayout2;

  @NonNull
  public final SkeletonLayout skeletonLayout3;

  @NonNull
  public final SkeletonLayout skeletonLayout4;

  @NonNull
  public final SkeletonLayout skeletonLayout5;

  @NonNull
  public final TextViewMontserratBold sponsoredFountainTitleTv;

  @NonNull
  public final TextViewMontserratBold turtlesSaved;

  @NonNull
  public final ImageView twitterButton;

  /**
   * Takes views that bind has already found and checks none of them, so passing non-null views is
   * the caller's duty.
   */
  private ActivityBrandProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView backgroundImg,
      @NonNull TextViewMontserratBold co2Emissions, @NonNull ImageView curvedShapeImg,
      @NonNull TextViewMontserratBold euros, @NonNull ImageView facebookButton,
      @NonNull RecyclerView fountainsList, @NonNull TextViewMontserratBold gramsPlastic,
      @NonNull ImageView instagramButton, @NonNull ImageView linkedinButton,
      @NonNull TextViewMontserratBold nameUser, @NonNull TextViewMontserratRegular registerDateTv,
      @NonNull RelativeLayout relativeBackgroundTurtle, @NonNull NestedScrollView scrollview,
      @NonNull SkeletonLayout skeletonLayout1, @NonNull SkeletonLayout skeletonLayout2,
      @NonNull SkeletonLayout skeletonLayout3, @NonNull SkeletonLayout skeletonLayout4,
      @NonNull SkeletonLayout skeletonLayout5,
      @NonNull TextViewMontserratBold sponsoredFountainTitleTv,
      @NonNull TextViewMontserratBold turtlesSaved, @NonNull ImageView twitterButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backgroundImg = backgroundImg;
    this.co2Emissions = co2Emissions;
    this.curvedShapeImg = curvedShapeImg;
    this.euros = euros;
    this.facebookButton = facebookButton;
    this.fountainsList = fountainsList;
    this.gramsPlastic = gramsPlastic;
    this.instagramButton = instagramButton;
    this.linkedinButton = linkedinButton;
    this.nameUser = nameUser;
    this.registerDateTv = registerDateTv;
    this.relativeBackgroundTurtle = relativeBackgroundTurtle;
    this.scrollview = scrollview;
    this.skeletonLayout1 = skeletonLayout1;
    this.skeletonLayout2 = skeletonLayout2;
    this.skeletonLayout3 = skeletonLayout3;
    this.skeletonLayout4 = skeletonLayout4;
    this.skeletonLayout5 = skeletonLayout5;
    this.sponsoredFountainTitleTv = sponsoredFountainTitleTv;
    this.turtlesSaved = turtlesSaved;
    this.twitterButton = twitterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must reach bind, so inflation never attaches. With
    // attachToParent true the root is added afterwards, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_brand_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported.
    int id;
    // id holds the resource id of the lookup in progress, so the throw after this block can name
    // whichever view was absent.
    missingId: {
      id = R.id.avatar;
      // The generic result is cast to the declared local type, so a view with this id but of
      // another class throws ClassCastException instead of reaching the missing-view path.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.co2Emissions;
      TextViewMontserratBold co2Emissions = ViewBindings.findChildViewById(rootView, id);
      if (co2Emissions == null) {
        break missingId;
      }

      id = R.id.curvedShapeImg;
      ImageView curvedShapeImg = ViewBindings.findChildViewById(rootView, id);
      if (curvedShapeImg == null) {
        break missingId;
      }

      id = R.id.euros;
      TextViewMontserratBold euros = ViewBindings.findChildViewById(rootView, id);
      if (euros == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      ImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.fountainsList;
      RecyclerView fountainsList = ViewBindings.findChildViewById(rootView, id);
      if (fountainsList == null) {
        break missingId;
      }

      id = R.id.gramsPlastic;
      TextViewMontserratBold gramsPlastic = ViewBindings.findChildViewById(rootView, id);
      if (gramsPlastic == null) {
        break missingId;
      }

      id = R.id.instagramButton;
      ImageView instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.linkedinButton;
      ImageView linkedinButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedinButton == null) {
        break missingId;
      }

      id = R.id.nameUser;
      TextViewMontserratBold nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.register_date_tv;
      TextViewMontserratRegular registerDateTv = ViewBindings.findChildViewById(rootView, id);
      if (registerDateTv == null) {
        break missingId;
      }

      id = R.id.relativeBackgroundTurtle;
      RelativeLayout relativeBackgroundTurtle = ViewBindings.findChildViewById(rootView, id);
      if (relativeBackgroundTurtle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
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

      id = R.id.skeletonLayout3;
      SkeletonLayout skeletonLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout3 == null) {
        break missingId;
      }

      id = R.id.skeletonLayout4;
      SkeletonLayout skeletonLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout4 == null) {
        break missingId;
      }

      id = R.id.skeletonLayout5;
      SkeletonLayout skeletonLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout5 == null) {
        break missingId;
      }

      id = R.id.sponsoredFountainTitleTv;
      TextViewMontserratBold sponsoredFountainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredFountainTitleTv == null) {
        break missingId;
      }

      id = R.id.turtlesSaved;
      TextViewMontserratBold turtlesSaved = ViewBindings.findChildViewById(rootView, id);
      if (turtlesSaved == null) {
        break missingId;
      }

      id = R.id.twitterButton;
      ImageView twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      // This is reached only when all twenty-two lookups succeed; the root cast assumes a
      // LinearLayout and throws ClassCastException for any other root.
      return new ActivityBrandProfileBinding((LinearLayout) rootView, avatar, backgroundImg,
          co2Emissions, curvedShapeImg, euros, facebookButton, fountainsList, gramsPlastic,
          instagramButton, linkedinButton, nameUser, registerDateTv, relativeBackgroundTurtle,
          scrollview, skeletonLayout1, skeletonLayout2, skeletonLayout3, skeletonLayout4,
          skeletonLayout5, sponsoredFountainTitleTv, turtlesSaved, twitterButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, it ends in id/avatar when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though nothing was dereferenced; the message
    // carries the missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
