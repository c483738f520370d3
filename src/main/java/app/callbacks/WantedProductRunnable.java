/*
 * Acts on the Add_wanted_product screen held as the PostUploadThread's target. Mode 0 opens the
 * terms dialog with "submit", and any other mode shows a short Tamil toast. The cast throws
 * ClassCastException if the target is some other type.
 */
package app.callbacks;

import android.widget.Toast;

import app.threads.PostUploadThread;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;

public final class WantedProductRunnable implements Runnable {

    public final int mode;
    public final PostUploadThread holder;

    @Override
    public final void run() {
		switch (mode) {
			case 0:
				PostUploadThread threadRunnable = holder;
				((Add_wanted_product) threadRunnable.target).showTermsDialog("submit");
				break;
			default:
				threadRunnable = holder;
				Add_wanted_product target = (Add_wanted_product) threadRunnable.target;
				Toast.makeText(target, "தகவல்கள் பதிவேறவில்லை...", Toast.LENGTH_SHORT).show();
		}
    }

    public WantedProductRunnable(PostUploadThread holder, int mode) {
        this.mode = mode;
		this.holder = holder;
    }
}
