/*
 * Routes a view click to one of 27 handlers chosen by the integer action fixed at construction.
 * Each branch casts owner and payload to the exact types it expects, so a listener must be built
 * with the pair that matches its action, or the click ends in a ClassCastException. Many branches
 * finish a dialog passed as payload: they store a preference flag, close the dialog, and then
 * start or finish an activity, show an ad, or let the owner continue. The other branches build new
 * UI: image-delete confirmations, a fullscreen image pager with dots, a share-target list, a forum
 * post view, and a reading-settings popup that opens and closes on alternate clicks. Any action
 * outside 0 to 25, negatives included, falls to the default branch.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import adapters.CommunityListAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.galtara.ContentPagerAdapter;
import app.budget.DialogClickHandler;
import app.forum.support.ForumItem;
import app.forum.support.ResultHandler;
import app.marketplace.ViyapariTabFragment;
import app.payment3.DismissDialogListener;
import app.payment3.MessageHandler;
import app.tasks.StoryAdapter;
import app.tasks.StoryFragment;
import app.tasks.StoryItem;
import app.ui.PrefsHelper;
import app.ui.ShareAppAdapter;
import listeners.PayloadClickListener;
import util.AppUtils;
import java.io.File;
import java.util.List;
import brinoria.diya_library.activity.CheckedChangeListener;
import brinoria.diya_library.activity.ShareTargetClickListener;
import brinoria.matrimony_lib.adapter.DialogDismissListener2;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_Viyapari_Product_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Add_wanted_product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.CirclePageIndicator;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.MainActivity_Vanga_Virkka;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Ungal_pakkam_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.Edit_selling_Product;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.fragments.New_Seller_Wanted_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.viyaparigal.MainActivity_Viyapari;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_Story_view;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Web_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market1;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Market_Material;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.market_rate.activity.Monthly_ratereport_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Answer_Acvtivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.question_answer.Forum_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.shopping_list.List_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity.OnBoardingActivity;
import brinoria.tamilnadu.market.rates.library.activity.PribeLorHome;

/**
 * Click listener shared by several screens; {@code action} selects the handler,
 * {@code owner} is the screen or helper and {@code payload} the extra captured value.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selector for the switch in onClick. It is final, so a given listener runs the same branch on
     * every click.
     */
    public final int action;
    /**
     * Object whose state the chosen branch reads or changes: an activity, fragment, adapter or
     * helper. Its runtime type must match the cast in that branch.
     */
    public final Object owner;
    /**
     * Branch-specific extra value: a Dialog to close, a File array or String array of images, a
     * TextView, RelativeLayout, ImageView or a RecyclerView ViewHolder.
     */
    public final Object payload;

    /**
     * Copies the three fields into locals, then dispatches on action. Every branch ends the
     * method, so no case falls into the next. The clicked view is passed on only by the
     * image-delete confirmations, which hand it to DialogClickHandler.
     */
    @Override
    public final void onClick(View it) {
        int action = this.action;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (action) {
            // Stores 1 in formState and in the forum_t_c_viayapari preference before closing the
            // dialog. Cases 12 and 13 write the same key and value, so each of these three screens
            // sets the same stored flag.
            case 0:
                Add_Viyapari_Product_Activity viyapariProduct = (Add_Viyapari_Product_Activity) owner;
                Dialog dialog = (Dialog) payload;
                viyapariProduct.formState = 1;
                viyapariProduct.prefs.putIntPref(viyapariProduct, "forum_t_c_viayapari", 1);
                dialog.dismiss();
                return;

            // Only asks before deleting an image; nothing is removed here. The yes button gets a
            // DialogClickHandler with the owner, the File array, the clicked view and mode 1. The
            // no button gets a DialogDismissListener2 with its own code.
            case 1:
                Add_selling_Product sellingProduct = (Add_selling_Product) owner;
                File[] file = (File[]) payload;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(sellingProduct);
                builder.setMessage("படத்தை நீக்க வேண்டுமா?");
                builder.setPositiveButton(Html.fromHtml("<font color='#000'>ஆம்</font>"), new DialogClickHandler(sellingProduct, file, it, 1));
                builder.setNegativeButton(Html.fromHtml("<font color='#000'>இல்லை</font>"), new DialogDismissListener2(15));
                builder.create().show();
                return;

            // Same confirmation as case 1, but the owner is a MessageHandler whose target must be
            // an Add_selling_Product, because the dialog builder needs that activity as its
            // context. DialogClickHandler gets mode 2.
            case 2:
                MessageHandler handler = (MessageHandler) owner;
                File[] file2 = (File[]) payload;
                androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder((Add_selling_Product) handler.target);
                builder2.setMessage("படத்தை நீக்க வேண்டுமா?");
                builder2.setPositiveButton(Html.fromHtml("<font color='#000'>ஆம்</font>"), new DialogClickHandler(handler, file2, it, 2));
                builder2.setNegativeButton(Html.fromHtml("<font color='#000'>இல்லை</font>"), new DialogDismissListener2(16));
                builder2.create().show();
                return;

            // The adapter's activity must be a Detail_Content_Activity. The clicked ImageView is
            // used only for its position.
            case 3:
                ContentPagerAdapter adapter = (ContentPagerAdapter) owner;
                ImageView button = (ImageView) payload;
                Detail_Content_Activity detail_Content_Activity = (Detail_Content_Activity) adapter.activity;
                // popupIndex works as a toggle. With 0, the popup is built and shown. With any
                // other value, the stored popupWindow is dismissed, so a second click on the same
                // button closes what the first click opened.
                if (detail_Content_Activity.popupIndex == 0) {
                    LayoutInflater layoutInflater = (LayoutInflater) detail_Content_Activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popview = layoutInflater.inflate(R.layout.popupmenu, null);
                    detail_Content_Activity.popupState = 1;
                    detail_Content_Activity.popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int scrHeight = button.getBottom();
                    // An empty 1x1 ARGB bitmap becomes the popup's background, paired with outside
                    // touches being enabled on the next line.
                    detail_Content_Activity.popupWindow.setBackgroundDrawable(new BitmapDrawable(detail_Content_Activity.getApplicationContext().getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                    detail_Content_Activity.popupWindow.setOutsideTouchable(true);
                    // The popup sits at the right edge, dropped down by the button's bottom, which
                    // is measured in the button's parent and not the screen.
                    detail_Content_Activity.popupWindow.showAtLocation(popview, Gravity.TOP | Gravity.RIGHT, 0, scrHeight);
                    // Closing by any route other than this toggle goes through
                    // PopupDismissListener, which gets the adapter.
                    detail_Content_Activity.popupWindow.setOnDismissListener(new PopupDismissListener(adapter));
                    // The row layouts and value views are kept on the activity, not in locals, so
                    // the listeners attached below can still reach them after this click returns.
                    detail_Content_Activity.textSizeLayout = popview.findViewById(R.id.textsize);
                    detail_Content_Activity.lineSpaceLayout = popview.findViewById(R.id.linespace);
                    detail_Content_Activity.nightModeLayout = popview.findViewById(R.id.night_mode);
                    ImageView imageView2 = popview.findViewById(R.id.img3);
                    SwitchCompat sw_wrd_test = popview.findViewById(R.id.night);
                    detail_Content_Activity.textSizeView = popview.findViewById(R.id.size);
                    detail_Content_Activity.lineSpaceView = popview.findViewById(R.id.space);
                    // A stored night_mode of 1 selects the night icon and a checked switch. Any
                    // other stored value selects the day icon and an unchecked switch, so both
                    // widgets start out matching the preference.
                    if (detail_Content_Activity.prefs.getIntPref(detail_Content_Activity.getApplicationContext(), "night_mode") == 1) {
                        imageView2.setImageResource(R.drawable.night_mode);
                        sw_wrd_test.setChecked(true);
                    } else {
                        imageView2.setImageResource(R.drawable.daymode);
                        sw_wrd_test.setChecked(false);
                    }
                    // Both the switch and the whole night-mode row toggle the mode, through two
                    // separate listeners that both receive the same icon so either one can swap
                    // it.
                    sw_wrd_test.setOnCheckedChangeListener(new CheckedChangeListener(2, adapter, imageView2));
                    detail_Content_Activity.nightModeLayout.setOnClickListener(new PayloadClickListener(adapter, imageView2, sw_wrd_test, 14));
                    // The empty-string concatenation turns the stored int into a String. setText
                    // with a bare int would be read as a string resource id, not shown as a
                    // number.
                    detail_Content_Activity.textSizeView.setText("" + detail_Content_Activity.prefs.getIntPref(detail_Content_Activity.getApplicationContext(), "textsizewebview"));
                    detail_Content_Activity.lineSpaceView.setText("" + detail_Content_Activity.prefs.getIntPref(detail_Content_Activity.getApplicationContext(), "linesizewebview"));
                    // The text-size and line-spacing rows share DetailClickListener and are told
                    // apart by the codes 2 and 3.
                    detail_Content_Activity.textSizeLayout.setOnClickListener(new DetailClickListener(adapter, 2));
                    detail_Content_Activity.lineSpaceLayout.setOnClickListener(new DetailClickListener(adapter, 3));
                    // Set only after everything is wired, so the next click takes the dismiss path
                    // below.
                    detail_Content_Activity.popupIndex = 1;
                    return;
                }
                // Dismiss path: popupIndex and popupState both return to 0, so the next click
                // builds a fresh popup.
                detail_Content_Activity.popupIndex = 0;
                detail_Content_Activity.popupWindow.dismiss();
                detail_Content_Activity.popupState = 0;
                return;

            // Marks termsAccepted and closes the dialog, then clickType picks the next screen.
            // Values 3 and 10 both open Add_wanted_product, reading the category from
            // category_main or category_main_thevai respectively. Value 5 opens
            // Add_selling_Product. Any other clickType stays on this screen.
            case 4:
                MainActivity_Vanga_Virkka vangaVirkka = (MainActivity_Vanga_Virkka) owner;
                Dialog dialog2 = (Dialog) payload;
                vangaVirkka.termsAccepted = 1;
                dialog2.dismiss();
                if (vangaVirkka.clickType == 3) {
                    // Cases 8 and 10 write the same key and value (dialog_count before
                    // Add_wanted_product, dialog_count_1 before Add_selling_Product), so every
                    // route into a form sets the same counter to 5.
                    vangaVirkka.prefs.putIntPref(vangaVirkka, "dialog_count", 5);
                    Intent intent1 = new Intent(vangaVirkka, Add_wanted_product.class);
                    intent1.putExtra("color", vangaVirkka.colorValue);
                    intent1.putExtra("category", vangaVirkka.prefs.getStringPref(vangaVirkka, "category_main"));
                    vangaVirkka.startActivity(intent1);
                    // finish() after startActivity takes this screen off the back stack, so
                    // pressing back in the form does not return here.
                    vangaVirkka.finish();
                    return;
                }
                if (vangaVirkka.clickType == 10) {
                    vangaVirkka.prefs.putIntPref(vangaVirkka, "dialog_count", 5);
                    Intent intent2 = new Intent(vangaVirkka, Add_wanted_product.class);
                    intent2.putExtra("color", vangaVirkka.colorValue);
                    intent2.putExtra("category", vangaVirkka.prefs.getStringPref(vangaVirkka, "category_main_thevai"));
                    vangaVirkka.startActivity(intent2);
                    vangaVirkka.finish();
                    return;
                }
                if (vangaVirkka.clickType == 5) {
                    vangaVirkka.prefs.putIntPref(vangaVirkka, "dialog_count_1", 5);
                    Intent intent3 = new Intent(vangaVirkka, Add_selling_Product.class);
                    intent3.putExtra("color", vangaVirkka.colorValue);
                    vangaVirkka.startActivity(intent3);
                    vangaVirkka.finish();
                    return;
                }
                return;

            // artical_t_c is written only while it reads 0. The flag goes from 0 to 1 once and is
            // never reset by this branch.
            case 5:
                Ungal_pakkam_Activity ungalPakkam = (Ungal_pakkam_Activity) owner;
                Dialog dialog3 = (Dialog) payload;
                PrefsHelper prefsHelper = ungalPakkam.prefs;
                if (prefsHelper.getIntPref(ungalPakkam, "artical_t_c") == 0) {
                    prefsHelper.putIntPref(ungalPakkam, "artical_t_c", 1);
                }
                // With termsViewOnly at 0, the owner goes on through continueAfterTerms. With any
                // other value, the flag is only reset to 0, so the next acceptance will continue.
                if (ungalPakkam.termsViewOnly == 0) {
                    ungalPakkam.continueAfterTerms();
                } else {
                    ungalPakkam.termsViewOnly = 0;
                }
                dialog3.dismiss();
                return;

            // Delete confirmation for the edit screen. DialogClickHandler gets mode 4, and the no
            // button gets code 21.
            case 6:
                Edit_selling_Product editProduct = (Edit_selling_Product) owner;
                File[] file3 = (File[]) payload;
                androidx.appcompat.app.AlertDialog.Builder builder3 = new androidx.appcompat.app.AlertDialog.Builder(editProduct);
                builder3.setMessage("படத்தை நீக்க வேண்டுமா?");
                builder3.setPositiveButton(Html.fromHtml("<font color='#000'>ஆம்</font>"), new DialogClickHandler(editProduct, file3, it, 4));
                builder3.setNegativeButton(Html.fromHtml("<font color='#000'>இல்லை</font>"), new DialogDismissListener2(21));
                builder3.create().show();
                return;

            // The MessageHandler's target must be an Edit_selling_Product here. The yes path uses
            // mode 5.
            case 7:
                MessageHandler handler2 = (MessageHandler) owner;
                File[] file4 = (File[]) payload;
                androidx.appcompat.app.AlertDialog.Builder builder4 = new androidx.appcompat.app.AlertDialog.Builder((Edit_selling_Product) handler2.target);
                builder4.setMessage("படத்தை நீக்க வேண்டுமா?");
                // The button labels are plain strings, unlike the Html-coloured labels of cases 1,
                // 2 and 6, so they take the dialog theme's button colour.
                builder4.setPositiveButton("ஆம்", new DialogClickHandler(handler2, file4, it, 5));
                builder4.setNegativeButton("இல்லை", new DialogDismissListener2(22));
                builder4.create().show();
                return;

            // The dialog is dismissed before the activity finishes, so it is not left attached to
            // a window that is going away.
            case 8:
                New_Seller_Activity newSeller = (New_Seller_Activity) owner;
                Dialog dialog4 = (Dialog) payload;
                dialog4.dismiss();
                newSeller.preferenceHelper.putIntPref(newSeller, "dialog_count_1", 5);
                newSeller.startActivity(new Intent(newSeller, Add_selling_Product.class));
                newSeller.finish();
                return;

            // Shows the payload image URLs fullscreen. The adapter's owner must be a
            // New_Seller_Activity. The String array feeds an ImagePagerAdapter in mode 2, and the
            // CirclePageIndicator tracks the pager.
            case 9:
                CommunityListAdapter imageHolder = (CommunityListAdapter) owner;
                String[] imagesArray = (String[]) payload;
                New_Seller_Activity activity = (New_Seller_Activity) imageHolder.owner;
                Dialog dialog5 = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog5.setContentView(R.layout.image_view_seller);
                dialog5.setCanceledOnTouchOutside(true);
                // Back and outside touches both close the dialog. The arrow wired below is a third
                // way out.
                dialog5.setCancelable(true);
                View inflate = dialog5.findViewById(R.id.subtitle);
                View rl_owner_header_close = dialog5.findViewById(R.id.backarrow);
                View viewPager = dialog5.findViewById(R.id.list_imageview);
                ((TextView) inflate).setText("விற்குமிடம்");
                ViewPager viewPager2 = (ViewPager) viewPager;
                viewPager2.setAdapter(new ImagePagerAdapter(activity, imagesArray, 2));
                View indicator = dialog5.findViewById(R.id.indicator);
                CirclePageIndicator circlePageIndicator = (CirclePageIndicator) indicator;
                circlePageIndicator.setViewPager(viewPager2);
                // Sizes are dp values scaled by the screen density. At a density of 3.0, for
                // example, the dot radius is 15 px and the stroke is 3 px.
                float density = activity.getResources().getDisplayMetrics().density;
                circlePageIndicator.setRadius(5.0f * density);
                circlePageIndicator.setStrokeWidth(density * 1.0f);
                circlePageIndicator.setBackgroundColor(activity.getResources().getColor(R.color.transparent1));
                circlePageIndicator.setPageColor(activity.getResources().getColor(R.color.transparent1));
                circlePageIndicator.setFillColor(activity.getResources().getColor(R.color.toolbar_color));
                circlePageIndicator.setStrokeColor(activity.getResources().getColor(brinoria.matrimony_lib.R.color.white));
                dialog5.show();
                // The arrow is wired after show(). It only needs the view to exist, which
                // setContentView already ensured.
                rl_owner_header_close.setOnClickListener(new DismissDialogListener(dialog5, 15));
                return;

            // Mirror of case 8 for the wanted flow. It writes dialog_count instead and passes the
            // owner's category to Add_wanted_product.
            case 10:
                New_Seller_Wanted_Activity newSellerWanted = (New_Seller_Wanted_Activity) owner;
                Dialog dialog6 = (Dialog) payload;
                dialog6.dismiss();
                newSellerWanted.preferenceHelper.putIntPref(newSellerWanted, "dialog_count", 5);
                Intent intent5 = new Intent(newSellerWanted, Add_wanted_product.class);
                intent5.putExtra("category", newSellerWanted.category);
                newSellerWanted.startActivity(intent5);
                newSellerWanted.finish();
                return;

            // Same fullscreen image pager as case 9. The adapter's owner must be a
            // New_Seller_Wanted_Activity, the ImagePagerAdapter runs in mode 3, and the header
            // text differs.
            case 11:
                CommunityListAdapter imageHolder2 = (CommunityListAdapter) owner;
                String[] imagesArray2 = (String[]) payload;
                New_Seller_Wanted_Activity activity2 = (New_Seller_Wanted_Activity) imageHolder2.owner;
                Dialog dialog7 = new Dialog(activity2, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog7.setContentView(R.layout.image_view_seller);
                dialog7.setCanceledOnTouchOutside(true);
                dialog7.setCancelable(true);
                View inflate2 = dialog7.findViewById(R.id.subtitle);
                View rl_owner_header_close2 = dialog7.findViewById(R.id.backarrow);
                View viewPager3 = dialog7.findViewById(R.id.list_imageview);
                ((TextView) inflate2).setText("தேவை");
                ViewPager viewPager4 = (ViewPager) viewPager3;
                viewPager4.setAdapter(new ImagePagerAdapter(activity2, imagesArray2, 3));
                View indicator2 = dialog7.findViewById(R.id.indicator);
                CirclePageIndicator circlePageIndicator2 = (CirclePageIndicator) indicator2;
                circlePageIndicator2.setViewPager(viewPager4);
                float density2 = activity2.getResources().getDisplayMetrics().density;
                circlePageIndicator2.setRadius(5.0f * density2);
                circlePageIndicator2.setStrokeWidth(density2 * 1.0f);
                circlePageIndicator2.setBackgroundColor(activity2.getResources().getColor(R.color.transparent1));
                circlePageIndicator2.setPageColor(activity2.getResources().getColor(R.color.transparent1));
                circlePageIndicator2.setFillColor(activity2.getResources().getColor(R.color.toolbar_color));
                circlePageIndicator2.setStrokeColor(activity2.getResources().getColor(brinoria.matrimony_lib.R.color.white));
                dialog7.show();
                rl_owner_header_close2.setOnClickListener(new DismissDialogListener(dialog7, 16));
                return;

            // Stores the same flag as cases 0 and 13, then asks the owner to showVerifyProgress
            // before the dialog closes.
            case 12:
                MainActivity_Viyapari viyapari = (MainActivity_Viyapari) owner;
                Dialog dialog8 = (Dialog) payload;
                viyapari.preferences.putIntPref(viyapari, "forum_t_c_viayapari", 1);
                viyapari.showVerifyProgress();
                dialog8.dismiss();
                return;

            // A fragment has no Context of its own, so the preference is written through
            // getActivity(), which is null while the fragment is not attached.
            case 13:
                ViyapariTabFragment viyapariFragment = (ViyapariTabFragment) owner;
                Dialog dialog9 = (Dialog) payload;
                FragmentActivity fragmentActivity = viyapariFragment.getActivity();
                viyapariFragment.prefs.putIntPref(fragmentActivity, "forum_t_c_viayapari", 1);
                viyapariFragment.continueAfterTerms();
                dialog9.dismiss();
                return;

            // Builds its own share list instead of using the system chooser. It queries every
            // activity that accepts an ACTION_SEND of text/plain and stores the result on
            // shareApps, where ShareAppAdapter reads it. The sample EXTRA_TEXT only shapes this
            // query; the image array goes to ShareTargetClickListener along with the dialog.
            case 14:
                StoryFragment storyFragment = (StoryFragment) owner;
                String[] imagesArray3 = (String[]) payload;
                Dialog dialog10 = new Dialog(storyFragment.getActivity(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog10.setContentView(R.layout.gk_share_dialog);
                ListView listView = (ListView) dialog10.findViewById(R.id.share_list);
                Intent intent6 = new Intent(Intent.ACTION_SEND, null);
                intent6.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                intent6.setType("text/plain");
                List<ResolveInfo> shareTargets = storyFragment.getActivity().getPackageManager().queryIntentActivities(intent6, 0);
                storyFragment.shareApps = shareTargets;
                // When the query gives null, the list gets no adapter, but the dialog is still
                // shown.
                if (shareTargets != null) {
                    listView.setAdapter(new ShareAppAdapter(storyFragment));
                    listView.setOnItemClickListener(new ShareTargetClickListener(storyFragment, imagesArray3, dialog10, 1));
                }
                dialog10.show();
                return;

            // Closes the dialog first, then asks the owner's interstitialAd to show.
            case 15:
                Main_Story_view storyView = (Main_Story_view) owner;
                Dialog dialog11 = (Dialog) payload;
                dialog11.dismiss();
                storyView.interstitialAd.showAd();
                return;

            case 16:
                StoryAdapter storyAdapter = (StoryAdapter) owner;
                RecyclerView.ViewHolder storyHerlper = (RecyclerView.ViewHolder) payload;
                Main_story main_story = storyAdapter.activity;
                // All three prefs are written before Main_story1 starts. Each read uses the
                // current adapter position, so the holder must still be bound to a valid row of
                // items.
                if (AppUtils.isOnline(main_story)) {
                    main_story.prefs.putStringPref(main_story, "story_catid", "" + ((StoryItem) main_story.items.get(storyHerlper.getAdapterPosition())).id);
                    main_story.prefs.putStringPref(main_story, "story_title", ((StoryItem) main_story.items.get(storyHerlper.getAdapterPosition())).title);
                    main_story.prefs.putStringPref(main_story, "story_img", ((StoryItem) main_story.items.get(storyHerlper.getAdapterPosition())).image);
                    Intent intent7 = new Intent(main_story, Main_story1.class);
                    main_story.startActivity(intent7);
                    return;
                }
                // Offline, no preference is written, no screen opens, and only a toast appears.
                AppUtils.showToast(main_story, "இணையதள சேவையை சரிபார்க்கவும் ");
                return;

            case 17:
                Web_Activity webActivity = (Web_Activity) owner;
                Dialog dialog12 = (Dialog) payload;
                dialog12.dismiss();
                throw null;

            // Opens this app's page in system settings through permissionLauncher, so the owner's
            // result callback runs when the user comes back. cancel() is used instead of
            // dismiss(), so any cancel listener on the dialog also fires.
            case 18:
                Market1 market1 = (Market1) owner;
                Dialog dialog13 = (Dialog) payload;
                // The package: scheme followed by the app's own package name is the form of URI
                // the details settings screen takes.
                Intent intent8 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + market1.getPackageName()));
                intent8.addCategory(Intent.CATEGORY_DEFAULT);
                intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                market1.permissionLauncher.launch(intent8);
                dialog13.cancel();
                return;

            // Same settings launch as case 18, for Market_Material.
            case 19:
                Market_Material marketMaterial = (Market_Material) owner;
                Dialog dialog14 = (Dialog) payload;
                Intent intent9 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + marketMaterial.getPackageName()));
                intent9.addCategory(Intent.CATEGORY_DEFAULT);
                intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketMaterial.permissionLauncher.launch(intent9);
                dialog14.cancel();
                return;

            // Same settings launch as case 18, for Monthly_ratereport_Activity.
            case 20:
                Monthly_ratereport_Activity monthlyReport = (Monthly_ratereport_Activity) owner;
                Dialog dialog15 = (Dialog) payload;
                Intent intent10 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + monthlyReport.getPackageName()));
                intent10.addCategory(Intent.CATEGORY_DEFAULT);
                intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                monthlyReport.permissionLauncher.launch(intent10);
                dialog15.cancel();
                return;

            // The clicked TextView's tag must be an Integer index into activity3.questions. Any
            // other tag type fails at the cast below.
            case 21:
                ResultHandler resultHandler = (ResultHandler) owner;
                TextView textView = (TextView) payload;
                Answer_Acvtivity activity3 = resultHandler.activity;
                Dialog dialog16 = new Dialog(activity3, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog16.setContentView(R.layout.artical_view_layout_new);
                dialog16.setCancelable(true);
                View action_relay = dialog16.findViewById(R.id.action_relay);
                View close_button = dialog16.findViewById(R.id.close_button);
                View head = dialog16.findViewById(R.id.head);
                View artical = dialog16.findViewById(R.id.artical);
                View answer = dialog16.findViewById(R.id.answer);
                View ads = dialog16.findViewById(R.id.ads_lay);
                View fab_share = dialog16.findViewById(R.id.fabShare);
                TextView textView2 = (TextView) head;
                TextView textView3 = (TextView) artical;
                TextView textView4 = (TextView) answer;
                LinearLayout linearLayout = (LinearLayout) ads;
                ImageView imageView = (ImageView) fab_share;
                // Tag 0 puts item 0's text in the head view, hides the other two text views and
                // leaves the share icon invisible but still taking up space.
                if (((Integer) textView.getTag()).intValue() == 0) {
                    textView2.setText("" + ((ForumItem) activity3.questions.get(((Integer) textView.getTag()).intValue())).question);
                    textView3.setVisibility(View.GONE);
                    textView4.setVisibility(View.GONE);
                    activity3.text = ((ForumItem) activity3.questions.get(((Integer) textView.getTag()).intValue())).question;
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    textView3.setVisibility(View.VISIBLE);
                    textView4.setVisibility(View.VISIBLE);
                    // For a tag n above 0, StringHelpers.showAndRestart gets item 0's text and the
                    // head view. Item n's text is then appended to the builder it returns, and the
                    // result is shown in the artical view.
                    StringBuilder textBuilder = util.StringHelpers.showAndRestart(new StringBuilder(""), ((ForumItem) activity3.questions.get(0)).question, textView2, "");
                    textView3.setText(textBuilder.append(((ForumItem) activity3.questions.get(((Integer) textView.getTag()).intValue())).question).toString());
                    // Item 0 and item n are joined by a blank line. For example, texts A and B
                    // give "A\n\nB".
                    activity3.text = ((ForumItem) activity3.questions.get(0)).question + "\n\n" + ((ForumItem) activity3.questions.get(((Integer) textView.getTag()).intValue())).question;
                    imageView.setVisibility(View.VISIBLE);
                }
                // The share icon gets ClickActionListener mode 17 with the handler. The close
                // button uses DismissDialogListener code 25.
                imageView.setOnClickListener(new ClickActionListener(resultHandler, 17));
                close_button.setOnClickListener(new DismissDialogListener(dialog16, 25));
                dialog16.show();
                return;

            case 22:
                ResultHandler resultHandler2 = (ResultHandler) owner;
                RelativeLayout relativeLayout = (RelativeLayout) payload;
                Answer_Acvtivity answer_Acvtivity = resultHandler2.activity;
                if (AppUtils.isOnline(answer_Acvtivity)) {
                    // category and imageUrl are cleared on every online click before uploadFile
                    // runs.
                    answer_Acvtivity.category = "";
                    answer_Acvtivity.imageUrl = "";
                    // Tag format is "<q|a>_<id>"
                    String[] parts = relativeLayout.getTag().toString().split("_");
                    // For a tag "q_42", dateText becomes "question" and extraText becomes "42".
                    // Any first part other than "q" counts as an answer. A tag with no underscore
                    // yields one part, and reading parts[1] then throws
                    // ArrayIndexOutOfBoundsException.
                    if (parts[0].equals("q")) {
                        answer_Acvtivity.dateText = "question";
                    } else {
                        answer_Acvtivity.dateText = "answer";
                    }
                    answer_Acvtivity.extraText = parts[1];
                    answer_Acvtivity.uploadFile();
                    return;
                }
                Toast.makeText(answer_Acvtivity, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                return;

            // Same pattern as case 5 with the forum_t_c key. update_flag at 0 continues through
            // continueAfterTerms; any other value is only reset to 0.
            case 23:
                Forum_Activity forumActivity = (Forum_Activity) owner;
                Dialog dialog17 = (Dialog) payload;
                PrefsHelper prefsHelper2 = forumActivity.prefs;
                if (prefsHelper2.getIntPref(forumActivity, "forum_t_c") == 0) {
                    prefsHelper2.putIntPref(forumActivity, "forum_t_c", 1);
                }
                if (forumActivity.update_flag == 0) {
                    forumActivity.continueAfterTerms();
                } else {
                    forumActivity.update_flag = 0;
                }
                dialog17.dismiss();
                return;

            // Closes the dialog, then leaves the list screen.
            case 24:
                List_Activity listActivity = (List_Activity) owner;
                Dialog dialog18 = (Dialog) payload;
                dialog18.dismiss();
                listActivity.finish();
                return;

            // Closes the dialog first, then shows the owner's interstitialAd, as in case 15.
            case 25:
                OnBoardingActivity onBoarding = (OnBoardingActivity) owner;
                Dialog dialog19 = (Dialog) payload;
                dialog19.dismiss();
                onBoarding.interstitialAd.showAd();
                return;

            // Handles every action other than 0 to 25, negatives included. It writes 1 to
            // dialog_info_show through the owner's prefs.putInt and closes the dialog.
            default:
                PribeLorHome pribeLorHome = (PribeLorHome) owner;
                Dialog infoDialog = (Dialog) payload;
                pribeLorHome.prefs.putInt(pribeLorHome, "dialog_info_show", 1);
                infoDialog.dismiss();
                return;
        }
    }

    /**
     * The action is stored unchanged, and only the values 0 to 25 have their own branch.
     */
    public ActionClickListener2(int action, Object owner, Object payload) {
        // No check is made here. A mismatched owner or payload only fails when the view is clicked
        // and the chosen branch casts them.
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }
}
