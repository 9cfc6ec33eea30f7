/*
 * Declares the typed view fields of activity_fountain_created and the static ways to get a binding
 * for it. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * the inherited bind, both keyed by this layout id. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass picks the three views from its
 * bindings array and hands them to the protected constructor, which assigns each final field once.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;

/**
 * Data binding base for activity_fountain_created: the confirmation title and the two ways on,
 * to the user's fountains or back to the map.
 */
public abstract class ActivityFountainCreatedBinding extends ViewDataBinding {
  @NonNull
  public final CardView backToMapButton;

  @NonNull
  public final CardView seeMyFountainsButton;

  @NonNull
  public final TextViewMontserratBold titleTv;

  /**
   * The subclass must pass the views in this parameter order, which is alphabetical by field name,
   * not layout order; _localFieldCount is 0 from the subclass.
   */
  protected ActivityFountainCreatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView backToMapButton, CardView seeMyFountainsButton,
      TextViewMontserratBold titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToMapButton = backToMapButton;
    this.seeMyFountainsButton = seeMyFountainsButton;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityFountainCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this gives the same result as the four-argument form called
    // with DataBindingUtil's global component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFountainCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityFountainCreatedBinding>inflateInternal(inflater, R.layout.activity_fountain_created, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFountainCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFountainCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root comes back detached and gets no parent layout params.
    return ViewDataBinding.<ActivityFountainCreatedBinding>inflateInternal(inflater, R.layout.activity_fountain_created, null, false, component);
  }

  public static ActivityFountainCreatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFountainCreatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view inflated from activity_fountain_created; the layout id
    // tells the inherited bind which binding to build.
    return (ActivityFountainCreatedBinding)bind(component, view, R.layout.activity_fountain_created);
  }
}
