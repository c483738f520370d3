/*
 * Counts cash by denomination: the user enters how many notes of 2000, 1000, 500, 200, 100, 50,
 * 20, 10 and 5 there are, and how many coins of 10, 5, 2 and 1. The screen then shows each row's
 * value, the grand total in figures and in words, and the note and coin counts. On creation it
 * opens a private SQLite database and makes sure the cash_tally table exists. If the row whose id
 * is stored under the "cash_id" preference exists, it fills every field from that row and computes
 * all values once through fun and fun1. Text watchers are attached only after that, so loading the
 * row does not pass through them. The count and value fields are public, and the watcher, focus
 * and click listener classes each receive this activity and an integer code.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import util.AppUtils;

import java.text.NumberFormat;
import java.util.Locale;

import app.listeners.FocusChangeHandler;
import app.tamil.CashFieldWatcher;
import app.tamil.KeyboardPanel;
import app.tamil.TallyClickListener;
import app.ui.PrefsHelper;

import brinoria.diya_library.activity.MultiActionTask;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Main_cash1 extends AppCompatActivity {

	public Toolbar toolbar;
	public PrefsHelper prefs;
	/**
	 * Static, so one value is shared by every instance of this activity; onResume finishes the
	 * activity when it reads 1.
	 */
	public static int finishRequested;
	public KeyboardPanel keyboard;
	public SQLiteDatabase db;

	/**
	 * Value labels for the 2000, 1000, 500, 200 and 100 note rows, in that order.
	 */
	public TextView a1;
	public TextView a2;
	public TextView a3;
	public TextView a4;
	public TextView a5;

	/**
	 * Values of the 10 and 5 note rows, each being the count times its face value.
	 */
	public long va10 = 0;
	public long va5 = 0;

	/**
	 * v2 shows the grand total and v1000 the total note count; v500, v200, v100 and v50 show the
	 * values of the 50, 20, 10 and 5 note rows.
	 */
	public TextView v2,v1000,v500,v200,v100,v50;
	public EditText v2000et,v1000et,v500et,v200et,v100et,v50et,v20et,v10et,v5et,ct,cf,ctwo,cone;
	/**
	 * Value labels for the 10, 5, 2 and 1 coin rows; cct shows the total number of coins.
	 */
	public TextView vct,vcf,vctwo,vcone;
	public TextView cct;

	/**
	 * Row values (count times face value) for the 2000, 1000, 500, 200, 100, 50 and 20 notes, in
	 * that order; they start at 0, so a row that is never filled adds nothing to the totals.
	 */
	public long va2000 = 0;
	public long va1000t = 0;
	public long va5001 = 0;
	public long va2002 = 0;
	public long va1003 = 0;
	public long va504 = 0;
	public long va205 = 0;

	/**
	 * Values of the 10, 5, 2 and 1 coin rows.
	 */
	public long ca1 = 0;
	public long ca2 = 0;
	public long ca3 = 0;
	public long ca4 = 0;

	/**
	 * Parsed counts: vanp2000 through vanp5 are note counts, and vanp11, vanp22, vanp33 and vanp44
	 * are the counts of 10, 5, 2 and 1 coins; fun sums the first nine and fun1 the last four.
	 */
	public long vanp2000 = 0;
	public long vanp1000 = 0;
	public long vanp500 = 0;
	public long vanp200 = 0;
	public long vanp100 = 0;
	public long vanp50 = 0;
	public long vanp20 = 0;
	public long vanp10 = 0;
	public long vanp5 = 0;
	public long vanp11 = 0;
	public long vanp22 = 0;
	public long vanp33= 0;
	public long vanp44 = 0;

	public TextView totalwor;

	public Button bs;
	public LinearLayout lv;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installs a VM policy built with no checks enabled, so it replaces any VM-level
		// StrictMode policy set earlier in the process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		setContentView(R.layout.activity_cash);

		db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
		// Every count is stored as text, one column per denomination, alongside title, date and
		// time columns.
		db.execSQL("CREATE TABLE IF NOT EXISTS cash_tally (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR,n_tt VARCHAR,n_ot VARCHAR,n_fh VARCHAR,n_th VARCHAR,n_oh VARCHAR,n_f VARCHAR,n_t VARCHAR,n_ten VARCHAR, n_five VARCHAR,c_t VARCHAR,c_f VARCHAR,c_two VARCHAR,c_one VARCHAR);");

		prefs = new PrefsHelper();

		toolbar = (Toolbar) findViewById(R.id.app_bar);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		toolbar.setTitle("ரொக்க எண்ணிக்கை");
		getSupportActionBar().setTitle("ரொக்க எண்ணிக்கை");

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		// Each of the 13 count fields is registered with the panel; onKeyDown later asks the same
		// panel whether it is visible.
		keyboard = new KeyboardPanel(this);

		keyboard.setupEditText(R.id.twothousandet);
		keyboard.setupEditText(R.id.onethousandet);
		keyboard.setupEditText(R.id.fivehundereddet);
		keyboard.setupEditText(R.id.twohundereddet);
		keyboard.setupEditText(R.id.onehundereddet);
		keyboard.setupEditText(R.id.fiftyet);
		keyboard.setupEditText(R.id.twentyet);
		keyboard.setupEditText(R.id.tenet);
		keyboard.setupEditText(R.id.fiveet);
		keyboard.setupEditText(R.id.ctenet);
		keyboard.setupEditText(R.id.cfiveet);
		keyboard.setupEditText(R.id.ctwoet);
		keyboard.setupEditText(R.id.coneet);

		a1 = (TextView) findViewById(R.id.twothousandtxt);
		a2 = (TextView) findViewById(R.id.onethousandtxt);
		a3 = (TextView) findViewById(R.id.fivehundereddtxt);
		a4 = (TextView) findViewById(R.id.twohunderedtxt);
		a5 = (TextView) findViewById(R.id.onehunderedtxt);
		v500 = (TextView) findViewById(R.id.fiftytxt);
		v200 = (TextView) findViewById(R.id.twentytxt);
		v100 = (TextView) findViewById(R.id.tentxt);
		v50 = (TextView) findViewById(R.id.fivetxt);

		v2 = (TextView) findViewById(R.id.caltotaltxt);
		v1000 = (TextView) findViewById(R.id.notetotaltxt);

		vct = (TextView) findViewById(R.id.ctentxt);
		vcf = (TextView) findViewById(R.id.cfivetxt);
		vctwo = (TextView) findViewById(R.id.ctwotxt);
		vcone = (TextView) findViewById(R.id.conetxt);
		cct = (TextView) findViewById(R.id.cointotaltxt);

		totalwor = (TextView) findViewById(R.id.caltotaltxt1);
		lv = (LinearLayout) findViewById(R.id.share_lay);

		v2000et = (EditText) findViewById(R.id.twothousandet);
		v1000et = (EditText) findViewById(R.id.onethousandet);
		v500et = (EditText) findViewById(R.id.fivehundereddet);
		v200et = (EditText) findViewById(R.id.twohundereddet);
		v100et = (EditText) findViewById(R.id.onehundereddet);
		v50et = (EditText) findViewById(R.id.fiftyet);
		v20et = (EditText) findViewById(R.id.twentyet);
		v10et = (EditText) findViewById(R.id.tenet);
		v5et = (EditText) findViewById(R.id.fiveet);
		ct = (EditText) findViewById(R.id.ctenet);
		cf = (EditText) findViewById(R.id.cfiveet);
		ctwo = (EditText) findViewById(R.id.ctwoet);
		cone = (EditText) findViewById(R.id.coneet);

		// Only the 2000 field has its input type cleared here, which keeps the system soft
		// keyboard from opening for it, and it gets a focus handler with code 2.
		v2000et.setInputType(InputType.TYPE_NULL);
		v2000et.setOnFocusChangeListener(new FocusChangeHandler(this,2));

		// Looks up the row whose id was stored under "cash_id"; if no such row exists the count is
		// zero and every field keeps its empty layout state.
		Cursor c = db.rawQuery("Select * from cash_tally where id = ?", new String[]{"" + prefs.getStringPref(this,"cash_id")});
		if (c.getCount()!=0) {
			c.moveToFirst();
			// Columns map to fields in denomination order, from n_tt for 2000 down to n_five for
			// 5, then c_t, c_f, c_two and c_one for the 10, 5, 2 and 1 coins; appending "" turns a
			// NULL column into the text "null".
			v2000et.setText(c.getString(c.getColumnIndexOrThrow("n_tt")) + "");
			v1000et.setText(c.getString(c.getColumnIndexOrThrow("n_ot")) + "");
			v500et.setText(c.getString(c.getColumnIndexOrThrow("n_fh")) + "");
			v200et.setText(c.getString(c.getColumnIndexOrThrow("n_th")) + "");
			v100et.setText(c.getString(c.getColumnIndexOrThrow("n_oh")) + "");
			v50et.setText(c.getString(c.getColumnIndexOrThrow("n_f")) + "");
			v20et.setText(c.getString(c.getColumnIndexOrThrow("n_t")) + "");
			v10et.setText(c.getString(c.getColumnIndexOrThrow("n_ten")) + "");
			v5et.setText(c.getString(c.getColumnIndexOrThrow("n_five")) + "");
			ct.setText(c.getString(c.getColumnIndexOrThrow("c_t")) + "");
			cf.setText(c.getString(c.getColumnIndexOrThrow("c_f")) + "");
			ctwo.setText(c.getString(c.getColumnIndexOrThrow("c_two")) + "");
			cone.setText(c.getString(c.getColumnIndexOrThrow("c_one")) + "");

			// Blank fields are skipped, and their row value stays 0. For a non-blank field that
			// does not parse, the exception is only printed, the count keeps its previous value (0
			// on a fresh screen), and that value is still multiplied and shown.
			if (util.StringHelpers.trimmedLengthOf(v2000et) > 0) {
				try {
					vanp2000 = Integer.valueOf(v2000et.getText().toString()).intValue();
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				// Example: a stored count of 3 gives 3 × 2000 = 6000, shown with US grouping as
				// "6,000".
				va2000 = (vanp2000 * 2000);
				a1.setText(NumberFormat.getInstance(Locale.US).format(
						va2000));

			}
			if (util.StringHelpers.trimmedLengthOf(v1000et) > 0) {

				try {

					vanp1000 = Integer.parseInt(v1000et.getText().toString());

				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				va1000t = (vanp1000 * 1000);
				a2.setText(NumberFormat.getInstance(Locale.US)
						.format(va1000t));

			}
			if (util.StringHelpers.trimmedLengthOf(v500et) > 0) {

				try {

					vanp500 = Integer.parseInt(v500et.getText()
							.toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				va5001 = (vanp500 * 500);
				a3.setText(NumberFormat.getInstance(Locale.US)
						.format(va5001));

			}
			if (util.StringHelpers.trimmedLengthOf(v200et) > 0) {
				try {
					vanp200 = Integer.parseInt(v200et.getText()
							.toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				va2002 = (vanp200 * 200);
				a4.setText(NumberFormat.getInstance(Locale.US)
						.format(va2002));

			}
			if (util.StringHelpers.trimmedLengthOf(v100et) > 0) {
				try {
					vanp100 = Integer.parseInt(v100et.getText()
							.toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				va1003 = (vanp100 * 100);
				a5.setText(NumberFormat.getInstance(Locale.US)
						.format(va1003));

			}
			if (util.StringHelpers.trimmedLengthOf(v50et) > 0) {
				try {
					vanp50 = Integer.parseInt(v50et.getText()
							.toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				va504 = (vanp50 * 50);
				v500.setText(NumberFormat.getInstance(Locale.US)
						.format(va504));

			}
			if (util.StringHelpers.trimmedLengthOf(v20et) > 0) {
				try {
					vanp20 = Integer.parseInt(v20et.getText()
							.toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				va205 = (vanp20 * 20);
				v200.setText(NumberFormat.getInstance(Locale.US).format(
						va205));

			}
			if (util.StringHelpers.trimmedLengthOf(v10et) > 0) {
				try {
					vanp10 = Integer.parseInt(v10et.getText()
							.toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				va10 = (vanp10 * 10);
				v100.setText(NumberFormat.getInstance(Locale.US).format(
						va10));

			}
			if (util.StringHelpers.trimmedLengthOf(v5et) > 0) {
				try {
					vanp5 = Integer.parseInt(v5et.getText().toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				va5 = (vanp5 * 5);
				v50.setText(NumberFormat.getInstance(Locale.US).format(va5));

			}
			if (util.StringHelpers.trimmedLengthOf(ct) > 0) {
				try {
					vanp11 = Integer.parseInt(ct.getText().toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				// Uses the same factor as the 10 note row but adds into ca1, so notes and coins of
				// equal face value stay in separate totals.
				ca1 = (vanp11 * 10);
				vct.setText(NumberFormat.getInstance(Locale.US).format(ca1));

			}
			if (util.StringHelpers.trimmedLengthOf(cf) > 0) {
				try {
					vanp22 = Integer.parseInt(cf.getText().toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				ca2 = (vanp22 * 5);
				vcf.setText(NumberFormat.getInstance(Locale.US).format(ca2));

			}
			if (util.StringHelpers.trimmedLengthOf(ctwo) > 0) {
				try {
					vanp33 = Integer.parseInt(ctwo.getText().toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				ca3 = (vanp33 * 2);
				vctwo.setText(NumberFormat.getInstance(Locale.US).format(ca3));

			}
			if (util.StringHelpers.trimmedLengthOf(cone) > 0) {
				try {
					vanp44 = Integer.parseInt(cone.getText().toString());
				} catch (NumberFormatException nfe) {
					System.out.println("Error:" + nfe.getMessage());
				}
				ca4 = (vanp44 * 1);
				vcone.setText(NumberFormat.getInstance(Locale.US).format(ca4));

			}
			// Both calls are needed: fun writes the note count and fun1 the coin count, and each
			// also rewrites the same grand total and words.
			fun();
			fun1();
		}
		// Closed whether or not a row was found.
		c.close();

		if(v2.getText().toString().equals(" ") || v2.getText().toString().equals(0)){
			System.out.println("s9==== :false");
		}else {
			System.out.println("s9==== :true");
		}
		// Note fields get watcher codes 4 to 12, from 2000 down to 5, and coin fields get codes 0
		// to 3, from 10 down to 1; because they are attached after the load, the setText calls
		// above never reach them.
		v2000et.addTextChangedListener(new CashFieldWatcher(this , 4));
		v1000et.addTextChangedListener(new CashFieldWatcher (this , 5));
		v500et.addTextChangedListener(new CashFieldWatcher (this , 6));
		v200et.addTextChangedListener(new CashFieldWatcher (this,  7));
		v100et.addTextChangedListener(new CashFieldWatcher (this , 8));
		v50et.addTextChangedListener(new    CashFieldWatcher (this  , 9));
		v20et.addTextChangedListener(new    CashFieldWatcher (this  , 10));
		v10et.addTextChangedListener(new CashFieldWatcher (this  , 11));
		v5et.addTextChangedListener(new CashFieldWatcher (this  , 12));

		ct.addTextChangedListener(new CashFieldWatcher (this , 0));
		cf.addTextChangedListener(new CashFieldWatcher (this , 1));
		ctwo.addTextChangedListener(new CashFieldWatcher (this , 2));
		cone.addTextChangedListener(new CashFieldWatcher (this , 3));

		// Two buttons share one listener class: btnsave with code 0, and save_but, relabelled
		// "Update", with code 1.
		bs = (Button) findViewById(R.id.btnsave);
		bs.setOnClickListener(new TallyClickListener(this , 0));
		//------------------update----------//
		Button bs1 = (Button) findViewById(R.id.save_but);
		bs1.setText("Update");
		bs1.setOnClickListener(new TallyClickListener(this , 1));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.share_menu,menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes the custom keyboard if it is showing and finishes only on a later
		// press; returning true stops the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (keyboard.isVisible())
				keyboard.hide();
			else
				finish();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Up finishes the activity but still falls through to the share check and the super call.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		if (item.getItemId() == R.id.action_share) {
			// Shows a progress dialog, then posts task code 15 on the share layout's message queue
			// 10 ms later, so it runs after this handler has returned.
			final View s = lv;
			AppUtils.newProgressDialog(Main_cash1.this, "ஏற்றுகிறது. காத்திருக்கவும்  ...", false).show();
			s.postDelayed(new MultiActionTask(15, Main_cash1.this, s), 10L);
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results for request 153 are stored as the int preference "permission". A grant stores 1
		// and starts the same share task as the menu does. A denial stores 2 when the system will
		// no longer show a rationale, and 0 when a rationale is still possible, but the 0 case
		// applies only to WRITE_EXTERNAL_STORAGE. An empty result array stores nothing.
		if (requestCode == 153) {
			if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				prefs.putIntPref(this, "permission", 1);
				final View rl = lv;
				AppUtils.newProgressDialog(Main_cash1.this, "ஏற்றுகிறது. காத்திருக்கவும்  ...", false).show();
				rl.postDelayed(new MultiActionTask(15, Main_cash1.this, rl), 10L);
			} else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
				// Permission Denied
				if (!shouldShowRequestPermissionRationale(permissions[0])) {
					// User selected Do not ask again
					prefs.putIntPref(this, "permission", 2);
				} else {
					if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
						prefs.putIntPref(this, "permission", 0);
					}
				}
			}
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		// The shared flag is reset before finishing, so a later instance is not closed by the same
		// request.
		if (finishRequested == 1) {
			finishRequested = 0;
			finish();
		}
	}

	/**
	 * Writes three things: the grand total of notes and coins, that total passed to AppUtils.amountInWords with "
	 * ONLY" appended, and the number of notes. For example, 2 × 500 plus 3 coins of 10 gives a
	 * total of "1,030" and a note count of 2.
	 */
	public final void fun() {
		// sum
		v2.setText(NumberFormat.getInstance(Locale.US).format(
				va2000 + va1000t + va5001 + va2002 + va1003 + va504
						+ va205 + va10 + va5 + ca1 + ca2 + ca3 + ca4));
		// The same sum, narrowed to int, is what AppUtils.amountInWords receives.
		int c = (int) (va2000 + va1000t + va5001 + va2002 + va1003
				+ va504 + va205 + va10 + va5 + ca1 + ca2 + ca3 + ca4);
		totalwor.setText(AppUtils.amountInWords(c) + " ONLY");

		// Only the nine note counts are added here; coins are counted separately by fun1.
		long d = vanp2000 + vanp1000 + vanp500 + vanp200 + vanp100
				+ vanp50 + vanp20 + vanp10 + vanp5;

		v1000.setText(NumberFormat.getInstance(Locale.US).format(d));
	}


	/**
	 * Writes the same grand total and words as fun, but puts the coin count in cct instead of the
	 * note count; for example, 3 coins of 10 and 4 coins of 1 give a coin count of "7" and add 34
	 * to the total.
	 */
	public final void fun1() {

		// sum
		v2.setText(NumberFormat.getInstance(Locale.US).format(
				va2000 + va1000t + va5001 + va2002 + va1003 + va504
						+ va205 + va10 + va5 + ca1 + ca2 + ca3 + ca4));
		int f = (int) (va2000 + va1000t + va5001 + va2002 + va1003
				+ va504 + va205 + va10 + va5 + ca1 + ca2 + ca3 + ca4);
		totalwor.setText(AppUtils.amountInWords(f) + " ONLY");
		cct.setText(NumberFormat.getInstance(Locale.US).format(
				vanp11 + vanp22 + vanp33 + vanp44));

	}

	}
