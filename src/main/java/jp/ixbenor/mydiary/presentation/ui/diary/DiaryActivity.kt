/*
 * Shows a pager of diary days whose toolbar, swiping and back key follow the view model's
 * DiaryScreenState, and sends photo adding from the bottom sheet to the camera or the album
 * screen. onCreate must inject before anything reads viewModel, because the lazy view model is
 * built with the injected factory. Toolbar buttons, back presses and activity results reach the
 * visible page through currentDiaryFragment, and do nothing when no page fragment is found. The
 * camera path runs through PermissionsDispatcher. The photo's path and URI are kept in the view
 * model and cleared whenever capture fails or is cancelled.
 */
package jp.ixbenor.mydiary.presentation.ui.diary

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.databinding.ActivityDiaryBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.helper.IntentHelper
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectActivity
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.base.ErrorEvent
import jp.ixbenor.mydiary.presentation.ui.common.dialog.ImageAddBottomSheetDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.PermissionDeniedAskAgainDialog
import jp.ixbenor.mydiary.service.database.DiaryModel
import kotlinx.coroutines.launch
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * Pages through the days that have a diary, plus the requested day. PermissionsDispatcher's
 * helpers call the annotated methods, so those must not be private.
 */
@RuntimePermissions
class DiaryActivity : BaseActivity(),
    ImageAddBottomSheetDialog.OnImageAddBottomSheetListener,
    PermissionDeniedAskAgainDialog.OnPermissionDeniedAskAgainListener {

    /**
     * The two request codes tell the camera result apart from the album result in
     * onActivityResult. The authority has to match a FileProvider the app declares; otherwise
     * getUriForFile throws IllegalArgumentException, which the camera method catches.
     */
    companion object {
        private const val DIARY_DATE_KEY = "DIARY_DATE_KEY"
        private const val CAMERA_REQUEST_CODE = 201
        private const val ALBUM_SELECT_REQUEST_CODE = 202
        private const val FILE_PROVIDER_AUTHORITY = "jp.ixbenor.mydiary.fileprovider"
        /**
         * Caps how many photos one diary day may hold. onGallery passes only the remaining room to
         * the album screen: with 7 photos already added, at most 3 can be picked.
         */
        const val DIARY_PHOTO_MAX_COUNT = 10

        /**
         * The date is read back through diaryDate. It must equal a stored diary date to the
         * millisecond, or the pager setup adds a new page for it.
         */
        fun createIntent(context: Context, date: Long): Intent {
            return Intent(context, DiaryActivity::class.java).apply {
                putExtra(DIARY_DATE_KEY, date)
            }
        }
    }

    /**
     * Filled at the inject call in onCreate. The lazy viewModel reads it, so viewModel must not be
     * touched before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The fragments get the same instance through requireActivity().
     */
    private val viewModel: DiaryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DiaryViewModel::class.java)
    }

    /**
     * Set in onCreate. updateTitle and currentDiaryFragment read it, so they must not run earlier.
     */
    private lateinit var binding: ActivityDiaryBinding

    /**
     * Created only when the date list has to be loaded, which is the single place it is used.
     */
    private val diaryModel: DiaryModel by lazy {
        DiaryModel(this, "diaryDB")
    }

    private val diaryDate: Long by lazy {
        IntentHelper.getLongExtra(intent, DIARY_DATE_KEY)
    }

    /**
     * Gives the toolbar title as year/month/day followed by the short weekday name in the device
     * locale.
     */
    private val titleDateFormat = SimpleDateFormat("yyyy/MM/dd (E)", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the next line, which is the first read of the lazy viewModel and needs
        // viewModelFactory.
        ApplicationHelper.get(applicationContext).appComponent.inject(this)

        // Image scaling divides by this width, so it is set before any page can add a photo.
        viewModel.displayWidth = getDisplaySize().x

        // The layout binds to viewModel. Setting this activity as lifecycleOwner lets the layout's
        // LiveData bindings update.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_diary)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registers the view model as a LifecycleObserver, so it gets this activity's lifecycle
        // events.
        lifecycle.addObserver(viewModel)

        // Observers are set before the pager, so the first screen state already sets the toolbar
        // and the swipe lock.
        setViewModelEvent()
        setupDiaryPager(savedInstanceState)
    }

    /**
     * The pages are the stored diary dates in ascending order. The requested date is added when it
     * has no diary yet. After recreation the pager restores its own page, so only a first start
     * opens the requested one.
     */
    private fun setupDiaryPager(savedInstanceState: Bundle?) {
        // Each page change renames the toolbar to the newly selected day.
        binding.diaryViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTitle()
            }
        })

        // Runs in lifecycleScope, so the load and adapter setup are dropped if the activity is
        // destroyed first.
        lifecycleScope.launch {
            // A retained view model already holds the list, including an added date.
            if (viewModel.diaryDateList.value == null) {
                // join waits for the load to finish. The !! on the next line assumes the load
                // always leaves a non-null list.
                viewModel.loadDiaryDateList(diaryModel).join()
                if (!viewModel.diaryDateList.value!!.contains(diaryDate)) {
                    viewModel.addNewDiary(diaryDate)
                }
            }
            // The adapter is set only after the list is final, since its item ids are positions.
            binding.diaryViewPager.adapter = DiaryPagerAdapter(this@DiaryActivity, viewModel)
            if (savedInstanceState == null) {
                // Jumps straight to the requested day without a scroll animation.
                binding.diaryViewPager.setCurrentItem(viewModel.diaryDateList.value!!.indexOf(diaryDate), false)
            }
            // Any title update before this point returned early because the list was still null.
            updateTitle()
        }
    }

    private fun setViewModelEvent() {
        viewModel.diaryScreenState.nonNullObserve(this) { state ->
            // Swiping to another day is only possible while nothing is being edited or zoomed.
            binding.diaryViewPager.isUserInputEnabled = state == DiaryScreenState.DIARY_PREVIEW
            // Each state replaces both right-hand buttons.
            setupToolBar(state)
        }

        viewModel.errorMessage.nonNullObserve(this) {
            showError(it)
        }
    }

    private fun updateTitle() {
        // getOrNull returns null when the list is missing or currentItem is past its end. The
        // method then leaves the title unchanged.
        val date = viewModel.diaryDateList.value?.getOrNull(binding.diaryViewPager.currentItem) ?: return
        viewModel.diaryToolBar.title.set(titleDateFormat.format(Date(date)))
    }

    /**
     * A null image hides its icon. Its listener is cleared too, because the layout stays
     * clickable.
     */
    private fun setupToolBar(state: DiaryScreenState) {
        // Back and its arrow are the same in every state. Only the right-hand slots depend on the
        // state.
        viewModel.diaryToolBar.apply {
            leftImageResId.set(R.drawable.vec_arrow_back)
            leftClickListener = { onBackPressed() }
            when (state) {
                DiaryScreenState.DIARY_PREVIEW -> {
                    rightImageResId1.set(R.drawable.vec_edit)
                    // The edit button only changes the state. The state observer then calls this
                    // method again and shows the add-photo and save buttons.
                    rightClickListener1 = { viewModel.screenStateTo(DiaryScreenState.DIARY_PREVIEW_EDITABLE) }
                    rightImageResId2.set(null)
                    rightClickListener2 = null
                }
                DiaryScreenState.DIARY_PREVIEW_EDITABLE -> {
                    rightImageResId1.set(R.drawable.vec_image_add)
                    // These actions go to the visible page. The safe call does nothing when no
                    // page fragment is found.
                    rightClickListener1 = { currentDiaryFragment()?.onOpenBottomSheet() }
                    rightImageResId2.set(R.drawable.vec_check)
                    rightClickListener2 = { currentDiaryFragment()?.onSaveDiaryConfirm() }
                }
                DiaryScreenState.DIARY_PICTURE_PREVIEW -> {
                    rightImageResId1.set(null)
                    rightClickListener1 = null
                    rightImageResId2.set(null)
                    rightClickListener2 = null
                }
                DiaryScreenState.DIARY_PICTURE_PREVIEW_EDITABLE -> {
                    rightImageResId1.set(R.drawable.vec_delete)
                    rightClickListener1 = { currentDiaryFragment()?.onDeleteDiaryPhoto() }
                    rightImageResId2.set(null)
                    rightClickListener2 = null
                }
            }
        }
    }

    /**
     * FragmentStateAdapter tags each page "f" + its item id.
     */
    private fun currentDiaryFragment(): DiaryFragment? {
        val adapter = binding.diaryViewPager.adapter ?: return null
        // The page with item id 2, for example, is found under the tag "f2". Without an adapter
        // the method has already returned null.
        val tag = "f" + adapter.getItemId(binding.diaryViewPager.currentItem)
        return supportFragmentManager.findFragmentByTag(tag) as? DiaryFragment
    }

    /**
     * Back leaves editing through the save confirmation and a zoomed photo through closing it.
     * Only the plain preview closes the screen.
     */
    override fun onBackPressed() {
        val fragment = currentDiaryFragment()
        when {
            // Before the pager has a page fragment, back behaves as usual.
            fragment == null -> super.onBackPressed()
            // While editing, back asks to save instead of leaving.
            viewModel.diaryScreenState.value == DiaryScreenState.DIARY_PREVIEW_EDITABLE -> fragment.onSaveDiaryConfirm()
            // While a photo is zoomed, with or without editing, back closes the zoom.
            viewModel.diaryScreenState.value == DiaryScreenState.DIARY_PICTURE_PREVIEW
                    || viewModel.diaryScreenState.value == DiaryScreenState.DIARY_PICTURE_PREVIEW_EDITABLE -> fragment.photoZoomManager.closeZoom()
            else -> super.onBackPressed()
        }
    }

    override fun onCamera(from: ImageAddBottomSheetDialog) {
        // Goes through the permission check. Once all three permissions are granted,
        // showWriteExternalStorageAndCamera runs; otherwise one of the annotated handlers below
        // runs.
        showWriteExternalStorageAndCameraWithPermissionCheck()
    }

    override fun onGallery(from: ImageAddBottomSheetDialog) {
        val fragment = currentDiaryFragment() ?: return
        // For example, a page with 10 or more photos gives a limit of 0 or less, so the error is
        // shown instead of opening the album.
        val photoSelectionLimit = DIARY_PHOTO_MAX_COUNT - fragment.getDiaryPhotoCount()
        if (photoSelectionLimit <= 0) {
            showSelectedPhotoMaxError()
            return
        }
        startActivityForResult(AlbumSelectActivity.createIntent(this, photoSelectionLimit), ALBUM_SELECT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On success the page reads the file prepared for the camera. On cancel both values
            // are cleared, so a later result cannot pick up a stale file.
            CAMERA_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    currentDiaryFragment()?.onCameraResult()
                } else {
                    viewModel.cameraFilePath = null
                    viewModel.cameraFileUri = null
                }
            }
            ALBUM_SELECT_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A result without the path list is ignored.
                    val photoPathList = data?.getStringArrayListExtra(AlbumSelectActivity.SELECTED_PHOTO_PATH_LIST_KEY) ?: return
                    currentDiaryFragment()?.onGalleryResult(photoPathList)
                }
            }
        }
    }

    ///////////////////////////
    // Permission
    ///////////////////////////
    /**
     * The camera app writes the photo into the file that createImageFile names. cameraFileUri is
     * the file's own URI, which the media scan below Q needs.
     */
    @NeedsPermission(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.CAMERA
    )
    /**
     * Makes the target file, gives the camera a content URI for it, and keeps the file's own URI
     * in the view model for onCameraResult.
     */
    fun showWriteExternalStorageAndCamera() {
        try {
            // createImageFile may throw IOException, which is caught below.
            val imageFile = viewModel.createImageFile()
            // Makes sure the folder exists before the camera app writes into it.
            imageFile.parentFile?.mkdirs()
            viewModel.cameraFileUri = Uri.fromFile(imageFile)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this@DiaryActivity, FILE_PROVIDER_AUTHORITY, imageFile))
                // Lets the camera app write the photo through that URI and read it back.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            startActivityForResult(intent, CAMERA_REQUEST_CODE)
        } catch (e: IOException) {
            // Each failure, whether creating the file, building the URI or finding no camera app,
            // ends the same way in showCameraError.
            showCameraError()
        } catch (e: IllegalArgumentException) {
            showCameraError()
        } catch (e: ActivityNotFoundException) {
            showCameraError()
        }
    }

    private fun showCameraError() {
        // Clears both values so a failed start leaves no half-prepared photo behind.
        viewModel.cameraFilePath = null
        viewModel.cameraFileUri = null
        showError(ErrorEvent.Error(ErrorEvent.Message.StringRes(null, R.string.dialog_camera_get_photo_error_message_text)))
    }

    /**
     * No rationale is shown; the permission request continues right away.
     */
    @OnShowRationale(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.CAMERA
    )
    fun showRationaleForStorageAndCamera(request: PermissionRequest) {
        request.proceed()
    }

    @OnPermissionDenied(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.CAMERA
    )
    /**
     * A denial and a "never ask again" show the same dialog. Its settings choice calls onSetting.
     */
    fun showDeniedForStorageAndCamera() {
        PermissionDeniedAskAgainDialog.show(supportFragmentManager,
            getString(R.string.dialog_storage_permission_denied_asl_again_message))
    }

    @OnNeverAskAgain(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.CAMERA
    )
    fun showNeverAskForStorageAndCamera() {
        PermissionDeniedAskAgainDialog.show(supportFragmentManager,
            getString(R.string.dialog_storage_permission_denied_asl_again_message))
    }

    override fun onSetting(from: PermissionDeniedAskAgainDialog) {
        // Opens the app's system settings, where the user can grant the permissions by hand.
        moveToTerminalAppSetting()
    }

    /**
     * Declining leaves the diary as it is.
     */
    override fun onCancel(from: PermissionDeniedAskAgainDialog) = Unit

    /**
     * Both calls are needed: the super call keeps the base class handling, and the second call
     * triggers the annotated method for the result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the PermissionsDispatcher handler, which calls the annotated method.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
