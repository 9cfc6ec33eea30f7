/*
 * Shows the user's own fountains as a paged list in a NestedScrollView and lets them open, delete
 * or create one. getMyFountains requests limit items starting at skip. Each non-empty page is
 * added to fountains, and setFountainList rebuilds the adapter and the bottom-of-scroll listener.
 * canGetFountains stops paging: it is cleared while a page is loading and after an empty page. A
 * pull-to-refresh resets the offset, the list and the gate, then loads from the start. When the
 * screen was opened after a fountain was created, back returns to the map instead.
 */
package com.garrano.closcawater.view.my_fountains

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.MyFountainsListAdapter
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Fountain
import com.garrano.closcawater.service.fountain.FountainService
import com.garrano.closcawater.service.fountain.IFountainService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.listener.MyFountainClickListener
import com.garrano.closcawater.view.create_fountain.CreatePublicFountainActivity
import com.garrano.closcawater.view.home.HomeMapActivity
import com.faltenreich.skeletonlayout.Skeleton
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

class MyFountainsActivity : AppCompatActivity() {

    /**
     * Read from the launch intent; only changes what onBackPressed does.
     */
    private var fromFountainCreated: Boolean = false
    /**
     * Every page loaded so far, in order; cleared only by a refresh.
     */
    private val fountains: ArrayList<Fountain> = ArrayList()
    /**
     * Offset of the next request, equal to the number already loaded; after two full pages of 20
     * it is 40.
     */
    private var skip: Int = 0
    private val limit: Int = 20
    private val fountainService: IFountainService = FountainService.getInstance()
    private var isGettingFountains: Boolean = false
    private var kProgress: KProgressHUD? = null
    private var adapter: MyFountainsListAdapter? = null
    private var skeleton: Skeleton? = null
    private var canGetFountains: Boolean = true
    /**
     * Kept so setFountainList can remove the previous listener before it adds a new one.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_fountains)
        if (intent.hasExtra("fromFountainCreated")) {
            fromFountainCreated = intent.getBooleanExtra("fromFountainCreated", false)
        }
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.add_fountain_drawer_btn).setOnClickListener(onClickListener)
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(
                R.string.garrano_x_corporate,
                Prefs.getString("corporateName", "")
            )
        }

        setSkeletonRecycler()
        setSwipeRefreshListener()
        getMyFountains()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "fountains_added")
    }

    private fun setSkeletonRecycler(){
        // Installs an adapter with no list before the first response arrives.
        findViewById<RecyclerView>(R.id.fountains_list).adapter = MyFountainsListAdapter(null, this)
    }

    private fun setSwipeRefreshListener() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            // Reopens the gate and resets the offset, and detaches the adapter and empties the
            // list, so the first page replaces the old rows instead of being appended.
            canGetFountains = true
            skip = 0
            findViewById<RecyclerView>(R.id.fountains_list).adapter = null
            fountains.clear()
            getMyFountains()
        }
    }

    private fun setFountainList() {
        // A new adapter is built over the whole list each time a non-empty page arrives.
        adapter = MyFountainsListAdapter(fountains,this)
        findViewById<RecyclerView>(R.id.fountains_list).adapter = adapter
        // Lets the RecyclerView scroll with the NestedScrollView, whose scroll position the paging
        // check reads.
        findViewById<RecyclerView>(R.id.fountains_list).isNestedScrollingEnabled = false
        adapter?.setOnItemClicked(object : MyFountainClickListener{
            override fun onItemClickedListener(fountain: Fountain) {
                val intent = Intent(this@MyFountainsActivity, MyFountainDetailActivity::class.java)
                intent.putExtra("fountain_id", fountain._id)
                startActivity(intent)
            }

            override fun onRemoveItemClickedListener(fountain: Fountain) {
                removeFountain(fountain)
            }
        })

        // Load the next page when the scroll reaches the bottom
        val scrollObserver = findViewById<NestedScrollView>(R.id.scrollview).viewTreeObserver
        // This method runs after every page, so without this removal listeners would pile up and
        // each would start its own request at the bottom.
        scrollListener?.let { scrollObserver.removeOnScrollChangedListener(it) }
        val listener = ViewTreeObserver.OnScrollChangedListener {
            val scrollView = findViewById<NestedScrollView>(R.id.scrollview)
            val contentHeight = scrollView.getChildAt(0).bottom
            // Fires when the content bottom is within the viewport, e.g. content 2000 px, viewport
            // 1200 px, scrollY 800 px gives 2000 <= 2000.
            if (contentHeight <= scrollView.height + scrollView.scrollY) {
                if (canGetFountains) {
                    kProgress = KProgress.showProgressNoLabel(this@MyFountainsActivity)
                    skip = fountains.size
                    // Cleared before the request so further scroll events during loading do not
                    // start duplicate requests. It is set back to true when a non-empty page
                    // arrives or the request fails.
                    canGetFountains = false
                    getMyFountains()
                }
            }
        }
        scrollListener = listener
        scrollObserver.addOnScrollChangedListener(listener)
        // Updates the empty-state layout to match the list now held.
        showEmptyFountainsLayout()
    }

    /**
     * Uses the current skip and limit; both callbacks run on the UI thread, stop the refresh
     * spinner and update canGetFountains.
     */
    private fun getMyFountains() {
        fountainService.getMyFountains(
            skip,
            limit,
            object : DefaultCallback<ArrayList<Fountain>>() {
                override fun onFailure(error: String, code: Int) {
                    runOnUiThread {
                        // Reopening the gate lets the next scroll to the bottom retry the same
                        // page.
                        canGetFountains = true
                        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                        ErrorUtil.showError(
                            error,
                            this@MyFountainsActivity,
                            kProgress
                        )
                    }
                }

                override fun onSuccess(response: ArrayList<Fountain>?) {
                    runOnUiThread {
                        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                        kProgress?.dismiss()

                        // A short page still reopens the gate; with 25 fountains the requests
                        // return 20, then 5, then 0, and only the empty third page stops paging.
                        if (response!!.isNotEmpty()) {
                            fountains.addAll(response)
                            setFountainList()
                            findViewById<RecyclerView>(R.id.fountains_list).visibility = View.VISIBLE
                            canGetFountains = true;
                        } else {
                            // The end of the list is reached: paging stays closed until a refresh,
                            // and the add button appears.
                            canGetFountains = false;
                            findViewById<CardView>(R.id.add_fountain_drawer_btn).visibility = View.VISIBLE
                            // The list is hidden and the empty layout shown only when nothing has
                            // been loaded at all.
                            if(fountains.isEmpty()){
                                findViewById<RecyclerView>(R.id.fountains_list).visibility = View.GONE
                                showEmptyFountainsLayout()
                            }
                        }
                    }
                }
            }
        )
    }

    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.toolbar_left_button -> this@MyFountainsActivity.onBackPressed()
            R.id.add_fountain_drawer_btn ->{
                FirebaseAnalyticsUtil.logEvent("CREATE_FOUNTAIN", null)
                startActivity(Intent(this, CreatePublicFountainActivity::class.java))
            }
        }
    }

    private fun removeFountain(fountain: Fountain) {
        kProgress = KProgress.showProgressNoLabel(this@MyFountainsActivity)
        fountainService.delete(
            fountain._id ?: "",
            object : DefaultCallback<Any>() {
                override fun onSuccess(response: Any?) {
                    runOnUiThread {
                        kProgress?.dismiss()
                        // The row is removed only after the server confirms the delete, and the
                        // empty state is updated in case it was the last one.
                        fountains.remove(fountain)
                        adapter?.notifyDataSetChanged()
                        showEmptyFountainsLayout()
                    }
                }

                override fun onFailure(error: String, code: Int) {
                    ErrorUtil.showError(error, this@MyFountainsActivity, kProgress)
                }
            }
        )
    }


    private fun showEmptyFountainsLayout() {
        if (fountains.isEmpty()) {
            findViewById<LinearLayout>(R.id.empty_fountains_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.empty_fountains_layout).visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        if (fromFountainCreated) {
            val intent = Intent(this, HomeMapActivity::class.java)
            // CLEAR_TOP closes the activities above an existing HomeMapActivity in the task, so
            // the creation screens are not returned to.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

}
