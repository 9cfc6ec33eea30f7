/*
 * Gives typed access to the views of the nfc_not_detected_dialog_layout resource, including the
 * CardView held as dialogButton. A binding comes either from an inflate overload, which delegates
 * to bind, or from calling bind on a root inflated elsewhere. bind succeeds only when the root is
 * a LinearLayout and all three children are found; otherwise it throws and no instance is made.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserrat;

public final class NfcNotDetectedDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrivedLayout;

  @NonNull
  public final TextViewMontserrat arrivedTv;

  @NonNull
  public final CardView dialogButton;

  private NfcNotDetectedDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrivedLayout, @NonNull TextViewMontserrat arrivedTv,
      @NonNull CardView dialogButton) {
    this.rootView = rootView;
    this.arrivedLayout = arrivedLayout;
    this.arrivedTv = arrivedTv;
    this.dialogButton = dialogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcNotDetectedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and no parent is used to
    // resolve its layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcNotDetectedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfc_not_detected_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcNotDetectedDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      // The field is named dialogButton but the lookup uses the id dialog_button; if that id is
      // absent from the layout this returns null and bind throws.
      CardView dialogButton = ViewBindings.findChildViewById(rootView, R.id.dialog_button);
      if (dialogButton == null) {
        id = R.id.dialog_button;
        break missingId;
      }

      return new NfcNotDetectedDialogLayoutBinding((LinearLayout) rootView, arrivedLayout, arrivedTv,
          dialogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
