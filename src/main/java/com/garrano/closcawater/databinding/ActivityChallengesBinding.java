/*
 * Gives typed access to the views of the activity_challenges layout through a ViewDataBinding
 * subclass. The static inflate methods build the view tree from R.layout.activity_challenges, and
 * bind attaches to a tree already inflated; all of them route through ViewDataBinding, and a
 * concrete subclass supplies the views. The constructor is protected and takes views already
 * found, so callers get an instance only through these factories. Every field is final and set
 * once, so each keeps pointing at the same view for the binding's lifetime.
 */
package com.garrano.closcawater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrano.closcawater.R;
import com.garrano.closcawater.component.EditTextMontserratItalic;
import com.garrano.closcawater.component.TextViewMontserratBold;

/**
 * Abstract because executeBindings and the other binding hooks of ViewDataBinding are left to a
 * subclass, which also finds the views and passes them to the constructor.
 */
public abstract class ActivityChallengesBinding extends ViewDataBinding {
    /**
     * The three tab groups (all, completed, finished) each have a LinearLayout tab, a bold label
     * and an underline View here, plus their own RecyclerView further down.
     */
    @NonNull
    public final LinearLayout allChallengesTab;
    @NonNull
    public final TextViewMontserratBold allChallengesTv;
    @NonNull
    public final View allChallengesUnderline;
    @NonNull
    public final RecyclerView challengesRecycler;
    @NonNull
    public final TextViewMontserratBold challengesTitle;
    @NonNull
    public final ImageView clear;
    @NonNull
    public final RecyclerView completedChallengesRecycler;
    @NonNull
    public final LinearLayout completedChallengesTab;
    @NonNull
    public final TextViewMontserratBold completedChallengesTv;
    @NonNull
    public final View completedChallengesUnderline;
    @NonNull
    public final RecyclerView finishedChallengesRecycler;
    @NonNull
    public final LinearLayout finishedChallengesTab;
    @NonNull
    public final TextViewMontserratBold finishedChallengesTv;
    @NonNull
    public final View finishedChallengesUnderline;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final EditTextMontserratItalic searchEdittext;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Only stores the references, and passes _localFieldCount to ViewDataBinding as the number of
     * observable fields it tracks. Several parameters share a type: three LinearLayouts, four bold
     * text views, three plain Views and three RecyclerViews. A caller that swaps two of the same
     * type still compiles, and the fields then point at the wrong views.
     */
    protected ActivityChallengesBinding(Object _bindingComponent, View _root, int _localFieldCount,
         LinearLayout allChallengesTab, TextViewMontserratBold allChallengesTv,
         View allChallengesUnderline, RecyclerView challengesRecycler,
         TextViewMontserratBold challengesTitle, ImageView clear,
         RecyclerView completedChallengesRecycler, LinearLayout completedChallengesTab,
         TextViewMontserratBold completedChallengesTv, View completedChallengesUnderline,
         RecyclerView finishedChallengesRecycler, LinearLayout finishedChallengesTab,
         TextViewMontserratBold finishedChallengesTv, View finishedChallengesUnderline,
         ImageView searchButton, EditTextMontserratItalic searchEdittext,
         SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allChallengesTab = allChallengesTab;
        this.allChallengesTv = allChallengesTv;
        this.allChallengesUnderline = allChallengesUnderline;
        this.challengesRecycler = challengesRecycler;
        this.challengesTitle = challengesTitle;
        this.clear = clear;
        this.completedChallengesRecycler = completedChallengesRecycler;
        this.completedChallengesTab = completedChallengesTab;
        this.completedChallengesTv = completedChallengesTv;
        this.completedChallengesUnderline = completedChallengesUnderline;
        this.finishedChallengesRecycler = finishedChallengesRecycler;
        this.finishedChallengesTab = finishedChallengesTab;
        this.finishedChallengesTv = finishedChallengesTv;
        this.finishedChallengesUnderline = finishedChallengesUnderline;
        this.searchButton = searchButton;
        this.searchEdittext = searchEdittext;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static ActivityChallengesBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChallengesBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root, so root must be non-null;
        // with false, root only supplies layout params. inflateInternal's type parameter types the
        // result as this class.
        return ViewDataBinding.<ActivityChallengesBinding>inflateInternal(inflater, R.layout.activity_challenges, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the layout's root element gets no layout params from a parent and
        // is not attached anywhere.
        return ViewDataBinding.<ActivityChallengesBinding>inflateInternal(inflater, R.layout.activity_challenges, null, false, component);
    }

    public static ActivityChallengesBinding bind(@NonNull View view) {
        // Binds a view tree that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChallengesBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for R.layout.activity_challenges and returns
        // it as a plain ViewDataBinding, hence the cast.
        return (ActivityChallengesBinding)bind(component, view, R.layout.activity_challenges);
    }
}
