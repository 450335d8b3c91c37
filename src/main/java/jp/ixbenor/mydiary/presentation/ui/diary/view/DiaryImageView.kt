/*
 * Represents an image entry in a diary layout. Through DiaryViewListener it reports the type "img"
 * and, as its diary text, its file path. It loads its picture with Glide from either a file or a
 * bitmap.
 */
package jp.ixbenor.mydiary.presentation.ui.diary.view

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import java.io.File
import jp.ixbenor.mydiary.extension.DiaryViewListener

class DiaryImageView(context: Context, private val filePath: String) :
    AppCompatImageView(context), DiaryViewListener {

    // Always wraps its content, centered inside the parent LinearLayout
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        // A new object is built on every call, so params assigned through setLayoutParams are not
        // what this returns.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        return params
    }
    override fun getViewType(): String {
        return "img"
    }

    /**
     * Image entries are recorded by the path given at construction, not by any text.
     */
    override fun getDiaryText(): String {
        return filePath
    }

    fun loadImg(imgFile: File, size: Int? = null) {
        var requestManager = Glide.with(context).load(imgFile)
        // When size is given, Glide resizes to a square, so 200 gives 200x200. When it is null,
        // Glide sizes the image from the view.
        size?.let{
            requestManager = requestManager.override(it)
        }
        requestManager.into(this)
    }

    /**
     * Same as the file overload, for an in-memory bitmap.
     */
    fun loadImg(bitmap: Bitmap, size: Int? = null) {
        var requestManager = Glide.with(context).load(bitmap)
        size?.let{
            requestManager = requestManager.override(it)
        }
        requestManager.into(this)
    }
}
