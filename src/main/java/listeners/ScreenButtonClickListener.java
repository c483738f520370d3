/*
 * Sends a view click to per-screen behaviour, chosen by the kind code fixed at construction, and
 * casts the single target to the screen that kind expects. Kind 0 forwards target and view to a
 * static method. Kind 20 runs the summary share flow: on newer Android it first checks storage
 * permission, then uses the visible pager page and two fragments' static counters to show a
 * share/view popup or a toast. Kind 26 steps back through web view history before closing. Kinds
 * 1–19 and 25 do nothing, and every other kind closes its activity.
 */
package listeners;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import brinoria.matrimony_lib.Fragments.ActionClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Budget_planner.Summary;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Grid_activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_activit_content;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_activit_content_2;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.LIst_main_cat_content;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Seithikal_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Webview_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.address_showing.Address_showing;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Beauty_tips_list;

import app.budget.BudgetSummaryFragment;
import app.budget.SummaryMenuListener;

import report.CustomSelectionSummaryFragment;
import com.applovin.impl.a.a.a_2;

/**
 * Click listener that forwards the click to one of several handlers, chosen by {@code kind}.
 */
public final class ScreenButtonClickListener implements View.OnClickListener {
    /**
     * Cast per kind inside onClick; its class must match the case selected, or the click fails
     * with a ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ScreenButtonClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                // The handling of the click is left entirely to the static method on the target's
                // class.
                a_2.e((a_2) this.target, view);
                break;
            case 1:
                // not created: no ScreenButtonClickListener with kind 1 (com.applovin.impl.a.a.b.a.c_2.a: applovin debugger list click)
                break;
            case 2:
                // not created: no ScreenButtonClickListener with kind 2 (MaxNativeAdView.b: applovin native ad click)
                break;
            case 3:
                // not created: no ScreenButtonClickListener with kind 3 (LoaderDoneHandler.runNow: material date picker dialog host)
                break;
            case 4:
                // not created: no ScreenButtonClickListener with kind 4 (TextClearHelper clear-text icon)
                break;
            case 5:
                // not created: no ScreenButtonClickListener with kind 5 (DropdownMenuHelper.showDropdown)
                break;
            case 6:
                // not created: no ScreenButtonClickListener with kind 6 (ViyapariTabFragment password toggle)
                break;
            case 7:
                // not created: no ScreenButtonClickListener with kind 7 (NativePlusPayActivity OTP field edit flag)
                break;
            case 8:
                // not created: no ScreenButtonClickListener with kind 8 (BrinoriaBookStore_OnlinePaymentActivity.handleClick)
                break;
            case 9:
                // not created: no ScreenButtonClickListener with kind 9 (DiyaMyCard.handleClick)
                break;
            case 10:
                // not created: no ScreenButtonClickListener with kind 10 (DiyaMyOrder.handleClick)
                break;
            case 11:
                // not created: no ScreenButtonClickListener with kind 11 (DiyaMyWishList.handleClick)
                break;
            case 12:
                // not created: no ScreenButtonClickListener with kind 12 (SliderAdapterExample.handleClick)
                break;
            case 13:
                // not created: no ScreenButtonClickListener with kind 13 (DiyaActivityUserReg.handleClick)
                break;
            case 14:
                // not created: no ScreenButtonClickListener with kind 14 (Mat_Blocked_profile.handleClick)
                break;
            case 15:
                // not created: no ScreenButtonClickListener with kind 15 (Mat_Dontshow_profile.handleClick)
                break;
            case 16:
                // not created: no ScreenButtonClickListener with kind 16 (Mat_Other_Service.handleClick)
                break;
            case 17:
                // not created: no ScreenButtonClickListener with kind 17 (Mat_Step_one_fragment.handleClick)
                break;
            case 18:
                // not created: no ScreenButtonClickListener with kind 18 (Mat_Step_two_fragment.handleClick)
                break;
            case 19:
                // not created: no ScreenButtonClickListener with kind 19 (PayementStatus button (network check, "Done" prefs, finish))
                break;
            case 20:
                final Summary summary = (Summary) this.target;
                final ViewPager2 viewPager = Summary.viewPager;
                // The labeled block lets the permission branch leave early with break shareClick;
                // every other path uses a plain break, which leaves the whole switch at once.
                shareClick: {
                    // Runtime permission checks exist only from API 23; on older releases the else
                    // branch goes straight to the share menu without asking.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // A result other than 0, which is PERMISSION_GRANTED, means storage access
                        // is not allowed yet. In that case a dialog explaining the need is shown
                        // instead of a menu.
                        if (summary.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            final Dialog dialog = new Dialog(summary, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.permission_dialog_layout);
                            final TextView textView = (TextView) dialog.findViewById(R.id.txt);
                            // The stored permission state chooses between the two messages: a
                            // value of 2 gets the text that mentions App settings, and any other
                            // value, including a missing one, gets the other text.
                            final int permissionState = summary.permissionHelper.getIntPref(summary, "permission");
                            if (permissionState == 2) {
                                textView.setText("Share \u0b9a\u0bc6\u0baf\u0bcd\u0baf App settings \u0b89\u0bb3\u0bcd\u0bb3 Permission-\u0baf\u0bc8 \u0b85\u0ba9\u0bc1\u0bae\u0ba4\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd.");
                            }
                            else {
                                textView.setText("Share \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0baa\u0bbf\u0ba9\u0bcd\u0bb5\u0bb0\u0bc1\u0bae\u0bcd Permission-\u0baf\u0bc8 \u0b85\u0ba9\u0bc1\u0bae\u0ba4\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd.");
                            }
                            ((TextView) dialog.findViewById(R.id.permission_ok)).setOnClickListener(new ActionClickListener(summary, dialog, 14));
                            dialog.show();
                            break shareClick;
                        }
                        // Page 0 checks BudgetSummaryFragment's counters and page 1 checks
                        // CustomSelectionSummaryFragment's; any other page index ends the click
                        // with no feedback.
                        if (Summary.viewPager.getCurrentItem() == 0) {
                            // Both static counters must be non-zero; rowCount 5 with selectedIndex
                            // 0 still counts as nothing to share and shows the toast.
                            if (BudgetSummaryFragment.rowCount != 0 && BudgetSummaryFragment.selectedIndex != 0) {
                                final android.widget.PopupMenu popupMenu = new android.widget.PopupMenu(summary, view);
                                                                summary.getMenuInflater().inflate(R.menu.shreview_menu, popupMenu.getMenu());
                                // Codes 1 and 2 mark the page-0 and page-1 menus on API 23 and
                                // later, and codes 3 and 4 below mark the same pages on older
                                // releases. SummaryMenuListener therefore gets a distinct code for
                                // each of the four paths.
                                popupMenu.setOnMenuItemClickListener(new SummaryMenuListener(summary, 1));
                                popupMenu.show();
                                break;
                            }
                            // The literal 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(summary, "No records to share or view", 0).show();
                            break;
                        }
                        else if (Summary.viewPager.getCurrentItem() == 1) {
                            // Same rule as on page 0, applied to count and c: both must be
                            // non-zero before the popup is offered.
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
                        // Pre-API-23 path: the same page and counter checks as above, but with no
                        // permission step.
                        if (Summary.viewPager.getCurrentItem() == 0) {
                            if (BudgetSummaryFragment.rowCount != 0 && BudgetSummaryFragment.selectedIndex != 0) {
                                final android.widget.PopupMenu popupMenu3 = new android.widget.PopupMenu(summary, view);
                                                                summary.getMenuInflater().inflate(R.menu.shreview_menu, popupMenu3.getMenu());
                                // Code 3 is page 0 reached without a runtime permission check.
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
                                // Code 4 is page 1 reached without a runtime permission check.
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
                // Reached only after the permission dialog is shown, because every other branch
                // has already left the switch.
                break;
            case 21:
                // Kinds 21 to 24, 27 and 28 each only finish their own activity, returning the
                // user to whatever screen sits beneath it on the back stack.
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
                // not created: no ScreenButtonClickListener with kind 25 (MaterialShowcaseView dismiss animation)
                break;
            case 26:
                final Seithikal_Activity seithikal_Activity = (Seithikal_Activity) this.target;
                // While the news web view has earlier pages, a click steps back one page and keeps
                // the activity open; the screen closes only when there is no history left. For
                // example, after three pages have loaded, two clicks return to the first page and
                // a third click closes the screen.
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
                // Any kind not matched above lands here, including values past 28 and negative
                // ones. A listener built with such a kind therefore fails with a
                // ClassCastException on click unless its target is a Beauty_tips_list.
                final Beauty_tips_list beauty_tips_list = (Beauty_tips_list) this.target;
                final int zeroCode = Beauty_tips_list.zeroCode;
                beauty_tips_list.finish();
                break;
        }
    }
}
