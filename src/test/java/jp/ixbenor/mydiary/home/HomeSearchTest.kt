/*
 * Robolectric tests of the search screen opened from the calendar toolbar. Each test seeds diary
 * rows with HomeSupport.addDiary, types queries into the SearchView, and polls the RecyclerView
 * adapter's count until the list has rebuilt. The first test follows the whole path: calendar
 * menu, then SearchActivity, then a tapped row that opens a diary for a result, and finally a list
 * reload once that result returns. The second covers the no-match, blank and cleared queries and
 * the ad view.
 */
package jp.ixbenor.mydiary.home

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.home.HomeSupport.addDiary
import jp.ixbenor.mydiary.home.HomeSupport.dayIn
import jp.ixbenor.mydiary.home.HomeSupport.settle
import jp.ixbenor.mydiary.presentation.ui.search.SearchActivity
import jp.ixbenor.mydiary.service.model.AccountingStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Job 7: search from the toolbar. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {
    @Before
    fun setUp() {
        TestHost.start()
        // signUp's returned uid is not needed here; only the signed-in user matters.
        HomeSupport.signUp()
    }

    /**
     * Only attached child views are read, so rows outside the laid-out area are missed. Rows whose
     * views show no non-empty text, such as an ad row, are dropped.
     */
    private fun rowTexts(list: RecyclerView) =
        (0 until list.childCount).map { HomeSupport.texts(list.getChildAt(it)) }.filter { it.isNotEmpty() }

    @Test
    fun searchShowsMatchingDiariesAndOpensThem() {
        addDiary(dayIn(0, 4), "apple pie")
        addDiary(dayIn(0, 6), "banana")
        addDiary(dayIn(-1, 8), "apple tree")
        val calendar = HomeSupport.launchCalendar()
        // After the start-up billing check (no purchase: ads on), the user counts as ad-blocked.
        AccountingStateManager(RuntimeEnvironment.getApplication()).setAdBlockAccountingState(true)
        shadowOf(calendar).clickMenuItem(R.id.search_action)
        val request = shadowOf(calendar).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, request.intent.component?.className)
        // Robolectric's log capture holds the analytics call: the last entry under that tag must
        // carry label=start_search.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg.contains("label=start_search"))

        // The search screen is built from the very intent the calendar sent, so whatever extras it
        // carries reach the activity.
        val search = Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.searchTimeLineList)
        search.findViewById<SearchView>(R.id.searchView).setQuery("apple", false)
        // With ads blocked, a count of 4 means a header and a diary for this month plus a header
        // and a diary for last month. "banana" is left out.
        TestHost.waitUntil { list.adapter!!.itemCount == 4 }
        // Lets layout run so the child views exist before rowTexts reads them.
        settle()
        val rows = rowTexts(list)
        // A diary row yields three texts (day, weekday, diary text), so size 3 selects diaries and
        // index 2 is their text. This month's day 4 comes before last month's day 8, so the newest
        // is first.
        assertEquals(listOf("apple pie", "apple tree"), rows.filter { it.size == 3 }.map { it[2] })
        assertEquals(View.INVISIBLE, search.findViewById<View>(R.id.noResultText).visibility)

        // Child 0 is this month's header, so child 1 is the "apple pie" row dated dayIn(0, 4).
        list.getChildAt(1).performClick()
        settle()
        val open = shadowOf(search).nextStartedActivityForResult
        assertEquals(102, open.requestCode)
        assertEquals(dayIn(0, 4), open.intent.getLongExtra("DIARY_DATE_KEY", 0))
        // The diary is written before the result is delivered, so only a reload triggered by
        // RESULT_OK can make it show.
        addDiary(dayIn(0, 4), "apple crumble")
        shadowOf(search).receiveResult(open.intent, Activity.RESULT_OK, null)
        TestHost.waitUntil { rowTexts(list).any { it.contains("apple crumble") } }
    }

    @Test
    fun noMatchShowsTheNoResultTextBlankClearsAndAdRowsOnlyWhenNotBlocked() {
        addDiary(dayIn(0, 4), "apple pie")
        // Opened straight from createIntent with no calendar, and ad blocking is never set, so ad
        // rows appear.
        val search = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.searchTimeLineList)
        val view = search.findViewById<SearchView>(R.id.searchView)
        view.setQuery("apple", false)
        TestHost.waitUntil { list.adapter!!.itemCount == 3 } // ad row, header, diary
        view.setQuery("cherry", false)
        // "cherry" matches nothing, so the list empties and the no-result text turns visible.
        TestHost.waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.noResultText).visibility)
        view.setQuery("apple", false)
        TestHost.waitUntil { list.adapter!!.itemCount == 3 }
        // A whitespace-only query also empties the list.
        view.setQuery("   ", false)
        TestHost.waitUntil { list.adapter!!.itemCount == 0 }
        view.setQuery("", false)
        settle()
        // An empty query hides the no-result text again (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, search.findViewById<View>(R.id.noResultText).visibility)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.searchAdView).visibility)
    }
}
