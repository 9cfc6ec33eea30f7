/*
 * Shows one onboarding entry inside the corporate wizard pager. The layout is inflated as usual,
 * but content arrives only through setData. setData fills the title, an HTML description in a
 * WebView, and two Glide-loaded images. Text uses the Spanish field when the device language is
 * "es" and the English field otherwise. Every lookup goes through requireView, so setData must run
 * after the view exists, which is why the activity binds pages only once the pager has committed
 * them.
 */
package com.garrano.closcawater.view.corporate_wizard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Onboarding
import com.torradex.baseandroidlibrary.utils.ImageInfoUtil
import java.util.Locale

class CorporateWizardFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the pager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_corporate_wizard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs on a page the pager has committed, so its view exists for requireView.
     */
    fun setData(data: Onboarding?) {
        super.onStart()
        // A null entry or a missing translation leaves the title empty rather than null.
        requireView().findViewById<TextViewMontserratMedium>(R.id.title).text =
            (if (Locale.getDefault().language == "es")
                data?.title?.es
            else data?.title?.en) ?: ""
        setDescription(data)
        // The image and the icon load asynchronously. Their file routes pass through
        // ImageInfoUtil.getImageRouteS3 and then into their ImageViews.
        Glide.with(requireContext())
            .load(ImageInfoUtil.getImageRouteS3(data?.imageInfo?.fileRoute ?: ""))
            .into(requireView().findViewById<ImageView>(R.id.image))
        Glide.with(requireContext())
            .load(ImageInfoUtil.getImageRouteS3(data?.iconInfo?.fileRoute ?: ""))
            .into(requireView().findViewById<ImageView>(R.id.icon))
    }

    private fun setDescription(data: Onboarding?) {
        val description =
            if (Locale.getDefault().language == "es") {
                data?.description?.es
            } else data?.description?.en

        // The loadDataWithBaseURL call below replaces this content with the styled page.
        requireView().findViewById<WebView>(R.id.webview).loadData(description ?: "", "text/html", null)
        // Wraps the text in a page that declares the app's Montserrat asset as a font and applies
        // the body style. When there is no description, the no_product_description string is shown
        // instead.
        val htmlData: String =
            if (description == null) {
                "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Montserrat-Regular.ttf\")}" +
                        "body {font-family: MyFont;font-size: 14px;text-align: justify;color: #2b3b6e;}" +
                        "</style></head><body>" + getString(R.string.no_product_description) + "</body></html>"
            } else {
                "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/Montserrat-Regular.ttf\")}" +
                        "body {font-family: MyFont;font-size: 14px;text-align: justify;color: #2b3b6e;}" +
                        "</style></head><body>$description</body></html>"
            }
        requireView().findViewById<WebView>(R.id.webview).loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        // A transparent background lets the layout behind the WebView show through.
        requireView().findViewById<WebView>(R.id.webview).setBackgroundColor(Color.TRANSPARENT)
    }
}
