/*
 * Routes an incoming book-store link to a screen. It first makes sure the favourites table exists,
 * then takes the link from an extra or from the intent's data and strips a known scheme-and-host
 * prefix. The rest is split on ampersands to choose the next screen, and a trailing close segment
 * decides the via_deeplink flag. The link is saved under app_url, and any .php? query is saved
 * under books_campaign. Every branch finishes this activity and starts exactly one other screen.
 */
package brinoria.book.store.library.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.book.store.library.sharedpreference.BrinoriaBookStore_PrefValue;
import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

public class BrinoriaBookStore_Main_Indexing3 extends AppCompatActivity {
    int position;
    /**
     * Stays 1 unless the link's last ampersand part contains both close and 0. Every screen
     * launched except the grid list receives via_deeplink equal to isClosed == 1.
     */
    int isClosed=1;
    private BrinoriaBookStore_PrefValue sharedPreference;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference = new BrinoriaBookStore_PrefValue();
        //////// Application name setting //////
        BrinoriaBookStore_Utils.setAppName(this);
        // The if-not-exists clause makes this a no-op after the first launch. The handle is closed
        // at once because nothing else here uses it.
        SQLiteDatabase db = openOrCreateDatabase("fav_db", Context.MODE_PRIVATE, null);
        String qry1 = "create table if not exists fav_table" + "(id integer primary key autoincrement," + "bookid text)";
        db.execSQL(qry1);
        db.close();
        Bundle b = getIntent().getExtras();
        String data = "";
        // The data_uri extra wins over the intent's own data URI. With neither, data stays empty
        // and the last else opens the main book screen.
        if (b != null && b.getString("data_uri") != null) {
            data = b.getString("data_uri");
        } else if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if(!data.isEmpty()){
            String datas = "";
            // The order of checks decides which prefix is removed. A www link with /books/ loses
            // the whole books prefix, a www link without it loses only the host root, any other
            // https link is treated as the bare-host books form, and everything else as the custom
            // scheme.
            if (data.contains("https://www.")) {
                if (data.contains("/books/")){
                    datas =data.replaceAll("https://www.bookstore.example/books/", "");
                }else {
                    datas = data.replaceAll("https://www.bookstore.example/", "");
                }
            } else if(data.contains("https://")){
                datas = data.replaceAll("https://bookstore.example/books/", "");
            }else {
                datas = data.replaceAll("bookstore://bookstore.example/", "");
            }
            Log.i("dragon_test","Main_Index url : "+data);
            // Example: datas "a.php?x=1&y=2&grid&close=0" splits into four parts. The last part,
            // close=0, holds both close and 0, so isClosed becomes 0. Removing "&close=0" leaves
            // "a.php?x=1&y=2&grid". A last part of close=1 is also removed but keeps isClosed at
            // 1.
            if (datas.contains("&close")){
                String[] carray = datas.split("\\&");
                if (carray[carray.length-1].trim().contains("close") && carray[carray.length-1].trim().contains("0")){
                    isClosed=0;
                }
                datas =datas.replaceAll("\\&"+carray[carray.length-1],"");
                Log.i("dragon_test","Main_Index url : "+data);
                // app_url keeps the full original link, scheme and host included, minus the same
                // trailing segment.
                sharedPreference.putString(BrinoriaBookStore_Main_Indexing3.this,"app_url",data.replaceAll("\\&"+carray[carray.length-1],""));
                Log.i("dragon_test","Main_Index split url : "+sharedPreference.getString(BrinoriaBookStore_Main_Indexing3.this,"app_url"));
            }else {
                sharedPreference.putString(BrinoriaBookStore_Main_Indexing3.this,"app_url",data);
            }

            Log.i("dragon_test", "datas url : " + datas);
            Log.i("dragon_test", "datas size : " + datas.length());

            if (!datas.isEmpty()) {
                String[] carray = datas.split("\\&");
                Log.i("dragon_test", "newdata  : " + carray.toString());
                Log.i("dragon_test", "newdata length : " + carray.length);

                for (String s : carray) {
                    Log.i("dragon_test", "newdata  : " + s);
                }

                // Routing needs at least three ampersand parts, so "a.php?x=1&y=2&grid" qualifies.
                // With one or two parts the link opens the main book screen.
                if (carray.length > 2) {

                    // Splitting on the literal .php? keeps everything after it as the campaign
                    // value, for example "x=1&y=2&grid". Without that marker books_campaign is
                    // left untouched.
                    String[] data_id = datas.trim().split("\\.php\\?");

                    if (data_id.length > 1) {
                        sharedPreference.putString(BrinoriaBookStore_Main_Indexing3.this, "books_campaign", "" + data_id[1]);
                    }
                    Log.i("almighty", "isClosed : " + isClosed);
                    Log.i("almighty", "position : " + position);
                    // Only the last part is tested, with contains, in the order single, grid,
                    // view_order. A part holding more than one of these words goes to the first
                    // match.
                    if (carray[carray.length-1].contains("single")) {
                        Intent redu = new Intent(BrinoriaBookStore_Main_Indexing3.this, BrinoriaBookStore_Books_View.class);
                        redu.putExtra("via_deeplink", isClosed == 1);
                        finish();
                        startActivityForResult(redu, 1001);
                    } else if (carray[carray.length-1].contains("grid")) {
                        Intent smtg = new Intent(BrinoriaBookStore_Main_Indexing3.this, BrinoriaBookStore_Books_list.class);
                        finish();
                        startActivity(smtg);
                    } else if (carray[carray.length-1].contains("view_order")) {
                        Intent smg = new Intent(BrinoriaBookStore_Main_Indexing3.this, BrinoriaBookStore_Books_View.class);
                        smg.putExtra("via_deeplink", isClosed == 1);
                        smg.putExtra("callFrom", "MainIndex");
                        finish();
                        startActivityForResult(smg, 1001);

                    } else {
                        // An unrecognised last part falls back to the main book screen. CLEAR_TOP
                        // closes any activities above an existing copy of it.
                        Intent intent = new Intent(BrinoriaBookStore_Main_Indexing3.this, BrinoriaBookStore_MainBookActivity.class);
                        intent.putExtra("callFrom", "MainIndex");
                        intent.putExtra("via_deeplink", isClosed == 1);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish();
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(BrinoriaBookStore_Main_Indexing3.this, BrinoriaBookStore_MainBookActivity.class);
                    intent.putExtra("callFrom", "MainIndex");
                    intent.putExtra("via_deeplink", isClosed == 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finish();
                    startActivity(intent);
                }

            } else {
                Intent intent = new Intent(BrinoriaBookStore_Main_Indexing3.this, BrinoriaBookStore_MainBookActivity.class);
                intent.putExtra("callFrom", "MainIndex");
                intent.putExtra("via_deeplink", isClosed == 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(BrinoriaBookStore_Main_Indexing3.this, BrinoriaBookStore_MainBookActivity.class);
            intent.putExtra("via_deeplink", isClosed == 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            startActivity(intent);
        }
    }
}
