/*
 * Shows a title and a message inside a WebView and routes taps on links in it. onCreate
 * URL-decodes the title into the toolbar, then either loads the message as a page (when it begins
 * with "http") or wraps it in an HTML shell with a bundled font. The WebViewClient sends matrimony
 * and portal links to go_to_matrimony with an action string, and hands other links to an external
 * app, each only when the network is available. A centre layout is shown between the start and the
 * end of each page load. choose_language stores a "mat_lang" preference and then reopens the
 * matrimony screen through the same go_to_matrimony path.
 */
package brinoria.matrimony_lib.Activity;

import app.toast.ToastHelper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Objects;

import brinoria.matrimony_lib.Mat_SharedPreference;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.R;

public final class Mat_ST_Activity extends AppCompatActivity {

    private TextView btn_close;
    private WebView content_view;
    public RelativeLayout center_avi_lay;
    private Mat_SharedPreference sp = new Mat_SharedPreference();
    /**
     * Index of the item picked in choose_language: 0 for the first item, 1 for "English". OK turns
     * it into "ta" or "en".
     */
    private int lang_val;
    private String title = "";
    private String message = "";

    /**
     * Selecting an item only updates lang_val. Nothing is written to preferences until OK is
     * pressed, and touching outside the dialog does not close it.
     */
    private void choose_language() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("\u0bae\u0bca\u0bb4\u0bbf\u0baf\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd - Choose Language");
        String[] ss = {"\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", "English"};
        // Reset each time so that it matches the item checked by default (index 0). Pressing OK
        // without touching the list therefore stores "ta".
        lang_val = 0;
        builder.setSingleChoiceItems((CharSequence[]) ss, 0, (dialog, i) -> {
            if (i == 0) {
                lang_val = 0;
            } else if (i == 1) {
                lang_val = 1;
            }
        });
        // Save the chosen language and reopen the matrimony screen
        builder.setPositiveButton("OK", (dialog, i) -> {
            if (lang_val == 0) {
                sp.putString(Mat_ST_Activity.this, "mat_lang", "ta");
            } else if (lang_val == 1) {
                sp.putString(Mat_ST_Activity.this, "mat_lang", "en");
            }
            dialog.dismiss();
            // go_to_matrimony finishes this activity again and clears the task, so the order of
            // these two calls does not change what is left on the back stack.
            finish();
            go_to_matrimony("", "", "");
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Every caller in this file passes empty go_to and user_id. Only the action differs: "",
     * "tab-0", "tab-1", "tab-2" or "plan_show". The stored "token" and "v_code" preferences go
     * along as the "fcm_token" and "v_code" extras.
     */
    public final void go_to_matrimony(String go_to, String user_id, String action) {
        Intent intent = new Intent(this, Mat_Matrimony.class);
        intent.putExtra("go_to", go_to);
        intent.putExtra("user_id", user_id);
        intent.putExtra("action", action);
        intent.putExtra("fcm_token", sp.getString(getBaseContext(), "token"));
        intent.putExtra("v_code", sp.getString(getBaseContext(), "v_code"));
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, so Back from
        // Mat_Matrimony cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mat_st_lay);

        content_view = (WebView) findViewById(R.id.web);
        setCenter_avi_lay((RelativeLayout) findViewById(R.id.center_avi_lay));

        // Extras are optional; without them title and message keep their empty defaults.
        Bundle b = getIntent().getExtras();
        if (b != null) {
             title = b.getString("title");
             message = b.getString("message");
        }
        // Swallow long presses on the page
        content_view.setOnLongClickListener(v -> true);

        TextView tool_titil = ((TextView) findViewById(R.id.tool_titil));
        // Decodes percent escapes and "+" as UTF-8, e.g. "Wedding%20Day+2" becomes "Wedding Day
        // 2". A malformed escape such as "100%" throws IllegalArgumentException, and the raw title
        // is shown instead. Every Java platform supports UTF-8, so the
        // UnsupportedEncodingException branch is required by the compiler but does not occur.
        try {
            // String.valueOf turns a null title (extras present but without "title") into the text
            // "null".
            tool_titil.setText(URLDecoder.decode(String.valueOf(title), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            tool_titil.setText(String.valueOf(title));
        }

        WebSettings wSet = content_view.getSettings();
        // Applies both to pages loaded by URL and to the inline HTML built below.
        wSet.setJavaScriptEnabled(true);

        // Sets a 20px text size and declares the 'bamini' font from the app asset baamini.ttf. The
        // body opens with a line break before the message.
        String head = "<!DOCTYPE html> <html><head><style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body ><br>";
        String text = message;
        String data = head + text + "</body></html>";
        // A message starting with "http" is loaded as a page, anything else is shown as HTML
        String d = "";
        if (message.length() > 4) {
            d = message.substring(0, 4);
        }
        if (Objects.equals(d, "http")) {
            content_view.loadUrl(message);
        } else {
            // No base URL is given, so the message must carry absolute links for the router below
            // to recognise them.
            content_view.loadDataWithBaseURL("", data, "text/html", "utf-8", null);
        }

        content_view.setWebViewClient(new WebViewClient() {


            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // Prefixes are tested from most to least specific: every tab and plan_show link also
            // starts with the bare portal prefix. So ".../tab_1/x" yields action "tab-1", while
            // ".../profile" falls through to the catch-all with an empty action. Reordering the
            // branches would send every portal link to the catch-all.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weddingmatch://weddingapp.example/matrimony")) {
                    if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_ST_Activity.this)) {

                        go_to_matrimony("", "", "");
                    } else {
                        ToastHelper.showResourceMessage(Mat_ST_Activity.this, R.string.internet_toast).show();
                    }
                } else if (url.startsWith("https://wedding-portal.example/tab_0")) {
                    if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_ST_Activity.this)) {
                        go_to_matrimony("", "", "tab-0");
                    } else {
                        ToastHelper.showResourceMessage(Mat_ST_Activity.this, R.string.internet_toast).show();
                    }
                } else if (url.startsWith("https://wedding-portal.example/tab_1")) {
                    if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_ST_Activity.this)) {
                        go_to_matrimony("", "", "tab-1");
                    } else {
                        ToastHelper.showResourceMessage(Mat_ST_Activity.this, R.string.internet_toast).show();
                    }
                } else if (url.startsWith("https://wedding-portal.example/tab_2")) {
                    if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_ST_Activity.this)) {
                        go_to_matrimony("", "", "tab-2");
                    } else {
                        ToastHelper.showResourceMessage(Mat_ST_Activity.this, R.string.internet_toast).show();
                    }
                } else if (url.startsWith("https://wedding-portal.example/plan_show")) {
                    if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_ST_Activity.this)) {
                        go_to_matrimony("", "", "plan_show");
                    } else {
                        ToastHelper.showResourceMessage(Mat_ST_Activity.this, R.string.internet_toast).show();
                    }
                } else if (url.startsWith("https://wedding-portal.example/")) {
                    if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_ST_Activity.this)) {
                        go_to_matrimony("", "", "");
                    } else {
                        ToastHelper.showResourceMessage(Mat_ST_Activity.this, R.string.internet_toast).show();
                    }
                } else {
                    // Any other scheme or host goes to whichever installed app handles a browsable
                    // VIEW intent for it.
                    if (Mat_Utils.INSTANCE.isNetworkAvailable(Mat_ST_Activity.this)) {
                        // Pass the url to the external apps
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException npe) {
                            // No installed app can open the url
                            npe.printStackTrace();
                        }

                    } else {
                        ToastHelper.showResourceMessage(Mat_ST_Activity.this, R.string.internet_toast).show();
                    }
                }
                // True in every branch, so the WebView never navigates in place. Each tap either
                // leaves this screen, opens another app, or shows the no-internet toast.
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Made visible here and hidden in onPageFinished, so it covers each load,
                // including the initial one.
                getCenter_avi_lay().setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                getCenter_avi_lay().setVisibility(View.GONE);
                super.onPageFinished(view, url);

            }
        });

        btn_close = findViewById(R.id.noti_txt);
        btn_close.setOnClickListener(view -> Mat_ST_Activity.this.finish());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * onCreate stores the layout through this setter. onPageStarted and onPageFinished read it
     * back through the getter.
     */
    public final void setCenter_avi_lay(RelativeLayout center_avi_lay) {
        this.center_avi_lay = center_avi_lay;
    }

    public final void setSp(Mat_SharedPreference sp) {
        this.sp = sp;
    }

    public final TextView getBtn_close() {
        return btn_close;
    }

    public final RelativeLayout getCenter_avi_lay() {
        return center_avi_lay;
    }

    public final WebView getContent_view() {
        return content_view;
    }

    public final int getLang_val() {
        return lang_val;
    }

    public final String getMessage() {
        return message;
    }

    public final Mat_SharedPreference getSp() {
        return sp;
    }

    public final String getTitle_text() {
        return title;
    }

    public final void setBtn_close(TextView btn_close) {
        this.btn_close = btn_close;
    }

    public final void setContent_view(WebView content_view) {
        this.content_view = content_view;
    }

    public final void setLang_val(int lang_val) {
        this.lang_val = lang_val;
    }

    /**
     * The message is read only in onCreate, so changing it later does not reload the WebView.
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * A String argument resolves to this overload rather than Activity.setTitle(CharSequence), so
     * it changes only the field and not the window title.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

}
