/*
 * Shows the licence screen. onCreate injects dependencies, binds the view model to the layout with
 * this activity as lifecycle owner, adds the view model as a lifecycle observer, and then sets up
 * the top bar. The back arrow in that bar closes the activity.
 */
package jp.ixbenor.mydiary.presentation.ui.licence

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.databinding.ActivityLicenceBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity

class LicenceActivity : BaseActivity() {
    private lateinit var binding: ActivityLicenceBinding

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LicenceActivity::class.java)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, which must come after inject, or the lateinit viewModelFactory
     * throws.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(LicenceViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApplicationHelper.get(applicationContext).appComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_licence)
        binding.viewModel = viewModel
        // Lets LiveData values in the layout, such as webViewUrl, update the views.
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        setupNavigation()
    }

    // Private Method
    ///////////////////////

    private fun setupNavigation() {
        viewModel.topBarItem.apply {
            // Gets a resolved color value, not a resource id.
            backgroundResId.set(ContextCompat.getColor(this@LicenceActivity, R.color.color_f09083))

            title.set(getString(R.string.licence_title))
            leftImageResId.set(R.drawable.vec_arrow_back)
            setLeftClickListener {
                finish()
            }
        }
    }
}
