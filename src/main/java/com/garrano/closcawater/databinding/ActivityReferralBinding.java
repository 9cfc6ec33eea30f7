/*
 * Declares the eight view fields of the referral layout for the data binding library, along with
 * the static entry points that create a binding for R.layout.activity_referral. The inflate
 * overloads go through ViewDataBinding.inflateInternal, and the bind overloads go through
 * ViewDataBinding's bind. When none is given, they fill in DataBindingUtil's default component. A
 * subclass supplies the found views through the protected constructor.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.ButtonMontserratBold;
import com.garrano.closcawater.component.EditTextMontserratRegular;
import com.garrano.closcawater.component.TextViewMontserratRegular;

public abstract class ActivityReferralBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextViewMontserratRegular referalLabel;

  @NonNull
  public final ButtonMontserratBold referral;

  @NonNull
  public final EditTextMontserratRegular referralCode;

  @NonNull
  public final AppCompatCheckBox termsCheckbox;

  @NonNull
  public final TextViewMontserratRegular termsTv;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Arguments arrive in alphabetical field order, so a subclass must match each view to the right
   * parameter by position. Three are LinearLayout and two are TextViewMontserratRegular, so a swap
   * between them would still compile.
   */
  protected ActivityReferralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsLayout, LinearLayout container, TextViewMontserratRegular referalLabel,
      ButtonMontserratBold referral, EditTextMontserratRegular referralCode,
      AppCompatCheckBox termsCheckbox, TextViewMontserratRegular termsTv, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.container = container;
    this.referalLabel = referalLabel;
    this.referral = referral;
    this.referralCode = referralCode;
    this.termsCheckbox = termsCheckbox;
    this.termsTv = termsTv;
    this.toolbar = toolbar;
  }

  /**
   * root gives layout params to the inflated view, and becomes its parent only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferralBinding>inflateInternal(inflater, R.layout.activity_referral, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReferralBinding>inflateInternal(inflater, R.layout.activity_referral, null, false, component);
  }

  public static ActivityReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to create for view, and the result is cast to
   * this type.
   */
  @Deprecated
  public static ActivityReferralBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReferralBinding)bind(component, view, R.layout.activity_referral);
  }
}
