/*
 * Resolves the app's MyDiaryApplication from an Activity's application or a Context's
 * applicationContext; both overloads throw ClassCastException, not NullPointerException, when the
 * argument is null or the application is another type.
 */
package jp.ixbenor.mydiary.presentation.helper

import android.app.Activity
import android.content.Context
import jp.ixbenor.mydiary.architecture.MyDiaryApplication

object ApplicationHelper {
    operator fun get(activity: Activity?): MyDiaryApplication {
        return activity.let { it?.application as? MyDiaryApplication ?: throw ClassCastException(
            "application must implement MyDiaryApplication"
        )
        }
    }

    operator fun get(context: Context?): MyDiaryApplication {
        return context?.applicationContext as? MyDiaryApplication ?: throw ClassCastException(
            "application must implement MyDiaryApplication"
        )
    }
}
