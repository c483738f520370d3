package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

/**
 * Click on a trader registration form's terms text; kind says where the form is: 6 the traders
 * screen (host is the activity), 7 the traders' own-listing tab (host is the fragment). It shows
 * the terms page; agreeing ticks the form's check box.
 */
public final class TraderTermsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final CheckBox checkBox;

    public TraderTermsClickListener(int kind, Object host, CheckBox checkBox) {
        this.kind = kind;
        this.host = host;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        switch (kind) {
            case 6:
                activity = (Activity) host;
                break;
            default:
                activity = ((Fragment) host).getActivity();
                break;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);
        RelativeLayout check = dialog.findViewById(R.id.check_final_relay);
        TextView agree = dialog.findViewById(R.id.agree);
        WebView terms = dialog.findViewById(R.id.terms_condition);
        check.setVisibility(View.GONE);
        terms.loadUrl("file:///android_asset/terms_condition5.html");
        agree.setOnClickListener(v -> {
            checkBox.setChecked(true);
            dialog.dismiss();
        });
        dialog.show();
    }
}
