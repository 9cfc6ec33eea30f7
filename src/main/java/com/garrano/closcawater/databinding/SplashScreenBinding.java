/*
 * Declares the data-binding type for the splash_screen layout and exposes its background
 * ImageView. The overloads without a component argument fetch DataBindingUtil's default component
 * and pass it to the deprecated overloads. Those overloads call the ViewDataBinding helpers with
 * R.layout.splash_screen. The class is abstract, and SplashScreenBindingImpl supplies the concrete
 * behaviour.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;

public abstract class SplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; background arrives already resolved
   * by the subclass.
   */
  protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal's result come back typed as
    // SplashScreenBinding; the root and attachToRoot values are passed through unchanged.
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, null, false, component);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view through ViewDataBinding's bind with the
    // splash_screen layout id. The cast assumes the view was inflated from that layout.
    return (SplashScreenBinding)bind(component, view, R.layout.splash_screen);
  }
}
