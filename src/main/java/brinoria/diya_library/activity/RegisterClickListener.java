/*
 * Handles the submit tap of two registration forms, one on MainActivity_Viyapari (kind 1) and one
 * on ViyapariTabFragment (any kind but 0 and 1), plus a kind 0 branch that does nothing. Both form
 * branches run the same steps in the same order. They check the network, mark the pending action
 * and validate shop name, address and phone. They then require the terms box and save the terms
 * flag. Finally they replace the contents of the static Activity_Login.pendingItems with one
 * MarketeerRecord built from saved profile preferences and the form fields. They differ only in
 * the host they use and the method they call at the end.
 */
package brinoria.diya_library.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.marketplace.ViyapariTabFragment;
import app.callbacks.MarketeerRecord;
import app.util.NetworkUtils;
import app.ui.PrefsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;

/**
 * Click listener shared by the payment dialog of {@link DiyaActivityPlaceOrder} and the trader
 * registration forms; {@code kind} selects which handler runs.
 */
public final class RegisterClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 runs the payment dialog click, 1 the MainActivity_Viyapari
     * registration, and any other value the ViyapariTabFragment registration.
     */
    public final int kind;

    /**
     * Holds the MainActivity_Viyapari or ViyapariTabFragment for the form constructor, and the
     * items ArrayList for the payment constructor. onClick casts it according to kind.
     */
    public final Object target;
    /**
     * Holds the shop name EditText in the form constructor and the List in the payment
     * constructor.
     */
    public final Object listOrName;
    /**
     * Typed as KeyEvent.Callback because both an EditText and an Activity implement it. It holds
     * either the shop address input or the Activity.
     */
    public final KeyEvent.Callback activityOrAddress;
    /**
     * Holds either the phone input or the Dialog, both of which are KeyEvent.Callback.
     */
    public final KeyEvent.Callback dialogOrPhone;
    /**
     * Holds either the terms CheckBox or the DiyaActivityPlaceOrder. The compiler only accepts the
     * latter because it is also a KeyEvent.Callback.
     */
    public final KeyEvent.Callback orderOrTerms;

    /**
     * Registration form constructor. Target must be a MainActivity_Viyapari when kind is 1 and a
     * ViyapariTabFragment for any other value. Passing 0 would send these fields to the payment
     * handler, whose casts fail.
     */
    public RegisterClickListener(Object target, EditText nameInput, EditText addressInput, EditText phoneInput, CheckBox termsCheckBox, int kind) {
        // Each argument goes to the field that the form branches of onClick read it back from:
        // name to listOrName, address to activityOrAddress, phone to dialogOrPhone and terms to
        // orderOrTerms.
        this.kind = kind;
        this.target = target;
        this.listOrName = nameInput;
        this.activityOrAddress = addressInput;
        this.dialogOrPhone = phoneInput;
        this.orderOrTerms = termsCheckBox;
    }

    /**
     * This constructor fixes kind at 0, so onClick always takes the case 0 branch for it.
     */
    public RegisterClickListener(ArrayList items, Activity activity, List list, Dialog dialog, DiyaActivityPlaceOrder order) {
        this.kind = 0;
        this.target = items;
        this.activityOrAddress = activity;
        this.listOrName = list;
        this.dialogOrPhone = dialog;
        this.orderOrTerms = order;
    }

    @Override
    public final void onClick(View v) {
        // Cases are matched before default, so only kinds other than 0 and 1 reach the
        // ViyapariTabFragment branch.
        switch (this.kind) {
            case 0: {
                // not created: DiyaActivityPlaceOrder.Payment_dialog holds this click inline
                break;
            }
            case 1: {
                // These casts need the form constructor to have been called with a
                // MainActivity_Viyapari target and kind 1.
                MainActivity_Viyapari mainActivity_Viyapari = (MainActivity_Viyapari) this.target;
                EditText editText = (EditText) this.listOrName;
                EditText editText2 = (EditText) this.activityOrAddress;
                EditText editText3 = (EditText) this.dialogOrPhone;
                CheckBox checkBox = (CheckBox) this.orderOrTerms;
                ImageView imageView = MainActivity_Viyapari.searchButton;
                // getClass() throws NullPointerException when target is null, before any state
                // changes.
                mainActivity_Viyapari.getClass();
                // Without a connection nothing is validated or saved; only the toast in the else
                // branch below is shown.
                if (NetworkUtils.isNetworkAvailable(mainActivity_Viyapari)) {
                    // Set before validation, so it stays "register" even when a field check below
                    // ends the tap.
                    mainActivity_Viyapari.pendingQuery = "register";
                    // Fields are checked in a fixed order: name, then address, then phone. The
                    // first failure ends the tap by giving that field focus and an error, and
                    // later fields are left unchecked.
                    if (util.StringHelpers.trimmedLength(editText) == 0) {
                        editText.requestFocus();
                        editText.setError("\u0b95\u0b9f\u0bc8\u0baf\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd");
                    } else if (util.StringHelpers.trimmedLength(editText2) == 0) {
                        editText2.requestFocus();
                        editText2.setError("\u0b95\u0b9f\u0bc8\u0baf\u0bbf\u0ba9\u0bcd \u0bae\u0bc1\u0b95\u0bb5\u0bb0\u0bbf\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
                    } else if (util.StringHelpers.trimmedLengthOf(editText3) <= 15 && util.StringHelpers.trimmedLengthOf(editText3) != 0 && util.StringHelpers.trimmedLengthOf(editText3) >= 10) {
                        // An unchecked terms box shows a toast and stops before any preference is
                        // written.
                        if (!checkBox.isChecked()) {
                            Toast.makeText(mainActivity_Viyapari, "\u0bb5\u0bbf\u0ba4\u0bbf\u0bae\u0bc1\u0bb1\u0bc8\u0b95\u0bb3\u0bcd \u0bae\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bcd \u0ba8\u0bbf\u0baa\u0ba8\u0bcd\u0ba4\u0ba9\u0bc8\u0b95\u0bb3\u0bcd \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bc8 \u0bae\u0bc1\u0bb4\u0bc1\u0ba4\u0bc1\u0bae\u0bcd \u0baa\u0b9f\u0bbf\u0ba4\u0bcd\u0ba4\u0bc1 \u0b8f\u0bb1\u0bcd\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb5\u0bc1\u0bae\u0bcd", Toast.LENGTH_SHORT).show();
                        } else {
                            PrefsHelper prefsHelper = mainActivity_Viyapari.preferences;
                            // Written before the record is built, so the flag is kept even if
                            // encoding below fails.
                            prefsHelper.putIntPref(mainActivity_Viyapari, "forum_t_c_viayapari", 1);
                            try {
                                // pendingItems is a static list on Activity_Login, so its contents
                                // outlive this listener. Clearing it first leaves this record as
                                // its only entry.
                                ArrayList arrayList3 = Activity_Login.pendingItems;
                                arrayList3.clear();
                                MarketeerRecord hashMapObject = new MarketeerRecord();
                                // Profile values come from saved preferences, not from the form.
                                // They are URL-encoded as UTF-8, so "Ram Stores" becomes
                                // "Ram+Stores" and non-ASCII letters become %XX byte escapes.
                                hashMapObject.name = URLEncoder.encode(prefsHelper.getStringPref(mainActivity_Viyapari, "user_name"), "UTF-8");
                                hashMapObject.phone = URLEncoder.encode(prefsHelper.getStringPref(mainActivity_Viyapari, "mobile_no"), "UTF-8");
                                hashMapObject.email = URLEncoder.encode(prefsHelper.getStringPref(mainActivity_Viyapari, "email"), "UTF-8");
                                hashMapObject.district = URLEncoder.encode(prefsHelper.getStringPref(mainActivity_Viyapari, "district"), "UTF-8");
                                hashMapObject.taluk = URLEncoder.encode(prefsHelper.getStringPref(mainActivity_Viyapari, "taluk"), "UTF-8");
                                hashMapObject.address = URLEncoder.encode(prefsHelper.getStringPref(mainActivity_Viyapari, "address"), "UTF-8");
                                // The otp value is stored as read, without URL encoding.
                                hashMapObject.otp = prefsHelper.getStringPref(mainActivity_Viyapari, "otp");
                                // The raw field text is encoded with no trimming, so any
                                // surrounding spaces reach the record as +.
                                hashMapObject.shopName = URLEncoder.encode(editText.getText().toString(), "UTF-8");
                                hashMapObject.shopAddress = URLEncoder.encode(editText2.getText().toString(), "UTF-8");
                                hashMapObject.shopMobile = URLEncoder.encode(editText3.getText().toString(), "UTF-8");
                                hashMapObject.isMarket = 1;
                                arrayList3.add(hashMapObject);
                                // Runs only after the record is in pendingItems. An encoding
                                // failure skips it and leaves the list empty, since it was already
                                // cleared.
                                mainActivity_Viyapari.showDownloadProgress();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        editText3.requestFocus();
                        editText3.setError("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0ba4\u0bca\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd\u0ba3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0bbf\u0b9f\u0bb5\u0bc1\u0bae\u0bcd/\u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
                    }
                } else {
                    // Shown instead of any validation when NetworkUtils reports no network.
                    Toast.makeText(mainActivity_Viyapari, "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Reached for every kind but 0 and 1, so target must be a ViyapariTabFragment.
                ViyapariTabFragment viyapariFragment = (ViyapariTabFragment) this.target;
                EditText editText4 = (EditText) this.listOrName;
                EditText editText5 = (EditText) this.activityOrAddress;
                EditText editText6 = (EditText) this.dialogOrPhone;
                CheckBox checkBox2 = (CheckBox) this.orderOrTerms;
                int defaultMode = ViyapariTabFragment.DEFAULT_MODE;
                // Same flow as the kind 1 branch, but it uses getActivity() as the context and the
                // fragment's prefs as the preference helper. getActivity() returns null while the
                // fragment is detached.
                if (NetworkUtils.isNetworkAvailable(viyapariFragment.getActivity())) {
                    // The fragment's counterpart of pendingQuery, also set before validation, so
                    // it stays set when a check fails.
                    viyapariFragment.pendingName = "register";
                    // Same fixed order as the kind 1 branch: name, address, then phone with the 10
                    // to 15 length rule. Only the first failing field gets focus and an error.
                    if (util.StringHelpers.trimmedLength(editText4) == 0) {
                        editText4.requestFocus();
                        editText4.setError("\u0b95\u0b9f\u0bc8\u0baf\u0bbf\u0ba9\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bc8 \u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd");
                    } else if (util.StringHelpers.trimmedLength(editText5) == 0) {
                        editText5.requestFocus();
                        editText5.setError("\u0b95\u0b9f\u0bc8\u0baf\u0bbf\u0ba9\u0bcd \u0bae\u0bc1\u0b95\u0bb5\u0bb0\u0bbf\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
                    } else if (util.StringHelpers.trimmedLengthOf(editText6) <= 15 && util.StringHelpers.trimmedLengthOf(editText6) != 0 && util.StringHelpers.trimmedLengthOf(editText6) >= 10) {
                        if (!checkBox2.isChecked()) {
                            Toast.makeText(viyapariFragment.getActivity(), "\u0bb5\u0bbf\u0ba4\u0bbf\u0bae\u0bc1\u0bb1\u0bc8\u0b95\u0bb3\u0bcd \u0bae\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bcd \u0ba8\u0bbf\u0baa\u0ba8\u0bcd\u0ba4\u0ba9\u0bc8\u0b95\u0bb3\u0bcd \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bc8 \u0bae\u0bc1\u0bb4\u0bc1\u0ba4\u0bc1\u0bae\u0bcd \u0baa\u0b9f\u0bbf\u0ba4\u0bcd\u0ba4\u0bc1 \u0b8f\u0bb1\u0bcd\u0bb1\u0bc1\u0b95\u0bcd\u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb5\u0bc1\u0bae\u0bcd", Toast.LENGTH_SHORT).show();
                        } else {
                            // The activity is fetched once for the flag write, while each read
                            // below calls getActivity() again.
                            FragmentActivity activity = viyapariFragment.getActivity();
                            PrefsHelper prefsHelper2 = viyapariFragment.prefs;
                            prefsHelper2.putIntPref(activity, "forum_t_c_viayapari", 1);
                            try {
                                // This is the same static list the kind 1 branch fills. Whichever
                                // form submits last decides its single entry.
                                ArrayList arrayList4 = Activity_Login.pendingItems;
                                arrayList4.clear();
                                MarketeerRecord hashMapObject2 = new MarketeerRecord();
                                hashMapObject2.name = URLEncoder.encode(prefsHelper2.getStringPref(viyapariFragment.getActivity(), "user_name"), "UTF-8");
                                hashMapObject2.phone = URLEncoder.encode(prefsHelper2.getStringPref(viyapariFragment.getActivity(), "mobile_no"), "UTF-8");
                                hashMapObject2.email = URLEncoder.encode(prefsHelper2.getStringPref(viyapariFragment.getActivity(), "email"), "UTF-8");
                                hashMapObject2.district = URLEncoder.encode(prefsHelper2.getStringPref(viyapariFragment.getActivity(), "district"), "UTF-8");
                                hashMapObject2.taluk = URLEncoder.encode(prefsHelper2.getStringPref(viyapariFragment.getActivity(), "taluk"), "UTF-8");
                                hashMapObject2.address = URLEncoder.encode(prefsHelper2.getStringPref(viyapariFragment.getActivity(), "address"), "UTF-8");
                                hashMapObject2.otp = prefsHelper2.getStringPref(viyapariFragment.getActivity(), "otp");
                                hashMapObject2.shopName = URLEncoder.encode(editText4.getText().toString(), "UTF-8");
                                hashMapObject2.shopAddress = URLEncoder.encode(editText5.getText().toString(), "UTF-8");
                                hashMapObject2.shopMobile = URLEncoder.encode(editText6.getText().toString(), "UTF-8");
                                hashMapObject2.isMarket = 1;
                                arrayList4.add(hashMapObject2);
                                // This is where the two branches part: the fragment calls
                                // loadProducts, while the activity calls showDownloadProgress.
                                viyapariFragment.loadProducts();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        editText6.requestFocus();
                        editText6.setError("\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0ba4\u0bca\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba3\u0bcd\u0ba3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0bbf\u0b9f\u0bb5\u0bc1\u0bae\u0bcd/\u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
                    }
                } else {
                    // Shown through getActivity() when no network is found, and nothing is
                    // validated or saved.
                    Toast.makeText(viyapariFragment.getActivity(), "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
