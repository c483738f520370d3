/*
 * Opens a shopping list for building or editing. The "shop_type" preference chooses the title and
 * decides whether the rows of list "shoplist_idd" are read from shop_itmes in myDB into the static
 * items list shown by ShopAdapter. The fields db, prefs, adapter, items, categories and
 * cachedItems are static, so other classes and listeners reach the current list through the class
 * rather than an instance. Both the hardware back key and the home button open a yes/no dialog
 * instead of closing at once. The activity also registers a receiver for the "finish" broadcast.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import listeners.FinishBroadcastReceiver;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callbacks.ActionClickListener2;

import app.shoplist.ShopDatabaseHelper;
import app.shoplist.CategoryClickListener;
import app.shoplist.ListActionClickListener;
import app.shoplist.ShopItemRow;

import java.util.ArrayList;

import app.shop.adapter.ShopAdapter;

import handlers.ListCallback;

import app.shop.model.ShopItem;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.payment3.DismissDialogListener;

import app.ui.PrefsHelper;

import app.util.NetworkUtils;

public class List_Activity extends AppCompatActivity implements ListCallback {
	public TextView titleText;
	public ShopDatabaseHelper database;
	public static SQLiteDatabase db;
	public static PrefsHelper prefs;
	public FloatingActionButton fab;
	public AppCompatTextView catText;
	public static ShopAdapter adapter;
	/**
	 * One list is shared by all instances. It is cleared in onCreate before loading, so reopening
	 * the screen does not stack old rows.
	 */
	public static final ArrayList<ShopItem> items = new ArrayList<ShopItem>();


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the soft keyboard hidden when the screen first appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_list);

		prefs = new PrefsHelper();
		database = new ShopDatabaseHelper(this);
		// This is a separate database from ShopDatabaseHelper. This class never creates
		// shop_itmes; Shop and Preview_Activity run its CREATE statement.
		db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
		titleText = (TextView) findViewById(R.id.name);


		// "edit" and "clone" both reuse the saved list title. Any other value, including a new
		// list, gets the fixed title.
		if(prefs.getStringPref(this,"shop_type").equals("edit") || prefs.getStringPref(this,"shop_type").equals("clone")){
			titleText.setText (" "+prefs.getStringPref(this,"shoplist_title"));
		}else{
			titleText.setText ( " மளிகை பட்டியல்");
		}

		 RecyclerView recyclerView = findViewById(R.id.recyclerview);
		 recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		 adapter = new ShopAdapter(this,0,items);
		 recyclerView.setAdapter(adapter);

		fab = findViewById(R.id.fab);
		CardView catCard = findViewById(R.id.cat_card);
		CardView serchCard = findViewById(R.id.search_card);
		CardView saveCard = findViewById(R.id.save_card);
		catText = (AppCompatTextView) findViewById(R.id.txt_cat);

		AppCompatTextView srhText = (AppCompatTextView) findViewById(R.id.txt_search);
		EditText quatityEdit = (EditText) findViewById(R.id.qunty_txt);
		AppCompatSpinner quantitSpin = (AppCompatSpinner) findViewById(R.id.quantit_spin);

		// The quantity field starts without focus or a visible cursor. Its touches are passed to a
		// listener.
		quatityEdit.clearFocus();
		quatityEdit.setCursorVisible(false);
		quatityEdit.setOnTouchListener(new app.listeners.TouchRedirectListener(quatityEdit, 8));
		NetworkUtils.prepareEditText(this,quatityEdit);

		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(new ListActionClickListener(this, 0));

		catCard.setOnClickListener(new CategoryClickListener(this, srhText, 0));
		serchCard.setOnClickListener(new CategoryClickListener(this, srhText, 1));


		items.clear();
		// Both "edit" and "clone" load the same saved rows. Any other mode starts from the emptied
		// list.
		if(prefs.getStringPref(this,"shop_type").equals("edit")){
			loadItems();
		}else if(prefs.getStringPref(this,"shop_type").equals("clone")){
			loadItems();
		}

		fab.setOnClickListener(new brinoria.book.store.library.activity.ClickDispatcher(this, srhText, quatityEdit,quantitSpin,20));
		saveCard.setOnClickListener(new ListActionClickListener(this, 1));

		this.registerReceiver(new FinishBroadcastReceiver(this,14), new IntentFilter("finish"));



	}
	public final void loadItems(){
		// Reads every item row whose uid equals the list id stored in preferences.
		Cursor c = db.rawQuery("select * from shop_itmes where  uid = ? ", new String[]{String.valueOf(prefs.getStringPref(this,"shoplist_idd"))});
		if(c.getCount() != 0){
			for(int i=0;i<c.getCount();i++){
				c.moveToPosition(i);

				ShopItem itm = new ShopItem();

				c.getString(c.getColumnIndexOrThrow("uid"));
				itm.catEng = c.getString(c.getColumnIndexOrThrow("cat_eng"));
				itm.catTam = c.getString(c.getColumnIndexOrThrow("cat_tam"));
				itm.itemEng = c.getString(c.getColumnIndexOrThrow("item_eng"));
				itm.itemTam= c.getString(c.getColumnIndexOrThrow("item_tam"));
				itm.quantity = c.getString(c.getColumnIndexOrThrow("quantity"));
				itm.quantityType = c.getString(c.getColumnIndexOrThrow("quantity_type"));
				// name is filled with the English item name.
				itm.name = itm.itemEng;

				items.add(itm);
			}
			// The adapter is notified only when rows were added. With no rows, it already shows
			// the empty list it was built with.
			adapter.notifyDataSetChanged();
		}


	}

	@Override
	public final void onResume() {
		super.onResume();
	}
	
	/**
	 * Returns the position of the first category whose label equals st. When nothing matches, or
	 * the list is empty, it returns 0, so an unknown label falls back to the first entry. A null
	 * st is compared as the text "null".
	 */
	public static int indexOfCategory(String st){
		for(int i=0;i<categories.size();i++){
			if(categories.get(i).label.equals(""+st)){
				return i;
			}
		}
		return 0;
	}
	

	/**
	 * These are shared static lists. indexOfCategory searches categories, and neither list is
	 * filled in this class.
	 */
	public static final ArrayList<ShopItemRow> categories = new ArrayList<ShopItemRow>();
	public static final ArrayList<ShopItemRow> cachedItems = new ArrayList<ShopItemRow>();

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {

			// Returning true consumes the back key, so the activity closes only through the
			// dialog.
			case KeyEvent.KEYCODE_BACK:

				back_dia();

				return true;

			default:

				break;

		}

		return super.onKeyDown(keyCode, event);

	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		int menuItemId = item.getItemId();

		// Home opens the dialog but still falls through to the superclass call.
		if (menuItemId == android.R.id.home) {
			back_dia();
		}

		return super.onOptionsItemSelected(item);

	}

		/**
		 * Builds a confirm dialog with the cancel card shown. The "no" button is wired to a
		 * dismiss listener and the "yes" button to ActionClickListener2, which receives the
		 * dialog.
		 */
		public final void back_dia(){
		final Dialog dialog = new Dialog(List_Activity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
		dialog.setContentView(R.layout.info_dia);

		AppCompatButton cont = (AppCompatButton) dialog.findViewById(R.id.btnSend);
		AppCompatButton cancel = (AppCompatButton) dialog.findViewById(R.id.btncancel);
		AppCompatTextView tit = (AppCompatTextView) dialog.findViewById(R.id.textt);

		CardView ccard = (CardView) dialog.findViewById(R.id.cancel_card);
		AppCompatTextView dianame = (AppCompatTextView) dialog.findViewById(R.id.textView1);

		ccard.setVisibility(View.VISIBLE);
		dianame.setText ("மளிகை பட்டியல்");
		cancel.setText ("இல்லை");
		cont.setText ("ஆம்");
		tit.setText ("இந்த பகுதியிலிருந்து வெளியேற விரும்புகிறீர்களா?");

		cancel.setOnClickListener(new DismissDialogListener(dialog,29));
		cont.setOnClickListener(new ActionClickListener2(24,this,dialog));

		// Showing a dialog for an activity that is already finishing can fail with a bad window
		// token, so it is shown only while the activity is alive.
		if (!isFinishing()){
			dialog.show();
		}
	}


	
}
