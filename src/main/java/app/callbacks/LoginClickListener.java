/*
 * Mode 0 goes back; any other mode checks the registration form on Activity_Login and, if every
 * check passes, puts one URL-encoded MarketeerRecord in the static Activity_Login.pendingItems
 * list and calls activity.fetchData(). Checks run in a fixed order and stop at the first failure,
 * which either gets focus and an inline error or shows a toast. Shop fields are checked only when
 * the stored "ismarketer" int is 1. Without a network only a toast is shown.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.util.NetworkUtils;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity_Login activity;

    public LoginClickListener(Activity_Login activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    // Set as soon as the network is available, before validation, so it stays
                    // "register" even when a check fails.
                    activity.mode = "register";
                    boolean isRegister = true;
                    if (util.StringHelpers.trimmedLength(activity.nameEdit) == 0) {
                        activity.nameEdit.requestFocus();
                        activity.nameEdit.setError("பெயரை பதிவு செய்யவும்");
                        isRegister = false;
                    } else if (util.StringHelpers.trimmedLengthOf(activity.mobileEdit) != 10) {
                        activity.mobileEdit.requestFocus();
                        activity.mobileEdit.setError("அலைபேசி எண்ணை உள்ளிடவும்/சரிபார்க்கவும்");
                        isRegister = false;
                    } else if (util.StringHelpers.trimmedLength(activity.addressEdit) == 0) {
                        activity.addressEdit.requestFocus();
                        activity.addressEdit.setError("முகவரியை சரிபார்க்கவும்");
                        isRegister = false;
                    } else if (activity.districtIds.get(activity.talukPosition) == 0) {
                        Toast.makeText(activity, "மாவட்டத்தை தேர்வு செய்க", Toast.LENGTH_SHORT).show();
                        isRegister = false;
                    } else if (activity.talukIds.isEmpty() || activity.talukIds.get(activity.selectedTalukPosition) == 0) {
                        Toast.makeText(activity, "வட்டத்தை தேர்வு செய்க", Toast.LENGTH_SHORT).show();
                        isRegister = false;
                    } else if (activity.preferenceHelper.getIntPref(activity.getApplicationContext(), "ismarketer") == 1) {
                        if (util.StringHelpers.trimmedLength(activity.shopNameEdit) == 0) {
                            activity.shopNameEdit.requestFocus();
                            activity.shopNameEdit.setError("கடையின் பெயரை உள்ளிடவும்");
                            isRegister = false;
                        } else if (util.StringHelpers.trimmedLength(activity.shopAddressEdit) == 0) {
                            activity.shopAddressEdit.requestFocus();
                            activity.shopAddressEdit.setError("கடையின் முகவரியை உள்ளிடவும்");
                            isRegister = false;
                        } else if (util.StringHelpers.trimmedLength(activity.shopMobileEdit) < 10 || util.StringHelpers.trimmedLength(activity.shopMobileEdit) > 15 || util.StringHelpers.trimmedLength(activity.shopMobileEdit) == 0) {
                            activity.shopMobileEdit.requestFocus();
                            activity.shopMobileEdit.setError("அலைபேசி எண்ணை உள்ளிடவும்/சரிபார்க்கவும்");
                            isRegister = false;
                        }
                    }
                    // Nothing is sent unless every check above passed.
                    if (isRegister == true) {
                        try {
                            ArrayList<MarketeerRecord> s = Activity_Login.pendingItems;
                            // Cleared first so the shared list holds exactly this one record per
                            // submit.
                            s.clear();
                            MarketeerRecord model = new MarketeerRecord();
                            // Each text is URL-encoded as UTF-8, so a space becomes "+" and
                            // non-ASCII letters become %XX escapes.
                            model.name = URLEncoder
                                    .encode(activity.nameEdit.getText().toString(), "UTF-8");
                            model.phone = URLEncoder
                                    .encode(activity.mobileEdit.getText().toString(), "UTF-8");
                            model.email = URLEncoder
                                    .encode(activity.emailEdit.getText().toString(), "UTF-8");
                            // District and taluk names come from the spinner positions checked
                            // above.
                            model.district = URLEncoder
                                    .encode(activity.districtNames.get(activity.talukPosition), "UTF-8");
                            model.taluk = URLEncoder
                                    .encode(activity.talukNames.get(activity.selectedTalukPosition), "UTF-8");
                            model.address = URLEncoder
                                    .encode(activity.addressEdit.getText().toString(), "UTF-8");
                            // Shop fields are encoded even for non-marketers, in which case they
                            // are usually empty strings.
                            model.shopName = URLEncoder
                                    .encode(activity.shopNameEdit.getText().toString(), "UTF-8");
                            model.shopAddress = URLEncoder
                                    .encode(activity.shopAddressEdit.getText().toString(), "UTF-8");
                            model.shopMobile = URLEncoder
                                    .encode(activity.shopMobileEdit.getText().toString(), "UTF-8");

                            // isMarket and otp are taken from prefs as they are, without encoding.
                            model.isMarket = activity.preferenceHelper.getIntPref(activity
                                    .getApplicationContext(), "ismarketer");

                            model.otp = activity.preferenceHelper.getStringPref(activity
                                    .getApplicationContext(), "otp");
                            s.add(model);
                            // Called only after the record has been added to pendingItems.
                            activity.fetchData();

                        } catch (UnsupportedEncodingException e) {
                            // An exception during encoding comes before the add, so the list stays
                            // empty and fetchData is not called.
                            e.printStackTrace();
                        }
                    }

                } else {
                    Toast.makeText(activity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
