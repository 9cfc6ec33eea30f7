/*
 * Binds five views of R.layout.activity_wizard_create_fountain to typed fields under a
 * RelativeLayout root: an ImageView, a CardView, a LinearLayout, a ViewPager and a
 * PageIndicatorView. Both inflate methods end in bind, which resolves each id in order. bind
 * either builds the binding or throws naming the first missing id, so a returned binding has no
 * null field.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrano.closcawater.R;
import com.rd.PageIndicatorView;

public final class ActivityWizardCreateFountainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardView createFountainButton;

  @NonNull
  public final LinearLayout headerLinear;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every view has been found; arguments are stored as given.
   */
  private ActivityWizardCreateFountainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull CardView createFountainButton,
      @NonNull LinearLayout headerLinear, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createFountainButton = createFountainButton;
    this.headerLinear = headerLinear;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardCreateFountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, as addView is called on it.
   */
  @NonNull
  public static ActivityWizardCreateFountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot false keeps the return value the
    // inflated root, which bind expects.
    View root = inflater.inflate(R.layout.activity_wizard_create_fountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardCreateFountainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      // Example: if back_button is absent, the block breaks at once with id = R.id.back_button;
      // the four later lookups never run and the message ends in :id/back_button.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.create_fountain_button;
      CardView createFountainButton = ViewBindings.findChildViewById(rootView, id);
      if (createFountainButton == null) {
        break missingId;
      }

      id = R.id.header_linear;
      LinearLayout headerLinear = ViewBindings.findChildViewById(rootView, id);
      if (headerLinear == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityWizardCreateFountainBinding((RelativeLayout) rootView, backButton,
          createFountainButton, headerLinear, pageIndicatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
