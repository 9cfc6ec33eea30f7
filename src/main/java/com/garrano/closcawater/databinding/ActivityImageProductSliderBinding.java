/*
 * Binds the activity_image_product_slider layout, a RelativeLayout holding a close ImageView and a
 * ViewPager. inflate builds the tree and bind resolves both views by ID. If either view is absent,
 * bind throws a NullPointerException naming it; otherwise it returns the binding.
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
import androidx.viewpager.widget.ViewPager;

import com.garrano.closcawater.R;

public final class ActivityImageProductSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ViewPager viewpager;

  private ActivityImageProductSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageProductSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageProductSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, if given, only supplies layout params, and the next
    // step performs any attaching.
    View root = inflater.inflate(R.layout.activity_image_product_slider, parent, false);
    // attachToParent must be false when parent is null, because parent.addView would otherwise be
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageProductSliderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The close button is checked before the pager, so if both are absent the error names
    // close_btn.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityImageProductSliderBinding((RelativeLayout) rootView, closeBtn, viewpager);
    }
    // Turns the integer ID into its resource name for the message, such as
    // "com.garrano.closcawater:id/viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
