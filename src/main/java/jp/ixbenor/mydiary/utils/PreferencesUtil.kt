/*
 * Reads the saved theme name from the "ThemePref" preferences, falling back to "default".
 */
package jp.ixbenor.mydiary.utils

import android.content.Context

object PreferencesUtil {
  @JvmStatic
  fun getTheme(context: Context): String {
    val pref = context.getSharedPreferences("ThemePref", 0)
    return pref.getString("themeName", "default") ?: "default"
  }
}
