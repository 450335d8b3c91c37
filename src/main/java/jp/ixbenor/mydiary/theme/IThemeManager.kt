/*
 * Abstracts asking for the active theme name and whether it is the default.
 */
package jp.ixbenor.mydiary.theme

interface IThemeManager {

    fun useDefaultTheme(): Boolean

    fun getThemeName(): String

}
