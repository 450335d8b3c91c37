/*
 * Backs up diary entries and app-private files to a folder under the device's Download directory
 * and restores them from it; it also opens the store page, the FAQ page and a mail form.
 * uploadClick and downloadClick store the chosen action in itemTapped and post to passwordCheck.
 * doSync then checks login and connectivity, starts the local backup for tag 1 and builds a
 * CustomSyncAdapter. initData must run first, because backup, restore and doSync all use its
 * lateinit fields. Backup writes JSON and then copies files, while restore imports JSON and then
 * copies images back, each on an IO coroutine that reports by toast.
 */
package jp.ixbenor.mydiary.presentation.ui.help

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.File
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.service.AuthManager
import jp.ixbenor.mydiary.service.CustomSyncAdapter
import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.util.AppUtil
import jp.ixbenor.mydiary.util.SharedPreferenceUtil
import jp.ixbenor.mydiary.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppHelpViewModel @Inject constructor(val context: Context,trackerUseCase: TrackerUseCase) : BaseViewModel(context, trackerUseCase){
    var progress:MutableLiveData<Int> = MutableLiveData(100)

    var updatedTime:MutableLiveData<String> = MutableLiveData("")
    /**
     * 1 means upload and 2 means download; each click handler sets this before posting to
     * passwordCheck, so an observer can tell which action was chosen.
     */
    var itemTapped: Int = 1
    lateinit var diaryModel: DiaryModel
    lateinit var sharedPreference: SharedPreferenceUtil
    /**
     * Filled by write(); reading it before a backup has run throws, since it is lateinit.
     */
    lateinit var backupData: ArrayList<DiaryEntity>
    val passwordCheck = MutableLiveData<Boolean>()
    /**
     * Must be called before doSync, write or read, which all touch the lateinit fields set here.
     */
    fun initData(){
        diaryModel = DiaryModel(context,"diaryDB")
        sharedPreference = SharedPreferenceUtil(context,"timeZone")
    }

    fun uploadClick() {
        itemTapped = 1
        // Always posts true, so observers react to each post rather than to the value; postValue
        // allows the call from any thread.
        passwordCheck.postValue(true)
    }
    fun downloadClick() {
        itemTapped = 2
        passwordCheck.postValue(true)
    }
    fun startDeviceDownloadProcess() {
            // Each async is awaited at once, so the steps run one after another; a failed import
            // stops the run before any image is copied.
            CoroutineScope(Dispatchers.IO).launch {
                val restored = async { read() }.await()
                if (!restored){
                    onUi("リカバリー失敗しました。")
                    return@launch
                }
                // copyTo without overwrite throws when the target already exists, and the empty
                // catch swallows that, so files already in filesDir are kept.
                async { deviceFileToAppFile() }.await()
                onUi("リカバリー完了しました。")

            }
    }

    private fun deviceFileToAppFile() {
        val st = Environment.getExternalStorageDirectory()
        val fImage = File(st, "Download/MyDiary/mydiaryimg/")
        // listFiles returns null when the folder is missing, in which case nothing is copied.
        fImage.listFiles()?.forEach {
            val destinationPath = context.filesDir.absolutePath + "/" + it.name
            val des = File(destinationPath)
            try {
                it.copyTo(des)
            } catch (e: Exception) {
            }
        }
    }
    private fun startDeviceUploadProcess() {
        CoroutineScope(Dispatchers.IO).launch {
            // If the JSON cannot be written, no files are copied and the failure toast is shown.
            val written = async { write() }.await()
            if (!written){
                onUi("バックアップ失敗しました。")
                return@launch
            }
            async { appFileToDeviceFile()}.await()
            onUi("バックアップ完了しました。")
        }
    }


    private fun write():Boolean {
        backupData = diaryModel.getLastUpdatedAt(0,"ASC")
        val gson = Gson()
        val data = gson.toJson(backupData)
        val st = Environment.getExternalStorageDirectory()
        val dl = File(st, "Download/MyDiary/")
        val fJson = File(dl.absolutePath + "/mydiary.json")
        // mkdir creates only the last level, so if Download is missing, writeText throws and false
        // is returned.
        if (!dl.exists()) dl.mkdir()
        val file = File(fJson.toString())

        try {
            // Replaces any earlier mydiary.json.
            file.writeText(data)
            return true
        } catch (e: Exception) {

        }
        return false
    }

    private fun appFileToDeviceFile():Boolean {
        val strSDCardPath = Environment.getExternalStorageDirectory()

        val fImage = File(strSDCardPath, "Download/MyDiary/mydiaryimg/")
        // mkdir needs Download/MyDiary to exist; in the upload sequence, write() has already made
        // it.
        if (!fImage.exists()) fImage.mkdir()
        val files: Array<String> = context.fileList()
        for (fileName in files) {
            // Skip library-internal files
            if (fileName.startsWith("frc") || fileName.startsWith(".Fabric")) {
                continue
            }
            val sourcePath = context.filesDir.absolutePath + "/" + fileName
            val src = File(sourcePath)
            val destinationPath = fImage.absolutePath + "/" + fileName
            val des = File(destinationPath)
            try {
                // Only files of at least 1 KB are copied
                val size: String = (src.length() / 1024).toString()
                if (size.toInt() > 0) {
                    // An image from an earlier backup is replaced by the current one.
                    src.copyTo(des, true)
                }
            } catch (e: Exception) {
            }
        }
        return true
    }

    /**
     * Toasts must be shown on the main thread, so the IO coroutines switch here to report.
     */
    private suspend fun onUi(content:String){
        withContext(Dispatchers.Main){
            ToastUtil.showTopToast(context,content, false)
        }
    }

    /**
     * With tag 1, it records the upload and starts the local backup; any other tag only records
     * "Downloaded: ". In both cases a CustomSyncAdapter is constructed and the instance is not
     * kept.
     */
    fun doSync(tag: Int) {
        val authInstance = AuthManager.getInstance()
        val user = authInstance.user
        if (user != null) {
            if (AppUtil.checkInternet(context)) {
                if (tag == 1) {
                    sharedPreference.putString("last_action", "Uploaded: ")
                    startDeviceUploadProcess()
                } else {
                    sharedPreference.putString("last_action", "Downloaded: ")
                }
                CustomSyncAdapter(
                    context,
                    tag
                )

            } else {
                // Reached when a user is logged in but AppUtil reports no connection.
                ToastUtil.showTopToast(context,"接続エラ、WIFI環境を確認してください。", false)
            }
        }else{
            ToastUtil.showTopToast(context,"ログインが必要です", false)
        }
    }
    private fun read():Boolean {
        val st = Environment.getExternalStorageDirectory()
        val dl = File(st, "Download/MyDiary/")
        val fJson = File(dl.absolutePath + "/mydiary.json")
        // A missing folder or a missing file both give false.
        if (dl.exists()) {
            if (fJson.exists()) {
                val inputString = fJson.readText(Charsets.UTF_8)
                val gson = Gson()
                val itemType = object : TypeToken<List<DiaryEntity>>() {}.type
                // An empty or malformed backup file counts as a failed recovery.
                val newList: List<DiaryEntity> = try {
                    gson.fromJson<List<DiaryEntity>>(inputString, itemType)
                } catch (e: JsonParseException) {
                    null
                } ?: return false
                // Each entity is passed to update on a new DiaryModel; an empty list still returns
                // true.
                for (entity in newList) {
                    val model = DiaryModel(context,"diaryDB")
                    model.update(entity)
                }
                return true
            }
        }else{
            return false
        }
        return false
    }

    fun openPlayStore() {
        val appPackageName = context.packageName // getPackageName() from Context or Activity object
        // The market scheme opens the store app. If no activity handles it, startActivity throws,
        // and the web address is tried instead, but only when some activity resolves it.
        try {
            val uri = Uri.parse("market://details?id=$appPackageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Starting an activity from a non-Activity context requires this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (anfe: Exception) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (browserIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(browserIntent)

            }
        }
    }

    @SuppressLint("WrongConstant")
    fun openFAQ() {
        val webpage = Uri.parse("https://faq.example/collection/49-android")
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun showInquiry() {
        // The mail form is opened first, then a tracking event is sent with the help screen, mail
        // category, touch action and mail label.
        context.startActivity(makeInquiryIntent())
        val bundle = Bundle()
        bundle.putString("screen_name", context.getString(R.string.analytics_screens_help))
        bundle.putString("category", context.getString(R.string.analytics_event_category_mail))
        bundle.putString("action", context.getString(R.string.analytics_event_action_touch))
        bundle.putString("label", context.getString(R.string.analytics_event_label_mail))
        sendTracker(R.string.analytics_event_name,bundle)
    }

    private fun makeInquiryIntent(): Intent {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_SEND
        // The message/rfc822 type limits the chooser to apps that handle e-mail.
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.mail_address)))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.mail_subject))
        intent.putExtra(Intent.EXTRA_TEXT, getTemplate())

        return intent
    }

    private fun getTemplate(): String {
        val sdk: String = Build.VERSION.SDK_INT.toString()
        val version = getVersionName(context)
        val model: String = Build.MODEL

        // The template receives the SDK level, version name and device model as format arguments,
        // in that order.
        return context.getString(R.string.mail_template, sdk, version, model)
    }

    private fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        var versionName = ""
        try {
            val pkgInfo = packageManager.getPackageInfo(context.packageName, 0)
            // If the package lookup fails, the stack trace is printed and the initial value is
            // returned.
            versionName = pkgInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }
}
