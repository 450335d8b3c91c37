/*
 * Names four diary-related settings as enum constants.
 */
package jp.ixbenor.mydiary.util;

public enum SharedPrefDiary {
    diary,
    font_size,
    pass,
    hint
}
