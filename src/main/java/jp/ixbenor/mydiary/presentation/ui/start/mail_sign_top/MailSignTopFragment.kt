/*
 * Shows the top screen of the mail sign-in flow, binding its layout to the StartViewModel scoped
 * to the activity; its only behaviour of its own is a back action. onAttach must inject the
 * factory before anything reads viewModel, because the lazy getter needs it.
 */
package jp.ixbenor.mydiary.presentation.ui.start.mail_sign_top

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.ixbenor.mydiary.common.extensions.setOnClickPreListener
import jp.ixbenor.mydiary.databinding.FragmentMailSignTopBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseFragment
import jp.ixbenor.mydiary.presentation.ui.start.StartViewModel

class MailSignTopFragment : BaseFragment() {
    lateinit var binding: FragmentMailSignTopBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoping to requireActivity gives every start-flow fragment that asks this way the same
     * instance; reading it before injection throws, because viewModelFactory is lateinit.
     */
    private val viewModel: StartViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(StartViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ApplicationHelper[activity].appComponent.inject(this)
        // This first read creates the view model, so it must follow inject; the view model then
        // receives this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMailSignTopBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
    }

    private fun setupNavigation() {
        // Pops the parent manager's back stack, returning to whatever entry was shown before this
        // screen.
        binding.leftLayout.setOnClickPreListener {
            // 戻る
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * The arguments bundle is empty.
         */
        fun newInstance(): MailSignTopFragment {
            val fragment = MailSignTopFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
