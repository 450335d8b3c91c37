/*
 * Drives the subscription screen by injecting dependencies, binding the layout to
 * AppBillingViewModel and turning the view model's confirm events into dialogs. When a dialog
 * button is pressed, the dialog calls back into this activity through one of the listener
 * interfaces it implements. The activity then forwards that choice to the view model to buy,
 * restore or open the store page. Before confirming one subscription, it checks whether the other
 * subscription has an expiry time above zero and, if so, shows a warning dialog instead.
 */
package jp.ixbenor.mydiary.presentation.ui.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.databinding.ActivityAppBillingBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.common.dialog.AdBlockSubscribeConfirmDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.AdBlockSubscribeWarningDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.PremiumSubscribeConfirmDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.PremiumSubscribeWarningDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.RestoreConfirmDialog

/**
 * The dialogs get their listeners from the hosting activity when they attach, so this class has to
 * implement every listener interface of each dialog it shows.
 */
class AppBillingActivity : BaseActivity(),
        RestoreConfirmDialog.OnRestoreConfirmDialogListener,
        PremiumSubscribeConfirmDialog.OnPremiumSubscribeConfirmDialogListener,
        AdBlockSubscribeConfirmDialog.OnAdBlockSubscribeConfirmDialogListener,
        AdBlockSubscribeWarningDialog.OnAdBlockSubscribePlayStoreDialogListener,
        AdBlockSubscribeWarningDialog.OnAdBlockSubscribeWarningDialogListener,
        PremiumSubscribeWarningDialog.OnPremiumSubscribeWarningDialogListener,
        PremiumSubscribeWarningDialog.OnPremiumSubscribePlayStoreDialogListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, AppBillingActivity::class.java)
        }
    }

    private lateinit var binding: ActivityAppBillingBinding

    /**
     * Lazy so the provider is built on first use, after inject in onCreate has set
     * viewModelFactory; reading it before that would fail on the uninitialized lateinit field.
     */
    private val viewModel: AppBillingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AppBillingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DIの実装
        ApplicationHelper[applicationContext].appComponent.inject(this)

        // データバインディング
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_billing)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData values used in the layout update the views.
        binding.lifecycleOwner = this

        // viewModelをLifecycleObserverとして登録する
        lifecycle.addObserver(viewModel)

        // Both calls come before setupBillingProcess, so the toolbar is set and the event
        // observers are registered before billing setup starts.
        setupNavigation()
        setViewModelEvent()

        viewModel.setupBillingProcess()
    }

    private fun setViewModelEvent() {
        viewModel.adBlockSubscriptionConfirm.nonNullObserve(this) {
            // A premium expiry time above zero routes to the warning instead of the plain
            // confirmation; with 0 the plain confirmation is shown.
            if (viewModel.accountingStateManager.premiumExpireTime > 0) {
                AdBlockSubscribeWarningDialog.show(supportFragmentManager)
            } else {
                AdBlockSubscribeConfirmDialog.show(supportFragmentManager)
            }
        }

        viewModel.restoreConfirm.nonNullObserve(this) {
            RestoreConfirmDialog.show(supportFragmentManager)
        }

        viewModel.premiumSubscriptionConfirm.nonNullObserve(this) {
            // Mirrors the ad block case: an ad block expiry time above zero switches to the
            // premium warning dialog.
            if (viewModel.accountingStateManager.adBlockExpireTime > 0) {
                PremiumSubscribeWarningDialog.show(supportFragmentManager)
            } else {
                PremiumSubscribeConfirmDialog.show(supportFragmentManager)
            }
        }
    }

    private fun setupNavigation() {
        viewModel.topBarItem.apply {
            backgroundResId.set(ContextCompat.getColor(this@AppBillingActivity, R.color.color_f09083))
            title.set(getString(R.string.billing_toolbar_title))
            leftImageResId.set(R.drawable.vec_arrow_back)
            // The back arrow closes the screen.
            setLeftClickListener {
                finish()
            }
        }
    }

    // Dialogのコールバック
    override fun onAdBlockSubscribe(from: AdBlockSubscribeConfirmDialog) {
        viewModel.makeAdBlockSubscription(this)
    }

    override fun onRestore(from: RestoreConfirmDialog) {
        viewModel.doRestore()
    }

    override fun onPremiumSubscribe(from: PremiumSubscribeConfirmDialog) {
        viewModel.makePremiumSubscription(this)
    }

    /**
     * The warning's buy button leads to the same purchase call as the plain confirmation, so the
     * user can still buy after seeing the warning.
     */
    override fun onAdBlockSubscribeWarning(from: AdBlockSubscribeWarningDialog) {
        viewModel.makeAdBlockSubscription(this)
    }

    /**
     * The warning's store button opens the subscription page instead of buying.
     */
    override fun onAdBlockSubscribePlayStore(from: AdBlockSubscribeWarningDialog) {
        viewModel.openSubscriptionPage()
    }

    override fun onPremiumSubscribeWarning(from: PremiumSubscribeWarningDialog) {
        viewModel.makePremiumSubscription(this)
    }

    override fun onPremiumSubscribePlayStore(from: PremiumSubscribeWarningDialog) {
        viewModel.openSubscriptionPage()
    }
}
