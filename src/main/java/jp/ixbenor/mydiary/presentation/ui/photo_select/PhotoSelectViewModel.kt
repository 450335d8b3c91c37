/*
 * Loads one album's photos on the ON_CREATE lifecycle event and tracks which photo ids the user
 * selected. Both are exposed through LiveData that the adapter reads. Taps add or remove ids up to
 * photoSelectionLimit, and long taps post a viewer intent.
 */
package jp.ixbenor.mydiary.presentation.ui.photo_select

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.domain.usecase.photo_select.PhotoSelectUseCase
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.model.album.AlbumModel
import jp.ixbenor.mydiary.model.photo.PhotoModel
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.presentation.ui.base.ErrorEvent
import jp.ixbenor.mydiary.presentation.ui.base.ResultWrapper
import jp.ixbenor.mydiary.presentation.ui.pictureviewer.PictureViewerActivity
import kotlinx.coroutines.launch

class PhotoSelectViewModel @Inject constructor(
		context: Context,
		trackerUseCase: TrackerUseCase,
		private val photoSelectUseCase: PhotoSelectUseCase
)
	: BaseViewModel(context, trackerUseCase) {

	val context: Context = context
	val photoItems = MutableLiveData<List<PhotoModel>>()
	val selectedPhotoIdList = MutableLiveData<MutableList<Long>>(mutableListOf())
	val showPhotoLimitAlert = MutableLiveData<Boolean>()
	/**
	 * Must be assigned before onCreate runs, because reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var albumItem: AlbumModel
	/**
	 * With the default 0, every tap on an unselected photo shows the limit alert instead of
	 * selecting it.
	 */
	var photoSelectionLimit: Int = 0


	val itemCount: Int
		get() = photoItems.value?.size ?: 0

	fun getPhotoItem(index: Int): PhotoModel = photoItems.value!![index]

	fun getPhotoItem(photoId: Long): PhotoModel {
		// Finds the position of the id; an id not in the list gives -1, and the indexed access
		// then throws.
		return getPhotoItem(photoItems.value!!.map { photo -> photo.id }.indexOf(photoId))
	}

	/**
	 * Gives the photo's place in selection order, or -1 if it is not selected. For example,
	 * selecting ids 7 then 4 gives 1 for id 4.
	 */
	fun getSelectedPhotoIndex(position: Int): Int = this.selectedPhotoIdList.value!!.indexOf(
			getPhotoItem(position).id)

	fun getSelectedPhotoIndex(photoId: Long): Int = this.selectedPhotoIdList.value!!.indexOf(photoId)

	fun isTappedItem(photoId: Long): Boolean = selectedPhotoIdList.value!!.contains(photoId)

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	fun onCreate() {
		viewModelScope.launch {
			when (val result = processCall {
				photoSelectUseCase.getPhotoItems(
						albumItem.bucketId?.ifEmpty { null }?.toLong())
			}) {
				is ResultWrapper.Success -> photoItems.postValue(result.response!!)
				else -> errorMessage.postValue(ErrorEvent.Error(
						ErrorEvent.Message.StringRes(
								null, R.string.photo_select_item_error_message)
				))
			}
		}
	}

	fun onImageTap(photoId: Long) {
		viewModelScope.launch {
			// The list is changed in place, so its value is assigned again at the end to notify
			// observers.
			if (isTappedItem(photoId)) {
				selectedPhotoIdList.value!!.remove(photoId)
			} else {
				// Only unselected photos are checked against the cap. With a limit of 3 and 3
				// already chosen, a fourth tap raises the alert and leaves the list unchanged.
				if (selectedPhotoIdList.value!!.size >= photoSelectionLimit) {
					showPhotoLimitAlert.value = true
				} else {
					selectedPhotoIdList.value!!.add(photoId)
				}
			}
			// firing change event
			selectedPhotoIdList.value = selectedPhotoIdList.value!!
		}
	}

	fun onImageLongTap(position: Int) {
		showNextPage.postValue(PictureViewerActivity.createIntent(
				context, true, "", getPhotoItem(position).id
		))
	}
}
