/*
 * Handles a tap on the exit-confirmation dialog's yes button by dismissing the dialog and then
 * showing the viewer's interstitial ad; both kind values run the same steps.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager_vasagam;

public final class AdDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Viewpager_vasagam viewer;
    public final int kind;

    public AdDialogClickListener(Viewpager_vasagam viewer, Dialog dialog, int kind) {
        this.kind = kind;
        this.viewer = viewer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        switch (i) {
            case 0:
                int index = Viewpager_vasagam.INITIAL_INDEX;

                viewer.getClass();
                dialog.dismiss();
                // The dialog is dismissed before the ad is shown. The ad's readiness was already
                // checked by ViewerActionListener, which builds this dialog only when the ad is
                // ready.
                viewer.interstitialAd.showAd();
                return;
            default:
                int defaultIndex = Viewpager_vasagam.INITIAL_INDEX;

                viewer.getClass();
                dialog.dismiss();
                viewer.interstitialAd.showAd();
                return;
        }
    }
}
