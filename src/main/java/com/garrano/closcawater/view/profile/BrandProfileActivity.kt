/*
 * Shows a brand's profile, opened with a "brand_id" extra, by chaining network calls: the brand,
 * then its formula figures, then its fountain count, then the first page of its fountains. Each
 * step starts in the previous step's success callback, so a failure or a missing value stops the
 * chain there. Skeleton placeholders stay visible until the first fountain page calls setData.
 * Later pages load when the scroll view reaches its bottom. The skip, fountains and
 * canGetFountains fields carry the paging state between the scroll listener and the fountain
 * request callback.
 */
package com.garrano.closcawater.view.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrano.closcawater.App
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.FountainsListAdapter
import com.garrano.closcawater.model.Brand
import com.garrano.closcawater.model.CountResponse
import com.garrano.closcawater.model.Formula
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.model.Level
import com.garrano.closcawater.service.brand.BrandService
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.service.level.ILevelService
import com.garrano.closcawater.service.level.LevelService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.ImageInfoUtil
import com.garrano.closcawater.util.listener.RecyclerItemClickListener
import com.garrano.closcawater.view.fountain.FountainDetailActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.DateUtil
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs
import kotlinx.android.synthetic.main.activity_brand_profile.*
import java.text.DecimalFormat

/**
 * Screen that loads one brand by id and lists its fountains page by page, with links out to the
 * brand's social profiles.
 */
class BrandProfileActivity : ParentActivity() {
    private var levelService: ILevelService? = null

    private var kProgress: KProgressHUD? = null
    private var brand: Brand? = null
    private var brandService: BrandService = BrandService.getInstance()
    private var fountainService: IFountainService = FountainService.getInstance()

    /**
     * All five toolbar and social buttons share this one listener, which dispatches on the view id
     * in handleClick.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        handleClick(
            view
        )
    }

    /**
     * Offset of the next page request. The scroll listener sets it to fountains.size, so after one
     * full page of 20 the next request uses skip 20.
     */
    private var skip = 0
    private var limit = 20
    /**
     * Holds every page loaded so far. Each page is appended here, and the adapter is rebuilt from
     * the whole list.
     */
    private val fountains: ArrayList<Fountain> = arrayListOf()
    /**
     * Server-side total from the count request, shown in the section title. It is independent of
     * how many fountains have been loaded.
     */
    private var countFountains = 0
    /**
     * Gates scroll-triggered paging. It is cleared while a request is in flight and after an empty
     * or null page, and set again when a page arrives with items or the request fails.
     */
    private var canGetFountains = true
    /**
     * Kept so that setFountainList can remove the previous listener before adding a new one;
     * otherwise every loaded page would stack another listener on the scroll view.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var userLevelChallenge: Level? = null
    /**
     * Used as both the placeholder and the error image for the brand avatar.
     */
    private var logoDefault = R.drawable.logo_black

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_profile)

        levelService = LevelService.getInstance()

        setToolbar()
        toolbar_left_button.setOnClickListener(onClickListener)
        facebook_button.setOnClickListener(onClickListener)
        twitter_button.setOnClickListener(onClickListener)
        instagram_button.setOnClickListener(onClickListener)
        linkedin_button.setOnClickListener(onClickListener)

        // Without this extra no request is made and the skeletons stay on screen. The extra must
        // hold a String, since a null value fails the non-null assertion.
        if (intent != null && intent.hasExtra("brand_id")) {
            getBrand(intent.getStringExtra("brand_id")!!)
        }

        fountains_list.isFocusable = false

        //SKELETON
        this.skeletonLayout1.showSkeleton()
        // These stay in skeleton mode until setData swaps them to their real content after the
        // first fountain page.
        this.skeletonLayout2.showSkeleton()
        this.skeletonLayout3.showSkeleton()
        this.skeletonLayout4.showSkeleton()
        this.skeletonLayout5.showSkeleton()
        setSkeletonRecycler()
    }

    /**
     * The adapter built with no list and the true flag stands in as a placeholder until
     * setFountainList replaces it.
     */
    private fun setSkeletonRecycler(){
        this.fountains_list.adapter = FountainsListAdapter(null, null, this, true)
    }

    /**
     * Starts the request chain. The progress HUD shown here is dismissed by a later failure
     * handler or when a fountain page arrives.
     */
    private fun getBrand(brandId: String) {
        kProgress = KProgress.showProgressNoLabel(this)

        brandService.getBrandById(brandId, object : DefaultCallback<Brand>() {
            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@BrandProfileActivity, kProgress)
            }

            override fun onSuccess(response: Brand?) {
                // This must be set before getFormula, because getFormula, the count request and
                // every page request read its _id.
                brand = response
                getFormula()
            }
        })
    }

    private fun getFountains() {
        fountainService.getFountainOfBrand(brand?._id!!, skip, limit, object : DefaultCallback<ArrayList<Fountain>>() {
            override fun onFailure(error: String, code: Int) {
                // Re-enabling on failure lets the next scroll to the bottom retry the same skip.
                runOnUiThread { canGetFountains = true }
                ErrorUtil.showError(error, this@BrandProfileActivity, kProgress)
            }

            override fun onSuccess(fountainsResponse: ArrayList<Fountain>?) {
                runOnUiThread {
                    kProgress?.dismiss()

                    // A page with items keeps paging on. An empty or null page turns it off for
                    // the rest of this screen's life, since nothing else sets the flag again.
                    if (fountainsResponse != null) {
                        canGetFountains = true
                        if (fountainsResponse.isEmpty())
                            canGetFountains = false

                        fountains.addAll(fountainsResponse)
                    } else {
                        canGetFountains = false
                    }

                    // Runs on every page, so the adapter and all brand views are rebuilt each time
                    // the list grows.
                    setFountainList(fountains)
                    setData()
                }
            }
        })
    }

    private fun setFountainList(fountains: ArrayList<Fountain>) {
        val adapter = FountainsListAdapter(fountains, App.userLocation, this, false)
        fountains_list.adapter = adapter
        fountains_list.setNestedScrollingEnabled(false)
        // The title shows the total from the count request, not the number of fountains loaded so
        // far.
        sponsored_fountain_title_tv.text = "$countFountains " + getString(R.string.sponsored_fountains)

        adapter.setOnItemClicked(object : RecyclerItemClickListener {
            override fun onDirectionClicked(fountain: Fountain) {
            }

            override fun onButtonClickedListener(
                refillButton: CardView,
                fountain: Fountain,
                isRefill: Boolean
            ) {
            }

            // Opens the fountain detail screen and passes on the id and the refill flag that the
            // adapter reports.
            override fun onItemClickedListener(fountain: Fountain, isRefill: Boolean) {
                val intent =
                    Intent(
                        this@BrandProfileActivity,
                        FountainDetailActivity::class.java
                    )

                intent.putExtra("fountain_id", fountain._id)
                intent.putExtra("isRefill", isRefill)

                startActivity(intent)
            }
        })

        // Removes the listener added by the previous call, so only one listener is ever active.
        scrollListener?.let { scrollview.viewTreeObserver.removeOnScrollChangedListener(it) }
        val listener = ViewTreeObserver.OnScrollChangedListener {

            // if diff is zero, then the bottom has been reached
            if (scrollview.getChildAt(0).bottom <= scrollview.height + scrollview.scrollY) {
                // The bottom check fires when the content's bottom is no lower than the visible
                // bottom. For example, with a child bottom of 2000, a height of 800 and a scrollY
                // of 1200, 2000 <= 2000 holds.
                if (canGetFountains) {
                    skip = fountains.size
                    kProgress?.show()
                    getFountains()
                    // The flag is cleared right after the request is sent. Responses reach the
                    // flag only through runOnUiThread, so further scroll events before the reply
                    // cannot start duplicate requests.
                    canGetFountains = false
                }
            }
        }
        scrollListener = listener
        scrollview.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    private fun setToolbar() {
        toolbar_left_button.visibility = View.VISIBLE
        // The title changes only when a stored corporate code differs from the default one, and
        // the stored corporate name is then put into the title string.
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            title_tv.text = getString(
                R.string.garrano_x_corporate,
                Prefs.getString("corporateName", "")
            )
        }
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.toolbar_left_button -> onBackPressed()
            // Each social button does nothing while the brand is not yet loaded or its link is
            // blank.
            R.id.facebook_button -> if (!brand?.facebook.isNullOrBlank()) goToURL(brand?.facebook!!)
            R.id.twitter_button -> if (!brand?.twitter.isNullOrBlank()) goToURL(brand?.twitter!!)
            R.id.instagram_button -> if (!brand?.instagram.isNullOrBlank()) goToURL(brand?.instagram!!)
            R.id.linkedin_button -> if (!brand?.linkedin.isNullOrBlank()) goToURL(brand?.linkedin!!)
        }
    }

    private fun goToURL(url: String) {
        // Any exception from parsing or starting the view intent is swallowed, for example when no
        // installed app can handle the link, so a tap then does nothing.
        try {
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            startActivity(webIntent)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Called after every fountain page, so it reloads both images and resets every text each time.
     */
    private fun setData() {
        //SKELETON
        this.skeletonLayout1.showOriginal()
        this.skeletonLayout2.showOriginal()
        this.skeletonLayout3.showOriginal()
        this.skeletonLayout4.showOriginal()
        this.skeletonLayout5.showOriginal()

        curved_shape_img.visibility = View.VISIBLE
        background_img.setImageResource(R.drawable.imagefountaincreated_3x)
        relative_background_turtle.background = null
        Glide.with(this).load(
            ImageInfoUtil.getImageRouteS3(
                brand?.brandImageInfo?.fileRoute ?: ""
            )
        )
            .apply(
                RequestOptions()
                    .error(logoDefault)
                    .placeholder(logoDefault)
            )
            .into(avatar)

        // The brand background is fetched only when the brand has a route for it; otherwise the
        // static drawable set above stays.
        if (brand?.backgroundInfo?.fileRoute != null) {
            Glide.with(this).load(
                ImageInfoUtil.getImageRouteS3(
                    brand?.backgroundInfo?.fileRoute ?: ""
                )
            )
                .apply(
                    RequestOptions()
                        .error(R.drawable.imagefountaincreated_3x)
                        .placeholder(R.drawable.imagefountaincreated_3x)
                )
                .into(background_img)
        }

        name_user.text = brand?.name ?: ""
        // The brand's instance and its createdAt must be present, or the non-null assertion
        // throws.
        register_date_tv.text =
            getString(R.string.saving_turtles_since) + " " + DateUtil.getDateFromMilliseconds(brand?.instance?.createdAt!!)

        // Buttons with no link are dimmed to half opacity. They are never restored, which matches
        // the single brand this screen loads.
        if (brand?.facebook.isNullOrBlank())
            facebook_button.alpha = 0.5f

        if (brand?.twitter.isNullOrBlank())
            twitter_button.alpha = 0.5f

        if (brand?.instagram.isNullOrBlank())
            instagram_button.alpha = 0.5f

        if (brand?.linkedin.isNullOrBlank())
            linkedin_button.alpha = 0.5f
    }

    private fun getFormula() {
        // A failure here dismisses the progress HUD and shows the error as a toast, and no count
        // or fountain request follows.
        brandService.getFormulaByBrand(brand?._id!!, object : DefaultCallback<Formula>() {
            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    Toast.makeText(
                        this@BrandProfileActivity,
                        error,
                        Toast.LENGTH_LONG
                    ).show()

                }
            }

            override fun onSuccess(formulaResponse: Formula?) {
                runOnUiThread {
                    // The count request starts before the figures are shown, and the figures show
                    // whatever the count request later returns.
                    getCountFountains()
                    setFormula(formulaResponse)
                }
            }
        })
    }

    private fun getCountFountains() {
        fountainService.getCountFountainOfBrand(brand!!._id, object : DefaultCallback<CountResponse>() {
            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    Toast.makeText(
                        this@BrandProfileActivity,
                        error,
                        Toast.LENGTH_LONG
                    ).show()

                }
            }

            override fun onSuccess(response: CountResponse?) {
                // Only a non-null total moves on to loading the first page; otherwise nothing more
                // happens.
                response?.totalFountains?.let {
                    countFountains = it
                    getFountains()
                }
            }
        })
    }

    /**
     * Each figure is cut to a whole number by toInt, so 12.9 grams shows as 12, and a missing
     * figure or a null formula shows 0.
     */
    private fun setFormula(formulaResponse: Formula?) {
        val df = DecimalFormat("0.00")
        grams_plastic.text = "${formulaResponse?.grams?.toInt() ?: 0} ${getString(R.string.g_of_plastic_recycled)}"
        turtles_saved.text = "${formulaResponse?.turtle?.toInt() ?: 0} ${getString(R.string.turtles_saved)}"
        co2_emissions.text = "${formulaResponse?.cO2Grams?.toInt() ?: 0} ${getString(R.string.co2_emissions)}"
        // The money figure has a "$" prefix, unlike the other three figures.
        euros.text = "$ ${formulaResponse?.euros?.toInt() ?: 0} ${getString(R.string.money_saved)}"
    }
}
