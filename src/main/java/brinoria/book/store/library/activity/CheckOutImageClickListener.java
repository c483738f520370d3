package brinoria.book.store.library.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * Sends a click on a checkout image to one of three static success-image handlers chosen by index.
 * Each handler gets both stored images, the checkout instance and the clicked view. Index 0 and 1
 * select the first two handlers, and any other value selects the third.
 */
public final class CheckOutImageClickListener implements View.OnClickListener {
    public final int index;
    public final BrinoriaBookStore_Check_out checkOut;
    public final ImageView firstImage;
    public final ImageView secondImage;

    /**
     * This constructor fixes index at 2, which lands in the default branch and runs
     * successImageClickThird; note that the checkout argument comes between the two images here.
     */
    public CheckOutImageClickListener(ImageView imageView, BrinoriaBookStore_Check_out brinoriaBookStore_Check_out, ImageView imageView2) {
        this.index = 2;
        this.firstImage = imageView;
        this.checkOut = brinoriaBookStore_Check_out;
        this.secondImage = imageView2;
    }

    public CheckOutImageClickListener(BrinoriaBookStore_Check_out brinoriaBookStore_Check_out, ImageView imageView, ImageView imageView2, int index) {
        this.index = index;
        this.checkOut = brinoriaBookStore_Check_out;
        this.firstImage = imageView;
        this.secondImage = imageView2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ImageView imageView = this.firstImage;
        BrinoriaBookStore_Check_out brinoriaBookStore_Check_out = this.checkOut;
        ImageView imageView2 = this.secondImage;
        // Index 0 and 1 pick their handlers; 2 and every other value go to successImageClickThird.
        switch (i) {
            case 0:
                BrinoriaBookStore_Check_out.successImageClickFirst(imageView, brinoriaBookStore_Check_out, imageView2, view);
                return;
            case 1:
                BrinoriaBookStore_Check_out.successImageClickSecond(imageView, brinoriaBookStore_Check_out, imageView2, view);
                return;
            default:
                BrinoriaBookStore_Check_out.successImageClickThird(imageView, brinoriaBookStore_Check_out, imageView2, view);
                return;
        }
    }
}
