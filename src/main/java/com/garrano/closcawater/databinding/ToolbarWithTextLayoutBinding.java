/*
 * Binds toolbar_with_text_layout, where the root RelativeLayout doubles as toolbar, with a left
 * ImageView and a title text. The inflate overloads reach bind, which checks the title and the
 * left button and then builds the instance. Unlike ToolbarLayoutBinding, there is no right button
 * field. A missing child ends in an exception naming its resource.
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

public final class ToolbarWithTextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMontserratMedium titleTv;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarLeftButton;

  private ToolbarWithTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMontserratMedium titleTv, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarLeftButton) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarLeftButton = toolbarLeftButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_with_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // titleTv is looked up before the root cast. A missing title is therefore reported even when
      // the root is not a RelativeLayout.
      TextViewMontserratMedium titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        id = R.id.titleTv;
        break missingId;
      }

      RelativeLayout toolbar = (RelativeLayout) rootView;

      ImageView toolbarLeftButton = ViewBindings.findChildViewById(rootView, R.id.toolbar_left_button);
      if (toolbarLeftButton == null) {
        id = R.id.toolbar_left_button;
        break missingId;
      }

      return new ToolbarWithTextLayoutBinding((RelativeLayout) rootView, titleTv, toolbar,
          toolbarLeftButton);
    }
    // Reached only through a break, with id holding the first missing child's id. For example, a
    // layout lacking toolbar_left_button gives a message ending in id/toolbar_left_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
