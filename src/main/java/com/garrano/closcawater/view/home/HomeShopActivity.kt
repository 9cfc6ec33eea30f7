/*
 * Reward shop screen that loads the current user, shows their name and point balance, and lists
 * products filtered by a name search. Loading is chained: onCreate shows a skeleton placeholder
 * and starts the user request. Only a successful, non-null user triggers the product fetch, and
 * that result replaces the skeleton with the list sorted by descending modifiedAt. The rewards
 * button, search field, clear icon and toolbar button share one click listener. Tapping a product
 * opens its detail screen after a short delay.
 */
package com.garrano.closcawater.view.home

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.ProductsListAdapter
import com.garrano.closcawater.component.EditTextMontserratItalic
import com.garrano.closcawater.component.TextViewMontserratRegular
import com.garrano.closcawater.model.Product
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.product.IProductService
import com.garrano.closcawater.service.product.ProductService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.util.StringsUtils
import com.garrano.closcawater.view.shop.MyRewardsActivity
import com.garrano.closcawater.view.shop.ProductDetailActivity
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.kaopiz.kprogresshud.KProgressHUD
import java.text.DecimalFormat
import okhttp3.Headers

class HomeShopActivity : ParentActivity() {

    /**
     * Assigned only from a non-null me() response on the UI thread; setData reads it null-safely.
     */
    private var user: User? = null

    private val userService: UserService = UserService.getInstance()
    private val productsService: IProductService = ProductService.getInstance()
    /**
     * Last submitted query, where empty matches all products. It changes only on the keyboard
     * search action or the clear button, not on each keystroke.
     */
    private var searchString: String = ""

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so delayed launches run there.
     */
    private val handler = android.os.Handler()

    /**
     * Each branch compares the clicked view by reference to a fresh lookup, so only the exact
     * registered view matches; the toolbar button is registered in setToolbar.
     */
    private val onClickListener = View.OnClickListener { view ->
        when {
            view === findViewById<CardView>(R.id.my_rewards_btn) -> {
                FirebaseAnalyticsUtil.logEvent("MY_REWARD", null)
                goToMyRewardsFragment()
            }
            view === findViewById<ImageView>(R.id.clear) -> {
                findViewById<EditTextMontserratItalic>(R.id.search_edittext).setText("")
                searchString = ""
                // Refetching with the empty query restores the full product list.
                getProducts()
                findViewById<ImageView>(R.id.clear).visibility = View.GONE
            }
            view === findViewById<EditTextMontserratItalic>(R.id.search_edittext) -> {
                findViewById<ImageView>(R.id.clear).visibility = View.VISIBLE
            }
            view === findViewById<ImageView>(R.id.toolbar_left_button) -> {
                this.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_home_shop)

        // Starts the load chain; products are requested only from the user success callback, after
        // setData.
        loadUser()
        setToolbar()
        setSearchEditTextListener()

        findViewById<CardView>(R.id.my_rewards_btn).setOnClickListener (onClickListener)
        findViewById<EditTextMontserratItalic>(R.id.search_edittext).setOnClickListener (onClickListener)
        findViewById<ImageView>(R.id.clear).setOnClickListener (onClickListener)


        // Keeps the keyboard hidden when the screen opens, even though the search field is
        // present.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // showOriginal is called only in the product success path, so after a user or product
        // failure the skeleton stays visible.
        findViewById<SkeletonLayout>(R.id.skeletonLayout).showSkeleton()

        setSkeletonRecycler()
    }

    override fun onResume() {
        super.onResume()

        FirebaseAnalyticsUtil.setCurrentScreen(this, "reward_list")
    }

    private fun setToolbar(){
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener (onClickListener)
    }

    private fun setSkeletonRecycler(){
        // Placeholder adapter with no product list until setRecyclerView replaces it.
        findViewById<RecyclerView>(R.id.products_recycler).adapter = ProductsListAdapter(null, this)
    }

    /**
     * Requests products for the default corporate code, including image, description image and
     * type. It is called again on every search or clear, and each success rebuilds the adapter.
     */
    private fun getProducts(){

        // Regex characters in the search text are escaped so they match literally, and the text is
        // placed inside a JSON string literal, so quotes and backslashes are escaped
        val escapedSearch = StringsUtils.escapeRegexSearch(searchString)

        // The name filter is a case-insensitive regex. Searching "bot" sends ".*bot", which
        // matches any name containing "bot". An empty query sends ".*", which matches all. Other
        // regex characters in the query match literally.
        productsService.get(
            headers = Headers.of(
                "filter", "{\"name\": {\$regex:\".*$escapedSearch\", \$options: \"i\"}}",
                "includes", "imageId,descriptionImageId,typeId",
                "corporateCode", Constants.DEFAULT_CORPORATE_CODE
            ),
            callback = object : DefaultCallback<ArrayList<Product>>() {
                // A failure leaves the skeleton and any current list unchanged.
                override fun onFailure(error: String, code: Int) {
                    ErrorUtil.showError(error, this@HomeShopActivity, kProgress)
                }

                override fun onSuccess(response: ArrayList<Product>?) {
                    // The callback may arrive off the main thread, so all view changes are posted
                    // to it.
                    runOnUiThread {
                        findViewById<SkeletonLayout>(R.id.skeletonLayout).showOriginal()

                        // A null response sets products to null and skips the let block, so the
                        // previous adapter keeps showing.
                        products = response
                        products?.let { products ->
                            if(products.size > 1){
                                // Newer modifiedAt values come first. Products with a null
                                // instance or date compare as smallest, so descending order puts
                                // them last.
                                products.sortByDescending { p -> p.instance?.modifiedAt }
                            }
                            setRecyclerView()
                        }

                        kProgress?.dismiss()
                    }
                }

            }
        )
    }

    private var products: ArrayList<Product>? = null
    private var productsAdapter: ProductsListAdapter? = null
    private var kProgress: KProgressHUD? = null

    private fun setRecyclerView(){
        // products is non-null here because the only caller runs inside products?.let. A new
        // adapter is built on each fetch, so the click listener is attached again each time.
        productsAdapter = ProductsListAdapter(products!!, this)
        findViewById<RecyclerView>(R.id.products_recycler).adapter = productsAdapter

        productsAdapter!!.setOnItemClicked(object: ProductsListAdapter.OnItemClickListener{
            override fun onItemClickedListener(product: Product?) {
                // Opens the detail screen 50 ms after the tap, passing the id as "productId"; a
                // null product sends a null extra.
                handler.postDelayed({
                    val intent = Intent(this@HomeShopActivity, ProductDetailActivity::class.java)
                    intent.putExtra("productId", product?._id)
                    startActivity(intent)
                }, 50)
            }

        })
    }

    /**
     * Fetches the current user. A non-null success continues to setData and getProducts; a null
     * response only dismisses the progress HUD, and a failure also shows a Toast.
     */
    private fun loadUser() {

        userService.me(object : DefaultCallback<User>() {
            override fun onSuccess(response: User?) {

                if (response != null){

                    runOnUiThread{

                        user = response

                        setData()
                        getProducts()
                    }
                } else {
                    runOnUiThread{
                        kProgress?.dismiss()
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {

                runOnUiThread{
                    Toast.makeText(this@HomeShopActivity, error, Toast.LENGTH_LONG).show()

                    kProgress?.dismiss()
                }

            }

        })

    }

    /**
     * Tints the shop icon white and shows the user name and point balance.
     */
    private fun setData() {

        findViewById<ImageView>(R.id.shop_img).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)

        findViewById<TextViewMontserratRegular>(R.id.username_tv).text = user?.userName

        val twoDecimalsFormat = DecimalFormat("0.00")

        // Points are truncated toward zero, so 12.99 shows as 12, and a missing user or points
        // value shows 0.
        findViewById<TextViewMontserratRegular>(R.id.closcapoints_tv).text = getString(
            R.string.amount_dollar,
            (user?.garranoPoints ?: 0.0).toInt().toString()
        )

    }

    /**
     * Wires three listeners to the search field. The search action submits the query, text changes
     * switch the clear icon between gone and visible, and focus changes switch it between visible
     * and invisible.
     */
    private fun setSearchEditTextListener(){
        findViewById<EditTextMontserratItalic>(R.id.search_edittext).setOnEditorActionListener(
            object : TextView.OnEditorActionListener{
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the search action is consumed; returning false leaves other editor
                    // actions to default handling.
                    if(actionId == EditorInfo.IME_ACTION_SEARCH){
                        searchString = findViewById<EditTextMontserratItalic>(R.id.search_edittext).text.toString()
                        getProducts()
                        // Clearing focus fires the focus listener, which makes the clear icon
                        // invisible even when text remains.
                        findViewById<EditTextMontserratItalic>(R.id.search_edittext).clearFocus()
                        return true
                    }

                    return false
                }

            }
        )

        findViewById<EditTextMontserratItalic>(R.id.search_edittext).addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field rather than s. GONE removes the icon from layout, while the
                // focus listener's INVISIBLE keeps its space.
                if(findViewById<EditTextMontserratItalic>(R.id.search_edittext).text.toString().isEmpty()){
                    findViewById<ImageView>(R.id.clear).visibility = View.GONE
                }else{
                    findViewById<ImageView>(R.id.clear).visibility = View.VISIBLE
                }
            }

        })

        findViewById<EditTextMontserratItalic>(R.id.search_edittext).setOnFocusChangeListener(object: View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus){
                    findViewById<ImageView>(R.id.clear).visibility = View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.clear).visibility = View.INVISIBLE
                }
            }
        })

    }


    private fun goToMyRewardsFragment(){
        val intent = Intent(this, MyRewardsActivity::class.java)
        startActivity(intent)
    }

}
