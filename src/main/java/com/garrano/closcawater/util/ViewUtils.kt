package com.garrano.closcawater.util

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garrano.closcawater.R
import com.garrano.closcawater.view.BaseFragment
import com.kaopiz.kprogresshud.KProgressHUD

object ViewUtils {

    private var navigationLastClickTime: Long = 0
    /**
     * Holds only the most recent HUD. hideLoader dismisses only that one.
     */
    private var currentDialog: KProgressHUD? = null

    private var locationHelper : LocationHelper = LocationHelper()

    /**
     * Handles the transitions between 2 views
     */
    fun showEmptyView(isEmpty: Boolean, viewList: View, emptyView: View) {
        if (isEmpty) {
            viewList.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            viewList.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
    }

    /**
     * Shows a loading animation
     */
    fun showLoader(context: Context, title: String, message: String) {
        currentDialog = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel(title)
            .setDetailsLabel(message)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
    }

    /**
     * Hides the loading animation
     */
    fun hideLoader() {
        if (currentDialog != null) {
            currentDialog!!.dismiss()
        }

        currentDialog = null
    }

    /**
     * Checks if the user can click again on the navigation bar
     */
    fun canClickNavigationAgain(): Boolean {
        // 150 ms debounce. A rejected click does not reset the timer. With clicks at 0, 100 and
        // 160 ms, the one at 100 is refused and the one at 160 passes. The first call passes
        // because elapsed time since boot far exceeds 150.
        if (SystemClock.elapsedRealtime() - navigationLastClickTime < 150) {
            return false
        }
        navigationLastClickTime = SystemClock.elapsedRealtime()
        return true
    }



    /**
     * Replaces the current visible fragment with a new one. This allows to maintain a back stack
     */
    fun replaceFragmentWithStack(fManager: FragmentManager, newFragment: Fragment, animation: Boolean) {
        val transaction = fManager.beginTransaction()

        if (animation) {
            // The last two animations play when this transaction is popped from the back stack.
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
        // The tag is Class.toString(), so it includes the "class " prefix. removeFragment must be
        // passed this same string.
        transaction.replace(R.id.container, newFragment, newFragment.javaClass.toString())
        transaction.addToBackStack(null)
        transaction.commit()
        // commit() is asynchronous, so dispose runs before the new fragment is actually attached.
        locationHelper.dispose()
    }

    /**
     * Replaces the current visible fragment with a new one. Does not add anything to the back stack
     */
    fun replaceFragment(fManager: FragmentManager, newFragment: Fragment, animation: Boolean) {
        val transaction = fManager.beginTransaction()

        if (animation) {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
        transaction.replace(R.id.container, newFragment, newFragment.javaClass.toString())
        transaction.commit()
        locationHelper.dispose()
    }

    /**
     * Forwards the back event to every BaseFragment held by the given fragment manager
     */
    fun tellFragments(fManager: FragmentManager) {
        for (fm in fManager.fragments) {
            // Every BaseFragment in the manager is notified, not just the visible one.
            if (fm != null && fm is BaseFragment) {
                fm.onBackPressed()
            }
        }
    }

    /**
     * It starts a new activity without any animation
     * @param context context
     * @param clazz Class of new activity
     */
    fun <T> startNewActivity(context: Context, clazz: Class<T>) {
        // Does nothing unless context is an AppCompatActivity.
        if (context is AppCompatActivity) {
            context.startActivity(Intent(context, clazz))
            // Must follow startActivity to cancel that launch's transition animation.
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * Shows an alert dialog with a title and a message
     */
    fun showAlertDialog(context: Context, title: String, message: String, icon: Int) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(context)
        dialog.setTitle(title)
        dialog.setMessage(message)
        // Back and outside taps cannot close it. Only the accept button can.
        dialog.setCancelable(false)
        dialog.setIcon(ContextCompat.getDrawable(context, icon))
        dialog.setPositiveButton(
            R.string.accept
        ) { dialog1, _ -> dialog1.dismiss() }
        dialog.show()
    }

    /**
     * Shows an alert dialog with a title and a message, and it performs an action on the acceptance
     * button
     */
    fun showAlertDialog(context: Context, title: String, message: String, icon: Int, onClickListener: DialogInterface.OnClickListener) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(context)
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setCancelable(false)
        dialog.setIcon(ContextCompat.getDrawable(context, icon));
        // After onClickListener runs, the dialog closes itself.
        dialog.setPositiveButton(
            R.string.accept,
            onClickListener
        )
        dialog.show()
    }

    /**
     * Removes current fragment from back stack
     */
    fun fragmentPop(fragmentManager: FragmentManager) {
        // Runs synchronously. If the back stack is empty it returns false, and that result is
        // ignored here.
        fragmentManager.popBackStackImmediate()
    }

    /**
     * Removes a fragment from a fragment tag
     */
    fun removeFragment(fragmentManager: FragmentManager, tag: String) {
        val fragment = fragmentManager.findFragmentByTag(tag)
        // If no fragment has this tag, nothing happens.
        if (fragment != null)
            fragmentManager
                .beginTransaction()
                .remove(fragment)
                .commit()
    }
}
