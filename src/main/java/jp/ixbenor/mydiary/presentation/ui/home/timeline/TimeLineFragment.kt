/*
 * Shows the diary timeline as a sticky-header list driven by TimeLineController, with a
 * TimeLineViewModel shared with the host activity, a banner ad and a write button tinted by month.
 * Dependencies are injected in onAttach, the binding and view model are wired in onCreateView, and
 * the list, button and observers are set up in onActivityCreated, so viewModel must not be read
 * before injection. Loaded rows reach the list through the diaryList observer, which passes them
 * to the controller and then restores any scroll position saved in onDestroyView. refreshTimeLine
 * reloads diaries and then rebinds the diary cells already on screen.
 */
package jp.ixbenor.mydiary.presentation.ui.home.timeline

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.common.extensions.visible
import jp.ixbenor.mydiary.databinding.EpoxyCellTimelineBinding
import jp.ixbenor.mydiary.databinding.FragmentTimelineBinding
import jp.ixbenor.mydiary.model.timeline.TimeLineViewType
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseFragment
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.theme.ThemeManager

class TimeLineFragment : BaseFragment() {

    private lateinit var binding: FragmentTimelineBinding
    private lateinit var controller: TimeLineController

    /**
     * Copied from the view model in setupTimeLineList and passed to loadDiary, while showBannerAd
     * reads the view model's state directly.
     */
    private var isAdBlock: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this instance and its saved scroll position outlive the
     * fragment's view. It is lazy because viewModelFactory is only set once onAttach has injected
     * it.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(TimeLineViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before anything reads viewModel.
        ApplicationHelper.get(activity).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTimelineBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@TimeLineFragment
            viewModel = this@TimeLineFragment.viewModel.apply {
                lifecycle.addObserver(this)
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        setupTimeLineList()
        setupFab()
        setViewModelEvent()
    }

    override fun onResume() {
        super.onResume()
        showBannerAd()
    }

    override fun onDestroyView() {
        (binding.timeLineList.layoutManager as LinearLayoutManager).let {
            // Saves the first fully visible row. This is -1 when no row is fully visible, which
            // the diaryList observer treats as nothing to restore.
            viewModel.timeLineScrollPos = AtomicInteger(it.findFirstCompletelyVisibleItemPosition())
        }
        super.onDestroyView()
    }

    /**
     * タイムラインリスト初期化
     */
    private fun setupTimeLineList() {
        isAdBlock = viewModel.adBlockState
        // Loading starts before the controller exists; the rows reach it through the diaryList
        // observer registered later in setViewModelEvent.
        refreshTimeLine()
        controller = TimeLineController(requireContext(), viewModel)
        binding.timeLineList.apply {
            adapter = controller.adapter
            layoutManager = StickyHeaderLinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    private fun restoreTimeLineScrollPos(targetPosition: Int) {
        var position = targetPosition
        // A saved position at or past the end is clamped to the last row.
        if (controller.adapter.itemCount <= position) position = controller.adapter.itemCount - 1
        binding.timeLineList.layoutManager?.scrollToPosition(position)
    }

    /**
     * FABの月に応じた背景色を設定
     */
    private fun setupFab() {
        val calendar = Calendar.getInstance()
        val themeManager = ThemeManager(requireContext())
        // Calendar.MONTH is zero-based, so January picks monthColors[0] and December picks
        // monthColors[11].
        binding.writeButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), themeManager.monthColors[calendar.get(Calendar.MONTH)]))
    }

    private fun setViewModelEvent() {
        viewModel.run{
            moveToDiary.nonNullObserve(this@TimeLineFragment) {
                // The diary screen's result comes back to the activity under request code CalendarActivity.DIARY_REQUEST_CODE.
                requireActivity().startActivityForResult(DiaryActivity.createIntent(requireContext(), it.time), CalendarActivity.DIARY_REQUEST_CODE)
            }
            diaryList.nonNullObserve(this@TimeLineFragment) {
                controller.setData(it)
                // getAndSet(-1) consumes the saved position, so later list updates do not jump
                // back. For example, a saved 12 scrolls to row 12 once, and after that -1 skips
                // the restore.
                if (viewModel.timeLineScrollPos.get() != -1)
                    restoreTimeLineScrollPos(viewModel.timeLineScrollPos.getAndSet(-1))
            }
        }
    }

    /**
     * The AdView is added only when adLayout has no children, so repeated onResume calls reuse the
     * first banner. With ad blocking on, the layout is only hidden.
     */
    private fun showBannerAd() = if (!viewModel.adBlockState) {
        if (binding.adLayout.childCount <= 0) {
            AdView(requireContext()).apply {
                setAdSize(AdSize.SMART_BANNER)
                adUnitId = "YOUR_AD_UNIT_ID"
                binding.adLayout.addView(this)
                val adRequest = AdRequest.Builder().build()
                loadAd(adRequest)
            }
        }
        binding.adLayout.visible(true)
    } else {
        binding.adLayout.visible(false)
    }

    fun refreshTimeLine() {
        // The callback runs once loading is done, to refresh cells already on screen.
        viewModel.loadDiary(isAdBlock) {
            rebindTimeLine()
        }
    }

    private fun rebindTimeLine() {
        val lm = binding.timeLineList.layoutManager as? LinearLayoutManager
        // A result of -1 means no rows are visible and the loop is skipped; a missing layout
        // manager makes the loop start at 0.
        val firstPos = lm?.findFirstVisibleItemPosition() ?: 0
        if (firstPos != -1) {
            for (index in firstPos until (binding.timeLineList.adapter?.itemCount ?: 0)) {
                if ((binding.timeLineList.adapter?.itemCount ?: 0) <= index) continue
                // Only rows of type DIARY are rebound; other row types are left as the controller
                // bound them.
                if((viewModel.diaryList.value)?.get(index)?.viewType == TimeLineViewType.DIARY) {
                    val diaryCellVH = binding.timeLineList.findViewHolderForAdapterPosition(index)
                        ?: return
                    val viewTimeline =
                        DataBindingUtil.getBinding<EpoxyCellTimelineBinding>(diaryCellVH.itemView ?: return)
                    viewModel.diaryList.value?.get(index)?.date?.let {
                        // The cell's diary is replaced with the view model's current entry for
                        // that date. When findDiaryByDate returns null, the cell keeps its old
                        // diary.
                        viewTimeline?.diary = viewModel.findDiaryByDate(it) ?: return@let
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() = TimeLineFragment().apply {
            arguments = Bundle()
        }
    }
}
