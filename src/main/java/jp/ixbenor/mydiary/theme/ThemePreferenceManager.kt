/*
 * Reads the theme name from the same "ThemePref" key that ThemeManager uses, and returns "default"
 * when no name is stored.
 */
package jp.ixbenor.mydiary.theme

import android.content.Context
import android.content.SharedPreferences

/**
 * テーマ名の読み込みを行う
 *
 * SharedPreferenceに保存されたテーマ名を使用
 *
 */
class ThemePreferenceManager(context: Context): IThemeManager {

    private val pref: SharedPreferences = context.getSharedPreferences("ThemePref", Context.MODE_PRIVATE)

    override fun useDefaultTheme(): Boolean{
        // An empty stored name counts as non-default here, unlike ThemeManager.setup, which falls
        // back to the default theme for it.
        return getThemeName() == "default"
    }


    override fun getThemeName(): String {
        return pref.getString("themeName", "default")!!
    }


}
