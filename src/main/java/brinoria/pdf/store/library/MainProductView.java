package brinoria.pdf.store.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.payment3.BackgroundTask;
import app.payment3.CategoryProductFragment;
import app.payment3.DialogMessageHandler;
import app.payment3.LayoutIds;
import app.payment3.MyProductsFragment;
import app.payment3.PaymentFeedbackThread;
import app.payment3.ProductViewHandler;
import app.payment3.ViewIds;
import app.quadevik.QuadeVikUtils;

/**
 * The PDF store's home: two tabs, every book of the chosen category (CategoryProductFragment) and
 * the books bought with the stored mobile number (MyProductsFragment), and a language button that
 * opens Language_Activity. It also starts the UPI payment a book's payment dialog picks, and hands
 * the UPI app's answer to the server.
 */
public class MainProductView extends AppCompatActivity {
    /** Request code of the UPI payment started by q. */
    public static final int UPI_REQUEST = 102;

    public static TabLayout tabs;
    /** The payment-method dialog of the book being bought; closed once the purchase is recorded. */
    public static Dialog dialog;

    public final util.PrefStore prefs = new util.PrefStore(14, null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main_product_view_pdf);
        tabs = findViewById(ViewIds.tabs);
        ViewPager2 pager = findViewById(R.id.pdf_pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new CategoryProductFragment() : new MyProductsFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        new TabLayoutMediator(tabs, pager, (tab, position) ->
                tab.setText(position == 0 ? "All PDFs" : "My PDFs")).attach();
        TextView language = findViewById(R.id.pdf_lang);
        language.setOnClickListener(v -> {
            Intent intent = new Intent(this, Language_Activity.class);
            intent.putExtra("from", "main");
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Language_Activity, opened from here, leaves "onload" behind: the lists reload in it.
        if ("onload".equals(prefs.getString(this, "lang_set_load"))) {
            prefs.putString(this, "lang_set_load", "");
            recreate();
        }
    }

    /**
     * Buys the book stored under PDR_STORE_BUY_* with the UPI app whose package is the chosen
     * option's tag: the server makes the order, then q opens the app.
     */
    public static void t(Activity activity, Dialog paymentDialog, String upiPackage) {
        dialog = paymentDialog;
        QuadeVikUtils.createProgressDialog(activity, "Loading...", false).show();
        util.PrefStore prefs = new util.PrefStore(14, null);
        String[] result = new String[1];
        new BackgroundTask(prefs, activity, result,
                new DialogMessageHandler(Looper.getMainLooper(), result, prefs, activity, paymentDialog, upiPackage)).start();
    }

    /** Opens the UPI app for the order the server made (the user picks one for "other_upi"); its answer comes back to onActivityResult. */
    public static void q(Context context, String orderId, String upiPackage) {
        util.PrefStore prefs = new util.PrefStore(14, null);
        Uri uri = new Uri.Builder().scheme("upi").authority("pay")
                .appendQueryParameter("pa", "acmebooks@examplebank")
                .appendQueryParameter("pn", "Acme Books")
                .appendQueryParameter("tr", orderId)
                .appendQueryParameter("tn", prefs.getString(context, "PDR_STORE_BUY_title"))
                .appendQueryParameter("am", prefs.getString(context, "PDR_STORE_BUY_dis_amount"))
                .appendQueryParameter("cu", "INR")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if ("other_upi".equals(upiPackage)) {
            // "Other UPI apps": the user picks the app, as the login screen's payment does
            ((Activity) context).startActivityForResult(Intent.createChooser(intent, "Pay with"), UPI_REQUEST);
            return;
        }
        intent.setPackage(upiPackage);
        ((Activity) context).startActivityForResult(intent, UPI_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UPI_REQUEST) {
            return;
        }
        // The UPI app answers "txnId=…&Status=SUCCESS&…" in the "response" extra.
        String response = data == null ? null : data.getStringExtra("response");
        String txnId = "";
        boolean success = false;
        if (response != null) {
            for (String part : response.split("&")) {
                String[] pair = part.split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("txnId")) {
                    txnId = pair[1];
                } else if (pair.length == 2 && pair[0].equalsIgnoreCase("Status")) {
                    success = pair[1].equalsIgnoreCase("SUCCESS");
                }
            }
        }
        int mode = success ? 0 : 1;
        QuadeVikUtils.createProgressDialog(this, "Loading...", false).show();
        new PaymentFeedbackThread(this, txnId, new String[1],
                new ProductViewHandler(this, Looper.getMainLooper(), mode), mode).start();
    }

}
