/*
 * Shows the stored mobile number and sends an API request with action "check" for that number
 * while a progress dialog is on screen. The reply goes to a PurchasedBooksCallback that is given
 * this activity. Two text views get GroupClickListener instances that differ only by index, 0 and
 * 1. onResume applies QuadeVikUtils.language again.
 */
package brinoria.pdf.store.library;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import network.ApiClient;

import util.PrefStore;

import java.util.HashMap;

import app.quadevik.QuadeVikUtils;

import app.payment3.GroupClickListener;
import app.payment3.PurchasedBooksCallback;
import app.payment3.ViewIds;
import app.payment3.LayoutIds;
import app.payment3.StringIds;

import api.ApiService;

public class GroupActivity extends AppCompatActivity {
    /**
     * Public so code outside the class, such as the callback given this activity, can reach the
     * views.
     */
    public TextView mobile_number_textview;
    public PrefStore preferences;
    public TextView purchasedpdf_count;
    public final static int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        setContentView(LayoutIds.activity_group_pdf);

        mobile_number_textview = (TextView) findViewById(ViewIds.mobile_number);
        purchasedpdf_count = (TextView) findViewById(ViewIds.purchasedpdf_count);

        preferences = new PrefStore(14, null);

        mobile_number_textview.setText(preferences.getString(this, "mobile_no"));
        purchasedpdf_count.setText("");
        ApiService apiService = ApiClient.getApiService();

        Dialog mProgressDialog = QuadeVikUtils.createProgressDialog(GroupActivity.this, getResources().getString(StringIds.loading_page_pdf), Boolean.FALSE);

        mProgressDialog.show();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("action", "check");
        // The empty-string concatenation turns a missing preference into the literal text "null"
        // rather than a null map value.
        hashMap.put("mobile", "" + preferences.getString(this, "mobile_no"));
        hashMap.put("send_otp", "0");

        // The callback receives this activity, which gives its reply handling access to the public
        // fields above, such as purchasedpdf_count.
        apiService.request(hashMap).enqueue(
                new PurchasedBooksCallback(this)
        );

        TextView purchasedpdf = (TextView) findViewById(ViewIds.purchasedpdf);
        TextView allpdf = (TextView) findViewById(ViewIds.allpdf);
        // The index alone tells the two listeners apart: 0 for the purchased-PDF view, 1 for the
        // all-PDF view.
        purchasedpdf.setOnClickListener(new GroupClickListener(this, 0));
        allpdf.setOnClickListener(new GroupClickListener(this, 1));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the language in QuadeVikUtils.language is applied again after
        // returning to this screen.
        QuadeVikUtils.setLanguage(this, QuadeVikUtils.language);
    }
}
