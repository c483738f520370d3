/*
 * Routes a click on one of two cards to Job_lib_Job_Filter_Activity: action 0 calls
 * onSingleCardClick and every other value calls onMarriedCardClick, each receiving the stored
 * activity, card, icon and second card plus the clicked view.
 */
package brinoria.jobs.career.placement.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class JobFilterCardViewClickListener implements View.OnClickListener {
    public final int action;
    public final Job_lib_Job_Filter_Activity activity;
    public final CardView card;
    public final ImageView icon;
    public final CardView secondCard;

    public JobFilterCardViewClickListener(Job_lib_Job_Filter_Activity activity2, CardView cardView, ImageView imageView, CardView cardView2, int i) {
        this.action = i;
        this.activity = activity2;
        this.card = cardView;
        this.icon = imageView;
        this.secondCard = cardView2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Job_lib_Job_Filter_Activity.onSingleCardClick(this.activity, this.card, this.icon, this.secondCard, view);
                return;
            // This is the default branch, not case 1, so a negative or out-of-range action code
            // also reaches the married handler.
            default:
                Job_lib_Job_Filter_Activity.onMarriedCardClick(this.activity, this.card, this.icon, this.secondCard, view);
                return;
        }
    }
}
