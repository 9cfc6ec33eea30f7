/*
 * Binds the help center screen's root LinearLayout to its contact button, help list and scroll
 * view. bind looks up contact_us_btn, help_list and scrollview in that order, builds the binding
 * only when all three exist, and otherwise throws a NullPointerException naming the first missing
 * id; both inflate overloads end in bind.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrano.closcawater.R;

public final class ActivityHelpCenterBinding implements ViewBinding {
    public final CardView contactUsBtn;
    public final RecyclerView helpList;
    public final NestedScrollView scrollview;

    private ActivityHelpCenterBinding(LinearLayout linearLayout, CardView cardView, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        this.rootView = linearLayout;
        this.contactUsBtn = cardView;
        this.helpList = recyclerView;
        this.scrollview = nestedScrollView;
    }

    /**
     * Filled by casting the bound view, so bind fails with a ClassCastException if the layout root
     * is not a LinearLayout.
     */
    private final LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHelpCenterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the new root, then adds it to
     * viewGroup only when z is true, which needs viewGroup non-null.
     */
    public static ActivityHelpCenterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_help_center, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityHelpCenterBinding bind(View view) {
        int i;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.contact_us_btn);
        if (cardView != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.help_list);
            if (recyclerView != null) {
                // scrollview is the last lookup, so with both help_list and scrollview missing the
                // message names help_list.
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollview);
                if (nestedScrollView != null) {
                    return new ActivityHelpCenterBinding((LinearLayout) view, cardView, recyclerView, nestedScrollView);
                }
                i = R.id.scrollview;
            } else {
                i = R.id.help_list;
            }
        } else {
            i = R.id.contact_us_btn;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
