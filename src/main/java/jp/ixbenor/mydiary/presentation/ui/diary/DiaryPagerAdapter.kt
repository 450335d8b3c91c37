/*
 * Gives ViewPager2 one DiaryFragment per date in the view model's date list, reading the list's
 * current value on each call.
 */
package jp.ixbenor.mydiary.presentation.ui.diary

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DiaryPagerAdapter(fragmentActivity: FragmentActivity, private val viewModel: DiaryViewModel) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = viewModel.diaryDateList.value?.size ?: 0

    /**
     * Relies on the list being non-null whenever getItemCount has reported a positive count.
     */
    override fun createFragment(position: Int): Fragment = DiaryFragment.newInstance(viewModel.diaryDateList.value!![position])
}
