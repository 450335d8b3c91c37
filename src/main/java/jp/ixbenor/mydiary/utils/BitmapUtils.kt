/*
 * Builds bitmaps from image files, scaled so the shorter side equals a target size and turned
 * upright using the EXIF orientation tag. Both public resize paths build one Matrix first:
 * getResizeMatrix adds a uniform scale from a bounds-only decode, then getRotateMatrix appends the
 * rotation or flip, so turning is applied after scaling. The full-size image is then decoded and
 * transformed in a single filtered createBitmap call. getStreamRotateMatrix does the orientation
 * step for a content Uri. The matrix helpers post onto the Matrix they are given and return that
 * same instance.
 */
package jp.ixbenor.mydiary.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.exifinterface.media.ExifInterface

import java.io.BufferedInputStream
import java.io.File
import java.io.IOException

object BitmapUtils {

  /**
   * The drawable wraps the result with the context's resources. The whole image is decoded at full
   * resolution before the matrix shrinks or enlarges it.
   */
  fun getImageResizeDrawable(context: Context, imagePath: String, maxSize: Int): Drawable {
    val matrix = getRotateMatrix(imagePath, getResizeMatrix(imagePath, Matrix(), maxSize))
    val srcBitmap = BitmapFactory.decodeFile(File(imagePath).path)
    return BitmapDrawable(
      context.resources,
      Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.width, srcBitmap.height, matrix, true)
    )
  }

  /**
   * imagePathの画像の短い辺がmaxSizeになるように縮尺を設定します。
   * @param imagePath
   * @param matrix
   * @param maxSize
   * @return
   */
  private fun getResizeMatrix(imagePath: String, matrix: Matrix, maxSize: Int): Matrix {

    val imgFile = File(imagePath)

    val imgOpt = BitmapFactory.Options()
    // Only outWidth and outHeight are filled in; no pixel memory is allocated.
    imgOpt.inJustDecodeBounds = true

    BitmapFactory.decodeFile(imgFile.path, imgOpt)
    val srcWidth = imgOpt.outWidth
    val srcHeight = imgOpt.outHeight

    // The shorter side drives the scale. For example, 4000x3000 with maxSize 1000 takes the height
    // branch: 1000/3000 ≈ 0.333, giving about 1333x1000. A square image takes the width branch,
    // with the same result. Images smaller than maxSize get a scale above 1 and are enlarged.
    val scale: Float =
      if (srcWidth > srcHeight) {
        maxSize / srcHeight.toFloat()
      } else {
        maxSize / srcWidth.toFloat()
      }
    matrix.postScale(scale, scale)
    return matrix
  }

  /**
   * 指定したURIの画像を正しい回転状態にするためのMatrixを作成します。
   * @param context
   * @param uri
   * @param matrix
   * @return Matrix 回転したMatrix
   * @throws IOException
   */
  @Throws(IOException::class)
  @JvmStatic
  fun getStreamRotateMatrix(context: Context, uri: Uri, matrix: Matrix): Matrix {
    val inputStream = context.contentResolver.openInputStream(uri)
    val exifInterface = try {
      ExifInterface(BufferedInputStream(inputStream))
    } catch (e: IOException) {
      // A stream that fails to read is closed before the failure is passed on.
      inputStream?.close()
      throw e
    }
    // A missing tag reads as NORMAL. Only the three pure rotations change the matrix; flips and
    // transposes leave it as given.
    when (exifInterface.getAttributeInt(
      ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
    )) {
      ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
      ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
      // -90 degrees is the same turn as 270 degrees clockwise.
      ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(-90f)
    }
    // The stream is closed on success as well as in the catch path above.
    if (inputStream != null) {
      inputStream.close()
      return matrix
    } else {
      return matrix
    }
  }

  /**
   * 指定したimagePathの画像を正しい回転状態にするためのMatrixを作成します;
   * @param imagePath
   * @param matrix
   * @return
   */
  @JvmStatic
  fun getRotateMatrix(imagePath: String, matrix: Matrix): Matrix {
    val imgFile = File(imagePath)

    val exifInterface: ExifInterface
    // If the file cannot be read for EXIF, the matrix is returned unchanged, so callers still get
    // the resize without any rotation.
    try {
      exifInterface = ExifInterface(imgFile.path)
    } catch (exception: Exception) {
      return matrix
    }

    // Here a missing tag reads as UNDEFINED. Both UNDEFINED and NORMAL only log, leaving the
    // matrix as it is.
    when (exifInterface.getAttributeInt(
      ExifInterface.TAG_ORIENTATION,
      ExifInterface.ORIENTATION_UNDEFINED
    )) {
      ExifInterface.ORIENTATION_UNDEFINED -> Logger.d(
        "### orientation ExifInterface.ORIENTATION_UNDEFINED, ExifInterface.ORIENTATION_NORMA ###"
      )
      ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
        Logger.d("### orientation ExifInterface.ORIENTATION_FLIP_HORIZONTAL ###")
        // Mirroring sends x to negative values. createBitmap moves the transformed bounds back to
        // the origin, so no translate is needed.
        matrix.postScale(-1f, 1f)
      }
      ExifInterface.ORIENTATION_ROTATE_180 -> {
        Logger.d("### orientation ExifInterface.ORIENTATION_ROTATE_180 ###")
        matrix.postRotate(180f)
      }
      ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
        Logger.d("### orientation ExifInterface.ORIENTATION_FLIP_VERTICAL ###")
        matrix.postScale(1f, -1f)
      }
      ExifInterface.ORIENTATION_TRANSPOSE -> {
        Logger.d("### orientation ExifInterface.ORIENTATION_TRANSPOSE ###")
        // The rotate must come before the mirror. Post-concatenation applies them in this order,
        // and swapping them gives the TRANSVERSE result.
        matrix.postRotate(90f)
        matrix.postScale(-1f, 1f)
      }
      ExifInterface.ORIENTATION_ROTATE_90 -> {
        Logger.d("### orientation ExifInterface.ORIENTATION_ROTATE_90 ###")
        matrix.postRotate(90f)
      }
      ExifInterface.ORIENTATION_TRANSVERSE -> {
        Logger.d("### orientation ExifInterface.ORIENTATION_TRANSVERSE ###")
        matrix.postRotate(-90f)
        matrix.postScale(-1f, 1f)
      }
      ExifInterface.ORIENTATION_ROTATE_270 -> {
        Logger.d("### orientation ExifInterface.ORIENTATION_ROTATE_270 ###")
        matrix.postRotate(-90f)
      }
      ExifInterface.ORIENTATION_NORMAL -> Logger.d(
        "### orientation ExifInterface.ORIENTATION_UNDEFINED, ExifInterface.ORIENTATION_NORMA ###"
      )
    }
    return matrix
  }

  /**
   * imagePathの画像の短い辺がmaxSizeになるようにリサイズします。
   * @param imagePath
   * @param maxSize
   * @return Bitmap
   */
  fun getImageResizeBitmap(imagePath: String, maxSize: Int): Bitmap {
    // Same pipeline as getImageResizeDrawable, but the raw Bitmap is returned.
    val matrix = getRotateMatrix(imagePath, getResizeMatrix(imagePath, Matrix(), maxSize))
    val srcBitmap = BitmapFactory.decodeFile(File(imagePath).path)
    return Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.width, srcBitmap.height, matrix, true)
  }
}
