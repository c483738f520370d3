/*
 * Routes clicks on the BMI screen to one of two actions, chosen by the id fixed at construction.
 * Id 0 closes the screen, and any other id opens Webview_Activity on top of it, so one listener
 * class can serve several buttons.
 */
package bmi;

import android.content.Intent;
import android.view.View;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Webview_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.bmi.BMI;

public final class BmiButtonListener implements View.OnClickListener {
    // Selects which click action runs
    public final int actionId;
    public final BMI activity;

    public BmiButtonListener(BMI bmi, int i) {
        this.actionId = i;
        this.activity = bmi;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        BMI bmi = this.activity;
        // Only 0 is matched, so every other value, negatives included, falls through to the
        // default branch and opens the web view.
        switch (i) {
            case 0:
                int i2 = BMI.unset;
                bmi.finish();
                return;
            default:
                int i3 = BMI.unset;
                bmi.getClass();
                bmi.startActivity(new Intent(bmi, Webview_Activity.class));
                return;
        }
    }
}
