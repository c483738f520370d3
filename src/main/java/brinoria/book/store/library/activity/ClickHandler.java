package brinoria.book.store.library.activity;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import brinoria.pdf.store.library.MainProductView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_Virka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Final_Activity;

import app.payment3.MyProductsFragment;
import app.marketplace.TraderListFragment;

/**
 * Click dispatcher with no captured state; each handler gets only the clicked view.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;

    public ClickHandler(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: break; // the store's contact dialog ignores this click
            case 1: break; // not created: nothing passes action 1 (Mat_Step_four_fragment.onBackClick)
            case 2: break; // not created: nothing passes action 2 (Mat_Step_three_fragment.onViewClick)
            case 3: break; // not created: nothing passes action 3 (Mat_Step_two_fragment.onViewClick)
            case 4: break; // not created: nothing passes action 4 (Mat_Match_Adapter.LoadHolder.onSeeAllClick)
            case 5: break; // not created: nothing passes action 5 (Mat_Request_Adapter.LoadHolder.openMatchList)
            case 6: break; // not created: nothing passes action 6 (Mat_Request_Adapter.MovieHolder.openMatchList)
            case 7: {
                // static field read keeps the class initialization
                int ignored = MyProductsFragment.position;
                // The position read above is discarded. This chained call on MainProductView.tabs
                // is the only other effect of case 7.
                MainProductView.tabs.getTabAt(0).select();
                break;
            }
            // Cases 8 and 9 and the default only read a static field and discard it, so a click
            // routed there does nothing else in this method.
            case 8: {
                int ignored = Activity_Vanga_Virka.DEFAULT_STATE;
                break;
            }
            case 9: {
                int ignored = Final_Activity.zeroCode;
                break;
            }
            // Any action from 10 upward or below 0 ends up here.
            default: {
                FloatingActionButton ignored = TraderListFragment.filterButton;
                break;
            }
        }
    }
}
