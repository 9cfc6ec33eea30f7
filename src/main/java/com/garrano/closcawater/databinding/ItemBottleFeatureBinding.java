/*
 * View binding for the item_bottle_feature layout, with a RelativeLayout root. inflate creates the
 * layout unattached, attaches it by hand when asked and calls bind. bind looks up five required
 * child views by id in a fixed order and throws a NullPointerException naming the first one
 * missing.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratItalic;

public final class ItemBottleFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView featureCardview;

  @NonNull
  public final TextViewMontserratItalic featureDescription;

  @NonNull
  public final ImageView featureImg;

  /**
   * Looked up by id below the root, so it is a view distinct from the private rootView returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout featureLayout;

  @NonNull
  public final TextViewMontserrat featureName;

  private ItemBottleFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView featureCardview, @NonNull TextViewMontserratItalic featureDescription,
      @NonNull ImageView featureImg, @NonNull RelativeLayout featureLayout,
      @NonNull TextViewMontserrat featureName) {
    this.rootView = rootView;
    this.featureCardview = featureCardview;
    this.featureDescription = featureDescription;
    this.featureImg = featureImg;
    this.featureLayout = featureLayout;
    this.featureName = featureName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottleFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottleFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, since attaching would return the parent, not the layout root
    // that bind needs; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_bottle_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottleFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups follow the order below, so only the first missing id among the five is reported.
    missingId: {
      id = R.id.feature_cardview;
      CardView featureCardview = ViewBindings.findChildViewById(rootView, id);
      if (featureCardview == null) {
        break missingId;
      }

      id = R.id.feature_description;
      // A view found under this id but of another class fails at this assignment with
      // ClassCastException instead of the missing-view message.
      TextViewMontserratItalic featureDescription = ViewBindings.findChildViewById(rootView, id);
      if (featureDescription == null) {
        break missingId;
      }

      id = R.id.feature_img;
      ImageView featureImg = ViewBindings.findChildViewById(rootView, id);
      if (featureImg == null) {
        break missingId;
      }

      id = R.id.feature_layout;
      RelativeLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.feature_name;
      TextViewMontserrat featureName = ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; other root types throw ClassCastException here, after
      // every lookup has succeeded.
      return new ItemBottleFeatureBinding((RelativeLayout) rootView, featureCardview,
          featureDescription, featureImg, featureLayout, featureName);
    }
    // id holds the id whose lookup returned null, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
