/*
 * Gives typed, non-null access to the three child views of the nfc_detecting_dialog_layout
 * resource. Both inflate overloads end in bind, which looks up each required child under the given
 * root and only then constructs the instance, so a half-filled binding never exists. The root must
 * be a LinearLayout, because bind casts it without a check.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;
import com.garrano.closcawater.component.TextViewMontserratBold;

public final class NfcDetectingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrivedLayout;

  @NonNull
  public final TextViewMontserrat arrivedTv;

  @NonNull
  public final TextViewMontserratBold titleTv;

  private NfcDetectingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrivedLayout, @NonNull TextViewMontserrat arrivedTv,
      @NonNull TextViewMontserratBold titleTv) {
    this.rootView = rootView;
    this.arrivedLayout = arrivedLayout;
    this.arrivedTv = arrivedTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcDetectingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcDetectingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, not the
    // parent. Attaching is done afterwards, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.nfc_detecting_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcDetectingDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: the first null lookup stores its id and breaks to
    // the throw below. Only the first missing view, in field order, is reported.
    missingId: {
      LinearLayout arrivedLayout = ViewBindings.findChildViewById(rootView, R.id.arrivedLayout);
      if (arrivedLayout == null) {
        id = R.id.arrivedLayout;
        break missingId;
      }

      TextViewMontserrat arrivedTv = ViewBindings.findChildViewById(rootView, R.id.arrivedTv);
      if (arrivedTv == null) {
        id = R.id.arrivedTv;
        break missingId;
      }

      TextViewMontserratBold titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
      if (titleTv == null) {
        id = R.id.titleTv;
        break missingId;
      }

      return new NfcDetectingDialogLayoutBinding((LinearLayout) rootView, arrivedLayout, arrivedTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
