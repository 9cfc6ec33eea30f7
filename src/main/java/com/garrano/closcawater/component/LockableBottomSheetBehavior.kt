/*
 * A single flag, locked, gates all six touch and nested-scroll callbacks overridden here. While
 * the flag is set, the intercept, touch, start-scroll and pre-fling callbacks return false, and
 * the pre-scroll and stop-scroll callbacks do nothing. Otherwise each callback defers to the
 * superclass. setLocked can be called at any time; a gesture already under way then simply stops
 * reaching the superclass.
 */
package com.garrano.closcawater.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behavior that ignores touches, drags and nested scrolls while locked, so only code
 * can change the sheet's state then. Set it from a layout with app:layout_behavior.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    /**
     * Starts unlocked, so the sheet acts as a plain BottomSheetBehavior until setLocked(true) is
     * called.
     */
    private var locked = false

    constructor() : super()

    /**
     * Layout inflation of app:layout_behavior creates the behavior through this (Context,
     * AttributeSet) constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Returning false leaves the touch to the sheet's children instead of the drag handling.
        return if (locked) false else super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (locked) false else super.onTouchEvent(parent, child, event)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean {
        // Declining the scroll at its start keeps a locked sheet from following nested scrolling
        // content.
        return if (locked) false else super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // Leaves consumed untouched, so the scrolling child keeps all of dx and dy.
        if (!locked) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (!locked) super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float
    ): Boolean {
        // Returning false leaves the fling to the scrolling content.
        return if (locked) false else super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }
}
