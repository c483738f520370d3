/*
 * Lists the rows stored in the noti_cal table of "myDB", newest first. onCreate opens the
 * database, creates the table with the same schema the messaging service uses, attaches listener
 * classes that receive this activity plus an int code, and calls setada to fill the list. setada
 * copies each row into parallel arrays indexed by list position and passes some of them to
 * NotificationListAdapter. selectedKey tracks selection mode, and the database stays open until
 * onDestroy.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import app.chip.support.CheckedChangeHandler;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import util.AppUtils;

import java.util.ArrayList;

import brinoria.matrimony_lib.Fragments.AdapterItemClickListener;

import app.ui.ClearOrDeleteClickListener;
import app.ui.ItemLongClickListener;
import app.ui.BannerAdInitListener;
import app.ui.NotificationListAdapter;

public class Noti_Fragment extends AppCompatActivity {
    public ListView listView;
    public static final int DEFAULT_MODE = 0;
    public Button deleteButton;
    public CheckBox allCheck;
    public MaxAdView adView;
    public NotificationListAdapter adapter;
    public SQLiteDatabase db;
    public LinearLayout loginPressLayout, noDataLayout,adsLayout;
    public RelativeLayout adsLayoutRl;
    /**
     * Parallel arrays: index i in each holds one field of the row at list position i, in
     * descending id order, rebuilt on every setada call.
     */
    public String[] bms, messages, types, dates, dateTimes,urls;
    public int[] ids, closeFlags;
    public final ArrayList selectedItems = new ArrayList();
    public final ArrayList selectedIds = new ArrayList();
    /**
     * Empty means no selection mode; onBackPressed relies on this to choose between leaving
     * selection mode and closing the screen.
     */
    public String selectedKey = "";

    // Leaves selection mode first, closes the screen otherwise
    @Override
    public void onBackPressed() {
        if (selectedKey.equals("")) {
            finish();
        } else {
            selectedKey = "";
            // Refreshing lets the adapter redraw the rows now that selection mode has been left.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_view);

        // Kept open for the lifetime of the activity and closed in onDestroy.
        db = Noti_Fragment.this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        String CREATE_NOTIFY_TABLE = "CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + "title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,"
                + "isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);";
        db.execSQL(CREATE_NOTIFY_TABLE);


        loginPressLayout = findViewById(R.id.logn_press_lay);
        noDataLayout = findViewById(R.id.no_data_lay);
        listView = findViewById(R.id.listView1);
        adsLayout = findViewById(R.id.ads_lay);
        adsLayoutRl = findViewById(R.id.ads_lay_rl);
        TextView actionBack = findViewById(R.id.action_back);
        deleteButton = findViewById(R.id.noti_delete);
        allCheck = findViewById(R.id.all_check);
        allCheck.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
        // The same listener class serves both buttons and is told apart by its int code: 0 for the
        // back view, 1 for the delete button.
        actionBack.setOnClickListener(new ClearOrDeleteClickListener(Noti_Fragment.this, 0));
        listView.setOnItemClickListener(new AdapterItemClickListener(Noti_Fragment.this, 5));
        listView.setOnItemLongClickListener(new ItemLongClickListener(Noti_Fragment.this));
        deleteButton.setOnClickListener(new ClearOrDeleteClickListener(Noti_Fragment.this, 1));
        setada();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        db.close();
        // adView is destroyed only if something has assigned it.
        if (adView != null) {
            adView.destroy();
        }
    }

    // Loads the stored notifications into the list, newest first
    public void setada() {
        // Sorting by descending id puts the most recently stored notification at position 0.
        Cursor curNoti = db.rawQuery("select * from noti_cal order by id desc ", null);
        // With no rows, the list, delete button, select-all box and ad area are hidden and only
        // the empty-state layout shows; no arrays or adapter are built.
        if (curNoti.getCount() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            loginPressLayout.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            allCheck.setVisibility(View.GONE);
            adsLayoutRl.setVisibility(View.GONE);

        } else {
            // The banner area is shown and the ad SDK initialised only when AppUtils.isOnline returns true,
            // and only when there is at least one row.
            if (AppUtils.isOnline(Noti_Fragment.this)) {
                adsLayoutRl.setVisibility(View.VISIBLE);
                AppLovinSdk.getInstance(Noti_Fragment.this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(Noti_Fragment.this, new BannerAdInitListener(Noti_Fragment.this));
            } else {
                adsLayoutRl.setVisibility(View.GONE);
            }

            noDataLayout.setVisibility(View.GONE);
            loginPressLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            ids = new int[curNoti.getCount()];
            closeFlags = new int[curNoti.getCount()];
            bms = new String[curNoti.getCount()];
            messages = new String[curNoti.getCount()];
            types = new String[curNoti.getCount()];
            dates = new String[curNoti.getCount()];
            dateTimes = new String[curNoti.getCount()];
            urls = new String[curNoti.getCount()];

            for (int i = 0; i < curNoti.getCount(); i++) {
                // moveToPosition(i) keeps each array index equal to the cursor row: with stored
                // ids 2, 5 and 7, ids becomes [7, 5, 2].
                curNoti.moveToPosition(i);
                ids[i] = curNoti.getInt(curNoti.getColumnIndexOrThrow("id"));
                bms[i] = curNoti.getString(curNoti.getColumnIndexOrThrow("bm"));
                messages[i] = curNoti.getString(curNoti.getColumnIndexOrThrow("message"));
                types[i] = curNoti.getString(curNoti.getColumnIndexOrThrow("type"));
                closeFlags[i] = curNoti.getInt(curNoti.getColumnIndexOrThrow("isclose"));
                dates[i] = curNoti.getString(curNoti.getColumnIndexOrThrow("date"));
                // dateTimes joins date and time with a run of spaces for display, while dates
                // keeps the date alone.
                dateTimes[i] = curNoti.getString(curNoti.getColumnIndexOrThrow("date"))+"                           "+curNoti.getString(curNoti.getColumnIndexOrThrow("time"));
                urls[i] = curNoti.getString(curNoti.getColumnIndexOrThrow("url"));
                }

            if (bms.length == 0) {
                deleteButton.setVisibility(View.GONE);
                allCheck.setVisibility(View.GONE);
            }

            // Only closeFlags, dateTimes, bms and urls reach the adapter; ids, messages, types and
            // dates stay as fields of this activity.
            adapter = new NotificationListAdapter(Noti_Fragment.this, Noti_Fragment.this, closeFlags, dateTimes, bms,urls);
            listView.setAdapter(adapter);
        }
        // Closed in both branches, because every value needed has already been copied into the
        // arrays.
        curNoti.close();
    }

}
