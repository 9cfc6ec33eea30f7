/*
 * Holds the views of toolbar_new_layout with the same fields and ids as ToolbarLayoutBinding: the
 * root RelativeLayout as toolbar, left and right ImageViews, and a title. Only the inflated
 * resource differs between the two. bind requires a RelativeLayout root and all three children,
 * and a failed lookup reports the missing id by name.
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

public final class ToolbarNewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarLeftButton;

  @NonNull
  public final ImageView toolbarRightButton;

  @NonNull
  public final TextViewMontserratMedium toolbarTitle;

  private ToolbarNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarLeftButton,
      @NonNull ImageView toolbarRightButton, @NonNull TextViewMontserratMedium toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLeftButton = toolbarLeftButton;
    this.toolbarRightButton = toolbarRightButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent at inflation time, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than by id lookup, so it cannot be null and has no failure
      // branch.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      ImageView toolbarLeftButton = ViewBindings.findChildViewById(rootView, R.id.toolbar_left_button);
      if (toolbarLeftButton == null) {
        id = R.id.toolbar_left_button;
        break missingId;
      }

      ImageView toolbarRightButton = ViewBindings.findChildViewById(rootView, R.id.toolbar_right_button);
      if (toolbarRightButton == null) {
        id = R.id.toolbar_right_button;
        break missingId;
      }

      // Searched under the root by id. findChildViewById returns null when nothing under rootView
      // carries toolbar_title, which sends control to the throw.
      TextViewMontserratMedium toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }

      return new ToolbarNewLayoutBinding((RelativeLayout) rootView, toolbar, toolbarLeftButton,
          toolbarRightButton, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
