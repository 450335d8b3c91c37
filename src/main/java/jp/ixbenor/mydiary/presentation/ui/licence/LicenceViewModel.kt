/*
 * Holds the asset address of the bundled licence HTML page, both as a plain string and as LiveData
 * for layout binding.
 */
package jp.ixbenor.mydiary.presentation.ui.licence

import android.content.Context

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel

class LicenceViewModel @Inject constructor(
    val context: Context,
    trackerUseCase: TrackerUseCase
) : BaseViewModel(context, trackerUseCase) {

    val url = "file:///android_asset/licenses.html"

    /**
     * Set with value rather than postValue, so the address is already there when the layout first
     * binds.
     */
    val webViewUrl = MutableLiveData<String>().apply {
        value = "file:///android_asset/licenses.html"
    }
}
