/*
 * Builds a SpannableString from allText in which each model's text becomes a clickable span drawn
 * in that model's color resource. Tapping a span passes the model's url to callback. Models are
 * handled in list order, and each is searched against the whole text.
 */
package jp.ixbenor.mydiary.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import jp.ixbenor.mydiary.model.text.SpannableTextModel

import java.util.regex.Pattern

object SpannableTextUtil {

    fun makeSpannableText(
        context: Context,
        allText: String,
        links: List<SpannableTextModel>,
        callback: (String) -> Unit
    ): SpannableString {
        val spannableText = SpannableString(allText)
        links.forEach { model ->
            // The link text is matched literally, so characters such as ( + ? need no escaping.
            val pattern = Pattern.compile(Pattern.quote(model.text))
            val matcher = pattern.matcher(allText)

            var start = 0
            var end = 0
            // Only the first occurrence is linked. If the text is absent, start and end stay 0, so
            // the span is empty at position 0 and nothing is clickable.
            if (matcher.find()) {
                start = matcher.start()
                end = matcher.end()
            }

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val url = model.url
                    Logger.d("### onClick name:[${model.text}] url:[$url] ###")
                    callback(url)
                }

                override fun updateDrawState(displayTextPaint: TextPaint) {
                    // super keeps ClickableSpan's underline, and the color set after it replaces
                    // the default link color.
                    super.updateDrawState(displayTextPaint)
                    displayTextPaint.color = ContextCompat.getColor(context, model.colorRes)
                }
            }

            val flag = Spanned.SPAN_INCLUSIVE_INCLUSIVE
            spannableText.setSpan(clickableSpan, start, end, flag)
        }
        return spannableText
    }
}
