/*
 * Exposes the single FrameLayout of the fragment_home_parent layout as container and offers static
 * inflate and bind factories for it. Every overload ends in ViewDataBinding.inflateInternal or the
 * inherited bind with that layout ID. DataBindingUtil.getDefaultComponent() is substituted when no
 * component is given.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;

public abstract class FragmentHomeParentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected FragmentHomeParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is required here. Use the one-argument overload to inflate without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeParentBinding>inflateInternal(inflater, R.layout.fragment_home_parent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller places getRoot() itself.
    return ViewDataBinding.<FragmentHomeParentBinding>inflateInternal(inflater, R.layout.fragment_home_parent, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home_parent rather than creating a new tree.
   */
  public static FragmentHomeParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeParentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeParentBinding)bind(component, view, R.layout.fragment_home_parent);
  }
}
