/*
 * Click handler for the trader screen, with behavior picked by action. Action 0 goes back. Action
 * 1 is the search button: with a connection, on the first tab it rebuilds the tab pager. On other
 * tabs it works through gates: with no stored mobile number it opens MainActivity_Vanga_Virkka,
 * with ismarketer 0 it opens a registration form dialog, with terms not accepted it shows a terms
 * dialog, and otherwise it starts the activity's verify step. Any other action hides the keyboard
 * and closes the registration dialog.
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

import app.callbacks.ActionClickListener2;
import app.callbacks.DismissListener;
import app.callbacks.TermsWebViewClient;
import app.ui.ActivityLongClickListener;
import app.ui.PrefsHelper;
import app.util.NetworkUtils;

import brinoria.diya_library.activity.RegisterClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;

public final class ViyapariClickListener implements View.OnClickListener {

    public final int action;
    public final MainActivity_Viyapari activity;

    @Override
    public final void onClick(View listener) {
        MainActivity_Viyapari activity = this.activity;
        switch (this.action) {
            case 0:
                // Hands off to the activity's normal back handling.
                activity.onBackPressed();
                break;
            case 1:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    // searchButton is a static field shared by every instance. It is made
                    // unclickable before any work starts and is not re-enabled in this listener.
                    MainActivity_Viyapari.searchButton.setClickable(false);
                    if (activity.tabIndex == 0) {
                        if (MainActivity_Viyapari.subTabFlag == 0) {
                            // The last argument becomes the list fragment's "filtter" argument:
                            // subTabFlag 0 gives filter 1, and any other value gives filter 0.
                            // tab_lay is 0 in both cases. Setting a new adapter makes the pager
                            // create fresh pages with the new arguments.
                            activity.pagerAdapter = new TabPagerAdapter(activity, activity.tabLayout.getTabCount(), 0, 1);
                        } else {
                            activity.pagerAdapter = new TabPagerAdapter(activity, activity.tabLayout.getTabCount(), 0, 0);
                        }
                        activity.viewPager.setAdapter(activity.pagerAdapter);
                    } else {
                        Context appContext = activity.getApplicationContext();
                        PrefsHelper preferences = activity.preferences;

                        // An empty stored mobile number skips both dialogs and leads to the
                        // MainActivity_Vanga_Virkka branch below.
                        if (!preferences.getStringPref(appContext, "mobile_no").equals("")) {
                            // An ismarketer value of 0 opens the registration form dialog, and any
                            // other value goes on to the terms check.
                            if (preferences.getIntPref(activity.getApplicationContext(), "ismarketer") != 0) {
                                // Connectivity is checked again here even though the outer check
                                // already passed.
                                if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                                    if (preferences.getIntPref(activity.getApplicationContext(), "forum_t_c_viayapari") == 0) {
                                        // Terms have not been accepted yet: show them first
                                        Dialog termsDialog = new Dialog(activity,
                                                android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                                        termsDialog.setContentView(R.layout.terms_con_layout);
                                        RelativeLayout checkLayout = (RelativeLayout) termsDialog.findViewById(R.id.check_final_relay);
                                        TextView agreeText = (TextView) termsDialog.findViewById(R.id.agree);
                                        WebView termsView = (WebView) termsDialog.findViewById(R.id.terms_condition);
                                        // The checkbox row is hidden, so the dialog shows only the
                                        // terms page and the agree text.
                                        checkLayout.setVisibility(View.GONE);
                                        termsView.loadUrl("file:///android_asset/terms_condition5.html");
                                        termsView.setOnLongClickListener(new ActivityLongClickListener(21));
                                        termsView.setWebViewClient(new TermsWebViewClient(activity, termsDialog, 11));
                                        agreeText.setOnClickListener(new ActionClickListener2(12, activity, termsDialog));
                                        termsDialog.show();
                                        // Set after show(), and it still takes effect when the
                                        // dialog is later dismissed.
                                        termsDialog.setOnDismissListener(new DismissListener(8));
                                    } else {
                                        activity.showVerifyProgress();
                                    }
                                } else {
                                    Toast.makeText(activity.getApplicationContext(),
                                            "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // The registration dialog is kept in activity.dialog so the
                                // default branch of this listener can find it, hide the keyboard
                                // and dismiss it.
                                activity.dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                activity.dialog.setContentView(R.layout.viaparigal_layout);
                                activity.dialog.setCanceledOnTouchOutside(true);
                                ImageView backArrow = (ImageView) activity.dialog.findViewById(R.id.backarrow);
                                EditText nameEdit = (EditText) activity.dialog.findViewById(R.id.name_edit);
                                EditText addressEdit = (EditText) activity.dialog.findViewById(R.id.address_edit);
                                EditText mobileEdit = (EditText) activity.dialog.findViewById(brinoria.book.store.library.R.id.mobile_edit);
                                TextView submitText = (TextView) activity.dialog.findViewById(R.id.submit_text);
                                CheckBox checkBox = (CheckBox) activity.dialog.findViewById(R.id.check_box);
                                TextView termsText = (TextView) activity.dialog.findViewById(R.id.terms_condition);
                                // Action 2 falls into the default case, which closes this dialog.
                                backArrow.setOnClickListener(new ViyapariClickListener(activity, 2));
                                activity.dialog.show();

                                // Limits the mobile field to 15 characters, so a 16th typed or
                                // pasted character is dropped.
                                mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                                checkBox.setOnCheckedChangeListener(new ViyapariCheckListener(0));
                                termsText.setOnClickListener(new listeners.TraderTermsClickListener(6, activity, checkBox));
                                // The submit button passes the three fields and the check box to
                                // RegisterClickListener in its mode 1.
                                submitText.setOnClickListener(new RegisterClickListener(activity, nameEdit, addressEdit, mobileEdit, checkBox, 1));
                            }
                        } else {
                            // click_type 6 and the color string travel as extras to the next
                            // screen. finish() takes this screen off the back stack, so going back
                            // from there does not return here.
                            Intent intent = new Intent(activity.getApplicationContext(), MainActivity_Vanga_Virkka.class);
                            intent.putExtra("click_type", 6);
                            intent.putExtra("color", "#f15bd5");
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                } else {
                    Toast.makeText(activity,
                            "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...",
                            Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                // Precondition: activity.dialog must already be set, as the registration branch
                // does before wiring the back arrow.
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // A window token from a focused view in the dialog is needed to hide the keyboard.
                // With no focus, there is no token and nothing to hide.
                if (activity.dialog.getCurrentFocus() != null) {
                    inputManager.hideSoftInputFromWindow(activity.dialog.getCurrentFocus().getWindowToken(), 0);
                }
                activity.dialog.dismiss();
        }

    }

    public ViyapariClickListener(MainActivity_Viyapari activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
