/*
 * Shows one help topic, chosen by the integer "helpCenterType" extra. onCreate reads the extra,
 * then setData picks the matching title and description strings and passes the description to
 * setDescription. setDescription turns line breaks into <br> tags and wraps the text in an HTML
 * page that declares Montserrat fonts from the app assets and forces font, size, alignment and
 * colour. That page is then shown in the WebView. The corporate title swap and the back arrow work
 * as they do on the list screen.
 */
package com.garrano.closcawater.view.help_center

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratBold
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.home.ParentActivity
import com.pixplicity.easyprefs.library.Prefs

class HelpCenterDetailActivity: ParentActivity() {

    /**
     * Stays 0 until onCreate reads the extra, and 0 matches no branch in setData.
     */
    private var helpCenterType : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_center_detail)

        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        // Falls back to 0 when the extra is missing, for example when the list sent a null id.
        helpCenterType = intent.getIntExtra("helpCenterType", 0)

        if(Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE)
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))

        setData()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "help_detail")
    }

    private fun setData(){
        // There is no else branch, so any value outside 1 to 12, including 0 and 13, leaves the
        // title view and the WebView as the layout defines them.
        when (helpCenterType) {
            1 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_1_title)
                val description = getString(R.string.help_center_1_description)
                setDescription(description)
            }
            2 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_2_title)
                val description = getString(R.string.help_center_2_description)
                setDescription(description)
            }
            3 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_3_title)
                val description = getString(R.string.help_center_3_description)
                setDescription(description)
            }
            4 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_4_title)
                val description = getString(R.string.help_center_4_description)
                setDescription(description)
            }
            5 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_5_title)
                val description = getString(R.string.help_center_5_description)
                setDescription(description)
            }
            6 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_6_title)
                val description = getString(R.string.help_center_6_description)
                setDescription(description)
            }
            7 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_7_title)
                val description = getString(R.string.help_center_7_description)
                setDescription(description)
            }
            8 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_8_title)
                val description = getString(R.string.help_center_8_description)
                setDescription(description)
            }
            9 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_9_title)
                val description = getString(R.string.help_center_9_description)
                setDescription(description)
            }
            10 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_10_title)
                val description = getString(R.string.help_center_10_description)
                setDescription(description)
            }
            11 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_11_title)
                val description = getString(R.string.help_center_11_description)
                setDescription(description)
            }
            12 -> {
                findViewById<TextViewMontserratBold>(R.id.help_center_title_tv).text = getString(R.string.help_center_12_title)
                val description = getString(R.string.help_center_12_description)
                setDescription(description)
            }
        }
    }

    private fun replaceNewlinesWithBreaks(source: String?): String {
        // Each "\n" and each "\r\n" pair becomes one "<br>", so "Fill\r\nthe bottle" gives
        // "Fill<br>the bottle". A lone "\r" is kept as it is, and a null source gives an empty
        // string.
        return source?.replace("(?:\n|\r\n)".toRegex(), "<br>") ?: ""
    }

    private fun setDescription(description : String) {

        // HTML ignores raw newlines, so without this step a multi-line description would show as
        // one run-on paragraph.
        val description2 = replaceNewlinesWithBreaks(description)
        findViewById<WebView>(R.id.webview).loadData(description2, "text/html", null)
        val summary = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/Montserrat-Regular.ttf\")}@font-face {font-family: MyFontBold; src: url(\"file:///android_asset/fonts/Montserrat-Bold.ttf\")}* {font-family: MyFont !important ;font-size: 14px;text-align: left !important; color: #2b3b6e !important;}</style></head><body>" + description2 + "</body></html>"
        // The data is declared as UTF-8, so accented or other non-ASCII characters in the
        // translated strings are decoded as such.
        findViewById<WebView>(R.id.webview).loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null)
    }

    private fun handleClick(view : View) {
        // Only the back arrow is wired to this handler, and it is matched by view reference as on
        // the list screen.
        if(view == findViewById<ImageView>(R.id.toolbar_left_button)) {
            onBackPressed()
        }
    }

    /**
     * Created during construction, so it is ready before onCreate attaches it to the back arrow.
     */
    private val onClickListener = View.OnClickListener {
        handleClick(it)
    }
}
