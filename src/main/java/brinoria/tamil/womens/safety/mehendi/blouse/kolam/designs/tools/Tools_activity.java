/*
 * Shows a fixed-title menu of nine tool tiles plus a back view. Every tile and the back view share
 * one ToolsClickListener class, given this activity and a distinct integer code that tells the
 * listener which view was tapped.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.tools;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import tools.click.ToolsClickListener;

import app.ui.PrefsHelper;

public class Tools_activity extends AppCompatActivity {

    /**
     * These are kept as fields so the shared listener can reach them through the activity it is
     * given.
     */
    public RelativeLayout shoppingListLayout, plannerLayout, reminderLayout, ageCalLayout, bmiLayout, cashTallyLayout, stopwatchLayout, marketRateLayout, notesLayout;

    public TextView titleView;
    public static final int DEFAULT_INDEX = 0;
    public final PrefsHelper helper = new PrefsHelper();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_activity);

        marketRateLayout = findViewById(R.id.market_rate);
        bmiLayout = findViewById(R.id.bmi);
        notesLayout = findViewById(R.id.notes);
        ageCalLayout = findViewById(R.id.agecal);
        cashTallyLayout = findViewById(R.id.cash_tally);
        stopwatchLayout = findViewById(R.id.stopwatch);
        plannerLayout = findViewById(R.id.b_planner);
        RelativeLayout calLayout = findViewById(R.id.mirror);
        reminderLayout = findViewById(R.id.reminder);
        shoppingListLayout = findViewById(R.id.shoppinglist);
        LinearLayout linearLayout = findViewById(R.id.ads_lay);

        titleView = findViewById(R.id.name);
        TextView backImg = findViewById(R.id.back);
        // Code 0 is reserved for the back view.
        backImg.setOnClickListener(new ToolsClickListener(this, 0));
        titleView.setText("ஸ்மார்ட் கருவிகள்");

        // Codes 1 to 9 must stay distinct and in step with the listener, since the code alone
        // decides which tool opens; swapping two numbers swaps the tiles' actions.
        marketRateLayout.setOnClickListener(new ToolsClickListener(this, 1));
        bmiLayout.setOnClickListener(new ToolsClickListener(this, 2));
        notesLayout.setOnClickListener(new ToolsClickListener(this, 3));
        ageCalLayout.setOnClickListener(new ToolsClickListener(this, 4));
        cashTallyLayout.setOnClickListener(new ToolsClickListener(this, 5));
        stopwatchLayout.setOnClickListener(new ToolsClickListener(this, 6));
        plannerLayout.setOnClickListener(new ToolsClickListener(this, 7));
        reminderLayout.setOnClickListener(new ToolsClickListener(this, 8));
        shoppingListLayout.setOnClickListener(new ToolsClickListener(this, 9));
    }
}
