/*
 * Shows the email sign-in screen, bound to the StartViewModel shared with the activity, with a
 * back action and a reaction to the view model's keyboard signal. onAttach injects the factory
 * before the lazy view model is first read. After the view exists, subscribeUI observes
 * signInKeyBord and calls KeyBordUtil for both the mail and password fields.
 */
package jp.ixbenor.mydiary.presentation.ui.start.mail_signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.common.extensions.setOnClickPreListener
import jp.ixbenor.mydiary.databinding.FragmentMailSigninBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseFragment
import jp.ixbenor.mydiary.presentation.ui.start.StartViewModel
import jp.ixbenor.mydiary.utils.KeyBordUtil

class MailSignInFragment : BaseFragment() {
    lateinit var binding: FragmentMailSigninBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: StartViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(StartViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ApplicationHelper[activity].appComponent.inject(this)
        // Registering as an observer lets the shared view model receive this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMailSigninBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()

        // This runs after onCreateView has set binding, so the observer can reach mailText and
        // passText.
        subscribeUI()
    }

    private fun setupNavigation() {
        binding.leftLayout.setOnClickPreListener {
            parentFragmentManager.popBackStack()
        }
    }

    private fun subscribeUI() {
        // Each value emitted on signInKeyBord runs the same call, with false, for both the mail
        // field and the password field.
        viewModel.signInKeyBord.nonNullObserve(this) {
            KeyBordUtil.setSoftInputFromWindow(requireContext(), false, binding.mailText)
            KeyBordUtil.setSoftInputFromWindow(requireContext(), false, binding.passText)
        }
    }

    companion object {
        /**
         * The arguments bundle is empty.
         */
        fun newInstance(): MailSignInFragment {
            val fragment = MailSignInFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
