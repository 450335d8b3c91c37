/*
 * Exercises the store screen by seeding purchase state, optionally a signed-in Firebase user with
 * a Users document, and fake purchases from BillingJobsPurchases, then opening AppBillingActivity
 * or CalendarActivity and checking the status texts, dialogs, toasts, the state manager's flags
 * and expiry times and the user's Firestore fields. Each test gets a fresh AccountingStateManager
 * over the same Application the activities run in. Whatever a test sets through it before opening
 * a screen is what that screen shows, and what the screen writes on open can be read back through
 * it. State and purchases must therefore be in place before openStore. Several checks wait with
 * TestHost.waitUntil because the purchase check ends after setup returns.
 */
package jp.ixbenor.mydiary.billing

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.BillingJobsPurchases
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.common.extensions.calculateExpiredDate
import jp.ixbenor.mydiary.common.extensions.toDateString
import jp.ixbenor.mydiary.presentation.ui.billing.AppBillingActivity
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.service.model.AccountingStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** Store screen (drawer "store"): status, buying, restore, and the purchase state on open and at start-up. */
@RunWith(RobolectricTestRunner::class)
class BillingStoreTest {
    private lateinit var app: Application
    private lateinit var state: AccountingStateManager

    @Before
    fun setUp() {
        app = TestHost.start()
        // Built over the Application from TestHost.start, so this manager and the activities share
        // one stored purchase state.
        state = AccountingStateManager(app)
    }

    /** Signs a fresh user in; a new user has the Users document with its uid, as sign-up writes it. */
    private fun signIn(newUser: Boolean): String {
        val auth = FirebaseAuth.getInstance()
        // A random address makes a new account on every call, so the uid read next always belongs
        // to the user just created.
        auth.createUserWithEmailAndPassword("store-${UUID.randomUUID()}@example.com", "password1").result
        val uid = auth.currentUser!!.uid
        // New and old users differ only in whether the Users document holds a "uid" field; an old
        // user still gets a document, holding only an "os" field.
        userDoc(uid).set(if (newUser) hashMapOf<String, Any>("uid" to uid) else hashMapOf<String, Any>("os" to "android"))
        return uid
    }

    private fun userDoc(uid: String) = FirebaseFirestore.getInstance().collection("Users").document(uid)
    /**
     * Reads the Task's result at once and asserts the data is present, so callers use it inside or
     * after a waitUntil that gives the write time to land.
     */
    private fun userData(uid: String): Map<String, Any> = userDoc(uid).get().result.data!!

    private fun openStore(): AppBillingActivity {
        // setup() drives the activity to resumed, and idling the main looper runs the work it
        // posted, so the returned screen already shows the status read on open.
        val activity = Robolectric.buildActivity(AppBillingActivity::class.java, AppBillingActivity.createIntent(app)).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun AppBillingActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Each plan card's first child is the row that takes clicks and whose visibility the tests
     * check, not the card itself.
     */
    private fun AppBillingActivity.row(cardId: Int): View = (findViewById<ViewGroup>(cardId)).getChildAt(0)
    private fun premiumRow(a: AppBillingActivity) = a.row(R.id.cardView5)
    private fun adBlockRow(a: AppBillingActivity) = a.row(R.id.cardView)
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun drawerStoreOpensTheStoreShowingTheFreePlan() {
        // Under Robolectric the drawer's store entry only records the intent it starts; the store
        // is then built from that exact intent, so the drawer's extras are the ones used.
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        calendar.findViewById<View>(R.id.addonStoreLayout).performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(calendar).nextStartedActivity
        assertEquals(AppBillingActivity::class.java.name, next.component?.className)

        val store = Robolectric.buildActivity(AppBillingActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.free_plan), store.text(R.id.textView2))
        // With no subscription the renewal line stays empty.
        assertEquals("", store.text(R.id.textView))
        assertTrue(adBlockRow(store).isShown)
    }

    @Test
    fun statusFollowsTheStoredPurchaseState() {
        // Old ad-removal purchase (flag only).
        state.setAdBlockAccountingState(true)
        // Only the ad-removal flag is set and there is no expiry time, so the status shows the
        // one-off purchase title.
        assertEquals(app.getString(R.string.ad_block_purchased_successfully), openStore().text(R.id.textView2))
        // Ad-block subscription with its renewal date.
        val adExpiry = System.currentTimeMillis() + 86_400_000L
        // Giving ad-block an expiry, one day ahead, switches the title to the subscription one and
        // adds a renewal line built from toDateString of that exact time.
        state.adBlockExpireTime = adExpiry
        openStore().let {
            assertEquals(app.getString(R.string.ad_block_subscribe_success_title), it.text(R.id.textView2))
            assertEquals("${app.getString(R.string.subscription_renew_on)} ${adExpiry.toDateString()}", it.text(R.id.textView))
        }
        // Premium wins over ad-block.
        val premiumExpiry = adExpiry + 86_400_000L
        // Premium expires one day after ad-block, yet both are set; the screen picks premium's
        // title and premium's date.
        state.premiumExpireTime = premiumExpiry
        openStore().let {
            assertEquals(app.getString(R.string.premium_subscribe_success_title), it.text(R.id.textView2))
            assertEquals("${app.getString(R.string.subscription_renew_on)} ${premiumExpiry.toDateString()}", it.text(R.id.textView))
        }
    }

    @Test
    fun buyingAPlanAsksAndStartsTheFlowWhichTheStandInDoesNotComplete() {
        state.newUserState = true
        val store = openStore()
        premiumRow(store).performClick()
        ShadowLooper.idleMainLooper()
        val confirm = latestAlert()
        assertEquals(app.getString(R.string.dialog_premium_subscription_message), shadowOf(confirm).message.toString())
        // Confirming starts the purchase flow, which does not complete here: the dialog closes, no
        // toast appears, and premiumExpireTime stays 0, meaning no premium.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The flow fails on the stand-in: only logged, the screen and the paid state stay free.
        assertFalse(confirm.isShowing)
        assertNull(ShadowToast.getLatestToast())
        assertEquals(app.getString(R.string.free_plan), store.text(R.id.textView2))
        assertFalse(state.subscriptionAccountingState)
        assertEquals(0L, state.premiumExpireTime)

        adBlockRow(store).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.dialog_ad_block_subscription_message), shadowOf(latestAlert()).message.toString())
    }

    @Test
    fun buyingWhileTheOtherPlanIsActiveWarnsAndTheSamePlanToasts() {
        state.newUserState = true
        state.adBlockExpireTime = System.currentTimeMillis() + 86_400_000L
        val store = openStore()
        // The stand-in reports no purchase, so a new user's expired state is reset on open; set it again.
        state.adBlockExpireTime = System.currentTimeMillis() + 86_400_000L
        premiumRow(store).performClick()
        ShadowLooper.idleMainLooper()
        // Asking for premium while ad-block is active shows a warning instead of the purchase
        // confirmation; its neutral button opens the store's subscription page.
        assertEquals(app.getString(R.string.dialog_subscription_warning_message), shadowOf(latestAlert()).message.toString())
        latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(store).nextStartedActivity.dataString)

        adBlockRow(store).performClick()
        ShadowLooper.idleMainLooper()
        // Tapping the plan that is already active only shows a toast; no dialog opens.
        assertEquals(app.getString(R.string.subscription_already_purchased), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun restoreRunsThePurchaseQueryAgainAndToasts() {
        state.newUserState = true
        val store = openStore()
        // Registered after the store has opened, so only the restore query run below can find it.
        val purchase = BillingJobsPurchases.addSubscription("ads_block_plan", System.currentTimeMillis())
        try {
            // The restore row sits in cardView1; its confirmation must be accepted before the
            // query runs again.
            store.row(R.id.cardView1).performClick()
            ShadowLooper.idleMainLooper()
            latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(app.getString(R.string.restore_process_done), ShadowToast.getTextOfLatestToast())
            // The toast comes first and the restored expiry later, so the title is checked only
            // after the expiry has arrived.
            TestHost.waitUntil { state.adBlockExpireTime != 0L }
            assertEquals(app.getString(R.string.ad_block_subscribe_success_title), store.text(R.id.textView2))
        } finally {
            BillingJobsPurchases.clear(purchase)
        }
    }

    @Test
    fun openingWithNoPurchasesTurnsPlansOffAndAnOldUserKeepsPremium() {
        // A new user with both flags on and a premium expiry long past; with no purchases
        // reported, opening turns both flags off and writes 0 to both expiry fields in the Users
        // document.
        val uid = signIn(newUser = true)
        state.newUserState = true
        state.setSubscriptionAccountingState(true)
        state.setAdBlockAccountingState(true)
        state.premiumExpireTime = 5_000L
        val store = openStore()
        TestHost.waitUntil { userData(uid)["premiumExpireDate"] == 0L }
        assertFalse(state.subscriptionAccountingState)
        assertFalse(state.adBlockAccountingState)
        assertEquals(0L, userData(uid)["adBlockExpireDate"])
        assertEquals(app.getString(R.string.free_plan), store.text(R.id.textView2))

        // An old user is kept on premium even with no purchase: opening turns the subscription
        // flag back on and hides the premium buy row.
        state.newUserState = false
        state.setSubscriptionAccountingState(false)
        val old = openStore()
        assertTrue(state.subscriptionAccountingState)
        assertFalse(premiumRow(old).isShown)
    }

    @Test
    fun aPurchasedSubscriptionIsAcknowledgedAndUpgradesTheUser() {
        val uid = signIn(newUser = true)
        state.newUserState = true
        // Bought an hour ago; the expected expiry is calculateExpiredDate of this purchase time,
        // not of the current time.
        val time = System.currentTimeMillis() - 3_600_000L
        val premium = BillingJobsPurchases.addSubscription("premium_plan", time)
        try {
            val store = openStore()
            // Waits for both the local expiry and the Firestore field, which are written at
            // different times.
            TestHost.waitUntil { state.premiumExpireTime != 0L && userData(uid)["premiumExpireDate"] != null }
            assertTrue(premium.isAcknowledged)
            assertEquals(calculateExpiredDate(time), state.premiumExpireTime)
            assertTrue(state.subscriptionAccountingState)
            // A premium purchase also sets the ad-block flag, so ads stay hidden.
            assertTrue(state.adBlockAccountingState) // ads hidden
            assertEquals(state.premiumExpireTime, userData(uid)["premiumExpireDate"])
            assertEquals(app.getString(R.string.premium_subscribe_success_title), store.text(R.id.textView2))
            assertFalse(premiumRow(store).isShown)
        } finally {
            BillingJobsPurchases.clear(premium)
        }
    }

    @Test
    fun withSeveralPurchasesAnAdBlockSubscriptionHidesTheAdBlockRowNotPremium() {
        state.newUserState = true
        val now = System.currentTimeMillis()
        val adBlock = BillingJobsPurchases.addSubscription("ads_block_plan", now)
        // A pending premium purchase does not count, so only ad-block is applied and the premium
        // row stays offered.
        val pending = BillingJobsPurchases.addSubscription("premium_plan", now, Purchase.PurchaseState.PENDING)
        try {
            val store = openStore()
            TestHost.waitUntil { state.adBlockExpireTime != 0L }
            assertEquals(calculateExpiredDate(now), state.adBlockExpireTime)
            assertFalse(adBlockRow(store).isShown)
            assertTrue(premiumRow(store).isShown)
        } finally {
            BillingJobsPurchases.clear(adBlock, pending)
        }
    }

    @Test
    fun startUpChecksPurchasesForANewUser() {
        // Start-up through CalendarActivity runs the same check as the store: the "uid" field
        // marks the user as new, and the stale ad-block state is cleared both locally and in
        // Firestore.
        val uid = signIn(newUser = true)
        state.setAdBlockAccountingState(true)
        state.adBlockExpireTime = 5_000L
        Robolectric.buildActivity(CalendarActivity::class.java).setup()
        TestHost.waitUntil { userData(uid)["adBlockExpireDate"] == 0L }
        assertTrue(state.newUserState)
        assertFalse(state.adBlockAccountingState)
        assertFalse(state.subscriptionAccountingState)

        // An old user (no uid in the Users document) keeps premium.
        signIn(newUser = false)
        Robolectric.buildActivity(CalendarActivity::class.java).setup()
        TestHost.waitUntil { state.subscriptionAccountingState }
        assertFalse(state.newUserState)
    }
}
