// Callers: new UiTaskRunner(target, kind) posted to the UI thread by Ungal_pakkam_Activity (0), UngalPakkamHandler (1, 2), app.feedback UiHandler (3-5), UiThreadHandler (6, 7, 10), SpinnerSelectionListener (8, 9), UiMessageHandler (11-13), SellerHandler (14-17), SellerWantedHandler (18, 19), marketplace ViyapariHandler (20, 21), FragmentHandler (22, 23), FragmentHandler2 (24, 25), mimetec FragmentHandler (26, 27).
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import adapters.CommunityListAdapter;

import java.util.ArrayList;

import app.feedback.AllStoryFragment;
import app.feedback.AllStoryFragment2;
import app.feedback.FilterRadioListener;
import app.feedback.SellerHandler;
import app.feedback.SellerWantedHandler;
import app.feedback.SellingClickListener;
import app.feedback.SellingSyncThread;
import app.feedback.SellingTouchListener;
import app.feedback.SpinnerSelectionListener;
import app.feedback.UiHandler;
import app.feedback.UiMessageHandler;
import app.feedback.UiThreadHandler;
import app.marketplace.FragmentHandler;
import app.marketplace.FragmentHandler2;
import app.marketplace.ListingAdapter;
import app.marketplace.TraderListFragment;
import app.marketplace.ViyapariHandler;
import app.marketplace.ViyapariTabFragment;
import app.ui.ShowcaseSequence;
import app.ui.ThemeColors;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Login;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;

/**
 * The UI step after a background task: the kind picks what the target (a handler, listener or
 * screen) shows once its worker is done. Runs on the UI thread.
 */
public final class UiTaskRunner implements Runnable {
    public static final String NO_NETWORK = "\u0b87\u0ba3\u0bc8\u0baf \u0b9a\u0bc7\u0bb5\u0bc8\u0baf\u0bc8 \u0b9a\u0bb0\u0bbf\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd...";
    public static final String INACTIVE = "\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0bb2\u0bbf\u0b95\u0bae\u0bbe\u0b95 \u0bae\u0bc1\u0b9f\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1";
    public static final String SAVED = "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1";
    public static final String NOT_SAVED = "\u0baa\u0ba4\u0bbf\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8, \u0b9a\u0bbf\u0bb1\u0bbf\u0ba4\u0bc1 \u0ba8\u0bc7\u0bb0\u0bae\u0bcd \u0b95\u0bb4\u0bbf\u0ba4\u0bcd\u0ba4\u0bc1 \u0bae\u0bc1\u0baf\u0bb1\u0bcd\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd";
    public static final String LIMIT = "\u0baa\u0ba4\u0bbf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0bb5\u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0ba9 \u0bae\u0bca\u0ba4\u0bcd\u0ba4 \u0bb5\u0bb0\u0bae\u0bcd\u0baa\u0bc8 \u0b85\u0b9f\u0bc8\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bcd";

    public final Object target;
    public final int kind;

    public UiTaskRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // A walkthrough of the toolbar buttons, once the screen has laid out.
                Ungal_pakkam_Activity activity = (Ungal_pakkam_Activity) target;
                ThemeColors colors = new ThemeColors();
                colors.timestamp = 100L;
                ShowcaseSequence sequence = new ShowcaseSequence(activity, "sequence example ungal pakkam");
                sequence.config = colors;
                sequence.enqueue(activity.backArrow, "\u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1 \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd...", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                sequence.enqueue(activity.extra, "\u0baa\u0bc1\u0ba4\u0bbf\u0baf \u0b95\u0b9f\u0bcd\u0b9f\u0bc1\u0bb0\u0bc8 \u0b8e\u0bb4\u0bc1\u0ba4 \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                sequence.enqueue(activity.account, "\u0b95\u0ba3\u0b95\u0bcd\u0b95\u0bc1 \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0bae\u0bbe\u0bb1\u0bcd\u0bb1 \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd...", "\u0b9a\u0bb0\u0bbf");
                sequence.resumeSequence();
                return;
            }
            case 1: {
                // insert_yourpage answered: the new article shows in both tabs.
                Ungal_pakkam_Activity activity = ((UngalPakkamHandler) target).activity;
                activity.progressDialog.dismiss();
                if (activity.postStatus.equals("success")) {
                    Toast.makeText(activity, SAVED, Toast.LENGTH_SHORT).show();
                    if (activity.questionDialog != null) {
                        activity.questionDialog.dismiss();
                    }
                    activity.recreate();
                } else {
                    Toast.makeText(activity, NOT_SAVED, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                // The account check before writing an article.
                Ungal_pakkam_Activity activity = ((UngalPakkamHandler) target).activity;
                activity.progressDialog.dismiss();
                if (activity.accountState.equals("active")) {
                    if (activity.prefs.getIntPref(activity, "artical_t_c") == 0) {
                        activity.showTermsDialog();
                    } else {
                        activity.showQuestionDialog();
                    }
                } else if (activity.accountState.equals("inactive")) {
                    Toast.makeText(activity, INACTIVE, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                // A page of articles is in.
                AllStoryFragment fragment = ((UiHandler) target).fragment;
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                fragment.swipeRefresh.setRefreshing(false);
                fragment.storyList.removeFooterView(fragment.footerView);
                if (fragment.adapter == null) {
                    fragment.adapter = new CommunityListAdapter(fragment, 4);
                    fragment.storyList.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 4: {
                // The like was sent: the row's like button takes taps again.
                AllStoryFragment fragment = ((UiHandler) target).fragment;
                fragment.selectedPosition = 0;
                return;
            }
            case 5: {
                // The report: first the count check, then the sent report.
                UiHandler handler = (UiHandler) target;
                AllStoryFragment fragment = handler.fragment;
                fragment.progressDialog.dismiss();
                String status = fragment.keyword == null ? "" : fragment.keyword;
                if (status.equals("success")) {
                    Toast.makeText(fragment.getActivity(), SAVED, Toast.LENGTH_SHORT).show();
                } else if (status.equals("exceed")) {
                    Toast.makeText(fragment.getActivity(), "\u0ba4\u0bbe\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b8f\u0bb1\u0bcd\u0b95\u0ba9\u0bb5\u0bc7 3 \u0bae\u0bc1\u0bb1\u0bc8 \u0baa\u0bc1\u0b95\u0bbe\u0bb0\u0bb3\u0bbf\u0ba4\u0bcd\u0ba4\u0bc1\u0bb5\u0bbf\u0b9f\u0bcd\u0b9f\u0bbf\u0bb0\u0bcd\u0b95\u0bb3\u0bcd", Toast.LENGTH_SHORT).show();
                } else if (status.equals("inlimt")) {
                    final Dialog reportDialog = new Dialog(fragment.getActivity());
                    reportDialog.setContentView(R.layout.reportlayout);
                    TextView submitReport = reportDialog.findViewById(R.id.submit_report);
                    final EditText editReport = reportDialog.findViewById(R.id.edit_report);
                    RadioGroup radioGroup = reportDialog.findViewById(R.id.radio_group);
                    ImageView closeReport = reportDialog.findViewById(R.id.close_report);
                    radioGroup.setOnCheckedChangeListener(new FilterRadioListener(0, handler));
                    submitReport.setOnClickListener(v -> {
                        if (fragment.sortOrder == null || fragment.sortOrder.equals("")) {
                            return;
                        }
                        fragment.titleText = editReport.getText().toString();
                        reportDialog.dismiss();
                        fragment.submitStoryWithProgress();
                    });
                    closeReport.setOnClickListener(v -> reportDialog.dismiss());
                    reportDialog.show();
                } else if (status.equals("failure")) {
                    Toast.makeText(fragment.getActivity(), NOT_SAVED, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 6: {
                // The measurement units are in.
                Edit_selling_Product activity = ((UiThreadHandler) target).product;
                activity.alavu_spinner.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner, activity.list9));
                // the saved quantity is the amount, a space and the unit (as the sell form sends it)
                activity.alavu_spinner.setSelection(Math.max(0, activity.list9.indexOf(activity.quantity.substring(activity.quantity.indexOf(' ') + 1))));
                return;
            }
            case 7: {
                // The edit was sent.
                Edit_selling_Product activity = ((UiThreadHandler) target).product;
                activity.progressDialog.dismiss();
                if (activity.resultStatus.equals("success")) {
                    Toast.makeText(activity, SAVED, Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, New_Seller_Activity.class));
                    activity.finish();
                } else {
                    Toast.makeText(activity, NOT_SAVED, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 8:
                // The product spinner's new adapter has made its own first selection.
                ((SpinnerSelectionListener) target).product.porulFirst = 1;
                return;
            case 9:
                ((SpinnerSelectionListener) target).product.talukFirst = 1;
                return;
            case 10: {
                // The category tables are refreshed: the form is filled and wired, and the units
                // load next.
                Edit_selling_Product activity = ((UiThreadHandler) target).product;
                activity.progressDialog.dismiss();
                fillEditForm(activity);
                new SellingSyncThread(activity, new UiThreadHandler(activity, Looper.myLooper(), 0), 1).start();
                return;
            }
            case 11: {
                // A page of one's own articles is in.
                AllStoryFragment2 fragment = ((UiMessageHandler) target).fragment;
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                fragment.swipeRefresh.setRefreshing(false);
                fragment.listView.removeFooterView(fragment.footerView);
                if (fragment.adapter == null) {
                    fragment.adapter = new CommunityListAdapter(fragment, 5);
                    fragment.listView.setAdapter(fragment.adapter);
                } else {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.emptyView.setVisibility(fragment.stories.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            case 12:
            case 13: {
                // An article was edited (12) or deleted (13): the list reloads from the top.
                AllStoryFragment2 fragment = ((UiMessageHandler) target).fragment;
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                if (fragment.dialog != null) {
                    fragment.dialog.dismiss();
                }
                Toast.makeText(fragment.getActivity(), SAVED, Toast.LENGTH_SHORT).show();
                fragment.page = "0";
                fragment.scrollListener.requestedAt = -1;
                fragment.adapter = null;
                fragment.listView.setAdapter(null);
                fragment.loadStories();
                return;
            }
            case 14: {
                // A page of one's own products is in.
                New_Seller_Activity activity = ((SellerHandler) target).activity;
                activity.progressDialog.dismiss();
                activity.swipeRefresh.setRefreshing(false);
                activity.sellerList.removeFooterView(activity.footerView);
                activity.sellerAdapter.notifyDataSetChanged();
                activity.noDataText.setVisibility(activity.sellerItems.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            case 15: {
                // The listing count: a free slot opens the add form (after the terms).
                New_Seller_Activity activity = ((SellerHandler) target).activity;
                activity.progressDialog.dismiss();
                if (activity.sellerStatus.equals("allow_user")) {
                    if (activity.preferenceHelper.getIntPref(activity, "dialog_count_1") < 5) {
                        showSellerTerms(activity, 8);
                    } else {
                        activity.startActivity(new Intent(activity, Add_selling_Product.class));
                        activity.finish();
                    }
                } else if (activity.sellerStatus.equals("not_allow")) {
                    Toast.makeText(activity, LIMIT, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 16: {
                // The account check before adding: an active account asks for the listing count.
                New_Seller_Activity activity = ((SellerHandler) target).activity;
                activity.progressDialog.dismiss();
                if (activity.pendingText.equals("active")) {
                    activity.progressDialog.show();
                    new app.feedback.SellerFetchThread2(activity, new SellerHandler(activity, android.os.Looper.myLooper(), 0), 0).start();
                } else if (activity.pendingText.equals("inactive")) {
                    Toast.makeText(activity, INACTIVE, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 17: {
                // A product was deleted: the list reloads from the top.
                New_Seller_Activity activity = ((SellerHandler) target).activity;
                activity.pageIndex = "0";
                activity.sellerItems.clear();
                activity.sellerAdapter.notifyDataSetChanged();
                activity.loadSellers();
                return;
            }
            case 18: {
                // A page of wanted items is in.
                New_Seller_Wanted_Activity activity = ((SellerWantedHandler) target).activity;
                activity.progressDialog.dismiss();
                activity.swipeRefresh.setRefreshing(false);
                activity.sellerList.removeFooterView(activity.footerView);
                activity.sellerAdapter.notifyDataSetChanged();
                return;
            }
            case 19: {
                // The account check before adding a wanted item.
                New_Seller_Wanted_Activity activity = ((SellerWantedHandler) target).activity;
                activity.progressDialog.dismiss();
                if (activity.pendingText.equals("active")) {
                    if (activity.preferenceHelper.getIntPref(activity, "dialog_count") < 5) {
                        showSellerTerms(activity, 10);
                    } else {
                        Intent intent = new Intent(activity, Add_wanted_product.class);
                        intent.putExtra("category", activity.category);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else if (activity.pendingText.equals("inactive")) {
                    Toast.makeText(activity, INACTIVE, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 20: {
                // The trader's account check: an active account adds a product.
                MainActivity_Viyapari activity = ((ViyapariHandler) target).activity;
                activity.progressDialog.dismiss();
                if (activity.cachedTitle.equals("active")) {
                    activity.startActivity(new Intent(activity, Add_Viyapari_Product_Activity.class));
                } else if (activity.cachedTitle.equals("inactive")) {
                    Toast.makeText(activity, INACTIVE, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 21: {
                // The registration record is in: the trader fills in the shop details.
                MainActivity_Viyapari activity = ((ViyapariHandler) target).activity;
                activity.progressDialog.dismiss();
                openTraderRegistration(activity, activity.cachedSubtitle);
                return;
            }
            case 22: {
                TraderListFragment fragment = ((FragmentHandler) target).fragment;
                fragment.districtSpinner.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner, fragment.districtNames));
                return;
            }
            case 23: {
                TraderListFragment fragment = ((FragmentHandler) target).fragment;
                fragment.productSpinner.setAdapter(new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner, fragment.lines));
                return;
            }
            case 24: {
                // The trader's account check from the own-listings tab.
                ViyapariTabFragment fragment = ((FragmentHandler2) target).fragment;
                fragment.progressDialog.dismiss();
                if (fragment.accountState.equals("active")) {
                    fragment.onAddProductClick();
                } else if (fragment.accountState.equals("inactive")) {
                    Toast.makeText(fragment.getActivity(), INACTIVE, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 25: {
                // The trader registration is in: the is_market the server returned is kept where
                // the app reads it, so the form that follows sends it back.
                ViyapariTabFragment fragment = ((FragmentHandler2) target).fragment;
                fragment.progressDialog.dismiss();
                if (!fragment.status.isEmpty()) {
                    fragment.prefs.putIntPref(fragment.getActivity(), "ismarketer", Integer.parseInt(fragment.status));
                }
                openTraderRegistration(fragment.getActivity(), fragment.id);
                return;
            }
            case 26: {
                // A page of videos is in.
                mimetec.MimetecFragment fragment = ((mimetec.FragmentHandler) target).fragment;
                if (brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kanoligal.Odagam_Mimetec_Activity.progressDialog != null) {
                    brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kanoligal.Odagam_Mimetec_Activity.progressDialog.dismiss();
                }
                fragment.refreshLayout.setRefreshing(false);
                fragment.newsList.removeFooterView(fragment.footerView);
                if (fragment.pagingAdapter == null) {
                    fragment.pagingAdapter = new CommunityListAdapter(fragment, 8);
                    fragment.newsList.setAdapter(fragment.pagingAdapter);
                } else {
                    fragment.pagingAdapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // 27: the video categories are in.
                mimetec.MimetecFragment fragment = ((mimetec.FragmentHandler) target).fragment;
                fragment.listAdapter = new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner, fragment.categories);
                fragment.districtSpinner.setAdapter(fragment.listAdapter);
                // the first page (all categories); the spinner's first selection loads nothing
                if (fragment.spinnerInitialized == 0) {
                    fragment.loadPage();
                }
                return;
            }
        }
    }

    /** The seller's terms (dialog_button(_1).html); agreeing goes on through ActionClickListener2. */
    public static void showSellerTerms(android.app.Activity activity, int agreeKind) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);
        dialog.findViewById(R.id.check_final).setVisibility(View.GONE);
        dialog.findViewById(R.id.agree_text).setVisibility(View.GONE);
        TextView agree = dialog.findViewById(R.id.agree);
        agree.setText("I Agree");
        ((WebView) dialog.findViewById(R.id.terms_condition)).loadUrl(agreeKind == 8 ? "file:///android_asset/dialog_button_1.html" : "file:///android_asset/dialog_button.html");
        agree.setOnClickListener(new ActionClickListener2(agreeKind, activity, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /** Opens the registration form with the record the server holds for this number. */
    public static void openTraderRegistration(android.app.Activity activity, String id) {
        Intent intent = new Intent(activity, Activity_Login.class);
        intent.putExtra("click_type", 6);
        intent.putExtra("id", id == null ? "" : id);
        ArrayList records = Activity_Login.pendingItems;
        MarketeerRecord record = records.isEmpty() ? new MarketeerRecord() : (MarketeerRecord) records.get(0);
        intent.putExtra("phone", new app.ui.PrefsHelper().getStringPref(activity, "mobile_no"));
        intent.putExtra("name", record.name);
        intent.putExtra("email", record.email);
        intent.putExtra("address", record.address);
        intent.putExtra("district", record.district);
        intent.putExtra("taluk", record.taluk);
        intent.putExtra("shop_name", record.shopName);
        intent.putExtra("shop_address", record.shopAddress);
        intent.putExtra("shop_mobileno", record.shopMobile);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Fills the edit form's district and category lists from the local tables, wires its spinners
     * and buttons, shows the product's saved texts, amount and price and chooses its district and
     * category (the category and district listeners then choose its product and taluk; the unit is
     * chosen once the units are in).
     */
    private static void fillEditForm(Edit_selling_Product activity) {
        Cursor districts = activity.databaseHelper.queryCursor("select * from district_list_table");
        activity.list1.add("\u0bae\u0bbe\u0bb5\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95");
        activity.list2.add(0);
        for (int i = 0; i < districts.getCount(); i++) {
            districts.moveToPosition(i);
            activity.list1.add(districts.getString(districts.getColumnIndexOrThrow("district_name")));
            activity.list2.add(districts.getInt(districts.getColumnIndexOrThrow("id")));
        }
        districts.close();
        Cursor categories = activity.database.rawQuery("select * from sale_buy_category_table", null);
        activity.list5.add("\u0bb5\u0b95\u0bc8\u0baf\u0bc8 \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0b95");
        activity.list6.add(0);
        for (int i = 0; i < categories.getCount(); i++) {
            categories.moveToPosition(i);
            activity.list5.add(categories.getString(categories.getColumnIndexOrThrow("category")));
            activity.list6.add(categories.getInt(categories.getColumnIndexOrThrow("id")));
        }
        categories.close();
        activity.distict_spinner.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner, activity.list1));
        activity.porul_category_spinner.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner, activity.list5));
        activity.alavu_spinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity, 0));
        activity.porul_category_spinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity, 1));
        activity.porul_spinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity, 2));
        activity.distict_spinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity, 3));
        activity.taluk_spinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity, 4));
        activity.porul_category_spinner.setOnTouchListener(new SellingTouchListener(activity, 0));
        activity.porul_spinner.setOnTouchListener(new SellingTouchListener(activity, 1));
        activity.distict_spinner.setOnTouchListener(new SellingTouchListener(activity, 2));
        activity.taluk_spinner.setOnTouchListener(new SellingTouchListener(activity, 3));
        activity.alavu_spinner.setOnTouchListener(new SellingTouchListener(activity, 4));
        activity.add_porul.setOnClickListener(new SellingClickListener(activity, 4));
        activity.phone_add.setOnClickListener(new SellingClickListener(activity, 5));
        activity.uploadImageView.setOnClickListener(new SellingClickListener(activity, 6));
        activity.submit_text.setOnClickListener(new SellingClickListener(activity, 7));
        activity.input_mobile.setText("" + activity.pref.getStringPref(activity, "mobile_no"));
        activity.input_unit.setText(activity.quantity.split(" ")[0]);
        // the saved rate is the price and the " / 1 unit" label after it
        activity.input_rate.setText(activity.amount.split("/")[0].trim());
        activity.input_detail.setText(activity.details);
        activity.input_offer.setText(activity.discount);
        activity.input_place.setText(activity.place);
        activity.distict_spinner.setSelection(Math.max(0, activity.list1.indexOf(activity.district)));
        activity.porul_category_spinner.setSelection(Math.max(0, activity.list5.indexOf(activity.category)));
    }
}
