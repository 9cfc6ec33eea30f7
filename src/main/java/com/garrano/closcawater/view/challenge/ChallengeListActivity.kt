/*
 * Shows challenges in three tabs (all, completed and finished), each with its own list,
 * RecyclerView, page offset and more-pages flag. onCreate selects the all tab and starts all three
 * loads at once. The all tab runs a subscribed request and then chains into paged unsubscribed
 * requests, while completed and finished are paged directly. Every request goes through
 * startRequest and endRequest, whose counter drives isGettingChallenges, the flag that blocks tab
 * switches, pull-to-refresh and next-page loads while anything is in flight. Searching, clearing
 * the search and an OK result from the detail screen each reset every list and reload all three
 * tabs.
 */
package com.garrano.closcawater.view.challenge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.ChallengeAdapter
import com.garrano.closcawater.component.EditTextMontserratItalic
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Challenge
import com.garrano.closcawater.service.challenge.ChallengeService
import com.garrano.closcawater.service.user.IUserService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.StringsUtils
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.Headers
import java.util.Locale

class ChallengeListActivity: ParentActivity() {
    /**
     * One of three tab flags. The click handlers set exactly one of them true, and getChallenges
     * reads only the all and completed flags, treating any other state as the finished tab.
     */
    private var mIsCompletedChallengesSelected: Boolean = false

    private var mIsFinishedChallengesSelected: Boolean = false

    // Pagination variables
    private var skipAllChallenges: Int = 0
    /**
     * Together with skipAllChallenges, these are the skip offsets sent with the next page request
     * of each tab. They are reset to 0 by resetList, search and refresh, and set to the loaded
     * count when the list is scrolled to the bottom.
     */
    private var skipCompleted: Int = 0
    private var skipFinished: Int = 0

    /**
     * Whether scrolling to the bottom of the all tab may load another unsubscribed page. Paging on
     * that tab stops once this is false.
     */
    private var canGetAllChallenges: Boolean = true

    /**
     * The same more-pages rule as canGetAllChallenges, for the completed tab and, below, the
     * finished tab.
     */
    private var canGetCompletedChallenges: Boolean = true

    private var canGetFinishedChallenges: Boolean = true

    /**
     * Page size passed to every paged request and compared with each response's size to decide
     * whether more pages may exist.
     */
    private var limit: Int = 20

    /**
     * True while pendingRequests is above zero. It is checked before tab switches, pull-to-refresh
     * and scroll paging, so none of them starts while a load is running.
     */
    private var isGettingChallenges: Boolean = false

    /**
     * Count of requests started but not yet answered. startRequest and endRequest must stay
     * paired, one each per request, for isGettingChallenges to clear.
     */
    private var pendingRequests: Int = 0

    private var userService: IUserService = UserService.getInstance()

    private var challengeService: ChallengeService = ChallengeService.getInstance()

    // Search vars
    private var searchString: String = ""

    /**
     * Backing list for the all tab: subscribed challenges first, then each unsubscribed page
     * appended in order. It is handed to a new ChallengeAdapter whenever
     * setRecyclerViewAllChallenges runs.
     */
    private var challengesList: ArrayList<Challenge> = ArrayList()

    /**
     * Request code for the detail screen. onActivityResult reloads only for this code combined
     * with RESULT_OK.
     */
    private var CODE_DETAIL: Int = 1

    /**
     * Starts true because onCreate opens on the all tab.
     */
    private var mIsAllChallengesSelected: Boolean = true

    /**
     * True while challenges_recycler still holds the placeholder adapter from setSkeletonRecycler.
     * The first unsubscribed response sees it and builds the real adapter instead of notifying the
     * placeholder.
     */
    private var isShowingSkeleton: Boolean = true

    /**
     * Latest subscribed response, kept so the scroll listener can subtract its size from
     * challengesList when computing the unsubscribed offset.
     */
    private var subscribedChallengesList: ArrayList<Challenge> = ArrayList()

    /**
     * Backing lists for the completed and finished tabs, grown page by page and cleared by
     * resetList or by pull-to-refresh on their tab.
     */
    private var completedChallengesList: ArrayList<Challenge> = ArrayList()

    private var finishedChallengesList: ArrayList<Challenge> = ArrayList()

    /**
     * Sent as the corporateCode header on every challenge request. onCreate replaces it with the
     * intent extra when one is given.
     */
    private var corporateCode: String = Constants.DEFAULT_CORPORATE_CODE

    /**
     * Order matters here. Listeners are set before the first loads, and the all tab is selected
     * with a fetch so its subscribed request starts at once. Completed and finished are fetched
     * alongside it, ready for when their tabs are opened.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenges)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // A challengeId extra opens that challenge's detail screen right away. This screen still
        // builds underneath and reloads when the detail screen returns RESULT_OK.
        if(intent.hasExtra("challengeId")) {
            goToDetail(intent.getStringExtra("challengeId"), true)
        }

        corporateCode = intent.getStringExtra("corporateCode") ?: Constants.DEFAULT_CORPORATE_CODE

        // A stored corporate code other than the default chooses between the corporate and public
        // titles, according to the code this screen was opened with. Otherwise the plain
        // challenges title is used.
        if(Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            if(corporateCode != Constants.DEFAULT_CORPORATE_CODE) {
                findViewById<TextViewMontserratBold>(R.id.challenges_title).text = getString(R.string.corporateChallenges)
            } else {
                findViewById<TextViewMontserratBold>(R.id.challenges_title).text = getString(R.string.publicChallenges)
            }
        } else {
            findViewById<TextViewMontserratBold>(R.id.challenges_title).text = getString(R.string.challenges)
        }

        setOnClickListeners()

        allChallengesClicked(true)

        getCompletedChallenges()

        getFinishedChallenges()

        setSwipeRefreshListener()

        setKeyboardSearchListener()

        // Installs the placeholder adapter on the all list; it stays until the first unsubscribed
        // response replaces it.
        setSkeletonRecycler()

        // For users with a stored corporate code, the toolbar title includes the stored corporate
        // name.
        if(Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics as challenge_list each time it comes to the foreground.
        FirebaseAnalyticsUtil.setCurrentScreen(this, "challenge_list")
    }

    /**
     * All five clickable views share one listener, which tells them apart by comparing the clicked
     * view with findViewById results.
     */
    private fun setOnClickListeners() {
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<LinearLayout>(R.id.all_challenges_tab).setOnClickListener(onClickListener)
        findViewById<LinearLayout>(R.id.completed_challenges_tab).setOnClickListener(onClickListener)
        findViewById<LinearLayout>(R.id.finished_challenges_tab).setOnClickListener(onClickListener)
        findViewById<ImageView>(R.id.clear).setOnClickListener(onClickListener)
    }

    private val onClickListener = View.OnClickListener {
        if(it == findViewById<ImageView>(R.id.toolbar_left_button)) {
            onBackPressed()
        }else if(it == findViewById<LinearLayout>(R.id.all_challenges_tab)) {
            // Tab switches are ignored while isGettingChallenges is true. Switching only changes
            // flags, colors and visibility; it does not fetch.
            if(!isGettingChallenges) {
                allChallengesClicked()
            }
        } else if(it == findViewById<LinearLayout>(R.id.completed_challenges_tab)) {
            if(!isGettingChallenges) {
                completedChallengesClicked()
            }
        }else if(it == findViewById<LinearLayout>(R.id.finished_challenges_tab)) {
            if(!isGettingChallenges) {
                finishedChallengesClicked()
            }
        }else if(it == findViewById<ImageView>(R.id.clear)) {
            // Clearing empties both the field and the stored term, then resets every list and
            // reloads all three tabs without a search filter term.
            findViewById<EditTextMontserratItalic>(R.id.search_edittext).setText("")
            searchString = ""
            resetList()
            getSubscribedChallenges()
            getCompletedChallenges()
            getFinishedChallenges()
            findViewById<ImageView>(R.id.clear).visibility = View.GONE
            hideKeyboard(window.decorView)
        }
    }

    /**
     * A ChallengeAdapter with a null list serves as the loading placeholder, and isShowingSkeleton
     * records that it is still in place.
     */
    private fun setSkeletonRecycler() {
        findViewById<RecyclerView>(R.id.challenges_recycler).adapter = ChallengeAdapter(null, this)
    }

    private fun setKeyboardSearchListener() {
        findViewById<EditTextMontserratItalic>(R.id.search_edittext).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard search action runs a search. Returning false for any other
                // action leaves it to default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The typed text is escaped before being inserted into the regex filter that
                    // the fetch methods build.
                    searchString = StringsUtils.escapeRegexSearch(findViewById<EditTextMontserratItalic>(R.id.search_edittext).text.toString())
                    // Every list is reset, not just the visible one, because the same term filters
                    // all three tabs.
                    resetList()
                    if(mIsAllChallengesSelected) {
                        skipAllChallenges = 0
                    } else if (mIsCompletedChallengesSelected) {
                        skipCompleted = 0
                    } else {
                        skipFinished = 0
                    }

                    getSubscribedChallenges()
                    getCompletedChallenges()
                    getFinishedChallenges()

                    // Dropping focus also fires the focus listener below, which hides the keyboard
                    // and makes the clear icon invisible.
                    findViewById<EditTextMontserratItalic>(R.id.search_edittext).clearFocus()
                    hideKeyboard(window.decorView)
                    return true
                }
                return false
            }

        })

        findViewById<EditTextMontserratItalic>(R.id.search_edittext).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is shown only while the field holds text; GONE removes it from
                // the layout.
                if (findViewById<EditTextMontserratItalic>(R.id.search_edittext).text.toString().count() == 0) {
                    findViewById<ImageView>(R.id.clear).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.clear).visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Focus shows the clear icon even on an empty field. Losing focus hides the keyboard and
        // sets the icon to INVISIBLE, which keeps its space in the layout, unlike the GONE used
        // elsewhere.
        findViewById<EditTextMontserratItalic>(R.id.search_edittext).setOnFocusChangeListener { _, focused ->
            if(focused){
                findViewById<ImageView>(R.id.clear).visibility = View.VISIBLE
            } else {
                hideKeyboard(this.window.decorView)
                findViewById<ImageView>(R.id.clear).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Passing 0 leaves out HIDE_IMPLICIT_ONLY, so the keyboard is hidden however it was opened.
     */
    private fun hideKeyboard(view: View) {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Called once before each service call. For example, onCreate starts the subscribed, completed
     * and finished loads, taking pendingRequests from 0 to 3.
     */
    private fun startRequest() {
        pendingRequests++
        isGettingChallenges = true
    }

    /**
     * Called once in each success or failure path. isGettingChallenges clears only when the last
     * pending request ends: going from 3 to 2 keeps it true, while 1 to 0 clears it.
     */
    private fun endRequest() {
        pendingRequests--
        isGettingChallenges = pendingRequests > 0
    }

    /**
     * Pull-to-refresh reloads only the visible tab. It restores that tab's more-pages flag, zeroes
     * its offset, drops its adapter and clears its list before fetching the first page again.
     */
    private fun setSwipeRefreshListener() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            if(!isGettingChallenges) {
                // Set directly so the flag is already true before getChallenges runs. The fetch's
                // own startRequest then counts the request, and its endRequest clears the flag.
                isGettingChallenges = true
                if(mIsAllChallengesSelected) {
                    canGetAllChallenges = true
                    skipAllChallenges = 0
                    // Dropping the adapter makes the next response build a fresh one rather than
                    // notify the old one.
                    findViewById<RecyclerView>(R.id.challenges_recycler).adapter = null
                    challengesList.clear()
                } else if (mIsCompletedChallengesSelected) {
                    canGetCompletedChallenges = true
                    skipCompleted = 0
                    findViewById<RecyclerView>(R.id.completed_challenges_recycler).adapter = null
                    completedChallengesList.clear()
                } else {
                    canGetFinishedChallenges = true
                    skipFinished = 0
                    findViewById<RecyclerView>(R.id.finished_challenges_recycler).adapter = null
                    finishedChallengesList.clear()
                }
                getChallenges()
            }
        }
    }

    /**
     * Starts the first request for the selected tab. Any state that is neither all nor completed
     * falls through to finished.
     */
    private fun getChallenges() {
        if(mIsAllChallengesSelected) {
            getSubscribedChallenges()
        } else if(mIsCompletedChallengesSelected) {
            getCompletedChallenges()
        } else {
            getFinishedChallenges()
        }
    }

    /**
     * First step of loading the all tab: it fetches subscribed challenges without paging, then
     * chains into getUnsubscribedChallenges for the first paged batch.
     */
    private fun getSubscribedChallenges() {
        // Spanish locales search the Spanish name field; every other locale searches the English
        // one.
        val isSpanish = Locale.getDefault().language == "es"
        var searchField = "name.en"
        if(isSpanish) {
            searchField = "name.es"
        }
        startRequest()
        // The filter header carries a case-insensitive regex on the name field, with corporateCode
        // sent as a second header. For example, an English locale and the term run give
        // {"name.en": {$regex:".*run", $options: "i"}}.
        challengeService.getSuscribedChallenges(Headers.of("filter", "{\"" + searchField + "\": {\$regex:\".*" + searchString + "\", \$options: \"i\"}}", "corporateCode", corporateCode), object : DefaultCallback<ArrayList<Challenge>>(){
            override fun onSuccess(response: ArrayList<Challenge>?) {
                runOnUiThread {
                    // A new list is started so subscribed items always lead the all tab, with
                    // unsubscribed pages appended after them.
                    challengesList = ArrayList()
                    if(response != null) {
                        challengesList.addAll(response)
                        subscribedChallengesList = response
                    }
                    // The unsubscribed request starts before this one ends, so pendingRequests
                    // never drops to zero between the two, and tabs stay locked until the chain
                    // finishes.
                    getUnsubscribedChallenges()
                    endRequest()
                }
            }

            // On failure the chain stops: no unsubscribed request is made, and the refresh spinner
            // is stopped.
            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    endRequest()
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    ErrorUtil.showError(error, this@ChallengeListActivity)
                }
            }

        })
    }

    /**
     * Fetches one page of unsubscribed challenges at skipAllChallenges, using the same filter,
     * appends it to challengesList and shows the result.
     */
    private fun getUnsubscribedChallenges() {
        val isSpanish = Locale.getDefault().language == "es"
        var searchField = "name.en"
        if(isSpanish) {
            searchField = "name.es"
        }
        startRequest()
        challengeService.getUnsuscribedChallenges(skipAllChallenges, limit, Headers.of("filter", "{\"" + searchField + "\": {\$regex:\".*" + searchString + "\", \$options: \"i\"}}", "corporateCode", corporateCode), object : DefaultCallback<ArrayList<Challenge>>(){
            override fun onSuccess(response: ArrayList<Challenge>?) {
                runOnUiThread {
                    endRequest()
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    if(response != null) {
                        // An empty or null page ends paging for the all tab.
                        if(response.isEmpty()) {
                            canGetAllChallenges = false
                        } else {
                            // A non-empty page allows another load only when it is full. For
                            // example, 20 items with a limit of 20 keep paging on, while 7 items
                            // turn it off.
                            canGetAllChallenges = (response.size >= limit)
                            challengesList.addAll(response)
                        }
                    } else {
                        canGetAllChallenges = false
                    }
                    // The first response after the placeholder, or after an adapter was dropped,
                    // builds the real adapter. Later pages only notify the existing one.
                    if(findViewById<RecyclerView>(R.id.challenges_recycler).adapter != null && !isShowingSkeleton) {
                        val adapter = findViewById<RecyclerView>(R.id.challenges_recycler).adapter
                        adapter?.notifyDataSetChanged()
                    } else {
                        isShowingSkeleton = false
                        setRecyclerViewAllChallenges()
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    endRequest()
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    ErrorUtil.showError(error, this@ChallengeListActivity)
                }
            }
        })
    }

    /**
     * Fetches one page of completed challenges at skipCompleted, with the same name filter and
     * corporate header. It appends the page to completedChallengesList, then creates the adapter
     * on the first response or notifies it afterwards.
     */
    private fun getCompletedChallenges() {
        startRequest()
        // Hides the keyboard each time a load starts, including pull-to-refresh and paging loads.
        hideKeyboard(window.decorView)
        val isSpanish = Locale.getDefault().language == "es"
        var searchField = "name.en"
        if(isSpanish) {
            searchField = "name.es"
        }
        challengeService.getCompletedChallenges(skipCompleted, limit, Headers.of("filter", "{\"" + searchField + "\": {\$regex:\".*" + searchString + "\", \$options: \"i\"}}", "corporateCode", corporateCode), object : DefaultCallback<ArrayList<Challenge>>(){
            override fun onSuccess(response: ArrayList<Challenge>?) {
                runOnUiThread {
                    endRequest()
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    if(response != null) {
                        if(response.isEmpty()) {
                            canGetCompletedChallenges = false
                        } else {
                            canGetCompletedChallenges = (response.size >= limit)
                            completedChallengesList.addAll(response)
                        }
                    } else {
                        canGetCompletedChallenges = false
                    }
                    // This tab uses no placeholder, so a null adapter alone decides between
                    // building and notifying.
                    if(findViewById<RecyclerView>(R.id.completed_challenges_recycler).adapter != null) {
                        val adapter = findViewById<RecyclerView>(R.id.completed_challenges_recycler).adapter
                        adapter?.notifyDataSetChanged()
                    } else {
                        setRecyclerViewCompletedChallenges()
                    }


                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    endRequest()
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    ErrorUtil.showError(error, this@ChallengeListActivity)
                }
            }

        })
    }

    /**
     * Same flow as getCompletedChallenges, using skipFinished, canGetFinishedChallenges and
     * finishedChallengesList.
     */
    private fun getFinishedChallenges() {
        startRequest()
        hideKeyboard(window.decorView)
        val isSpanish = Locale.getDefault().language == "es"
        var searchField = "name.en"
        if(isSpanish) {
            searchField = "name.es"
        }
        challengeService.getFinishedChallenges(skipFinished, limit, Headers.of("filter", "{\"" + searchField + "\": {\$regex:\".*" + searchString + "\", \$options: \"i\"}}", "corporateCode", corporateCode), object : DefaultCallback<ArrayList<Challenge>>(){
            override fun onSuccess(response: ArrayList<Challenge>?) {
                runOnUiThread {
                    endRequest()
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    if(response != null) {
                        if(response.isEmpty()) {
                            canGetFinishedChallenges = false
                        } else {
                            canGetFinishedChallenges = (response.size >= limit)
                            finishedChallengesList.addAll(response)
                        }
                    } else {
                        canGetFinishedChallenges = false
                    }
                    if(findViewById<RecyclerView>(R.id.finished_challenges_recycler).adapter != null) {
                        val adapter = findViewById<RecyclerView>(R.id.finished_challenges_recycler).adapter
                        adapter?.notifyDataSetChanged()
                    } else {
                        setRecyclerViewFinishedChallenges()
                    }


                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    endRequest()
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                    ErrorUtil.showError(error, this@ChallengeListActivity)
                }
            }

        })
    }

    /**
     * Recolors the three tab headers, sets the tab flags and shows only this tab's RecyclerView.
     * Only onCreate passes true, which also fetches the subscribed list.
     */
    private fun allChallengesClicked(getChallenges: Boolean = false) {
        deselectTab(findViewById<TextViewMontserratBold>(R.id.completed_challenges_tv), findViewById<View>(R.id.completed_challenges_underline))

        deselectTab(findViewById<TextViewMontserratBold>(R.id.finished_challenges_tv), findViewById<View>(R.id.finished_challenges_underline))

        selectTab(findViewById<TextViewMontserratBold>(R.id.all_challenges_tv), findViewById<View>(R.id.all_challenges_underline))

        mIsAllChallengesSelected = true
        mIsCompletedChallengesSelected = false
        mIsFinishedChallengesSelected = false
        hideKeyboard(window.decorView)
        findViewById<RecyclerView>(R.id.challenges_recycler).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.completed_challenges_recycler).visibility = View.GONE
        findViewById<RecyclerView>(R.id.finished_challenges_recycler).visibility = View.GONE

        if(getChallenges) {
            getSubscribedChallenges()
        }
    }

    /**
     * Switching to completed only changes colors and visibility. Its list was loaded in onCreate
     * or by the last reset, so no request is made here.
     */
    private fun completedChallengesClicked() {
        deselectTab(findViewById<TextViewMontserratBold>(R.id.all_challenges_tv), findViewById<View>(R.id.all_challenges_underline))

        deselectTab(findViewById<TextViewMontserratBold>(R.id.finished_challenges_tv), findViewById<View>(R.id.finished_challenges_underline))

        selectTab(findViewById<TextViewMontserratBold>(R.id.completed_challenges_tv), findViewById<View>(R.id.completed_challenges_underline))

        mIsAllChallengesSelected = false
        mIsCompletedChallengesSelected = true
        mIsFinishedChallengesSelected = false
        hideKeyboard(window.decorView)
        findViewById<RecyclerView>(R.id.challenges_recycler).visibility = View.GONE
        findViewById<RecyclerView>(R.id.completed_challenges_recycler).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.finished_challenges_recycler).visibility = View.GONE
    }

    /**
     * Mirror of completedChallengesClicked for the finished tab, again with no request made.
     */
    private fun finishedChallengesClicked() {
        deselectTab(findViewById<TextViewMontserratBold>(R.id.all_challenges_tv), findViewById<View>(R.id.all_challenges_underline))

        deselectTab(findViewById<TextViewMontserratBold>(R.id.completed_challenges_tv), findViewById<View>(R.id.completed_challenges_underline))

        selectTab(findViewById<TextViewMontserratBold>(R.id.finished_challenges_tv), findViewById<View>(R.id.finished_challenges_underline))

        mIsAllChallengesSelected = false
        mIsCompletedChallengesSelected = false
        mIsFinishedChallengesSelected = true
        hideKeyboard(window.decorView)
        findViewById<RecyclerView>(R.id.challenges_recycler).visibility = View.GONE
        findViewById<RecyclerView>(R.id.completed_challenges_recycler).visibility = View.GONE
        findViewById<RecyclerView>(R.id.finished_challenges_recycler).visibility = View.VISIBLE
    }

    /**
     * Unselected tabs use lightsteel for both text and underline, while selectTab uses darkblue.
     */
    private fun deselectTab(textView: TextViewMontserratBold, underline: View) {
        underline.setBackgroundColor(ContextCompat.getColor(this, R.color.lightsteel))
        textView.setTextColor(ContextCompat.getColor(this, R.color.lightsteel))
    }

    private fun selectTab(textView: TextViewMontserratBold, underline: View) {
        underline.setBackgroundColor(ContextCompat.getColor(this, R.color.darkblue))
        textView.setTextColor(ContextCompat.getColor(this, R.color.darkblue))
    }

    /**
     * Builds a new adapter over challengesList, wires item taps to the detail screen and installs
     * the bottom-of-list paging listener.
     */
    private fun setRecyclerViewAllChallenges() {
        val challengeAdapter = ChallengeAdapter(challengesList, this, true)
        findViewById<RecyclerView>(R.id.challenges_recycler)?.adapter = challengeAdapter
        challengeAdapter.setOnItemClicked(object : ChallengeAdapter.OnClickListener{
            override fun onItemClickListener(challenge: Challenge?, position: Int) {
                goToDetail(challenge?._id, false)
            }
        })

        // Earlier listeners are removed first because this runs again after every reset or
        // refresh; otherwise each stacked listener would start its own page load.
        findViewById<RecyclerView>(R.id.challenges_recycler)?.clearOnScrollListeners()
        findViewById<RecyclerView>(R.id.challenges_recycler)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyboard(window.decorView)
                // canScrollVertically(1) is false when the list cannot move further down, meaning
                // its end is reached. The load also waits for the scroll to go idle and for no
                // request to be pending.
                if(!recyclerView.canScrollVertically(1)) {
                    if(newState == RecyclerView.SCROLL_STATE_IDLE && canGetAllChallenges && !isGettingChallenges) {
                        // Only the unsubscribed challenges are paged, so the subscribed ones are left out of the offset
                        skipAllChallenges = challengesList.size - subscribedChallengesList.size
                        // Example: 5 subscribed plus 20 unsubscribed challenges give 25 items and
                        // an offset of 20.
                        getUnsubscribedChallenges()
                        // Cleared after starting the request so further idle events cannot load
                        // the same page again. The response sets it anew from the page size.
                        canGetAllChallenges = false
                    }
                }
            }
        })
    }

    /**
     * Same setup as the all tab, over completedChallengesList. Its offset is simply the number of
     * completed items loaded, for example 40 after two full pages.
     */
    private fun setRecyclerViewCompletedChallenges() {
        val challengeAdapter = ChallengeAdapter(completedChallengesList, this, false)
        findViewById<RecyclerView>(R.id.completed_challenges_recycler)?.adapter = challengeAdapter
        challengeAdapter.setOnItemClicked(object : ChallengeAdapter.OnClickListener{
            override fun onItemClickListener(challenge: Challenge?, position: Int) {
                goToDetail(challenge?._id, true)
            }
        })

        findViewById<RecyclerView>(R.id.completed_challenges_recycler)?.clearOnScrollListeners()
        findViewById<RecyclerView>(R.id.completed_challenges_recycler)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyboard(window.decorView)
                if(!recyclerView.canScrollVertically(1)) {
                    if(newState == RecyclerView.SCROLL_STATE_IDLE && canGetCompletedChallenges && !isGettingChallenges) {
                        skipCompleted = completedChallengesList.size
                        getCompletedChallenges()
                        canGetCompletedChallenges = false
                    }
                }
            }
        })
    }

    /**
     * Same setup again for finishedChallengesList, with skipFinished as the count of finished
     * items loaded.
     */
    private fun setRecyclerViewFinishedChallenges() {
        val challengeAdapter = ChallengeAdapter(finishedChallengesList, this, false)
        findViewById<RecyclerView>(R.id.finished_challenges_recycler)?.adapter = challengeAdapter
        challengeAdapter.setOnItemClicked(object : ChallengeAdapter.OnClickListener{
            override fun onItemClickListener(challenge: Challenge?, position: Int) {
                goToDetail(challenge?._id, true)
            }
        })

        findViewById<RecyclerView>(R.id.finished_challenges_recycler)?.clearOnScrollListeners()
        findViewById<RecyclerView>(R.id.finished_challenges_recycler)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyboard(window.decorView)
                if(!recyclerView.canScrollVertically(1)) {
                    if(newState == RecyclerView.SCROLL_STATE_IDLE && canGetFinishedChallenges && !isGettingChallenges) {
                        skipFinished = finishedChallengesList.size
                        getFinishedChallenges()
                        canGetFinishedChallenges = false
                    }
                }
            }
        })
    }

    /**
     * Opens ChallengeDetailActivity for the given id with CODE_DETAIL, so onActivityResult can
     * reload the lists when it returns.
     */
    private fun goToDetail(challengeId: String?, isCompleted: Boolean) {
        val intent = Intent(this, ChallengeDetailActivity::class.java)
        intent.putExtra("challengeId", challengeId)
        startActivityForResult(intent, CODE_DETAIL)
    }

    /**
     * Zeroes every offset and empties every list, then removes all three adapters so the next
     * responses build new ones.
     */
    private fun resetList() {
        skipAllChallenges = 0
        skipCompleted = 0
        skipFinished = 0
        challengesList.clear()
        completedChallengesList.clear()
        finishedChallengesList.clear()
        findViewById<RecyclerView>(R.id.challenges_recycler).adapter = null
        findViewById<RecyclerView>(R.id.completed_challenges_recycler).adapter = null
        findViewById<RecyclerView>(R.id.finished_challenges_recycler).adapter = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the detail screen triggers a full reload of all three tabs; any
        // other result keeps the current lists.
        if(requestCode == CODE_DETAIL && resultCode == Activity.RESULT_OK){
            resetList()
            getSubscribedChallenges()
            getCompletedChallenges()
            getFinishedChallenges()
        }
    }
}
