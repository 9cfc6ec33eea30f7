/*
 * Binds the five views of R.layout.activity_wizard to typed fields: two ButtonMontserratMedium
 * buttons, their LinearLayout, a ViewPager and a PageIndicatorView. inflate builds the tree and
 * calls bind, which finds each child id in a fixed order. bind then either passes all five to the
 * private constructor or throws naming the first id it could not find.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.ButtonMontserratMedium;
import com.rd.PageIndicatorView;

public final class ActivityWizardBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to RelativeLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ButtonMontserratMedium nextButton;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ButtonMontserratMedium skipButton;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWizardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttons,
      @NonNull ButtonMontserratMedium nextButton, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ButtonMontserratMedium skipButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.nextButton = nextButton;
    this.pageIndicatorView = pageIndicatorView;
    this.skipButton = skipButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView on it throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // id is set before every lookup, so after a break it names the failed one; with several views
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.next_button;
      ButtonMontserratMedium nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so sharing this id constant with the other
      // bindings' layouts causes no clash.
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      ButtonMontserratMedium skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new ActivityWizardBinding((RelativeLayout) rootView, buttons, nextButton,
          pageIndicatorView, skipButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
