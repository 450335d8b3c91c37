/*
 * Runs the subscription screen. It connects a Play Billing client, reads the user's existing
 * purchases, launches purchase flows for two subscription products and acknowledges completed
 * purchases. Expiry times are kept in AccountingStateManager. setupBillingProcess must run first:
 * it fills the status LiveData from stored state and opens the connection that the two
 * make…Subscription methods check through isReady. Purchases from the update listener and from the
 * connection callback both go through handlePurchase, then upgradeUser, then the enable/disable
 * helpers, which change local accounting state, the status text and the remote user record.
 */
package jp.ixbenor.mydiary.presentation.ui.billing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import java.util.Date
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.constant.ProductId
import jp.ixbenor.mydiary.common.extensions.calculateExpiredDate
import jp.ixbenor.mydiary.common.extensions.toDateString
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase
import jp.ixbenor.mydiary.domain.usecase.sync.SyncUseCase
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.presentation.ui.base.ResultWrapper
import jp.ixbenor.mydiary.service.model.AccountingStateManager
import jp.ixbenor.mydiary.utils.Logger
import jp.ixbenor.mydiary.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the Context for the whole ViewModel lifetime to read strings, show toasts and start
 * activities. Because it is only typed as Context, every startActivity call here adds
 * FLAG_ACTIVITY_NEW_TASK.
 */
class AppBillingViewModel @Inject constructor(
    val context: Context,
    trackerUseCase: TrackerUseCase,
    private val authUseCase: AuthUseCase,
    private val syncUseCase: SyncUseCase,
) : BaseViewModel(context, trackerUseCase) {

    //* Product Constants
    companion object {
        /**
         * Both ids are read from ProductId when the companion is initialized. They are compared
         * with Purchase.sku and SkuDetails.sku to tell the two subscriptions apart.
         */
        private var PREMIUM_SUBSCRIPTION_ID: String = ProductId.premiumSubsID
        private var AD_BLOCK_SUBSCRIPTION_ID: String = ProductId.adSubsID
    }

    /**
     * Copied from accountingStateManager.newUserState by showUpdatedData and false until then. It
     * selects between the two purchase-reading branches in setupBillingProcess, and decides which
     * layout upgradeUser hides after an ad-block purchase.
     */
    var isNewUser = false
    /**
     * These are one-element lists because querySkuDetailsAsync takes a list of ids; launchBilling
     * then picks the returned entry whose sku matches.
     */
    private val premiumSubscriptionSkuList: List<String> = listOf(PREMIUM_SUBSCRIPTION_ID)
    private val adBlockSubscriptionSkuList: List<String> = listOf(AD_BLOCK_SUBSCRIPTION_ID)
    /** Keeps the user's document writes in the order updateOnFirebase is called */
    private val userDataUpdates = Mutex()

    //*  MutableLiveData
    private val _adBlockSubscriptionConfirm = MutableLiveData<Boolean>()
    /**
     * The confirm flags are set with postValue, so they may be triggered from any thread and reach
     * observers on the main thread.
     */
    val adBlockSubscriptionConfirm: MutableLiveData<Boolean> = _adBlockSubscriptionConfirm

    private val _premiumSubscriptionConfirm = MutableLiveData<Boolean>()
    val premiumSubscriptionConfirm: MutableLiveData<Boolean> = _premiumSubscriptionConfirm

    private val _restoreConfirm = MutableLiveData<Boolean>()
    val restoreConfirm: MutableLiveData<Boolean> = _restoreConfirm

    /**
     * The visibility flags start as true, and this class only ever sets them to false, so a card
     * hidden during a session stays hidden.
     */
    private val _premiumLayoutShow = MutableLiveData(true)
    val premiumLayoutShow: MutableLiveData<Boolean> = _premiumLayoutShow

    private val _adBlockLayoutShow = MutableLiveData(true)
    val adBlockLayoutShow: MutableLiveData<Boolean> = _adBlockLayoutShow

    private val _allProductLayoutShow = MutableLiveData(true)
    val allProductLayoutShow: MutableLiveData<Boolean> = _allProductLayoutShow


    //* Live Data
    private val _statusTitle = MutableLiveData(context.getString(R.string.status_title))
    val statusTitle: LiveData<String> = _statusTitle

    /**
     * Empty until an expiry is known; updateCurrentStatus then fills it with the renew-on text
     * followed by the formatted expiry.
     */
    private val _statusDate = MutableLiveData("")
    val statusDate: LiveData<String> = _statusDate

    //* Strings
    var premiumSubscribeTitle : String = context.getString(R.string.premium_subscribe_title)
    var premiumSubscribeSubTitle : String = context.getString(R.string.premium_subscribe_sub_title)
    private var premiumSubscribeSuccessTitle : String = context.getString(R.string.premium_subscribe_success_title)

    var adBlockSubscribeTitle : String = context.getString(R.string.ad_block_subscribe_title)
    var adBlockSubscribeSubTitle : String = context.getString(R.string.ad_block_subscribe_sub_title)
    private var adBlockSubscribeSuccessTitle : String = context.getString(R.string.ad_block_subscribe_success_title)

    private var subscriptionRenewOn : String = context.getString(R.string.subscription_renew_on)
    private var freePlan : String = context.getString(R.string.free_plan)
    private var adBlockPurchaseSuccessTitle : String = context.getString(R.string.ad_block_purchased_successfully)


    /**
     * Holds the per-product expiry times, where 0L means none recorded, plus the accounting flags.
     * Every entitlement check in this class reads this object rather than asking the billing
     * client.
     */
    var accountingStateManager = AccountingStateManager(context)

    /**
     * Receives the outcome of launchBillingFlow. Each purchase in an OK result gets its own
     * coroutine, because handlePurchase suspends while acknowledging. Every other response code is
     * only logged.
     */
    private val purchaseUpdateListener = PurchasesUpdatedListener { billingResult, purchaseList ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            for (purchase in purchaseList) {
                viewModelScope.launch {
                    handlePurchase(purchase)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Logger.d("${billingResult.debugMessage}")
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Logger.d("${billingResult.debugMessage}")
        } else {
            Logger.d("${billingResult.debugMessage}")
        }
    }

    /**
     * Built once per ViewModel with the listener above. isReady stays false until startConnection
     * in setupBillingProcess succeeds.
     */
    private var billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(purchaseUpdateListener)
        .build()

    //   Confirm or Not
    fun triggerRestoreConfirmDialog() {
        _restoreConfirm.postValue(true)
    }

    /**
     * A nonzero stored premium expiry counts as an active subscription, so a toast replaces the
     * confirm dialog; the ad-block check below works the same way.
     */
    fun triggerPremiumSubscriptionConfirmDialog() {
        if (accountingStateManager.premiumExpireTime != 0L) {
            ToastUtil.showBottomToast(context, context.getString(R.string.subscription_already_purchased), false)
        }else {
            _premiumSubscriptionConfirm.postValue(true)
        }
    }

    fun triggerAdBlockSubscriptionConfirmDialog() {
        if (accountingStateManager.adBlockExpireTime != 0L) {
            ToastUtil.showBottomToast(context, context.getString(R.string.subscription_already_purchased), false)
        }else {
            _adBlockSubscriptionConfirm.postValue(true)
        }    }

    /**
     * Restoring reuses setupBillingProcess, which reloads the stored status and re-reads purchases
     * once the billing connection reports success.
     */
    fun doRestore(){
        setupBillingProcess()


        ToastUtil.showBottomToast(context, context.getString(R.string.restore_process_done), false )

    }

    fun makeAdBlockSubscription(activity: AppBillingActivity ){
        Logger.d("Ad Block Subscription Started!")

        // A purchase flow needs a connected client. When the client is not ready the request is
        // only logged, and the user sees nothing.
        if (billingClient.isReady){
            launchBilling(adBlockSubscriptionSkuList, AD_BLOCK_SUBSCRIPTION_ID, activity)
        }else {
            Logger.d("Client is not ready!")

        }

    }

    fun makePremiumSubscription(activity: AppBillingActivity) {
        Logger.d("Premium Subscription Started!")
        if (billingClient.isReady){
            launchBilling(premiumSubscriptionSkuList, PREMIUM_SUBSCRIPTION_ID, activity)
        }else {
            Logger.d("Client is not ready!")

        }


    }

    //* Launch Billing Process
    private fun launchBilling(skuList: List<String>, productId: String, appBillingActivity: AppBillingActivity) {
        // Queries subscription details for skuList, then starts the purchase UI for each returned
        // entry whose sku equals productId. A non-OK result or an empty list ends without any
        // message.
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                    for (skuDetail in skuDetailsList) {
                        if (skuDetail.sku == productId) {
                            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build()
                            billingClient.launchBillingFlow(appBillingActivity, flowParams)
                        } else {
                            Logger.d("Product doesn't matched!")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the PURCHASED state grants access; pending or unspecified purchases return with no
     * change.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return

        // An already acknowledged purchase, such as one re-read through queryPurchases, goes
        // straight to upgradeUser without another acknowledgement.
        if (purchase.isAcknowledged) {
            // Second Execution
            upgradeUser(purchase)
            return
        }

        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)

        // The suspending acknowledgePurchase extension runs on the IO dispatcher. The coroutine
        // then resumes on its original dispatcher, so upgradeUser can set LiveData values
        // directly.
        val result = withContext(Dispatchers.IO) {
            // ここでサスペンド関数を呼び出します
            billingClient.acknowledgePurchase(params.build())
        }

        // If acknowledgement fails, nothing is granted now; the purchase stays unacknowledged and
        // goes through this path again the next time it is handled.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // First Execution
            upgradeUser(purchase)
        }

    }

    /**
     * Grants access for one purchase. On the first grant, when the stored expiry is 0L, the expiry
     * comes from calculateExpiredDate of the purchase time. Later it is only advanced once the
     * current time is past the stored expiry, and then it is computed from that stored expiry.
     * While the stored expiry is still in the future, nothing is re-enabled and the status text is
     * left as is.
     */
    private fun upgradeUser(purchase: Purchase) {

        if (purchase.sku == PREMIUM_SUBSCRIPTION_ID) {
            if (accountingStateManager.premiumExpireTime == 0L) {
                accountingStateManager.premiumExpireTime = calculateExpiredDate(purchase.purchaseTime)
                enablePremiumFeatures()

            }else {
                val expiredDate = Date(accountingStateManager.premiumExpireTime)
                val currentDate = Date(System.currentTimeMillis())
                // Example: if the stored expiry lies before now, the new expiry is
                // calculateExpiredDate(stored expiry), so renewals chain from the last expiry
                // rather than from today.
                if (currentDate.after(expiredDate)) {
                    accountingStateManager.premiumExpireTime = calculateExpiredDate(accountingStateManager.premiumExpireTime)
                    enablePremiumFeatures()
                }
            }
            // This runs whether or not the expiry changed, since enablePremiumFeatures also turns
            // on the ad-block state.
            _allProductLayoutShow.value = false

        }else if (purchase.sku == AD_BLOCK_SUBSCRIPTION_ID) {
            if (accountingStateManager.adBlockExpireTime == 0L) {
                accountingStateManager.adBlockExpireTime = calculateExpiredDate(purchase.purchaseTime)
                enableAdBlockFeatures()
            }else {
                val expiredDate = Date(accountingStateManager.adBlockExpireTime)
                val currentDate = Date(System.currentTimeMillis())
                if (currentDate.after(expiredDate)) {
                    accountingStateManager.adBlockExpireTime = calculateExpiredDate(accountingStateManager.adBlockExpireTime)
                    enableAdBlockFeatures()
                }
            }

            // Existing users have the whole product area hidden. New users only lose the ad-block
            // card, so premium stays on offer to them.
            if (!isNewUser){
                _allProductLayoutShow.value = false

            }else{
                _adBlockLayoutShow.value = false
            }
        }

    }

    /**
     * Runs a local sync fetch, passing 0L, after premium is granted; the value returned by
     * processCall is discarded.
     */
    private fun syncDiaryInfo(){
        viewModelScope.launch {
            processCall {
                syncUseCase.fetchLocalSyncData(0L)
            }

        }
    }

    /**
     * Sets both flags, because premium includes ad removal here. Then it shows the premium expiry,
     * queues a remote write with both expiry times and starts a diary sync.
     */
    private fun enablePremiumFeatures() {
        accountingStateManager.setSubscriptionAccountingState(true)
        accountingStateManager.setAdBlockAccountingState(true)

        updateCurrentStatus(premiumSubscribeSuccessTitle, accountingStateManager.premiumExpireTime)
        updateOnFirebase()

        syncDiaryInfo()

    }

    private fun enableAdBlockFeatures() {
        accountingStateManager.setAdBlockAccountingState(true)
        updateCurrentStatus(adBlockSubscribeSuccessTitle, accountingStateManager.adBlockExpireTime)
        updateOnFirebase()
    }

    /**
     * Clears local premium state and queues a remote write with the zero expiry; unlike
     * disableAdBlockFeatures, it leaves the status text alone.
     */
    private fun disablePremiumFeatures() {
        accountingStateManager.setSubscriptionAccountingState(false)
        accountingStateManager.premiumExpireTime = 0L
        updateOnFirebase()

    }

    /**
     * Resets the status text to the free plan before clearing ad-block state; each call queues its
     * own remote write.
     */
    private fun disableAdBlockFeatures() {

        _statusTitle.value = freePlan
        _statusDate.value = ""
        accountingStateManager.setAdBlockAccountingState(false)
        accountingStateManager.adBlockExpireTime = 0L
        updateOnFirebase()

    }

    /**
     * One-time purchases have no expiry, so only the flag is set and nothing is written remotely.
     */
    private fun enableAdBlockPurchaseFeatures() {
        accountingStateManager.setAdBlockAccountingState(true)
    }

    /**
     * Sets the subscription flag with no expiry and no remote write. It is called for every
     * existing user once the billing connection succeeds.
     */
    private fun enableOldPremiumFeatures() {
        accountingStateManager.setSubscriptionAccountingState(true)
    }

    /**
     * Opens the store's subscription management page so the user can cancel or change plans
     * outside the app.
     */
    fun openSubscriptionPage(){
        val intentBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
        intentBrowser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intentBrowser)
    }


    /**
     * Builds the user record from the expiry values read when the coroutine starts, so each write
     * carries the state as it was just after the change that queued it. A failure is not retried;
     * it only sends a tracker event with the first 100 characters of the error.
     */
    private fun updateOnFirebase() {
        viewModelScope.launch {
            val premiumExpire = accountingStateManager.premiumExpireTime
            val adBlockExpire = accountingStateManager.adBlockExpireTime

            val userInfo: HashMap<String, Any> = HashMap()
            userInfo["os"] = 1
            userInfo["premiumExpireDate"] = premiumExpire
            userInfo["adBlockExpireDate"] = adBlockExpire
            // The timestamp comes from the device clock, not from the billing purchase.
            userInfo["updatedAt"] = Date()

            val result = userDataUpdates.withLock {
                processCall {
                    authUseCase.updateNewUserData(userInfo)
                }
            }
            when(result){
                is ResultWrapper.Error -> {
                    val trackerEventData = Bundle()
                    trackerEventData.putString("description", result.e.toString().take(100))
                    sendTracker("AppBillingViewModel updateOnFirebase", trackerEventData)

                }
                else -> {}
            }
        }

    }

    /**
     * Sets the status and layout flags from stored state right away, then connects the client. All
     * purchase reading happens later, in onBillingSetupFinished.
     */
    fun setupBillingProcess() {

        showUpdatedData()

        viewModelScope.launch {

            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // A non-OK setup result is only logged, and the status from showUpdatedData
                    // stays on screen.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchase here.
                        if (isNewUser) {
                            // Fetch subscription info for new users
                            val subscriptionResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                            // queryPurchases returns its result synchronously, so the purchase
                            // list is read directly inside this callback.
                            val subscriptionPurchaseList = subscriptionResult.purchasesList
                            if (subscriptionPurchaseList != null && subscriptionPurchaseList.isNotEmpty()) {
                                // With several subscriptions, the list is walked in order. A
                                // purchased premium entry is handled and ends the loop, while a
                                // purchased ad-block entry is handled and only hides its card.
                                // Example: [ad-block, premium] handles both and hides everything;
                                // [premium, ad-block] handles only premium.
                                if (subscriptionPurchaseList.size != 1){
                                    for (subscriptionPurchase in subscriptionPurchaseList) {
                                        if (subscriptionPurchase.sku == PREMIUM_SUBSCRIPTION_ID && subscriptionPurchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                            viewModelScope.launch { handlePurchase(subscriptionPurchase) }
                                            _allProductLayoutShow.value = false
                                            break
                                        } else if (subscriptionPurchase.sku == AD_BLOCK_SUBSCRIPTION_ID && subscriptionPurchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                            viewModelScope.launch { handlePurchase(subscriptionPurchase) }
                                            _adBlockLayoutShow.value = false

                                        }
                                    }
                                }else {
                                    // With exactly one subscription, the other product's stored
                                    // state is cleared first if its expiry is nonzero, so after a
                                    // plan switch only the plan still owned stays active. Entries
                                    // that are not PURCHASED match no branch and change nothing.
                                    val purchase = subscriptionPurchaseList[0]
                                    when {
                                        purchase.sku == PREMIUM_SUBSCRIPTION_ID && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                                            if (accountingStateManager.adBlockExpireTime != 0L){
                                                disableAdBlockFeatures()
                                            }
                                            viewModelScope.launch { handlePurchase(purchase) }
                                            _allProductLayoutShow.value = false

                                        }
                                        purchase.sku == AD_BLOCK_SUBSCRIPTION_ID && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                                            if (accountingStateManager.premiumExpireTime != 0L){
                                                disablePremiumFeatures()
                                            }
                                            viewModelScope.launch { handlePurchase(purchase) }
                                            _adBlockLayoutShow.value = false

                                        }

                                    }

                                }

                            }else {
                                // With no subscriptions at all, both products are reset to free,
                                // and each reset queues a write to the user record.
                                disablePremiumFeatures()
                                disableAdBlockFeatures()
                            }
                        } else {
                            // Existing users check one-time purchases first. Any INAPP purchase,
                            // whatever its sku or state, counts as ad removal and takes precedence
                            // over subscriptions.
                            val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                            val inAppPurchaseList = result.purchasesList

                            val subscriptionResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                            val subscriptionPurchaseList = subscriptionResult.purchasesList
                            if (inAppPurchaseList != null && inAppPurchaseList.isNotEmpty()) {
                                enableAdBlockPurchaseFeatures()
                                _allProductLayoutShow.value = false
                                _statusTitle.value = adBlockPurchaseSuccessTitle
                                _statusDate.value = ""

                            } else if (subscriptionPurchaseList != null && subscriptionPurchaseList.isNotEmpty()){
                                // Fetch subscription info for existing users
                                    val purchase = subscriptionPurchaseList[0]
                                    // Only the first subscription is checked, and only ad-block is
                                    // acted on for existing users; premium is covered by
                                    // enableOldPremiumFeatures below.
                                    if (purchase.sku == AD_BLOCK_SUBSCRIPTION_ID && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                        viewModelScope.launch { handlePurchase(purchase) }
                                        _allProductLayoutShow.value = false
                                    }

                            }
                            // Whatever purchases were found, existing users never see the premium
                            // card and always get the subscription flag once connected.
                            _premiumLayoutShow.value = false
                            enableOldPremiumFeatures()

                        }
                    } else {
                        Logger.d("${billingResult.debugMessage}")
                    }
                }

                // A dropped connection is only logged; isReady reports false until
                // setupBillingProcess connects again.
                override fun onBillingServiceDisconnected() {
                    Logger.d("Not Connected")
                }
            })
        }

    }

    /**
     * Status priority is premium expiry, then ad-block expiry, then the one-time ad-block flag,
     * otherwise the free plan. Example: premium 0L with a nonzero ad-block expiry shows the
     * ad-block title and its renew date.
     */
    private fun showUpdatedData() {
        isNewUser = accountingStateManager.newUserState
        val premiumExpirationTime = accountingStateManager.premiumExpireTime
        val adBlockExpirationTime = accountingStateManager.adBlockExpireTime

        if (premiumExpirationTime != 0L) {
            updateCurrentStatus(premiumSubscribeSuccessTitle, premiumExpirationTime)
        } else if (adBlockExpirationTime != 0L) {
            updateCurrentStatus(adBlockSubscribeSuccessTitle, adBlockExpirationTime)
        } else if (accountingStateManager.adBlockAccountingState) {
            _statusTitle.value = adBlockPurchaseSuccessTitle
            _statusDate.value = ""
        } else {
            _statusTitle.value = freePlan
            _statusDate.value = ""
        }

        // Handle UI visibility for new users
        if (isNewUser) {
            // New users only lose the cards for products that have a stored expiry.
            if (premiumExpirationTime != 0L) {
                _premiumLayoutShow.value = false
            }
            if (adBlockExpirationTime != 0L) {
                _adBlockLayoutShow.value = false
            }
        } else {
            // Special handling for existing users if needed
            if (accountingStateManager.adBlockAccountingState) {
                // Existing users with ad removal see no products at all. Others keep only the
                // ad-block card, since premium is hidden for every existing user.
                _allProductLayoutShow.value = false
            } else {
                _premiumLayoutShow.value = false
            }
        }
    }

    /**
     * The values are set with value rather than postValue, so every caller must be on the main
     * thread; the date text comes from toDateString.
     */
    private fun updateCurrentStatus(title: String, time: Long) {
        _statusTitle.value = title
        _statusDate.value = "$subscriptionRenewOn ${time.toDateString()}"
    }





    /**
     * Both help pages open in a browser; like openSubscriptionPage, they need
     * FLAG_ACTIVITY_NEW_TASK because the context is not an Activity.
     */
    fun onAdRemovalPlan() {
        val intentBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/article/89-article"))
        intentBrowser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intentBrowser)
    }

    fun onPremiumPlan() {
        val intentBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/article/88-article"))
        intentBrowser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intentBrowser)
    }





}
