package jp.ixbenor.mydiary.presentation.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base of every screen's view model. Screens add it as a lifecycle observer; it has no lifecycle
 * callbacks of its own.
 */
abstract class BaseViewModel(
    private val context: Context,
    private val trackerUseCase: TrackerUseCase
) : ViewModel(), LifecycleObserver {

    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<ErrorEvent>()
    val showNextPage = MutableLiveData<Intent>()
    val showAppUpdate = MutableLiveData<Boolean>()
    val topBarItem = ToolBarItem()

    /**
     * Runs the block on the IO dispatcher and wraps its value, or the exception it threw. The
     * caller resumes on its own dispatcher; loading is left to the caller.
     */
    suspend fun <T> processCall(block: suspend () -> T): ResultWrapper<T> =
        withContext(Dispatchers.IO) {
            try {
                ResultWrapper.Success(block())
            } catch (e: Exception) {
                ResultWrapper.Error(e)
            }
        }

    fun sendTracker(@StringRes eventNameRes: Int, bundle: Bundle) {
        sendTracker(context.getString(eventNameRes), bundle)
    }

    fun sendTracker(eventName: String, bundle: Bundle) {
        trackerUseCase.firebaseAnalyticsTracker(eventName, bundle)
    }
}
