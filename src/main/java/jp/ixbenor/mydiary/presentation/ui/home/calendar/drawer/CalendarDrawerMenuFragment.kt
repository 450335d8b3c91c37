/*
 * Inflates the drawer menu layout and binds it to the CalendarViewModel scoped to the host
 * activity, so the drawer shares that view model's state with anything else using the same
 * activity scope. The binding's lifecycleOwner is this fragment, so LiveData-backed bindings
 * follow the fragment's lifecycle.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar.drawer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.ixbenor.mydiary.databinding.FragmentDrawerMenuBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseFragment
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel

class CalendarDrawerMenuFragment : BaseFragment() {
  private var binding: FragmentDrawerMenuBinding? = null

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private val viewModel by lazy {
    ViewModelProvider(requireActivity(), viewModelFactory)
      .get(CalendarViewModel::class.java)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    ApplicationHelper.get(activity).appComponent.inject(this)

    lifecycle.addObserver(viewModel)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    this.binding = FragmentDrawerMenuBinding.inflate(
      inflater,
      container, false
    ).apply {
      lifecycleOwner = this@CalendarDrawerMenuFragment
      viewModel = this@CalendarDrawerMenuFragment.viewModel
    }

    return binding!!.root
  }
}
