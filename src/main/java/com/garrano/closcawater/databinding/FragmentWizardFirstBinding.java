/*
 * Declares the three typed views of fragment_wizard_first and the static entry points that create
 * its binding. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload in the inherited bind, both with this layout id. The overloads that take no component
 * use DataBindingUtil.getDefaultComponent(). The subclass passes the views to the protected
 * constructor, which sets each final field once.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;

/**
 * Exposes the three id'd views of fragment_wizard_first. The Impl subclass supplies them from its
 * bindings array.
 */
public abstract class FragmentWizardFirstBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout animationLayout;

  @NonNull
  public final RelativeLayout iconBackground;

  @NonNull
  public final ImageView wizardIcon;

  /**
   * Parameter order matches field order; the subclass passes bindings slots 1, 2 and 3 in that
   * order, and 0 for _localFieldCount.
   */
  protected FragmentWizardFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout animationLayout, RelativeLayout iconBackground,
      ImageView wizardIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationLayout = animationLayout;
    this.iconBackground = iconBackground;
    this.wizardIcon = wizardIcon;
  }

  /**
   * Here root may be null, unlike in the third wizard binding's matching overload.
   */
  @NonNull
  public static FragmentWizardFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; otherwise root is used only for
    // layout params.
    return ViewDataBinding.<FragmentWizardFirstBinding>inflateInternal(inflater, R.layout.fragment_wizard_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and has no parent layout params.
    return ViewDataBinding.<FragmentWizardFirstBinding>inflateInternal(inflater, R.layout.fragment_wizard_first, null, false, component);
  }

  public static FragmentWizardFirstBinding bind(@NonNull View view) {
    // Uses the default component, the same way the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_wizard_first; the result is cast to this type.
    return (FragmentWizardFirstBinding)bind(component, view, R.layout.fragment_wizard_first);
  }
}
