/*
 * Forwards a click on either of two choice cards to a static handler in
 * Job_lib_Job_Filter_Activity, chosen by the action code fixed at construction: 0 calls
 * onMaleCardClick and any other value calls onFemaleCardClick. The activity and five views are
 * captured once and handed over on every click, together with the clicked view.
 */
package brinoria.jobs.career.placement.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class JobFilterCardClickListener implements View.OnClickListener {
    public final int action;
    public final Job_lib_Job_Filter_Activity activity;
    public final CardView firstCard;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final CardView secondCard;
    public final ImageView thirdIcon;

    public JobFilterCardClickListener(Job_lib_Job_Filter_Activity activity2, CardView cardView, ImageView imageView, ImageView imageView2, ImageView imageView3, CardView cardView2, int i) {
        this.action = i;
        this.activity = activity2;
        this.firstCard = cardView;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.secondCard = cardView2;
    }

    @Override
    public final void onClick(View view) {
        // The views reach the handler in the order firstCard, firstIcon, secondIcon, thirdIcon,
        // secondCard, which follows the constructor's parameter order rather than the field
        // declaration order.
        switch (this.action) {
            case 0:
                Job_lib_Job_Filter_Activity.onMaleCardClick(this.activity, this.firstCard, this.firstIcon, this.secondIcon, this.thirdIcon, this.secondCard, view);
                return;
            default:
                Job_lib_Job_Filter_Activity.onFemaleCardClick(this.activity, this.firstCard, this.firstIcon, this.secondIcon, this.thirdIcon, this.secondCard, view);
                return;
        }
    }
}
