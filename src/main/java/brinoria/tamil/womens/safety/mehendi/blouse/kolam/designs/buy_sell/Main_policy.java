package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * The buy and sell terms and policy page, opened from the home screen's menu (the default action
 * of app.ui.MainMenuClickListener2). It shows the same terms page the sell screens show.
 */
public class Main_policy extends AppCompatActivity {
    public WebView policyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_policy);
        policyView = findViewById(R.id.policy_web);
        policyView.loadUrl("file:///android_asset/dialog_button.html");
    }
}
