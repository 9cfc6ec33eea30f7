/*
 * Binds the item_image_slider_layout layout, whose RelativeLayout root contains one TouchImageView
 * under the id image. Callers get the binding either by inflating through one of the inflate
 * overloads or by passing an already inflated root to bind. Both paths share the same lookup and
 * failure rule.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TouchImageView;

public final class ItemImageSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView image;

  private ItemImageSliderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root stays detached and takes no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSliderLayoutBinding bind(@NonNull View rootView) {
    // Generated lookup: the first missing child view breaks out with its id.
    int id;
    missingId: {
      id = R.id.image;
      // The result is assigned straight to TouchImageView, so a view of another class under this
      // id would fail here with ClassCastException instead of the missing-view error.
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemImageSliderLayoutBinding((RelativeLayout) rootView, image);
    }
    // Reached only when image is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
