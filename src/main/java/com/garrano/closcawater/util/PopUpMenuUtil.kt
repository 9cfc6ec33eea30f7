/*
 * Shows two kinds of popups anchored to views: a focusable menu with edit and logout rows, and a
 * short feature label. Layouts are inflated through the Facebook SDK's application context. The
 * companion remembers the last feature label, so showing a new one first dismisses the old one.
 */
package com.garrano.closcawater.util

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.garrano.closcawater.R
import com.facebook.FacebookSdk

class PopUpMenuUtil {
    companion object {
        private var currentPopUpFeature: PopupWindow? = null
        private var mOnMenuMenuItemClickedListener: OnMenuItemClickedListener? = null

        /**
         * Each row reports its view id to the optional listener and then closes the popup. A touch
         * outside also dismisses it. The width is 190 dp, converted to pixels by SizeParsers.
         */
        fun showDrawerPopUp(view: View, context: Context, menuRes: Int?, listener: OnMenuItemClickedListener? = null): PopupWindow? {
            val inflater = FacebookSdk.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popUpView = inflater.inflate(R.layout.option_menu_layout, null)
            val layoutEdit = popUpView.findViewById<View>(R.id.edit) as LinearLayout
            val layoutLogOut = popUpView.findViewById<View>(R.id.logout) as LinearLayout
            val popWin = PopupWindow(popUpView, SizeParsers.dpToPx(190, context), ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popWin.setBackgroundDrawable(BitmapDrawable())
            popWin.isOutsideTouchable = true
            popWin.showAsDropDown(view)

            layoutEdit.setOnClickListener {
                listener?.onMenuItemClickedListener(R.id.edit)
                popWin.dismiss()
            }

            layoutLogOut.setOnClickListener {
                listener?.onMenuItemClickedListener(R.id.logout)
                popWin.dismiss()
            }

            return popWin
        }

        fun showPopUpFeature(view: View, featureNameString: String) {
            val inflater = FacebookSdk.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popUpView = inflater.inflate(R.layout.feature_name_layout, null)
            (popUpView.findViewById<View>(R.id.feature_name_tv) as TextView).text = featureNameString
            val popWindow = PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)

            // call measure function to set measuredWidth
            popUpView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            currentPopUpFeature?.dismiss()
            // Measuring first gives the label width used in the offsets. A 200 px label shifts 65
            // px left, and it is lifted twice the anchor height plus 32 px.
            popWindow.showAsDropDown(view, -(popUpView.measuredWidth / 2 - 35), -(view.height * 2) - 32)

            currentPopUpFeature = popWindow

            popUpView.setOnClickListener {
                popWindow.dismiss()
            }

            // Closes the label after 3000 ms unless it is already gone. Handler() binds to the
            // calling thread's looper, so this must run on a looper thread such as the main one.
            Handler().postDelayed(
                    {
                        if (popWindow.isShowing) {
                            popWindow.dismiss()
                        }
                    }, 3000
            )

        }

        interface OnMenuItemClickedListener {
            fun onMenuItemClickedListener(menuItem: Int)
        }
    }
}
