/*
 * Maps the share_refill_activity layout to typed fields: a bold text for the earned amount, a back
 * button image, a header text, a Lottie animation view and a toolbar RelativeLayout. bind walks
 * the five children in field order and builds the instance only when each is found. The root
 * itself must be a RelativeLayout.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;

public final class ShareRefillActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMontserratBold amountEarned;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextViewMontserrat refillHeader;

  @NonNull
  public final LottieAnimationView sharedAnimation;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ShareRefillActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMontserratBold amountEarned, @NonNull ImageView backButton,
      @NonNull TextViewMontserrat refillHeader, @NonNull LottieAnimationView sharedAnimation,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.amountEarned = amountEarned;
    this.backButton = backButton;
    this.refillHeader = refillHeader;
    this.sharedAnimation = sharedAnimation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRefillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRefillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource id fixes which XML tree is inflated. Every id looked up in bind must exist
    // inside that tree, or bind fails with its exception.
    View root = inflater.inflate(R.layout.share_refill_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRefillActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below follows one pattern: find the child by id, and on null record that id and
    // leave the block. Control reaches the constructor call only after all five lookups succeed.
    missingId: {
      TextViewMontserratBold amountEarned = ViewBindings.findChildViewById(rootView, R.id.amountEarned);
      if (amountEarned == null) {
        id = R.id.amountEarned;
        break missingId;
      }

      ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);
      if (backButton == null) {
        id = R.id.backButton;
        break missingId;
      }

      TextViewMontserrat refillHeader = ViewBindings.findChildViewById(rootView, R.id.refill_header);
      if (refillHeader == null) {
        id = R.id.refill_header;
        break missingId;
      }

      LottieAnimationView sharedAnimation = ViewBindings.findChildViewById(rootView, R.id.shared_animation);
      if (sharedAnimation == null) {
        id = R.id.shared_animation;
        break missingId;
      }

      // Here toolbar is a child found by id, unlike the toolbar bindings below, where the root
      // itself is cast and used as the toolbar.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new ShareRefillActivityBinding((RelativeLayout) rootView, amountEarned, backButton,
          refillHeader, sharedAnimation, toolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
