/*
 * Runs a cash-counting screen where the user enters how many of each of nine notes and four coins
 * they hold, and sees a grand total, that total in words, a note count and a coin count. onCreate
 * makes sure a local SQLite table for saved tallies exists, finds every view, and attaches a
 * TallyTextWatcher to each of the thirteen inputs and CashClickListener objects to the buttons.
 * Those helpers receive this activity and work through its public fields: the per-denomination
 * amount and count fields hold the state they share. updateTotals and updateCoinTotals rebuild the
 * displayed totals from those fields, so the fields must be current before either one is called.
 * The options menu opens the saved list, a share task, or a dialog of thirteen checkboxes.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import listeners.DialogCloseListener;

import java.text.NumberFormat;
import java.util.Locale;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.tamil.KeyboardPanel;
import app.tamil.CashClickListener;
import app.tamil.TallyTextWatcher;

import app.ui.PrefsHelper;

import brinoria.diya_library.activity.MultiActionTask;

public class Main_cash extends AppCompatActivity  {

    /**
     * Constant zero, assigned in the static initializer further down rather than at its
     * declaration.
     */
    public static final int initialValue;
    public TextView tenLabel;
    public TextView fiveLabel;
    public CheckBox infoCheckbox5;
    /**
     * Built once in onCreate and shown again each time the info menu item is chosen, so its
     * checkboxes and listeners belong to one reused dialog.
     */
    public Dialog infoDialog;
    public TextView oneHundredLabel;
    public CheckBox infoCheckbox6;
    public CheckBox infoCheckbox1;
    public TextView twoThousandLabel;
    public TextView calTotalWordsView;
    public TextView fiveHundredLabel;
    public CheckBox infoCheckbox3;
    public LinearLayout fourLayout;
    public TextView coinTenLabel;
    public LinearLayout fiveLayout;
    public CheckBox infoCheckbox4;
    public CheckBox infoCheckbox2;
    public TextView twentyLabel;
    public LinearLayout sixLayout;
    public TextView coinTwoLabel;
    public LinearLayout sevenLayout;
    public TextView coinOneLabel;
    public LinearLayout eightLayout;
    public TextView oneThousandLabel;
    public LinearLayout nineLayout;
    public Button saveButton;
    public TextView calTotalView;
    public LinearLayout tenLayout;
    public TextView coinTotalView;
    public LinearLayout shareLayout;
    public PrefsHelper helper;
    public LinearLayout elevenLayout;
    public TextView twoHundredLabel;
    public TextView noteTotalView;
    public LinearLayout twelveLayout;
    public EditText twoThousandInput;
    public LinearLayout thirteenLayout;
    public EditText oneThousandInput;
    public EditText fiveHundredInput;
    public Toolbar toolbar;
    public EditText twoHundredInput;
    public KeyboardPanel backStack;
    public EditText oneHundredInput;
    public EditText fiftyInput;
    public EditText twentyInput;
    public EditText tenInput;
    public EditText fiveInput;
    public EditText coinFiveInput;
    public EditText coinTenInput;
    public EditText coinTwoInput;
    public EditText coinOneInput;
    public CheckBox infoCheckbox9;
    public LinearLayout onlyLayout;
    public CheckBox infoCheckbox7;
    public LinearLayout twoLayout;
    public CheckBox infoCheckbox8;
    public LinearLayout threeLayout;
    public CheckBox infoCheckbox12;
    public CheckBox infoCheckbox10;
    public CheckBox infoCheckbox13;
    public CheckBox infoCheckbox11;
    public TextView fiftyLabel;
    public TextView coinFiveLabel;
    /**
     * Value held for each denomination, nine notes then four coins; both update methods add all
     * thirteen into the grand total, so each must start at zero and be kept in step with its
     * input.
     */
    public long twoThousandAmount = 0;
    public long oneThousandAmount = 0;
    public long fiveHundredAmount = 0;
    public long twoHundredAmount = 0;
    public long oneHundredAmount = 0;
    public long fiftyAmount = 0;
    public long twentyAmount = 0;
    public long tenAmount = 0;
    public long fiveAmount = 0;
    public long coinTenAmount = 0;

    static {
        initialValue = 0;
    }

    public long coinFiveAmount = 0;
    public long coinTwoAmount = 0;
    public long coinOneAmount = 0;
    /**
     * Piece count for each denomination; the nine note counts feed the note total in updateTotals
     * and the four coin counts feed the coin total in updateCoinTotals.
     */
    public long twoThousandCount = 0;
    public long oneThousandCount = 0;
    public long fiveHundredCount = 0;
    public long twoHundredCount = 0;
    public long oneHundredCount = 0;
    public long fiftyCount = 0;
    public long twentyCount = 0;
    public long tenCount = 0;
    public long fiveCount = 0;
    public long coinTenCount = 0;
    public long coinFiveCount = 0;
    public long coinTwoCount = 0;
    public long coinOneCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A builder with no detections or penalties set, so installing it replaces any earlier VM
        // policy with one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.activity_cash);
        // Opens or creates the private database "myDB" and adds the cash_tally table only if it is
        // absent, so repeated launches keep earlier rows; it has an auto-increment id, title, date
        // and time, nine note columns (n_) and four coin columns (c_), all stored as text.
        SQLiteDatabase open_or_create_database = openOrCreateDatabase("myDB", Context.MODE_PRIVATE,null);
        String query = "CREATE TABLE IF NOT EXISTS cash_tally (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR," +
                "n_tt VARCHAR,n_ot VARCHAR,n_fh VARCHAR,n_th VARCHAR,n_oh VARCHAR,n_f VARCHAR,n_t VARCHAR,n_ten VARCHAR, n_five VARCHAR," +
                "c_t VARCHAR,c_f VARCHAR,c_two VARCHAR,c_one VARCHAR);";
        open_or_create_database.execSQL(query);
        // The handle is closed at once, so any later reads or writes of this table have to open
        // the database again.
        open_or_create_database.close();
        helper = new PrefsHelper();
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("ரொக்க எண்ணிக்கை");
        toolbar.setTitleTextColor(Color.BLACK);
        getSupportActionBar().setTitle("ரொக்க எண்ணிக்கை");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.aa_back));

        // Each of the thirteen input ids is registered with the panel here, before the EditText
        // fields are looked up below.
        backStack = new KeyboardPanel(this);

        backStack.setupEditText(R.id.twothousandet);
        backStack.setupEditText(R.id.onethousandet);
        backStack.setupEditText(R.id.fivehundereddet);
        backStack.setupEditText(R.id.twohundereddet);
        backStack.setupEditText(R.id.onehundereddet);
        backStack.setupEditText(R.id.fiftyet);
        backStack.setupEditText(R.id.twentyet);
        backStack.setupEditText(R.id.tenet);
        backStack.setupEditText(R.id.fiveet);
        backStack.setupEditText(R.id.ctenet);
        backStack.setupEditText(R.id.cfiveet);
        backStack.setupEditText(R.id.ctwoet);
        backStack.setupEditText(R.id.coneet);




        twoThousandLabel = (TextView) findViewById(R.id.twothousandtxt);
        oneThousandLabel = (TextView) findViewById(R.id.onethousandtxt);
        fiveHundredLabel = (TextView) findViewById(R.id.fivehundereddtxt);
        twoHundredLabel = (TextView) findViewById(R.id.twohunderedtxt);
        oneHundredLabel = (TextView) findViewById(R.id.onehunderedtxt);
        fiftyLabel = (TextView) findViewById(R.id.fiftytxt);
        twentyLabel = (TextView) findViewById(R.id.twentytxt);
        tenLabel = (TextView) findViewById(R.id.tentxt);
        fiveLabel = (TextView) findViewById(R.id.fivetxt);
        calTotalView = (TextView) findViewById(R.id.caltotaltxt);
        noteTotalView = (TextView) findViewById(R.id.notetotaltxt);
        coinTenLabel = (TextView) findViewById(R.id.ctentxt);
        coinFiveLabel = (TextView) findViewById(R.id.cfivetxt);
        coinTwoLabel = (TextView) findViewById(R.id.ctwotxt);
        coinOneLabel = (TextView) findViewById(R.id.conetxt);
        coinTotalView = (TextView) findViewById(R.id.cointotaltxt);
        calTotalWordsView = (TextView) findViewById(R.id.caltotaltxt1);


        // Passed as the view to the share task in onOptionsItemSelected.
        shareLayout = findViewById(R.id.share_lay);

        onlyLayout = findViewById(R.id.only);
        twoLayout = findViewById(R.id.toly);
        threeLayout = findViewById(R.id.thly);
        fourLayout = findViewById(R.id.foly);
        fiveLayout = findViewById(R.id.fily);
        sixLayout = findViewById(R.id.sily);
        sevenLayout = findViewById(R.id.sely);
        eightLayout = findViewById(R.id.eily);
        nineLayout = findViewById(R.id.nily);
        tenLayout = findViewById(R.id.tenly);
        elevenLayout = findViewById(R.id.Elvely);
        twelveLayout = findViewById(R.id.twelly);
        thirteenLayout = findViewById(R.id.thrily);

        twoThousandInput = (EditText) findViewById(R.id.twothousandet);
        oneThousandInput = (EditText) findViewById(R.id.onethousandet);
        fiveHundredInput = (EditText) findViewById(R.id.fivehundereddet);
        twoHundredInput = (EditText) findViewById(R.id.twohundereddet);
        oneHundredInput = (EditText) findViewById(R.id.onehundereddet);
        fiftyInput = (EditText) findViewById(R.id.fiftyet);
        twentyInput = (EditText) findViewById(R.id.twentyet);
        tenInput = (EditText) findViewById(R.id.tenet);
        fiveInput = (EditText) findViewById(R.id.fiveet);
        coinTenInput = (EditText) findViewById(R.id.ctenet);
        coinFiveInput = (EditText) findViewById(R.id.cfiveet);
        coinTwoInput = (EditText) findViewById(R.id.ctwoet);
        coinOneInput = (EditText) findViewById(R.id.coneet);

        infoDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        infoDialog.setContentView(R.layout.spinner_cash);

        saveButton = (Button) findViewById(R.id.btnsave);





         // Only prints a line to standard output; neither branch changes any state used later.
         if (calTotalView.getText().toString().equals(" ") && !calTotalView.getText().toString().equals(0)) {
            System.out.println("s9==== :"+false);
        }
        else {
            System.out.println("s9==== :"+true);
        }

        // One watcher per input, each given a different index: the nine note inputs take 4 to 12
        // from the highest note down, and the four coin inputs take 0 to 3 from the ten coin down.
        twoThousandInput.addTextChangedListener(new TallyTextWatcher(this, 4));
        oneThousandInput.addTextChangedListener(new TallyTextWatcher(this, 5));
        fiveHundredInput.addTextChangedListener(new TallyTextWatcher(this, 6));
        twoHundredInput.addTextChangedListener(new TallyTextWatcher(this, 7));
        oneHundredInput.addTextChangedListener(new TallyTextWatcher(this, 8));
        fiftyInput.addTextChangedListener(new TallyTextWatcher(this, 9));
        twentyInput.addTextChangedListener(new TallyTextWatcher(this, 10));
        tenInput.addTextChangedListener(new TallyTextWatcher(this, 11));
        fiveInput.addTextChangedListener(new TallyTextWatcher(this, 12));
        coinTenInput.addTextChangedListener(new TallyTextWatcher(this, 0));
        coinFiveInput.addTextChangedListener(new TallyTextWatcher(this, 1));
        coinTwoInput.addTextChangedListener(new TallyTextWatcher(this, 2));
        coinOneInput.addTextChangedListener(new TallyTextWatcher(this, 3));

        // The main save button and the save_but button share one listener class with indices 0 and
        // 1; the dialog's own buttons use 2 and 3 below.
        saveButton.setOnClickListener(new CashClickListener(this, 0));

        Button button1 = findViewById(R.id.save_but);
        button1.setOnClickListener(new CashClickListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.set_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backStack.isVisible()) {

                backStack.hide();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each branch falls through to the superclass call at the end, so the return value comes
        // from there rather than from the branch taken.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        } else if (menuItem.getItemId() == R.id.action_save) {
            startActivity(new Intent(this, CashList_Fragment.class));
        } else if (menuItem.getItemId() == R.id.action_share) {
            final LinearLayout layout = this.shareLayout;
            // The progress dialog is shown first, and the share work is posted on the layout with
            // a 10 ms delay. The task, code 14, therefore runs on a later pass of the main thread,
            // after the dialog has been shown.
            util.AppUtils.newProgressDialog(this, "ஏற்றுகிறது. காத்திருக்கவும்  ...", false).show();
            layout.postDelayed(new MultiActionTask(14, this, layout), 10L);
        } else if (menuItem.getItemId() == R.id.action_info) {
            // The dialog is shown before its checkboxes are looked up. The thirteen checkbox
            // fields, the dismiss listener and both button listeners are fetched and set again
            // each time this item is chosen, replacing the previous ones.
            infoDialog.show();
            infoCheckbox1 = (CheckBox) infoDialog.findViewById(R.id.checkbox);
            infoCheckbox2 = (CheckBox) infoDialog.findViewById(R.id.checkbox1);
            infoCheckbox3 = (CheckBox) infoDialog.findViewById(R.id.checkbox2);
            infoCheckbox4 = (CheckBox) infoDialog.findViewById(R.id.checkbox3);
            infoCheckbox5 = (CheckBox) infoDialog.findViewById(R.id.checkbox4);
            infoCheckbox6 = (CheckBox) infoDialog.findViewById(R.id.checkbox5);
            infoCheckbox7 = (CheckBox) infoDialog.findViewById(R.id.checkbox6);
            infoCheckbox8 = (CheckBox) infoDialog.findViewById(R.id.checkbox7);
            infoCheckbox9 = (CheckBox) infoDialog.findViewById(R.id.checkbox8);
            infoCheckbox10 = (CheckBox) infoDialog.findViewById(R.id.checkbox9);
            infoCheckbox11 = (CheckBox) infoDialog.findViewById(R.id.checkbox10);
            infoCheckbox12 = (CheckBox) infoDialog.findViewById(R.id.checkbox11);
            infoCheckbox13 = (CheckBox) infoDialog.findViewById(R.id.checkbox12);

            final Button infoSaveButton = (Button) infoDialog.findViewById(R.id.save);
            final Button doneButton = (Button) this.infoDialog.findViewById(R.id.cancel);
            // Dismissing the dialog in any way, by either button or by a touch outside, reaches
            // this listener with code 10.
            infoDialog.setOnDismissListener(new DialogCloseListener(this, 10));
            infoSaveButton.setOnClickListener(new CashClickListener(this, 2));
            doneButton.setOnClickListener(new CashClickListener(this, 3));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Refreshes the grand total, its wording and the note total.
    public final void updateTotals() {

        // Adds all thirteen amounts as a long and formats them with US grouping, so amounts
        // summing to 1234567 display as "1,234,567".
        calTotalView.setText(NumberFormat.getInstance(Locale.US).format(twoThousandAmount + oneThousandAmount + fiveHundredAmount + twoHundredAmount + oneHundredAmount + fiftyAmount + twentyAmount + tenAmount + fiveAmount+ coinTenAmount + coinFiveAmount + coinTwoAmount + coinOneAmount));
        // The same sum is narrowed to int for the words call. Words appear only when that int is
        // positive, so a total of 0 leaves the words line blank.
        int intValue = (int) (twoThousandAmount + oneThousandAmount + fiveHundredAmount + twoHundredAmount + oneHundredAmount + fiftyAmount + twentyAmount + tenAmount + fiveAmount + coinTenAmount + coinFiveAmount + coinTwoAmount + coinOneAmount);
        // Cleared before the check, so when the total drops to zero the words from an earlier,
        // larger total do not remain.
        calTotalWordsView.setText("");
        if (intValue > 0) {
            calTotalWordsView.setText(util.AppUtils.amountInWords(intValue) + " Only");
        }
        // Sums counts, not amounts, and only for the nine notes: 2 of 500 plus 3 of 10 shows "5".
        noteTotalView.setText(NumberFormat.getInstance(Locale.US).format(twoThousandCount + oneThousandCount + fiveHundredCount + twoHundredCount + oneHundredCount + fiftyCount + twentyCount + tenCount + fiveCount));

    }

    // Refreshes the grand total, its wording and the coin total.
    public final void updateCoinTotals() {

        calTotalView.setText(NumberFormat.getInstance(Locale.US).format(twoThousandAmount + oneThousandAmount + fiveHundredAmount + twoHundredAmount + oneHundredAmount + fiftyAmount + twentyAmount + tenAmount + fiveAmount+ coinTenAmount + coinFiveAmount + coinTwoAmount + coinOneAmount));
        int intValue = (int) (twoThousandAmount + oneThousandAmount + fiveHundredAmount + twoHundredAmount + oneHundredAmount + fiftyAmount + twentyAmount + tenAmount + fiveAmount + coinTenAmount + coinFiveAmount + coinTwoAmount + coinOneAmount);
        calTotalWordsView.setText("");
        if (intValue > 0) {
            calTotalWordsView.setText(util.AppUtils.amountInWords(intValue) + " Only");
        }
        // Sums the four coin counts: 4 ten coins and 6 one coins show "10", whatever their value.
        coinTotalView.setText(NumberFormat.getInstance(Locale.US).format(coinTenCount + coinFiveCount + coinTwoCount + coinOneCount));

    }

}
