/*
 * Binds the two LinearLayout children of option_menu_layout, edit and logout, to final fields so
 * callers can reach them without their own lookups. inflate builds the view tree and hands its
 * root to bind, which checks both children before constructing.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;

public final class OptionMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final LinearLayout logout;

  private OptionMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout edit,
      @NonNull LinearLayout logout) {
    this.rootView = rootView;
    this.edit = edit;
    this.logout = logout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if both children were absent, the error would name edit,
      // because the block exits at the first null.
      LinearLayout edit = ViewBindings.findChildViewById(rootView, R.id.edit);
      if (edit == null) {
        id = R.id.edit;
        break missingId;
      }

      LinearLayout logout = ViewBindings.findChildViewById(rootView, R.id.logout);
      if (logout == null) {
        id = R.id.logout;
        break missingId;
      }

      return new OptionMenuLayoutBinding((LinearLayout) rootView, edit, logout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying the resource name instead of as
    // a null field, which lets every field stay non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
