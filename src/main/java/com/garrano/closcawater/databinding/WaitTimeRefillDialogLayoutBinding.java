/*
 * Binds the wait-time refill dialog layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which requires four children found by ID before it constructs the holder.
 * Otherwise bind throws a NullPointerException naming the first missing ID. getRoot returns the
 * LinearLayout root.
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
import com.garrano.closcawater.component.TextViewMontserratBold;

public final class WaitTimeRefillDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrivedLayout;

  @NonNull
  public final CardView dialogButton;

  @NonNull
  public final TextViewMontserratBold titleTv;

  @NonNull
  public final TextViewMontserratBold waitingToRefillTv;

  private WaitTimeRefillDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrivedLayout, @NonNull CardView dialogButton,
      @NonNull TextViewMontserratBold titleTv, @NonNull TextViewMontserratBold waitingToRefillTv) {
    this.rootView = rootView;
    this.arrivedLayout = arrivedLayout;
    this.dialogButton = dialogButton;
    this.titleTv = titleTv;
    this.waitingToRefillTv = waitingToRefillTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitTimeRefillDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root itself, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitTimeRefillDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so root stays the layout's root rather
    // than parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wait_time_refill_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitTimeRefillDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = 2131361872;
      // The view found under this ID must be a LinearLayout; any other class fails at this
      // assignment with a ClassCastException.
      LinearLayout arrivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivedLayout == null) {
        break missingId;
      }

      id = androidx.core.R.id.dialog_button;
      CardView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextViewMontserratBold titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.waitingToRefillTv;
      TextViewMontserratBold waitingToRefillTv = ViewBindings.findChildViewById(rootView, id);
      if (waitingToRefillTv == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout.
      return new WaitTimeRefillDialogLayoutBinding((LinearLayout) rootView, arrivedLayout,
          dialogButton, titleTv, waitingToRefillTv);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
