package com.applovin.impl.a.a;

import android.app.Dialog;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.datepicker.l_2;
import com.google.protobuf.i_2;

import app.core.MenuBuilder;

import checks.Intrinsics;

import animation.ViewAnimator;

import net.one97.paytm.nativesdk.directpages.NativePlusPayActivity;
import net.one97.paytm.nativesdk.directpages.OtpEditText;

import brinoria.book.store.library.activity.BrinoriaBookStore_OnlinePaymentActivity;
import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.diya_library.activity.DiyaMyOrder;
import brinoria.diya_library.activity.DiyaMyWishList;
import brinoria.diya_library.autoimageslider.SliderAdapterExample;
import brinoria.diya_library.pojo.DiyaSliderItem;
import brinoria.diya_library.register.DiyaActivityUserReg;
import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile;
import brinoria.matrimony_lib.Fragments.Mat_Dontshow_profile;
import brinoria.matrimony_lib.Fragments.Mat_Other_Service;
import brinoria.matrimony_lib.Fragments.Mat_Step_one_fragment;
import brinoria.matrimony_lib.Fragments.Mat_Step_two_fragment;
import brinoria.pdf.store.library.PayementStatus;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Summary;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Grid_activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_activit_content;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_activit_content_2;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_main_cat_content;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.MaterialShowcaseView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Seithikal_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Webview_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.address_showing.Address_showing;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Beauty_tips_list;

import app.payment3.StringIds;

import app.listeners.DropdownMenuHelper;
import listeners.TextClearHelper;
import listeners.ViyapariTabFragment;

import app.ui.ShowcaseTarget;

import app.budget.BudgetSummaryFragment;
import app.budget.SummaryMenuListener;

import report.CustomSelectionSummaryFragment;

import app.quadevik.QuadeVikUtils;

import resources.ResourceIds;

/**
 * Click listener that forwards the click to one of several handlers, chosen by {@code kind}.
 */
public final class c_2 implements View.OnClickListener {
    /**
     * The object the chosen branch acts on. Each branch casts it to its own type, so a target that
     * does not match its kind fails with a ClassCastException on click.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own cases, and any other value
     * falls through to the Beauty_tips_list branch.
     */
    public final int kind;

    public c_2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // The branch depends only on kind, so one listener instance always performs the same
        // action on every click.
        switch (this.kind) {
            case 0:
                a_2.e((a_2) this.target, view);
                break;
            case 1:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) this.target, view);
                break;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) this.target, view);
                break;
            case 3:
                l_2 dialogHost = (l_2) this.target;
                int i = l_2.e0;
                dialogHost.s();
                throw null;
            case 4:
                final TextClearHelper me = (TextClearHelper) this.target;
                final EditText editText = me.editText;
                // With no EditText there is nothing to clear, and refreshState is skipped too.
                // When the EditText exists, refreshState runs even if its text is null.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // The existing Editable is cleared in place rather than replaced with a
                        // new one.
                        text.clear();
                    }
                    me.refreshState();
                }
                break;
            case 5:
                ((DropdownMenuHelper) this.target).showDropdown();
                break;
            case 6:
                ViyapariTabFragment viyapariTabFragment = (ViyapariTabFragment) this.target;
                final TextView passwordView = viyapariTabFragment.passwordView;
                if (passwordView != null) {
                    // Changing the transformation method can reset the cursor, so the selection
                    // end is read first and restored afterwards.
                    int selectionEnd = passwordView.getSelectionEnd();
                    final TextView current;
                    // Masked text is detected by the PasswordTransformationMethod type. Any other
                    // method, or none, counts as plain text, so the next branch masks it.
                    final boolean isPassword = (current = viyapariTabFragment.passwordView) != null && current.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (isPassword) {
                        viyapariTabFragment.passwordView.setTransformationMethod(null);
                    }
                    else {
                        viyapariTabFragment.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A negative value means there was no selection, so there is no position to
                    // restore.
                    if (selectionEnd >= 0) {
                        viyapariTabFragment.passwordView.setSelection(selectionEnd);
                    }
                    viyapariTabFragment.refreshState();
                    break;
                }
                break;
            case 7:
                final NativePlusPayActivity nativePlusPayActivity = (NativePlusPayActivity) this.target;
                final int v = NativePlusPayActivity.v;
                // Throws if the activity is null, before the OTP field is touched.
                Intrinsics.checkParameterNotNull(nativePlusPayActivity, "this$0");
                ((OtpEditText) nativePlusPayActivity.t(ResourceIds.otpEditText)).U = true;
                break;
            case 8:
                BrinoriaBookStore_OnlinePaymentActivity.handleClick((BrinoriaBookStore_OnlinePaymentActivity) this.target, view);
                break;
            case 9:
                DiyaMyCard.handleClick((DiyaMyCard) this.target, view);
                break;
            case 10:
                DiyaMyOrder.handleClick((DiyaMyOrder) this.target, view);
                break;
            case 11:
                DiyaMyWishList.handleClick((DiyaMyWishList) this.target, view);
                break;
            case 12:
                SliderAdapterExample.handleClick((DiyaSliderItem) this.target, view);
                break;
            case 13:
                DiyaActivityUserReg.handleClick((DiyaActivityUserReg) this.target, view);
                break;
            case 14:
                Mat_Blocked_profile.handleClick((Mat_Blocked_profile) this.target, view);
                break;
            case 15:
                Mat_Dontshow_profile.handleClick((Mat_Dontshow_profile) this.target, view);
                break;
            case 16:
                Mat_Other_Service.handleClick((Mat_Other_Service) this.target, view);
                break;
            case 17:
                Mat_Step_one_fragment.handleClick((Mat_Step_one_fragment) this.target, view);
                break;
            case 18:
                Mat_Step_two_fragment.handleClick((Mat_Step_two_fragment) this.target, view);
                break;
            case 19:
                final PayementStatus payementStatus = (PayementStatus) this.target;
                final int resultCode = PayementStatus.resultCode;
                payementStatus.getClass();
                // Without a network the screen stays open and only the toast is shown.
                if (!QuadeVikUtils.isNetworkAvailable(payementStatus)) {
                    QuadeVikUtils.showToast(payementStatus, payementStatus.getResources().getString(StringIds.no_network_pdf));
                    break;
                }
                // The match is exact and case-sensitive. The two preference writes happen only for
                // the "Done" label, and buttonText must not be null here.
                if (payementStatus.buttonText.equals("Done")) {
                    final i_2 prefs = payementStatus.prefs;
                    prefs.o(payementStatus, "but_click_load", "onload");
                    prefs.n(payementStatus, "tabs_pos_but_click", 1);
                }
                // Once the network check passes, the activity closes whichever label the button
                // shows.
                payementStatus.finish();
                break;
            case 20:
                final Summary summary = (Summary) this.target;
                final ViewPager2 viewPager = Summary.viewPager;
                shareClick: {
                    // From API 23 the storage permission is checked at run time. Older releases
                    // take the else branch and skip the check.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // checkSelfPermission returns 0 only when the permission is granted. Any
                        // other result shows the dialog instead of the share menu.
                        if (summary.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            final Dialog dialog = new Dialog(summary, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.permission_dialog_layout);
                            final TextView textView = (TextView) dialog.findViewById(R.id.txt);
                            final int permissionState = summary.permissionHelper.getIntPref(summary, "permission");
                            // The dialog text depends on the permission state reported by
                            // permissionHelper, with state 2 getting the first message.
                            if (permissionState == 2) {
                                textView.setText("Share \u0b9a\u0bc6\u0baf\u0bcd\u0baf App settings \u0b89\u0bb3\u0bcd\u0bb3 Permission-\u0baf\u0bc8 \u0b85\u0ba9\u0bc1\u0bae\u0ba4\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd.");
                            }
                            else {
                                textView.setText("Share \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0baa\u0bbf\u0ba9\u0bcd\u0bb5\u0bb0\u0bc1\u0bae\u0bcd Permission-\u0baf\u0bc8 \u0b85\u0ba9\u0bc1\u0bae\u0ba4\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd.");
                            }
                            ((TextView) dialog.findViewById(R.id.permission_ok)).setOnClickListener(new ActionClickListener(summary, dialog, 14));
                            dialog.show();
                            // Leaves the share block without offering the menu, so only the dialog
                            // appears.
                            break shareClick;
                        }
                        // Page 0 reads its counts from BudgetSummaryFragment and page 1 from
                        // CustomSelectionSummaryFragment. Any other page ignores the click.
                        if (Summary.viewPager.getCurrentItem() == 0) {
                            // Both values must be non-zero for the menu to appear; otherwise a
                            // short toast is shown.
                            if (BudgetSummaryFragment.rowCount != 0 && BudgetSummaryFragment.selectedIndex != 0) {
                                final android.widget.PopupMenu popupMenu = new android.widget.PopupMenu(summary, view);
                                                                summary.getMenuInflater().inflate(R.menu.shreview_menu, popupMenu.getMenu());
                                // Listener kinds 1 and 2 are used after the runtime check, and 3
                                // and 4 on older releases. This tells each menu handler which page
                                // and path opened it.
                                popupMenu.setOnMenuItemClickListener(new SummaryMenuListener(summary, 1));
                                popupMenu.show();
                                break;
                            }
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(summary, "No records to share or view", 0).show();
                            break;
                        }
                        else if (Summary.viewPager.getCurrentItem() == 1) {
                            if (CustomSelectionSummaryFragment.count != 0 && CustomSelectionSummaryFragment.c != 0) {
                                final android.widget.PopupMenu popupMenu2 = new android.widget.PopupMenu(summary, view);
                                                                summary.getMenuInflater().inflate(R.menu.shreview_menu, popupMenu2.getMenu());
                                popupMenu2.setOnMenuItemClickListener(new SummaryMenuListener(summary, 2));
                                popupMenu2.show();
                                break;
                            }
                            Toast.makeText(summary, "No records to share or view", 0).show();
                            break;
                        }
                        else {
                            break;
                        }
                    }
                    else {
                        if (summary == null) {
                            throw null;
                        }
                        if (Summary.viewPager.getCurrentItem() == 0) {
                            if (BudgetSummaryFragment.rowCount != 0 && BudgetSummaryFragment.selectedIndex != 0) {
                                final android.widget.PopupMenu popupMenu3 = new android.widget.PopupMenu(summary, view);
                                                                summary.getMenuInflater().inflate(R.menu.shreview_menu, popupMenu3.getMenu());
                                popupMenu3.setOnMenuItemClickListener(new SummaryMenuListener(summary, 3));
                                popupMenu3.show();
                                break;
                            }
                            Toast.makeText(summary, "No records to share or view", 0).show();
                            break;
                        }
                        else if (Summary.viewPager.getCurrentItem() == 1) {
                            if (CustomSelectionSummaryFragment.count != 0 && CustomSelectionSummaryFragment.c != 0) {
                                final android.widget.PopupMenu popupMenu4 = new android.widget.PopupMenu(summary, view);
                                                                summary.getMenuInflater().inflate(R.menu.shreview_menu, popupMenu4.getMenu());
                                popupMenu4.setOnMenuItemClickListener(new SummaryMenuListener(summary, 4));
                                popupMenu4.show();
                                break;
                            }
                            Toast.makeText(summary, "No records to share or view", 0).show();
                            break;
                        }
                        else {
                            break;
                        }
                    }
                }
                break;
            case 21:
                final Grid_activity grid_activity = (Grid_activity) this.target;
                final String catId = Grid_activity.cat_id;
                grid_activity.finish();
                break;
            case 22:
                final LIst_activit_content list_activit_content = (LIst_activit_content) this.target;
                final int defaultValue = LIst_activit_content.DEFAULT_CAT_ID;
                list_activit_content.finish();
                break;
            case 23:
                final LIst_activit_content_2 list_activit_content_2 = (LIst_activit_content_2) this.target;
                final int defaultValue2 = LIst_activit_content_2.DEFAULT_CAT_ID;
                list_activit_content_2.finish();
                break;
            case 24:
                final LIst_main_cat_content list_main_cat_content = (LIst_main_cat_content) this.target;
                final int defaultValue3 = LIst_main_cat_content.DEFAULT_CAT_ID;
                list_main_cat_content.finish();
                break;
            case 25:
                final MaterialShowcaseView materialShowcaseView = (MaterialShowcaseView) this.target;
                // The flag is cleared before the animation starts, so the view already counts as
                // hidden while it animates out.
                materialShowcaseView.isShowing = false;
                ViewAnimator.animateOut(materialShowcaseView, materialShowcaseView.animationDuration, new ShowcaseTarget(materialShowcaseView, 1));
                break;
            case 26:
                final Seithikal_Activity seithikal_Activity = (Seithikal_Activity) this.target;
                // Back navigation goes through the WebView history first. The activity closes only
                // when there is no earlier page.
                if (seithikal_Activity.news.canGoBack()) {
                    seithikal_Activity.news.goBack();
                    break;
                }
                seithikal_Activity.finish();
                break;
            case 27:
                final Webview_Activity webview_Activity = (Webview_Activity) this.target;
                final int initial_INDEX = Webview_Activity.INITIAL_INDEX;
                webview_Activity.finish();
                break;
            case 28:
                final Address_showing address_showing = (Address_showing) this.target;
                final int default_POSITION = Address_showing.DEFAULT_POSITION;
                address_showing.finish();
                break;
            default:
                final Beauty_tips_list beauty_tips_list = (Beauty_tips_list) this.target;
                final int zeroCode = Beauty_tips_list.zeroCode;
                beauty_tips_list.finish();
                break;
        }
    }
}
