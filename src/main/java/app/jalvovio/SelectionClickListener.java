/*
 * Click handler for selectable option rows built by ProductPdfAdapter. The caller shares
 * one-element arrays among the listeners of all rows, and these act as cells holding the current
 * and previous row view and check icon. A click restyles the previous row as deselected and clears
 * its animation. It then gives the clicked row the selected background, check icon and a zoom
 * animation, and animates the label. Both mode values run the same steps.
 */
package app.jalvovio;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.payment3.AnimationIds;
import app.payment3.DrawableIds;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Only index 0 is used; sharing the array across listeners lets each click see the row chosen
     * by an earlier click.
     */
    public final View[] selectedViews;
    public final View[] preSelectedViews;
    public final ProductPdfAdapter owner;
    public final ImageView[] selectedImages;
    /**
     * This listener's own check icon, fixed at construction, copied into selectedImages on each
     * click.
     */
    public final ImageView selectedImage;
    public final ImageView[] preSelectedImages;
    public final TextView label;




    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Stored first so the previous-row branch can copy it into preSelectedViews after
                // deselecting the old row.
                selectedViews[0] = view;
                Context context = owner.activity;
                // On the first click there is no previous row, so nothing is deselected and the
                // clicked view simply becomes the previous one for the next click.
                if (preSelectedViews[0] != null) {
                    View view2 = preSelectedViews[0];
                    view2.setBackground(context.getResources().getDrawable(DrawableIds.deselect_payment));
                    View view3 = preSelectedViews[0];
                    view3.clearAnimation();
                    preSelectedViews[0] = selectedViews[0];
                } else {
                    preSelectedViews[0] = view;
                }
                selectedImages[0] = selectedImage;
                // Same hand-over for the check icons: the old icon shows deselect_check before the
                // current icon takes its place.
                if (preSelectedImages[0] != null) {
                    ImageView imageView = preSelectedImages[0];
                    imageView.setImageResource(DrawableIds.deselect_check);
                    preSelectedImages[0] = selectedImages[0];
                } else {
                    preSelectedImages[0] = selectedImage;
                }
                // Selected styling comes after the deselect step, so clicking the same row twice
                // deselects and then reselects it, ending selected with its animation restarted.
                View view4 = selectedViews[0];
                view4.setBackground(context.getResources().getDrawable(DrawableIds.select_payment));
                ImageView imageView2 = selectedImages[0];
                imageView2.setImageResource(DrawableIds.select_check);
                View view5 = selectedViews[0];
                view5.startAnimation(AnimationUtils.loadAnimation(context, AnimationIds.zoom_out_one_time));
                // The label zooms on every click, whichever row was chosen.
                label.startAnimation(AnimationUtils.loadAnimation(context, AnimationIds.zoom_out));
                return;
            }
            default: {
                selectedViews[0] = view;
                Context context = owner.activity;
                if (preSelectedViews[0] != null) {
                    View view6 = preSelectedViews[0];
                    view6.setBackground(context.getResources().getDrawable(DrawableIds.deselect_payment));
                    View view7 = preSelectedViews[0];
                    view7.clearAnimation();
                    preSelectedViews[0] = selectedViews[0];
                } else {
                    preSelectedViews[0] = view;
                }
                selectedImages[0] = selectedImage;
                if (preSelectedImages[0] != null) {
                    ImageView imageView3 = preSelectedImages[0];
                    imageView3.setImageResource(DrawableIds.deselect_check);
                    preSelectedImages[0] = selectedImages[0];
                } else {
                    preSelectedImages[0] = selectedImage;
                }
                View view8 = selectedViews[0];
                view8.setBackground(context.getResources().getDrawable(DrawableIds.select_payment));
                ImageView imageView4 = selectedImages[0];
                imageView4.setImageResource(DrawableIds.select_check);
                View view9 = selectedViews[0];
                view9.startAnimation(AnimationUtils.loadAnimation(context, AnimationIds.zoom_out_one_time));
                label.startAnimation(AnimationUtils.loadAnimation(context, AnimationIds.zoom_out));
                return;
            }
        }
    }

    /**
     * The arrays are stored by reference, so writes made in onClick are visible to every listener
     * built with the same arrays.
     */
    public SelectionClickListener(View[] selectedViews, View[] preSelectedViews, ProductPdfAdapter owner, ImageView[] selectedImages, ImageView view, ImageView[] preSelectedImages, TextView label, int mode) {
        this.mode = mode;

        this.selectedViews = selectedViews;
        this.preSelectedViews = preSelectedViews;
        this.owner = owner;
        this.selectedImages = selectedImages;
        this.selectedImage = view;
        this.preSelectedImages = preSelectedImages;
        this.label = label;
    }
}
