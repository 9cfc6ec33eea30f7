/*
 * Typed view holder for the lateral_drawer layout, whose root is a DrawerMenu. The root contains a
 * profile area with avatar, username, points and corporate labels, an add-fountain button, an
 * option menu and a RecyclerView. The layout is inflated and optionally attached, then bind
 * resolves nine children by id and reuses the root as lateralMenuId. The result is a holder with
 * ten exposed view fields. A missing child stops binding with a NullPointerException that names
 * its id.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.DrawerMenu;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBook;
import com.garrano.closcawater.component.TextViewMontserratMedium;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LateralDrawerBinding implements ViewBinding {
  /**
   * The root is the same DrawerMenu object that bind stores in lateralMenuId.
   */
  @NonNull
  private final DrawerMenu rootView;

  @NonNull
  public final CardView addFountainDrawerBtn;

  @NonNull
  public final CircleImageView avatarImgDrawer;

  @NonNull
  public final TextViewMontserratBook closcapointsTv;

  @NonNull
  public final TextViewMontserratMedium corporateTv;

  @NonNull
  public final RecyclerView drawerRecyclerview;

  /**
   * lateralMenuId is the root itself, not a child, so bind fills it by a cast instead of a lookup.
   */
  @NonNull
  public final DrawerMenu lateralMenuId;

  @NonNull
  public final ImageView optionMenu;

  @NonNull
  public final LinearLayout optionMenuLayout;

  @NonNull
  public final LinearLayout profileLinear;

  @NonNull
  public final TextViewMontserratBold usernameTv;

  /**
   * The constructor is private, so holders come only from bind after every lookup has passed its
   * null check.
   */
  private LateralDrawerBinding(@NonNull DrawerMenu rootView,
      @NonNull CardView addFountainDrawerBtn, @NonNull CircleImageView avatarImgDrawer,
      @NonNull TextViewMontserratBook closcapointsTv, @NonNull TextViewMontserratMedium corporateTv,
      @NonNull RecyclerView drawerRecyclerview, @NonNull DrawerMenu lateralMenuId,
      @NonNull ImageView optionMenu, @NonNull LinearLayout optionMenuLayout,
      @NonNull LinearLayout profileLinear, @NonNull TextViewMontserratBold usernameTv) {
    this.rootView = rootView;
    this.addFountainDrawerBtn = addFountainDrawerBtn;
    this.avatarImgDrawer = avatarImgDrawer;
    this.closcapointsTv = closcapointsTv;
    this.corporateTv = corporateTv;
    this.drawerRecyclerview = drawerRecyclerview;
    this.lateralMenuId = lateralMenuId;
    this.optionMenu = optionMenu;
    this.optionMenuLayout = optionMenuLayout;
    this.profileLinear = profileLinear;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public DrawerMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static LateralDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the drawer detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LateralDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the DrawerMenu root is returned rather than the parent. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.lateral_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LateralDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it naming the child that was not found.
    // The lookups stop at the first miss in this order: button, avatar, points, corporate, list,
    // menu icon, menu layout, profile, username.
    missingId: {
      id = R.id.add_fountain_drawer_btn;
      CardView addFountainDrawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFountainDrawerBtn == null) {
        break missingId;
      }

      id = R.id.avatar_img_drawer;
      CircleImageView avatarImgDrawer = ViewBindings.findChildViewById(rootView, id);
      if (avatarImgDrawer == null) {
        break missingId;
      }

      id = R.id.closcapoints_tv;
      TextViewMontserratBook closcapointsTv = ViewBindings.findChildViewById(rootView, id);
      if (closcapointsTv == null) {
        break missingId;
      }

      id = R.id.corporate_tv;
      TextViewMontserratMedium corporateTv = ViewBindings.findChildViewById(rootView, id);
      if (corporateTv == null) {
        break missingId;
      }

      id = R.id.drawer_recyclerview;
      // drawerRecyclerview is only located here; its adapter and layout manager are not set by
      // this holder.
      RecyclerView drawerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecyclerview == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is cast directly. id is not updated
      // here, and a root that is not a DrawerMenu throws ClassCastException instead of reaching
      // the error path.
      DrawerMenu lateralMenuId = (DrawerMenu) rootView;

      id = R.id.option_menu;
      ImageView optionMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionMenu == null) {
        break missingId;
      }

      id = R.id.option_menu_layout;
      LinearLayout optionMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionMenuLayout == null) {
        break missingId;
      }

      id = R.id.profile_linear;
      LinearLayout profileLinear = ViewBindings.findChildViewById(rootView, id);
      if (profileLinear == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextViewMontserratBold usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, giving the same object already held in
      // lateralMenuId.
      return new LateralDrawerBinding((DrawerMenu) rootView, addFountainDrawerBtn, avatarImgDrawer,
          closcapointsTv, corporateTv, drawerRecyclerview, lateralMenuId, optionMenu,
          optionMenuLayout, profileLinear, usernameTv);
    }
    // Example: if username_tv is absent, id still holds R.id.username_tv, and getResourceName
    // gives its package:id/username_tv name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
