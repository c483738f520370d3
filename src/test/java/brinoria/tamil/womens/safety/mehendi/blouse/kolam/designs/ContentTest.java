package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Beauty_Tips;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Beauty_tips_list;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Final_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.swipe_activity.OnBoardingActivity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.address_showing.Address_showing;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.call_taxi.SubActivty;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.help_line.HelpLine;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kanoligal.Odagam_Mimetec_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu.kolam_sirappucat;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.kolangal_sirappu.kolangal_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Kathikal_katturaikal;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_Story_view;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.katurigal.Main_story1;
import app.data.CategoryData;
import mimetec.MimetecFragment;
import stubs.ContentRoutes;
import stubs.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Content screens, reached through the home screen's tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Before
    public void freshProcess() {
        MainActivity.lastMessage = "";   // a static: each test starts as a new process would
    }

    private static RecyclerView list(android.app.Activity a) {
        return list((RecyclerView) a.findViewById(R.id.recyclerView_list));
    }

    private static RecyclerView list(RecyclerView r) {
        r.measure(0, 0);
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    @Test
    public void categoryTileListsSubCategoriesAndOpensAnArticle() {
        LIst_for_category a = tile(home(), R.id.start_ups, LIst_for_category.class);   // type "9"
        RecyclerView r = list(a);
        assertEquals(2, r.getAdapter().getItemCount());
        r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_lay).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getStringArrayListExtra("data").size());
    }

    @Test
    public void quotesPagerAddsAndRemovesAFavourite() {
        LIst_for_category quotes = tile(home(), R.id.dialogs, LIst_for_category.class);   // type "12"
        list(quotes).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_lay).performClick();
        Intent toPager = shadowOf(quotes).getNextStartedActivity();
        assertEquals("தன்னம்பிக்கை", toPager.getStringExtra("name"));
        Viewpager_vasagam a = Robolectric.buildActivity(Viewpager_vasagam.class, toPager).setup().get();
        assertEquals(2, a.imagePager.getAdapter().getCount());
        a.favImage.performClick();
        assertEquals(1, a.favDatabase.rawQuery("select * from vasagam_fav", null).getCount());
        a.favImage.performClick();
        assertEquals(0, a.favDatabase.rawQuery("select * from vasagam_fav", null).getCount());
    }

    /** Clicks row n of a list and builds the screen it starts. */
    private static <T extends Activity> T openRow(Activity from, RecyclerView r, int n, Class<T> screen) {
        list(r).findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.list_lay).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void quotesMadeFavouriteAreListedUnderTheFavouritesIconAndOpen() {
        LIst_for_category quotes = tile(home(), R.id.dialogs, LIst_for_category.class);
        assertEquals(View.VISIBLE, quotes.fav_img.getVisibility());
        for (int row = 0; row < 2; row++) {             // the first quote of each sub-category
            Viewpager_vasagam pager = openRow(quotes, quotes.titlelist_2.recyclerList, row, Viewpager_vasagam.class);
            pager.favImage.performClick();
            pager.backText.performClick();
        }
        quotes.fav_img.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the favourites list is added
        RecyclerView favs = list(quotes.titlelist_2.recyclerList);
        assertEquals(2, favs.getAdapter().getItemCount());
        String[] names = {"தன்னம்பிக்கை", "அன்பு"}, quotesShown = {"<p>முயற்சி திருவினையாக்கும்.</p>", "<p>அன்பே சிவம்.</p>"};
        for (int row = 0; row < 2; row++) {
            Viewpager_vasagam fav = openRow(quotes, favs, row, Viewpager_vasagam.class);
            assertEquals(names[row], fav.titleView.getText().toString());
            assertEquals(java.util.List.of(quotesShown[row]), fav.descriptions);   // the favourite alone
        }
    }

    @Test
    public void aFavouriteRemovedLeavesTheEmptyText() {
        LIst_for_category quotes = tile(home(), R.id.dialogs, LIst_for_category.class);
        openRow(quotes, quotes.titlelist_2.recyclerList, 1, Viewpager_vasagam.class).favImage.performClick();
        quotes.fav_img.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the favourites list is added
        RecyclerView favs = quotes.titlelist_2.recyclerList;
        openRow(quotes, favs, 0, Viewpager_vasagam.class).favImage.performClick();   // removes it
        Viewpager_vasagam a = openRow(quotes, favs, 0, Viewpager_vasagam.class);
        assertEquals(View.VISIBLE, a.noFavText.getVisibility());
        assertEquals(View.GONE, a.contentLayout.getVisibility());
    }

    @Test
    public void backFromTheFavouritesShowsTheQuotesListAlone() {
        LIst_for_category quotes = tile(home(), R.id.dialogs, LIst_for_category.class);
        quotes.fav_img.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the favourites list
        quotes.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the quotes list again, in place of the favourites
        assertEquals(1, ((android.view.ViewGroup) quotes.findViewById(R.id.main_lay)).getChildCount());
        assertEquals(2, list(quotes.titlelist_2.recyclerList).getAdapter().getItemCount());
    }

    @Test
    public void beautyTipsListOpensTheTipPager() {
        Beauty_Tips tips = tile(home(), R.id.beauty_tips, Beauty_Tips.class);
        tips.humen_parts_lay.performClick();
        Intent toList = shadowOf(tips).getNextStartedActivity();
        Beauty_tips_list l = Robolectric.buildActivity(Beauty_tips_list.class, toList).setup().get();
        RecyclerView r = list(l);
        assertEquals(3, r.getAdapter().getItemCount());
        r.findViewHolderForAdapterPosition(0).itemView.findViewById(brinoria.diya_library.R.id.layout).performClick();
        Intent toTips = shadowOf(l).getNextStartedActivity();
        Final_Activity f = Robolectric.buildActivity(Final_Activity.class, toTips).setup().get();
        assertEquals(2, f.view.getAdapter().getCount());   // two face tips
    }

    // ---- through the home screen's tiles (as ShellTest reaches the home screen) ----

    private MainActivity home() {
        Start_Activity splash = Robolectric.buildActivity(Start_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        try {   // the first start copies the bundled databases on a thread of its own
            await(() -> main.backPressPrefs.getIntPref(main, "db_move" + util.AppUtils.versionCode(main)) == 1);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return main;
    }

    private static <T extends Activity> T tile(MainActivity main, int tileId, Class<T> screen) {
        main.findViewById(tileId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Runs the main looper until the screen starts another one or 10 s pass (server calls run on threads). */
    private static Intent awaitStart(Activity a) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(a).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void helplinesListEachDistrictAndDialANumber() {
        HelpLine h = tile(home(), R.id.help_line, HelpLine.class);
        ExpandableListAdapter a = h.expandableList.getExpandableListAdapter();
        assertEquals(3, a.getGroupCount());
        assertEquals("பொதுவானவை (2)", ((CategoryData) a.getGroup(0)).name);
        a.getChildView(0, 0, false, null, h.expandableList).findViewById(R.id.child_copy).performClick();
        Intent dial = shadowOf(h).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:181", dial.getDataString());
    }

    @Test
    public void callTaxiNumbersAreListedByDistrictAndCopied() {
        SubActivty s = tile(home(), R.id.call_taxy, SubActivty.class);
        ExpandableListAdapter a = s.expList.getExpandableListAdapter();
        assertEquals(2, a.getGroupCount());
        int chennai = ((app.data.ListData) a.getGroup(0)).title.startsWith("சென்னை") ? 0 : 1;
        assertEquals(2, a.getChildrenCount(chennai));
        a.getChildView(chennai, 0, false, null, s.expList).findViewById(R.id.child_copy).performClick();
        ClipboardManager clip = (ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("5550100011"));
    }

    @Test
    public void hospitalAddressesOfADistrictAreListedAndDialled() {
        Address_showing s = tile(home(), R.id.hospital_address, Address_showing.class);
        assertEquals(3, s.spinner_list.getAdapter().getCount());   // prompt + two districts
        s.spinner_list.getOnItemSelectedListener().onItemSelected(s.spinner_list, null, 1, 1);
        assertEquals(1, s.list_data.getAdapter().getCount());
        s.list_data.performItemClick(null, 0, 0);
        assertEquals("tel:5550100021", shadowOf(s).getNextStartedActivity().getDataString());
        s.list_data.getAdapter().getView(0, null, s.list_data).findViewById(R.id.addr_share).performClick();
        String text = shadowOf(s).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("அரசு மகப்பேறு மருத்துவமனை, எழும்பூர்") && text.contains("5550100021") && text.contains("egmore@hospital.example"));
    }

    /** Runs the main looper until the condition holds or 10 s pass (server calls run on threads). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void storiesOfACategoryComeFromTheServerAndOpenInThePager() throws Exception {
        StubServer.startOnce();
        Kathikal_katturaikal menu = tile(home(), R.id.articals, Kathikal_katturaikal.class);
        menu.kathaigalView.performClick();
        Main_story cats = Robolectric.buildActivity(Main_story.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        await(() -> cats.recyclerView.getAdapter() != null);
        assertEquals(2, cats.recyclerView.getAdapter().getItemCount());      // two story categories
        RecyclerView r = cats.recyclerView;
        r.measure(0, 0);
        r.layout(0, 0, 1080, 1920);
        r.findViewHolderForAdapterPosition(0).itemView.performClick();
        Main_story1 stories = Robolectric.buildActivity(Main_story1.class, shadowOf(cats).getNextStartedActivity()).setup().get();
        await(() -> !Main_story1.storyItems.isEmpty());
        assertEquals(2, stories.list.getAdapter().getCount());               // category 1 holds two stories
        assertEquals("சிறுகதைகள்", stories.tit.getText().toString());
        stories.list.getAdapter().getView(1, null, stories.list).performClick();
        Intent toPager = shadowOf(stories).getNextStartedActivity();
        Main_Story_view pager = Robolectric.buildActivity(Main_Story_view.class, toPager).setup().get();
        assertEquals(2, pager.viewPager.getAdapter().getItemCount());
        assertEquals(1, pager.viewPager.getCurrentItem());
    }

    @Test
    public void kolamSpecialsOpenTheirListsAndTheDesignsOnceFetched() throws Exception {
        StubServer.startOnce();
        kolangal_Activity k = tile(home(), R.id.kolam, kolangal_Activity.class);
        k.linear_SuccessKadu.performClick();
        kolam_sirappucat specials = Robolectric.buildActivity(kolam_sirappucat.class, shadowOf(k).getNextStartedActivity()).setup().get();
        specials.btn1.performClick();
        LIst_activit_content_2 topic = Robolectric.buildActivity(LIst_activit_content_2.class, shadowOf(specials).getNextStartedActivity()).setup().get();
        assertEquals("கோலத்தின் வரலாறு", topic.txt_name.getText().toString());
        RecyclerView r = list(topic);
        assertEquals(1, r.getAdapter().getItemCount());
        assertEquals("வாசல் கோலம்", ((android.widget.TextView) r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle)).getText().toString());
        k.linear_student.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("k", awaitStart(k).getStringExtra("type"));
    }

    @Test
    public void mehendiImagesAreFetchedOnceThenTheGalleryOpens() throws Exception {
        StubServer.startOnce();
        MainActivity main = home();
        main.findViewById(R.id.maganthi).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent gallery = awaitStart(main);
        assertEquals("m", gallery.getStringExtra("type"));
        assertTrue(new File(main.getFilesDir(), "MMO/m1.webp").exists());
    }

    @Test
    public void galleryImagesMadeFavouriteAreShownUnderTheFavouritesIcon() throws Exception {
        StubServer.startOnce();
        MainActivity main = home();
        main.findViewById(R.id.maganthi).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Listview_activity gallery = Robolectric.buildActivity(Listview_activity.class, awaitStart(main)).setup().get();
        Grid_activity grid = openRow(gallery, gallery.titlelist.recyclerView, 0, Grid_activity.class);   // கை மெகந்தி
        GridView images = grid.fav_grid.gridView;
        images.getAdapter().getView(0, null, images).findViewById(R.id.photo).performClick();
        Viewpager pager = Robolectric.buildActivity(Viewpager.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        pager.favImage.performClick();
        pager.nextButton.performClick();
        pager.favImage.performClick();
        pager.findViewById(R.id.back).performClick();
        gallery.fav_img.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView favs = list(gallery.titlelist.recyclerView);
        assertEquals(1, favs.getAdapter().getItemCount());
        Grid_activity favGrid = openRow(gallery, favs, 0, Grid_activity.class);
        assertEquals(2, favGrid.fav_grid.gridView.getAdapter().getCount());
        assertEquals(View.GONE, favGrid.fav_grid.empty_text.getVisibility());
    }

    @Test
    public void aGalleryImageIsSharedAsAContentUriTheReceivingAppMayRead() throws Exception {
        StubServer.startOnce();
        MainActivity main = home();
        main.findViewById(R.id.maganthi).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Listview_activity gallery = Robolectric.buildActivity(Listview_activity.class, awaitStart(main)).setup().get();
        Grid_activity grid = openRow(gallery, gallery.titlelist.recyclerView, 0, Grid_activity.class);
        GridView images = grid.fav_grid.gridView;
        images.getAdapter().getView(0, null, images).findViewById(R.id.photo).performClick();
        Viewpager pager = Robolectric.buildActivity(Viewpager.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        pager.findViewById(R.id.share).performClick();
        Intent share = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertNotEquals(0, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertNotNull(pager.getContentResolver().openInputStream(image));
    }

    @Test
    public void handcraftVideosComeFromTheServerPageByPage() throws Exception {
        StubServer.startOnce();
        ContentRoutes.LATER_PAGES.clear();
        ContentRoutes.holdLaterPages = new java.util.concurrent.CountDownLatch(1);   // page 2's reply held back
        Odagam_Mimetec_Activity o = tile(home(), R.id.hand_craft, Odagam_Mimetec_Activity.class);
        shadowOf(Looper.getMainLooper()).idle();
        MimetecFragment videos = (MimetecFragment) o.getSupportFragmentManager().getFragments().get(0);
        await(() -> videos.newsList.getCount() == 10);
        assertEquals("கைவினை பாடம் 14", videos.titles.get(0));   // newest first
        assertEquals(3, videos.categories.size());           // "all" + two categories
        for (int reach = 0; reach < 2; reach++) {             // the end reached twice while page 2 is on its way
            videos.newsList.setSelection(videos.newsList.getCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            await(() -> ContentRoutes.LATER_PAGES.containsKey(5) && videos.newsList.getFooterViewsCount() == 1);
        }
        ContentRoutes.holdLaterPages.countDown();
        scrollToTheEnd(videos, 14);
        assertEquals(Integer.valueOf(1), ContentRoutes.LATER_PAGES.get(5));   // page 2 (after id 5) asked for once
        assertEquals(14, new java.util.HashSet<>(videos.titles).size());     // each post once

        // கைவினை's first page of ten pages on to its twelve
        videos.districtSpinner.setSelection(1);
        await(() -> videos.newsList.getCount() == 10);
        scrollToTheEnd(videos, 12);
    }

    /** Scrolls the videos list to its last row until it holds all the posts. */
    private static void scrollToTheEnd(MimetecFragment videos, int posts) throws InterruptedException {
        await(() -> {
            videos.newsList.setSelection(videos.newsList.getCount() - 1);
            return videos.newsList.getCount() == posts;
        });
        assertEquals(posts, videos.newsList.getCount());
    }

    @Test
    public void aPushedMessageIsStoredNotifiedListedAndOpened() {
        Bundle data = new Bundle();
        data.putString("from", "server");
        for (String[] kv : new String[][]{{"message", "<p>விவரம்</p>"}, {"title", "புதிய செய்தி"}, {"date", "16-12-2026"},
                {"time", "10:00"}, {"type", "s"}, {"bm", "சுருக்கம்"}, {"ntype", "bt"}, {"url", ""}, {"pac", ""}}) {
            data.putString(kv[0], kv[1]);
        }
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Noti_Fragment inbox = tile(home(), R.id.notilay, Noti_Fragment.class);
        assertEquals(1, inbox.listView.getAdapter().getCount());
        inbox.listView.performItemClick(null, 0, 0);
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(ST_Activity.class.getName(), opened.getComponent().getClassName());
        // shared to an app picked in the screen's list: the message's text, not its HTML
        android.content.pm.ResolveInfo chat = new android.content.pm.ResolveInfo();
        chat.nonLocalizedLabel = "Chat";
        chat.activityInfo = new android.content.pm.ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.Share";
        chat.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = "com.example.chat";
        shadowOf(inbox.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        ST_Activity message = Robolectric.buildActivity(ST_Activity.class, opened).setup().get();
        message.findViewById(R.id.share_but).performClick();
        android.widget.ListView apps = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        assertEquals(1, apps.getCount());
        shadowOf(apps).performItemClick(0);
        Intent sent = shadowOf(message).getNextStartedActivity();
        assertEquals("com.example.chat", sent.getComponent().getPackageName());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("விவரம்") && !text.contains("<p>"));
    }

    @Test
    public void policeStationTileNamesItsAddresses() {
        Address_showing police = tile(home(), R.id.police_station, Address_showing.class);
        assertEquals(3, police.spinner_list.getAdapter().getCount());
        assertEquals("காவல் நிலையம் முகவரி", police.name.getText().toString());
    }

    // ---- rules ----

    @Test
    public void emptyInboxAndOfflineTilesShowAMessageAndOpenNothing() {
        MainActivity main = home();
        Noti_Fragment inbox = tile(main, R.id.notilay, Noti_Fragment.class);
        assertEquals(View.VISIBLE, inbox.noDataLayout.getVisibility());
        assertEquals(View.GONE, inbox.listView.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.hand_craft).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("உங்கள் இணைய"));
    }

    @Test
    public void leavingTheVideosWhileTheyLoadDoesNotCrash() throws Exception {
        StubServer.startOnce();
        MainActivity main = home();
        main.findViewById(R.id.hand_craft).performClick();
        org.robolectric.android.controller.ActivityController<Odagam_Mimetec_Activity> c =
                Robolectric.buildActivity(Odagam_Mimetec_Activity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();   // the videos tab asks for its categories
        MimetecFragment videos = (MimetecFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        c.get().onBackPressed();                   // back from the first tab leaves the screen
        c.pause().stop().destroy();
        await(() -> videos.categories.size() == 3); // the reply comes in after the screen has gone
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.get().isDestroyed());
    }

    @Test
    public void backFromTheGalleryFavouritesShowsTheMehendiListAlone() throws Exception {
        StubServer.startOnce();
        MainActivity main = home();
        main.findViewById(R.id.maganthi).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Listview_activity gallery = Robolectric.buildActivity(Listview_activity.class, awaitStart(main)).setup().get();
        int designs = list(gallery.titlelist.recyclerView).getAdapter().getItemCount();
        gallery.fav_img.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the favourites list, in place of the designs
        gallery.txt_back.performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the designs again, in place of the favourites
        assertEquals(1, ((android.view.ViewGroup) gallery.findViewById(R.id.main_lay)).getChildCount());
        assertEquals(designs, list(gallery.titlelist.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void kolamDesignsOpenAsTheListAgainAfterLeavingTheirFavourites() throws Exception {
        StubServer.startOnce();
        kolangal_Activity k = tile(home(), R.id.kolam, kolangal_Activity.class);
        k.linear_student.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Listview_activity kolams = Robolectric.buildActivity(Listview_activity.class, awaitStart(k)).setup().get();
        String name = kolams.txt_name.getText().toString();
        int designs = list(kolams.titlelist.recyclerView).getAdapter().getItemCount();
        kolams.fav_img.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        kolams.txt_back.performClick();             // leaves the favourites and the screen
        assertTrue(kolams.isFinishing());

        k.linear_student.performClick();            // fetched already: the designs open at once
        Listview_activity again = Robolectric.buildActivity(Listview_activity.class, shadowOf(k).getNextStartedActivity()).setup().get();
        assertEquals(name, again.txt_name.getText().toString());
        assertEquals(designs, list(again.titlelist.recyclerView).getAdapter().getItemCount());
        again.fav_img.performClick();
        assertEquals("பிடித்தவை", again.txt_name.getText().toString());
    }
}
