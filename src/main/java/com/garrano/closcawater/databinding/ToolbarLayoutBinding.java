/*
 * Gives typed access to toolbar_layout. Its root RelativeLayout is itself exposed as toolbar,
 * alongside left and right image buttons and a title text. inflate passes the new root to bind,
 * which checks the three children in field order and throws on the first absent one. The toolbar
 * field and getRoot return the same object.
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

public final class ToolbarLayoutBinding implements ViewBinding {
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

  private ToolbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarLeftButton, @NonNull ImageView toolbarRightButton,
      @NonNull TextViewMontserratMedium toolbarTitle) {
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
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout params even though attachToRoot is false. The
    // view is added with addView only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup for toolbar: the root is cast directly. The layout's outermost element
      // must be a RelativeLayout, or this throws ClassCastException before any child is checked.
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

      TextViewMontserratMedium toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }

      // rootView is cast again for the root argument, so the root and toolbar refer to one view.
      return new ToolbarLayoutBinding((RelativeLayout) rootView, toolbar, toolbarLeftButton,
          toolbarRightButton, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
