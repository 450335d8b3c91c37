/*
 * The debug, info and warning methods have empty bodies and discard their input. The error methods
 * send to Firebase Crashlytics and to Logcat, tagging each entry with the caller's file, method
 * and line.
 */
package jp.ixbenor.mydiary.utils

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * ログ出力クラス
 */
object Logger {

    /**
     * デバッグ用ログ出力
     *
     * @param msg ログに出すメッセージ文字列
     */
    @JvmStatic
    fun d(msg: String) {
    }

    /**
     * 情報ログ
     *
     * @param msg ログに出すメッセージ文字列
     */
    @JvmStatic
    fun i(msg: String) {
    }

    /**
     * 警告用ログ
     *
     * @param msg ログに出すメッセージ文字列
     */
    @JvmStatic
    fun w(msg: String) {
    }

    /**
     * 例外用ログ
     *
     * @param e 例外のスタックトレース
     */
    @JvmStatic
    fun w(e: Throwable) {
    }

    /**
     * エラーログ
     * 少し工夫して、行を明示的にできるようにする。
     * 呼び出すだけでつかえるようにチューニング
     *
     * @param msg
     */
    @JvmStatic
    fun e(msg: String) {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // The message goes into the Crashlytics log that is attached to later reports.
        firebaseCrashlytics.log(msg)

        Log.e(getTagInfo(), msg)
    }

    /**
     * エラーログ
     *
     * @param e
     */
    @JvmStatic
    fun e(e: Throwable) {
        // firebaseにエラーを ひっかけておく
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        // This sends a non-fatal report that includes the stack trace.
        firebaseCrashlytics.recordException(e)

        // A null message is logged as an empty string.
        Log.e(getTagInfo(), e.message?: "")
    }

    private fun getTagInfo() : String {

      // TAGの取得。呼び出し元のファイル名#メソッド名#行番号
      val myTrace = Throwable().getStackTrace()
      val tag = StringBuffer()
      // Frame 0 is getTagInfo and frame 1 is e(), so frame 2 is the caller. The tag looks like
      // "Foo.kt#bar#12".
      tag.append(myTrace[2].getFileName())
        .append("#")
        .append(myTrace[2].getMethodName())
        .append("#")
        .append( myTrace[2].getLineNumber())

      return tag.toString()
    }
}
