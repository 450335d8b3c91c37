/*
 * Shows the photos of one album in a three-column grid, lets the user pick some, and returns the
 * chosen photo IDs to the caller as a long array. On first launch the album, the selection limit
 * and any preselected IDs come from the intent built by createIntent; after recreation they come
 * from the saved state. The ViewModel holds the selection and raises events that this activity
 * turns into adapter refreshes, toasts, dialogs and navigation. Leaving the screen by the top-bar
 * arrow or system back first passes a write-storage permission check, and only a grant returns the
 * result.
 */
package jp.ixbenor.mydiary.presentation.ui.photo_select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.databinding.ActivityPhotoSelectBinding
import jp.ixbenor.mydiary.databinding.AdapterPhotoSelectBinding
import jp.ixbenor.mydiary.model.album.AlbumModel
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.helper.IntentHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.common.dialog.LoadingDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.PermissionDeniedAskAgainDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.SimpleDialog
import jp.ixbenor.mydiary.utils.DisplayInfoUtil
import jp.ixbenor.mydiary.utils.Logger
import jp.ixbenor.mydiary.utils.ToastUtil
import kotlin.jvm.JvmStatic
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * PermissionsDispatcher generates the showWriteExternalStorageWithPermissionCheck call used below
 * from these annotations, and routes permission results to the annotated methods.
 */
@RuntimePermissions
class PhotoSelectActivity : BaseActivity(),
        PermissionDeniedAskAgainDialog.OnPermissionDeniedAskAgainListener,
        SimpleDialog.OnSimpleDialogListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory must be injected before first access; onCreate injects before anything
     * reads viewModel.
     */
    private val viewModel: PhotoSelectViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PhotoSelectViewModel::class.java)
    }

    private lateinit var binding: ActivityPhotoSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // injection
        ApplicationHelper.get(applicationContext)
                .getAppComponent()
                .inject(this)
        // viewModel
        if (savedInstanceState == null) {
            // activityが立ち上がったのが初回
            viewModel.albumItem = IntentHelper.getNonNullSerializableExtra(intent, ALBUM_ITEM_KEY) as AlbumModel
            // The limit and the selected IDs are stored in the ViewModel before the layout binds
            // to it, so the adapter sees them from the first draw.
            viewModel.photoSelectionLimit = IntentHelper.getIntExtra(intent, PHOTO_SELECTION_LIMIT_KEY)
            viewModel.selectedPhotoIdList.value =
                    IntentHelper.getLongArrayExtra(intent, PHOTO_SELECTED_URI_KEY).toMutableList()
        } else {
            // activityが立ち上がったのが初回以外（画面回転など）
            viewModel.albumItem = savedInstanceState.getSerializable(ALBUM_ITEM_KEY) as AlbumModel
            viewModel.photoSelectionLimit = savedInstanceState.getInt(PHOTO_SELECTION_LIMIT_KEY)
            val selectedIdArray = savedInstanceState.getLongArray(PHOTO_SELECTED_URI_KEY)
            // A missing array in the saved state falls back to an empty selection instead of a
            // null list value.
            viewModel.selectedPhotoIdList.value = selectedIdArray?.toMutableList() ?: mutableListOf()
        }
        Logger.d("### albumItem:[${viewModel.albumItem}] ###")
        Logger.d("### photoSelectionLimit:[${viewModel.photoSelectionLimit}] ###")
        // layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_select)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The ViewModel is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        // 設定
        setupNavigation()
        createRecyclerView()
        setViewModelEvent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(ALBUM_ITEM_KEY, viewModel.albumItem)
        outState.putInt(PHOTO_SELECTION_LIMIT_KEY, viewModel.photoSelectionLimit)
        // If the selection value is null, a null array is saved, and onCreate then restores an
        // empty list.
        outState.putLongArray(PHOTO_SELECTED_URI_KEY, viewModel.selectedPhotoIdList.value?.toLongArray())
    }

    /**
     * 画面上部のナビゲーションの設定.
     */
    private fun setupNavigation() {
        viewModel.topBarItem.apply {
            backgroundResId.set(ContextCompat.getColor(this@PhotoSelectActivity, R.color.color_f09083))
            leftImageResId.set(R.drawable.vec_arrow_back)
            title.set(viewModel.albumItem.bucketDisplayName)

            setLeftClickListener {
                // The back arrow does not finish directly; it goes through the permission check,
                // which calls finishActivity only when granted.
                showWriteExternalStorageWithPermissionCheck()
            }
        }
    }

    /**
     * recyclerViewの生成.
     */
    private fun createRecyclerView() {
        // 画像表示領域の設定
        val adjustSize = resources
                .getDimensionPixelSize(R.dimen.photo_select_image_clearance_adjust_size)
        // Four clearances are subtracted for three columns (two edges and two gaps), then split
        // three ways with integer division, e.g. width 1080 and clearance 8 give (1080 - 32) / 3 =
        // 349 px per cell.
        val photoGridViewImageSize =
                (DisplayInfoUtil.getDisplaySize(this).x - adjustSize * 4) / 3
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@PhotoSelectActivity, 3)
            adapter = PhotoSelectAdapter(photoGridViewImageSize, viewModel)
        }
    }

    /**
     * ViewModelの通知設定.
     */
    private fun setViewModelEvent() {
        // アルバムの内容
        viewModel.photoItems.nonNullObserve(this) {
            // Each new album list redraws the whole grid and shows the long-tap hint toast again.
            binding.recyclerView.adapter?.notifyDataSetChanged()
            val hintText = getString(R.string.photo_select_long_tap_text)
            ToastUtil.showBottomToast(this, hintText, true)
        }
        // 選択中の画像
        viewModel.selectedPhotoIdList.nonNullObserve(this) {
            // Only rows whose IDs are in the current selection are refreshed; if photoItems is
            // still null the ID is skipped.
            viewModel.selectedPhotoIdList.value!!.forEach { photoId ->
                val idx = viewModel.photoItems.value?.map { it.id }?.indexOf(photoId) ?: return@forEach
                // An ID missing from photoItems gives indexOf -1, and recyclerViewUpdate then
                // finds no view and returns.
                recyclerViewUpdate(idx)
            }
        }
        viewModel.showNextPage.nonNullObserve(this) {
            startActivity(it)
        }
        viewModel.showPhotoLimitAlert.nonNullObserve(this) {
            showSelectedPhotoMaxError()
        }

        // エラー
        viewModel.errorMessage.nonNullObserve(this) {
            // An error also turns loading off, so the loading dialog is dismissed before the error
            // is shown.
            viewModel.loading.postValue(false)
            showError(it)
        }
        // ローディング
        viewModel.loading.nonNullObserve(this) {
            if (it) {
                LoadingDialog.show(supportFragmentManager)
            } else {
                LoadingDialog.dismiss(supportFragmentManager)
            }
        }
    }

    /**
     * recycler view の個別更新.
     */
    private fun recyclerViewUpdate(position: Int) {
        // findViewByPosition returns null for rows not laid out, e.g. scrolled off screen; those
        // rebind when they scroll back in.
        val view = binding.recyclerView.layoutManager?.findViewByPosition(position) ?: return
        // invalidateAll makes the row's binding reevaluate every expression, so its selection
        // display follows the ViewModel.
        DataBindingUtil.getBinding<AdapterPhotoSelectBinding>(view)?.invalidateAll()
    }

    /**
     * 選んだ画像を前画面へ戻す.
     */
    private fun finishActivity() {
        val selectedIds = viewModel.selectedPhotoIdList.value
        Logger.d("### Select Photo Image:$selectedIds ###")
        val intent = Intent()
        // The caller reads the IDs under PHOTO_ITEM_DATA_KEY; a null selection puts a null array.
        intent.putExtra(PHOTO_ITEM_DATA_KEY, selectedIds?.toLongArray())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * システムバックボタンを押したとき
     */
    override fun onBackPressed() {
        // System back takes the same permission-checked exit as the top-bar arrow.
        showWriteExternalStorageWithPermissionCheck()
    }

    ///////////////////////////
    // Permission
    ///////////////////////////
    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showWriteExternalStorage() {
        // Reached only when the permission is granted.
        finishActivity()
    }

    /**
     * 許可の理由を表示すべきときは、そのまま許可のリクエストを続ける.
     */
    @OnShowRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForStorage(request: PermissionRequest) {
        // No rationale is shown; the system request starts at once.
        request.proceed()
    }

    /**
     * 許可が拒否されたときの表示
     */
    @OnPermissionDenied(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showDeniedForStorage() {
        // Both denial paths show the same dialog, whose buttons lead to onSetting or onCancel.
        PermissionDeniedAskAgainDialog.show(supportFragmentManager,
                getString(R.string.dialog_storage_permission_denied_asl_again_message))
    }

    /**
     * 許可がNeverAskAgainのとき
     */
    @OnNeverAskAgain(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskForStorage() {
        PermissionDeniedAskAgainDialog.show(supportFragmentManager,
                getString(R.string.dialog_storage_permission_denied_asl_again_message))
    }

    override fun onSetting(from: PermissionDeniedAskAgainDialog) {
        // Sends the user to the app settings screen; the activity stays open.
        moveToTerminalAppSetting()
    }

    override fun onCancel(from: PermissionDeniedAskAgainDialog) {
        // Ends with the custom result code and no data, so the caller can tell a permission cancel
        // apart from RESULT_OK with IDs.
        setResult(PHOTO_SELECT_PERMISSIONS_CANCEL_RESULT_CODE)
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the PermissionsDispatcher-generated handler, which calls the granted, denied
        // or never-ask-again method; without it a grant would never finish the screen.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    companion object {
        const val ALBUM_ITEM_KEY = "ALBUM_ITEM_KEY"
        /**
         * Result code returned by onCancel when the user gives up on the permission.
         */
        const val PHOTO_SELECT_PERMISSIONS_CANCEL_RESULT_CODE = 1001
        const val PHOTO_ITEM_DATA_KEY = "PHOTO_ITEM_DATA_KEY"
        const val PHOTO_SELECTED_URI_KEY = "PHOTO_SELECTED_URI_KEY"
        /**
         * Its string value differs from the constant name; the key is always used through this
         * constant.
         */
        const val PHOTO_SELECTION_LIMIT_KEY = "PHOTO_SELECTION_LIMIT"

        /**
         * Puts the three extras that onCreate reads on first launch; the preselected IDs go under
         * PHOTO_SELECTED_URI_KEY.
         */
        @JvmStatic
        fun createIntent(context: Context,
                         albumItem: AlbumModel,
                         photoSelectionLimit: Int,
                         selectedPhotoList: LongArray): Intent {
            return Intent(context, PhotoSelectActivity::class.java).apply {
                putExtra(ALBUM_ITEM_KEY, albumItem)
                putExtra(PHOTO_SELECTION_LIMIT_KEY, photoSelectionLimit)
                putExtra(PHOTO_SELECTED_URI_KEY, selectedPhotoList)
            }
        }
    }

    /**
     * SimpleDialog callbacks have no effect on this screen.
     */
    override fun onCancel(title: String?, message: String?, from: SimpleDialog) {}
    override fun onNegative(title: String?, message: String?, from: SimpleDialog) {}
    override fun onPositive(title: String?, message: String?, from: SimpleDialog) {}
}
