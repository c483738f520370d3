/*
 * Supplies the pages of a ViewPager in one of two modes fixed by `mode`: mode 0 builds one WebView
 * page per entry of a Final_Activity's descriptions, and any other mode builds a detail page per
 * entry of a Detail_Content_Activity's ids. instantiateItem inflates the page, builds an HTML
 * document from the stored font size, line height and night-mode flag, loads it, adds the page to
 * the container and returns the page view itself as its key. destroyItem and isViewFromObject rely
 * on that key being the view. In detail mode, setPrimaryItem moves the activity's action bar to
 * the toolbar of the current page, and the first page built runs a one-time showcase tour. Each
 * instantiation writes its views into fields of the owning activity, so those fields point at the
 * most recently built page, which is not always the one on screen.
 */
package app.galtara;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import util.TextHelpers;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import web.ScreenWebViewClient;

import app.callbacks.DetailClickListener;
import app.callbacks.ActionClickListener2;
import app.ui.ActivityLongClickListener;

import app.dispatch.ActionRouter;

import androidx.core.content.res.ResourcesCompat;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.beauty_tips.Final_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.Detail_Content_Activity;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell.ScrollViewExt;

import app.ui.PrefsHelper;
import app.ui.ThemeColors;
import app.ui.ShowcaseSequence;

/**
 * A plain PagerAdapter that keeps no list of its own; all page data is read from the owning
 * activity at the moment a page is counted or built.
 */
public final class ContentPagerAdapter extends PagerAdapter {
    /**
     * Cast to Final_Activity when mode is 0 and to Detail_Content_Activity otherwise, so a
     * mismatched pair fails with ClassCastException on the first getCount call.
     */
    public final AppCompatActivity activity;
    /**
     * Only 0 is tested for; every other value selects the detail path. The field is public and
     * mutable, and each method reads it afresh, so changing it changes the cast used on the next
     * call.
     */
    public  int mode;

    /**
     * Nothing here checks that the mode matches the activity's type.
     */
    public ContentPagerAdapter(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The count is read live from the activity's list on each call, so the ViewPager must be
        // told through notifyDataSetChanged when that list changes size.
        int pagerMode = this.mode;
        Object owner = this.activity;
        switch (pagerMode) {
            case 0:
                // For example three descriptions give three pages at positions 0, 1 and 2.
                return ((Final_Activity) owner).descriptions.size();
            default:
                // The detail path also indexes contents, and for some categories images and
                // catNames, by the same position, so those lists must be at least as long as ids.
                return ((Detail_Content_Activity) owner).ids.size();
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Both modes use the inflated page view as the key, so removing that view is all the
        // cleanup a page needs.
        switch (mode) {
            case 0:
                container.removeView((View) object);
                return;
            default:
               container.removeView((View) object);
                return;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so identity is the whole test in
        // both modes.
        switch (mode) {
            case 0:
                if (view == object) {
                    return true;
                }
                return false;
            default:
                if (view == object) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Last page whose toolbar was installed; it starts null, so the first detail page to become
     * primary always installs its toolbar.
     */
    private Object primaryPage;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Mode 0 pages have no toolbar of their own. The identity check keeps setSupportActionBar
        // from running again when the pager reports the same primary page more than once.
        if (mode != 0 && object != primaryPage) {
            primaryPage = object;
            ((Detail_Content_Activity) activity).setSupportActionBar((Toolbar) ((View) object).findViewById(R.id.MyToolbar));
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        int pagerMode = this.mode;
        Object owner = this.activity;
        switch (pagerMode) {
            case 0:

                // Inflated without attaching so the pager can add it exactly once, at the end of
                // this case.
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewpager_item, viewGroup, false);
                Final_Activity final_Activity = (Final_Activity) owner;
                // Replaces the activity's webView reference with this page's view each time a page
                // is built.
                final_Activity.webView = (WebView) itemView.findViewById(R.id.text);
                final_Activity.webView.setOnLongClickListener(new ActivityLongClickListener(5));
                WebSettings settings = final_Activity.webView.getSettings();
                settings.setJavaScriptEnabled(true);
                // 2 is WebSettings.LOAD_NO_CACHE, so the WebView never answers from its cache.
                settings.setCacheMode(2);
                final_Activity.webView.setBackgroundColor(Color.parseColor("#ffffff"));
                Context applicationContext = final_Activity.getApplicationContext();
                PrefsHelper prefsHelper = final_Activity.helper;
                String textColor;
                String bgColor;
                // Only a stored 1 means night mode; every other value gives the day colours.
                if (prefsHelper.getIntPref(applicationContext, "night_mode") == 1) {
                    final_Activity.webView.setBackgroundColor(Color.parseColor("#000000"));
                    final_Activity.contentText.setTextColor(Color.parseColor("#ffffff"));
                    // The background is kept without '#' because the template below writes
                    // "bgcolor=#" before it, while the text colour keeps its '#' as it goes
                    // straight after "font color=".
                    bgColor = "000000";
                    textColor = "#ffffff";
                } else {
                    final_Activity.webView.setBackgroundColor(Color.parseColor("#ffffff"));
                    final_Activity.contentText.setTextColor(Color.parseColor("#000000"));
                    textColor = "#000000";
                    bgColor = "ffffff";
                }
                // Store default text and line sizes the first time.
                if (prefsHelper.getIntPref(final_Activity.getApplicationContext(), "textsizewebview") == 0) {
                    prefsHelper.putIntPref(final_Activity.getApplicationContext(), "textsizewebview", 15);
                    prefsHelper.putIntPref(final_Activity.getApplicationContext(), "seekprogresssize", 0);
                }
                // Same rule for line height: 0 becomes 26, with its slider position reset to 0.
                if (prefsHelper.getIntPref(final_Activity.getApplicationContext(), "linesizewebview") == 0) {
                    prefsHelper.putIntPref(final_Activity.getApplicationContext(), "linesizewebview", 26);
                    prefsHelper.putIntPref(final_Activity.getApplicationContext(), "seekprogressline", 0);
                }
                // counter and flag hold the font size and line height in pixels; with the defaults
                // the style block reads body{font-size:15px; LINE-HEIGHT:26px }.
                final_Activity.counter = prefsHelper.getIntPref(final_Activity.getApplicationContext(), "textsizewebview");
                final_Activity.flag = prefsHelper.getIntPref(final_Activity.getApplicationContext(), "linesizewebview");

                // The description at this page's position is the page's content, so descriptions
                // needs an entry for every position the pager asks for.
                String body = util.StringHelpers.appendPair(new StringBuilder("<di v align='justify'><meta charset=UTF-8><html><body><b>"), (String) final_Activity.descriptions.get(position), "</b></body></html></div>");

                // The style, the background colour chosen above, the text colour and the
                // description body are joined into one document; in night mode with defaults the
                // pieces give font-size:15px, bgcolor=#000000 and font color=#ffffff.
                String html = util.StringHelpers.appendFour(TextHelpers.startText("<!DOCTYPE html><head>", "<style> body{font-size:" + final_Activity.counter + "px; LINE-HEIGHT:" + final_Activity.flag + "px } </style>", " </head><body bgcolor=#", bgColor, "><div align=justify><font color="), textColor, ">", body, "</font></div></body></html>");
                // Writes the whole generated HTML to standard output on every page build.
                TextHelpers.printLabelled("-----summary : ", html, System.out);
                // The document is passed as a string with an empty base URL and no history URL, so
                // nothing is fetched for the page itself.
                final_Activity.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);

                // The colours were already chosen above, so both branches load the same document
                // and give contentText the same background drawable.
                if (prefsHelper.getIntPref(final_Activity.getApplicationContext(), "night_mode") == 1) {

                    final_Activity.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
                    final_Activity.contentText.setBackgroundResource(R.drawable.new_bg11);
                } else {
                    final_Activity.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
                    final_Activity.contentText.setBackgroundResource(R.drawable.new_bg11);
                }
                // Attached here and returned as the key that destroyItem removes and
                // isViewFromObject compares.
                viewGroup.addView(itemView);
                return itemView;
            default:
                // Detail mode: every page carries its own collapsing toolbar, header image, menu,
                // share button and WebView.
                Detail_Content_Activity detail_Content_Activity = (Detail_Content_Activity) owner;
                // Inflated through the activity's layout inflater service, not attached, and added
                // to the container at the end of this case.
                View page = ((LayoutInflater) detail_Content_Activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.detail_content_viewpager, viewGroup, false);
                Toolbar toolbar = (Toolbar) page.findViewById(R.id.MyToolbar);

                // Each detail page has its own toolbar. It becomes the activity's action bar when
                // the page becomes the primary one, in setPrimaryItem.
                detail_Content_Activity.toolbarLayout = (CollapsingToolbarLayout) page.findViewById(R.id.collapse_toolbar);
                // Only the "modi_thottam" category takes a per-item title from catNames; every
                // other category shows the category name itself on every page. A null category
                // throws NullPointerException here.
                if (detail_Content_Activity.category.equals("modi_thottam")) {

                   detail_Content_Activity.toolbarLayout.setTitle((CharSequence) detail_Content_Activity.catNames.get(position));
                }
                else {
                     detail_Content_Activity.toolbarLayout.setTitle(detail_Content_Activity.category);
                }

                // White when collapsed and the gold colour resource when expanded.
                detail_Content_Activity.toolbarLayout.setCollapsedTitleTextColor(detail_Content_Activity.getResources().getColor(brinoria.matrimony_lib.R.color.white));
                detail_Content_Activity.toolbarLayout.setExpandedTitleColor(detail_Content_Activity.getResources().getColor(R.color.gold));

                // The back arrow is stored on the activity, and the showcase tour below reads it
                // from that field.
                detail_Content_Activity.imageView = (ImageView) page.findViewById(R.id.backarrow);

                detail_Content_Activity.imageView.setOnClickListener(new DetailClickListener(this, 0));
                ImageView header = (ImageView) page.findViewById(R.id.bgheader);
                String category = detail_Content_Activity.category;
                int categoryIndex;
                // The string switch maps the category to an index from 0 to 11 and anything
                // unlisted to -1, which picks the header source below.
                switch (category) {
                    case "\u0b95\u0bbe\u0bb2\u0bcd\u0ba8\u0b9f\u0bc8\u0b95\u0bb3\u0bcd \u0bb5\u0bb3\u0bb0\u0bcd\u0baa\u0bcd\u0baa\u0bc1":
                        categoryIndex = 0;
                        break;
                    case "\u0bb5\u0bb0\u0bb2\u0bbe\u0bb1\u0bc1":
                        categoryIndex = 1;
                        break;
                    case "\u0b87\u0b95\u0bcd\u0b95\u0bbe\u0bb2\u0bae\u0bcd":
                        categoryIndex = 2;
                        break;
                    case "\u0ba8\u0ba9\u0bcd\u0bae\u0bc8 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0bae\u0bcd \u0baa\u0bc2\u0b9a\u0bcd\u0b9a\u0bbf\u0b95\u0bb3\u0bcd":
                        categoryIndex = 3;
                        break;
                    case "\u0b85\u0b95\u0bcd\u0b95\u0bbe\u0bb2\u0bae\u0bcd":
                        categoryIndex = 4;
                        break;
                    case "\u0baa\u0bc2\u0b9a\u0bcd\u0b9a\u0bbf \u0bb5\u0bbf\u0bb0\u0b9f\u0bcd\u0b9f\u0bbf\u0b95\u0bb3\u0bcd":
                        categoryIndex = 5;
                        break;
                    case "\u0b87\u0baf\u0bb1\u0bcd\u0b95\u0bc8 \u0b89\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd":
                        categoryIndex = 6;
                        break;
                    case "\u0baa\u0ba3\u0bcd\u0ba3\u0bc8 \u0b85\u0bae\u0bc8\u0ba4\u0bcd\u0ba4\u0bb2\u0bcd":
                        categoryIndex = 7;
                        break;
                    case "\u0ba4\u0bc0\u0bae\u0bc8 \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0bae\u0bcd \u0baa\u0bc2\u0b9a\u0bcd\u0b9a\u0bbf\u0b95\u0bb3\u0bcd":
                        categoryIndex = 8;
                        break;
                    case "\u0b95\u0bc1\u0bb1\u0bbf\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd":
                        categoryIndex = 9;
                        break;
                    case "\u0b9a\u0bc6\u0baf\u0bb1\u0bcd\u0b95\u0bc8 \u0b89\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd":
                        categoryIndex = 10;
                        break;
                    case "modi_thottam":
                        categoryIndex = 11;
                        break;
                    default:
                        categoryIndex = -1;
                        break;
                }
                // Known categories use the item's own header image, others the activity's default one.
                switch (categoryIndex) {
                    // getIdentifier looks up the image name from images at this position among the
                    // app's drawables; it returns 0 for an unknown name, and getDrawable with id 0
                    // throws Resources.NotFoundException.
                    case 0:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 1:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 2:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 3:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 4:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 5:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 6:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 7:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 8:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 9:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 10:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    case 11:
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier((String) detail_Content_Activity.images.get(position), "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                    default:
                        // For unlisted categories every page shows the same drawable, named by the
                        // activity's subPhoto.
                        header.setImageDrawable(ResourcesCompat.getDrawable(detail_Content_Activity.getResources(), detail_Content_Activity.getApplicationContext().getResources().getIdentifier(detail_Content_Activity.subPhoto, "drawable", detail_Content_Activity.getApplicationContext().getPackageName()), null));
                        break;
                }

                // The overflow menu icon; the listener also gets the adapter and the icon view.
                ImageView image = (ImageView) page.findViewById(R.id.menu_popup);
                image.setOnClickListener(new ActionClickListener2(3, this, image));
                // Stored on the activity, replacing the reference from any page built earlier.
                detail_Content_Activity.scrollView = (ScrollViewExt) page.findViewById(R.id.nested_scroll);

                detail_Content_Activity. scrollView.setScrollViewListener(new ActionRouter(this, 28));

                FloatingActionButton ffloatingActionButton = (FloatingActionButton) page.findViewById(R.id.share_content);
                // The share button's listener gets the adapter and the selector 1, where the back
                // arrow got 0.
                ffloatingActionButton.setOnClickListener(new DetailClickListener(this, 1));
                WebView webView = (WebView) page.findViewById(R.id.detail_content_textview);
                webView.setOnLongClickListener(new ActivityLongClickListener(14));
                // settings was declared in case 0, but all cases of a switch share one scope, so
                // it is in scope here and is assigned this page's settings before use.
                settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setCacheMode(2);
                // White first; the night-mode check below replaces both the WebView and scroll
                // view backgrounds with black.
                webView.setBackgroundColor(Color.parseColor("#ffffff"));
                detail_Content_Activity. scrollView.setBackgroundColor(Color.parseColor("#ffffff"));
                // Kept without '#' for the same reason as bgColor in mode 0.
                String pageColor = "ffffff";
                if (detail_Content_Activity. prefs.getIntPref(detail_Content_Activity. getApplicationContext(), "night_mode") == 1) {
                    webView.setBackgroundColor(Color.parseColor("#000000"));
                    detail_Content_Activity. scrollView.setBackgroundColor(Color.parseColor("#000000"));
                    pageColor = "000000";
                }

                // Font size and line height are read as stored; the defaults of 15 and 26 are
                // written only on the mode 0 path. The content at this position is placed inside a
                // justified div.
                String pageHtml = util.StringHelpers.appendPair(TextHelpers.startText("<!DOCTYPE html><head>", "<style> body{font-size:" + detail_Content_Activity.prefs.getIntPref(detail_Content_Activity, "textsizewebview") + "px; LINE-HEIGHT:" + detail_Content_Activity.prefs.getIntPref(detail_Content_Activity, "linesizewebview") + "px } </style>", " </head><body bgcolor=#", pageColor, "><meta charset=UTF-8> <div align=justify>"), (String) detail_Content_Activity.contents.get(position), "</div></body></html>");

                // The client is set before loading so it receives the events of this load.
                webView.setWebViewClient(new ScreenWebViewClient(this, 7));
                webView.loadDataWithBaseURL("", pageHtml, "text/html", "utf-8", null);

                // The tour of the page controls is shown only once.
                if (detail_Content_Activity.firstLaunch) {

                    // Cleared before the tour is built, so pages instantiated later, such as
                    // neighbours the pager builds ahead, do not start another tour.
                    detail_Content_Activity.firstLaunch = false;

                    ThemeColors config = new ThemeColors();
                    config.timestamp = 100L;
                    ShowcaseSequence seq = new ShowcaseSequence(detail_Content_Activity, "sequence example wn1");
                    seq.config = config;
                    // The tour runs in enqueue order: back arrow, menu icon, share button, then
                    // the previous and next buttons when they apply.
                    seq.enqueue(detail_Content_Activity. imageView, "\u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1 \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd...", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                    seq.enqueue(image, "\u0b8e\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1 \u0b85\u0bb3\u0bb5\u0bc1\u0b95\u0bb3\u0bc8 \u0bae\u0bbe\u0bb1\u0bcd\u0bb1 \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd...", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                    seq.enqueue(ffloatingActionButton, "\u0baa\u0ba4\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bc8 \u0baa\u0b95\u0bbf\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3 \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd...", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                    // The previous button is shown in the tour unless the activity sits at
                    // position 0.
                    if (detail_Content_Activity.position != 0) {
                        seq.enqueue(detail_Content_Activity.previousButton, "\u0bae\u0bc1\u0ba9\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bc8 \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95 \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd...", "\u0b85\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1");
                    }

                    // The next button is shown unless the activity's position is the last index;
                    // with five ids, position 4 skips it. Its step carries a different button
                    // label from the others.
                    if (detail_Content_Activity.ids.size() - 1 != detail_Content_Activity.position) {
                        seq.enqueue(detail_Content_Activity.nextButton, "\u0baa\u0bbf\u0ba9\u0bcd \u0baa\u0ba4\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bc8 \u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95 \u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0bca\u0ba4\u0bcd\u0ba4\u0bbe\u0ba9\u0bc8 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd...", "\u0b9a\u0bb0\u0bbf");
                    }
                    // Starts the tour only after every step is queued.
                    seq.resumeSequence();
                }

                // The detail page is added and returned as its own key, as in mode 0.
                viewGroup.addView(page);

                return page;
        }
    }

    /**
     * Shortcut that always selects mode 0, the path that requires a Final_Activity.
     */
    public ContentPagerAdapter(Final_Activity activity) {
        this(activity, 0);
    }

}
