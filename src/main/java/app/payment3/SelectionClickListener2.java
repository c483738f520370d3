/*
 * Click handler that keeps only the last clicked option of a group highlighted. Listeners of a
 * group share one-element arrays for the current and previous view and tick image. Each click
 * repaints the previous view and tick as deselected and clears that view's animation. It then
 * stores the clicked view and this listener's tick in both slots, paints them selected, and starts
 * zoom animations on the view and on a label. Every branch does the same work; type only chooses
 * the class the stored activity is cast to for resources and animation loading, so it must agree
 * with the activity passed in.
 */
package app.payment3;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.pdf.store.library.MainActivity;
import brinoria.pdf.store.library.WebDetails;

public final class SelectionClickListener2 implements View.OnClickListener {

    // Picks the owning screen: 0 to 4 belong to WebDetails, any other value to MainActivity
    public final int type;
    /**
     * After any click both slot 0 entries hold the same view, the one clicked last;
     * preSelectedView[0] may be null before the first click.
     */
    public final View[] selectedView, preSelectedView;
    /**
     * Stored as AppCompatActivity and cast in each branch, so one field serves both owning
     * screens.
     */
    public final AppCompatActivity activity;
    /**
     * Tick counterparts of the view slots; a click leaves both holding imgTick.
     */
    public final ImageView[] selectedImg, preSelectedImg;
    /**
     * This option's own tick, copied into the shared slots when its view is clicked.
     */
    public final ImageView imgTick;
    /**
     * Label that gets zoom_out on every click.
     */
    public final TextView txtSpecial;

    /**
     * The parameter named webDetails is stored for either owning screen, whichever class type
     * selects.
     */
    public SelectionClickListener2(View[] selected_view, View[] pre_selected_view, AppCompatActivity webDetails, ImageView[] selected_img, ImageView imgtick, ImageView[] pre_selected_img, TextView txt_special, int type) {
        this.type = type;
        this.selectedView = selected_view;
        this.preSelectedView = pre_selected_view;
        this.activity = webDetails;
        this.selectedImg = selected_img;
        this.imgTick = imgtick;
        this.preSelectedImg = pre_selected_img;
        this.txtSpecial = txt_special;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // The cast runs before any slot or view changes, so an activity of the wrong class
                // throws ClassCastException out of onClick and leaves the selection as it was.
                WebDetails WebDetails = (WebDetails) activity;
                selectedView[0] = view;
                View view2 = preSelectedView[0];
                // The previous view gets deselect_payment and its running zoom animation is
                // cleared before the previous slot moves to the clicked view.
                if (view2 != null) {
                    view2.setBackground(WebDetails.getResources().getDrawable(DrawableIds.deselect_payment));
                    View View = preSelectedView[0];
                    View.clearAnimation();
                    // Example: click A, then B. The first click finds the slot null and stores A;
                    // the second repaints A as deselected and moves both slots to B.
                    preSelectedView[0] = selectedView[0];
                } else {
                    // Taken while no previous view is recorded, so nothing is reset.
                    preSelectedView[0] = view;
                }
                // The tick slot switches to this listener's tick before the old tick is read,
                // mirroring the view steps.
                selectedImg[0] = imgTick;
                ImageView imageView = preSelectedImg[0];
                if (imageView != null) {
                    // The old tick shows deselect_check; when the same option is clicked again
                    // this is this listener's own tick, repainted as selected just below.
                    imageView.setImageResource(DrawableIds.deselect_check);

                    preSelectedImg[0] = selectedImg[0];
                } else {
                    preSelectedImg[0] = imgTick;
                }
                View View = selectedView[0];

                // Selection is painted after the reset, so clicking the selected option again
                // deselects it, then reselects it and restarts its animation.
                View.setBackground(WebDetails.getResources().getDrawable(DrawableIds.select_payment));
                ImageView imageView1 = selectedImg[0];
                imageView1.setImageResource(DrawableIds.select_check);
                View view1 = selectedView[0];
                // zoom_out_one_time plays on the chosen view and zoom_out on the label, both
                // loaded through the cast activity.
                view1.startAnimation(AnimationUtils.loadAnimation(WebDetails, AnimationIds.zoom_out_one_time));
                txtSpecial.startAnimation(AnimationUtils.loadAnimation(WebDetails, AnimationIds.zoom_out));
                break;
            }

            // Cases 1 to 4 repeat case 0 step for step with the same WebDetails cast.
            case 1: {
                WebDetails WebDetails = (WebDetails) activity;
                selectedView[0] = view;
                View view3 = preSelectedView[0];
                if (view3 != null) {
                    view3.setBackground(WebDetails.getResources().getDrawable(DrawableIds.deselect_payment));
                    View View = preSelectedView[0];
                    View.clearAnimation();
                    preSelectedView[0] = selectedView[0];
                } else {
                    preSelectedView[0] = view;
                }
                selectedImg[0] = imgTick;
                ImageView imageView = preSelectedImg[0];
                if (imageView != null) {
                    imageView.setImageResource(DrawableIds.deselect_check);

                    preSelectedImg[0] = selectedImg[0];
                } else {
                    preSelectedImg[0] = imgTick;
                }
                View View = selectedView[0];

                View.setBackground(WebDetails.getResources().getDrawable(DrawableIds.select_payment));
                ImageView imageView1 = selectedImg[0];
                imageView1.setImageResource(DrawableIds.select_check);
                View view4 = selectedView[0];
                view4.startAnimation(AnimationUtils.loadAnimation(WebDetails, AnimationIds.zoom_out_one_time));
                txtSpecial.startAnimation(AnimationUtils.loadAnimation(WebDetails, AnimationIds.zoom_out));
                break;

            }

            // Same hand-over as case 0; only the local variable names differ.
            case 2: {
                WebDetails WebDetails = (WebDetails) activity;
                selectedView[0] = view;
                View view3 = preSelectedView[0];
                if (view3 != null) {
                    view3.setBackground(WebDetails.getResources().getDrawable(DrawableIds.deselect_payment));
                    View View = preSelectedView[0];
                    View.clearAnimation();
                    preSelectedView[0] = selectedView[0];
                } else {
                    preSelectedView[0] = view;
                }
                selectedImg[0] = imgTick;
                ImageView imageView = preSelectedImg[0];
                if (imageView != null) {
                    imageView.setImageResource(DrawableIds.deselect_check);

                    preSelectedImg[0] = selectedImg[0];
                } else {
                    preSelectedImg[0] = imgTick;
                }
                View View = selectedView[0];

                View.setBackground(WebDetails.getResources().getDrawable(DrawableIds.select_payment));
                ImageView imageView1 = selectedImg[0];
                imageView1.setImageResource(DrawableIds.select_check);
                View view5 = selectedView[0];
                view5.startAnimation(AnimationUtils.loadAnimation(WebDetails, AnimationIds.zoom_out_one_time));
                txtSpecial.startAnimation(AnimationUtils.loadAnimation(WebDetails, AnimationIds.zoom_out));
                break;

            }

            // Same hand-over as case 0.
            case 3: {
                WebDetails WebDetails = (WebDetails) activity;
                selectedView[0] = view;
                View view6 = preSelectedView[0];
                if (view6 != null) {
                    view6.setBackground(WebDetails.getResources().getDrawable(DrawableIds.deselect_payment));
                    View View = preSelectedView[0];
                    View.clearAnimation();
                    preSelectedView[0] = selectedView[0];
                } else {
                    preSelectedView[0] = view;
                }
                selectedImg[0] = imgTick;
                ImageView imageView = preSelectedImg[0];
                if (imageView != null) {
                    imageView.setImageResource(DrawableIds.deselect_check);

                    preSelectedImg[0] = selectedImg[0];
                } else {
                    preSelectedImg[0] = imgTick;
                }
                View View = selectedView[0];

                View.setBackground(WebDetails.getResources().getDrawable(DrawableIds.select_payment));
                ImageView imageView1 = selectedImg[0];
                imageView1.setImageResource(DrawableIds.select_check);
                View view7 = selectedView[0];
                view7.startAnimation(AnimationUtils.loadAnimation(WebDetails, AnimationIds.zoom_out_one_time));
                txtSpecial.startAnimation(AnimationUtils.loadAnimation(WebDetails, AnimationIds.zoom_out));
                break;

            }

            // Last WebDetails branch, again identical to case 0.
            case 4: {
                WebDetails WebDetails = (WebDetails) activity;
                selectedView[0] = view;
                View view8 = preSelectedView[0];
                if (view8 != null) {
                    view8.setBackground(WebDetails.getResources().getDrawable(DrawableIds.deselect_payment));
                    View View = preSelectedView[0];
                    View.clearAnimation();
                    preSelectedView[0] = selectedView[0];
                } else {
                    preSelectedView[0] = view;
                }
                selectedImg[0] = imgTick;
                ImageView imageView = preSelectedImg[0];
                if (imageView != null) {
                    imageView.setImageResource(DrawableIds.deselect_check);

                    preSelectedImg[0] = selectedImg[0];
                } else {
                    preSelectedImg[0] = imgTick;
                }
                View View = selectedView[0];

                View.setBackground(WebDetails.getResources().getDrawable(DrawableIds.select_payment));
                ImageView imageView1 = selectedImg[0];
                imageView1.setImageResource(DrawableIds.select_check);
                View view9 = selectedView[0];
                view9.startAnimation(AnimationUtils.loadAnimation(WebDetails, AnimationIds.zoom_out_one_time));
                txtSpecial.startAnimation(AnimationUtils.loadAnimation(WebDetails, AnimationIds.zoom_out));
                break;

            }

            default: {

                // Resources and animations come from MainActivity here; an activity of another
                // class makes this cast throw before anything changes.
                MainActivity mainActivity = (MainActivity) activity;
                selectedView[0] = view;
                View view10 = preSelectedView[0];
                if (view10 != null) {
                    view10.setBackground(mainActivity.getResources().getDrawable(DrawableIds.deselect_payment));
                    View View = preSelectedView[0];
                    View.clearAnimation();
                    // As in the other branches, the previous slot follows the clicked view so the
                    // next click resets it.
                    preSelectedView[0] = selectedView[0];
                } else {
                    preSelectedView[0] = view;
                }
                selectedImg[0] = imgTick;
                ImageView imageView = preSelectedImg[0];
                if (imageView != null) {
                    imageView.setImageResource(DrawableIds.deselect_check);

                    preSelectedImg[0] = selectedImg[0];
                } else {
                    preSelectedImg[0] = imgTick;
                }
                View View = selectedView[0];

                // Painted after the reset, as in case 0, so a repeated click on the same option
                // ends selected.
                View.setBackground(mainActivity.getResources().getDrawable(DrawableIds.select_payment));
                ImageView imageView1 = selectedImg[0];
                imageView1.setImageResource(DrawableIds.select_check);
                View view11 = selectedView[0];
                view11.startAnimation(AnimationUtils.loadAnimation(mainActivity, AnimationIds.zoom_out_one_time));
                // The label animation restarts on every click, including a repeat on the same
                // option.
                txtSpecial.startAnimation(AnimationUtils.loadAnimation(mainActivity, AnimationIds.zoom_out));
                break;
            }
        }

    }
}
