/*
 * Shows a screen for editing the title of one cash_tally row, read from the local myDB database.
 * onCreate copies thirteen string extras into fields, binds the layout views, hides the reminder
 * and date-time controls, and forces the soft keyboard open on the notes field. The row to edit is
 * picked by the "cash_id" preference, and its title column fills the field when a matching row
 * exists. Saving, cancelling and deleting go to CashActionListener instances built with this
 * activity and a mode number, and edits are watched by FieldTextWatcher mode 4.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import listeners.FieldTextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import app.tamil.CashActionListener;
import app.tamil.SpecialCharFilter;

import app.ui.PrefsHelper;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class add_Activity extends AppCompatActivity {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * This is the only InputFilter placed on notesEdit, so any limit on typed characters comes
     * from SpecialCharFilter mode 0.
     */
    public final SpecialCharFilter titleFilter = new SpecialCharFilter(0);
    public SQLiteDatabase db;
    public EditText notesEdit;
    public TextInputLayout inputLayout;
    public Button saveButton, cancelButton, deleteButton;
    public LinearLayout dateTimeLayout;
    public CheckBox remindCheck;
    public TextView titleView;
    public PrefsHelper prefs;
    /**
     * Set from extras ext1 to ext13 in onCreate; each stays null when the intent has no extras
     * bundle or lacks that key.
     */
    public String extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8, extra9, extra10, extra11, extra12, extra13;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal has to be requested before setContentView below; both the framework and
        // the AppCompat request are made.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.notes_lay);
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            extra1 = bundle.getString("ext1");
            extra2 = bundle.getString("ext2");
            extra3 = bundle.getString("ext3");
            extra4 = bundle.getString("ext4");
            extra5 = bundle.getString("ext5");
            extra6 = bundle.getString("ext6");
            extra7 = bundle.getString("ext7");
            extra8 = bundle.getString("ext8");
            extra9 = bundle.getString("ext9");
            extra10 = bundle.getString("ext10");
            extra11 = bundle.getString("ext11");
            extra12 = bundle.getString("ext12");
            extra13 = bundle.getString("ext13");
        }

        this.prefs = new PrefsHelper();
        this.db = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        this.notesEdit = this.findViewById(R.id.edit_notes);
        this.inputLayout = this.findViewById(R.id.edit_InputLayout);
        this.remindCheck = this.findViewById(R.id.remaind);
        this.dateTimeLayout = this.findViewById(R.id.date_time);
        this.cancelButton = this.findViewById(R.id.cncl_but);
        this.deleteButton = this.findViewById(R.id.del_but);
        this.saveButton = this.findViewById(R.id.save_but);
        this.titleView = this.findViewById(R.id.tit_txt);
        // The reminder checkbox and date-time row stay in the layout but are hidden, so only the
        // text field and buttons show.
        this.remindCheck.setVisibility(View.GONE);
        this.dateTimeLayout.setVisibility(View.GONE);
        this.notesEdit.requestFocus();
        this.notesEdit.setFilters(new InputFilter[]{this.titleFilter});
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up even after focus leaves the field; toggleSoftInput
            // hides it instead if it is already showing.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
        this.titleView.setText("தகவலை சேமிக்க");
        // Selects the row whose id equals the stored "cash_id" preference; when no row matches,
        // the field is left empty, and getColumnIndexOrThrow throws if there is no title column.
        Cursor c3 = this.db.rawQuery("Select * from cash_tally where id = ?", new String[]{String.valueOf(this.prefs.getStringPref(this, "cash_id"))});
        if (c3.getCount() != 0) {
            c3.moveToFirst();
            this.notesEdit.setText(c3.getString(c3.getColumnIndexOrThrow("title")));
        }
        c3.close();
        this.notesEdit.addTextChangedListener(new FieldTextWatcher(this, 4));
        this.deleteButton.setVisibility(View.GONE);
        this.deleteButton.setOnClickListener(new CashActionListener(this, 0));
        this.saveButton.setOnClickListener(new CashActionListener(this, 1));
        this.cancelButton.setOnClickListener(new CashActionListener(this, 2));
        // A view holds one click listener, so this call replaces the mode 0 listener set above,
        // and the hidden delete button ends up bound to mode 3.
        this.deleteButton.setOnClickListener(new CashActionListener(this, 3));
    }


}
