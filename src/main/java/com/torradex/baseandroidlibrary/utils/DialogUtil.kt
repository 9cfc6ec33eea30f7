/*
 * Shows dialogs in two ways: showAlertDialog configures an AlertDialog through a builder lambda,
 * in which the positiveButton and negativeButton extensions add buttons whose handlers get the
 * clicked button's int. showDialogLayout sizes a view-based container and makes a separate dialog
 * view visible.
 */
package com.torradex.baseandroidlibrary.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog

class DialogUtil{
    companion object {
        fun showAlertDialog(context : Context, dialogBuilder : AlertDialog.Builder.() -> Unit): AlertDialog{
            val builder = AlertDialog.Builder(context)
            // Runs the caller's configuration on the builder before create(), so titles and
            // buttons set there become part of the dialog.
            dialogBuilder(builder)
            val dialog : AlertDialog = builder.create()
            // A failing show() is only logged, and the created dialog is still returned.
            try{
                dialog.show()
            }catch(e : Exception){
                Log.e("exception", e.message ?: "")
            }
            return dialog
        }
        fun AlertDialog.Builder.positiveButton(text : String = "Aceptar", handleClick : (dialogInterface : Int) -> Unit = {}){
            this.setPositiveButton(text) { _, i ->
                handleClick(i)
            }
        }

        fun AlertDialog.Builder.negativeButton(text : String = "Cancelar", handleClick : (dialogInterface : Int) -> Unit = {}){
            this.setNegativeButton(text) { _,i ->
                handleClick(i)
            }
        }

        fun showDialogLayout(dialogContainer: View, dialog : View, context : Activity){
            val display = context.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val width = size.x
            // Width is 80% of the screen, so a 1080-pixel display gives 1080 - 216 = 864 pixels;
            // height wraps the content.
            val params = RelativeLayout.LayoutParams(width - (width*0.2).toInt(), RelativeLayout.LayoutParams.WRAP_CONTENT)
            // -1 equals RelativeLayout.TRUE, which turns centering on; the rule only applies when
            // the container's parent is a RelativeLayout.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)

            dialogContainer.layoutParams = params
            dialog.visibility = View.VISIBLE
        }
    }
}
