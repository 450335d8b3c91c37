/*
 * Declares the single stored preference, themeName, whose storage ThemePref_ provides.
 */
package jp.ixbenor.mydiary.theme;

public interface ThemePref {
    String themeName();
}
