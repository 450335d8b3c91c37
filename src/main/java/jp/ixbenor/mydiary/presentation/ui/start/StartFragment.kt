/*
 * Shows the first start screen inside StartActivity's container, bound to the StartViewModel that
 * the activity owns. The binding exposes that ViewModel to the layout, and the activity reacts to
 * the events it raises. While this fragment is started, back closes the whole activity. If the
 * ViewModel reports a first app start, a notice dialog appears that only OK can close.
 */
package jp.ixbenor.mydiary.presentation.ui.start

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.databinding.FragmentStartBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseFragment

/**
 * 最初の画面
 */
class StartFragment: BaseFragment() {
    lateinit var binding: FragmentStartBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * With requireActivity() as owner this is the same instance StartActivity observes, which is
     * how actions on this screen reach the activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(
            StartViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // DIコンポーネントにインジェクト
        ApplicationHelper.get(activity).appComponent.inject(this)

        // The ViewModel observes this fragment's lifecycle as well as the activity's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle and only intercepts back while the
        // fragment is started. After a sign screen replaces it, back pops the back stack instead.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = FragmentStartBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update the views while the fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初回起動の場合
        if (viewModel.firstAppStart) {
            // The dialog shows each time the view is created while firstAppStart is true,
            // including when a sign screen is popped and this view is rebuilt.
            val dialogBuilder = AlertDialog.Builder(context)
            dialogBuilder.setTitle(R.string.dialog_first_app_start_login_title)
                .setMessage(R.string.dialog_first_app_start_login_message)
                .setPositiveButton(R.string.dialog_cmn_ok, null)
            val dialog = dialogBuilder.create()
            // With cancel turned off, neither back nor a tap outside closes it, so only OK does.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    companion object {
        fun newInstance() : StartFragment {
            return StartFragment().apply {
                // The arguments Bundle is empty, so nothing is passed in.
                arguments = Bundle().apply {
                }
            }
        }
    }
}
