/*
 * Shows a month calendar that marks days with diary entries, a cover image for each month, large
 * year and month labels, a write button tinted with the month's color, and an optional banner ad.
 * createCalendarView runs once the view exists: it opens DiaryModel, loads the cover thumbnail
 * data and the month colors, then configures CompactCalendarView and routes taps to the
 * activity-scoped view model. changeCalendarView is the shared redraw path used at start-up, on
 * month scroll, after a long press and on refresh. It updates oldDay and thumbnailMap, which
 * deleteCalendarPhoto and changeCalendarImageView later read. diaryModel and defaultMonthColor are
 * lateinit and only set in createCalendarView, so the public methods must not be called before
 * onViewCreated.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.calendar.CompactCalendarView
import jp.ixbenor.mydiary.common.extensions.loadCenterCropImagePath
import jp.ixbenor.mydiary.common.extensions.visible
import jp.ixbenor.mydiary.databinding.FragmentCalendarBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseFragment
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.service.model.AccountingStateManager
import jp.ixbenor.mydiary.theme.ThemeManager
import jp.ixbenor.mydiary.util.CalendarCustom
import jp.ixbenor.mydiary.utils.Logger

class CalendarFragment: BaseFragment() {
    companion object {
        /**
         * マンスリー表示のインスタンス生成
         *
         * @return マンスリー表示のインスタンス
         */
        fun newInstance(): CalendarFragment {
            // The arguments Bundle is left empty, and nothing in this class reads it.
            val fragment = CalendarFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so every fragment of that activity that asks for CalendarViewModel
     * gets the same instance. The lazy access needs viewModelFactory, so injection in onAttach
     * must come before the first use in onCreateView.
     */
    private val viewModel: CalendarViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(CalendarViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onCreateView first touches the lazy viewModel.
        ApplicationHelper[activity]
            .appComponent
            .inject(this@CalendarFragment)
    }

    /** ViewData Binding */
    private lateinit var binding: FragmentCalendarBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalendarBinding.inflate(inflater, container, false)

        // Setting a lifecycle owner lets bound LiveData in the layout update automatically.
        binding.lifecycleOwner = this
        // The view model observes the fragment's lifecycle, not the view's lifecycle.
        lifecycle.addObserver(viewModel)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createCalendarView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the ad-hidden flag is re-checked each time the fragment becomes
        // visible.
        showBannerAd()
    }

    private fun createCalendarView() {
        diaryModel = DiaryModel(requireContext(), "diaryDB")

        val calendar = Calendar.getInstance()
        // Points the model at the current date so that loadPointThumbnail returns the cover key
        // for this month.
        diaryModel.setCalendar(CalendarCustom(calendar.timeInMillis, requireContext()))
        oldDay = diaryModel.loadPointThumbnail()

        thumbnailMap = diaryModel.loadThumbnailPath()
        // Holds color resource IDs indexed by Calendar.MONTH (0 to 11), which are resolved later
        // with ContextCompat.getColor.
        defaultMonthColor = ThemeManager(requireContext()).monthColors

        binding.calendarView.apply {
            setUseThreeLetterAbbreviation(true)
            shouldSelectFirstDayOfMonthOnScroll(false)
            shouldDrawSelectedDays(false)
            setFirstDayOfWeek(Calendar.SUNDAY)
            // Loads every diary event as a marker on the calendar.
            addEvents(diaryModel.getAllEvent("date desc"))
            setListener(object : CompactCalendarView.CompactCalendarViewListener {
                override fun onDayClick(dateClicked: Date) {
                    Logger.d("### onDayClick dateClicked:[$dateClicked] ###")
                    // カレンダー日付クリック時処理呼び出し
                    viewModel.onDiary(dateClicked)
                }

                override fun onDayLongPress(dateLongPress: Date) {
                    Logger.d("### onDayLongPress dateLongPress:[$dateLongPress] ###")
                    /** カレンダー画像変更 */
                    changeCalendarImageView(dateLongPress)
                }

                override fun onMonthScroll(firstDayOfNewMonth: Date) {
                    Logger.d("### onMonthScroll firstDayOfNewMonth:[$firstDayOfNewMonth] ###")
                    // 表示年月のラベル設定
                    changeCalendarView(firstDayOfNewMonth)

                    // アクセス解析
                    viewModel.sendTracker(R.string.firebase_analytics_image_event_name,
                        Bundle().also {
                            it.putString("month_scrolled", "MONTH_SCROLLED")
                        }
                    )
                }
            })

            invalidate() // NOTE 表示更新
            // Draws the cover, labels and button for the month the calendar opened on.
            changeCalendarView(firstDayOfCurrentMonth)
        }
    }

    /**
     * カレンダービューの再表示
     */
    fun refreshCalendarView() {
        // Clears the markers and adds them again so that added or deleted diaries show up, then
        // redraws the same month.
        binding.calendarView.apply {
            removeAllEvents()
            addEvents(diaryModel.getAllEvent("date desc"))
            changeCalendarView(firstDayOfCurrentMonth)
        }
    }

    /**
     * カレンダー表示更新
     */
    fun changeCalendarView(nowDate: Date) {
        // カレンダーイメージ設定
        setCalendarImageView(nowDate)
        // カレンダーイメージラベル設定
        setCalendarPhotoYearAndMonthView(nowDate)
        // 日記FLOATINGビュー設定
        setDiaryFloatingView(nowDate)

        // Moves the calendar itself to nowDate; with a long-pressed date this jumps to that date's
        // month.
        binding.calendarView.setCurrentDate(nowDate)
    }

    /**
     * カレンダー画像を削除する
     */
    fun deleteCalendarPhoto() {
        // 表示中の月
        val calendar = Calendar.getInstance()
        // Used only to choose the month color from the displayed month.
        calendar.time = binding.calendarView.firstDayOfCurrentMonth
        // Deletes the cover that setCalendarImageView last stored in oldDay, which belongs to the
        // month drawn most recently.
        diaryModel.deletePointThumbnail(oldDay)
        thumbnailMap = diaryModel.loadThumbnailPath()
        Glide.with(this)
            .load(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        defaultMonthColor[calendar[Calendar.MONTH]]
                    )
                )
            )
            .into(binding.calendarPhoto)
    }

    /**
     * Key of the current month's cover thumbnail in thumbnailMap; 0 until createCalendarView loads
     * it.
     */
    private var oldDay: Long = 0
    private lateinit var defaultMonthColor: IntArray
    /**
     * Created once per fragment instance in showBannerAd and reused on later starts.
     */
    private var adView: AdView? = null

    /** 日記モデル */
    private lateinit var diaryModel: DiaryModel

    /** 情報のマップ*/
    private lateinit var thumbnailMap: Map<Long, String>

    /**
     * カレンダーイメージ設定
     */
    private fun setCalendarImageView(nowDate: Date) {
        // For a date in March, Calendar.MONTH is 2, so defaultMonthColor[2] supplies both the
        // today highlight and the fallback cover color.
        val calendar = Calendar.getInstance()
        calendar.time = nowDate

        // 当日の背景色設定
        binding.calendarView.apply {
            setCurrentDayBackgroundColor(
                ContextCompat.getColor(requireContext(), defaultMonthColor[calendar[Calendar.MONTH]])
            )
        }

        diaryModel.setCalendar(CalendarCustom(nowDate.time, requireContext()))
        oldDay = diaryModel.loadPointThumbnail()

        thumbnailMap = diaryModel.loadThumbnailPath()
        // A month with no stored cover gets a null path and falls back to the plain month color.
        val thumbnailPath = if (!thumbnailMap.containsKey(oldDay)) {
            null
        } else {
            thumbnailMap[oldDay]
        }

        if (thumbnailPath == null) {
            // 既定カレンダー色
            binding.calendarPhoto.setImageDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        defaultMonthColor[calendar[Calendar.MONTH]]
                    )
                )
            )
        } else {
            // Stored paths are resolved relative to the app's private files directory.
            val file = File(requireContext().filesDir.toString() + File.separator + thumbnailPath)
            // File.length returns 0 for a missing file, so a missing or empty image both fall back
            // to the month color.
            if (file.length() > 0) {
                // Removes any color filter left on the view before a photo is shown.
                binding.calendarPhoto.clearColorFilter()
                if (file.exists()) {
                    binding.calendarPhoto.loadCenterCropImagePath(requireContext().filesDir.toString() + File.separator + thumbnailPath)
                } else {
                    binding.calendarPhoto.loadCenterCropImagePath(thumbnailPath)
                }
            } else {
                // 既定カレンダー色
                binding.calendarPhoto.setImageDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            defaultMonthColor[calendar[Calendar.MONTH]]
                        )
                    )
                )
            }
        }
    }

    /**
     * カレンダーイメージラベル設定
     */
    private fun setCalendarPhotoYearAndMonthView(nowDate: Date) {
        // ビューの高さに収まる最大のフォントサイズ（px）を求める
        fun getFontSizePixel(targetView: TextView): Int {
            // Gives 0 before layout, which is why this is only called from a global layout
            // listener.
            val height = targetView.height

            val paint = Paint()
            // Tries sizes from 200 down to 11 and returns the first whose text height fits. For
            // example, in a 120 px view, if size 101 needs 121 px and size 100 needs 118 px, the
            // result is 100.
            for (s in 200 downTo 11) {
                paint.textSize = s.toFloat()
                val metrics = paint.fontMetrics

                // Ascent is negative, so its absolute value is added to descent to get the full
                // glyph height.
                val textHeight = metrics.descent + Math.abs(metrics.ascent).toInt()
                if (height >= textHeight) {
                    return s
                }
            }

            // Used when even size 11 does not fit, which includes a view height of 0.
            return 10
        }

        val simpleDateFormatYear = SimpleDateFormat("yyyy", Locale.getDefault())
        // "MM" gives a two-digit month, for example "03" for March.
        val simpleDateFormatMonth = SimpleDateFormat("MM", Locale.getDefault())

        binding.calendarPhotoYear.text = simpleDateFormatYear.format(nowDate)
        binding.calendarPhotoMonth.text = simpleDateFormatMonth.format(nowDate)

        // calendar_photo_yearのサイズを調整
        binding.calendarPhotoYear.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the sizing runs once for each time
                    // this method registers it.
                    binding.calendarPhotoYear.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.calendarPhotoYear.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSizePixel(binding.calendarPhotoYear).toFloat())
                    // The callback can fire after the fragment is detached, and requireContext
                    // would then throw.
                    if (isAdded) {
                        binding.calendarPhotoYear.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_eeffffff))
                    }
                }
            })
        }

        // calendar_photo_monthのサイズを調整
        binding.calendarPhotoMonth.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.calendarPhotoMonth.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.calendarPhotoMonth.setTextSize(TypedValue.COMPLEX_UNIT_PX, getFontSizePixel(binding.calendarPhotoMonth).toFloat())
                    if (isAdded) {
                        binding.calendarPhotoMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_eeffffff))
                    }
                }
            })
        }
    }

    /**
     * 日記FLOATINGビュー設定
     */
    private fun setDiaryFloatingView(nowDate: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = nowDate

        // write button color
        binding.writeButton.backgroundTintList = ColorStateList.valueOf(
            resources.getColor(
                defaultMonthColor[calendar[Calendar.MONTH]]
            )
        )
    }

    /**
     * カレンダー画像変更
     */
    private fun changeCalendarImageView(date: Date) {
        // Only a day that has a diary event can become the month's cover.
        if (binding.calendarView.haveEvent(date)) {
            // サムネイル保存
            diaryModel.savePointThumbnail(oldDay, date.time)

            // カレンダー表示変更
            changeCalendarView(date)

            // アクセス解析
            viewModel.sendTracker(
                R.string.firebase_analytics_image_event_name,
                Bundle().also {
                    it.putString("cover_image_change", "COVER_IMAGE_CHANGED")
                }
            )
        }
    }

    private fun showBannerAd() {
        // When the accounting flag is set, the ad container is hidden and no ad is loaded.
        if (!AccountingStateManager(requireContext()).adBlockAccountingState) {
            if (adView == null) {
                // create adView.
                adView = AdView(requireContext()).also {
                    it.adSize = AdSize.SMART_BANNER
                    it.adUnitId = getString(R.string.ads_unit_id_calendar)
                }
                // Clears the container so that only this AdView is inside it.
                binding.adLayout.removeAllViews()
                binding.adLayout.addView(adView)
            }

            binding.adLayout.visible(true)
            // Requests a new ad on every start, including when the AdView is reused.
            adView?.loadAd(AdRequest.Builder().build())
        } else {
            binding.adLayout.visible(false)
        }
    }

    /**
     * 現在日を取得
     */
    fun getCurrentCalendarDate(): Date {
        // Returns the first day of the month on display, not today's date.
        return binding.calendarView.firstDayOfCurrentMonth
    }
}
