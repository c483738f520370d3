/*
 * Offers two actions on cards: sharing a server-provided message and viewing earnings details. The
 * share card checks the network, then share_earn_dia posts a Retrofit request and opens the system
 * share chooser with the first returned item's message. The earnings card opens
 * Mat_Payment_Details with a link built from the stored "user_id" and "mat_lang" preferences. When
 * started with the extra page = "earn", that same details screen is opened straight from onCreate,
 * and this activity stays beneath it. Screenshots are blocked, and an analytics label is sent on
 * every resume.
 */
package brinoria.matrimony_lib.Activity;

import app.toast.ToastHelper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils;
import brinoria.matrimony_lib.Interface.Get_Details_Api;
import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.Model.Mat_Get_Share_Content;
import brinoria.matrimony_lib.Network.Mat_ServerInstance;
import brinoria.matrimony_lib.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Mat_Share_Earn extends AppCompatActivity {

    /**
     * Created in onCreate; null before that.
     */
    private Mat_SharedPreference sp;
    public CardView share, earn;
    /**
     * Read from the "page" extra. Only the value "earn" changes behaviour.
     */
    private String page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Block screenshots of this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        Mat_Utils.local_lang(this);

        setContentView(R.layout.mat_share_earn);
        sp = new Mat_SharedPreference();


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.share_earn);
        setSupportActionBar(toolbar);
        // Not null here because setSupportActionBar was just called with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle b = getIntent().getExtras();
        if (b != null) {
             page = b.getString("page");
        }

        // Opened for the earnings page: go straight to the details
        if (page != null && Objects.equals(page, "earn")) {
            if (Mat_Utils.INSTANCE.isNetworkAvailable(this)) {
                Intent intent = new Intent(Mat_Share_Earn.this, Mat_Payment_Details.class);

                // Query values are appended unencoded, e.g. user_id "42" and mat_lang "ta" give
                // URL_EARN + "42&langID=ta". It must stay identical to the link built in the earn
                // card listener.
                intent.putExtra("link", Mat_Utils.INSTANCE.getURL_EARN() + sp.getString(Mat_Share_Earn.this, "user_id") + "&langID=" + sp.getString(Mat_Share_Earn.this, "mat_lang"));
                intent.putExtra("tit", "" + getResources().getString(R.string.app_name_tamil));
                startActivity(intent);
            } else {
                ToastHelper.showResourceMessage(Mat_Share_Earn.this, R.string.internet_toast).show();
            }
        }

        share = findViewById(R.id.share_earn);
        earn = findViewById(R.id.earn_details);

        share.setOnClickListener(v -> {

            if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Share_Earn.this)) {

                share_earn_dia();
            } else {
                ToastHelper.showResourceMessage(Mat_Share_Earn.this, R.string.internet_toast).show();
            }
        });

        earn.setOnClickListener(v -> {

            if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_Share_Earn.this)) {
                Intent intent = new Intent(Mat_Share_Earn.this, Mat_Payment_Details.class);
                intent.putExtra("link", Mat_Utils.INSTANCE.getURL_EARN() + sp.getString(Mat_Share_Earn.this, "user_id") + "&langID=" + sp.getString(Mat_Share_Earn.this, "mat_lang"));
                intent.putExtra("tit", "" + getResources().getString(R.string.app_name_tamil));
                startActivity(intent);
            } else {
                ToastHelper.showResourceMessage(Mat_Share_Earn.this, R.string.internet_toast).show();
            }


        });

    }


    /**
     * Shows a non-cancelable progress dialog, then sends action "get_share" with the stored
     * user_id and the package from metadata. Both callbacks dismiss the dialog, so it cannot stay
     * on screen after the request ends.
     */
    private void share_earn_dia() {


        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("action", "get_share");
        map.put("user_id", sp.getString(Mat_Share_Earn.this, "user_id"));
        map.put("package", Mat_Utils.INSTANCE.getOtherAppPackageFromMetaData(this));

        Get_Details_Api get_details_api = (Get_Details_Api) BrinoriaBookStore_SupportUtils.createService(Mat_ServerInstance.INSTANCE, Get_Details_Api.class);
        get_details_api.getShare_Content(13, Mat_Utils.INSTANCE.getLang_code(), sp.getString(this, "v_code"), Mat_Utils.INSTANCE.getOtherAppContentFromMetaData(this), map)
                .enqueue(new Callback<List<Mat_Get_Share_Content>>() {
                    @Override
                    public void onResponse(Call<List<Mat_Get_Share_Content>> call, Response<List<Mat_Get_Share_Content>> response) {

                        dialog.dismiss();

                        // Null for a non-success HTTP response or an empty body. Only the first
                        // list item is read, and its status must equal "success" exactly.
                        List<Mat_Get_Share_Content> msg = response.body();

                        if (msg != null && !msg.isEmpty()) {

                            if (Objects.equals(msg.get(0).getStatus(), "success")) {

                                Intent share_is = new Intent(android.content.Intent.ACTION_SEND);
                                share_is.setType("text/*");
                                share_is.putExtra(android.content.Intent.EXTRA_SUBJECT, "Wedding Circle");
                                share_is.putExtra(android.content.Intent.EXTRA_TEXT, msg.get(0).getShare_msg());
                                Mat_Share_Earn.this.startActivity(Intent.createChooser(share_is, "Share via"));
                            } else {
                                Toast.makeText(Mat_Share_Earn.this, R.string.some_think, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(Mat_Share_Earn.this, R.string.some_think, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<List<Mat_Get_Share_Content>> call, Throwable t) {
                        // Runs for network errors and for responses that could not be converted to
                        // the list type.
                        dialog.dismiss();
                        Toast.makeText(Mat_Share_Earn.this, R.string.some_think, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Up finishes the activity, but the item is still passed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Sent on every resume, including returns from the share chooser and from the details
        // screen.
        Mat_Utils.INSTANCE.Fire_base_Analatics(firebaseAnalytics, "Payment History Screen");
    }

    /**
     * Replacing a card here does not move the click listener attached in onCreate to the new view.
     */
    public final void setEarn(CardView earn) {
        this.earn = earn;
    }

    public final void setShare(CardView share) {
        this.share = share;
    }

    public final CardView getEarn() {
        return earn;
    }

    public final String getPage() {
        return page;
    }

    public final CardView getShare() {
        return share;
    }

    public final Mat_SharedPreference getSp() {
        return sp;
    }

    public final void setPage(String page) {
        this.page = page;
    }

    public final void setSp(Mat_SharedPreference sp) {
        this.sp = sp;
    }

}
