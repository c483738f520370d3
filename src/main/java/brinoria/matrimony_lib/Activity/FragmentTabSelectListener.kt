package brinoria.matrimony_lib.Activity

import com.google.android.material.tabs.b_2
import v6.d_2

/**
 * Tab selection listener for TabLayout
 * Syncs ViewPager with tab selection
 */
class FragmentTabSelectListener : d_2 {

    override fun onTabSelected(tab: b_2) {
        // Selecting or reselecting a tab both move the pager to that tab's position.
        Mat_Match_List_New.viewPager.currentItem = tab.d
    }

    override fun onTabReselected(tab: b_2) {
        Mat_Match_List_New.viewPager.currentItem = tab.d
    }

    override fun onTabUnselected(tab: b_2) {
       // Not used
    }
}
