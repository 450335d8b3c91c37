/*
 * Reads typed values out of a Bundle under a key: every reader throws NullPointerException for a
 * null bundle, the non-null readers also reject a missing key with IllegalArgumentException, and
 * the plain readers fall back to a default such as "", false, 0 or an empty list.
 */
package jp.ixbenor.mydiary.presentation.helper

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object BundleHelper {
    fun getNonNullString(bundle: Bundle?, key: String): String {
        if (bundle == null) {
            throw NullPointerException()
        }
        if (!bundle.containsKey(key)) {
            throw IllegalArgumentException("$key must not null")
        }
        // A key that is present but maps to null still fails here, so callers always get a
        // non-null String.
        return bundle.getString(key) ?: throw IllegalArgumentException("$key must not null")
    }

    fun getNullableString(bundle: Bundle?, key: String): String {
        if (bundle == null) {
            throw NullPointerException()
        }
        // Both a missing key and a key mapped to null give the empty string, so this never returns
        // null.
        return bundle.getString(key, "")
    }

    fun getBoolean(bundle: Bundle?, key: String): Boolean {
        if (bundle == null) {
            throw NullPointerException()
        }
        return bundle.getBoolean(key, false)
    }

    fun getInt(bundle: Bundle?, key: String): Int {
        if (bundle == null) {
            throw NullPointerException()
        }
        return bundle.getInt(key, 0)
    }

    fun getLong(bundle: Bundle?, key: String): Long {
        if (bundle == null) {
            throw NullPointerException()
        }

        return bundle.getLong(key, 0L)
    }

    fun getStringArrayList(bundle: Bundle?, key: String): ArrayList<String> {
        if (bundle == null) {
            throw NullPointerException()
        }
        return bundle.getStringArrayList(key) ?: arrayListOf<String>()
    }

    fun <T: Serializable> getNonNullSerializable(bundle: Bundle?, key: String): T {
        if (bundle == null) {
            throw NullPointerException()
        }
        if (!bundle.containsKey(key)) {
            throw IllegalArgumentException("$key must not null")
        }
        // Since T is erased, a value of another type passes this cast and fails only where the
        // caller uses it as T.
        @Suppress("UNCHECKED_CAST")
        return bundle.getSerializable(key) as T
    }

    fun <T: Parcelable> getNullableParcelable(bundle: Bundle?, key: String): T? {
        if (bundle == null) {
            throw NullPointerException()
        }
        if (!bundle.containsKey(key)) {
            throw IllegalArgumentException("$key must not null")
        }
        @Suppress("UNCHECKED_CAST")
        return bundle.getParcelable(key)
    }
}
