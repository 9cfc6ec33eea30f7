/*
 * Holds typed references to the ten required views under the LinearLayout root of the
 * activity_impact_corporate layout. inflate creates the tree and hands the root to bind. bind
 * checks each ID in order and stops at the first that is absent, throwing a NullPointerException
 * that names it. When every view is found, bind builds the binding through the private
 * constructor, so every public field is non-null from then on.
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
import com.faltenreich.skeletonlayout.SkeletonLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityImpactCorporateBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView from the circleimageview library. The library class must be on the classpath
   * for this field's type to load.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final ImageView curvedShapeImg;

  @NonNull
  public final TextViewMontserratBold nameUser;

  @NonNull
  public final TextViewMontserratBold objetiveTv;

  @NonNull
  public final RelativeLayout relativeBackgroundImage;

  /**
   * A NestedScrollView. It is looked up under the root like every other field, so the views inside
   * it are found through the same search.
   */
  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Three separate SkeletonLayout views are bound, each with its own ID and its own null check. If
   * any one is absent, binding fails.
   */
  @NonNull
  public final SkeletonLayout skeletonLayout1;

  @NonNull
  public final SkeletonLayout skeletonLayout2;

  @NonNull
  public final SkeletonLayout skeletonLayout3;

  /**
   * Only bind can call this, after all ten lookups have returned non-null views.
   */
  private ActivityImpactCorporateBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView backgroundImg,
      @NonNull ImageView curvedShapeImg, @NonNull TextViewMontserratBold nameUser,
      @NonNull TextViewMontserratBold objetiveTv,
      @NonNull RelativeLayout relativeBackgroundImage, @NonNull NestedScrollView scrollview,
      @NonNull SkeletonLayout skeletonLayout1, @NonNull SkeletonLayout skeletonLayout2,
      @NonNull SkeletonLayout skeletonLayout3) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backgroundImg = backgroundImg;
    this.curvedShapeImg = curvedShapeImg;
    this.nameUser = nameUser;
    this.objetiveTv = objetiveTv;
    this.relativeBackgroundImage = relativeBackgroundImage;
    this.scrollview = scrollview;
    this.skeletonLayout1 = skeletonLayout1;
    this.skeletonLayout2 = skeletonLayout2;
    this.skeletonLayout3 = skeletonLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImpactCorporateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the root comes back
    // without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImpactCorporateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the inflater never adds the root itself. Attaching, when
    // requested, happens once in the next statement.
    View root = inflater.inflate(R.layout.activity_impact_corporate, parent, false);
    // A true attachToParent with a null parent would throw NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binding needs a LinearLayout root that holds all ten IDs beneath it. A different root class
   * fails at the cast in the return statement.
   */
  @NonNull
  public static ActivityImpactCorporateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, control leaves the block with id set to the ID that was just checked, and the
    // code below turns it into the error.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.curved_shape_img;
      ImageView curvedShapeImg = ViewBindings.findChildViewById(rootView, id);
      if (curvedShapeImg == null) {
        break missingId;
      }

      id = R.id.name_user;
      TextViewMontserratBold nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      // The ID and the field keep the spelling objetive as written.
      id = R.id.objetive_tv;
      TextViewMontserratBold objetiveTv = ViewBindings.findChildViewById(rootView, id);
      if (objetiveTv == null) {
        break missingId;
      }

      id = R.id.relative_background_image;
      RelativeLayout relativeBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (relativeBackgroundImage == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The three skeleton IDs are checked in numeric order. If skeletonLayout2 and
      // skeletonLayout3 are both missing, the message names only skeletonLayout2.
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

      // Reached only after all ten checks pass. The arguments follow the constructor's parameter
      // order.
      return new ActivityImpactCorporateBinding((LinearLayout) rootView, avatar, backgroundImg,
          curvedShapeImg, nameUser, objetiveTv, relativeBackgroundImage, scrollview, skeletonLayout1,
          skeletonLayout2, skeletonLayout3);
    }
    // A readable name such as "com.garrano.closcawater:id/avatar" replaces the integer ID in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The view that failed is reported as a NullPointerException carrying its resource name, not
    // the integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
