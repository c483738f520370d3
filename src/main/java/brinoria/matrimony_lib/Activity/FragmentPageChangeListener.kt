package brinoria.matrimony_lib.Activity

import c2.j_2

/**
 * Page change listener for ViewPager
 * Updates tab selection and fragment ID when page changes
 */
class FragmentPageChangeListener : j_2() {

    override fun onPageSelected(position: Int) {
        // Update fragment ID when page selected
        Mat_Match_List_New.frag_id = Mat_Match_List_New.get_fragments[position].fragmentid!!
        Mat_Match_List_New.tabLayout.j(position)?.a()
    }
}
