/*
 * Acts as a splash screen that sets up local favourites storage and then moves on after a fixed
 * delay. onCreate relaxes StrictMode, creates four favourites tables with the same layout in
 * Fav_DB if they are missing, and posts PostExecuteTask to run 2.5 seconds later.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PostExecuteTask;

public class Start_Activity extends AppCompatActivity {

    /** The mode PostExecuteTask reads when it opens the home screen from here. */
    public static final int DEFAULT_MODE = 0;

    SQLiteDatabase favDb;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_);

        // permitAll disables every StrictMode check for this thread, so disk or network work on
        // the main thread is not penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        favDb = openOrCreateDatabase("Fav_DB", Context.MODE_PRIVATE, null);


        favDb.execSQL("CREATE TABLE IF NOT EXISTS flous_fav (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id VARCHAR,sub_cat_name VARCHAR,cat_id VARCHAR);");
        favDb.execSQL("CREATE TABLE IF NOT EXISTS meganthi_fav (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id VARCHAR,sub_cat_name VARCHAR,cat_id VARCHAR);");

        favDb.execSQL("CREATE TABLE IF NOT EXISTS kolam_fav (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id VARCHAR,sub_cat_name VARCHAR,cat_id VARCHAR);");
        favDb.execSQL("CREATE TABLE IF NOT EXISTS vasagam_fav (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id VARCHAR,sub_cat_name VARCHAR,cat_id VARCHAR);");

        // The task is posted to the current thread's looper, which is the main thread inside
        // onCreate. It runs 2500 ms later.
        new Handler(Looper.myLooper()).postDelayed(new PostExecuteTask(this, 3), 2500);
    }
}
