/*
 * Base activity that gives every screen the same broadcast-driven dialogs. onCreate builds a
 * refill dialog and a local receiver that opens the rate-app dialog on "RATE_APP". onResume
 * registers a receiver for "notificationBroadcast" and the local one; onPause unregisters both, so
 * the dialogs appear only while the activity is in the foreground. Subclasses must call super in
 * these lifecycle methods and may override showRefillNotification.
 */
package com.garrano.closcawater.view.home

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.util.AppRater
import com.garrano.closcawater.view.ChallengeCompletedDialog
import com.garrano.closcawater.view.FountainRefillDialog

open class ParentActivity : AppCompatActivity() {
    var dialogRefill: FountainRefillDialog? = null
    private var broadCastReceiver: BroadcastReceiver? = null

    var errScanner: Int = 0


    private var fountainService : IFountainService = FountainService.instance

    /**
     * Ignores intents with no extras. Those that have extras are passed to showNotification.
     */
    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras != null){
                showNotification(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogRefill = FountainRefillDialog.newInstance(null)
        // Created in onCreate because onResume casts it to a non-null receiver. Registering before
        // this runs would throw.
        broadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(contxt: Context, intent: Intent?) {
                when (intent?.action) {
                    "RATE_APP" -> {
                        AppRater.showRateDialog(this@ParentActivity,supportFragmentManager)
                    }
                }
            }
        }
    }

    private fun showNotification(intent: Intent) {
        // Only the "CHALLENGE_DONE" type is handled. A missing challengeId becomes an empty
        // string, and tapping outside closes the dialog.
        if( intent.getStringExtra("type") ==  "CHALLENGE_DONE"){
            val challengeId = intent.getStringExtra("challengeId") ?: ""
            val dialog = ChallengeCompletedDialog.newInstance(challengeId)
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, "dialog")
        }
    }

    fun requestLocationPermissions() {
        // Asks only if coarse location is not yet granted, using request code 1. The result
        // arrives through the activity's permission-result callback.
        if(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),1)
    }

    override fun onResume() {
        super.onResume()
        // On API 33 and later, the receiver is registered as not exported, so only broadcasts from
        // this app reach it.
        if (  Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notificationReceiver, IntentFilter("notificationBroadcast"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(notificationReceiver, IntentFilter("notificationBroadcast"))
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                broadCastReceiver as BroadcastReceiver,
                IntentFilter("RATE_APP")
            )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registrations in onResume, so these receivers are live only between
        // resume and pause. Unregistering a receiver that is not registered throws.
        unregisterReceiver(notificationReceiver)

        if (broadCastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                broadCastReceiver as BroadcastReceiver)
        }

    }

    /**
     * Empty default hook. Subclasses override it to react to a refilled fountain.
     */
    open fun showRefillNotification(fountain: Fountain) {

    }

}
