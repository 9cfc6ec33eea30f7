/*
 * Gives typed access to toolbar_shop_layout: the root RelativeLayout as toolbar, a left image
 * button, username, points and divider texts, and a SkeletonLayout. bind looks up five children in
 * field order, taking toolbar from the root partway through. It constructs the binding only when
 * every lookup succeeds; otherwise it throws, naming the first absent id. The root must be a
 * RelativeLayout.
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

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.faltenreich.skeletonlayout.SkeletonLayout;

public final class ToolbarShopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMontserratMedium closcapointsTv;

  @NonNull
  public final TextViewMontserratMedium divider;

  @NonNull
  public final SkeletonLayout skeletonLayoutToolbar;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarLeftButton;

  @NonNull
  public final TextViewMontserratMedium usernameTv;

  /**
   * Takes seven arguments in field order; when built by bind, rootView and toolbar are the same
   * view.
   */
  private ToolbarShopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMontserratMedium closcapointsTv, @NonNull TextViewMontserratMedium divider,
      @NonNull SkeletonLayout skeletonLayoutToolbar, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarLeftButton, @NonNull TextViewMontserratMedium usernameTv) {
    this.rootView = rootView;
    this.closcapointsTv = closcapointsTv;
    this.divider = divider;
    this.skeletonLayoutToolbar = skeletonLayoutToolbar;
    this.toolbar = toolbar;
    this.toolbarLeftButton = toolbarLeftButton;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflater call. Attachment is a separate addView step, so
    // the method can still bind the layout's own root.
    View root = inflater.inflate(R.layout.toolbar_shop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarShopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, which is alphabetical here. When several children are missing,
    // the earliest in that order is the one named, for example closcapoints_tv before username_tv.
    missingId: {
      TextViewMontserratMedium closcapointsTv = ViewBindings.findChildViewById(rootView, R.id.closcapoints_tv);
      if (closcapointsTv == null) {
        id = R.id.closcapoints_tv;
        break missingId;
      }

      TextViewMontserratMedium divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      SkeletonLayout skeletonLayoutToolbar = ViewBindings.findChildViewById(rootView, R.id.skeletonLayoutToolbar);
      if (skeletonLayoutToolbar == null) {
        id = R.id.skeletonLayoutToolbar;
        break missingId;
      }

      // The root is cast in the middle of the sequence. If it is not a RelativeLayout, the
      // ClassCastException occurs only after the three preceding lookups have passed.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      ImageView toolbarLeftButton = ViewBindings.findChildViewById(rootView, R.id.toolbar_left_button);
      if (toolbarLeftButton == null) {
        id = R.id.toolbar_left_button;
        break missingId;
      }

      TextViewMontserratMedium usernameTv = ViewBindings.findChildViewById(rootView, R.id.username_tv);
      if (usernameTv == null) {
        id = R.id.username_tv;
        break missingId;
      }

      return new ToolbarShopLayoutBinding((RelativeLayout) rootView, closcapointsTv, divider,
          skeletonLayoutToolbar, toolbar, toolbarLeftButton, usernameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
