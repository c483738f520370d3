/*
 * Opens the PDF store from an incoming link when the text of the intent's data URI contains
 * "pdf_store" anywhere. It then stores a set of preferences, including a title, a colour code and
 * a parent activity name, sets the app language to "ta" and starts WebDetailsSingle with the whole
 * URI as the "url" extra. For any other URI nothing is started and no layout is set.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import util.PrefStore;

import app.quadevik.QuadeVikUtils;

import brinoria.pdf.store.library.WebDetailsSingle;

import app.ui.PrefsHelper;

public class Indexing extends AppCompatActivity {
    public final PrefsHelper util = new PrefsHelper();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String act = getIntent().getAction();
        String dat = getIntent().getDataString();

        Uri uri = getIntent().getData();

        if (uri.toString().contains("pdf_store")) {
            System.out.println("printuri" + uri);
            // All preference writes run before startActivity, so they are already stored when the
            // next screen is launched.
            util.putStringPref(Indexing.this, "view_pdf", "");
            util.putStringPref(Indexing.this, "fess_title", "PDF Book Store");
            new PrefStore(14, null).putString(Indexing.this, "color_code", "#ff8c00");
            new PrefStore(14, null).putString(Indexing.this, "campaign", "MM");
            new PrefStore(14, null).putString(Indexing.this, "OPEN_TO_PARENT_ACTIVITY", "brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MainActivity");
            QuadeVikUtils.setLanguage(Indexing.this, "ta");

            new PrefStore(14, null).putString(Indexing.this, "category_value", "16");
            Intent intentbook = new Intent(Indexing.this, WebDetailsSingle.class).putExtra("url", uri.toString());
            startActivity(intentbook);
        }
    }
}
