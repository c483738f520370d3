/*
 * Shows a remote news page in a WebView under a header with a back button and a fixed title, with
 * the ad area hidden. The back key first walks back through the WebView's history, and finishes
 * the screen only when no earlier page remains.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import listeners.ScreenButtonClickListener;

import web.ScreenWebViewClient;

import app.ui.ActivityLongClickListener;

public class Seithikal_Activity extends AppCompatActivity
{

    public WebView news;
    ProgressDialog pd;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_);


        TextView be= (TextView)findViewById(R.id.back);
        TextView tittle= (TextView) findViewById(R.id.tittle);

        be.setOnClickListener(new ScreenButtonClickListener(this, 26));

        tittle.setText("தென்றல் செய்திகள்");

        findViewById(R.id.close_txt).setVisibility(View.GONE);

        news = (WebView) findViewById(R.id.webView1);
        news.getSettings().setJavaScriptEnabled(true);
        news.loadUrl("https://www.news-portal.example/news/getnews.php");

        // The spinner dialog is configured here but not shown in this method.
        pd = new ProgressDialog(this);
        pd.setMessage("ஏற்றுகிறது. காத்திருக்கவும்......");

        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        news.setOnLongClickListener(new ActivityLongClickListener(1));

        news.setWebViewClient(new ScreenWebViewClient(this, 5));

        ((LinearLayout) findViewById(R.id.ads_lay)).setVisibility(View.GONE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {

        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && news.canGoBack())
        {

            news.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Once there is no history, finish() is called before the event is passed to super, so
            // the screen closes either way.
            finish();
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }
}
