/*
 * Runs the album picker. The view model loads the list, and a tapped album opens either the in-app
 * photo grid or the Google Photos picker. All shared state lives in the view model, and the
 * activity reacts to its LiveData: a true checkPermission opens the selected album after a storage
 * permission check, and a non-empty selectedPhotoPathList ends the screen with RESULT_OK and that
 * list. Picks from the two sources are kept in separate lists, and each picker is limited to the
 * caller's limit minus the other list's size.
 */
package jp.ixbenor.mydiary.presentation.ui.album_select

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.databinding.ActivityAlbumSelectBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.helper.IntentHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.base.ErrorEvent
import jp.ixbenor.mydiary.presentation.ui.common.dialog.LoadingDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.PermissionDeniedAskAgainDialog
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectActivity
import jp.ixbenor.mydiary.util.UriUtil
import permissions.dispatcher.PermissionUtils

/**
 * Lists the albums, collects photos from them (and from Google Photos) up to the caller's limit,
 * and returns the names of the copies saved in the app's files directory.
 */
class AlbumSelectActivity : BaseActivity(),
    PermissionDeniedAskAgainDialog.OnPermissionDeniedAskAgainListener {

    companion object {
        private const val PHOTO_SELECTION_LIMIT_KEY = "PHOTO_SELECTION_LIMIT_KEY"
        const val SELECTED_PHOTO_PATH_LIST_KEY = "SELECTED_PHOTO_PATH_LIST_KEY"
        private const val PHOTO_SELECT_REQUEST_CODE = 301
        private const val GOOGLE_PHOTO_REQUEST_CODE = 302
        private const val STORAGE_PERMISSION_REQUEST_CODE = 3

        private val STORAGE_PERMISSIONS = arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )

        /**
         * The caller's limit is the only input; onCreate copies it into the view model before
         * anything else reads it.
         */
        fun createIntent(context: Context, photoSelectionLimit: Int): Intent {
            return Intent(context, AlbumSelectActivity::class.java).apply {
                putExtra(PHOTO_SELECTION_LIMIT_KEY, photoSelectionLimit)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use, which must come after inject in onCreate sets viewModelFactory; an
     * earlier access throws on the uninitialized lateinit.
     */
    private val viewModel: AlbumSelectViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AlbumSelectViewModel::class.java)
    }

    private lateinit var binding: ActivityAlbumSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ApplicationHelper.get(applicationContext).appComponent.inject(this)

        viewModel.photoSelectionLimit = IntentHelper.getIntExtra(intent, PHOTO_SELECTION_LIMIT_KEY)
        viewModel.displayWidth = getDisplaySize().x

        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_select)
        binding.viewModel = viewModel
        // The lifecycle owner lets the layout's LiveData expressions update themselves.
        binding.lifecycleOwner = this
        // ON_CREATE loads the album list.
        lifecycle.addObserver(viewModel)

        setupNavigation()
        createRecyclerView()
        setViewModelEvent()
    }

    private fun setupNavigation() {
        viewModel.topBarItem.apply {
            // backgroundResId receives a resolved color int, not a resource id.
            backgroundResId.set(ContextCompat.getColor(this@AlbumSelectActivity, R.color.color_f09083))
            leftImageResId.set(R.drawable.vec_arrow_back)
            title.set(getString(R.string.album_select_title))

            setLeftClickListener {
                finish()
            }
        }
    }

    private fun createRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AlbumSelectActivity)
            adapter = AlbumSelectAdapter(viewModel)
        }
    }

    private fun setViewModelEvent() {
        viewModel.albumItems.nonNullObserve(this) {
            // The adapter was given the view model, not a list, so a new list only needs a full
            // redraw here.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        viewModel.checkPermission.nonNullObserve(this) {
            // Reset at once, so a recreated screen does not open the album again.
            if (it) {
                viewModel.checkPermission.value = false
                openSelectedAlbumWithPermissionCheck()
            }
        }
        viewModel.selectedPhotoPathList.nonNullObserve(this) {
            // When every photo failed, the screen stays so that the error remains visible.
            if (it.isNotEmpty()) {
                // The list is copied into an ArrayList because putStringArrayListExtra takes only
                // that type.
                val intent = Intent().putStringArrayListExtra(SELECTED_PHOTO_PATH_LIST_KEY, ArrayList(it))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        viewModel.errorMessage.nonNullObserve(this) {
            // An error also ends any loading dialog; postValue takes effect on a later main-thread
            // pass, after the error is shown.
            viewModel.loading.postValue(false)
            showError(it)
        }
        viewModel.loading.nonNullObserve(this) {
            if (it) {
                LoadingDialog.show(supportFragmentManager)
            } else {
                LoadingDialog.dismiss(supportFragmentManager)
            }
        }
    }

    private fun openSelectedAlbumWithPermissionCheck() {
        // Read and write storage must both be granted; otherwise the system dialog is shown and
        // its answer arrives in onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions(this, *STORAGE_PERMISSIONS)) {
            openSelectedAlbum()
        } else {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, STORAGE_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Each source gets what is left of the limit after the other source's picks.
     */
    private fun openSelectedAlbum() {
        val album = viewModel.getAlbumItem(viewModel.selectedAlbumIndex)
        if (album.isGooglePhoto) {
            val intent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
                // The picker is tied to the Google Photos package; if no activity there handles
                // the intent, the start throws and the catch shows an error instead.
                setPackage(viewModel.PACKAGE_GOOGLE_PHOTO)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            try {
                startActivityForResult(intent, GOOGLE_PHOTO_REQUEST_CODE)
            } catch (e: ActivityNotFoundException) {
                showError(ErrorEvent.Error(ErrorEvent.Message.StringRes(null, R.string.album_select_item_error_message)))
            }
        } else {
            // With a limit of 10 and 3 Google Photos picks, the grid may add up to 7; the current
            // grid picks go along as a long array.
            val limit = viewModel.photoSelectionLimit - viewModel.selectedGooglePhotoList.size
            startActivityForResult(
                PhotoSelectActivity.createIntent(this, album, limit, viewModel.selectedPhotoList.toLongArray()),
                PHOTO_SELECT_REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result (cancel, or PhotoSelectActivity's permission give-up code) keeps the
        // current selection.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            PHOTO_SELECT_REQUEST_CODE -> {
                // The grid returns its whole selection, so this replaces the earlier grid picks
                // rather than adding to them.
                viewModel.selectedPhotoList =
                    IntentHelper.getLongArrayExtra(data, PhotoSelectActivity.PHOTO_ITEM_DATA_KEY).toList()
            }
            GOOGLE_PHOTO_REQUEST_CODE -> onGooglePhotoResult(data)
        }
        // The selected count is not observable, so the button is rebound by hand.
        binding.invalidateAll()
    }

    /**
     * A new pick replaces the earlier Google Photos picks. Only Google Photos content URIs are
     * kept, and picks beyond the limit are dropped with the same alert as the photo grid.
     */
    private fun onGooglePhotoResult(data: Intent) {
        val uris = mutableListOf<Uri>()
        // Several picks arrive in clipData, while a single pick may come only as data, so both are
        // read and items without a URI are skipped.
        val clipData = data.clipData
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                clipData.getItemAt(i).uri?.let { uris.add(it) }
            }
        } else {
            data.data?.let { uris.add(it) }
        }
        // URIs from other providers are dropped here, so they never count toward the limit.
        val googlePhotos = uris.filter { UriUtil.isGooglePhoto(it.toString()) }
        // With a limit of 10 and 8 grid picks, at most 2 are kept; coerceAtLeast stops a negative
        // count, which take would reject with an exception.
        val limit = (viewModel.photoSelectionLimit - viewModel.selectedPhotoList.size).coerceAtLeast(0)
        viewModel.selectedGooglePhotoList = googlePhotos.take(limit)
        if (googlePhotos.size > limit) {
            showSelectedPhotoMaxError()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // Every requested permission must be granted to go on; otherwise a dialog offers the
            // app settings.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openSelectedAlbum()
            } else {
                PermissionDeniedAskAgainDialog.show(supportFragmentManager,
                    getString(R.string.dialog_storage_permission_denied_asl_again_message))
            }
        }
    }

    override fun onSetting(from: PermissionDeniedAskAgainDialog) {
        // Hands the permission to the system settings screen; nothing here retries afterwards, so
        // the user must tap an album again on return.
        moveToTerminalAppSetting()
    }

    /**
     * Declining keeps this screen and the photos chosen so far.
     */
    override fun onCancel(from: PermissionDeniedAskAgainDialog) = Unit
}
