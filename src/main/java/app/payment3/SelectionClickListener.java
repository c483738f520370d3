/*
 * Keeps one highlighted choice among a group of clickable views, each paired with a check image.
 * Selection state lives in one-element arrays rather than fields, so listeners built with the same
 * arrays share it. A click un-highlights whatever view and image the previous click left selected,
 * then highlights the clicked view and this listener's image and starts their animations. All five
 * switch branches run the same steps, so mode does not change the result.
 */
package app.payment3;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import brinoria.pdf.store.library.WebDetailsSingle;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Only slot 0 is used; it holds the view from the latest click.
     */
    public final View[] selectedViews;
    /**
     * Slot 0 holds the currently highlighted view; while it is null nothing has been highlighted
     * yet, and the deselect step is skipped.
     */
    public final View[] preSelectedViews;
    /**
     * Serves as the Context for loading both the drawables and the animations.
     */
    public final WebDetailsSingle webDetails;
    public final ImageView[] selectedImages;
    /**
     * The check image paired with this listener, marked on every click no matter which view is
     * passed to onClick.
     */
    public final ImageView selectedImage;
    /**
     * Slot 0 holds the currently checked image and follows the same null rule as preSelectedViews.
     */
    public final ImageView[] preSelectedImages;
    /**
     * Restarted with the zoom_out animation on each click, separately from the clicked view's own
     * animation.
     */
    public final TextView animatedView;

    public SelectionClickListener(final View[] selectedViews, final View[] preSelectedViews, final WebDetailsSingle webDetails, final ImageView[] selectedImages, final ImageView selectedImage, final ImageView[] preSelectedImages, final TextView animatedView, final int mode) {
        this.mode = mode;
        this.selectedViews = selectedViews;
        this.preSelectedViews = preSelectedViews;
        this.webDetails = webDetails;
        this.selectedImages = selectedImages;
        this.selectedImage = selectedImage;
        this.preSelectedImages = preSelectedImages;
        this.animatedView = animatedView;
    }

    @Override
    public final void onClick(final View view) {
        // Every mode deselects the previous view and image, then highlights and animates the clicked one.
        switch (this.mode) {
            case 0: {
                // Trace: a first click on A finds the previous slot null, so A is only recorded. A
                // later click on B resets A to the deselect background, stops its animation,
                // records B, and then highlights B.
                this.selectedViews[0] = view;
                if (this.preSelectedViews[0] != null) {
                    // Deselecting runs before highlighting, so a second click on the same view
                    // resets it and then re-highlights it, leaving it selected with its animation
                    // restarted.
                    this.preSelectedViews[0].setBackground(this.webDetails.getResources().getDrawable(DrawableIds.deselect_payment));
                    // Stopping the old animation leaves only the newly selected view animating.
                    this.preSelectedViews[0].clearAnimation();
                    this.preSelectedViews[0] = this.selectedViews[0];
                } else {
                    this.preSelectedViews[0] = view;
                }
                // The image side mirrors the view side, so view and check stay in step when every
                // listener in a group shares all four arrays.
                this.selectedImages[0] = this.selectedImage;
                if (this.preSelectedImages[0] != null) {
                    this.preSelectedImages[0].setImageResource(DrawableIds.deselect_check);
                    this.preSelectedImages[0] = this.selectedImages[0];
                } else {
                    this.preSelectedImages[0] = this.selectedImage;
                }
                // selectedViews[0] is the clicked view stored at the top of this branch.
                this.selectedViews[0].setBackground(this.webDetails.getResources().getDrawable(DrawableIds.select_payment));
                this.selectedImages[0].setImageResource(DrawableIds.select_check);
                // The clicked view and animatedView each get their own animation, loaded fresh on
                // each click.
                this.selectedViews[0].startAnimation(AnimationUtils.loadAnimation(this.webDetails, AnimationIds.zoom_out_one_time));
                this.animatedView.startAnimation(AnimationUtils.loadAnimation(this.webDetails, AnimationIds.zoom_out));
                break;
            }
            case 1: {
                this.selectedViews[0] = view;
                if (this.preSelectedViews[0] != null) {
                    this.preSelectedViews[0].setBackground(this.webDetails.getResources().getDrawable(DrawableIds.deselect_payment));
                    this.preSelectedViews[0].clearAnimation();
                    this.preSelectedViews[0] = this.selectedViews[0];
                } else {
                    this.preSelectedViews[0] = view;
                }
                this.selectedImages[0] = this.selectedImage;
                if (this.preSelectedImages[0] != null) {
                    this.preSelectedImages[0].setImageResource(DrawableIds.deselect_check);
                    this.preSelectedImages[0] = this.selectedImages[0];
                } else {
                    this.preSelectedImages[0] = this.selectedImage;
                }
                this.selectedViews[0].setBackground(this.webDetails.getResources().getDrawable(DrawableIds.select_payment));
                this.selectedImages[0].setImageResource(DrawableIds.select_check);
                this.selectedViews[0].startAnimation(AnimationUtils.loadAnimation(this.webDetails, AnimationIds.zoom_out_one_time));
                this.animatedView.startAnimation(AnimationUtils.loadAnimation(this.webDetails, AnimationIds.zoom_out));
                break;
            }
            // Identical to mode 0; only the mode given to the constructor picks this branch.
            case 2: {
                this.selectedViews[0] = view;
                if (this.preSelectedViews[0] != null) {
                    this.preSelectedViews[0].setBackground(this.webDetails.getResources().getDrawable(DrawableIds.deselect_payment));
                    this.preSelectedViews[0].clearAnimation();
                    this.preSelectedViews[0] = this.selectedViews[0];
                } else {
                    this.preSelectedViews[0] = view;
                }
                this.selectedImages[0] = this.selectedImage;
                if (this.preSelectedImages[0] != null) {
                    this.preSelectedImages[0].setImageResource(DrawableIds.deselect_check);
                    this.preSelectedImages[0] = this.selectedImages[0];
                } else {
                    this.preSelectedImages[0] = this.selectedImage;
                }
                this.selectedViews[0].setBackground(this.webDetails.getResources().getDrawable(DrawableIds.select_payment));
                this.selectedImages[0].setImageResource(DrawableIds.select_check);
                this.selectedViews[0].startAnimation(AnimationUtils.loadAnimation(this.webDetails, AnimationIds.zoom_out_one_time));
                this.animatedView.startAnimation(AnimationUtils.loadAnimation(this.webDetails, AnimationIds.zoom_out));
                break;
            }
            // Identical to mode 0 as well.
            case 3: {
                this.selectedViews[0] = view;
                if (this.preSelectedViews[0] != null) {
                    this.preSelectedViews[0].setBackground(this.webDetails.getResources().getDrawable(DrawableIds.deselect_payment));
                    this.preSelectedViews[0].clearAnimation();
                    this.preSelectedViews[0] = this.selectedViews[0];
                } else {
                    this.preSelectedViews[0] = view;
                }
                this.selectedImages[0] = this.selectedImage;
                if (this.preSelectedImages[0] != null) {
                    this.preSelectedImages[0].setImageResource(DrawableIds.deselect_check);
                    this.preSelectedImages[0] = this.selectedImages[0];
                } else {
                    this.preSelectedImages[0] = this.selectedImage;
                }
                this.selectedViews[0].setBackground(this.webDetails.getResources().getDrawable(DrawableIds.select_payment));
                this.selectedImages[0].setImageResource(DrawableIds.select_check);
                this.selectedViews[0].startAnimation(AnimationUtils.loadAnimation(this.webDetails, AnimationIds.zoom_out_one_time));
                this.animatedView.startAnimation(AnimationUtils.loadAnimation(this.webDetails, AnimationIds.zoom_out));
                break;
            }
            // Any mode other than 0 to 3, negative values included, lands here and behaves exactly
            // like them.
            default: {
                this.selectedViews[0] = view;
                if (this.preSelectedViews[0] != null) {
                    this.preSelectedViews[0].setBackground(this.webDetails.getResources().getDrawable(DrawableIds.deselect_payment));
                    this.preSelectedViews[0].clearAnimation();
                    this.preSelectedViews[0] = this.selectedViews[0];
                } else {
                    this.preSelectedViews[0] = view;
                }
                this.selectedImages[0] = this.selectedImage;
                if (this.preSelectedImages[0] != null) {
                    this.preSelectedImages[0].setImageResource(DrawableIds.deselect_check);
                    this.preSelectedImages[0] = this.selectedImages[0];
                } else {
                    this.preSelectedImages[0] = this.selectedImage;
                }
                this.selectedViews[0].setBackground(this.webDetails.getResources().getDrawable(DrawableIds.select_payment));
                this.selectedImages[0].setImageResource(DrawableIds.select_check);
                this.selectedViews[0].startAnimation(AnimationUtils.loadAnimation(this.webDetails, AnimationIds.zoom_out_one_time));
                // This animation starts even when the same view is clicked again, since nothing
                // checks for a repeated selection.
                this.animatedView.startAnimation(AnimationUtils.loadAnimation(this.webDetails, AnimationIds.zoom_out));
                break;
            }
        }
    }
}
