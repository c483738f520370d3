/*
 * Builds a paged reader from the local database. The "category" extra picks one branch of a
 * switch, and that branch fills the parallel lists catNames, contents, ids, titles and images, one
 * entry per page. When a search text is passed, the query is narrowed with a LIKE match. Some
 * branches first read names from agri_main_table and then keep only the names that have a matching
 * agri_detail_table row. The lists are then shown in a ViewPager that starts at "position", with
 * previous and next controls and a page counter. The adapter and the listeners are all built with
 * this activity as an argument. Back presses close the reading-settings popup before they leave
 * the screen. onDestroy clears the "deeplink" preference and closes the last cursor.
 */
package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.buy_sell;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.galtara.ContentPagerAdapter;

import app.callbacks.PagerClickListener;

import java.util.ArrayList;
import java.util.List;

import app.util.CursorUtils;

import app.ui.PrefsHelper;
import app.ui.DatabaseHelper;
import app.ui.PageChangeListener;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class Detail_Content_Activity extends AppCompatActivity {

    /**
     * Comes from the "category" extra and picks the switch branch in onCreate. The "search" branch
     * overwrites it with the cat_name of each row it reads, so it ends up holding the last row's
     * value.
     */
    public String category = "";
    public Bundle extras;
    /**
     * position is the page the pager opens on, read from the extras. The "search" branch may
     * replace it with the index of the row whose id equals subId.
     */
    public int subId, position;
    public DatabaseHelper dbHelper;
    public ImageView imageView;
    /**
     * Holds only the most recent query. The two-step branches close the previous cursor before
     * each new query, and onDestroy closes whichever cursor is left.
     */
    public Cursor cursor;
    public ScrollViewExt scrollView;
    public RelativeLayout zoomLayout, bottomLayout, shareLayout;
    public TextView previousView, nextView, previousButton, nextButton, titleView, countView, subtitleView;
    public ProgressDialog progressDialog;
    /**
     * Parallel per-page lists: entry i of each list describes page i. ids.size() is used as the
     * page count for the counter and the next button. images is never filled in the default,
     * "search" and first-case branches.
     */
    public final ArrayList contents = new ArrayList<>();
    public final ArrayList ids = new ArrayList<>();
    public final ArrayList catNames = new ArrayList<>();
    public final ArrayList images = new ArrayList<>();
    public final ArrayList titles = new ArrayList<>();
    public ViewPager imagePager;
    public List list;
    public RelativeLayout imageLayout;
    public String subPhoto = "";
    public CollapsingToolbarLayout toolbarLayout;
    public static boolean firstLaunch = true;
    public PrefsHelper prefs;
    public String searchText = "";
    public PopupWindow popupWindow;
    /**
     * popupState 1 is the state onBackPressed treats as "popup open". Closing the popup through
     * back resets both values to 0.
     */
    public int popupState = 0, popupIndex = 0;
    /** The reading-settings popup's rows and values (set when ActionClickListener2 builds it). */
    public View textSizeLayout, lineSpaceLayout, nightModeLayout;
    public TextView textSizeView, lineSpaceView;

    /**
     * A back press either closes the popup or updates the counter and leaves the screen, never
     * both.
     */
    @Override
    public final void onBackPressed() {

        // While popupState is 1, the press is consumed here and super is never called. If the
        // popup is no longer showing, nothing happens at all.
        if (popupState == 1) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupState = 0;
                popupIndex = 0;
            }
        } else {
            // "five_in_one" counts back presses and wraps around after 2
            if (prefs.getIntPref(getApplicationContext(), "five_in_one") == 2) {
                // The stored value cycles 0, 1, 2, 0. A stored 2 resets to 0 here, and a stored 0
                // or 1 becomes 1 or 2 below.
                prefs.putIntPref(getApplicationContext(), "five_in_one", 0);
            } else {
                prefs.putIntPref(getApplicationContext(), "five_in_one", prefs.getIntPref(getApplicationContext(), "five_in_one") + 1);

            }
            // This is reached only when popupState is not 1, after the counter has been updated.
            super.onBackPressed();
        }

    }

    /**
     * The order matters: extras and preferences come first, then the database queries that fill
     * the lists, then the views whose state depends on ids.size(), and the pager last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_content);
        extras = new Bundle();
        // The empty Bundle is replaced at once. The intent must carry extras with a non-null
        // "category", because the switch below dereferences it.
        extras = getIntent().getExtras();
        category = extras.getString("category");
        subId = extras.getInt("sub_id");
        position = extras.getInt("position");
        subPhoto = extras.getString("sub_photo");
        // Every branch that filters by search calls searchText.length(), so those categories need
        // a non-null "searchtext" extra.
        searchText = extras.getString("searchtext");
        prefs = new PrefsHelper();

        LinearLayout linearLayout = findViewById(R.id.ads_lay);

        // A stored 0 is treated as unset. The text size is seeded with 15 and the line spacing
        // with 26, and both seek-bar progress values start at 0.
        if (prefs.getIntPref(this, "textsizewebview") == 0) {
            prefs.putIntPref(this, "textsizewebview", 15);
            prefs.putIntPref(this, "seekprogresssize", 0);
        }
        if (prefs.getIntPref(this, "linesizewebview") == 0) {
            prefs.putIntPref(this, "linesizewebview", 26);
            prefs.putIntPref(this, "seekprogressline", 0);
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("காத்திருக்கவும்...");

        // The database is opened before any branch runs a query on it.
        dbHelper = new DatabaseHelper(this, 1);
        dbHelper.openDatabase();

        // Each case chooses a table and the columns that feed the lists. Single quotes in the
        // search text are doubled so the text stays inside the SQL literal: for example, a'b
        // becomes the pattern '%a''b%'.
        switch (category) {
            case "அழகு தாவரங்கள்":
                // findPreset is declared here but stays in scope for every later case. This query
                // ignores searchText and keeps only detail rows with non-empty content for one
                // fixed cat_name.
                String findPreset = "select * from agri_detail_table where cat_name='போன்சாய்' and not content=''";
                cursor = dbHelper.queryCursor(findPreset);
                // When no rows come back, every list stays empty.
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "cat_name", catNames);
                        CursorUtils.addColumnValue(cursor, "content", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        titles.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                    }
                }
                break;
            case "கால்நடைகள் வளர்ப்பு":
                if (searchText.length() > 0) {
                    findPreset = "select * from agri_main_table where category='கால்நடைகள் வளர்ப்பு' and title_1 like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from agri_main_table where category='கால்நடைகள் வளர்ப்பு'";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "title_1", catNames);
                        // Images are read straight from the main-table row, so images stays
                        // aligned with catNames until the trimming loop below.
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("veg_image_name")));
                    }
                    // catNames and images start with one entry per main row, and a name with no
                    // matching detail row is dropped from both. contents, ids and titles gain an
                    // entry only for names that have at least one matching detail row, and
                    // then only from that name's first row.
                    for (int i = 0; i < catNames.size(); i++) {
                        // Only the first detail row per name is used, and rows flagged
                        // modi_thottam='1' or with empty content are excluded.
                        findPreset = "select * from agri_detail_table where cat_name='" + catNames.get(i) + "' and not content='' and not modi_thottam='1'";
                        // The previous cursor is closed before it is replaced, so only one query
                        // result is open at a time.
                        cursor.close();
                        cursor = dbHelper.queryCursor(findPreset);
                        if (cursor.getCount() != 0) {
                            cursor.moveToFirst();
                            CursorUtils.addColumnValue(cursor, "content", contents);
                            CursorUtils.addColumnValue(cursor, "id", ids);
                            CursorUtils.addColumnValue(cursor, "title", titles);
                        } else {
                            // Removing at i shifts the next name into slot i. The i-- below makes
                            // the loop check that slot again. Example: with names A, B, C where B
                            // has no detail row, at i=1 B is removed, i drops to 0 and then rises
                            // to 1, so C is checked next.
                            catNames.remove(i);
                            images.remove(i);
                            i--;
                        }
                    }
                }
                break;
            case "பூச்சி விரட்டிகள்":
                if (searchText.length() > 0) {
                    findPreset = "select * from natural_bug_pesticides where bug_name like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from natural_bug_pesticides  ";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "category", catNames);
                        CursorUtils.addColumnValue(cursor, "details", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        CursorUtils.addColumnValue(cursor, "pesti_name", titles);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("image_name")));
                    }
                }
                break;
            // This category string is a column flag, not a category value: both the main query and
            // the detail query require modi_thottam='1'. Unlike the sibling branches, the detail
            // query does not require non-empty content.
            case "modi_thottam":
                if (searchText.length() > 0) {
                    findPreset = "select * from agri_main_table where modi_thottam='1' and title_1 like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from agri_main_table where modi_thottam='1'";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "title_1", catNames);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("veg_image_name")));
                    }
                    for (int i = 0; i < catNames.size(); i++) {
                        // The detail rows must carry the same modi_thottam='1' flag as their main
                        // row.
                        findPreset = "select * from agri_detail_table where cat_name='" + catNames.get(i) + "' and modi_thottam='1'";
                        cursor.close();
                        cursor = dbHelper.queryCursor(findPreset);
                        if (cursor.getCount() != 0) {
                            cursor.moveToFirst();
                            CursorUtils.addColumnValue(cursor, "content", contents);
                            CursorUtils.addColumnValue(cursor, "id", ids);
                            CursorUtils.addColumnValue(cursor, "title", titles);
                        } else {
                            catNames.remove(i);
                            images.remove(i);
                            i--;
                        }
                    }
                }
                break;
            // The two category strings share this branch. Without a search, the category string
            // itself is matched against animal_name.
            case "மாடு மற்றும் எருமை":
            case "வெள்ளாடு மற்றும் செம்மறி ஆடு":
                if (searchText.length() > 0) {
                    findPreset = "select * from animal_food where animal_name like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from animal_food where animal_name='" + category + "' ";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "category", catNames);
                        CursorUtils.addColumnValue(cursor, "detail", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        CursorUtils.addColumnValue(cursor, "sub_category", titles);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("animal_image_name")));
                    }
                }

                break;
            // Content comes from the main table's history column instead of a detail table. An
            // empty title is added per row so that titles keeps the same length as the other
            // lists.
            case "வரலாறு":
                if (searchText.length() > 0) {
                    findPreset = "select * from agri_main_table where not history='' and title_1 like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from agri_main_table where not history=''";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "title_1", catNames);
                        CursorUtils.addColumnValue(cursor, "veg_image_name", images);
                        CursorUtils.addColumnValue(cursor, "history", contents);
                        // The id is read as a string, like the other branches, so the "search"
                        // branch's parse of ids still applies to this kind of data.
                        ids.add(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        titles.add("");
                    }
                }
                break;
            case "இயற்கை உரங்கள்":
                if (searchText.length() > 0) {
                    findPreset = "select * from agri_main_table where category='இயற்கை உரங்கள்' and title_1 like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from agri_main_table where category='இயற்கை உரங்கள்'";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "title_1", catNames);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("veg_image_name")));
                    }
                    for (int i = 0; i < catNames.size(); i++) {
                        findPreset = "select * from agri_detail_table where cat_name='" + catNames.get(i) + "' and not content='' and not modi_thottam='1'";
                        cursor.close();
                        cursor = dbHelper.queryCursor(findPreset);
                        if (cursor.getCount() != 0) {
                            cursor.moveToFirst();
                            CursorUtils.addColumnValue(cursor, "content", contents);
                            CursorUtils.addColumnValue(cursor, "id", ids);
                            CursorUtils.addColumnValue(cursor, "title", titles);
                        } else {
                            catNames.remove(i);
                            images.remove(i);
                            i--;
                        }
                    }
                }
                break;
            case "பண்ணை அமைத்தல்":
                if (searchText.length() > 0) {
                    findPreset = "select * from animal_shed where animal_name like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from animal_shed  ";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "category", catNames);
                        CursorUtils.addColumnValue(cursor, "details", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        CursorUtils.addColumnValue(cursor, "animal_name", titles);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("animal_image_name")));
                    }
                }
                break;
            case "தீமை செய்யும் பூச்சிகள்":
                if (searchText.length() > 0) {
                    findPreset = "select * from bugs_bad where bug_name like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from bugs_bad  ";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "category", catNames);
                        CursorUtils.addColumnValue(cursor, "details", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        CursorUtils.addColumnValue(cursor, "bug_name", titles);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("image_name")));
                    }
                }
                break;
            case "நன்மை செய்யும் பூச்சிகள்":
                if (searchText.length() > 0) {
                    findPreset = "select * from bugs_good where bug_name like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from bugs_good  ";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "category", catNames);
                        CursorUtils.addColumnValue(cursor, "detail", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        CursorUtils.addColumnValue(cursor, "bug_name", titles);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("image_name")));
                    }
                }
                break;

            case "செயற்கை உரங்கள்":
                if (searchText.length() > 0) {
                    findPreset = "select * from inorganic_fert where  fert_name like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from inorganic_fert";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "category_name", catNames);
                        CursorUtils.addColumnValue(cursor, "detail", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        CursorUtils.addColumnValue(cursor, "fert_name", titles);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("image_name")));
                    }
                }
                break;
            case "குறிப்புகள்":
                if (searchText.length() > 0) {
                    findPreset = "select * from kurippugal where title like '%" + searchText.replace("'", "''") + "%'";
                } else {
                    findPreset = "select * from kurippugal";
                }
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "title", catNames);
                        CursorUtils.addColumnValue(cursor, "description", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("image_name")));
                        // An empty title keeps titles aligned with ids, because this table
                        // supplies no separate title.
                        titles.add("");
                    }
                }
                break;
            case "அக்காலம்":
                // This branch takes no search filter. It differs from the "இக்காலம்" branch only
                // in selecting type='0' instead of type='1'.
                findPreset = "select * from agri_instrument_table where type='0'";
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "name", catNames);
                        CursorUtils.addColumnValue(cursor, "description", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                        titles.add("");
                    }
                }
                break;
            case "search":
                // The "searched_object" extra names the cat_name whose detail rows become the
                // pages.
                String searchedObject = extras.getString("searched_object");
                findPreset = "select * from agri_detail_table where cat_name='" + searchedObject + "' and not content=''";
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "content", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        CursorUtils.addColumnValue(cursor, "cat_name", catNames);
                        // This overwrite runs for every row, so category ends as the cat_name of
                        // the last row read.
                        category = cursor.getString(cursor.getColumnIndexOrThrow("cat_name"));
                        titles.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                    }
                    // start on the page whose id matches the selected sub id
                    for (int i = 0; i < ids.size(); i++) {
                        // ids holds strings, so each one is parsed before it is compared with
                        // subId. If no id matches, position keeps the value from the extras.
                        if (Integer.parseInt((String) ids.get(i)) == subId) {
                            position = i;
                            break;
                        }
                    }
                }
                break;
            case "இக்காலம்":
                // This is the same table as the "அக்காலம்" branch, filtered to type='1'.
                findPreset = "select * from agri_instrument_table where type='1'";
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "name", catNames);
                        CursorUtils.addColumnValue(cursor, "description", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        images.add(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                        titles.add("");
                    }
                }
                break;
            default:
                // Any category string not listed above falls through to here. It selects detail
                // rows by their m_id matching subId, with the same content and modi_thottam
                // exclusions as the two-step branches.
                findPreset = "select * from agri_detail_table where m_id='" + subId + "' and not content='' and not modi_thottam='1'";
                cursor = dbHelper.queryCursor(findPreset);
                if (cursor.getCount() != 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        CursorUtils.addColumnValue(cursor, "content", contents);
                        CursorUtils.addColumnValue(cursor, "id", ids);
                        CursorUtils.addColumnValue(cursor, "cat_name", catNames);
                        titles.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                    }
                }
                break;
        }

        // The views are looked up only after the lists are filled, because their visibility and
        // text depend on ids.size().
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomlayout);
        previousView = findViewById(R.id.previous);
        nextView = findViewById(R.id.next);
        previousButton = findViewById(R.id.previousbutton);
        nextButton = findViewById(R.id.nextbutton);
        countView = findViewById(R.id.count);

        // The previous arrow is hidden only on the first page. Example: with 5 pages, position 0
        // hides previous and position 4 hides next.
        if (position == 0) {
            previousButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }

        // With no rows, ids.size() is 0 and position+1 is at least 1, so the next arrow stays
        // visible.
        if (position + 1 == ids.size()) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }

        // The counter is 1-based: position 2 of 7 pages shows "3/7".
        countView.setText(position + 1 + "/" + ids.size());

        // Each listener gets this activity and a distinct code. Codes 0 and 1 go to the two next
        // controls, and codes 2 and 3 go to the two previous ones.
        nextButton.setOnClickListener(new PagerClickListener(this, 0));
        nextView.setOnClickListener(new PagerClickListener(this, 1));
        previousButton.setOnClickListener(new PagerClickListener(this, 2));
        previousView.setOnClickListener(new PagerClickListener(this, 3));

        imagePager = (ViewPager) findViewById(R.id.img_pager);
        // The adapter is built after the lists are complete, and it is handed this activity.
        ContentPagerAdapter adapter = new ContentPagerAdapter(this, 1);
        imagePager.setAdapter(adapter);
        // The adapter is set first, so the starting index refers to pages that already exist.
        imagePager.setCurrentItem(position);
        // The page listener is added after the initial jump, so it only sees page changes made
        // after the pager opens.
        imagePager.addOnPageChangeListener(new PageChangeListener(this, 3));
    }

    /**
     * Clears the "deeplink" string preference and closes the one cursor still held. The two-step
     * branches close their earlier cursors as they go.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        prefs.putStringPref(this, "deeplink", "");
        // The null check covers a destroy where the cursor was never assigned.
        if (cursor != null) {
            cursor.close();
        }

    }

}
