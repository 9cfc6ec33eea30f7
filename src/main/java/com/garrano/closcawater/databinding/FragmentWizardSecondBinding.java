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
 * Exposes the five id'd views of fragment_wizard_second: the wizard icon views shared with the
 * other wizard pages, plus the partner container and logo. The Impl subclass supplies them from its
 * bindings array.
 */
public abstract class FragmentWizardSecondBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout animationLayout;

  @NonNull
  public final RelativeLayout iconBackground;

  @NonNull
  public final RelativeLayout theguardianContainer;

  @NonNull
  public final ImageView theguardianLogo;

  @NonNull
  public final ImageView wizardIcon;

  /**
   * _localFieldCount is the number of observable fields tracked. The Impl passes 0.
   */
  protected FragmentWizardSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout animationLayout, RelativeLayout iconBackground,
      RelativeLayout theguardianContainer, ImageView theguardianLogo, ImageView wizardIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationLayout = animationLayout;
    this.iconBackground = iconBackground;
    this.theguardianContainer = theguardianContainer;
    this.theguardianLogo = theguardianLogo;
    this.wizardIcon = wizardIcon;
  }

  @NonNull
  public static FragmentWizardSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads always use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWizardSecondBinding>inflateInternal(inflater, R.layout.fragment_wizard_second, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWizardSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentWizardSecondBinding>inflateInternal(inflater, R.layout.fragment_wizard_second, null, false, component);
  }

  public static FragmentWizardSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_wizard_second; the result is cast to this type.
    return (FragmentWizardSecondBinding)bind(component, view, R.layout.fragment_wizard_second);
  }
}
