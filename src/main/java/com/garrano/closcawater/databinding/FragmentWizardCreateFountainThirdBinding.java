/*
 * Holds the single typed view of fragment_wizard_create_fountain_third and the static factories
 * that produce a binding for it. The inflate overloads go through ViewDataBinding.inflateInternal
 * and the bind overloads through the inherited bind, all keyed by this layout's id. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent(). The subclass
 * takes the view from slot 1 of its bindings array and passes it to the protected constructor.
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

/**
 * Abstract base for fragment_wizard_create_fountain_third. It has the same field shape as the
 * first wizard binding but is tied to its own layout id.
 */
public abstract class FragmentWizardCreateFountainThirdBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, from whatever view the subclass passes.
   */
  @NonNull
  public final LottieAnimationView wizardAnimation;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected FragmentWizardCreateFountainThirdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView wizardAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wizardAnimation = wizardAnimation;
  }

  @NonNull
  public static FragmentWizardCreateFountainThirdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardCreateFountainThirdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentWizardCreateFountainThirdBinding>inflateInternal(inflater, R.layout.fragment_wizard_create_fountain_third, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardCreateFountainThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardCreateFountainThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach return a detached view without parent layout params.
    return ViewDataBinding.<FragmentWizardCreateFountainThirdBinding>inflateInternal(inflater, R.layout.fragment_wizard_create_fountain_third, null, false, component);
  }

  public static FragmentWizardCreateFountainThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardCreateFountainThirdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the binding returned for this layout id is a
    // FragmentWizardCreateFountainThirdBinding. A view from another wizard layout does not
    // qualify.
    return (FragmentWizardCreateFountainThirdBinding)bind(component, view, R.layout.fragment_wizard_create_fountain_third);
  }
}
