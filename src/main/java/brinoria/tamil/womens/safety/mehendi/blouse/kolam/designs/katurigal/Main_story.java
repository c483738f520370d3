/*
 * Story list screen that shows a loading dialog and starts background loading as soon as it is
 * created. onCreate binds the back and share labels to StoryClickListener modes 0 and 1, which
 * share one PrefsHelper instance. It then gives a LoaderDoneHandler mode 5 to a BackgroundWorker
 * mode 10 and starts the worker at once. The options menu handles the home item and a share item.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import handlers.LoaderDoneHandler;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.StoryAdapter;
import app.tasks.StoryClickListener;
import app.ui.PrefsHelper;

import util.AppUtils;
import util.BackgroundWorker;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Story list whose content is loaded off the UI thread by BackgroundWorker. The handler passed to BackgroundWorker uses this
 * thread's looper.
 */
public class Main_story extends AppCompatActivity {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public RecyclerView recyclerView;
    public RelativeLayout emptyLayout;
    public StoryAdapter listAdapter;
    public PrefsHelper prefs;
    public TextView backText, shareText;
    public String selectedTitle;

    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);


        prefs = new PrefsHelper();
        this.recyclerView = this.findViewById(R.id.list);
        this.emptyLayout = this.findViewById(R.id.empty_lay);
        backText = this.findViewById(R.id.txt_back);
        shareText = this.findViewById(R.id.txt_share);
        backText.setOnClickListener(new StoryClickListener(this, prefs, 0));
        shareText.setOnClickListener(new StoryClickListener(this, prefs, 1));
        // The dialog is shown before the worker starts, so it is already on screen when loading
        // begins.
        AppUtils.newProgressDialog(this, "ஏற்றுகிறது. காத்திருக்கவும் ", Boolean.FALSE).show();
        LoaderDoneHandler handler = new LoaderDoneHandler(this, Looper.myLooper(), 5);
        // Started last, after the handler exists, so the worker has its handler from the start.
        BackgroundWorker thread = new BackgroundWorker(10, this, handler);
        thread.start();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but the method carries on, so the share check and the super
        // call still run.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The share item opens Jothidam_Activity. The "fess_title" preference is stored even when
        // AppUtils.isOnline is false and nothing opens.
        if (item.getItemId() == R.id.action_share) {
            prefs.putStringPref(this, "fess_title", "ஜோதிட சந்தேகங்கள்");

            if (AppUtils.isOnline(this)) {
                startActivity(new Intent(this, Jothidam_Activity.class));
            } else {
                AppUtils.showToast(this, "இணையதள சேவையை சரிபார்க்கவும் ");
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
