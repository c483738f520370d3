/*
 * Click handler that moves the highlight within a group of payment option views. Listeners of one
 * group share one-element arrays for the selected and previously selected view and tick image. A
 * click reads the last choice from those slots, repaints it with the deselect drawables and stops
 * its animation. It then records and paints the clicked view and this listener's tick as selected,
 * and starts zoom animations on the view and on a label. All branches do the same work, so type
 * changes nothing visible once a click completes.
 */
package app.payment3;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import brinoria.pdf.store.library.MainActivity;

public final class PaymentClickListener implements View.OnClickListener {

    // Picks the variant; variant 2 sets the check image after starting the animations
    public final int type;
    /**
     * After any click both slot 0 entries hold the clicked view; preSelectedView[0] may start out
     * null, which the first click handles.
     */
    public final View[] selectedView, preSelectedView;
    public final MainActivity activity;
    /**
     * Tick-image counterparts of the view slots, paired with imgTick, the tick of this listener's
     * own option.
     */
    public final ImageView[] selectedImg, preSelectedImg;
    public final ImageView imgTick;
    /**
     * Label that gets the zoom_out animation on every click.
     */
    public final TextView txtSpecial;

    /**
     * The tick ImageView parameter sits between the two image arrays, unlike the field order.
     */
    public PaymentClickListener(View[] view, View[] view_pre, MainActivity activity, ImageView[] imageViewArr, ImageView imageView, ImageView[] imageViewArr_pre, TextView textView, int type) {
        this.type = type;
        this.selectedView = view;
        this.preSelectedView = view_pre;
        this.activity = activity;
        this.selectedImg = imageViewArr;
        this.imgTick = imageView;
        this.preSelectedImg = imageViewArr_pre;
        this.txtSpecial = textView;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {

            case 0: {

                selectedView[0] = view;
                View view2 = preSelectedView[0];
                // An earlier choice is repainted with deselect_payment and its animation cleared,
                // and the previous slot then moves to the clicked view for the next click.
                if (view2 != null) {
                    view2.setBackground(activity.getResources().getDrawable(DrawableIds.deselect_payment));
                    View View = preSelectedView[0];
                    View.clearAnimation();
                    preSelectedView[0] = selectedView[0];
                } else {
                    // Reached while no previous view is recorded, so there is nothing to reset.
                    preSelectedView[0] = view;
                }
                selectedImg[0] = imgTick;
                ImageView imageView1 = preSelectedImg[0];
                // Example: clicking A then B leaves both tick slots on B's tick, with A's tick
                // showing deselect_check.
                if (imageView1 != null) {
                    imageView1.setImageResource(DrawableIds.deselect_check);

                    preSelectedImg[0] = selectedImg[0];
                } else {
                    preSelectedImg[0] = imgTick;
                }

                View view3 = selectedView[0];
                // Painting comes after the reset, so clicking the selected view again deselects
                // it, then reselects it and restarts its animation.
                view3.setBackground(activity.getResources().getDrawable(DrawableIds.select_payment));

                ImageView imageView2 = selectedImg[0];
                imageView2.setImageResource(DrawableIds.select_check);
                View view4 = selectedView[0];
                // zoom_out_one_time plays on the chosen view and is cleared by the next click that
                // deselects it; the label gets zoom_out.
                view4.startAnimation(AnimationUtils.loadAnimation(activity, AnimationIds.zoom_out_one_time));
                txtSpecial.startAnimation(AnimationUtils.loadAnimation(activity, AnimationIds.zoom_out));
                break;

            }

            case 1: {

                // Case 1 repeats case 0 step for step.
                selectedView[0] = view;
                View view5 = preSelectedView[0];
                if (view5 != null) {
                    view5.setBackground(activity.getResources().getDrawable(DrawableIds.deselect_payment));
                    View View = preSelectedView[0];
                    View.clearAnimation();
                    preSelectedView[0] = selectedView[0];
                } else {
                    preSelectedView[0] = view;
                }
                selectedImg[0] = imgTick;
                ImageView imageView3 = preSelectedImg[0];
                if (imageView3 != null) {
                    imageView3.setImageResource(DrawableIds.deselect_check);


                    preSelectedImg[0] = selectedImg[0];
                } else {
                    preSelectedImg[0] = imgTick;
                }


                View view6 = selectedView[0];
                view6.setBackground(activity.getResources().getDrawable(DrawableIds.select_payment));

                ImageView imageView4 = selectedImg[0];
                imageView4.setImageResource(DrawableIds.select_check);
                View view7 = selectedView[0];
                view7.startAnimation(AnimationUtils.loadAnimation(activity, AnimationIds.zoom_out_one_time));
                txtSpecial.startAnimation(AnimationUtils.loadAnimation(activity, AnimationIds.zoom_out));
                break;


            }

            case 2: {

                selectedView[0] = view;
                View view8 = preSelectedView[0];
                if (view8 != null) {
                    // The reset of the previous choice matches case 0.
                    view8.setBackground(activity.getResources().getDrawable(DrawableIds.deselect_payment));
                    View View = preSelectedView[0];
                    View.clearAnimation();
                    preSelectedView[0] = selectedView[0];
                } else {
                    preSelectedView[0] = view;
                }
                selectedImg[0] = imgTick;
                ImageView imageView5 = preSelectedImg[0];
                if (imageView5 != null) {
                    imageView5.setImageResource(DrawableIds.deselect_check);


                    preSelectedImg[0] = selectedImg[0];
                } else {
                    preSelectedImg[0] = imgTick;
                }
                View view9 = selectedView[0];
                view9.setBackground(activity.getResources().getDrawable(DrawableIds.select_payment));
                View view10 = selectedView[0];
                view10.startAnimation(AnimationUtils.loadAnimation(activity, AnimationIds.zoom_out_one_time));

                txtSpecial.startAnimation(AnimationUtils.loadAnimation(activity, AnimationIds.zoom_out));

                // The tick is painted only after both animations have started; the end state
                // equals that of the other branches.
                ImageView imageView6 = selectedImg[0];
                imageView6.setImageResource(DrawableIds.select_check);

                break;

            }


            // Any type outside 0 to 2 runs the case 0 steps.
            default: {

                selectedView[0] = view;
                View view11 = preSelectedView[0];
                if (view11 != null) {
                    view11.setBackground(activity.getResources().getDrawable(DrawableIds.deselect_payment));
                    View View = preSelectedView[0];
                    View.clearAnimation();
                    preSelectedView[0] = selectedView[0];
                } else {
                    preSelectedView[0] = view;
                }
                selectedImg[0] = imgTick;
                ImageView imageView7 = preSelectedImg[0];
                if (imageView7 != null) {
                    imageView7.setImageResource(DrawableIds.deselect_check);


                    preSelectedImg[0] = selectedImg[0];
                } else {
                    preSelectedImg[0] = imgTick;
                }

                View view12 = selectedView[0];
                view12.setBackground(activity.getResources().getDrawable(DrawableIds.select_payment));


                ImageView imageView8 = selectedImg[0];
                imageView8.setImageResource(DrawableIds.select_check);
                View view13 = selectedView[0];
                view13.startAnimation(AnimationUtils.loadAnimation(activity, AnimationIds.zoom_out_one_time));
                // The label animation restarts on every click, even when the same option is
                // clicked again.
                txtSpecial.startAnimation(AnimationUtils.loadAnimation(activity, AnimationIds.zoom_out));


                break;

            }


        }
    }
}
