/*
 * Chooses one of six static checkout handlers by index when a view is clicked, and passes it the
 * checkout instance and the clicked view. Index 0 to 4 select the first to fifth handlers, and any
 * other value selects the sixth.
 */
package brinoria.book.store.library.activity;

import android.view.View;

/**
 * One listener class serves several checkout views. index picks which static
 * BrinoriaBookStore_Check_out handler runs.
 */
public final class CheckOutClickListener implements View.OnClickListener {
    public final int index;
    public final BrinoriaBookStore_Check_out checkOut;

    public CheckOutClickListener(BrinoriaBookStore_Check_out brinoriaBookStore_Check_out, int index) {
        this.index = index;
        this.checkOut = brinoriaBookStore_Check_out;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        BrinoriaBookStore_Check_out brinoriaBookStore_Check_out = this.checkOut;
        // Index 4 runs checkoutClickFifth; index 5, 9 or -1 all fall to default and run
        // checkoutClickSixth.
        switch (i) {
            case 0:
                BrinoriaBookStore_Check_out.checkoutClickFirst(brinoriaBookStore_Check_out, view);
                return;
            case 1:
                BrinoriaBookStore_Check_out.checkoutClickSecond(brinoriaBookStore_Check_out, view);
                return;
            case 2:
                BrinoriaBookStore_Check_out.checkoutClickThird(brinoriaBookStore_Check_out, view);
                return;
            case 3:
                BrinoriaBookStore_Check_out.checkoutClickFourth(brinoriaBookStore_Check_out, view);
                return;
            case 4:
                BrinoriaBookStore_Check_out.checkoutClickFifth(brinoriaBookStore_Check_out, view);
                return;
            default:
                BrinoriaBookStore_Check_out.checkoutClickSixth(brinoriaBookStore_Check_out, view);
                return;
        }
    }
}
