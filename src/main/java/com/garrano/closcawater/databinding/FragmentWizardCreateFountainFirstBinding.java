/*
 * Holds the LottieAnimationView of the fragment_wizard_create_fountain_first layout and static
 * factories that inflate or bind that layout through ViewDataBinding. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Each path ends in inflateInternal or the
 * inherited bind with this layout ID, so the layout ID is fixed in one place per path.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrano.closcawater.R;

public abstract class FragmentWizardCreateFountainFirstBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView wizardAnimation;

  /**
   * Subclasses supply the animation view they found; the other arguments go to ViewDataBinding
   * unchanged.
   */
  protected FragmentWizardCreateFountainFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView wizardAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wizardAnimation = wizardAnimation;
  }

  @NonNull
  public static FragmentWizardCreateFountainFirstBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardCreateFountainFirstBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizardCreateFountainFirstBinding>inflateInternal(inflater, R.layout.fragment_wizard_create_fountain_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardCreateFountainFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardCreateFountainFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached root, which the caller must add to
    // a container.
    return ViewDataBinding.<FragmentWizardCreateFountainFirstBinding>inflateInternal(inflater, R.layout.fragment_wizard_create_fountain_first, null, false, component);
  }

  public static FragmentWizardCreateFountainFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardCreateFountainFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout; the inherited bind is
    // given this layout ID to pick the binding.
    return (FragmentWizardCreateFountainFirstBinding)bind(component, view, R.layout.fragment_wizard_create_fountain_first);
  }
}
