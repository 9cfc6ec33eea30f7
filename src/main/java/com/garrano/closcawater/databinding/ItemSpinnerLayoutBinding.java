/*
 * Holds the single view of item_spinner_layout, whose root is itself the text view, so title and
 * getRoot return the same object. bind does no child lookups; it only checks for null and casts
 * the root.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratMedium;

public final class ItemSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final TextViewMontserratMedium rootView;

  @NonNull
  public final TextViewMontserratMedium title;

  private ItemSpinnerLayoutBinding(@NonNull TextViewMontserratMedium rootView,
      @NonNull TextViewMontserratMedium title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextViewMontserratMedium getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false so the text view itself is returned. Attaching is done by hand and
    // needs a parent when the flag is true.
    View root = inflater.inflate(R.layout.item_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerLayoutBinding bind(@NonNull View rootView) {
    // The explicit check matters because casting a null reference succeeds in Java and would leave
    // a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with ClassCastException.
    TextViewMontserratMedium title = (TextViewMontserratMedium) rootView;

    return new ItemSpinnerLayoutBinding((TextViewMontserratMedium) rootView, title);
  }
}
