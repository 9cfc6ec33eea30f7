/*
 * Shows the screen after a refill: it reads the amount, refill id and fountain id from the
 * launching intent, shows the amount earned, and loads the fountain by id. When the fountain
 * arrives, it fetches the current user's rating for that fountain and fills in the brand and
 * fountain images. The rating bar is locked once a rating exists or once the user has rated. Every
 * service callback moves to the UI thread with runOnUiThread before it touches views or the
 * hasRatedFountain flag. Each time the screen is created, after 1.5 seconds the phone vibrates and
 * the app-rating dialog may appear.
 */
package com.garrano.closcawater.view.fountain

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.UserRating
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.userRating.IUserRatingService
import com.garrano.closcawater.service.userRating.UserRatingService
import com.garrano.closcawater.util.AppRater
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.view.home.HomeMapActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.facebook.CallbackManager
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.pixplicity.easyprefs.library.Prefs

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import okhttp3.Headers

class FountainRefilledActivity : ParentActivity() {

    var refillId: String? = null
    var fountain: Fountain? = null
    /**
     * Makes sure only one save request is sent. It is set to true as soon as the user changes the
     * rating, before the save finishes, and set back to false if the save fails.
     */
    private var hasRatedFountain = false
    var userRatingService: IUserRatingService = UserRatingService.getInstance()
    var fountainTypeName: String? = ""
    /**
     * Created in onCreate and handed every activity result in onActivityResult.
     */
    var callbackManager: CallbackManager? = null
    var fountainService: IFountainService? = FountainService.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_fountain_refilled)

        callbackManager = CallbackManager.Factory.create()

        findViewById<FloatingActionButton>(R.id.back_button).setOnClickListener(onClickListener)

        // All three extras must be present. If any is missing, the amount keeps its layout text
        // and no fountain is loaded, so the rating bar and images are never set up.
        if (intent.hasExtra("quantity")
            && intent.hasExtra("refill_id")
            && intent.hasExtra("fountain_id")) {
            // The amount arrives as a Double and is cut down to a whole number, so 2.9 is shown as
            // "2" followed by the dollar string.
            val quantity: Int = intent.getDoubleExtra("quantity", 0.0).toInt()
            refillId = intent.getStringExtra("refill_id")
            findViewById<TextViewMontserratBold>(R.id.amount_earned).text = "$quantity ${getString(R.string.dollar)}"
            // A null id becomes an empty string, and the request is still sent.
            val fountainId = intent.getStringExtra("fountain_id") ?: ""
            getFountain(fountainId)
        }

        // Handler() uses the looper of the thread running onCreate, the main thread, so the block
        // below runs on the UI thread 1500 ms later.
        val handler = Handler()
        handler.postDelayed({
            val v = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                //deprecated in API 26
                v?.vibrate(500)
            }

            // The app-rating dialog appears unless "last_version_checked" in the "apprater"
            // preferences equals exactly the literal below. Any other stored value, or none at
            // all, shows it.
            val SP = this.getSharedPreferences("apprater", Context.MODE_PRIVATE)
            val ratingStored = SP.getString("last_version_checked", "")

            if (ratingStored != "2.1 - 52") {
                AppRater.showRateDialog(this, supportFragmentManager)
            }
        }, 1500)
    }

    /**
     * One listener picks its action by view id. Only the back button is registered with it.
     */
    private val onClickListener = View.OnClickListener { view->
        when(view.id) {
            R.id.back_button -> {
                onBackPressed()
            }
        }
    }

    /**
     * A null fountain is ignored with no message. A failure shows the error text as a long toast.
     */
    private fun getFountain(fountainId: String) {
        fountainService?.getFountainById(fountainId, object : DefaultCallback<Fountain?>() {
            override fun onFailure(error: String, code: Int) {
                runOnUiThread { Toast.makeText(this@FountainRefilledActivity, error, Toast.LENGTH_LONG).show() }
            }

            override fun onSuccess(response: Fountain?) {
                runOnUiThread {
                    if (response != null) {
                        // The fountain must be stored before getUserRating runs, because that
                        // method reads fountain._id.
                        fountain = response
                        getUserRating()
                        setData()
                    }
                }
            }
        })
    }

    private fun getUserRating() {
        // The filter goes as an HTTP header whose JSON value matches on the stored "uid"
        // preference and this fountain's id.
        userRatingService?.get(Headers.of("filter", "{\"userId\":\"${Prefs.getString("uid", "")}\", \"fountainId\": \"${this@FountainRefilledActivity.fountain?._id!!}\"}"), object : DefaultCallback<ArrayList<UserRating>>() {
            override fun onFailure(error: String, code: Int) {
                runOnUiThread { Toast.makeText(this@FountainRefilledActivity, error, Toast.LENGTH_LONG).show() }
            }

            override fun onSuccess(response: ArrayList<UserRating>?) {
                runOnUiThread {
                    // Any non-empty list counts as already rated. Only its first element is shown.
                    hasRatedFountain = !(response == null || response.isEmpty())
                    initRatingBar(response)
                }
            }
        })
    }

    private fun initRatingBar(userRating: ArrayList<UserRating>?) {
        // When hasRatedFountain is true here, the list is non-null and non-empty, so element 0
        // exists.
        if (this.hasRatedFountain) setRating(userRating!![0])
        // The listener is added even when a rating already exists; in that case the flag makes it
        // do nothing. A change to 0 is saved as 1, so dragging the bar to 0f sends a rating of 1f.
        findViewById<SimpleRatingBar>(R.id.ratingbar).setOnRatingBarChangeListener { simpleRatingBar, rating, fromUser ->
            if (!hasRatedFountain) {
                hasRatedFountain = true
                rateFountain(if (rating != 0f) rating else 1f)
            }
        }
    }

    private fun setRating(userRating: UserRating) {
        // Indicator mode makes the bar display-only. Tapping the layout around it then opens a
        // dialog saying the fountain is already rated.
        findViewById<SimpleRatingBar>(R.id.ratingbar).setIndicator(true)
        // The stored rate is cut to a whole number, so 3.5 is shown as 3 stars.
        findViewById<SimpleRatingBar>(R.id.ratingbar).rating = userRating.rate!!.toInt()
        findViewById<RelativeLayout>(R.id.ratingbar_layout).setOnClickListener { view ->
            DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.error), getString(R.string.fountain_already_rated), false, getString(R.string.accept), false, null)
        }
    }

    private fun rateFountain(rating: Float) {
        val userRating = UserRating()
        userRating.fountainId = this.fountain!!._id
        userRating.rate = rating
        userRating.userId = Prefs.getString("uid", "")
        // On failure the flag is cleared so the user can rate again. On success the bar is locked
        // showing the rating the server returned.
        userRatingService?.save(userRating, object : DefaultCallback<UserRating?>() {
            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    hasRatedFountain = false
                    Toast.makeText(this@FountainRefilledActivity, error, Toast.LENGTH_LONG).show()
                }
            }

            override fun onSuccess(response: UserRating?) {
                runOnUiThread {
                    if (response != null) {
                        hasRatedFountain = true
                        setRating(response)
                    }
                }
            }
        })
    }

    private fun setData() {
        // A corporate code other than the default hides the rating prompt and bar. The rating
        // lookup still runs, but its results are not visible.
        val corporate: String = Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE)

        if (corporate != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratBold>(R.id.rate_fountain_tv).visibility = View.GONE
            findViewById<SimpleRatingBar>(R.id.ratingbar).visibility = View.GONE
        }

        val fountainType = this.fountain?.fountainType

        // The fountain type picks the brand image. PUBLIC uses a local drawable. SPONSORED loads
        // the remote map-pin image, using the private default as placeholder and on error. Every
        // other type starts with the private default and is then refined.
        if (fountainType == "PUBLIC") {
            Glide.with(this).load(R.drawable.icon_helpcenter_addfountain).into(findViewById<ImageView>(R.id.brand_img))
        } else if (fountainType == "SPONSORED") {
            Glide.with(this)
                .load(ImageInfoUtil.getImageRouteS3(this.fountain?.mapPinImageInfo?.fileRoute ?: ""))
                .apply(
                    RequestOptions().error(R.drawable.icon_private_default)
                        .placeholder(R.drawable.icon_private_default)
                )
                .into(findViewById<ImageView>(R.id.brand_img))
        } else {
            Glide.with(this).load(R.drawable.icon_private_default).into(findViewById<ImageView>(R.id.brand_img))
            // This call runs after the default image was requested, so the type-specific icon
            // replaces it and is tinted white.
            this.setPrivateFountainIcon()
        }

        // The fountain photo is only requested when it has a file route; otherwise the view keeps
        // whatever the layout gives it.
        if (this.fountain?.imageInfo?.fileRoute != null) {
            Glide.with(this)
                .load(ImageInfoUtil.getImageRouteS3(this.fountain?.imageInfo?.fileRoute ?: ""))
                .into(findViewById<ImageView>(R.id.fountain_img))
        }
    }

    private fun setPrivateFountainIcon() {
        ImageViewCompat.setImageTintList(
            findViewById<ImageView>(R.id.brand_img),
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        )

        // Known private types each map to their own drawable. Unknown strings fall back to the
        // private default icon.
        when (fountain?.fountainType!!) {
            "HOTEL_HOSTEL" -> Glide.with(this).load(R.drawable.private_hotelhostal_14).into(findViewById<ImageView>(R.id.brand_img))
            "CAFE_BAR" -> Glide.with(this).load(R.drawable.private_cafebar_14).into(findViewById<ImageView>(R.id.brand_img))
            "RESTAURANT" -> Glide.with(this).load(R.drawable.private_restaurant_14).into(findViewById<ImageView>(R.id.brand_img))
            "SHOP" -> Glide.with(this).load(R.drawable.private_shop_14).into(findViewById<ImageView>(R.id.brand_img))
            "OTHERS" -> Glide.with(this).load(R.drawable.private_others_14).into(findViewById<ImageView>(R.id.brand_img))
            else -> Glide.with(this).load(R.drawable.icon_private_default).into(findViewById<ImageView>(R.id.brand_img))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes results to the Facebook CallbackManager so flows registered with it receive their
        // outcome.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen as "refill" on each resume, so coming back to it counts again.
        FirebaseAnalyticsUtil.setCurrentScreen(this, "refill")
    }

    private fun urlEncode(s: String): String {
        return try {
            URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            Log.wtf("urlEncode", "UTF-8 should always be supported", e)
            ""
        }
    }

    override fun onBackPressed() {
        // When opened from a challenge, this starts HomeMapActivity with CLEAR_TOP, which removes
        // the activities above an existing home map in the task. Otherwise it returns RESULT_OK to
        // the caller and closes.
        if (intent.hasExtra("fromChallenge") && intent.getBooleanExtra("fromChallenge", false)) {
            val intent = Intent(this, HomeMapActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }
}
