/*
 * Declares typed view fields for the fragment_corporate_wizard layout on top of ViewDataBinding,
 * plus static factories that produce a concrete instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout ID. Every bind overload ends in the inherited
 * bind with the same ID. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The fields are filled once by the protected constructor, which subclasses call with the views
 * they found.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratMedium;

public abstract class FragmentCorporateWizardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout animationLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconBackground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewMontserratMedium title;

  @NonNull
  public final WebView webview;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view
   * arguments are stored in the fields one to one.
   */
  protected FragmentCorporateWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout animationLayout, ImageView icon, RelativeLayout iconBackground,
      ImageView image, TextViewMontserratMedium title, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationLayout = animationLayout;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.image = image;
    this.title = title;
    this.webview = webview;
  }

  @NonNull
  public static FragmentCorporateWizardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCorporateWizardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the object built is whichever binding
    // the data-binding library maps to this layout ID.
    return ViewDataBinding.<FragmentCorporateWizardBinding>inflateInternal(inflater, R.layout.fragment_corporate_wizard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCorporateWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCorporateWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached root for the caller to place.
    return ViewDataBinding.<FragmentCorporateWizardBinding>inflateInternal(inflater, R.layout.fragment_corporate_wizard, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCorporateWizardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCorporateWizardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCorporateWizardBinding)bind(component, view, R.layout.fragment_corporate_wizard);
  }
}
