/*
 * Backs the diary screen. It keeps the sorted list of entry dates and loads, saves and deletes
 * entries through two DiaryModel instances, a local one and a sync one, whose writes are kept in
 * step. It also runs the camera flow. createImageFile records cameraFilePath, and then either
 * saveCameraImgToMediaStore or saveCameraImgToInternalAppStorage reads that path, writes a
 * down-sampled JPEG and reports through a BaseLiveDataEvent or errorMessage. Database and file
 * calls are wrapped in processCall, and only a ResultWrapper.Success result is treated as a usable
 * value.
 */
package jp.ixbenor.mydiary.presentation.ui.diary

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.event.BaseLiveDataEvent
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.extension.DiaryViewListener
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.presentation.ui.base.ErrorEvent
import jp.ixbenor.mydiary.presentation.ui.base.ResultWrapper
import jp.ixbenor.mydiary.presentation.ui.diary.view.DiaryToolBar
import jp.ixbenor.mydiary.service.TempSyncAdapter
import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.service.model.AccountingStateManager
import jp.ixbenor.mydiary.util.CalendarCustom
import jp.ixbenor.mydiary.utils.FileUtils
import jp.ixbenor.mydiary.utils.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The injected context supplies the storage directories and the content resolver for the camera
 * methods. Several other methods take their own Context argument instead.
 */
class DiaryViewModel @Inject constructor(
    private val context: Context,
    trackerUseCase: TrackerUseCase
) :
    BaseViewModel(context, trackerUseCase) {

    val diaryToolBar = DiaryToolBar()

    /**
     * Starts in DIARY_PREVIEW, and this class changes it only through screenStateTo.
     */
    val diaryScreenState = MutableLiveData(DiaryScreenState.DIARY_PREVIEW)

    /**
     * Holds no value until loadDiaryDateList completes, and addNewDiary depends on it having been
     * set.
     */
    val diaryDateList: MutableLiveData<MutableList<Long>> = MutableLiveData()
    
    // カメラ関連
    var cameraFilePath: String? = null
    /**
     * Read only for the media-scan broadcast on versions before Q. This class never assigns it,
     * apart from clearing it after an internal save.
     */
    var cameraFileUri: Uri? = null
    /**
     * Target width for down-sampling the captured photo. With the default 0, the width is passed
     * through to FileUtils unchanged.
     */
    var displayWidth = 0

    /**
     * Carries cameraFilePath with every "/" turned into "_", so "/a/b.jpg" becomes "_a_b.jpg".
     */
    val mediaUpdateComplete = BaseLiveDataEvent<String>()
    val internalAppStorageComplete = BaseLiveDataEvent<String>()

    /**
     * 日記DBリスト初期化
     */
    fun loadDiaryDateList(diaryModel: DiaryModel): Job = viewModelScope.launch {
        // A failed call or a null response both give an empty list, so observers always receive a
        // non-null list.
        val diaryDateListResult = processCall { diaryModel.getAllDiaryDate(false) }
        diaryDateList.value = if (diaryDateListResult is ResultWrapper.Success) {
            diaryDateListResult.response?.toMutableList() ?: mutableListOf()
        } else mutableListOf()
    }

    /**
     * 日記DB読み込み
     */
    suspend fun loadDiary(date: Long, diaryModel: DiaryModel): DiaryEntity? {
        // Returns null both when the call fails and when no entry exists for the date, so callers
        // cannot tell the two apart.
        val result = processCall { diaryModel.findDiaryByDate(date) }
        return if (result is ResultWrapper.Success) {
            result.response
        } else null
    }

    /**
     * 日記DB新規追加
     */
    fun addNewDiary(currentDate: Long) {
        // Throws if the list has not been loaded yet. The list is changed in place and sorted
        // ascending without checking for duplicates, and the LiveData value is not reassigned.
        diaryDateList.value!!.let {
            it.add(currentDate)
            it.sort()
        }
    }

    /**
     * 日記削除
     */
    fun deleteDiary(date: Long, diaryModel: DiaryModel, syncDiaryModel: DiaryModel) {
        viewModelScope.launch {
            processCall {
                // Deletes only when a local entry exists for the date, and passes that same entity
                // to the sync model.
                diaryModel.findDiaryByDate(date)?.let {
                    diaryModel.deleteEntity(it)
                    syncDiaryModel.deleteEntity(it)
                }
            }
        }
    }

    /**
     * 画像ファイル作成
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // From Q on, the app-specific Pictures directory is used, and the !! throws if it is
        // unavailable. Older versions use the shared public Pictures directory.
        val storageDir =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            else Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image = File(storageDir, "camera_" + timeStamp + ".jpg")

        // The two save methods read this path with !!, so this method must run first.
        cameraFilePath = image.absolutePath
        Logger.d("### cameraFilePath:[$cameraFilePath] ###")
        return image
    }

    /**
     * カメラ写真メディアストアへ保存
     */
    fun saveCameraImgToMediaStore() {
        viewModelScope.launch {
            val fileName = File(cameraFilePath!!).name
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    // IS_PENDING set to 1 hides the row from other apps until the write finishes
                    // and the flag is cleared below.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }

            var itemUri: Uri? = null
            runCatching {
                val resolver = context.contentResolver
                // If insert returns null, the block exits without posting either a success event
                // or an error.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return@runCatching
                itemUri = uri

                resolver.openOutputStream(uri)?.use {
                    // The photo is down-sampled to displayWidth and written at JPEG quality 100. A
                    // false result from compress becomes an IOException handled by onFailure.
                    if (!FileUtils.getSampleSizeBitmap(cameraFilePath!!, displayWidth)!!.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                        throw IOException("Failed to save camera bitmap.")
                    }
                } ?: throw IOException("Failed to open output camera stream.")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                } else {
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, cameraFileUri))
                }

                mediaUpdateComplete.postValue(cameraFilePath!!.replace("/", "_"))
            }.onFailure {
                // Removes the partly written MediaStore row so no empty image is left behind.
                itemUri?.let {
                    context.contentResolver.delete(itemUri!!, null, null)
                }

                errorMessage.postValue(ErrorEvent.Error(ErrorEvent.Message.StringRes(null, R.string.dialog_camera_get_photo_error_message_text)))
            }
        }
    }

    /**
     * カメラ写真内部ストレージへ保存
     */
    fun saveCameraImgToInternalAppStorage(imagePath: String) {
        viewModelScope.launch {
            // Success requires both a Success wrapper and a true response.
            val result = processCall { 
                FileUtils.saveCompressImage(context, cameraFilePath!!, imagePath, 100, displayWidth, Bitmap.CompressFormat.JPEG)
            }

            // saveCompressImage returns false when the photo does not decode.
            if (result is ResultWrapper.Success && result.response) {
                internalAppStorageComplete.postValue(imagePath)
            } else {
                errorMessage.postValue(ErrorEvent.Error(ErrorEvent.Message.StringRes(null, R.string.diary_image_load_failed)))
            }

            // Both camera fields are cleared whatever the outcome, so the next capture has to
            // begin again with createImageFile.
            cameraFilePath = null
            cameraFileUri = null
        }
    }

    /**
     * ビットマップ読み込み
     */
    suspend
    fun loadBitmap(context: Context, filePath: String): Bitmap? = withContext(Dispatchers.IO) {
        var bitmap: Bitmap? = null
        try {
            // The path is taken relative to filesDir. Exceptions are swallowed, so any failure
            // yields null.
            bitmap = BitmapFactory.decodeFile(context.filesDir.toString() + File.separator + filePath)
        } catch (e: Exception) {
        }
        bitmap
    }

    /**
     * 日記DB保存
     */
    fun saveDiary(
        context: Context,
        diaryDate: Long,
        diaryViews: List<DiaryViewListener>,
        diaryModel: DiaryModel,
        syncDiaryModel: DiaryModel
    ): Job {
        return viewModelScope.launch {
            processCall {
                // One timestamp is shared by the local save, the sync save and the sync fetch, so
                // all three refer to the same update.
                val updateTime = Date().time
                diaryModel.saveDiary(diaryViews, updateTime)
                syncDiaryModel.saveSyncDiary(diaryViews, updateTime)

                TempSyncAdapter(context).oneFetchLocalSyncData(updateTime)
            }
        }
    }

    /**
     * 自動保存取得
     */
    fun isDiaryAutoSave(context: Context) =
        context.getSharedPreferences("pref_my_nikki", Context.MODE_PRIVATE).getBoolean("isAutoSave", true)

    /**
     * 広告表示状態取得
     */
    fun getAdBlockState(context: Context): Boolean {
        return AccountingStateManager(context).getAdBlockAccountingState()
    }

    /**
     * 画面遷移
     */
    fun screenStateTo(screenState: DiaryScreenState) {
        diaryScreenState.setValue(screenState)
    }

    /**
     * 日記カレンダー設定
     */
    fun initializeDiaryModel(context: Context, diaryDate: Long, diaryModel: DiaryModel, syncDiaryModel: DiaryModel) {
        // A single CalendarCustom instance is shared by both models.
        CalendarCustom(diaryDate, context).also {
            diaryModel.setCalendar(it)
            syncDiaryModel.setCalendar(it)
        }
    }
}
