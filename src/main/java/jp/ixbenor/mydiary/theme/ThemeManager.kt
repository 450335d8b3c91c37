/*
 * Chooses the active theme once, at construction, from the "ThemePref" preferences and applies its
 * drawables to menu items, the diary background and picture frames. A theme that fails to load
 * falls back to DefaultThemeEntity. Each apply method catches FileNotFoundException and leaves the
 * view unchanged.
 */
package jp.ixbenor.mydiary.theme

import android.content.Context
import android.content.SharedPreferences
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import java.io.FileNotFoundException
import java.io.IOException

import jp.ixbenor.mydiary.R

/**
 * 現在のテーマを使用して、テーマに含まれる画像データをロードし、読み込めない場合デフォルトテーマを使用するなどのロジックを持つ
 */
class ThemeManager(context: Context) {

    private lateinit var themePref: SharedPreferences
    private lateinit var themeConverter: ThemeConverter

    private lateinit var themeEntity: ThemeEntity

    /**
     * themePref and themeConverter must be assigned before setup() runs, because setup() reads
     * both.
     */
    init {
        themePref = context.getSharedPreferences("ThemePref", Context.MODE_PRIVATE)
        themeConverter = ThemeConverter(context)

        setup()
    }

    private fun setup() {

        themeEntity =
                try {
                    val themeName = themePref.getString("themeName", "default")
                    // A null, empty or "default" name, or any IOException from conversion, selects
                    // DefaultThemeEntity.
                    if(!themeName.isNullOrEmpty() && themeName != "default") themeConverter.convert(themeName) else DefaultThemeEntity()
                }catch (e: IOException){
                    DefaultThemeEntity()
                }


    }

    fun changeMenuButton(menu: ThemeEntity.MENU, item: MenuItem){
        try {
            item.setIcon(themeEntity.getMenuDrawable(menu))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

    }

    fun changeDiaryBackground(view: View){
        try {
            // The diary background always uses index 0.
            view.background = themeEntity.getDiaryBackground(0)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    fun changeDiaryPictureFrame(view: RelativeLayout, index: Int){
        try {
            view.background = themeEntity.getDiaryPictureFrame(index)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new array on each access with 12 resource ids, where index 0 is January and index
     * 11 is December. These are ids, not color values, and must be resolved through a Context.
     */
    val monthColors: IntArray get(){

        return intArrayOf(R.color.month_january, R.color.month_february, R.color.month_march, R.color.month_april,
                R.color.month_may, R.color.month_june, R.color.month_july, R.color.month_august,
                R.color.month_september, R.color.month_october, R.color.month_november, R.color.month_december)

    }
}
