/*
 * Builds the list for an album picker and copies the photos the user picks, scaled down, into app
 * storage. onCreate runs at ON_CREATE and fills albumItems, which the view reads through itemCount
 * and getAlbumItem. An album click stores its index and posts checkPermission. onImageAddBtnClick
 * turns the selected media IDs into "ID:path" strings and adds the chosen Google Photos URIs.
 * saveImgToInternalAppStorage then resizes each photo to displayWidth and posts the saved file
 * names to selectedPhotoPathList. The selection lists and displayWidth are read when the button is
 * clicked, so the view sets them before that.
 */
package jp.ixbenor.mydiary.presentation.ui.album_select

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.mediaConvertUri
import jp.ixbenor.mydiary.domain.usecase.album_select.AlbumSelectUseCase
import jp.ixbenor.mydiary.domain.usecase.photo_select.PhotoSelectUseCase
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.model.album.AlbumModel
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.presentation.ui.base.ErrorEvent
import jp.ixbenor.mydiary.presentation.ui.base.ResultWrapper
import jp.ixbenor.mydiary.util.UriUtil
import jp.ixbenor.mydiary.util.AppUtil
import jp.ixbenor.mydiary.utils.FileUtils
import jp.ixbenor.mydiary.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumSelectViewModel @Inject constructor(
    val context: Context,
    trackerUseCase: TrackerUseCase,
    private val albumSelectUseCase: AlbumSelectUseCase,
    private val photoSelectUseCase: PhotoSelectUseCase
) : BaseViewModel(context, trackerUseCase) {

    /**
     * When Google Photos is installed, its entry comes first, followed by the albums from the use
     * case.
     */
    val albumItems = MutableLiveData<List<AlbumModel>>()

    /**
     * アルバム選択時にパーミッションチェックを要求するイベント
     */
    val checkPermission = MutableLiveData<Boolean>()
    /**
     * Stays 0 until albumItems has been posted.
     */
    val itemCount: Int get() = albumItems.value?.size ?: 0
    var selectedAlbumIndex = 0
    var photoSelectionLimit = 0
    var displayWidth: Int = 0
    val PACKAGE_GOOGLE_PHOTO = "com.google.android.apps.photos"
    /**
     * Media IDs that photoSelectUseCase.getPhotoImage resolves to file paths.
     */
    var selectedPhotoList: List<Long> = arrayListOf()
    var selectedGooglePhotoList: List<Uri> = arrayListOf()
    var selectedPhotoPathList = MutableLiveData<List<String>>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        viewModelScope.launch {

            val localAlbumItems: MutableList<AlbumModel> = arrayListOf()

            // GooglePhotoがインストールされている場合来光するリンクを設ける
            if (AppUtil.isAppInstalled(context, PACKAGE_GOOGLE_PHOTO)) {
                // Added before the device albums so that it sits at index 0.
                val googleAlbumItem = AlbumModel(true)
                localAlbumItems.add(googleAlbumItem)
            }

            // Any result other than Success posts the error message and leaves albumItems
            // unchanged.
            when (val result = processCall {
                albumSelectUseCase.getAlbumItems()
            }) {
                is ResultWrapper.Success<*> -> {
                    // A null response still posts the list, which may hold only the Google Photos
                    // entry or nothing at all.
                    val albums = result.response as List<AlbumModel>?
                    if (albums != null) {
                        localAlbumItems.addAll(albums)
                    }
                    albumItems.postValue(localAlbumItems)
                }
                else -> {
                    errorMessage.postValue(ErrorEvent.Error(
                        ErrorEvent.Message.StringRes(
                            null,
                            R.string.album_select_item_error_message
                        )
                    ))
                }
            }
        }
    }

    fun getAlbumItem(index: Int): AlbumModel {
        // Callers must wait until albumItems has been posted and pass an index below itemCount, or
        // this throws.
        return albumItems.value!![index]
    }

    fun onAlbumClick(index: Int) {
        // The index is stored before the event is posted, so the permission observer can read it
        // afterward.
        selectedAlbumIndex = index

        // ここでパーミッションチェックを要求する
        checkPermission.postValue(true)
    }

    /**
     * The returned Job lets the caller wait for the save. loading becomes false only after the
     * suspend save call inside this coroutine has finished.
     */
    fun onImageAddBtnClick(): Job = viewModelScope.launch {
        loading.postValue(true)

        Logger.d("### onImageAddBtnClick selectedGooglePhotoList:[${selectedGooglePhotoList}] ###")

        // 写真のパスを取得 ("ID:パス" 形式)
        when (val result = processCall {
            // Media ID 42 at /storage/emulated/0/DCIM/a.jpg becomes
            // "42:/storage/emulated/0/DCIM/a.jpg".
            selectedPhotoList.map {
                "$it:${photoSelectUseCase.getPhotoImage(it)}"
            }
        }) {
            is ResultWrapper.Success<*> -> {
                // Uri.parse keeps the "ID:path" text, which toString gives back below so it can be
                // split again.
                val nativeAppPhotos = (result.response as List<String>?)?.map { Uri.parse(it) } ?: emptyList()
                // Device photos come before Google Photos URIs, and the saved names follow this
                // order.
                saveImgToInternalAppStorage(context, nativeAppPhotos + selectedGooglePhotoList)
            }
            else -> {
                errorMessage.postValue(ErrorEvent.Error(
                    ErrorEvent.Message.StringRes(
                        null,
                        R.string.photo_select_item_error_message
                    )
                ))
            }
        }
        loading.postValue(false)
    }

    /**
     * 画像を縮小してアプリ内ストレージに保存
     */
    private suspend fun saveImgToInternalAppStorage(
        context: Context,
        photoUriList: List<Uri>
    ) = withContext(Dispatchers.IO) {
        val croppedMediaPathList = arrayListOf<String>()
        for (selectedPhotoUri in photoUriList) {
            val mediaUri: Uri
            val uriPath: String

            // A Google Photos URI is used as is, and its path is resolved through
            // UriUtil.parsePath.
            if (UriUtil.isGooglePhoto( selectedPhotoUri.toString())) {
                mediaUri = selectedPhotoUri
                uriPath = UriUtil.parsePath(context, mediaUri)
            } else {
                // "42:/storage/a.jpg" gives ID 42, converted to a media URI, and the path
                // "/storage/a.jpg".
                mediaUri = selectedPhotoUri.toString().split(":")[0].toLong().mediaConvertUri()
                uriPath = selectedPhotoUri.toString().split(":")[1]
            }

            Logger.d("### mediaUri:[$mediaUri] uriPath:[$uriPath] ###")

            val newFilePath = if (UriUtil.isGooglePhoto(uriPath)) {
                uriPath.replace(
                    "content://com.google.android.apps.photos.content",
                    "gPhoto"
                ).replace("/", "_")
            } else {
                uriPath.replace("/", "_")
            }

            Logger.d("### newFilePath:[$newFilePath] dispW:[$displayWidth] ###")

            // A failed photo posts an error but the loop goes on, so that photo is simply left out
            // of the result.
            try {
                // ファイルサイズを縮小して保存
                FileUtils.getUriSampleSizeBitmap(context, mediaUri, displayWidth)?.let {
                    FileUtils.saveFile(context, it, newFilePath)
                    croppedMediaPathList.add(newFilePath)
                } ?: run {
                    throw Exception("failed to load photo")
                }
            } catch (e: Exception) {
                Logger.e(e.stackTraceToString())
                errorMessage.postValue(
                    ErrorEvent.Error(
                    ErrorEvent.Message.StringRes(
                        null,
                        R.string.photo_select_item_error_message)))
            }
        }

        // Posted even when empty, holding only the names saved successfully.
        selectedPhotoPathList.postValue(croppedMediaPathList)
    }

    /**
     * Counts device and Google Photos selections together.
     */
    fun getSelectedPhotoCount() = selectedPhotoList.size + selectedGooglePhotoList.size
}
