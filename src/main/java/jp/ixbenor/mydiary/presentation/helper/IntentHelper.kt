/*
 * Reads extras from an Intent, throwing NullPointerException for a null intent; the non-null
 * readers require the extra to exist and be non-null, while the rest return a default such as
 * false, 0 or an empty array when it is absent.
 */
package jp.ixbenor.mydiary.presentation.helper

import android.content.Intent
import java.io.Serializable

object IntentHelper {
    fun getNonNullStringExtra(intent: Intent?, name: String) : String {
        if (intent == null) {
            throw NullPointerException()
        }
        // An extra that exists but holds null is rejected the same as a missing one.
        if (!intent.hasExtra(name) || intent.getStringExtra(name) == null) {
            throw IllegalArgumentException("$name must not null")
        }
        return intent.getStringExtra(name) ?: ""
    }

    fun getNullableStringExtra(intent: Intent?, name: String) : String? {
        if (intent == null) {
            throw NullPointerException()
        }
        // A missing extra yields the empty string, but an extra stored as null still returns null,
        // so callers must handle both.
        if (!intent.hasExtra(name)) {
            return ""
        }
        return intent.getStringExtra(name)
    }

    fun getBooleanExtra(intent: Intent?, key: String) : Boolean {
        if (intent == null) {
            throw NullPointerException()
        }
        return intent.getBooleanExtra(key, false)
    }

    fun getIntExtra(intent: Intent?, key: String) : Int {
        if (intent == null) {
            throw NullPointerException()
        }
        return intent.getIntExtra(key, 0)
    }

    fun getLongExtra(intent: Intent?, key: String) : Long {
        if (intent == null) {
            throw NullPointerException()
        }
        return intent.getLongExtra(key, 0L)
    }

    fun getLongArrayExtra(intent: Intent?, key: String) : LongArray {
        if (intent == null) {
            throw NullPointerException()
        }
        return intent.getLongArrayExtra(key) ?: LongArray(0)
    }

    fun <T: Serializable> getNonNullSerializableExtra(intent: Intent?, name: String) : T {
        if (intent == null) {
            throw NullPointerException()
        }
        // Same presence-and-null check as the string reader; the later cast to erased T cannot
        // catch a wrong type.
        if (!intent.hasExtra(name) || intent.getSerializableExtra(name) == null) {
            throw IllegalArgumentException("$name must not null")
        }
        @Suppress("UNCHECKED_CAST")
        return intent.getSerializableExtra(name) as T
    }
}
