/*
 * Hosts the start flow: it swaps the mail sign-in screens in one container and moves to the
 * calendar screen once a sign-in succeeds. StartViewModel is scoped to this activity and is also
 * fetched by StartFragment with the activity as owner, so both share one instance and its state.
 * Fragments and dialogs call into that ViewModel, and subscribeUI turns its LiveData events into
 * fragment transactions, dialogs, toasts and activity launches. Google sign-in runs as a separate
 * activity whose result comes back through onActivityResult. Injection must finish in onCreate
 * before anything reads viewModel.
 */
package jp.ixbenor.mydiary.presentation.ui.start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.common.extensions.visible
import jp.ixbenor.mydiary.databinding.ActivityStartBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.common.dialog.SimpleDialog
import jp.ixbenor.mydiary.presentation.ui.google_signin.GoogleSignInActivity
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.start.dialog.PasswordResetInputDialog
import jp.ixbenor.mydiary.presentation.ui.start.mail_sign_top.MailSignTopFragment
import jp.ixbenor.mydiary.presentation.ui.start.mail_signin.MailSignInFragment
import jp.ixbenor.mydiary.presentation.ui.start.mail_sinup.MailSignUpFragment
import jp.ixbenor.mydiary.utils.Logger
import jp.ixbenor.mydiary.utils.ToastUtil

/**
 * スプラッシュ画面
 */
class StartActivity : BaseActivity(), SimpleDialog.OnSimpleDialogListener,
    PasswordResetInputDialog.OnPasswordResetInputDialogListener {

    private lateinit var binding: ActivityStartBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first access, so viewModelFactory must already be injected by then; with the
     * activity as owner, StartFragment gets this same instance back.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(StartViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DIコンポーネントにインジェクト
        ApplicationHelper.get(applicationContext).appComponent.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_start)
        binding.lifecycleOwner = this
        // This is the first read of viewModel, which is why the injection above has to come before
        // it; the ViewModel also receives this activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        this.subscribeUI()

        // After recreation the fragment manager has restored the screens already.
        if (savedInstanceState == null) {
            // The first screen is added without a back stack entry, so it stays at the bottom and
            // the sign screens below return to it on back.
            supportFragmentManager.beginTransaction().run {
                add(R.id.container, StartFragment.newInstance(), "start")
                commit()
            }
        }
    }

    /**
     * UI更新監視登録
     */
    private fun subscribeUI() {
        // ローディング
        viewModel.loading.nonNullObserve(this) {
            binding.progressbar.visible(it)
        }
        // エラー
        viewModel.errorMessage.nonNullObserve(this) {
            // Clears the spinner before showing the message, so a failed request does not leave
            // the progress bar visible; postValue hands the change to the main thread.
            viewModel.loading.postValue(false)
            showError(it)
        }
        // カレンダー画面に遷移
        viewModel.moveToCalendar.nonNullObserve(this) {
            startActivity(CalendarActivity.createIntent(this))
            // finish() removes the start screen, so back from the calendar does not return here.
            finish()
        }
        // Googleサインイン画面に遷移
        viewModel.googleSignIn.nonNullObserve(this) {
            // The request code must match the branch in onActivityResult.
            startActivityForResult(GoogleSignInActivity.createIntent(this), GoogleSignInActivity.GOOGLE_SIGN_IN_REQUEST_CODE)
        }
        // サインイン/ユーザ登録選択画面に遷移
        viewModel.moveToSignTop.nonNullObserve(this) {
            // Each sign screen replaces the container content and is recorded on the back stack,
            // so back returns to the screen shown before it.
            supportFragmentManager.beginTransaction().run {
                addToBackStack("")
                replace(R.id.container, MailSignTopFragment.newInstance(), "signTop")
                addToBackStack(null)
                commit()
            }
        }
        // ユーザ登録画面に遷移
        viewModel.moveToSignUp.nonNullObserve(this) {
            supportFragmentManager.beginTransaction().run {
                addToBackStack("")
                replace(R.id.container, MailSignUpFragment.newInstance(), "signUp")
                addToBackStack(null)
                commit()
            }
        }
        // サインイン画面に遷移
        viewModel.moveToSignIn.nonNullObserve(this) {
            supportFragmentManager.beginTransaction().run {
                addToBackStack("")
                replace(R.id.container, MailSignInFragment.newInstance(), "signIn")
                addToBackStack(null)
                commit()
            }
        }
        // パスワードを忘れた場合
        viewModel.passwordForgot.nonNullObserve(this) {
            // The address the user enters comes back through onSend below.
            PasswordResetInputDialog.show(supportFragmentManager)
        }
        // パスワード再設定メール送信完了
        viewModel.passwordResetComplete.nonNullObserve(this) {
            ToastUtil.showCenterToast(this, "パスワードの再設定メールを送信しました", true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Googleサインイン画面からの戻り
            GoogleSignInActivity.GOOGLE_SIGN_IN_REQUEST_CODE -> {
                when (resultCode) {
                    // Only GOOGLE_SIGN_IN_OK_RESULT_CODE is treated as success. Any other result leaves the user on this
                    // screen.
                    GoogleSignInActivity.GOOGLE_SIGN_IN_OK_RESULT_CODE -> {
                        // カレンダー画面に遷移
                        Logger.d("### Googleサインインに成功したのでカレンダー画面に遷移 ###")
                        // Like moveToCalendar, finishing here removes the start screen so back
                        // from the calendar leaves the app instead of returning to sign-in.
                        startActivity(CalendarActivity.createIntent(this))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * メール宛てにパスワード再設定メールを送信する
     * @param email メールアドレス
     * @param from パスワード再設定メール入力ダイアログ
     */
    override fun onSend(email: String, from: PasswordResetInputDialog) {
        // Forwards the entered address to the shared ViewModel; the calling dialog is not used.
        viewModel.sendResetPasswordEmail(email)
    }

    /**
     * キャンセル押下時
     * @param title ダイアログタイトル
     * @param message ダイアログメッセージ
     * @param from 呼び出し元ダイアログ
     */
    override fun onCancel(title: String?, message: String?, from: SimpleDialog) {
    }

    /**
     * Negative押下時
     * @param title ダイアログタイトル
     * @param message ダイアログメッセージ
     * @param from 呼び出し元ダイアログ
     */
    override fun onNegative(title: String?, message: String?, from: SimpleDialog) {
    }

    /**
     * Positive押下時
     * @param title ダイアログタイトル
     * @param message ダイアログメッセージ
     * @param from 呼び出し元ダイアログ
     */
    override fun onPositive(title: String?, message: String?, from: SimpleDialog) {
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, StartActivity::class.java).also {
                // NEW_TASK with CLEAR_TASK discards every activity already in the task, so this
                // screen becomes the only one and back has nothing behind it to return to.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}
