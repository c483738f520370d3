package brinoria.matrimony_lib.Activity

import com.google.android.material.tabs.TabLayout

/**
 * Tab selection listener for TabLayout
 * Syncs ViewPager with tab selection
 */
class FragmentTabSelectListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Selecting or reselecting a tab both move the pager to that tab's position.
        Mat_Match_List_New.viewPager.currentItem = tab.position
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        Mat_Match_List_New.viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
       // Not used
    }
}
