package jp.ixbenor.mydiary.common.extensions

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import java.io.File

/**
 * DataBinding にてImageView にリソースパスを指定させる
 *
 * @receiver ImageView らせるImageViewオブジェクト
 * @param resId Int リソースパス
 */
@BindingAdapter("imageResId")
fun ImageView.loadImageRes(resId: Int) = setImageResource(resId)

/**
 * DataBinding にてImageView にローカルパスを指定させる
 *
 * @receiver ImageView らせるImageViewオブジェクト
 * @param imagePath String? ローカルパス
 */
@BindingAdapter("imagePath")
fun ImageView.loadImagePath(imagePath: String?) {
    // A null path loads nothing, and the view keeps whatever image it already shows.
    imagePath?.let {
        Glide.with(context).load(File(it)).into(this)
    }
}

/**
 * DataBinding でImageViewにMedia ID からUri に変換された画像ファイルを指定する。
 *
 * @receiver ImageView ロードさせるImageViewオブジェクト
 * @param id Long MediaID
 */
@BindingAdapter("imageUri")
fun ImageView.imageUri(id: Long) {
    // -1 means no media, so the view keeps its current image.
    if (id == -1L) return
    Glide.with(context).load(id.mediaConvertUri()).into(this)
}

/**
 * DataBinding にてImageView にてローカルパス画像ファイルの中心を指定して切り抜く
 *
 * @receiver ImageView ロードさせるImageViewオブジェクト
 * @param imagePath String? ローカルパス
 */
@BindingAdapter("centerCropImagePath")
fun ImageView.loadCenterCropImagePath(imagePath: String?) {
    imagePath?.let {
        // centerCrop scales the image to fill the view and trims the overflowing edges.
        Glide.with(context).load(File(it)).centerCrop().into(this)
    }
}
