/*
 * Declares the typed view fields of the fountain route screen as a data-binding base class whose
 * concrete subclass fills them from a mapped view array. The static inflate and bind overloads all
 * funnel into two library entry points, ViewDataBinding.inflateInternal for new layouts and the
 * protected ViewDataBinding bind for existing views, passing the activity_fountain_route layout id
 * and a DataBindingComponent. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and every result is cast to this type.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.TextViewMontserratBold;
import com.garrano.closcawater.component.TextViewMontserratBoldItalic;
import com.garrano.closcawater.component.TextViewMontserratMedium;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityFountainRouteBinding extends ViewDataBinding {
    public final LinearLayout buttonsLayout;
    public final TextViewMontserratBold cancelBtn;
    public final TextViewMontserratBoldItalic cardTitleTv;
    public final CardView confirmRefillBtn;
    public final LinearLayout distanceLayout;
    public final FloatingActionButton locationButton;
    public final CardView moreInfoBtn;
    public final TextViewMontserratBold moreInfoTv;
    public final TextViewMontserratMedium timeRemaining;

    /**
     * Protected so only subclasses build it; obj, view and i go straight to ViewDataBinding, and
     * the remaining arguments become the public fields in the same order.
     */
    protected ActivityFountainRouteBinding(Object obj, View view, int i, LinearLayout linearLayout, TextViewMontserratBold textViewMontserratBold, TextViewMontserratBoldItalic textViewMontserratBoldItalic, CardView cardView, LinearLayout linearLayout2, FloatingActionButton floatingActionButton, CardView cardView2, TextViewMontserratBold textViewMontserratBold2, TextViewMontserratMedium textViewMontserratMedium) {
        super(obj, view, i);
        this.buttonsLayout = linearLayout;
        this.cancelBtn = textViewMontserratBold;
        this.cardTitleTv = textViewMontserratBoldItalic;
        this.confirmRefillBtn = cardView;
        this.distanceLayout = linearLayout2;
        this.locationButton = floatingActionButton;
        this.moreInfoBtn = cardView2;
        this.moreInfoTv = textViewMontserratBold2;
        this.timeRemaining = textViewMontserratMedium;
    }

    /**
     * Delegates to the four-argument overload with the default component, so callers that pass
     * none get whatever DataBindingUtil.setDefaultComponent registered, or null if nothing was.
     */
    public static ActivityFountainRouteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFountainRouteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityFountainRouteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_fountain_route, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attachment; the caller places the returned root view itself.
     */
    public static ActivityFountainRouteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFountainRouteBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityFountainRouteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_fountain_route, null, false, obj);
    }

    /**
     * Wraps a view already inflated from activity_fountain_route rather than inflating a new one,
     * again using the default component.
     */
    public static ActivityFountainRouteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFountainRouteBinding bind(View view, Object obj) {
        return (ActivityFountainRouteBinding) bind(obj, view, R.layout.activity_fountain_route);
    }
}
