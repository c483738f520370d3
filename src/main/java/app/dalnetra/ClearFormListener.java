/*
 * Resets the date-difference form when its clear control is tapped. It hides every result view,
 * both the ones passed in and the two result layouts read straight from the activity. It then
 * empties the three start and three end date fields and puts the cursor back on the start day. The
 * listener holds only the views it was built with, so they must belong to the same screen as the
 * activity.
 */
package app.dalnetra;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.age_cal.age_diff;

public final class ClearFormListener implements View.OnClickListener {
    public final age_diff activity;
    public final ImageView resultImage;
    public final TextView resultText;
    public final CardView resultCard;
    public final EditText startDayInput;
    public final EditText startMonthInput;
    public final EditText startYearInput;
    public final EditText endDayInput;
    public final EditText endMonthInput;
    public final EditText endYearInput;

    public ClearFormListener(age_diff activity,
                             ImageView resultImage, TextView resultText, CardView resultCard,
                             EditText startDayInput, EditText startMonthInput, EditText startYearInput,
                             EditText endDayInput, EditText endMonthInput, EditText endYearInput) {
        this.activity = activity;
        this.resultImage = resultImage;
        this.resultText = resultText;
        this.resultCard = resultCard;
        this.startDayInput = startDayInput;
        this.startMonthInput = startMonthInput;
        this.startYearInput = startYearInput;
        this.endDayInput = endDayInput;
        this.endMonthInput = endMonthInput;
        this.endYearInput = endYearInput;
    }

    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE, so the hidden results also give up their space in the
        // layout.
        resultImage.setVisibility(View.GONE);
        resultText.setVisibility(View.GONE);
        resultCard.setVisibility(View.GONE);
        activity.resultLayout1.setVisibility(View.GONE);
        activity.resultLayout.setVisibility(View.GONE);
        startDayInput.setText("");
        startMonthInput.setText("");
        startYearInput.setText("");
        endDayInput.setText("");
        endMonthInput.setText("");
        endYearInput.setText("");
        // Focus moves only after all six fields are empty, so entry starts again at the first
        // field.
        startDayInput.requestFocus();
    }
}
