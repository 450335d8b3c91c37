/*
 * Shows a search screen that lists diary entries matching the typed query. Each text change in the
 * SearchView calls the view model's search, and the observed result list both feeds the
 * TimeLineController and decides whether the no-result text or the ad container is visible.
 * Tapping a result arrives as a moveToDiary event that opens DiaryActivity. When that activity
 * returns, the current query is searched again and the visible diary cells are rebound. The
 * injected factory must be set in onCreate before the lazy view model is first read.
 */
package jp.ixbenor.mydiary.presentation.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.databinding.ActivitySearchBinding
import jp.ixbenor.mydiary.databinding.EpoxyCellTimelineBinding
import jp.ixbenor.mydiary.model.timeline.TimeLineViewType
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineController

class SearchActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access; reading it before injection would hit the uninitialized lateinit
     * factory.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
    }
    private lateinit var binding: ActivitySearchBinding
    private lateinit var controller: TimeLineController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before lifecycle.addObserver(viewModel) below, because that is the first read
        // of the lazy view model and it needs viewModelFactory.
        ApplicationHelper.get(applicationContext).appComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        setupToolbar()
        // Observers are attached before controller exists, which is fine because LiveData delivers
        // to them only once the activity is started, after onCreate has set controller.
        setViewModelEvent()
        setupSearchTimeLineList()
        setupSearchView()
        showAd()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.searchToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolBarBackBtn.setOnClickListener { onBackPressed() }
    }

    private fun setupSearchView() {
        binding.searchView.isFocusable = true
        // Expands the view so the query field is open from the start.
        binding.searchView.onActionViewExpanded()
        binding.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only drops focus; searching already happens on every text change.
                binding.searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Blank or whitespace-only text such as "  " clears the results instead of
                // searching; non-blank text is passed on untrimmed.
                if (newText != null && newText.trim().isNotEmpty()) {
                    viewModel.searchDiary(newText, viewModel.adBlockState)
                } else {
                    viewModel.clearSearchResult()
                }
                return true
            }
        })
    }

    private fun setupSearchTimeLineList() {
        controller = TimeLineController(this, viewModel)
        binding.searchTimeLineList.adapter = controller.adapter
    }

    private fun setViewModelEvent() {
        // The same request code as the calendar screen lets onActivityResult recognise the return
        // from DiaryActivity.
        viewModel.moveToDiary.nonNullObserve(this){
            val intent = DiaryActivity.createIntent(this, it.time)
            startActivityForResult(intent, CalendarActivity.DIARY_REQUEST_CODE)
        }

        // An empty list with a non-empty query, even "  ", shows the no-result text. An empty list
        // with an empty query shows the ad container. Any results hide both.
        viewModel.searchDiaryResultList.nonNullObserve(this) {
            if (it.isNotEmpty()) {
                binding.noResultText.visibility = View.INVISIBLE
                binding.searchAdView.visibility = View.INVISIBLE
            } else {
                if (binding.searchView.query.isNotEmpty()) {
                    binding.noResultText.visibility = View.VISIBLE
                    binding.searchAdView.visibility = View.INVISIBLE
                } else {
                    binding.noResultText.visibility = View.INVISIBLE
                    binding.searchAdView.visibility = View.VISIBLE
                }
            }
            controller.setData(it)
        }
    }

    private fun showAd() {
        // When ads are blocked nothing is added, so the ad container stays empty even when made
        // visible.
        if (viewModel.adBlockState){
            return
        }

        val adView = AdView(this)
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        binding.searchAdView.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun refreshTimeLine() {
        // rebindTimeLine is handed to searchDiary as its trailing callback rather than run
        // directly here.
        viewModel.searchDiary(binding.searchView.query.toString(), viewModel.adBlockState) {
            rebindTimeLine()
        }
    }

    // Rebinds visible diary cells with the latest stored diary data
    private fun rebindTimeLine() {
        val list = binding.searchTimeLineList
        val layoutManager = (list.layoutManager as? LinearLayoutManager)
        // Starts at the first visible row, or at 0 without a LinearLayoutManager; end is the
        // adapter count, read once.
        var start = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val end = list.adapter?.itemCount ?: 0
        while (start < end) {
            // Re-read on each pass, so positions past a shrunken adapter's new end are skipped
            // rather than looked up.
            val adapterCount = list.adapter?.itemCount ?: 0
            if (adapterCount > start) {
                // Only DIARY rows are rebound. The adapter position is used as the index into the
                // view model's result list.
                if (viewModel.searchDiaryResultList.value?.get(start)?.viewType == TimeLineViewType.DIARY) {
                    // The whole loop stops at the first diary position with no bound view holder,
                    // e.g. one scrolled off screen, leaving later rows as they are.
                    val holder = list.findViewHolderForAdapterPosition(start)
                        ?: return
                    val view = holder.itemView ?: return
                    val itemBinding = DataBindingUtil.getBinding<EpoxyCellTimelineBinding>(view)
                    viewModel.searchDiaryResultList.value?.get(start)?.date?.let { date ->
                        itemBinding?.let {
                            // The diary is looked up again by date; a null result leaves the
                            // cell's current binding unchanged.
                            viewModel.findDiaryByDate(date)?.let {
                                itemBinding.diary = it
                            }
                        }
                    }

                }
            }
            start++
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This matches the request code used when opening DiaryActivity. The list is refreshed
        // whatever resultCode is returned.
        if (requestCode == CalendarActivity.DIARY_REQUEST_CODE) {
            refreshTimeLine()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }
}
