package jp.ixbenor.mydiary.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException

import jp.ixbenor.mydiary.common.extensions.mediaConvertUri

object FileUtils {

    /**
     * ギャラリーへの写真追加処理
     * @param context Context
     * @param currentPhotoPath    追加する写真のパス
     */
    @JvmStatic
    fun galleryAddPictures(context: Context, currentPhotoPath: String) {
      // メディアスキャンの実行
      val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
      intent.data = Uri.fromFile(File(currentPhotoPath))
      context.sendBroadcast(intent)
    }

    /**
     * 拡張子を取得する
     * @param imageFilePath 画像までのパス
     * @return extension 拡張子
     */
    @JvmStatic
    fun getExtension(imageFilePath: String): String {
        // Returns the text after the last dot of the file name, without the dot, or an empty
        // string when there is none. Example: "a/b.photo.jpg" gives "jpg".
        return File(imageFilePath).extension
    }

    /**
     * 画像をリサイズするための縮尺を取得する
     * @param imageFilePath 画像までのファイルパス
     * @param imageSizeMax 最長辺のサイズ
     * @return sampleSize 縮尺
     */
    fun getSampleSize(imageFilePath: String, imageSizeMax: Int): Int {
      // Reads only the bounds, then picks a power-of-two sample size.
      val opts = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
      }
      BitmapFactory.decodeFile(imageFilePath, opts)
      val srcWidth = opts.outWidth
      val srcHeight = opts.outHeight

      var sampleSize = 1
      // Images within imageSizeMax on both sides keep sample size 1.
      if (srcHeight > imageSizeMax || srcWidth > imageSizeMax) {

        val halfHeight = srcHeight / 2
        val halfWidth = srcWidth / 2

        // Doubles until both halves divided by the size fall below imageSizeMax, so the decoded
        // long side stays under 2×imageSizeMax. Example: 4000×3000 with max 1000 has halves
        // 2000×1500, goes 1→2→4, and decodes to 1000×750. Expects imageSizeMax > 0.
        while (halfHeight / sampleSize >= imageSizeMax || halfWidth / sampleSize >= imageSizeMax) {
          // 要求するサイズ(maxSize) よりに大きい2のべき乗をinSampleSizeにセットする
          sampleSize *= 2
        }
      }
      return sampleSize
    }

    /**
     * 指定した大きさにリサイズして返す
     * @param imageFilePath
     * @param imageSizeMax
     * @return
     */
    fun getSampleSizeBitmap(imageFilePath: String, imageSizeMax: Int): Bitmap? {
        // Uses the same sampling rule as getSampleSize, then applies the EXIF rotation read from
        // the file path.
        val opts = BitmapFactory.Options().apply {
          inJustDecodeBounds = true
        }
        // opts.inJustDecodeBounds = trueをセットすると画像のサイズのみを取得
        // ※サイズのみ取得時には必ずopts.inJustDecodeBounds = trueにする必要がある
        BitmapFactory.decodeFile(imageFilePath, opts)

        val srcWidth = opts.outWidth
        val srcHeight = opts.outHeight

        var sampleSize = 1
        if (srcHeight > imageSizeMax || srcWidth > imageSizeMax) {

          val halfHeight = srcHeight / 2
          val halfWidth = srcWidth / 2

          while (halfHeight / sampleSize >= imageSizeMax || halfWidth / sampleSize >= imageSizeMax) {
            // 要求するサイズ(maxSize) よりに大きい2のべき乗をinSampleSizeにセットする
            sampleSize *= 2
          }
        }

        // 画像のサイズを取得せず画像本体を取得する
        opts.inJustDecodeBounds = false
        // 画像の縮尺を決定する
        opts.inSampleSize = sampleSize
        // 画像のフルパスをもとにBitmapオブジェクトを生成する
        // A missing, unreadable or non-image file decodes to null, which is returned as is.
        val bitmap = BitmapFactory.decodeFile(imageFilePath, opts) ?: return null

        // 回転状態を取得して
        val matrix = BitmapUtils.getRotateMatrix(imageFilePath, Matrix())
        // 回転を適用したBitmapを作成する
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * リサイズしたビットマップを取得する
     * @param context
     * @param id メディアのID
     * @param imageSizeMax
     * @return
     */
    fun getUriSampleSizeBitmap(context: Context, id: Long, imageSizeMax: Int): Bitmap? {
      // Both overloads share getBitmapFromUri; this one first turns the media id into a URI with
      // mediaConvertUri.
      val uri = id.mediaConvertUri()
      return getBitmapFromUri(context, uri, imageSizeMax)
    }

    /**
     * uriからリサイズされ最適化されたBitmapを作成する
     * @param context
     * @param uri 写真のURI
     * @param imageSizeMax リサイズする長い辺のサイズ
     */
    fun getUriSampleSizeBitmap(context: Context, uri: Uri, imageSizeMax: Int): Bitmap? {
      return getBitmapFromUri(context, uri, imageSizeMax)
    }

    /**
     * リサイズを行い最適化されたBitmapデータを作成する
     * @param context
     * @param uri URIデータ
     * @param imageSizeMax リサイズする画像の長い辺の大きさ
     * @return 最適化されたBitmapデータ。uriに指定された写真が見つからない場合NULLが返される
     */
    private fun getBitmapFromUri(context: Context, uri: Uri, imageSizeMax: Int): Bitmap? {
      // Stream-based variant of getSampleSizeBitmap for content URIs.
      val opts = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
      }
      // opts.inJustDecodeBounds = trueをセットすると画像のサイズのみを取得
      // ※サイズのみ取得時には必ずopts.inJustDecodeBounds = trueにする必要がある
      val inStream = try {
        // A URI that no longer resolves yields null instead of throwing.
        context.contentResolver.openInputStream(uri)
      } catch (e: FileNotFoundException) {
        return null
      }
      BitmapFactory.decodeStream(inStream, null, opts)
      inStream?.close()


      val srcWidth = opts.outWidth
      val srcHeight = opts.outHeight

      var sampleSize = 1
      if (srcHeight > imageSizeMax || srcWidth > imageSizeMax) {

        val halfHeight = srcHeight / 2
        val halfWidth = srcWidth / 2

        while (halfHeight / sampleSize >= imageSizeMax || halfWidth / sampleSize >= imageSizeMax) {
          // 要求するサイズ(maxSize) よりに大きい2のべき乗をinSampleSizeにセットする
          sampleSize *= 2
        }
      }

      opts.inJustDecodeBounds = false
      opts.inSampleSize = sampleSize

      // A stream cannot be rewound after the bounds pass, so the URI is opened again for the pixel
      // decode. getStreamRotateMatrix opens it a third time for EXIF.
      val inStream2 = context.contentResolver.openInputStream(uri)
      // 画像のURIをもとにBitmapオブジェクトを生成する
      val bitmap = BitmapFactory.decodeStream(inStream2, null, opts)

      // 最後にclose()を呼ぶ
      inStream2?.close()

      // A null decode of unreadable data returns null rather than reaching createBitmap.
      if (bitmap != null) {
        // 回転状態を取得して
        val matrix = BitmapUtils.getStreamRotateMatrix(context, uri, Matrix())
        // 回転を適用したBitmapを作成する
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
      }

      return null
    }

    /**
     * 指定した大きさにリサイズして保存する
     * @param context
     * @param imageFilePath
     * @param saveFilePath
     * @param quality
     * @param imageSizeMax
     * @param compressFormat
     * @return
     */
    fun saveCompressImage(context: Context, imageFilePath: String,
    saveFilePath: String, quality: Int, imageSizeMax: Int,
      compressFormat: Bitmap.CompressFormat
    ): Boolean {
      val bitmap = getSampleSizeBitmap(imageFilePath, imageSizeMax)
      Logger.d("### bitmap:[$bitmap] ###")
      if (bitmap != null) {
        // openFileOutput writes into the app's private files directory. saveFilePath must be a
        // bare file name, and MODE_PRIVATE replaces an existing file. The bitmap is recycled
        // afterwards and must not be drawn again.
        BufferedOutputStream(context.openFileOutput(saveFilePath, Context.MODE_PRIVATE)).use {
          bitmap!!.compress(
            compressFormat, quality, it)
        }
        // おまじない。これでメモリ空くらしい
        bitmap!!.recycle()

        return true
      }
      return false
    }

    /**
     * リソース画像を圧縮して保存する
     * @param context
     * @param imageRes
     * @param saveFilePath
     * @param quality
     * @param compressFormat
     * @return
     */
    @Throws(FileNotFoundException::class)
    fun saveCompressImage(context: Context, imageRes: Int,
    saveFilePath: String, quality: Int, compressFormat: Bitmap.CompressFormat
    ): Boolean {
        // openFileOutput can throw FileNotFoundException, which propagates. A resource that does
        // not decode to a bitmap, such as a vector drawable, returns false and writes nothing.
        // Otherwise true is returned after writing.
        val bitmap = BitmapFactory.decodeResource(context.resources, imageRes) ?: return false
        BufferedOutputStream(context.openFileOutput(saveFilePath, Context.MODE_PRIVATE)).use {
            bitmap.compress(
                compressFormat, quality, it)
        }

      if (bitmap != null) {
        bitmap.recycle()
      }
      return true
    }

    /**
     * 指定したローカルファイルを削除する
     * @param context
     * @param fileName
     * @return
     */
    fun deleteLocalFile(context: Context, fileName: String): Boolean {
        return context.deleteFile(fileName)
    }

    /**
     * 指定した名前から始まるファイルを全て削除する
     * @param context
     * @param key
     */
    fun deleteLocalAllFile(context: Context, key: String) {
      // Only top-level regular files in filesDir are matched by prefix; subdirectories are
      // skipped. listFiles returns null when the directory cannot be listed.
      val files = context.filesDir.listFiles()

      if (files != null) {
        val size = files.size
        for (i in 0 until size) {
          if (files[i].isFile) {
            if (files[i].name.startsWith(key)) {
              deleteLocalFile(context, files[i].name)
            }
          }
        }
      }
    }

    /**
     * ビットマップファイルを保存
     * @param context  コンテキスト
     * @param bitmap   保存するビットマップ
     * @param filePath 保存ファイルネーム
     * @return 保存の成功/失敗
     */
    fun saveFile(context: Context, bitmap: Bitmap, filePath: String): Boolean {
        // Always writes JPEG at quality 100. Any exception during open, write or close yields
        // false.
        var ret: Boolean
        try {
            // Activity#openFileOutputを使えることで
            // /data/data/<Context.getPackageName()>/filesにファイルを保存することができる
            // use closes the stream even when compress or flush throws.
            context.openFileOutput(filePath, Context.MODE_PRIVATE).use { outputStream ->
                // Bitmap#compressメゾットでBitmapをOutputStreamに書き出してくれる
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

                // OutputStream#flushを呼び出して実際の書き込み
                outputStream.flush()
            }

            ret = true
        } catch (e: Exception) {
            ret = false
        }

        return ret
    }
}
