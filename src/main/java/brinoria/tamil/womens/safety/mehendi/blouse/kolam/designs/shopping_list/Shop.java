/*
 * Lists the saved shopping lists from shop_list in myDB, newest first, and shows an empty view
 * when there are none. It creates both list tables if they are missing. While the int preference
 * "shoplist" is 0, it starts a BackgroundWorker whose completion is posted to a LoaderDoneHandler.
 * The list is reloaded on every resume, so lists saved or removed on other screens appear when the
 * user returns. The database, preferences, adapter, list and empty layout are static so other
 * classes can refresh this screen.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import handlers.LoaderDoneHandler;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.BackgroundWorker;

import app.shoplist.ShopClickListener;

import java.util.ArrayList;

import app.shop.adapter.ShopAdapter;

import app.shop.model.ShopEntry;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.ui.PrefsHelper;

public class Shop extends AppCompatActivity {
	public static SQLiteDatabase db;
	public static PrefsHelper prefs;
	public RecyclerView list;
	public static ShopAdapter adapter;
	/**
	 * This is the static list behind the adapter. onResume clears and refills it.
	 */
	public static final ArrayList<ShopEntry> shops = new ArrayList<ShopEntry>();
	public static  RelativeLayout emptyLayout;
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);

		prefs = new PrefsHelper();
		db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS shop_list (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR);");
		// This shop_itmes definition has an extra item_tang column. Because of IF NOT EXISTS, the
		// table keeps whichever definition ran first, so the column exists only if this statement
		// created the table.
		db.execSQL("CREATE TABLE IF NOT EXISTS shop_itmes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,uid integer ,cat_eng VARCHAR,cat_tam VARCHAR,item_eng VARCHAR,item_tam VARCHAR,item_tang VARCHAR, quantity VARCHAR, quantity_type VARCHAR);");


         ((TextView) findViewById(R.id.name)).setText ( "மளிகை பட்டியல்");

		// The loader runs only while the "shoplist" preference reads 0.
		if(prefs.getIntPref(getApplicationContext(),"shoplist")==0){

			// Looper.myLooper() in onCreate is the main looper, so the handler receives its
			// messages on the UI thread.
			LoaderDoneHandler s2 = new LoaderDoneHandler(Shop.this, Looper.myLooper(),10);
			BackgroundWorker agentLoader = new BackgroundWorker(14, Shop.this, s2);
			agentLoader.start();
		}
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(new ShopClickListener(this,0));
		list = (RecyclerView) findViewById(R.id.listt);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_lay);
		list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


		adapter = new ShopAdapter(this,1,shops);
		list.setAdapter(adapter);
		// Hidden at first. onResume decides the real visibility after loading.
		emptyLayout.setVisibility(View.GONE);

		CardView saveCard = findViewById(R.id.save_card);
		saveCard.setOnClickListener(new ShopClickListener(this,1));
	}
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public final void onResume() {
		super.onResume();
		shops.clear();

		// AUTOINCREMENT ids only grow, so sorting by id descending puts the most recently created
		// list first.
		Cursor c = db.rawQuery("select * from shop_list order by id desc", null);
		if(c.getCount() != 0){
			for(int i=0;i<c.getCount();i++){
				c.moveToPosition(i);

				ShopEntry entry = new ShopEntry();

				entry.id =   c.getString(c.getColumnIndexOrThrow("id"));
				entry.title=  c.getString(c.getColumnIndexOrThrow("title"));
				entry.date=  c.getString(c.getColumnIndexOrThrow("date"));
				entry.time=  c.getString(c.getColumnIndexOrThrow("time"));

				shops.add(entry);
			}

		}
		c.close();
		// The adapter is notified even when no rows came back, so rows from before the clear
		// disappear.
		adapter.notifyDataSetChanged();
		// The empty layout is shown exactly when no saved list was found.
		if(shops.size()==0){
			emptyLayout.setVisibility(View.VISIBLE);
		}else{
			emptyLayout.setVisibility(View.GONE);
		}

	}
}
