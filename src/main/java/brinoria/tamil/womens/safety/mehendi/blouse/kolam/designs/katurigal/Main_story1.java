/*
 * Shows a list screen for stories. onCreate wires the back and share labels, shows the title
 * stored under the "story_title" preference, and binds a DataCallback adapter to the shared static
 * storyItems list. It then empties that list, shows a progress dialog and starts a DialogHost with
 * a StoryHolder. A PagingScrollListener built with 9 watches the list's scrolling. The options
 * menu finishes the screen on home; for the share item it stores a "fess_title" preference and
 * opens Jothidam_Activity only when AppUtils reports the device online.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import listeners.PagingScrollListener;

import util.AppUtils;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

import app.tasks.StoryClickListener;
import app.tasks.DataCallback;
import app.tasks.DialogHost;
import app.tasks.StoryHolder;

import app.ui.PrefsHelper;

public class Main_story1 extends AppCompatActivity {
    public static String[] storyTitles;
    /**
     * Static, so every instance of this screen shares one list, and onCreate clears it each time,
     * dropping items from an earlier visit.
     */
    public static final ArrayList storyItems = new ArrayList();
    public ListView list;
    public RelativeLayout empty_lay;
    public String title = "";
    public TextView txt_back;
    public TextView tit;
    public TextView txt_share;
    public DataCallback all_adapter;
    public ProgressBar progressbar;
    public int load_limit;
    public int load_start;
    public int load_total;
    public String shareMsg = "";
    public PrefsHelper shared;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story1);

        shared = new PrefsHelper();
        empty_lay = findViewById(R.id.empty_lay);
        txt_back = findViewById(R.id.txt_back);
        tit = findViewById(R.id.tit);
        txt_share = findViewById(R.id.txt_share);

        // Both labels use the same listener class and PrefsHelper, and the trailing 0 or 1 selects
        // the action each one gets.
        txt_back.setOnClickListener(new StoryClickListener(this, shared, 0));
        txt_share.setOnClickListener(new StoryClickListener(this, shared, 1));

        // Concatenating with an empty string turns a null preference into the text "null" instead
        // of throwing.
        tit.setText("" + shared.getStringPref(this, "story_title"));
        list = findViewById(R.id.list);
        all_adapter = new DataCallback(this, this, storyItems);
        list.setAdapter(all_adapter);
        progressbar = new ProgressBar(this);
        // The clear happens after the adapter is attached, so notifyDataSetChanged is needed for
        // the ListView to redraw as empty.
        storyItems.clear();
        all_adapter.notifyDataSetChanged();
        empty_lay.setVisibility(View.GONE);

        AppUtils.newProgressDialog(this, "ஏற்றுகிறது. காத்திருக்கவும் ", false).show();

        // onCreate runs on the UI thread, so Looper.myLooper() here is the main looper, and the
        // StoryHolder is bound to it.
        new DialogHost(this, new StoryHolder(this, Looper.myLooper(), 0), 0).start();

        list.setOnScrollListener(new PagingScrollListener(this, 9));
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // A separate if rather than an else, so after a home press the checks still fall through
        // to super.
        if (item.getItemId() == R.id.action_share) {
            shared.putStringPref(this, "fess_title", "ஜோதிட சந்தேகங்கள்");
            if (AppUtils.isOnline(Main_story1.this)) {
                startActivity(new Intent(Main_story1.this, Jothidam_Activity.class));
            } else {
                AppUtils.showToast(this, "இணையதள சேவையை சரிபார்க்கவும் ");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
