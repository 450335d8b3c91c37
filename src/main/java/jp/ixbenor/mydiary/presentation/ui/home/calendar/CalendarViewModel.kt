/*
 * Drives the home calendar screen by turning drawer, calendar and launcher taps into LiveData
 * events that the screen observes: navigation intents, browser URLs, Play Store package names and
 * dialog flags. Most drawer taps also send an analytics bundle. It reads remote config for a
 * forced update and a main-screen alert, and keeps sync progress in preferences.
 * checkBillingProcess asks whether the user is new, connects billingClient and matches store
 * purchases against the expiry times in accountingStateManager; handlePurchase and upgradeUser
 * then move those times forward, and each helper that changes them calls updateOnFirebase to write
 * them to the user record.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.acknowledgePurchase
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.constant.LoginType
import jp.ixbenor.mydiary.common.constant.ProductId
import jp.ixbenor.mydiary.common.extensions.calculateExpiredDate
import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCase
import jp.ixbenor.mydiary.domain.usecase.remote.RemoteUseCase
import jp.ixbenor.mydiary.domain.usecase.sync.SyncUseCase
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.presentation.ui.base.ResultWrapper
import jp.ixbenor.mydiary.presentation.ui.billing.AppBillingActivity
import jp.ixbenor.mydiary.presentation.ui.help.AppHelpActivity
import jp.ixbenor.mydiary.presentation.ui.setting.SettingActivity
import jp.ixbenor.mydiary.service.model.AccountingStateManager
import jp.ixbenor.mydiary.util.CalendarCustom
import jp.ixbenor.mydiary.util.store.UpdateUtil
import jp.ixbenor.mydiary.util.AppUtil
import jp.ixbenor.mydiary.utils.Logger
import jp.ixbenor.mydiary.utils.NetworkCheckUtil
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * showNextPage, showAppUpdate, processCall and sendTracker are not declared here and are
 * inherited. context is kept as a public property and is also passed to BaseViewModel, and every
 * getString, intent and util call in this class uses it.
 */
class CalendarViewModel @Inject constructor(
    val context: Context,
    trackerUseCase: TrackerUseCase,
    private val authUseCase: AuthUseCase,
    private val syncUseCase: SyncUseCase,
    private val preferencesUseCase: PreferencesUseCase,
    private val remoteUseCase: RemoteUseCase
) : BaseViewModel(context, trackerUseCase) {

    /**
     * The subscription ids are compared with Purchase.sku in checkBillingProcess and upgradeUser.
     * They are never reassigned in this class, although they are declared var.
     */
    companion object {
        private var AD_BLOCK_PURCHASE_ID = "ad_block"    // 広告ブロック機能
        private var PREMIUM_SUBSCRIPTION_ID = ProductId.premiumSubsID
        private var AD_BLOCK_SUBSCRIPTION_ID = ProductId.adSubsID
    }

    /** BillingManager */
    private var accountingStateManager: AccountingStateManager = AccountingStateManager(context)
    /**
     * The purchase-update listener ignores its arguments, so purchases are only ever seen through
     * the queryPurchases calls in checkBillingProcess. Because pending purchases are enabled,
     * every path checks purchaseState against PURCHASED before granting anything.
     */
    private var billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener { _, _ -> }
        .build()

    /** Keeps the user's document writes in the order updateOnFirebase is called */
    private val userDataUpdates = Mutex()

    /** アラート */
    val showAlert = MutableLiveData<Pair<String, String>>()

    /** 日記へ移動 */
    val moveToDiary = MutableLiveData<Date>()

    /** プレイストア画面へ遷移 */
    val callPlayStore = MutableLiveData<String>()

    /** ブラウザを起動 */
    val callBrowser = MutableLiveData<String>()

    /** カレンダーダイアログ表示 */
    val showCalendarPhotoDialog = MutableLiveData<Boolean>()

    /** 月選択ピッカー表示 */
    val showMonthPicker = MutableLiveData<Boolean>()

    /** 新規ユーザー通知表示 */
    val newUserNotify = MutableLiveData<Boolean>()


    // 現在日付を取得する
    fun getNowDate(): Date {
        // A new CalendarCustom is built on each call and nothing is cached, so every call reads
        // the time afresh.
        return CalendarCustom(context).time
    }

    /**
     * ログインタイプ取得
     */
    fun getLoginType(): LoginType {
        return authUseCase.getLoginType()
    }

    /**
     * 同期更新中プログレス情報取得
     */
    fun getSyncProgress(): Pair<Int, Int> {
        return preferencesUseCase.getSyncProgress()
    }

    /**
     * 同期処理
     */
    fun syncDiaryInfo() {
        // The wrapped result is thrown away; processCall's own handling is all that happens on
        // success or failure.
        viewModelScope.launch {
            processCall {
                syncUseCase.fetchLocalSyncData(0L)
            }
        }
    }

    // 日記遷移
    fun onDiary(date: Date) {
        // postValue can be called from any thread. If it is called twice before the main thread
        // runs, observers receive only the last date.
        moveToDiary.postValue(date)
    }

    // ナビゲーションドロワー(ストア)をクリック
    fun onDrawerAddonStore() {
        // The three drawer handlers share one pattern: post an Intent to showNextPage, then send a
        // bundle with the same four keys. Only the category and label resources differ between
        // them.
        showNextPage.postValue(AppBillingActivity.createIntent(context))

        // Analytics送信
        val bundle = Bundle()
        bundle.putString(
            "screen_name",
            context.getString(R.string.analytics_screens_drawer)
        )
        bundle.putString(
            "category",
            context.getString(R.string.analytics_event_category_navi_store)
        )
        bundle.putString(
            "action",
            context.getString(R.string.analytics_event_action_touch)
        )
        bundle.putString(
            "label",
            context.getString(R.string.analytics_event_label_navi_store)
        )
        sendTracker(R.string.analytics_event_name, bundle)
    }

    // ナビゲーションドロワー(設定)をクリック
    fun onDrawerSetting() {
        showNextPage.postValue(SettingActivity.createIntent(context))

        // Analytics送信
        val bundle = Bundle()
        bundle.putString(
            "screen_name",
            context.getString(R.string.analytics_screens_drawer)
        )
        bundle.putString(
            "category",
            context.getString(R.string.analytics_event_category_navi_setting)
        )
        bundle.putString(
            "action",
            context.getString(R.string.analytics_event_action_touch)
        )
        bundle.putString(
            "label",
            context.getString(R.string.analytics_event_label_navi_setting)
        )
        sendTracker(R.string.analytics_event_name, bundle)
    }

    // ナビゲーションドロワー(ヘルプをクリック)
    fun onDrawerHelp() {
        showNextPage.postValue(AppHelpActivity.createIntent(context))

        // Analytics送信
        val bundle = Bundle()
        bundle.putString(
            "screen_name",
            context.getString(R.string.analytics_screens_drawer)
        )
        bundle.putString(
            "category",
            context.getString(R.string.analytics_event_category_navi_help)
        )
        bundle.putString(
            "action",
            context.getString(R.string.analytics_event_action_touch)
        )
        bundle.putString(
            "label",
            context.getString(R.string.analytics_event_label_navi_help)
        )
        sendTracker(R.string.analytics_event_name, bundle)
    }

    // ナビゲーションドロワー(利用規約をクリック)
    fun onTerms() {
        // This handler starts the browser directly instead of going through callBrowser or
        // showNextPage. It adds FLAG_ACTIVITY_NEW_TASK because the activity is started from a
        // Context that need not be an Activity.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://diary.vendor.example/terms/")
        ).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    // ブラウザ使用
    fun onCallBrowser(url: String) {
        callBrowser.postValue(url)
    }

    // カレンダーフォトをクリック
    fun onCalendarPhoto() {
        showCalendarPhotoDialog.postValue(true)
    }

    // シートをクリック
    fun showMonthPicker() {
        showMonthPicker.postValue(true)
    }

    // 外部アプリ起動
    fun callOtherApp(packageName: String) {
        Logger.d("### callOtherApp call packageName:[${packageName}] ###")
        // The install check runs once, and its result picks both the analytics label and whether
        // to launch the app or open the store.
        val isInstalled = AppUtil.isAppInstalled(context, packageName)
        // Analytics送信
        val label = when(packageName) {
            context.getString(R.string.memo_package) -> {
                if (isInstalled) {
                    context.getString(R.string.analytics_event_label_mymemo_launcher)
                } else {
                    context.getString(R.string.analytics_event_label_mymemo_googleplay)
                }
            }
            context.getString(R.string.album_package) -> {
                if (isInstalled) {
                    context.getString(R.string.analytics_event_label_myalbum_launcher)
                } else {
                    context.getString(R.string.analytics_event_label_myalbum_googleplay)
                }
            }
            else -> {
                if (isInstalled) {
                    context.getString(R.string.analytics_event_label_mykakeibo_launcher)
                } else {
                    context.getString(R.string.analytics_event_label_mykakeibo_googleplay)
                }
            }
        }
        val bundle = Bundle()
        bundle.putString(
            "screen_name",
            context.getString(R.string.analytics_screens_drawer)
        )
        bundle.putString(
            "category",
            context.getString(R.string.analytics_myapplauncher)
        )
        bundle.putString(
            "action",
            context.getString(R.string.analytics_event_action_touch)
        )
        bundle.putString(
            "label",
            label
        )
        sendTracker(R.string.analytics_event_name, bundle)
        if (isInstalled) {
            // getLaunchIntentForPackage returns null when the package has no launch activity, and
            // that null is posted as it is.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
            showNextPage.postValue(launchIntent)
        } else {
            callPlayStore.postValue(packageName)
        }
    }

    // プログレス表示設定/解除
    fun setSyncProgress(nowProgress: Int, maxProgress: Int) {
        preferencesUseCase.setSyncProgress(nowProgress, maxProgress)
    }

    /**
     * Compares the remote minimum version with the installed version only while online. UpdateUtil
     * decides the comparison.
     */
    fun checkAppForceUpdate() {
        viewModelScope.launch {
            if (NetworkCheckUtil.isNetworkAvailable(context)) {
                val minAppVersion = remoteUseCase.getFetchStringValue("ANDROID_MIN_APP_VERSION")
                Logger.d("### configVersion:[$minAppVersion] ###")
                // A null or empty config value skips the check entirely. showAppUpdate is only
                // ever set to true here, never reset.
                minAppVersion?.let {
                    if (it.isNotEmpty()) {
                        val appVersion: String = UpdateUtil(context).appVersion
                        if (UpdateUtil(context).isAppNeedForceUpdate(it, appVersion)) {
                            showAppUpdate.postValue(true)
                        }
                    }
                }
            }
        }
    }

    fun checkNeedAlert() {
        viewModelScope.launch {
            if (NetworkCheckUtil.isNetworkAvailable(context)) {
                // String.toBoolean is true only for "true" in any letter case, so any other text,
                // such as "1" or "yes", gives false and no alert. A missing key gives null, which
                // also skips the alert.
                val isShowAlert = remoteUseCase.getFetchStringValue("ANDROID_IS_NEED_SHOW_ALERT_MAIN")?.toBoolean()
                Logger.d("### isShowAlert:[${isShowAlert}] ###")
                isShowAlert?.let {
                    if (it) {
                        // A missing title or body becomes an empty string, so the alert is still
                        // posted with the text that is present.
                        val alertTitle = remoteUseCase.getFetchStringValue("ANDROID_ALERT_TITLE") ?: ""
                        val alertBody = remoteUseCase.getFetchStringValue("ANDROID_ALERT_BODY") ?: ""
                        showAlert.postValue(Pair(alertTitle, alertBody))
                    }
                }
            }
        }
    }

    // 新規ユーザー通知確認
    fun checkNewUserNotify() {
        viewModelScope.launch {
            val response = processCall {
                authUseCase.isNewUserNotify()
            }
            when (response) {
                is ResultWrapper.Success -> {
                    // A null answer counts as false, so the notice is shown only when the use case
                    // returns exactly true.
                    newUserNotify.postValue(response.response ?: false)
                }
                is ResultWrapper.Error -> {
                    val bundle = Bundle()
                    // The exception text is cut to its first 100 characters before it is tracked;
                    // the same limit is used in every error branch of this class.
                    bundle.putString("description", response.e.toString().take(100))
                    sendTracker("CalendarViewModel checkNewUserNotify", bundle)
                }
            }
        }
    }

    // 新規ユーザー通知更新
    fun updateUserNotify() {
        viewModelScope.launch {
            val resource = HashMap<String, Any>()
            resource["plan_notify"] = true
            resource["updatedAt"] = Date()
            val response = processCall {
                authUseCase.updateNewUserData(resource)
            }
            // Only failures are tracked. Success posts nothing, so newUserNotify keeps its last
            // value until checkNewUserNotify runs again.
            when (response) {
                is ResultWrapper.Error -> {
                    val bundle = Bundle()
                    bundle.putString("description", response.e.toString().take(100))
                    sendTracker("CalendarViewModel updateUserNotify", bundle)
                }
                else -> {
                    /** 処理なし */
                }
            }
        }
    }

    /**
     * Errors from isNewUser only reach the tracker; billing is not touched and
     * accountingStateManager keeps its previous state.
     */
    fun checkBillingProcess() {
        // 決済関連処理
        viewModelScope.launch {
            val response = processCall {
                authUseCase.isNewUser()
            }
            when (response) {
                is ResultWrapper.Success -> {
                    // A null answer is treated as an existing user, which sends the flow into the
                    // in-app plus subscription branch.
                    val isNewUser = response.response ?: false
                    // AccountingState登録
                    accountingStateManager.setNewUserState(isNewUser)
                    // Reconciliation happens only inside the setup callback and only when setup
                    // reports OK. A disconnect is just logged and nothing reconnects.
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            val billingResponseCode = billingResult.responseCode
                            if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                                // New users are checked against subscriptions only; in-app
                                // purchases are not queried on this path.
                                if (isNewUser) {
                                    // 新サブスクリプションにのみ対応する
                                    // 課金状態をダウンロードする
                                    val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                                    // ユーザーが購入したすべての購入を含む List オブジェクトを入力します。
                                    val purchases = purchasesResult.purchasesList
                                    // 未購入
                                    if (purchases.isNullOrEmpty()) {
                                        // With no subscriptions, both disable helpers run, and
                                        // each launches its own updateOnFirebase. The two writes
                                        // are ordered by userDataUpdates.
                                        disablePremiumFeatures()
                                        disableAdBlockFeatures()
                                    } else {
                                        // A single purchase grants its own plan and clears the
                                        // other one. For example, a PURCHASED premium subscription
                                        // clears ad-block if its expiry is nonzero and then goes
                                        // to handlePurchase. A single purchase with any other sku
                                        // or state changes nothing.
                                        if (purchases.size == 1) {
                                            if (purchases[0].sku == PREMIUM_SUBSCRIPTION_ID && purchases[0].purchaseState == PurchaseState.PURCHASED) {
                                                // 広告ブロックサブスクリプションを無効化
                                                if (accountingStateManager.getAdBlockExpireTime() != 0L) {
                                                    disableAdBlockFeatures()
                                                }
                                                // handlePurchase suspends for the acknowledge call,
                                                // so it is launched in viewModelScope from the
                                                // non-suspending callback.
                                                viewModelScope.launch {
                                                    handlePurchase(purchases[0])
                                                }
                                            } else if (purchases[0].sku == AD_BLOCK_SUBSCRIPTION_ID && purchases[0].purchaseState == PurchaseState.PURCHASED) {
                                                // プレミアムサブスクリプションを無効化
                                                if (accountingStateManager.getPremiumExpireTime() != 0L) {
                                                    disablePremiumFeatures()
                                                }
                                                viewModelScope.launch {
                                                    handlePurchase(purchases[0])
                                                }
                                            }
                                        } else {
                                            // With several purchases, return leaves
                                            // onBillingSetupFinished at the first PURCHASED
                                            // premium subscription. Ad-block purchases before it
                                            // are still handled and later ones are skipped. For
                                            // example, [adBlock, premium] handles both, while
                                            // [premium, adBlock] handles only premium.
                                            purchases.forEach {
                                                if (it.sku == PREMIUM_SUBSCRIPTION_ID && it.purchaseState == PurchaseState.PURCHASED) {
                                                    viewModelScope.launch {
                                                        handlePurchase(it)
                                                    }
                                                    return
                                                } else if (it.sku == AD_BLOCK_SUBSCRIPTION_ID && it.purchaseState == PurchaseState.PURCHASED) {
                                                    viewModelScope.launch {
                                                        handlePurchase(it)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // 旧単品購入(①ad)サブスクリプション(②adBlock)
                                    val purchasesProduct = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                                    // For existing users both purchase kinds are queried; any
                                    // in-app purchase wins over subscriptions.
                                    val purchases = purchasesProduct.purchasesList
                                    val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                                    // ユーザーが購入したすべての購入を含む List オブジェクトを入力します。
                                    val subPurchases = purchasesResult.purchasesList

                                    if (purchases.isNullOrEmpty().not()) {
                                        // This only sets the local ad-block flag: no expiry time
                                        // is stored and no remote write is made.
                                        enableAdBlockPurchaseFeatures()
                                    } else {
                                        if (subPurchases.isNullOrEmpty().not()) {
                                            // Only the first subscription is inspected. A premium
                                            // subscription, or anything not PURCHASED, is left as
                                            // it is.
                                            if (subPurchases[0].sku == AD_BLOCK_SUBSCRIPTION_ID && subPurchases[0].purchaseState == PurchaseState.PURCHASED) {
                                                viewModelScope.launch {
                                                    handlePurchase(subPurchases[0])
                                                }
                                            }
                                        } else {
                                            disableAdBlockFeatures()
                                        }
                                    }
                                    // 既存ユーザーにプレミアムを付与する
                                    enableOldPremiumFeatures()
                                }
                            } else {
                                // 課金結果エラー
                                val billingDependMessage = billingResult.debugMessage
                                // A setup failure is only logged; no state is changed and no retry
                                // is made.
                                Logger.d(billingDependMessage)
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            Logger.d("Not Connected")
                        }
                    })
                }
                is ResultWrapper.Error -> {
                    // エラー時トラッカー追加
                    val bundle = Bundle()
                    bundle.putString("description", response.e.toString().take(100))
                    sendTracker("CalendarViewModel checkBillingProcess", bundle)
                }
            }
        }
    }

    /**
     * ユーザー機能有効化
     */

    private fun enablePremiumFeatures() {
        // Premium turns on both the subscription and ad-block flags locally before the expiry
        // times are written remotely.
        accountingStateManager.setSubscriptionAccountingState(true)
        accountingStateManager.setAdBlockAccountingState(true)
        updateOnFirebase()    // 課金状態更新
    }

    private fun enableAdBlockFeatures() {
        accountingStateManager.setAdBlockAccountingState(true)
        updateOnFirebase()    // 課金状態更新
    }

    private fun disablePremiumFeatures() {
        accountingStateManager.setSubscriptionAccountingState(false)
        // The expiry is reset to 0L on disable. upgradeUser treats 0L as never set and restarts
        // the expiry from the purchase time.
        accountingStateManager.setPremiumExpireTime(0L)
        updateOnFirebase()    // 課金状態更新
    }

    private fun disableAdBlockFeatures() {
        accountingStateManager.setAdBlockAccountingState(false)
        accountingStateManager.setAdBlockExpireTime(0L)
        updateOnFirebase()    // 課金状態更新
    }

    /**
     * Unlike enableAdBlockFeatures, this and enableOldPremiumFeatures below change only local
     * flags, so the remote record is not touched.
     */
    private fun enableAdBlockPurchaseFeatures() {
        accountingStateManager.setAdBlockAccountingState(true)
    }

    private fun enableOldPremiumFeatures() {
        accountingStateManager.setSubscriptionAccountingState(true)
    }

    /**
     * Both expiry times are read inside the coroutine before the lock is taken, so each write
     * carries whatever accountingStateManager holds at that moment. The mutex only orders the
     * updateNewUserData calls.
     */
    private fun updateOnFirebase() {
        viewModelScope.launch {
            val premiumExpireDate = accountingStateManager.getPremiumExpireTime()
            val adBlockExpireDate = accountingStateManager.getAdBlockExpireTime()    // 広告ブロック機能
            val resource = HashMap<String, Any>()
            resource["os"] = 1    // OS種別
            resource["premiumExpireDate"] = premiumExpireDate
            resource["adBlockExpireDate"] = adBlockExpireDate    // 広告ブロック機能
            resource["updatedAt"] = Date()
            // The lock is held for the whole processCall, so a second call waits until the first
            // write has returned.
            val response = userDataUpdates.withLock {
                processCall {
                    authUseCase.updateNewUserData(resource)
                }
            }
            // Only failures are tracked; success needs no follow-up.
            when (response) {
                is ResultWrapper.Error -> {
                    val bundle = Bundle()
                    bundle.putString("description", response.e.toString().take(100))
                    sendTracker("CalendarViewModel updateOnFirebase", bundle)
                }
                else -> {
                    /** 処理なし */
                }
            }
        }
    }

    /**
     * Purchases that are not PURCHASED, such as pending ones, are ignored. An already acknowledged
     * purchase is applied at once; otherwise it is applied only after acknowledgement succeeds.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == PurchaseState.PURCHASED) {
            if (purchase.isAcknowledged) {
                // 課金状態を反映する
                upgradeUser(purchase)
            } else {
                val consumeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                // The acknowledge call is moved to Dispatchers.IO. If its result is not OK,
                // nothing is applied and nothing is logged, so the purchase is looked at again the
                // next time checkBillingProcess runs.
                val billingResult = withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(consumeParams.build())
                }
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // 課金状態を反映する
                    upgradeUser(purchase)
                }
            }
        }
    }

    /**
     * Sets or extends the expiry time for the purchased sku, and calls the enable helper, with its
     * remote write, only when the time changes. Any other sku does nothing.
     */
    private fun upgradeUser(purchase: Purchase) {
        if (purchase.sku == PREMIUM_SUBSCRIPTION_ID) {
            // An expiry of 0L means none is stored, so the first expiry is derived from the
            // purchase time.
            if (accountingStateManager.getPremiumExpireTime() == 0L) {
                accountingStateManager.setPremiumExpireTime(calculateExpiredDate(purchase.purchaseTime))
                enablePremiumFeatures()
            } else {
                val limitDate = Date(accountingStateManager.getPremiumExpireTime())
                val thisDate = Date(System.currentTimeMillis())
                // An expiry still in the future leaves everything unchanged, with no remote write.
                // Once the current time passes it, the new expiry is derived from the old expiry
                // rather than from the current time or the purchase time.
                if (thisDate.after(limitDate)) {
                    accountingStateManager.setPremiumExpireTime(calculateExpiredDate(accountingStateManager.getPremiumExpireTime()))
                    enablePremiumFeatures()
                }
            }
        } else if (purchase.sku == AD_BLOCK_SUBSCRIPTION_ID) {
            // Same rules as the premium branch, applied to the ad-block expiry and
            // enableAdBlockFeatures.
            if (accountingStateManager.getAdBlockExpireTime() == 0L) {
                accountingStateManager.setAdBlockExpireTime(calculateExpiredDate(purchase.purchaseTime))
                enableAdBlockFeatures()
            } else {
                val limitDate = Date(accountingStateManager.getAdBlockExpireTime())
                val thisDate = Date(System.currentTimeMillis())
                // Extends from the stored ad-block expiry only after it has passed; a future
                // expiry is left as it is.
                if (thisDate.after(limitDate)) {
                    accountingStateManager.setAdBlockExpireTime(calculateExpiredDate(accountingStateManager.getAdBlockExpireTime()))
                    enableAdBlockFeatures()
                }
            }
        }
    }
}
