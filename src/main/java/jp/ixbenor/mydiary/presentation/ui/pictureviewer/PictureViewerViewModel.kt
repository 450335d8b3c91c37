/*
 * Holds the picture viewer's close signal; onClose posts true, and the activity's observer then
 * finishes the screen.
 */
package jp.ixbenor.mydiary.presentation.ui.pictureviewer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel

class PictureViewerViewModel @Inject constructor(
        val context: Context,
        trackerUseCase: TrackerUseCase
) : BaseViewModel(context, trackerUseCase) {
    /**
     * Stays null until onClose runs, so the non-null observer does nothing before then.
     */
    val close = MutableLiveData<Boolean>()

    fun onClose() {
        close.postValue(true)
    }
}
