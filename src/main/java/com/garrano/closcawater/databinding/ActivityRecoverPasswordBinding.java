/*
 * Declares the public view fields of the recover-password layout for the data binding library,
 * while the Impl subclass finds the views and runs the binding cycle. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_recover_password. Both bind overloads
 * go through ViewDataBinding's bind with the same layout id. When the caller gives no component,
 * DataBindingUtil's default component is used.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;

public abstract class ActivityRecoverPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final CardView recover;

  @NonNull
  public final TextViewMontserratBold recoverButtonTv;

  @NonNull
  public final EditTextMontserratMedium recoverEmail;

  @NonNull
  public final TextViewMontserrat recoverMessage;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and counts observed fields. The view
   * arguments are stored unchanged, so a subclass must supply them already found and cast.
   */
  protected ActivityRecoverPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emailContainer, CardView recover, TextViewMontserratBold recoverButtonTv,
      EditTextMontserratMedium recoverEmail, TextViewMontserrat recoverMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailContainer = emailContainer;
    this.recover = recover;
    this.recoverButtonTv = recoverButtonTv;
    this.recoverEmail = recoverEmail;
    this.recoverMessage = recoverMessage;
  }

  /**
   * Uses DataBindingUtil's default component. root supplies layout params, and attachToRoot
   * decides whether the inflated view is added to it.
   */
  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_recover_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, through the component overload below.
   */
  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_recover_password, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component as inflate
   * does.
   */
  public static ActivityRecoverPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast
    // back to this type.
    return (ActivityRecoverPasswordBinding)bind(component, view, R.layout.activity_recover_password);
  }
}
