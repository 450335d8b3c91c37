/*
 * Carries display text with an optional url and a color resource.
 */
package jp.ixbenor.mydiary.model.text

import jp.ixbenor.mydiary.R

data class SpannableTextModel(
    val text: String,
    val url: String = "",
    val colorRes: Int = R.color.color_f09083
)
