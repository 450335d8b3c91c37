/*
 * Reports whether the device has an active network. On API 23 and above it checks the active
 * network's transports; below that it uses NetworkInfo.
 */
package jp.ixbenor.mydiary.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * ネットワークチェック用のユーティリティ
 */
object NetworkCheckUtil {

  fun isNetworkAvailable(context: Context): Boolean {

    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val nw = manager.activeNetwork ?: return false
      val actNw = manager.getNetworkCapabilities(nw) ?: return false
      // Only cellular, Ethernet or Wi-Fi count, so a Bluetooth-only network gives false. Having a
      // transport does not test real internet access.
      return if (actNw.hasTransport(
          NetworkCapabilities.TRANSPORT_CELLULAR
        ) || actNw.hasTransport(
          NetworkCapabilities.TRANSPORT_ETHERNET
        ) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
      ) {
        true
      } else false
    } else {
      // below API Level 23
      if (manager.activeNetworkInfo != null && manager.activeNetworkInfo!!.isConnectedOrConnecting) {
        return true
      }
    }
    return false
  }
}
