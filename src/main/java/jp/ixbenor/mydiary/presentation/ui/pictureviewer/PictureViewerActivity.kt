/*
 * Shows one picture full screen in a zoomable view. The launch extras choose the source: a stored
 * image decoded by its id, or a URL downloaded with Glide. On a fresh launch onCreate reads the
 * source from the intent, and after recreation from the saved bundle. It then binds the layout and
 * wires the double-tap and view model observers before setImage starts loading. The view model's
 * loading, close and errorMessage values drive the progress bar, finishing the activity and error
 * display, and the Glide callbacks post to these same values.
 */
package jp.ixbenor.mydiary.presentation.ui.pictureviewer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.common.extensions.visible
import jp.ixbenor.mydiary.databinding.ActivityPictureViewerBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.helper.IntentHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.base.ErrorEvent
import jp.ixbenor.mydiary.presentation.ui.common.dialog.SimpleDialog
import jp.ixbenor.mydiary.utils.FileUtils
import javax.inject.Inject

class PictureViewerActivity : BaseActivity(), SimpleDialog.OnSimpleDialogListener {
    companion object {
        private const val IS_STORAGE_KEY = "IS_STORAGE_KEY"
        private const val URL_KEY = "URL_KEY"
        private const val ID_KEY = "ID_KEY"

        /**
         * id defaults to -1 for callers that only pass a URL; onCreate reads the three extras back
         * under the same keys.
         */
        fun createIntent(context: Context, isStorage: Boolean, url: String, id: Long = -1L): Intent {
            return Intent(context, PictureViewerActivity::class.java).apply {
                putExtra(IS_STORAGE_KEY, isStorage)
                putExtra(URL_KEY, url)
                putExtra(ID_KEY, id)
            }
        }
    }

    private lateinit var binding: ActivityPictureViewerBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PictureViewerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PictureViewerViewModel::class.java)
    }

    /**
     * These defaults are replaced in onCreate before any use; isStorage true means the picture is
     * loaded by id rather than by url.
     */
    private var isStorage = true
    private var url = ""
    private var id = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the first read of viewModel at binding.viewModel, because the lazy
        // delegate needs the injected factory.
        ApplicationHelper.get(applicationContext)
            .appComponent
            .inject(this)

        // A null bundle means a fresh launch, so the source comes from the intent. After
        // recreation the values saved in onSaveInstanceState are used, falling back to storage
        // mode, an empty url and -1.
        if (null == savedInstanceState) {
            isStorage = IntentHelper.getBooleanExtra(intent, IS_STORAGE_KEY)
            url = IntentHelper.getNonNullStringExtra(intent, URL_KEY)
            id = IntentHelper.getLongExtra(intent, ID_KEY)
        } else {
            isStorage = savedInstanceState.getBoolean(IS_STORAGE_KEY, true)
            url = savedInstanceState.getString(URL_KEY, "")
            id = savedInstanceState.getLong(ID_KEY, -1L)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_picture_viewer)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        setViewAttacherEvent()
        setViewModelEvent()
        setImage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_STORAGE_KEY, isStorage)
        outState.putString(URL_KEY, url)
        outState.putLong(ID_KEY, id)
    }

    private fun setViewAttacherEvent() {
        // Caps pinch and double-tap zoom at five times; the double-tap listener below jumps
        // straight to this value.
        binding.pictureZoomView.maximumScale = 5.0f
        binding.pictureZoomView.attacher?.let { attacher ->
            // Double tap toggles between the maximum and the minimum zoom
            attacher.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                // Changed only inside onDoubleTap and starts at false, so the first double tap
                // zooms in to the maximum and the second returns to the minimum.
                private var isMaximum = false

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    if(isMaximum) {
                        attacher.setScale(attacher.minimumScale, true)
                        isMaximum = false
                    }
                    else {
                        attacher.setScale(attacher.maximumScale, true)
                        isMaximum = true
                    }
                    // Returning false reports the double tap as not consumed.
                    return false
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    return false
                }

                override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                    return false
                }
            })
        }
    }

    private fun setViewModelEvent() {
        viewModel.loading.nonNullObserve(this) { binding.progressBar.visible(it) }
        viewModel.close.nonNullObserve(this) { finish() }
        // Every error first hides the progress bar, then the inherited showError displays it.
        viewModel.errorMessage.nonNullObserve(this) {
            viewModel.loading.postValue(false)
            showError(it)
        }
    }

    override fun onCancel(title: String?, message: String?, from: SimpleDialog) {
    }

    override fun onPositive(title: String?, message: String?, from: SimpleDialog) {
    }

    override fun onNegative(title: String?, message: String?, from: SimpleDialog) {
    }

    private fun setImage() {
        if (isStorage) {
            // The storage branch decodes synchronously, so the loading flag is set and cleared
            // within one call. LiveData keeps only the last pending postValue, so the bar stays
            // hidden.
            viewModel.loading.postValue(true)
            val bitmap = FileUtils.getUriSampleSizeBitmap(this, id, 3000)
            viewModel.loading.postValue(false)
            binding.pictureZoomView.setImageBitmap(bitmap)
        } else {
            // The URL branch is asynchronous: Glide calls onLoadStarted, then either
            // onResourceReady or onLoadFailed, and each of these sets the loading flag.
            // DiskCacheStrategy.ALL also stores the download in Glide's disk cache.
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                        ) {
                            viewModel.loading.postValue(false)
                            binding.pictureZoomView.setImageBitmap(resource)
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            viewModel.loading.postValue(true)
                        }

                        // The failure is reported through errorMessage, whose observer in
                        // setViewModelEvent hides the progress bar again and shows the string
                        // resource.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            viewModel.loading.postValue(false)
                            viewModel.errorMessage.postValue(
                                    ErrorEvent.Error(
                                            ErrorEvent.Message.StringRes(
                                                    stringId = R.string.picture_view_item_error_message
                                            )
                                    )
                            )
                        }

                        // This target keeps no reference to the bitmap, so there is nothing to
                        // release when Glide clears the request.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
        }
    }
}
