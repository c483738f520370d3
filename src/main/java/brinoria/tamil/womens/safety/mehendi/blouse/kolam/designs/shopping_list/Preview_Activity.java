/*
 * Shows the saved list chosen by the "shoplist_idd" preference as an HTML table in a WebView, and
 * can export that page to a PDF file. Choosing the edit menu item sets "shop_type" to "edit" and
 * opens List_Activity. editFlag makes onResume rebuild the table once the user comes back. Sharing
 * lays out the WebView's print adapter through a proxied layout callback. Permission results are
 * recorded in the int preference "permission".
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.StrictMode;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import web.ScreenWebViewClient;

import app.shoplist.PrintCallbackHandler;

import java.io.File;
import java.io.IOException;

import app.messaging.TypedHolder;
import app.proxy.ProxyFactory;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;


import app.ui.PrefsHelper;

import app.market.LongPressListener;

public class Preview_Activity extends AppCompatActivity{

	public WebView webView;
	public Toolbar toolbar;
	public String html;
	/**
	 * The static handle is shared across instances and reopened only when missing or closed.
	 */
	public static SQLiteDatabase db;
	public PrefsHelper prefs;

    // quantity_type holds an index into this array
    public final String[] units = {"Kgs", "Ltrs", "Pkts", "Gms", "mL", "Pcs", "Rs"};
    /**
     * Set when the edit screen is opened. onResume reads it, clears it and reloads.
     */
    public int editFlag=0;

	@Override
	public final void onBackPressed() {

		super.onBackPressed();
		finish();

	}

    /**
     * Stored in onCreateOptionsMenu. sharePdf reads the share item from it, so sharing needs the
     * menu to exist first.
     */
    public Menu menu = null;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_lay);

		// Installs a VM policy built with no checks enabled. This replaces any VM policy the
		// process had before.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		prefs = new PrefsHelper();
		if (db == null || !db.isOpen()) {
			db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
		}
		// IF NOT EXISTS leaves an existing table untouched, so these statements change nothing on
		// later launches.
		db.execSQL("CREATE TABLE IF NOT EXISTS shop_list (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR);");
		db.execSQL("CREATE TABLE IF NOT EXISTS shop_itmes (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,uid integer ,cat_eng VARCHAR,cat_tam VARCHAR,item_eng VARCHAR,item_tam VARCHAR, quantity VARCHAR, quantity_type VARCHAR);");

		webView = (WebView) findViewById(R.id.web);
		LinearLayout lay_ad = (LinearLayout) findViewById(R.id.ads_lay);
		toolbar = (Toolbar) findViewById(R.id.toolbar);

		webView.setOnLongClickListener(new LongPressListener(2));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// Only JavaScript is switched on here. The page content comes from loadTable.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ScreenWebViewClient(this, 14));

		((FloatingActionButton) findViewById(R.id.fab_share)).setVisibility(View.GONE);

		loadTable();


	}


	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {

		this.menu = menu;

		getMenuInflater().inflate(R.menu.share_menu, menu);


		menu.findItem(R.id.action_edit).setVisible(true);

		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int menuItemId = item.getItemId();

		if (menuItemId == R.id.action_edit) {
			editFlag =1;
			prefs.putStringPref(this,"shop_type","edit");
			startActivity(new Intent(this,List_Activity.class));
		} else if (menuItemId == R.id.action_share) {

			sharePdf();

		} else if (menuItemId == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);

	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 153 is handled. An empty grantResults, as with a cancelled request,
		// changes nothing.
		if (requestCode == 153) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				prefs.putIntPref(this,"permission",1);
				// A grant is recorded as 1, and sharing is retried straight away.
				sharePdf();
			} else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
				// A denial with no rationale to show is recorded as 2. A denial that still allows
				// a rationale, for the storage-write permission, resets the value to 0.
				if (!shouldShowRequestPermissionRationale(permissions[0])) {
					prefs.putIntPref(this,"permission",2);

				} else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {

					prefs.putIntPref(this,"permission",0);

				}
			}
		}
	}
	@Override
	public final void onResume() {
		super.onResume();


		// The table is rebuilt only after a return from the edit screen, not on every resume.
		if(editFlag != 0){
			editFlag =0;
			loadTable();
		}

			// The title is refreshed on every resume, so a title changed while editing shows up.
			toolbar.setTitle(prefs.getStringPref(this,"shoplist_title"));
			getSupportActionBar().setTitle(prefs.getStringPref(this,"shoplist_title"));


	}


	public final void loadTable(){

		// An empty result leaves html empty, and the page then shows only the styled body with a
		// line break.
		Cursor c = db.rawQuery("select * from shop_itmes where  uid = ? ", new String[]{String.valueOf(prefs.getStringPref(this,"shoplist_idd"))});
		html = "";
		if (c.getCount() != 0) {
			html = "<table id='myTable'>  <tr class='header'>    <th style='width:55%;'>பொருட்கள்</th>    <th style='width:35%;'>அளவு</th>    <th style='width:10%;'> </th>  </tr>";

			for (int i = 0; i < c.getCount(); i++) {
				c.moveToPosition(i);
				// The unit is looked up by parsing quantity_type as an index into units. For
				// example, quantity "2" with type "0" shows "2 Kgs", and type "5" shows "Pcs".
				html = html+" <tr>    <td>"+c.getString(c.getColumnIndexOrThrow("item_tam"))+"</td>    <td>"+c.getString(c.getColumnIndexOrThrow("quantity"))+" "+units[Integer.parseInt(c.getString(c.getColumnIndexOrThrow("quantity_type")))]+"</td>    <td> </td>  </tr>";
			}
			html =html+"</table>";
        }
		c.close();
		String tableStyle = "<!DOCTYPE html> <html><head> <style>* {  box-sizing: border-box;}#myTable {  border-collapse: collapse;  width: 100%;  border: 1px solid #ddd;}#myTable th, #myTable td {  text-align: left;  padding: 12px;}#myTable tr {  border-bottom: 1px solid #ddd;}#myTable tr.header, #myTable tr:hover {  background-color: #f1f1f1;}</style> </head> <body><br>";
		String tableEnd = "</body></html>";

		// The table rows are wrapped in a page with inline CSS and loaded as UTF-8 HTML.
		webView.loadDataWithBaseURL("", (tableStyle+html+tableEnd), "text/html", "utf-8", null);
	}

	public final void sharePdf() {
		final MenuItem item = menu.findItem(R.id.action_share);
		// The share item is disabled so repeated taps cannot start a second export. In this method
		// it is enabled again only when an IOException is caught.
		item.setEnabled(false);
		try {
			String path = getFilesDir().toString();
			// The folder sits under the app's internal files directory. mkdirs and createNewFile
			// leave an existing folder or file as it is.
			final File dir = new File(path+"/Sampleco/Tamil Calendar");
			dir.mkdirs();
			// The PDF is named after the list title, so lists with the same title write to the
			// same file.
			String file = prefs.getStringPref(this,"shoplist_title")+".pdf";
			final File pdfFile = new File(dir,file);
			pdfFile.createNewFile();

			PrintDocumentAdapter printAdapter;
			printAdapter = webView.createPrintDocumentAdapter(file);

			PrintCallbackHandler layoutResultCallback = new PrintCallbackHandler(getApplicationContext(),printAdapter,pdfFile);

			layoutResultCallback.printHolder = new TypedHolder(this, pdfFile,item,23);

			// LayoutResultCallback is abstract, so a runtime proxy forwards its calls to the handler
			ProxyFactory proxyBuilder = new ProxyFactory(PrintDocumentAdapter.LayoutResultCallback.class);
			// getDir returns the app-private "dex-cache" folder and creates it if it is missing.
			proxyBuilder.dexCache = layoutResultCallback.context.getDir("dex-cache", Context.MODE_PRIVATE);
			proxyBuilder.handler = layoutResultCallback;
			PrintDocumentAdapter.LayoutResultCallback callback = (PrintDocumentAdapter.LayoutResultCallback) proxyBuilder.build();

			PrintDocumentAdapter adapter = layoutResultCallback.printAdapter;
			PrintAttributes attributes = layoutResultCallback.printAttributes;
			// The handler's attributes are passed as both the old and the new attributes, with no
			// cancellation signal and no extras. The layout result goes to the proxied callback.
			adapter.onLayout(attributes, attributes, null, callback, null);

		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("dir=="+e);
			item.setEnabled(true);
		}

	}

}
