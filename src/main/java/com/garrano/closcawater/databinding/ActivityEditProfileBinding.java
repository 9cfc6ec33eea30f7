/*
 * Exposes the twelve views of activity_edit_profile that have ids as final non-null fields, along
 * with static factories that either inflate the layout or attach to an already inflated view. The
 * inflate overloads without a component pass DataBindingUtil's default to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with this layout id. The bind overloads do
 * the same through the shared bind helper. The subclass supplies the views to the constructor in
 * its parameter order.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBook;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserratRegular;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data binding base for activity_edit_profile. Fields are filled by the implementation from its
 * bindings array; this class only declares them and the factory methods.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  /**
   * Each field's type is the exact view class the layout uses, so the implementation's casts fail
   * at construction if the layout and these types disagree.
   */
  @NonNull
  public final TextViewMontserratMedium changePasswordButton;

  @NonNull
  public final TextViewMontserratBook closcapointsTv;

  @NonNull
  public final CardView deleteButton;

  @NonNull
  public final RelativeLayout editImage;

  @NonNull
  public final EditTextMontserratMedium email;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final CardView saveButton;

  @NonNull
  public final TextViewMontserratMedium titleTv;

  @NonNull
  public final ImageView toolbarLeftButton;

  @NonNull
  public final EditTextMontserratMedium usernameEt;

  @NonNull
  public final TextViewMontserratBold usernameTv;

  @NonNull
  public final TextViewMontserratRegular versionTv;

  /**
   * Fields are assigned in this order from arguments the subclass pulls out of its bindings array
   * by slot.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewMontserratMedium changePasswordButton, TextViewMontserratBook closcapointsTv,
      CardView deleteButton, RelativeLayout editImage, EditTextMontserratMedium email,
      CircleImageView profilePicture, CardView saveButton, TextViewMontserratMedium titleTv,
      ImageView toolbarLeftButton, EditTextMontserratMedium usernameEt,
      TextViewMontserratBold usernameTv, TextViewMontserratRegular versionTv) {
    // _localFieldCount is the number of observed fields, passed straight to ViewDataBinding; the
    // implementation gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each is set exactly once here and keeps pointing at the same view.
    this.changePasswordButton = changePasswordButton;
    this.closcapointsTv = closcapointsTv;
    this.deleteButton = deleteButton;
    this.editImage = editImage;
    this.email = email;
    this.profilePicture = profilePicture;
    this.saveButton = saveButton;
    this.titleTv = titleTv;
    this.toolbarLeftButton = toolbarLeftButton;
    this.usernameEt = usernameEt;
    this.usernameTv = usernameTv;
    this.versionTv = versionTv;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component, which may be null, goes unchanged to inflateInternal together with this
   * layout's id.
   */
  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal's result this class, so no cast is needed
    // here, unlike in bind.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a parent: the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a view with no parent and no layout params from a
    // parent.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view already inflated from activity_edit_profile, using
   * the default component.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind helper returns the general ViewDataBinding type, so a cast to this layout's
    // class is needed.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
