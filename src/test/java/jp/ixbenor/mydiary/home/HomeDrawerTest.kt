/*
 * Checks where each drawer row leads on the calendar screen. In-app screens are matched by
 * component class, the sister album app by package, and the remaining rows by view intents and
 * their data. Before launch, the album package is installed on the shadow package manager with a
 * launcher activity, so its row finds a launchable app. The memo and household-book rows are
 * checked only through store links.
 */
package jp.ixbenor.mydiary.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.home.HomeSupport.settle
import jp.ixbenor.mydiary.presentation.ui.billing.AppBillingActivity
import jp.ixbenor.mydiary.presentation.ui.help.AppHelpActivity
import jp.ixbenor.mydiary.presentation.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 8: the drawer rows. */
@RunWith(RobolectricTestRunner::class)
class HomeDrawerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestHost.start()
        HomeSupport.signUp()
    }

    @Test
    fun drawerRowsOpenTheirScreensSisterAppsTheBrowserAndTerms() {
        val album = app.getString(R.string.album_package)
        shadowOf(app.packageManager).apply {
            // Installs the album package and gives one of its activities a MAIN/LAUNCHER filter,
            // so a launch lookup for that package can resolve.
            installPackage(PackageInfo().apply { packageName = album; applicationInfo = ApplicationInfo().apply { packageName = album } })
            val main = ComponentName(album, "$album.Main")
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val activity = HomeSupport.launchCalendar()
        // Clicks a row, settles, and takes the next intent the activity started. Each call uses up
        // one started intent, so rows are checked in click order.
        fun tap(id: Int): Intent {
            activity.findViewById<View>(id).performClick()
            settle()
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals(AppBillingActivity::class.java.name, tap(R.id.addonStoreLayout).component?.className)
        assertEquals(SettingActivity::class.java.name, tap(R.id.settingLayout).component?.className)
        assertEquals(AppHelpActivity::class.java.name, tap(R.id.helpLayout).component?.className)
        assertEquals(album, tap(R.id.photoOrganizeLayout).component?.packageName)
        val memo = app.getString(R.string.memo_package)
        assertEquals("market://details?id=$memo", tap(R.id.memoWriteLayout).dataString)
        assertEquals("market://details?id=${app.getString(R.string.kakeibo_package)}", tap(R.id.householdAccountBookLayout).dataString)
        val browser = tap(R.id.myAppLayout)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(app.getString(R.string.my_nikki_app_info), browser.dataString)

        // The terms intent is read from the application's shadow rather than the activity's, and
        // only its action and https scheme are checked.
        activity.findViewById<View>(R.id.termsLayout).performClick()
        val terms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https", terms.data?.scheme)
    }
}
