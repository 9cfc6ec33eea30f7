/*
 * Shows the detail screen for one shop reward and lets the user redeem it. onCreate reads the
 * intent extras, shows skeleton placeholders and calls loadUser. On success, loadUser calls
 * getProduct, and getProduct then calls setData, which fills the views, the HTML description and
 * the image pager. A redeem tap is guarded by the redeeming flag and calls redeemProduct after a
 * short delay. A non-null reward from that call plays the purchase animation, vibrates, and opens
 * the redeemed screen. The callbacks share the product, user, redeeming and kProgress fields.
 */
package com.garrano.closcawater.view.shop

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.Toast

import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.ProductImagesViewPagerAdapter
import com.garrano.closcawater.model.Image
import com.garrano.closcawater.model.Product
import com.garrano.closcawater.model.Rewards
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.product.IProductService
import com.garrano.closcawater.service.product.ProductService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.ShopProductUtil
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD

import java.text.DecimalFormat
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_shop_product_detail.*

import okhttp3.Headers

class ProductDetailActivity : ParentActivity() {

    /**
     * Stays null until getProduct succeeds, so a redeem tap before then only resets redeeming.
     */
    private var product: Product? = null
    /**
     * loadUser and redeemProduct each put a new HUD here, and the callbacks dismiss whichever HUD
     * is current, directly or through ErrorUtil.
     */
    private var kProgress: KProgressHUD? = null
    /**
     * Passed to ShopProductUtil for price text, giving two decimal places, for example 5.0 becomes
     * "5.00".
     */
    val decimalFormat = DecimalFormat("0.00")
    private var user: User? = null
    private val userService: UserService = UserService.getInstance()
    private val productsService: IProductService = ProductService.getInstance()
    private var productId: String? = null
    private var fromChallenge = false
    /**
     * Blocks repeated redemption. Set on a tap; cleared when product is null, on failure, on a
     * null reward, or when the animation ends or is cancelled.
     */
    private var redeeming = false
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_product_detail)

        // May be null; getProduct and redeemProduct force it with !!.
        productId = intent?.getStringExtra("productId")
        // Defaults to false when the extra or the intent is missing.
        fromChallenge = intent?.getBooleanExtra("fromChallenge", false) ?: false
        val bundle = Bundle()
        bundle.putString("REWARD_ID", productId)
        FirebaseAnalyticsUtil.logEvent("REWARD_DETAIL", bundle)
        toolbar_left_button.setOnClickListener(onClickListener)
        redeem_btn.setOnClickListener(onClickListener)
        // Starts the load chain. The skeletons stay visible until setData calls showOriginal, so
        // they remain if loading stops early.
        loadUser()
        skeletonLayoutToolbar.showSkeleton()
        skeletonLayout1.showSkeleton()
        skeletonLayout2.showSkeleton()
        skeletonLayout3.showSkeleton()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "reward_detail")
    }

    private fun getProduct() {
        // Sends an "includes" header naming the fields that setData and setImages later read
        // through typeInfo and descriptionImageInfo.
        productsService.get(productId!!, Headers.of("includes", "imageId,descriptionImageId,typeId"), object : DefaultCallback<Product>() {
            override fun onSuccess(response: Product?) {
                // Views may only be touched on the main thread, so the result is applied inside
                // runOnUiThread.
                runOnUiThread {
                    product = response
                    setData()
                    kProgress?.dismiss()
                }
            }

            override fun onFailure(error: String, code: Int) {
                // ErrorUtil receives the HUD so the error path can close it as well.
                ErrorUtil.showError(error, this@ProductDetailActivity, kProgress)
            }

        })
    }

    /**
     * Matches the clicked view by identity against the two synthetic view references.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            toolbar_left_button -> onBackPressed()
            redeem_btn -> {
                val bundle = Bundle()
                bundle.putString("REWARD_ID", product?._id)
                // Logs 0.0 as the cost when the product has not loaded.
                bundle.putString("COST_POINTS", (product?.price ?: 0.0).toString())
                bundle.putString("AVAILABLE_POINTS", user?.garranoPoints.toString())
                FirebaseAnalyticsUtil.logEvent("REWARD_EXCHANGE", bundle)
                if (!redeeming) {
                    redeeming = true
                    // The 50 ms delay re-checks product when the runnable runs. If product is
                    // still null, the flag is cleared so a later tap can retry.
                    handler.postDelayed({
                        if (product != null) {
                            redeemProduct()
                        } else {
                            redeeming = false
                        }
                    }, 50)
                }
            }
        }
    }

    private fun loadUser() {
        kProgress = KProgress.showProgressNoLabel(this)
        userService.me(object : DefaultCallback<User?>() {

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    Toast.makeText(this@ProductDetailActivity, error, Toast.LENGTH_LONG).show()
                }
                kProgress?.dismiss()
            }

            override fun onSuccess(response: User?) {
                // A null user only hides the spinner; the product is never fetched and the
                // skeletons stay.
                if (response != null) {
                    runOnUiThread {
                        user = response
                        // The product is requested only after user is set, so setData can show the
                        // user's name and points.
                        getProduct()
                    }
                } else {
                    runOnUiThread {
                        kProgress?.dismiss()
                    }
                }
            }

        })
    }

    private fun setData() {
        page_indicator_view.visibility = View.VISIBLE
        skeletonLayoutToolbar.showOriginal()
        skeletonLayout1.showOriginal()
        skeletonLayout2.showOriginal()
        skeletonLayout3.showOriginal()
        username_tv.text = user?.userName
        product_name_tv.text = product?.name
        product_type_tv.text = product?.typeInfo?.name
        // Points are truncated by toInt before formatting, for example 12.9 becomes "12".
        closcapoints_tv.text = getString(R.string.amount_dollar, (user?.garranoPoints
            ?: 0.0).toInt().toString())
        product_final_price_tv.text = getString(R.string.amount_dollar, (product?.price ?: 0.0).toInt().toString())
        if (fromChallenge) {
            // Items opened from a challenge cannot be redeemed here, so the button, tag and both
            // prices are hidden.
            redeem_btn.isEnabled = false
            redeem_btn.visibility = View.GONE
            tag_relative.visibility = View.INVISIBLE
            product_price_tv.visibility = View.GONE
            product_final_price_tv.visibility = View.GONE
        } else {
            // Unknown stock counts as unavailable
            if (product?.stock == null || product?.stock == 0 || product?.status == "OUT_OF_STOCK") {
                // The button is disabled and shown at half opacity as the disabled look.
                redeem_btn.isEnabled = false
                redeem_btn.alpha = 0.5F
            }
            // Runs only when product is non-null.
            product?.let { ShopProductUtil.setTagAndPrice(it, tag_relative, tag_tv, product_price_tv, product_final_price_tv, this, decimalFormat) }
        }
        setDescription()
        setImages()
    }

    private fun setDescription() {
        webview.loadData(product?.description ?: "", "text/html", null)
        // Wraps the description, or the no-description string when it is null, in a page that uses
        // the bundled font, 14px justified text and a fixed colour.
        val html = if (product?.description == null) {
            "<html><head><style type=\"text/css\">@font-face {" + "font-family: MyFont;" + "src: url(\"file:///android_asset/fonts/Montserrat-Regular.ttf\")" + "}" + "body {" + "font-family: MyFont;" + "font-size: 14px;" + "text-align: justify;" + "color: #2b3b6e;" + "}" + "</style></head>" +
                    "<body>" + resources.getString(R.string.no_product_description) + "</body></html>"
        } else {
            "<html><head><style type=\"text/css\">@font-face {" + "font-family: MyFont;" + "src: url(\"file:///android_asset/fonts/Montserrat-Regular.ttf\")" + "}" + "body {" + "font-family: MyFont;" + "font-size: 14px;" + "text-align: justify;" + "color: #2b3b6e;" + "}" + "</style></head>" +
                    "<body>" + product!!.description + "</body></html>"
        }
        // The base URL is null and the encoding is UTF-8.
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun setImages() {
        // The two lists are filled in the same order, so the pager position clicked also indexes
        // the matching path in imagesString.
        val images = ArrayList<Image>()
        val imagesString = ArrayList<String?>()
        // Only descriptionImageInfo feeds the pager; when it is null the pager gets an empty list.
        if (product?.descriptionImageInfo != null) {
            images.addAll(product?.descriptionImageInfo!!)
            for (image in product?.descriptionImageInfo!!) {
                imagesString.add(image.fileRoute)
            }
        }
        val adapter = ProductImagesViewPagerAdapter(images, this)
        product_images_viewpager.adapter = adapter
        adapter.setOnItemClicked(object : ProductImagesViewPagerAdapter.OnItemClickedListener {
            override fun onItemClickedListener(position: Int) {
                val intent = Intent(this@ProductDetailActivity, ImageProductFullscreenSliderActivity::class.java)
                // An entry's fileRoute may be null; the list is passed as it is.
                intent.putExtra("images", imagesString)
                intent.putExtra("position", position)
                startActivity(intent)
            }

        })
    }

    private fun redeemProduct() {
        kProgress = KProgress.showProgressNoLabel(this)
        productsService.useRewardCode(productId!!, object : DefaultCallback<Rewards?>() {
            override fun onFailure(error: String, code: Int) {
                // The flag is reset on the main thread, matching the other paths that write it.
                runOnUiThread { redeeming = false }
                ErrorUtil.showError(error, this@ProductDetailActivity, kProgress)
            }

            override fun onSuccess(response: Rewards?) {
                runOnUiThread {
                    kProgress?.dismiss()
                    if (response != null) {
                        // Forces the reward _id with !!, so a reward without an id throws here.
                        showAnimationLottie(response._id!!)
                    } else {
                        redeeming = false
                    }
                }

            }

        })
    }

    private fun showAnimationLottie(_id: String) {
        lottie_animation.visibility = View.VISIBLE
        lottie_animation.setAnimation(R.raw.buy_animation)
        lottie_animation.speed = 1.5f
        // Clears listeners left by an earlier redemption so that they do not fire again.
        lottie_animation.removeAllAnimatorListeners()
        lottie_animation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                lottie_animation.visibility = View.GONE
                // The flag is cleared before navigating, so the screen can redeem again if the
                // user returns.
                redeeming = false
                goToProductRedeemed(_id)
                white_view.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                redeeming = false
            }
            override fun onAnimationStart(animation: Animator) {
                white_view.visibility = View.VISIBLE
            }
        })
        lottie_animation.playAnimation()
        // Vibrates 1.5 s after playback starts, timed separately from the animation listener.
        Handler().postDelayed({
            doVibration()
        }, 1500)
    }

    private fun doVibration() {
        // The cast allows a null service; both vibrate calls are skipped when it is null.
        val vibratorService = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and above use a 500 ms one-shot effect at default amplitude.
            vibratorService?.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibratorService?.vibrate(500)
        }
    }

    private fun goToProductRedeemed(_id: String) {
        val intent = Intent(this, ProductRedeemedActivity::class.java)
        // Passes the id of the returned reward, not productId.
        intent.putExtra("rewardId", _id)
        startActivity(intent)
    }

}
