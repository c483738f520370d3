/*
 * Handles clicks for the trader tab: action 0 runs the entry flow, and any other action closes the
 * registration dialog held in host.dialog. The entry flow reads stored preferences step by step.
 * With no saved mobile number it hands off to another activity. For a non-marketer it builds the
 * registration dialog. For a marketer with a network connection it either shows the one-time terms
 * dialog or calls host.verifyAccount(). The registration dialog's back arrow gets a new instance
 * with action 1, so the close branch relies on the registration path having set host.dialog first.
 */
package app.marketplace;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import listeners.TraderTermsClickListener;

import app.callbacks.ActionClickListener2;
import app.callbacks.DismissListener;
import app.callbacks.TermsWebViewClient;
import app.util.NetworkUtils;
import app.ui.ActivityLongClickListener;

import brinoria.diya_library.activity.RegisterClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;

public final class ActionClickListener implements View.OnClickListener {

    public final ViyapariTabFragment host;
    /**
     * Picks the branch in onClick: 0 for the entry flow, any other value for closing host.dialog.
     */
    public final int action;

    public ActionClickListener(ViyapariTabFragment viyapariFragment, int action) {
        this.action = action;
        host = viyapariFragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Set before any check, so it is 1 whichever branch follows.
                host.viyapari_click = 1;
                // An empty stored mobile number means there is no account yet, and that case goes
                // to the else branch that leaves this activity.
                if (!host.prefs.getStringPref(host.getActivity(), "mobile_no").equals("")) {
                    // A zero ismarketer flag sends the user to the registration form instead of
                    // the terms or verification step.
                    if (host.prefs.getIntPref(host.getActivity(), "ismarketer") != 0) {
                        if (NetworkUtils.isNetworkAvailable(host.getActivity())) {


                            // terms have to be accepted once before posting
                            if (host.prefs.getIntPref(host.getActivity(), "forum_t_c_viayapari") == 0) {
                                Dialog dialog = new Dialog(host.getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                                dialog.setContentView(R.layout.terms_con_layout);
                                RelativeLayout check_final_relay = (RelativeLayout) dialog.findViewById(R.id.check_final_relay);
                                TextView agree = (TextView) dialog.findViewById(R.id.agree);
                                WebView webView = (WebView) dialog.findViewById(R.id.terms_condition);


                                // Hides the checkbox row of the terms layout; in this dialog only
                                // the agree text gets a listener.
                                check_final_relay.setVisibility(View.GONE);
                                webView.loadUrl("file:///android_asset/terms_condition5.html");
                                webView.setOnLongClickListener(new ActivityLongClickListener(23));


                                // The web client and the agree handler both get this local dialog,
                                // not host.dialog, so the close branch of this class never
                                // dismisses it.
                                webView.setWebViewClient(new TermsWebViewClient(host, dialog, 12));


                                agree.setOnClickListener(new ActionClickListener2(13, host, dialog));
                                dialog.show();
                                dialog.setOnDismissListener(new DismissListener(10));
                            } else {
                                host.verifyAccount();
                            }

                        } else {
                            Toast.makeText(host.getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Stored on the host so the back arrow's action-1 listener can find it and
                        // dismiss it later.
                        host.dialog = new Dialog(host.getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        host.dialog.setContentView(R.layout.viaparigal_layout);
                        host.dialog.setCanceledOnTouchOutside(true);
                        ImageView back = (ImageView) host.dialog.findViewById(R.id.backarrow);
                        EditText mNamEdit = (EditText) host.dialog.findViewById(R.id.name_edit);
                        EditText mAddressEdit = (EditText) host.dialog.findViewById(R.id.address_edit);
                        EditText mPhoneEdit = (EditText) host.dialog.findViewById(brinoria.book.store.library.R.id.mobile_edit);
                        TextView register = (TextView) host.dialog.findViewById(R.id.submit_text);
                        CheckBox termsCheck = (CheckBox) host.dialog.findViewById(R.id.check_box);
                        TextView termsTv = (TextView) host.dialog.findViewById(R.id.terms_condition);
                        back.setOnClickListener(new ActionClickListener(host, 1));
                        host.dialog.show();
                        // Caps the phone field at 15 characters.
                        mPhoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        termsCheck.setOnCheckedChangeListener(new ViyapariCheckListener(1));
                        termsTv.setOnClickListener(new TraderTermsClickListener(7, host, termsCheck));
                        // RegisterClickListener gets the host, the three text fields and the
                        // checkbox, with code 2.
                        register.setOnClickListener(new RegisterClickListener(host, mNamEdit, mAddressEdit, mPhoneEdit, termsCheck, 2));
                    }
                } else {
                    // With no saved number, opens MainActivity_Vanga_Virkka with click_type 6 and
                    // a color extra, then finishes the current activity.
                    Intent intent = new Intent(host.getActivity(), MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 6);
                    intent.putExtra("color", "#f15bd5");
                    host.startActivity(intent);
                    host.getActivity().finish();
                }
                break;
            default:
                // Precondition: host.dialog must already hold the registration dialog built by the
                // action-0 path.
                InputMethodManager imm = (InputMethodManager) host.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The focus check avoids calling getWindowToken on null when no view in the dialog
                // has focus; the keyboard is hidden before the dialog is dismissed.
                if (host.dialog.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(host.dialog.getCurrentFocus().getWindowToken(), 0);
                }
                host.dialog.dismiss();
                break;
        }
    }

}
