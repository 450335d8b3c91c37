/*
 * Shows the email sign-up screen and shares a StartViewModel, scoped to the host activity, with
 * the layout through data binding. onAttach injects the factory before the lazy view model is
 * first read and registers it as a lifecycle observer. onCreateView builds the annotation text
 * with a tappable terms link that StartActivity opens in a browser. After the view exists, the
 * back area pops the fragment stack and a view-model event drives the soft keyboard for all three
 * input fields.
 */
package jp.ixbenor.mydiary.presentation.ui.start.mail_sinup

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.common.extensions.setOnClickPreListener
import jp.ixbenor.mydiary.databinding.FragmentMailSignupBinding
import jp.ixbenor.mydiary.model.text.SpannableTextModel
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseFragment
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity
import jp.ixbenor.mydiary.presentation.ui.start.StartViewModel
import jp.ixbenor.mydiary.utils.KeyBordUtil
import jp.ixbenor.mydiary.utils.SpannableTextUtil
import javax.inject.Inject

class MailSignUpFragment : BaseFragment() {
    companion object {
        /**
         * The arguments are an empty Bundle, so callers pass no parameters.
         */
        fun newInstance(): MailSignUpFragment {
            return MailSignUpFragment().apply {
                arguments = Bundle()
            }
        }
    }

    lateinit var binding: FragmentMailSignupBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Because the provider is keyed on the activity, every fragment that uses it gets the same
     * instance; it is first read in onAttach, so viewModelFactory must already be injected by
     * then.
     */
    private val viewModel: StartViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(StartViewModel::class.java)
    }

    /* ---------------------- LifeCycle ---------------------- */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must come before the next line, since addObserver reads viewModel for the first
        // time and that needs viewModelFactory.
        ApplicationHelper.get(activity).appComponent.inject(this)
        // LifeCycle Observer
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMailSignupBinding.inflate(inflater, container, false)
        // Giving the binding a lifecycle owner lets LiveData expressions in the layout update the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The link entries mark parts of the annotation string as clickable; a click passes its
        // URL to StartActivity, and if the host is another activity the safe cast yields null and
        // the click does nothing.
        val annotationMessage = SpannableTextUtil.makeSpannableText(
            requireContext(),
            getString(R.string.sign_up_annotation),
            getSpannableTextLinks()
        ) { url -> (activity as? StartActivity)?.callBrowser(url) }

        binding.annotationText.text = annotationMessage

        // A transparent highlight keeps a tapped link from showing a coloured background.
        binding.annotationText.highlightColor = android.graphics.Color.TRANSPARENT

        // Without LinkMovementMethod the clickable spans in the TextView would not receive taps.
        binding.annotationText.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        subscribeUI()
    }

    /* ---------------------- APP UI ---------------------- */

    private fun getSpannableTextLinks(): List<SpannableTextModel> {
        // A single entry pairs the terms label text with the URL it opens.
        return listOf(
            SpannableTextModel(
                getString(R.string.terms_text),
                "https://diary-terms.example/terms/"
            )
        )
    }

    private fun setupNavigation() {
        binding.leftLayout.setOnClickPreListener {
            parentFragmentManager.popBackStack()
        }
    }

    private fun subscribeUI() {
        // Sign Up Softkeyboard Observer
        viewModel.signUpKeyBord.nonNullObserve(this) {
            // Each non-null emission calls the same false setting for the mail, password and
            // confirmation fields, so whichever field has focus is covered.
            KeyBordUtil.setSoftInputFromWindow(requireContext(), false, binding.mailText)
            KeyBordUtil.setSoftInputFromWindow(requireContext(), false, binding.passText)
            KeyBordUtil.setSoftInputFromWindow(requireContext(), false, binding.passConfirmText)
        }
    }
}
