/*
 * Handles clicks for many adapters and screens through one View.OnClickListener whose behaviour is
 * fixed at construction by an integer mode, a row position and a target object whose expected type
 * depends on that mode. onClick switches on the mode, casts the target, and then either updates
 * the target's state, starts an activity with extras read from the target's owner at the position,
 * shows a full-screen dialog, or opens a share chooser, a viewer intent or a custom tab. The
 * listener itself holds no mutable state; everything it changes lives in the target, its owning
 * screen, preferences or a static array. Several modes only cast the target and return, and any
 * mode not matched falls to a default branch that reads a NotificationListAdapter array.
 */
package brinoria.book.store.library.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import adapters.CommunityListAdapter;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.forum.support.ForumItem;
import app.forum.support.ResultHandler;

import app.payment3.DismissDialogListener;
import app.payment3.PaymentAdapter;
import app.payment3.PaymentListAdapter;

import app.callbacks.ImagePagerAdapter;
import app.callbacks.SellerItem;

import app.marketplace.ListingAdapter;
import app.marketplace.TraderListFragment;

import app.jalvovio.PickerAdapter;

import app.tasks.DataCallback;
import app.tasks.NewsItem;

import app.ui.MediaPagerAdapter;
import app.ui.NotificationListAdapter;

import listeners.DialogActionListener;

import androidx.core.content.ContextCompat;

import tabs.TabsConnection;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import app.text.LetterMapper;

import brinoria.diya_library.activity.DiyaActivityPlaceOrder;
import brinoria.diya_library.activity.DiyaMyCard;
import brinoria.diya_library.activity.DiyaMyOrderView;
import brinoria.diya_library.activity.DiyaMyWishList;
import brinoria.jobs.career.placement.adapter.Job_lib_Job_Share_Adapter;
import brinoria.matrimony_lib.Activity.Mat_Noti_Fragment;
import brinoria.matrimony_lib.Mat_Utils;
import brinoria.matrimony_lib.adapter.Mat_Blocked_Adapter;
import brinoria.matrimony_lib.adapter.Mat_Dontshow_Adapter;
import brinoria.matrimony_lib.adapter.Mat_Match_Adapter;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.TouchImageView;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.Viewpager_vasagam;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Thevai_Grid;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Activity_Vanga_New;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Activity_Vanga_Main_Detail;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.Product_detail;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.cash_tally.CashList_Fragment;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_Story_view;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;

import mimetec.MimetecAdapter;
import mimetec.MimetecFragment;
import mimetec.BuyerDetailFragment;

/**
 * Each instance is final and bound to one row; a click whose target is of a different class than
 * its mode expects fails at the cast with ClassCastException.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; values 0 to 28 have their own case and every other
     * value goes to the default branch.
     */
    public final int mode;
    /**
     * Index used to read from the target's lists and arrays; it is final, so the listener keeps
     * the index it was given at construction.
     */
    public final int position;
    /**
     * Object the branch casts and acts on; depending on mode it is an adapter, a view holder, a
     * fragment or a callback object.
     */
    public final Object target;

    /**
     * Parameters arrive in the order position, mode, target, and are stored into the differently
     * named fields mode and target.
     */
    public MultiClickListener(int position, int clickType, Object item) {
        mode = clickType;
        target = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int pos = position;

        switch (mode) {

            // Modes 0, 1, 2, 4, 5 and 7 to 11 only cast the target and return; the cast still
            // throws ClassCastException when the target is of another type, so callers must pair
            // each mode with its matching class.
            case 0: {
                BrinoriaBookStore_Check_out.NewPaymentAdapter adp =
                        (BrinoriaBookStore_Check_out.NewPaymentAdapter) target;
                // not created: nothing passes mode 0 (BrinoriaBookStore_Check_out.NewPaymentAdapter.selectPaymentItem)
                return;
            }

            case 1: {
                DiyaActivityPlaceOrder.Diya_Payment_Adapter adp =
                        (DiyaActivityPlaceOrder.Diya_Payment_Adapter) target;
                // not created: nothing passes mode 1 (DiyaActivityPlaceOrder.Diya_Payment_Adapter.runItemClick)
                return;
            }

            case 2: {
                DiyaActivityPlaceOrder.NewPaymentAdapter adp =
                        (DiyaActivityPlaceOrder.NewPaymentAdapter) target;
                // not created: nothing passes mode 2 (DiyaActivityPlaceOrder.NewPaymentAdapter.runItemClick)
                return;
            }

            case 3: {
                DiyaMyCard.RecyclerViewAdapter adp =
                        (DiyaMyCard.RecyclerViewAdapter) target;
                // Mode 3 is one of two modes below 12 that act (the other is 6): it hands the
                // adapter, the position and the clicked view to a static handler on the adapter
                // class.
                DiyaMyCard.RecyclerViewAdapter.onCardRemoveClick(adp, pos, view);
                return;
            }

            case 4: {
                DiyaMyOrderView.RecyclerViewAdapterTrack adp =
                        (DiyaMyOrderView.RecyclerViewAdapterTrack) target;
                // not created: nothing passes mode 4 (DiyaMyOrderView.RecyclerViewAdapterTrack.onTrackClick)
                return;
            }

            case 5: {
                DiyaMyWishList.RecyclerViewAdapter adp =
                        (DiyaMyWishList.RecyclerViewAdapter) target;
                // not created: nothing passes mode 5 (DiyaMyWishList.RecyclerViewAdapter.onCardRemoveClick)
                return;
            }

            case 6: {
                Job_lib_Job_Share_Adapter adp =
                        (Job_lib_Job_Share_Adapter) target;
                // Same delegation pattern as mode 3, to a static handler on the share adapter.
                Job_lib_Job_Share_Adapter.handleItemClick(adp, pos, view);
                return;
            }

            case 7: {
                Mat_Noti_Fragment fragment =
                        (Mat_Noti_Fragment) target;
                // Here target is the fragment itself, not an adapter or holder.
                // not created: nothing passes mode 7 (Mat_Noti_Fragment.CustomAdapter.onCheckBoxClick)
                return;
            }

            case 8: {
                Mat_Utils.Payment_Adapter adp =
                        (Mat_Utils.Payment_Adapter) target;
                // not created: nothing passes mode 8 (Mat_Utils.Payment_Adapter.onItemClick)
                return;
            }

            case 9: {
                Mat_Blocked_Adapter.MovieHolder holder =
                        (Mat_Blocked_Adapter.MovieHolder) target;
                // not created: nothing passes mode 9 (Mat_Blocked_Adapter.MovieHolder.unhideClick)
                return;
            }

            case 10: {
                Mat_Dontshow_Adapter.MovieHolder holder =
                        (Mat_Dontshow_Adapter.MovieHolder) target;
                // not created: nothing passes mode 10 (Mat_Dontshow_Adapter.MovieHolder.onRemoveClick)
                return;
            }

            case 11: {
                Mat_Match_Adapter adapter =
                        (Mat_Match_Adapter) target;
                // This call takes the position before the adapter, unlike the other branches.
                // not created: nothing passes mode 11 (Mat_Match_Adapter.MovieHolder.onViewNoteClick)
                return;
            }

            // Modes 12, 14 and 15 run identical single-choice logic on a PaymentAdapter, and mode
            // 13 the same on a PaymentListAdapter. Example: with selected = [true, false, false]
            // and pos 2, the loop makes all three false, then index 2 becomes true, giving [false,
            // false, true].
            case 12: {
                PaymentAdapter adp = (PaymentAdapter) target;
                List<Boolean> selected = adp.selected;
                int size = selected.size();
                for (int i = 0; i < size; i++) {
                    selected.set(i, Boolean.FALSE);
                }
                // Setting after clearing leaves exactly one true entry; a pos outside 0..size-1
                // throws IndexOutOfBoundsException after the loop has already cleared every flag.
                selected.set(pos, Boolean.TRUE);
                // Redraws all rows so the previously selected row is refreshed too, not only the
                // clicked one.
                adp.notifyDataSetChanged();
                return;
            }

            case 13: {
                PaymentListAdapter adp = (PaymentListAdapter) target;
                List<Boolean> selected = adp.selected;
                int size = selected.size();
                for (int i = 0; i < size; i++) {
                    selected.set(i, Boolean.FALSE);
                }
                selected.set(pos, Boolean.TRUE);
                adp.notifyDataSetChanged();
                return;
            }

            case 14: {
                PaymentAdapter adp = (PaymentAdapter) target;
                List<Boolean> selected = adp.selected;
                int size = selected.size();
                for (int i = 0; i < size; i++) {
                    selected.set(i, Boolean.FALSE);
                }
                selected.set(pos, Boolean.TRUE);
                adp.notifyDataSetChanged();
                return;
            }

            case 15: {
                PaymentAdapter adp = (PaymentAdapter) target;
                List<Boolean> selected = adp.selected;
                int size = selected.size();
                for (int i = 0; i < size; i++) {
                    selected.set(i, Boolean.FALSE);
                }
                selected.set(pos, Boolean.TRUE);
                adp.notifyDataSetChanged();
                return;
            }

            case 16: {
                MediaPagerAdapter adp = (MediaPagerAdapter) target;
                // The item at pos must be a String of HTML; Html.fromHtml reduces it to plain text
                // before LetterMapper.mapLetters transforms it for the shared body.
                String str = (String) adp.items.get(pos);
                String str2 = LetterMapper.mapLetters(Html.fromHtml(str).toString());
                String ourArticlesNews = "மகளிர் மட்டும் செயலி";
                // The mapped text sits between a fixed header and footer, each followed by the
                // same fixed share address.
                String shareMessage = "Example மகளிர் மட்டும் செயலி வழியாக பகிரப்பட்டது. இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள். \n" +
                        "\n" +
                        "https://share.example/app" +
                        "\n" +
                        "\n" +
                        str2 +
                        "\n" +
                        "\n" +
                        "இது போன்று பெண்களுக்கு தேவையான அனைத்து தகவல்களையும் கொண்ட  Example மகளிர் மட்டும் செயலியை இலவசமாக பதிவிறக்கம் செய்ய இங்கே கிளிக் செய்யுங்கள்.\n" +
                        "\n" +
                        "https://share.example/app";
                // ACTION_SEND with text/plain lets any app accepting plain text receive the
                // subject and body; wrapping it in createChooser shows the picker each time
                // instead of a remembered default.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, ourArticlesNews);
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // The adapter's activity field must actually be a Viewpager_vasagam, otherwise the
                // cast throws before anything is shown.
                Viewpager_vasagam viewpager_vasagam = (Viewpager_vasagam) adp.activity;
                viewpager_vasagam.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }

            case 17: {
                PickerAdapter pa = (PickerAdapter) target;
                // Opens Viewpager with the picker's lists and passes the clicked position under
                // the key pos.
                Intent intent = new Intent(pa.context, Viewpager.class);
                // Each raw ArrayList cast requires the field to hold an ArrayList at runtime and
                // sends it through the Serializable overload of putExtra.
                intent.putExtra("ID", (ArrayList) pa.prefs);
                intent.putExtra("sub_cat_name", (ArrayList) pa.radioButton);
                intent.putExtra("cat_id", (ArrayList) pa.checkedRadio);
                intent.putExtra("dataList", pa.items);
                intent.putExtra("pos", pos);
                pa.context.startActivity(intent);
                return;
            }

            case 18: {
                CommunityListAdapter pa = (CommunityListAdapter) target;
                // Mode 18 assumes the adapter's owner is an Activity_Thevai_Grid; its descriptions
                // and imageUrls lists must both have an entry at pos.
                Activity_Thevai_Grid atg = (Activity_Thevai_Grid) pa.owner;
                System.out.println("category_testing : " +
                        (String) atg.descriptions.get(pos));
                // Two preferences are written before the launch; concatenating with "" turns a
                // null entry into the text "null" rather than failing.
                atg.preferenceHelper.putStringPref(atg,
                        "category_main_thevai", "" + (String) atg.descriptions.get(pos));
                atg.preferenceHelper.putStringPref(atg,
                        "category_main_name", "" + (String) atg.imageUrls.get(pos));
                Intent intent =
                        new Intent(atg, New_Seller_Wanted_Activity.class);
                // porul is sent empty while category carries the same description saved above.
                intent.putExtra("porul", "");
                intent.putExtra("category", "" + (String) atg.descriptions.get(pos));
                atg.startActivity(intent);
                return;
            }

            case 19: {
                CommunityListAdapter pa = (CommunityListAdapter) target;
                Activity_Vanga_New avn = (Activity_Vanga_New) pa.owner;
                // Modes 19, 21 and 22 build the same detail-screen intent and differ only in the
                // owner class, its item list and the type extra (vanga, virkka, wanted).
                Intent intent = new Intent(
                        avn, Activity_Vanga_Main_Detail.class);
                // Every field except imageurl is read from the item at the index stored as the
                // view's tag, which must be a non-null Integer; imageurl is read at pos instead,
                // so both indices must point at the same item for the extras to describe one
                // entry.
                intent.putExtra("product",
                        ((SellerItem) avn.items.get((int) view.getTag())).product);
                intent.putExtra("username",
                        ((SellerItem) avn.items.get((int) view.getTag())).userName);
                intent.putExtra("placename",
                        ((SellerItem) avn.items.get((int) view.getTag())).placeName);
                intent.putExtra("talukname",
                        ((SellerItem) avn.items.get((int) view.getTag())).talukName);
                intent.putExtra("districtname",
                        ((SellerItem) avn.items.get((int) view.getTag())).districtName);
                intent.putExtra("mobileno",
                        ((SellerItem) avn.items.get((int) view.getTag())).mobileNo);
                intent.putExtra("quantity",
                        ((SellerItem) avn.items.get((int) view.getTag())).quantity);
                intent.putExtra("details",
                        ((SellerItem) avn.items.get((int) view.getTag())).details);
                intent.putExtra("discount",
                        ((SellerItem) avn.items.get((int) view.getTag())).discount);
                intent.putExtra("imageurl",
                        ((SellerItem) avn.items.get(pos)).imageUrl);
                intent.putExtra("rate",
                        ((SellerItem) avn.items.get((int) view.getTag())).rate);
                intent.putExtra("type", "vanga");
                avn.startActivity(intent);
                return;
            }

            case 20: {
                ImagePagerAdapter pa = (ImagePagerAdapter) target;
                // The adapter's items field holds the hosting activity here, and data holds the
                // image URLs as a String array indexed by pos.
                Activity_Vanga_Main_Detail activity = (Activity_Vanga_Main_Detail) pa.items;
                // A translucent full-screen theme makes the preview cover the screen; it closes on
                // outside touch, on Back, or through the back-arrow listener.
                Dialog dialog = new Dialog(
                        activity,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.image_preview);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.backarrow);
                TouchImageView imageView2 = (TouchImageView) dialog.findViewById(R.id.imageview);
                imageView.setOnClickListener(
                        new DismissDialogListener(dialog, 12));
                // Glide shows the logo while loading and on error, cross-fades the image in,
                // bypasses the memory cache and lets the disk cache choose its strategy.
                Glide.with(activity)
                        .load(((String[]) pa.data)[pos]).placeholder(R.drawable.logo).error(R.drawable.logo).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(imageView2);
                dialog.show();
                return;
            }

            case 21: {
                CommunityListAdapter pa = (CommunityListAdapter) target;
                New_Seller_Activity nsa = (New_Seller_Activity) pa.owner;
                Intent intent = new Intent(
                        nsa, Activity_Vanga_Main_Detail.class);
                intent.putExtra("product",
                        ((SellerItem) nsa.sellerItems.get((int) view.getTag())).product);
                intent.putExtra("username",
                        ((SellerItem) nsa.sellerItems.get((int) view.getTag())).userName);
                intent.putExtra("placename",
                        ((SellerItem) nsa.sellerItems.get((int) view.getTag())).placeName);
                intent.putExtra("talukname",
                        ((SellerItem) nsa.sellerItems.get((int) view.getTag())).talukName);
                intent.putExtra("districtname",
                        ((SellerItem) nsa.sellerItems.get((int) view.getTag())).districtName);
                intent.putExtra("mobileno",
                        ((SellerItem) nsa.sellerItems.get((int) view.getTag())).mobileNo);
                intent.putExtra("quantity",
                        ((SellerItem) nsa.sellerItems.get((int) view.getTag())).quantity);
                intent.putExtra("details",
                        ((SellerItem) nsa.sellerItems.get((int) view.getTag())).details);
                intent.putExtra("discount",
                        ((SellerItem) nsa.sellerItems.get((int) view.getTag())).discount);
                intent.putExtra("imageurl",
                        ((SellerItem) nsa.sellerItems.get(pos)).imageUrl);
                intent.putExtra("rate",
                        ((SellerItem) nsa.sellerItems.get((int) view.getTag())).rate);
                intent.putExtra("type", "virkka");
                nsa.startActivity(intent);
                return;
            }

            case 22: {
                CommunityListAdapter pa = (CommunityListAdapter) target;
                New_Seller_Wanted_Activity nswa = (New_Seller_Wanted_Activity) pa.owner;
                Intent intent = new Intent(
                        nswa, Activity_Vanga_Main_Detail.class);
                intent.putExtra("product",
                        ((SellerItem) nswa.sellerItems.get((int) view.getTag())).product);
                intent.putExtra("username",
                        ((SellerItem) nswa.sellerItems.get((int) view.getTag())).userName);
                intent.putExtra("placename",
                        ((SellerItem) nswa.sellerItems.get((int) view.getTag())).placeName);
                intent.putExtra("talukname",
                        ((SellerItem) nswa.sellerItems.get((int) view.getTag())).talukName);
                intent.putExtra("districtname",
                        ((SellerItem) nswa.sellerItems.get((int) view.getTag())).districtName);
                intent.putExtra("mobileno",
                        ((SellerItem) nswa.sellerItems.get((int) view.getTag())).mobileNo);
                intent.putExtra("quantity",
                        ((SellerItem) nswa.sellerItems.get((int) view.getTag())).quantity);
                intent.putExtra("details",
                        ((SellerItem) nswa.sellerItems.get((int) view.getTag())).details);
                intent.putExtra("discount",
                        ((SellerItem) nswa.sellerItems.get((int) view.getTag())).discount);
                intent.putExtra("imageurl",
                        ((SellerItem) nswa.sellerItems.get(pos)).imageUrl);
                intent.putExtra("rate",
                        ((SellerItem) nswa.sellerItems.get((int) view.getTag())).rate);
                intent.putExtra("type", "wanted");
                nswa.startActivity(intent);
                return;
            }

            case 23: {
                ListingAdapter listingAdapter = (ListingAdapter) target;

                // Mode 23 reads fifteen parallel lists at pos, fourteen from the trader fragment
                // and one from the adapter, so each must have at least pos+1 entries.
                TraderListFragment trader = (TraderListFragment) listingAdapter.fragment;

                Intent intent = new Intent(
                        trader.getContext(), Product_detail.class);
                // The receiving screen depends on these exact key-to-list pairings, for example
                // phone_n carries the titleList entry and date_n the ratingList entry.
                intent.putExtra("eid_n", (String) trader.ids.get(pos));
                intent.putExtra("name_n", (String) trader.names.get(pos));
                intent.putExtra("market_name_n", (String) trader.productNames.get(pos));
                intent.putExtra("pname_n", (String) trader.priceList.get(pos));
                intent.putExtra("ex_rate_n", (String) trader.phoneList.get(pos));
                intent.putExtra("quality_n", (String) trader.dateList.get(pos));
                intent.putExtra("description_n", (String) trader.userDateList.get(pos));
                intent.putExtra("userid_n", (String) trader.addressList.get(pos));
                intent.putExtra("product_n", (String) trader.imageList.get(pos));
                intent.putExtra("phone_n", (String) trader.titleList.get(pos));
                intent.putExtra("district_n", (String) trader.districts.get(pos));
                intent.putExtra("taluk_n", (String) trader.answerList.get(pos));
                intent.putExtra("address_n", (String) trader.authorList.get(pos));
                intent.putExtra("date_n", (String) trader.ratingList.get(pos));
                intent.putExtra("phone_nt", (String) listingAdapter.userDates.get(pos));
                trader.startActivity(intent);
                return;
            }

            case 24: {
                adapters.CashTallyListAdapter dialog = (adapters.CashTallyListAdapter) target;
                // The adapter's list field is the CashList_Fragment, which is also passed as the
                // dialog's Context, so it must be a Context subclass.
                CashList_Fragment fragment = dialog.list;
                Dialog dialog2 = new Dialog(fragment,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog2.setContentView(R.layout.nodate_dia);
                // -1 is MATCH_PARENT, stretching the window in both directions.
                dialog2.getWindow().setLayout(-1, -1);
                Button btn1 = (Button) dialog2.findViewById(R.id.btnSet);
                Button btn2 = (Button) dialog2.findViewById(R.id.btnok);
                AppCompatTextView headTxt =
                        (AppCompatTextView) dialog2.findViewById(R.id.head_txt);
                AppCompatTextView bodyTxt =
                        (AppCompatTextView) dialog2.findViewById(R.id.editText1);
                btn1.setText("ஆம்");
                btn2.setText("இல்லை");
                // The heading also takes no space.
                headTxt.setVisibility(View.GONE);
                bodyTxt.setText("நீங்கள் இதை நீக்க விரும்புகிறீர்களா?");
                // The first button receives the fragment, the row position and this dialog along
                // with code 12; the second button only gets a DismissDialogListener with code 17.
                btn1.setOnClickListener(new DialogActionListener(fragment, pos, dialog2, 12));
                btn2.setOnClickListener(
                        new DismissDialogListener(dialog2, 17));
                dialog2.show();
                return;
            }

            case 25: {
                CommunityListAdapter adapter_mimetec = (CommunityListAdapter) target;
                MimetecFragment rv = (MimetecFragment) adapter_mimetec.owner;
                // Builds a YouTube watch URL from the id stored for the row and leaves it to
                // ACTION_VIEW to reach any app registered for that URL.
                Intent loInt = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + (String) rv.youtubeIds.get(pos)));
                rv.startActivity(loInt);
                return;
            }

            case 26: {
                MimetecAdapter adapter_buyer = (MimetecAdapter) target;
                BuyerDetailFragment bd = adapter_buyer.fragment;

                // Only display mode 3 reacts; for any other display mode the click does nothing.
                if (bd.displayMode == 3) {
                    // Without a connection a short toast is shown instead and no fragment state is
                    // changed.
                    if (util.AppUtils.isOnline(bd.getActivity())) {
                        // The URL and the new TabsConnection are stored on the fragment, so a
                        // second click replaces both.
                        bd.websiteUrl = (String) bd.urls.get(pos);
                        bd.tabsConnection = new TabsConnection(adapter_buyer);

                        Context ctx = bd.getActivity();
                        bd.tabsConnection.appContext = ctx.getApplicationContext();
                        // Binds to the custom tabs service action in this app's own package, using
                        // the connection just created; the flag value is passed as a raw integer.
                        ctx.bindService(
                                new Intent("android.support.customtabs.action.CustomTabsService")
                                        .setPackage("brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs"),
                                bd.tabsConnection,
                                33
                        );

                        // ORing with 0xff000000 forces full opacity: a resource value 0x00336699
                        // becomes 0xff336699, while an already opaque color is unchanged.
                        int primary_color = 0xff000000 | bd.getActivity().getResources().getColor(R.color.toolbar_color);
                        // The navigation bar gets the background color made opaque, whereas the
                        // secondary toolbar uses the same color with its own alpha.
                        int secondary_color = ContextCompat.getColor(bd.getActivity(), brinoria.matrimony_lib.R.color.background) | 0xff000000;
                        int bac = ContextCompat.getColor(bd.getActivity(), brinoria.matrimony_lib.R.color.background);

                        CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder().setToolbarColor(primary_color).setSecondaryToolbarColor(bac).setNavigationBarColor(secondary_color).build();
                        // The builder uses whatever tabsSession the fragment already holds when
                        // this line runs.
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(bd.tabsSession);
                        // Asks the custom tab to show the page title.
                        builder.setShowTitle(true);
                        builder.setDefaultColorSchemeParams(params);
                        bd.customTabsIntent = builder.build();
                        System.out.println("========----fff websiteURL :" + bd.websiteUrl);
                        // Opens the stored URL in the custom tab from the fragment's activity.
                        bd.customTabsIntent.launchUrl(bd.getActivity(), Uri.parse(bd.websiteUrl));

                    } else {
                        Toast.makeText(bd.getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                    }

                }
                return;
            }

            case 27: {
                // Mode 27's target supplies only the story activity; the story list itself comes
                // from the static Main_story1.storyItems.
                DataCallback callback = (DataCallback) target;

                ArrayList<NewsItem> arrayList = Main_story1.storyItems;
                // An absent or empty story list breaks out of the switch, and since nothing
                // follows the switch the click ends with no effect.
                if (arrayList == null || arrayList.size() == 0) {
                    break;
                }
                // Rebuilds the static title array on every click, sized to the current list.
                Main_story1.storyTitles = new String[arrayList.size()];
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    // Joins id, title and content with apostrophes: id 7, title Rain, content Text
                    // gives 7'Rain'Text, so a title containing an apostrophe adds an extra
                    // separator.
                    Main_story1.storyTitles[i2] = arrayList.get(i2).id + "'" + arrayList.get(i2).title + "'" + arrayList.get(i2).content;
                }
                Main_story1 main_story12 = callback.storyActivity;
                Intent intent2 = new Intent(main_story12, Main_Story_view.class);
                // The clicked index is saved as the int preference story_poss before
                // Main_Story_view starts, rather than being put on the intent.
                main_story12.shared.putIntPref(main_story12, "story_poss", pos);
                main_story12.startActivity(intent2);
                return;
            }

            case 28: {
                ResultHandler handler = (ResultHandler) target;

                Answer_Acvtivity activity = handler.activity;
                // Same full-screen preview as mode 20, but the image path comes from the forum
                // item at pos in the activity's questions, and the back arrow uses code 24.
                Dialog dialog = new Dialog(activity,
                        android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.image_preview);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                ImageView backArrow = (ImageView) dialog.findViewById(R.id.backarrow);
                TouchImageView imgView = (TouchImageView) dialog.findViewById(R.id.imageview);
                backArrow.setOnClickListener(new DismissDialogListener(dialog, 24));

                Glide.with(activity)
                        .load(((ForumItem) activity.questions.get(pos)).imagePath).placeholder(R.drawable.logo).error(R.drawable.logo).transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imgView);
                dialog.show();
                return;
            }

            // Every mode outside 0 to 28, including negative ones, lands here; the target must be
            // a NotificationListAdapter and pos must lie inside prsnt, otherwise the cast or the
            // array read throws.
            default: {
                // only reads the entry; the value is not used
                int state = ((NotificationListAdapter) target).prsnt[pos];
            }
        }
    }

    /**
     * Fixes mode 11 with the match adapter as target, so its clicks reach the branch that casts to
     * Mat_Match_Adapter and returns.
     */
    public MultiClickListener(int position, Mat_Match_Adapter adapter) {
        mode = 11;
        this.position = position;
        target = adapter;
    }
}
