package jp.ixbenor.mydiary.common.extensions

import android.net.Uri

/**
 * Long 型のMediaID をUri に変換させる
 *
 * @receiver Long MediaID
 * @return Uri 変換されたUri
 */
fun Long.mediaConvertUri(): Uri {
    return Uri.parse("content://media/external/images/media/$this")
}
