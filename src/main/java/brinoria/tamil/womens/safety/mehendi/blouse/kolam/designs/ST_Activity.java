/*
 * Shows one notification item in a WebView, with a share button, a close button, ad views and a
 * guarded exit path. onCreate reads the intent extras, looks up the matching noti_cal row and
 * flags it with isclose, then either loads the message as a URL or wraps it in styled HTML. The
 * database handle opened in onCreate is shared with onDestroy, which closes it along with any ad
 * objects. pageName, taken from the extras, decides in showExitDialog whether leaving returns to
 * MainActivity or just finishes. shareToApp builds a separate intent for one package, matched by
 * name, and a generic ACTION_SEND intent for every other target.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import util.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import web.ScreenWebViewClient;

import java.util.ArrayList;
import java.util.List;

import brinoria.matrimony_lib.Fragments.ActionClickListener;

import app.payment3.DismissDialogListener;

import app.ui.ActivityLongClickListener;
import app.ui.PrefsHelper;
import app.ui.ShareClickListener;
import app.ui.SdkInitListener;

public class ST_Activity extends AppCompatActivity
{

    public static final int DEFAULT_MODE = 0;
    public AppCompatImageView cancelButton;

    public WebView webView;

    /**
     * Starts empty so the title TextView always gets a non-null string. The extras title and then
     * a matching database title overwrite it, in that order.
     */
    public String stickyTitle = "";

    public MaxAdView bannerAdView;
    public MaxInterstitialAd interstitialAd;

    public RelativeLayout adsRelativeLayout;

    public LinearLayout adsLayout;
    @Override
    protected void onDestroy()
    {
        // Each resource is null-checked, so teardown still runs if an ad or the database was never
        // created.
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }

        if (bannerAdView != null)
        {
            bannerAdView.destroy();
        }

        if (db != null)
        {
            db.close();
        }


        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay);

        prefHelper = new PrefsHelper();

        // The tables are created if absent, so the lookup below also works on a first launch with
        // an empty database.
        db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS share_noti (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,sahre_msg VARCHAR,date VARCHAR,time VARCHAR);");
        // Resets this stored int to 0 each time the screen opens.
        appHelper.putIntPref(this, "addlodedd", 0);
        webView = (WebView) findViewById(R.id.noti_web);
        webView = (WebView) findViewById(R.id.noti_web);
        cancelButton = (AppCompatImageView) findViewById(R.id.noti_cancel);
        adsLayout =(LinearLayout) findViewById(R.id.ads_lay);
        adsRelativeLayout =(RelativeLayout) findViewById(R.id.ads_lay_rl);
        // With no extras, notiId stays at its default 0 and pageName keeps its field value "".
        Bundle extras = getIntent().getExtras();

        if (extras != null)
        {
            pageName = extras.getString("Noti_page");
            notiId = extras.getInt("idd");
            title = extras.getString("title");
            message = extras.getString("message");
            stickyTitle = title;
            System.out.println("sttttttttt "+stickyTitle);
        }

        // The id comes from the extras. SQLite AUTOINCREMENT ids start at 1, so notiId 0 matches
        // no row and the extras' title and message are kept.
        Cursor c = db.rawQuery("select * from noti_cal where id =" + notiId + " ", null);

        // When a row exists, its values replace the extras' values. The row is then marked
        // isclose=1 so the item is recorded as closed.
        c.moveToFirst();
        if (c.getCount() != 0)
        {
            title = c.getString(c.getColumnIndexOrThrow("bm"));
            message = c.getString(c.getColumnIndexOrThrow("message"));
            c.getString(c.getColumnIndexOrThrow("date"));

            stickyTitle = title;

            db.execSQL("update noti_cal set isclose='1' where id='" + notiId + "'");
        }
        c.close();
        TextView tv = (TextView) findViewById(R.id.sticky);
        tv.setText(stickyTitle);

        webView.getSettings().setJavaScriptEnabled(true);


        // The HTML is built before the null check. A null message is concatenated as the text
        // "null", and that string is then rendered by the final else branch.
        String text = "<!DOCTYPE html> <html><head><style> body { font-size:20px; } table { font-size:20px; " +"<font face='bamini' > }"
                + "</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body >"
                + message + "</body></html>";

        if (message != null)
        {
            if (message.length() > 4)
            {
                if (message.substring(0, 4).equals("http"))
                {
                    webView.loadUrl(message);
                }
                else
                {
                    webView.loadDataWithBaseURL("", text, "text/html", "utf-8", null);
                }
            }
            else
            {
                webView.loadDataWithBaseURL("", text, "text/html", "utf-8", null);
            }
        }
        else
        {

            webView.loadDataWithBaseURL("", text, "text/html", "utf-8", null);
        }
        webView.setOnLongClickListener(new ActivityLongClickListener(0));
        FloatingActionButton fsb = (FloatingActionButton) findViewById(R.id.share_but);

        // The ad SDK is initialised only when the device is online. Otherwise the ad container is
        // hidden so it takes no space.
        if (AppUtils.isOnline(this)){
            adsRelativeLayout.setVisibility(View.VISIBLE);
            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new SdkInitListener(this));
        }else {
            adsRelativeLayout.setVisibility(View.GONE);
        }

        fsb.setOnClickListener(new ShareClickListener(this, 0));


        webView.setWebViewClient(new ScreenWebViewClient(this, 4));


        cancelButton.setOnClickListener(new ShareClickListener(this, 1));
    }


    public final PrefsHelper appHelper = new PrefsHelper();
    public int notiId;
    public String title, message;
    public SQLiteDatabase db;

    public PrefsHelper prefHelper;




    /**
     * If an interstitial is loaded and ready, a confirm dialog is shown: its yes button goes to
     * ActionClickListener and its no button dismisses the dialog. Otherwise the screen leaves at
     * once.
     */
    public void showExitDialog()
    {

        if (interstitialAd != null && interstitialAd.isReady()) {
            Dialog alert = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.setContentView(R.layout.ad_exit_confirm);
            alert.setCanceledOnTouchOutside(false);

            Button yes = (Button) alert.findViewById(R.id.btn_yes);
            Button no = (Button) alert.findViewById(R.id.btn_no);

            yes.setText("ஆம்");
            no.setText("இல்லை");

            alert.show();

            yes.setOnClickListener(new ActionClickListener(this, alert, 16));

            no.setOnClickListener(new DismissDialogListener(alert, 4));

        }else {
            // An empty pageName or "noti_alert" starts MainActivity after finishing, so the user
            // lands on the home screen. Any other pageName just returns to the previous screen.
            if (pageName.equals("") || (pageName.equals("noti_alert"))){
                Intent ik = new Intent(ST_Activity.this, MainActivity.class);
                finish();
                startActivity(ik);
            }else {
                finish();
            }
        }



    }

    public List resolvedApps;
    public ArrayList shareTargets = new ArrayList();
    public String shareTitle = "";
    public String shareBody = "", pageName = "";

    /**
     * Removes the embedded font CSS rule from the text before sending it, so that the rule's text
     * is not shared as plain text.
     */
    public void shareToApp(ResolveInfo app, String text)
    {

        shareBody = text.replace("body{font-family: 'Noto Sans Tamil', sans-serif;}" , "");

        if (app.activityInfo.packageName.equals("com.whatsapp"))
        {

            // Percent-encode characters that would break the whatsapp:// query string
            shareBody = shareBody.replaceAll("%", "%25").replaceAll("&", "%26").replaceAll("\\+", "%2B").replaceAll("#", "%23");


            System.out.println("testshare" + app + " " + shareBody);

            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setType("text/*");
            i.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி");
            i.setPackage("com.whatsapp");
            Uri uri = Uri.parse("whatsapp://send?text=" + "தென்றல் மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n\n" + "https://goo.gl/3RxJ2J" + "\n\n" + shareBody + "\n\n"+"இது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  தென்றல் மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்." + "\n\n" + "https://goo.gl/3RxJ2J");

            // ACTION_VIEW replaces the ACTION_SEND set above. The intent therefore opens the send
            // URI in the package fixed by setPackage, with the text carried in the URI's query.
            i.setAction(Intent.ACTION_VIEW);
            i.setData(uri);
            startActivity(i);
        }
        else
        {

            // Every other target is addressed explicitly through the ResolveInfo's package and
            // activity name. It receives the original text, not the escaped shareBody.
            Intent ii = new Intent();
            ii.setAction(Intent.ACTION_SEND);

            ii.putExtra(Intent.EXTRA_SUBJECT, stickyTitle);
            ii.putExtra(Intent.EXTRA_SUBJECT, "மகளிர் மட்டும் செயலி");
            ii.putExtra(Intent.EXTRA_TEXT, "தென்றல் மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n\n" + "https://goo.gl/3RxJ2J" + "\n\n" + text + "\n\n"+"இது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  தென்றல் மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்." + "\n\n" + "https://goo.gl/3RxJ2J");

            ii.setComponent(new ComponentName(app.activityInfo.packageName, app
                    .activityInfo.name));
            ii.setType("text/*");
            startActivity(ii);
        }
    }

    /**
     * Returns every activity that accepts ACTION_SEND with type text/plain. Intent resolution
     * ignores extras, so the EXTRA_TEXT put below does not change which apps are listed.
     */
    public List queryShareApps()
    {
        List resolvedApps = new ArrayList<>();

        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");

        intent.setType("text/plain");
        PackageManager packageManager = getPackageManager();
        List activities = packageManager.queryIntentActivities(intent, 0);

        return activities;
    }

    @Override
    public void onBackPressed()
    {

        // super is not called, so the default finish never runs here. showExitDialog alone decides
        // whether to show the dialog, open MainActivity or finish.
        showExitDialog();
    }
}
