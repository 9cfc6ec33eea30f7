/*
 * Builds SpannableStrings that style chosen phrases of a text. Each method wraps the text, finds
 * each phrase with indexOf (and in one case also lastIndexOf), and attaches bold, brown foreground
 * colour or tap-to-open-link spans over that character range. The methods share no state and can
 * be called in any order, and each returns a new string. Every phrase must occur in the text,
 * because a missing one gives a start of -1 and setSpan then throws IndexOutOfBoundsException.
 */
package com.garrano.closcawater.util

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.garrano.closcawater.R

class SpannedTextUtils {
    companion object {
        /**
         * Bolds only the first occurrence of each phrase. For text "Call 112 now" and phrase
         * "112", indexOf gives 5, so the span covers indices 5 to 8, with the end exclusive.
         * SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the phrase join the span, but
         * not text inserted before it.
         */
        fun setBoldSpannabledText(
            spannabledTexts: ArrayList<String>,
            text: String,
            context: Context
        ): SpannableString {
            val spanStr = SpannableString(text)
            spannabledTexts.forEach {
                spanStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    text.indexOf(it),
                    text.indexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return spanStr
        }

        /**
         * Each phrase gets two spans over the same first-occurrence range, so it shows both brown
         * and bold.
         */
        fun setColorSpannabledText(
            spannabledTexts: ArrayList<String>,
            text: String,
            context: Context
        ): SpannableString {
            val spanStr = SpannableString(text)
            spannabledTexts.forEach {
                spanStr.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.garranoBrown)),
                    text.indexOf(it),
                    text.indexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spanStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    text.indexOf(it),
                    text.indexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return spanStr
        }

        /**
         * Phrases in spannabledBoldTexts are only bolded. Phrases in spannabledTexts are brown and
         * bold at both their first and last occurrence, and any occurrence in between stays plain.
         */
        fun setBoldAndColorSpannabledText(
            spannabledTexts: ArrayList<String>,
            spannabledBoldTexts: ArrayList<String>,
            text: String,
            context: Context
        ): SpannableString {
            val spanStr = SpannableString(text)
            spannabledBoldTexts.forEach {
                spanStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    text.indexOf(it),
                    text.indexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            spannabledTexts.forEach {
                spanStr.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.garranoBrown)),
                    text.indexOf(it),
                    text.indexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spanStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    text.indexOf(it),
                    text.indexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // When a phrase occurs once, lastIndexOf equals indexOf, so these two spans repeat
                // the ones above with no visible change.
                spanStr.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.garranoBrown)),
                    text.lastIndexOf(it),
                    text.lastIndexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spanStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    text.lastIndexOf(it),
                    text.lastIndexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return spanStr
        }

        /**
         * clickableText becomes a brown, bold link that opens link. Then each phrase in
         * spannabledTexts is styled brown and bold in the same way as setColorSpannabledText.
         */
        fun setColorSpannabledTextWithLink(
            spannabledTexts: ArrayList<String>,
            clickableText: String,
            link: String,
            text: String,
            context: Context
        ): SpannableString {
            val ss = SpannableString(text)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                // Tapping fires an ACTION_VIEW intent on the parsed link, so the system chooses
                // the app that opens it, such as a browser for a web address.
                override fun onClick(widget: View) {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    )
                }
            }
            ss.setSpan(
                clickableSpan,
                text.indexOf(clickableText),
                text.indexOf(clickableText) + clickableText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.garranoBrown)),
                text.indexOf(clickableText),
                text.indexOf(clickableText) + clickableText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                text.indexOf(clickableText),
                text.indexOf(clickableText) + clickableText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannabledTexts.forEach {
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.garranoBrown)),
                    text.indexOf(it),
                    text.indexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    text.indexOf(it),
                    text.indexOf(it) + it.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return ss
        }
    }
}
