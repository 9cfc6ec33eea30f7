/*
 * Typed view holder for the item_selectable_feature_grid layout, a RelativeLayout root holding a
 * card, an image and a name label. The layout is inflated and optionally attached to the given
 * parent, then bind resolves each child by id. bind returns a holder whose fields are all non-null
 * or throws before building one.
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
import com.garrano.closcawater.component.TextViewMontserratRegular;

public final class ItemSelectableFeatureGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView featureCardview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewMontserratRegular name;

  /**
   * The constructor is private, so holders come only from bind after its three lookups have
   * succeeded.
   */
  private ItemSelectableFeatureGridBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView featureCardview, @NonNull ImageView image,
      @NonNull TextViewMontserratRegular name) {
    this.rootView = rootView;
    this.featureCardview = featureCardview;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableFeatureGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so nothing is attached and the root gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableFeatureGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root. Attaching by hand then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_selectable_feature_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableFeatureGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup jumps past the return to the error path with id still set for that lookup. For
    // example, a missing name view gives a message ending in id/name.
    missingId: {
      id = R.id.feature_cardview;
      CardView featureCardview = ViewBindings.findChildViewById(rootView, id);
      if (featureCardview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewMontserratRegular name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast is reached only once feature_cardview, image
      // and name are all present.
      return new ItemSelectableFeatureGridBinding((RelativeLayout) rootView, featureCardview, image,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
