/*
 * Lists the current user's bottles and lets the user delete one or start registering a new one.
 * The list is fetched from the bottle service on every onResume, with a filter on the stored uid,
 * and each result rebuilds the adapter through setRecyclerView. Deleting calls the service, then
 * fetches the whole list again rather than editing it locally. Until the first response arrives,
 * the recycler holds an adapter built with a null list.
 */
package com.garrano.closcawater.view.bottle

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.BottlesListAdapter
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.model.Bottle
import com.garrano.closcawater.service.product.BottleService
import com.garrano.closcawater.service.product.IBottleService
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.Headers

class MyBottlesActivity : ParentActivity() {

    private var bottles: ArrayList<Bottle>? = null
    private var bottlesAdapter: BottlesListAdapter? = null

    private val bottleService: IBottleService = BottleService.getInstance()
    private var kProgress: KProgressHUD? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_bottles)
        setToolbar()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        findViewById<CardView>(R.id.register_bottle_button).setOnClickListener(onClickListener)
        setSkeletonRecycler()
        findViewById<TextViewMontserratBold>(R.id.add_bottle_reward).text = this.getString(R.string.add_bottle_reward)
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "bottle_list")
        // Fetching here, not in onCreate, reloads the list each time the screen returns to the
        // foreground, for example after registering a bottle.
        getBottles()
    }

    private fun setToolbar() {
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
    }

    private fun setSkeletonRecycler() {
        findViewById<RecyclerView>(R.id.bottles_recycler).adapter = BottlesListAdapter(null, this)
    }

    private fun getBottles() {

        // The filter is sent as a JSON header built by concatenation; a uid of abc yields
        // {"userId": "abc"}.
        val headerFilter = Headers.of("filter", "{\"userId\": \"" + Prefs.getString("uid", "") + "\"}")

        bottleService.get(headerFilter, object : DefaultCallback<ArrayList<Bottle>?>() {
            override fun onSuccess(response: ArrayList<Bottle>?) {
                runOnUiThread {
                    kProgress?.dismiss()
                    // A null response becomes an empty list, so the non-null assertion in
                    // setRecyclerView holds and the empty layout is shown.
                    bottles = response ?: ArrayList()
                    setRecyclerView()
                }
            }

            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@MyBottlesActivity, kProgress)
            }
        })
    }

    private fun removeBottle(bottleId: String) {
        // This HUD is dismissed by the getBottles success handler after the reload, or handed to
        // ErrorUtil on failure.
        kProgress = KProgress.showProgressNoLabel(this)
        bottleService.delete(bottleId, object : DefaultCallback<Any?>() {
            override fun onSuccess(response: Any?) {
                runOnUiThread {
                    getBottles()
                }
            }

            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@MyBottlesActivity, kProgress)
            }
        })
    }

    private fun setRecyclerView() {
        // Empty and non-empty results both get a fresh adapter below; only the visibility of the
        // empty-state layout differs.
        if (bottles.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.empty_bottles_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.empty_bottles_layout).visibility = View.GONE
        }

        // A new adapter replaces the old one on every load, so the click listener must be set
        // again each time.
        bottlesAdapter = BottlesListAdapter(bottles!!, this)
        findViewById<RecyclerView>(R.id.bottles_recycler).adapter = bottlesAdapter
        bottlesAdapter!!.setOnItemClicked(object : BottlesListAdapter.OnItemClickListener {
            override fun onItemClickedListener(bottle: Bottle?) {
            }

            override fun onDeleteClicked(bottle: Bottle?) {
                FirebaseAnalyticsUtil.logEvent("BOTTLE_DELETE", null)
                // A missing bottle or id falls back to an empty id.
                removeBottle(bottle?._id ?: "")
            }
        })
    }

    /**
     * Views are matched by equality with findViewById at click time: the register card logs
     * ADD_BOTTLE and opens bottle type selection, and the toolbar button finishes this screen.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            findViewById<CardView>(R.id.register_bottle_button) -> {
                FirebaseAnalyticsUtil.logEvent("ADD_BOTTLE", null)
                startActivity(Intent(this, SelectBottleTypeActivity::class.java))
            }
            findViewById<ImageView>(R.id.toolbar_left_button) -> finish()
        }
    }
}
