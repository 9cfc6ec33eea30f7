/*
 * Binds the user profile layout to typed view fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by ID and builds the holder only when all are
 * found. The holder's final public fields give callers direct access to those views, and getRoot
 * returns the LinearLayout root. A missing child stops the lookup at that ID and raises a
 * NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratRegular;
import com.faltenreich.skeletonlayout.SkeletonLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserProfileActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so a layout whose
   * root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView backgroundTurtle;

  @NonNull
  public final TextViewMontserratBold co2Emissions;

  @NonNull
  public final TextViewMontserratBold co2Explain;

  @NonNull
  public final TextViewMontserratBold euros;

  @NonNull
  public final TextViewMontserratBold gramsPlastic;

  @NonNull
  public final TextViewMontserratBold nameUser;

  @NonNull
  public final TextViewMontserratRegular registerDateTv;

  @NonNull
  public final RelativeLayout relativeBackgroundTurtle;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Three separate SkeletonLayout containers, each found under its own ID; bind requires all three
   * to be present.
   */
  @NonNull
  public final SkeletonLayout skeletonLayout1;

  @NonNull
  public final SkeletonLayout skeletonLayout2;

  @NonNull
  public final SkeletonLayout skeletonLayout3;

  @NonNull
  public final TextViewMontserratBold totalRefills;

  @NonNull
  public final TextViewMontserratBold turtlesSaved;

  @NonNull
  public final TextViewMontserratBold wattsExplain;

  @NonNull
  public final TextViewMontserratBold wattsSaved;

  /**
   * Private so instances only come from bind, which has already checked that every child view
   * exists.
   */
  private UserProfileActivityBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView backgroundTurtle, @NonNull TextViewMontserratBold co2Emissions,
      @NonNull TextViewMontserratBold co2Explain, @NonNull TextViewMontserratBold euros,
      @NonNull TextViewMontserratBold gramsPlastic, @NonNull TextViewMontserratBold nameUser,
      @NonNull TextViewMontserratRegular registerDateTv,
      @NonNull RelativeLayout relativeBackgroundTurtle, @NonNull NestedScrollView scrollview,
      @NonNull SkeletonLayout skeletonLayout1, @NonNull SkeletonLayout skeletonLayout2,
      @NonNull SkeletonLayout skeletonLayout3, @NonNull TextViewMontserratBold totalRefills,
      @NonNull TextViewMontserratBold turtlesSaved, @NonNull TextViewMontserratBold wattsExplain,
      @NonNull TextViewMontserratBold wattsSaved) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backgroundTurtle = backgroundTurtle;
    this.co2Emissions = co2Emissions;
    this.co2Explain = co2Explain;
    this.euros = euros;
    this.gramsPlastic = gramsPlastic;
    this.nameUser = nameUser;
    this.registerDateTv = registerDateTv;
    this.relativeBackgroundTurtle = relativeBackgroundTurtle;
    this.scrollview = scrollview;
    this.skeletonLayout1 = skeletonLayout1;
    this.skeletonLayout2 = skeletonLayout2;
    this.skeletonLayout3 = skeletonLayout3;
    this.totalRefills = totalRefills;
    this.turtlesSaved = turtlesSaved;
    this.wattsExplain = wattsExplain;
    this.wattsSaved = wattsSaved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container's layout parameters are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards, so root is the layout's
    // own root. Passing true would make inflate return parent instead, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.user_profile_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so after a break the error names exactly
    // the absent view. The checks run in a fixed order, so when several views are missing only the
    // first in this sequence is reported.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView. Its generic result takes the
      // variable's type, so a view with this ID but a different class fails with a
      // ClassCastException instead of being reported as missing.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background_turtle;
      ImageView backgroundTurtle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTurtle == null) {
        break missingId;
      }

      id = R.id.co2_emissions;
      TextViewMontserratBold co2Emissions = ViewBindings.findChildViewById(rootView, id);
      if (co2Emissions == null) {
        break missingId;
      }

      id = R.id.co2_explain;
      TextViewMontserratBold co2Explain = ViewBindings.findChildViewById(rootView, id);
      if (co2Explain == null) {
        break missingId;
      }

      id = R.id.euros;
      TextViewMontserratBold euros = ViewBindings.findChildViewById(rootView, id);
      if (euros == null) {
        break missingId;
      }

      id = R.id.grams_plastic;
      TextViewMontserratBold gramsPlastic = ViewBindings.findChildViewById(rootView, id);
      if (gramsPlastic == null) {
        break missingId;
      }

      id = R.id.name_user;
      TextViewMontserratBold nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.register_date_tv;
      TextViewMontserratRegular registerDateTv = ViewBindings.findChildViewById(rootView, id);
      if (registerDateTv == null) {
        break missingId;
      }

      id = R.id.relative_background_turtle;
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

      id = R.id.total_refills;
      TextViewMontserratBold totalRefills = ViewBindings.findChildViewById(rootView, id);
      if (totalRefills == null) {
        break missingId;
      }

      id = R.id.turtles_saved;
      TextViewMontserratBold turtlesSaved = ViewBindings.findChildViewById(rootView, id);
      if (turtlesSaved == null) {
        break missingId;
      }

      id = R.id.watts_explain;
      TextViewMontserratBold wattsExplain = ViewBindings.findChildViewById(rootView, id);
      if (wattsExplain == null) {
        break missingId;
      }

      id = R.id.watts_saved;
      TextViewMontserratBold wattsSaved = ViewBindings.findChildViewById(rootView, id);
      if (wattsSaved == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments are passed in the same order as
      // the constructor's parameters.
      return new UserProfileActivityBinding((LinearLayout) rootView, avatar, backgroundTurtle,
          co2Emissions, co2Explain, euros, gramsPlastic, nameUser, registerDateTv,
          relativeBackgroundTurtle, scrollview, skeletonLayout1, skeletonLayout2, skeletonLayout3,
          totalRefills, turtlesSaved, wattsExplain, wattsSaved);
    }
    // getResourceName turns the stored numeric ID into its full package:type/entry name for the
    // message, and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
