/*
 * Dispatches clicks on Activity_Vanga_Virka by mode: 0 finishes the activity, 1 opens the
 * Vangumidam grid, 2 the new-seller screen, 3 the Thevai grid, and any other value sets up a terms
 * dialog. The three screen openers need a network connection and show a toast without one. Mode 1
 * also opens its screen only when ver_type is "new".
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ActivityLongClickListener;
import app.util.NetworkUtils;
import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Thevai_Grid;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_Virka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vangumidam_Grid;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;

public final class VangaVirkaClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity_Vanga_Virka activity;

    public VangaVirkaClickListener(final Activity_Vanga_Virka activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                closeScreen(v);
                break;
            case 1:
                openVangumidamGrid(v);
                break;
            case 2:
                openNewSeller(v);
                break;
            case 3:
                openThevaiGrid(v);
                break;
            default:
                showTermsDialog(v);
                break;
        }
    }

    private void closeScreen(View v) {
        activity.finish();
    }

    private void openVangumidamGrid(View v) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // ver_type must be non-null; with any other value the click does nothing and shows no
            // message.
            if (activity.ver_type.equals("new")) {
                Intent i = new Intent(activity, Activity_Vangumidam_Grid.class);
                activity.startActivity(i);
            }
        } else {
            Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
        }
    }

    private void openNewSeller(View v) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Intent in = new Intent(activity, New_Seller_Activity.class);
            activity.startActivity(in);

        } else {
            Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
        }
    }

    private void openThevaiGrid(View v) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Intent in = new Intent(activity, Activity_Thevai_Grid.class);
            activity.startActivity(in);

        } else {
            Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the terms dialog from a bundled asset page; dialog.show() is not called in this
     * method.
     */
    private void showTermsDialog(View v) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);

        TextView txtOk = (TextView) dialog.findViewById(R.id.agree);
        WebView wv = (WebView) dialog.findViewById(R.id.terms_condition);
        RelativeLayout relative = (RelativeLayout) dialog.findViewById(R.id.check_final_relay);

        txtOk.setText("சரி");
        wv.loadUrl("file:///android_asset/terms_condition2.html");

        // Long clicks on the web view go to ActivityLongClickListener with code 9.
        wv.setOnLongClickListener(new ActivityLongClickListener(9));
        // The dialog is not shown here; the web view client handles it once the page loads
        wv.setWebViewClient(new TermsWebViewClient(activity, dialog, 3));

        // The check row is hidden, so only the OK text remains as a control below the page.
        relative.setVisibility(View.GONE);

        // The OK text is handled by ActionClickListener code 29, which receives this activity and
        // the dialog.
        txtOk.setOnClickListener(new ActionClickListener(activity, dialog, 29));


        // Dismissal is handled by DismissListener with mode 1.
        dialog.setOnDismissListener(new DismissListener(1));
    }
}
