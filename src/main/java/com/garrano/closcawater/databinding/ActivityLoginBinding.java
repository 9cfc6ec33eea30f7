/*
 * Binds the login layout's views to typed fields: inflate builds the tree from
 * R.layout.activity_login and passes its root to bind. bind looks up nine required children (two
 * input fields, their two containers, four card buttons and the lost-password text) and gives them
 * to the private constructor. The binding either holds every one of them or is never built, and
 * its fields are final.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratMedium;
import com.garrano.closcawater.component.TextViewMontserratMediumItalic;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final CardView facebookLogin;

  @NonNull
  public final CardView googleLogin;

  @NonNull
  public final CardView login;

  @NonNull
  public final TextViewMontserratMediumItalic lostPassword;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final CardView register;

  @NonNull
  public final EditTextMontserratMedium userEmail;

  @NonNull
  public final EditTextMontserratMedium userPassword;

  /**
   * Private, so the only way in is bind, which calls this only after every view was found
   * non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emailContainer, @NonNull CardView facebookLogin,
      @NonNull CardView googleLogin, @NonNull CardView login,
      @NonNull TextViewMontserratMediumItalic lostPassword,
      @NonNull LinearLayout passwordContainer, @NonNull CardView register,
      @NonNull EditTextMontserratMedium userEmail,
      @NonNull EditTextMontserratMedium userPassword) {
    this.rootView = rootView;
    this.emailContainer = emailContainer;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.login = login;
    this.lostPassword = lostPassword;
    this.passwordContainer = passwordContainer;
    this.register = register;
    this.userEmail = userEmail;
    this.userPassword = userPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root LayoutParams
    // from parent; the addView below then does the attaching, so parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in alphabetical ID order, so when several views are missing the earliest name
    // wins: with google_login and user_password both absent, id holds R.id.google_login at the
    // break and that is the name thrown.
    missingId: {
      id = R.id.email_container;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.facebook_login;
      CardView facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      CardView googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.login;
      CardView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.lost_password;
      TextViewMontserratMediumItalic lostPassword = ViewBindings.findChildViewById(rootView, id);
      if (lostPassword == null) {
        break missingId;
      }

      id = R.id.password_container;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.register;
      CardView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.user_email;
      EditTextMontserratMedium userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditTextMontserratMedium userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      // This cast means bind only accepts a RelativeLayout root; any other root type throws
      // ClassCastException even after all nine lookups succeed.
      return new ActivityLoginBinding((RelativeLayout) rootView, emailContainer, facebookLogin,
          googleLogin, login, lostPassword, passwordContainer, register, userEmail, userPassword);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
