/*
 * Declares typed fields for the registration form's views on top of the data-binding base class,
 * along with static factories to create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the register-form layout ID, and both bind overloads end in
 * ViewDataBinding's static bind. The variants without a component argument supply
 * DataBindingUtil's default component. The class only stores the views handed to its constructor,
 * so a concrete subclass decides which view fills each field.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBook;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRegisterFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextViewMontserratBold corporateName;

  @NonNull
  public final EditTextMontserratMedium email;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final EditTextMontserratMedium friendCode;

  @NonNull
  public final LinearLayout friendCodeContainer;

  @NonNull
  public final TextInputLayout newPasswordEtLayout;

  @NonNull
  public final EditTextMontserratMedium password;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final CardView submitRegisterForm;

  @NonNull
  public final AppCompatCheckBox termsCheckbox;

  @NonNull
  public final TextViewMontserratBook termsTv;

  @NonNull
  public final EditTextMontserratMedium username;

  protected ActivityRegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextViewMontserratBold corporateName, EditTextMontserratMedium email,
      LinearLayout emailContainer, EditTextMontserratMedium friendCode,
      LinearLayout friendCodeContainer, TextInputLayout newPasswordEtLayout,
      EditTextMontserratMedium password, LinearLayout passwordContainer, CardView submitRegisterForm,
      AppCompatCheckBox termsCheckbox, TextViewMontserratBook termsTv,
      EditTextMontserratMedium username) {
    // The component, root and local field count go to the base class; the remaining arguments are
    // stored unchanged into the same-named final fields, so a subclass must pass them in exactly
    // this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.corporateName = corporateName;
    this.email = email;
    this.emailContainer = emailContainer;
    this.friendCode = friendCode;
    this.friendCodeContainer = friendCodeContainer;
    this.newPasswordEtLayout = newPasswordEtLayout;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.submitRegisterForm = submitRegisterForm;
    this.termsCheckbox = termsCheckbox;
    this.termsTv = termsTv;
    this.username = username;
  }

  @NonNull
  public static ActivityRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the Object-typed overload, using the process-wide default component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the result type, and the layout ID passed here is the only place
    // this overload chooses which layout is inflated.
    return ViewDataBinding.<ActivityRegisterFormBinding>inflateInternal(inflater, R.layout.activity_register_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached; the caller must add getRoot() to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot mean the new layout is not attached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityRegisterFormBinding>inflateInternal(inflater, R.layout.activity_register_form, null, false, component);
  }

  @NonNull
  public static ActivityRegisterFormBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated register-form layout; the default component
    // is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is called with the register-form layout ID, and its result is cast to this
    // type.
    return (ActivityRegisterFormBinding)bind(component, view, R.layout.activity_register_form);
  }
}
