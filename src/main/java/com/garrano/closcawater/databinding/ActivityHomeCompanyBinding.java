/*
 * Binds the views of the activity_home_company layout to typed fields so callers can use them
 * without looking them up by ID. Both inflate overloads end in bind. bind looks up each required
 * child by ID in a fixed order, then either builds a binding that holds all of them or throws,
 * naming the first ID it could not find. The layout root must itself be a DrawerLayout, and that
 * same object serves as both the private root and the drawer field.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityHomeCompanyBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CircleImageView avatarImg;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView companyImage;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final RecyclerView fountainsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextViewMontserratBold titleCompany;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityHomeCompanyBinding(@NonNull DrawerLayout rootView,
      @NonNull CircleImageView avatarImg, @NonNull ImageView backgroundImage,
      @NonNull ImageView companyImage, @NonNull DrawerLayout drawer,
      @NonNull RecyclerView fountainsList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextViewMontserratBold titleCompany) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.backgroundImage = backgroundImage;
    this.companyImage = companyImage;
    this.drawer = drawer;
    this.fountainsList = fountainsList;
    this.swipeRefresh = swipeRefresh;
    this.titleCompany = titleCompany;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params, so the caller
    // must add it to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the call returns the layout root rather than the
    // parent. The parent still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_home_company, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCompanyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.avatar_img;
      CircleImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.company_image;
      ImageView companyImage = ViewBindings.findChildViewById(rootView, id);
      if (companyImage == null) {
        break missingId;
      }

      // Taken from the root instead of looked up; the cast throws ClassCastException if the layout
      // root is not a DrawerLayout.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.fountains_list;
      RecyclerView fountainsList = ViewBindings.findChildViewById(rootView, id);
      if (fountainsList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_company;
      TextViewMontserratBold titleCompany = ViewBindings.findChildViewById(rootView, id);
      if (titleCompany == null) {
        break missingId;
      }

      return new ActivityHomeCompanyBinding((DrawerLayout) rootView, avatarImg, backgroundImage,
          companyImage, drawer, fountainsList, swipeRefresh, titleCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if avatar_img and background_image exist but company_image does not, the
    // message names company_image and the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
