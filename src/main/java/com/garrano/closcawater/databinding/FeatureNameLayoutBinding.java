/*
 * Binds the feature_name_layout resource. One required text child is looked up by ID, and the
 * LinearLayout root is exposed twice, through getRoot and as popupLayout. Inflation goes through
 * bind, which throws a NullPointerException naming the text child's resource if it is missing.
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
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;

public final class FeatureNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMontserratBoldItalic featureNameTv;

  /**
   * Same object as rootView; bind does not look it up by ID.
   */
  @NonNull
  public final LinearLayout popupLayout;

  private FeatureNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMontserratBoldItalic featureNameTv, @NonNull LinearLayout popupLayout) {
    this.rootView = rootView;
    this.featureNameTv = featureNameTv;
    this.popupLayout = popupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.feature_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureNameLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_name_tv;
      TextViewMontserratBoldItalic featureNameTv = ViewBindings.findChildViewById(rootView, R.id.feature_name_tv);
      if (featureNameTv == null) {
        break missingId;
      }

      // The root layout itself is exposed as the popup layout
      LinearLayout popupLayout = (LinearLayout) rootView;

      return new FeatureNameLayoutBinding((LinearLayout) rootView, featureNameTv, popupLayout);
    }
    // Reached only when the text child is missing, since id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
