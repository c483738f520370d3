/*
 * Builds the language selection screen and reads an optional "from" extra. It loads languages only
 * when the network is available and otherwise shows a no-network message in the check_internet
 * layout. loadLanguages hides the list and submit button, shows the loading layout with a progress
 * dialog, and posts an action "language" request whose reply goes to ResponseCallback with this
 * activity and index 0. The submit and retry views get LanguageClickListener indexes 0 and 1.
 * onResume applies QuadeVikUtils.language again.
 */
package brinoria.pdf.store.library;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import network.ApiClient;

import util.PrefStore;

import java.util.ArrayList;
import java.util.HashMap;

import app.quadevik.QuadeVikUtils;

import app.payment3.LanguageClickListener;
import app.payment3.ViewIds;
import app.payment3.LayoutIds;
import app.payment3.ResponseCallback;
import app.payment3.StringIds;

import api.ApiService;

public class Language_Activity extends AppCompatActivity {

    public Button submitButton;
    public ListView languageList;
    public LinearLayout languageLayout;
    public TextView retryText;
    public RelativeLayout checkInternetLayout;
    public TextView inText;
    public String from = "";
    /**
     * Final fixes only the reference; the list contents can still change.
     */
    public final ArrayList languages = new ArrayList<>();
    public final static int DEFAULT_INDEX = 0;
    public ApiService apiService;

    public PrefStore preferences;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.languageselection_layout_pdf);

        preferences = new PrefStore(14, null);

        apiService = ApiClient.getApiService();
        languageList = (ListView) findViewById(ViewIds.language_listview);
        languageList.setDivider(null);
        retryText = (TextView) findViewById(ViewIds.txt_retry);
        submitButton = (Button) findViewById(ViewIds.submit_language);
        languageLayout = (LinearLayout) findViewById(ViewIds.lang_lay);
        checkInternetLayout = (RelativeLayout) findViewById(ViewIds.check_internet);
        inText = (TextView) findViewById(ViewIds.in_txt);

        // getExtras returns null when the intent carries no extras, and the catch then sets from
        // to "". A bundle without the "from" key returns null instead, so from can still end up
        // null.
        Bundle bundleExtra = getIntent().getExtras();
        try {
            from = bundleExtra.getString("from");
        } catch (Exception unused) {
            from = "";
        }

        if (QuadeVikUtils.isNetworkAvailable(this)) {
            loadLanguages();
        } else {
            QuadeVikUtils.showToast(this, getResources().getString(StringIds.no_network_text_pdf));
            // Offline start: the loading layout is hidden and check_internet is shown. This is the
            // reverse of the visibility loadLanguages sets.
            languageLayout.setVisibility(View.GONE);
            inText.setText(getResources().getString(StringIds.no_network_text_pdf));
            checkInternetLayout.setVisibility(View.VISIBLE);
        }

        submitButton.setOnClickListener(new LanguageClickListener(this, 0));
        retryText.setOnClickListener(new LanguageClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        QuadeVikUtils.setLanguage(Language_Activity.this, QuadeVikUtils.language);
    }

    /**
     * Nothing in this class makes the submit button or list visible again, so showing them is left
     * to the code that handles the response.
     */
    public final void loadLanguages() {
        submitButton.setVisibility(View.GONE);
        languageList.setVisibility(View.GONE);
        languageLayout.setVisibility(View.VISIBLE);
        // Hiding check_internet here means a later call after an offline start switches the screen
        // back to the loading layout.
        checkInternetLayout.setVisibility(View.GONE);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("action", "language");

        Dialog mProgressDialog = QuadeVikUtils.createProgressDialog(this, getResources().getString(StringIds.loading_page_pdf), Boolean.FALSE);
        mProgressDialog.show();

        apiService.request(hashMap).enqueue(
                new ResponseCallback(this, 0)
        );
    }
}
