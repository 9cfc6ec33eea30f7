/*
 * Serves as the splash screen that decides where the app starts. It shows a background image and
 * saves any Firebase Dynamic Links "deeplink" extra to Prefs. After a one-second delay it routes
 * the user. With a stored token, it opens the home map when location permission and GPS are both
 * available, and the geolocation permission screen otherwise. Without a token, it opens login when
 * the incoming data carries a "corporate" query parameter, and the wizard otherwise. The delayed
 * routing is posted on a handler that onDestroy clears.
 */
package com.garrano.closcawater.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.Glide
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.LocationHelper
import com.garrano.closcawater.util.ViewUtils
import com.garrano.closcawater.view.auth.LoginActivity
import com.garrano.closcawater.view.home.HomeMapActivity
import com.garrano.closcawater.view.permission.GeolocationPermissionActivity
import com.garrano.closcawater.view.wizard.WizardActivity
import com.pixplicity.easyprefs.library.Prefs

class SplashScreen : AppCompatActivity() {

    /**
     * Delay in milliseconds before routing, so the splash image stays up for one second.
     */
    private val SPLASH_DISPLAY_LENGTH: Int = 1000
    private var locationHelper: LocationHelper = LocationHelper()
    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity.
     */
    private val splashHandler: Handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)

        // The deeplink is stored only when the dynamic-link extra key is present; other launches
        // leave "dynamicLink" untouched.
        if (intent.hasExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")) {
            if (intent.extras != null) {
                var extras = intent.extras
                Prefs.putString("dynamicLink", extras?.getString("deeplink"))
            }
        }

        Glide.with(this).load(R.drawable.splash_screen_garrano).into(findViewById<ImageView>(R.id.background))
        verifyToken()
    }

    private fun verifyToken() {
        splashHandler.postDelayed({
            // Records the current notification permission as a user property on every launch,
            // before any routing happens.
            if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
                App.mFirebaseAnalytics?.setUserProperty("PUSH_ACTIVATE", "TRUE")
            } else {
                App.mFirebaseAnalytics?.setUserProperty("PUSH_ACTIVATE", "FALSE")
            }

            var corporate: Uri? = null

            // True only when intent data exists and its text contains "link=", meaning another URI
            // is nested inside it.
            var hasCompany: Boolean = if (intent.data != null) {
                intent.data.toString().contains("link=")
            } else {
                false
            }

            if (hasCompany) {
                // Takes everything after the first "link=". For data reading A?link=B?corporate=x,
                // the text B?corporate=x is parsed, so the corporate value is read from the nested
                // URI.
                var uri = intent.data.toString().substringAfter("link=")

                corporate = Uri.parse(uri)

            } else {

                // Without a nested link, the data URI itself is used, and it may be null.
                corporate = intent.data
            }

            // Only the presence of the "token" key is checked, not its value.
            if (Prefs.contains("token")) {

                FirebaseAnalyticsUtil.logEvent("LOGGED", null)

                if (locationHelper.hasLocationPermissions(this) && locationHelper.hasGPSEnabled(
                        this
                    )
                ) {
                    val intent = Intent(this, HomeMapActivity::class.java)
                    // Forwards the original, unparsed data URI, while the corporate value travels
                    // separately as an extra.
                    intent.data = this.intent.data
                    if (corporate?.getQueryParameter("corporate") != null) {
                        intent.putExtra("corporate", corporate?.getQueryParameter("corporate"))
                    }
                    startActivity(intent)
                    finish()
                } else {
                    Log.e("uid", Prefs.getString("uid", ""))

                    ViewUtils.startNewActivity(this, GeolocationPermissionActivity::class.java)
                    finish()
                }
            } else {
                // A user who is not logged in goes to login only when a corporate value was found;
                // the extra lets the login screen receive it.
                if (corporate?.getQueryParameter("corporate") != null) {
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("corporate", corporate?.getQueryParameter("corporate"))
                    startActivity(intent)
                    finish()
                } else {
                    // Resets the analytics identity to anonymous before the wizard starts.
                    App.mFirebaseAnalytics?.setUserProperty("USER_ID", null)
                    App.mFirebaseAnalytics?.setUserProperty("USER_TYPE", "ANONYMOUS")

                    Prefs.remove("token")

                    ViewUtils.startNewActivity(this, WizardActivity::class.java)
                    finish()
                }
            }
        }, SPLASH_DISPLAY_LENGTH.toLong())


    }

    override fun onDestroy() {
        // Drops the pending routing runnable, so backing out within the delay does not start
        // another activity after this one is destroyed.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
