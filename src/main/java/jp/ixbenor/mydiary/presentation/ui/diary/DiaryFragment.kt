/*
 * Shows and edits one day's diary entry as a vertical run of text fields and images inside
 * diaryLayout. On view creation it prepares the diary stores in the view model, wires observers,
 * rebuilds the layout from the stored JSON entry and adds a banner ad. The activity-scoped
 * DiaryViewModel holds diaryScreenState, which decides whether text is editable and whether a
 * photo is zoomed. Text size is tracked as a running byte total in diaryTextCount. On pause the
 * entry is saved, or deleted when empty, if it was edited, auto-save is on and the limit is not
 * exceeded.
 */
package jp.ixbenor.mydiary.presentation.ui.diary

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.architecture.MyDiaryApplication
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.common.extensions.visible
import jp.ixbenor.mydiary.databinding.FragmentDiaryBinding
import jp.ixbenor.mydiary.extension.DiaryViewListener
import jp.ixbenor.mydiary.extension.PhotoZoomManager
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.helper.BundleHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseFragment
import jp.ixbenor.mydiary.presentation.ui.common.dialog.ImageAddBottomSheetDialog
import jp.ixbenor.mydiary.presentation.ui.diary.view.DiaryEditText
import jp.ixbenor.mydiary.presentation.ui.diary.view.DiaryImageView
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.util.LOG
import jp.ixbenor.mydiary.util.UriUtil
import kotlinx.coroutines.launch
import org.json.JSONArray

class DiaryFragment : BaseFragment() {
    companion object {
        private const val DIARY_DATE_KEY = "diaryDateKey"
        /**
         * The limit is compared against the UTF-8 byte count from countUpDiaryText, not the
         * character count, so a three-byte Japanese character uses three units of it.
         */
        const val DIARY_MAX_LENGTH = 8000

        /**
         * The date travels in the arguments bundle so it survives fragment recreation; diaryDate
         * reads it back lazily.
         */
        fun newInstance(date: Long): DiaryFragment {
            return DiaryFragment().apply {
                arguments = bundleOf(DIARY_DATE_KEY to date)
            }
        }
    }

    private lateinit var app: MyDiaryApplication
    internal lateinit var binding: FragmentDiaryBinding

    /**
     * Set when the screen enters or resumes in an editable state; onPause saves only when it is
     * true and then clears it.
     */
    private var isDiaryUpdated: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so every DiaryFragment in that activity shares one view model and
     * one screen state. It needs viewModelFactory, which is injected in onAttach before this is
     * first read.
     */
    internal val viewModel: DiaryViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[DiaryViewModel::class.java]
    }

    /**
     * Pair of (previous total, current total) in bytes, so the limit check can tell growth from
     * shrinkage.
     */
    private val diaryTextCount = MutableLiveData(Pair(0, 0))

    /**
     * Both stores are passed together to load, save and delete calls; only diaryModel is read when
     * loading.
     */
    private val diaryModel: DiaryModel by lazy {
        DiaryModel(requireContext(), "diaryDB")
    }
    private val syncDiaryModel: DiaryModel by lazy {
        DiaryModel(requireContext(), "syncDB")
    }

    private val diaryDate: Long by lazy {
        BundleHelper.getLong(arguments, DIARY_DATE_KEY)
    }

    /**
     * When a zoomed photo is dismissed, onRemove returns to the preview state matching the current
     * editability; any other state falls back to DIARY_PREVIEW.
     */
    val photoZoomManager: PhotoZoomManager by lazy {
        PhotoZoomManager(
            requireContext(),
            binding.root as ViewGroup,
            object : PhotoZoomManager.OnRemoveListener {
                override fun onRemove() {
                    when (viewModel.diaryScreenState.value!!) {
                        DiaryScreenState.DIARY_PICTURE_PREVIEW -> viewModel.screenStateTo(DiaryScreenState.DIARY_PREVIEW)
                        DiaryScreenState.DIARY_PICTURE_PREVIEW_EDITABLE -> viewModel.screenStateTo(DiaryScreenState.DIARY_PREVIEW_EDITABLE)
                        else -> viewModel.screenStateTo(DiaryScreenState.DIARY_PREVIEW)
                    }
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here, before the lazy viewModel is first touched in onCreateView.
        ApplicationHelper.get(activity).appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = MyDiaryApplication.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout binding gets the view model, the limit and the count LiveData; the view model
        // is also registered as an observer of the fragment lifecycle.
        binding = FragmentDiaryBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@DiaryFragment
            lifecycle.addObserver(this@DiaryFragment.viewModel)
            viewModel = this@DiaryFragment.viewModel
            diaryMaxLength = DIARY_MAX_LENGTH
            diaryTextCount = this@DiaryFragment.diaryTextCount
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupDiary, whose loadDiary reads the entry for this date.
        viewModel.initializeDiaryModel(requireContext(), diaryDate, diaryModel, syncDiaryModel)
        setupEvent()
        setupDiary()
        setupBannerAd()
    }

    override fun onResume() {
        super.onResume()
        // Resuming while still editable counts as an edit, so the next pause saves again.
        if (viewModel.diaryScreenState.value!! == DiaryScreenState.DIARY_PREVIEW_EDITABLE
            || viewModel.diaryScreenState.value!! == DiaryScreenState.DIARY_PICTURE_PREVIEW_EDITABLE
        ) {
            isDiaryUpdated = true
        }
        // media updated: the camera's results are one-shot events that only the shown page takes,
        // while the other pages stay started beside it.
        viewModel.mediaUpdateComplete.nonNullObserve(viewLifecycleOwner) { mediaUri ->
            viewModel.saveCameraImgToInternalAppStorage(mediaUri)
        }

        // copy to internal storage complete
        viewModel.internalAppStorageComplete.nonNullObserve(viewLifecycleOwner) { filePath ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // launchWhenStarted holds the view insertion until the view lifecycle is at least
                // started.
                insertDiaryImgToUi(filePath)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume so observers do not pile up across resumes and
        // only the resumed page reacts.
        viewModel.mediaUpdateComplete.removeObservers(viewLifecycleOwner)
        viewModel.internalAppStorageComplete.removeObservers(viewLifecycleOwner)
        hideKeyboard()
        viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope dispatches on Main.immediate, so isDiaryUpdated is read before the
            // reset below runs. Text over DIARY_MAX_LENGTH is never auto-saved.
            if (isDiaryUpdated && viewModel.isDiaryAutoSave(requireContext()) && diaryTextCount.value!!.second <= DIARY_MAX_LENGTH) {
                saveOrDeleteDiary()
            }
        }
        isDiaryUpdated = false
    }

    private fun setupEvent() {
        // screen state
        viewModel.diaryScreenState.nonNullObserve(viewLifecycleOwner) { state ->
            when (state) {
                // Preview hides the keyboard and locks the text; the editable state marks the
                // entry edited and unlocks it; the picture states change nothing here.
                DiaryScreenState.DIARY_PREVIEW -> {
                    hideKeyboard()
                    changeDiaryTextEditable(false)
                }
                DiaryScreenState.DIARY_PREVIEW_EDITABLE -> {
                    isDiaryUpdated = true
                    changeDiaryTextEditable(true)
                }
                else -> {
                }
            }
        }

        // 入力文字数チェック
        diaryTextCount.nonNullObserve(viewLifecycleOwner) { charCount ->
            checkCharacterLimit(charCount)
        }
    }

    private fun setupDiary() {
        addEditTextToDiaryLayout()
        viewLifecycleOwner.lifecycleScope.launch {
            // A null result means no stored entry, leaving only the single empty text field added
            // just above.
            val diaryEntity = viewModel.loadDiary(diaryDate, diaryModel) ?: return@launch

            // The stored text is a JSON array of objects, each with an optional "et" text and an
            // optional "img" path. For example [{"et":"a"},{"img":p},{"et":"b"}] gives text "a",
            // image p, then text "b".
            val jsonArray = JSONArray(diaryEntity.editText)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                if (jsonObject.has("et")) {
                    insertDiaryTextToUi(jsonObject.getString("et"))
                }
                if (jsonObject.has("img")) {
                    // The stored path is passed through UriUtil.replacePhotoPath before loading.
                    val filePath = UriUtil.replacePhotoPath(jsonObject.getString("img"))
                    insertDiaryImgToUi(filePath)
                }
            }
            // 文字数をカウント
            countUpDiaryText()
        }
    }

    private fun setupBannerAd() {
        // An exception while reading the ad unit id, such as absent meta-data, returns from
        // setupBannerAd itself, because apply is inline, so no ad view is added.
        if (viewModel.getAdBlockState(requireContext())) {
            binding.adLayout.visible(false)
        } else {
            val adView = AdManagerAdView(requireContext()).apply {
                setAdSizes(AdSize.BANNER)
                try {
                    adUnitId = requireActivity().packageManager.getApplicationInfo(requireContext().packageName, PackageManager.GET_META_DATA).metaData.getString(
                        "com.google.android.gms.ads.doubleclick"
                    )
                    loadAd(AdManagerAdRequest.Builder().build())
                } catch (e: Exception) {
                    return
                }
            }
            binding.adLayout.addView(adView)
        }
    }

    /**
     * Blank text fields are skipped and every image is kept, in layout order.
     */
    private fun saveOrDeleteDiary() {
        // ビューリストの作成
        val viewList = mutableListOf<DiaryViewListener>()
        for (i in 0 until binding.diaryLayout.childCount) {
            val view = binding.diaryLayout.getChildAt(i)
            when (view) {
                is DiaryEditText -> {
                    if (!view.text?.trim().isNullOrEmpty()) {
                        viewList.add(view)
                    }
                }
                is DiaryImageView -> viewList.add(view)
            }
        }

        // An entry with no text and no images is deleted instead of saved.
        if (viewList.isEmpty()) {
            // 空の場合は日記削除
            viewModel.deleteDiary(diaryDate, diaryModel, syncDiaryModel)
        } else {
            // 日記保存
            viewModel.saveDiary(requireContext(), diaryDate, viewList, diaryModel, syncDiaryModel)
        }
    }

    /**
     * A new field is focusable only in DIARY_PREVIEW_EDITABLE. Each text change triggers a full
     * recount.
     */
    private fun addEditTextToDiaryLayout(diaryText: String? = null) {
        val isFocusable = viewModel.diaryScreenState.value!! == DiaryScreenState.DIARY_PREVIEW_EDITABLE
        val editText = DiaryEditText(requireContext()).apply {
            tag = this
            setText(diaryText)
            this.isFocusable = isFocusable

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { countUpDiaryText() }
                override fun afterTextChanged(p0: Editable?) {}
            })
        }
        binding.diaryLayout.addView(editText)
    }

    /**
     * If the bitmap cannot be loaded, no view is added.
     */
    suspend fun addImageViewToDiaryLayout(filePath: String) {
        val bitmap = viewModel.loadBitmap(requireContext(), filePath) ?: return
        DiaryImageView(requireContext(), filePath).apply {
            binding.diaryLayout.addView(this)
            // Width is 90% of the display, for example 1080 px gives 972 px.
            loadImg(bitmap, (getDisplaySize().x * 0.9).toInt())
            // The view tags itself so deleteDiaryPhoto can find the zoomed thumbnail by comparing
            // tags.
            tag = this
            setOnClickListener { v ->
                hideKeyboard()
                photoZoomManager.zoomImageFromThumb(v, bitmap)
                // DIARY_PREVIEW leads to DIARY_PICTURE_PREVIEW; any other state leads to the
                // editable picture state.
                viewModel.screenStateTo(
                    if (viewModel.diaryScreenState.value!! == DiaryScreenState.DIARY_PREVIEW)
                        DiaryScreenState.DIARY_PICTURE_PREVIEW else DiaryScreenState.DIARY_PICTURE_PREVIEW_EDITABLE
                )
            }
        }
    }

    /**
     * Text is appended only when the last child is a text field; otherwise it is dropped.
     */
    private fun insertDiaryTextToUi(diaryText: String) {
        (binding.diaryLayout.getChildAt(binding.diaryLayout.childCount -1) as? DiaryEditText)?.let {
            it.text?.let { ed ->
                it.setText(ed.toString() + diaryText)
            }
        }
    }

    /**
     * Each image is followed by a fresh empty text field, so the layout always ends with a field
     * to type into.
     */
    suspend fun insertDiaryImgToUi(filePath: String) {
        LOG.d("###", "### insertDiaryImgToUi filePath:[$filePath] ###")
        addImageViewToDiaryLayout(filePath)
        addEditTextToDiaryLayout()
    }

    /**
     * Counts only image views; text fields are ignored.
     */
    fun getDiaryPhotoCount(): Int {
        var count = 0
        for (i in 0 until binding.diaryLayout.childCount) {
            val view = binding.diaryLayout.getChildAt(i)
            if (view is DiaryImageView) {
                count++
            }
        }
        return count
    }

    /**
     * Removes the zoomed image and the text field after it, then appends that text to the
     * preceding field after a newline. For example "a", image, "b" becomes "a\nb". If no view
     * matches, only the zoom closes and the event is still tracked.
     */
    private fun deleteDiaryPhoto() {
        // 拡大中の画像Viewをタグで検索し、直後のDiaryEditTextと共に削除する
        val diaryLayout: LinearLayout = requireView().findViewById(R.id.diaryLayout)
        for (i in 0 until diaryLayout.childCount) {
            val view = binding.diaryLayout.getChildAt(i)
            if (view.tag == photoZoomManager.thumbView.tag) {
                val previousEditText: DiaryEditText? = binding.diaryLayout.getChildAt(i - 1) as? DiaryEditText
                val nextEditText: DiaryEditText? = binding.diaryLayout.getChildAt(i + 1) as? DiaryEditText
                val nextText = nextEditText?.text ?: ""

                // removeする
                binding.diaryLayout.removeView(nextEditText)
                binding.diaryLayout.removeView(photoZoomManager.thumbView)
                previousEditText?.append("\n$nextText")

                break
            }
        }

        // Zoom Out
        photoZoomManager.closeZoom()

        // トラッキング
        Bundle().apply { putString("delete_image", "IMAGE_DELETED") }.also {
            viewModel.sendTracker(R.string.firebase_analytics_image_event_name, it)
        }
    }

    fun onDeleteDiaryPhoto() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.photo_delete)
            .setPositiveButton(getString(R.string.yes)) { _: DialogInterface, _: Int -> deleteDiaryPhoto() }
            .setNegativeButton(getString(R.string.no), null)
            .create()
            .show()
    }

    /**
     * Yes saves or deletes regardless of the auto-save setting and the length limit; both answers
     * return to DIARY_PREVIEW.
     */
    fun onSaveDiaryConfirm() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.diary_finish_confirm_message)
            .setPositiveButton(R.string.dialog_cmn_yes) { _: DialogInterface, _: Int ->
                saveOrDeleteDiary()
                viewModel.screenStateTo(DiaryScreenState.DIARY_PREVIEW)
            }
            .setNegativeButton(R.string.dialog_cmn_no) { _: DialogInterface, _: Int -> viewModel.screenStateTo(DiaryScreenState.DIARY_PREVIEW) }
            .create()
            .show()
    }

    fun onOpenBottomSheet() {
        ImageAddBottomSheetDialog.show(childFragmentManager)
    }

    fun onGalleryResult(photoPathList: List<String>) {
        // トラッキング
        Bundle().apply { putString("added_image", "IMAGE_ADDED") }.also {
            viewModel.sendTracker(R.string.firebase_analytics_image_event_name, it)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // insertDiaryImgToUi suspends, so images are added one after another in list order.
            photoPathList.map { insertDiaryImgToUi(it) }
        }
    }

    fun onCameraResult() {
        // Starts the camera chain: the media-store result arrives on mediaUpdateComplete, is
        // copied to app storage, and internalAppStorageComplete then inserts the image. The
        // observers for both steps exist only between onResume and onPause.
        viewModel.saveCameraImgToMediaStore()
    }

    /**
     * When editing is enabled and the last child is a text field, it takes focus and the keyboard
     * is forced open.
     */
    private fun changeDiaryTextEditable(isEditable: Boolean) {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        for (i in 0 until binding.diaryLayout.childCount) {
            if (binding.diaryLayout.getChildAt(i) is DiaryEditText) {
                val editText = binding.diaryLayout.getChildAt(i) as DiaryEditText
                editText.apply {
                    this.isFocusable = isEditable
                    this.isFocusableInTouchMode = isEditable
                }
                if (i == binding.diaryLayout.childCount -1 && isEditable) {
                    editText.requestFocus()
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
                }
            }
        }
    }

    /**
     * Hides the keyboard only from a focused diary text field.
     */
    fun hideKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        for (i in 0 until binding.diaryLayout.childCount) {
            val view = binding.diaryLayout.getChildAt(i)
            if (view is DiaryEditText) {
                if (view.isFocused) {
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    /**
     * Sums the UTF-8 bytes of all text fields and shifts the old current total into the first
     * slot.
     */
    fun countUpDiaryText() {
        var length = 0
        for (i in 0 until binding.diaryLayout.childCount) {
            if (binding.diaryLayout.getChildAt(i) is DiaryEditText) {
                val editText = binding.diaryLayout.getChildAt(i) as DiaryEditText
                length += editText.text.toString().toByteArray().size
            }
        }
        diaryTextCount.value = Pair(diaryTextCount.value!!.second, length)
    }

    private fun checkCharacterLimit(charCount: Pair<Int, Int> = diaryTextCount.value!!) {
        // Warns only when over the limit and still growing. (8001, 8003) shows the dialog, while
        // (8003, 8002) does not, so deleting text back toward the limit stays silent.
        if (charCount.second > DIARY_MAX_LENGTH && diaryTextCount.value!!.second > diaryTextCount.value!!.first) {
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.dialog_diary_cannot_save_diary_error_message))
                .setMessage(getString(R.string.dialog_diary_cannot_save_diary_over_char_count_error_message))
                .setPositiveButton(getString(R.string.dialog_cmn_ok), null)
                .create().apply {
                    setCanceledOnTouchOutside(false)
                    show()
                }
        }
    }
}
