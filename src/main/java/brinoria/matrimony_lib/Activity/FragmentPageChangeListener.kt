package brinoria.matrimony_lib.Activity

import androidx.viewpager2.widget.ViewPager2

/**
 * Page change listener for ViewPager
 * Updates tab selection and fragment ID when page changes
 */
class FragmentPageChangeListener : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Update fragment ID when page selected
        Mat_Match_List_New.frag_id = Mat_Match_List_New.get_fragments[position].fragmentid!!
        Mat_Match_List_New.tabLayout.getTabAt(position)?.select()
    }
}
