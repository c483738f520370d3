/*
 * Builds a per-item rate screen. It reads each market's rate column and unit column names from
 * market_table, then collects the distinct item names in daily_detail_table. Only items that have
 * a usable rate in at least one market are kept, and they are shown in a searchable spinner. The
 * selected item's first row is rendered by loadTable as an HTML table in a WebView.
 * ItemNavListener and the spinner listener move the selection through the static items0 and
 * selectedIndex, so the choice outlives the view.
 */
package app.market;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import listeners.SpinnerItemSelectedListener;
import androidx.fragment.app.Fragment;

import brinoria.tamilnadu.market.rates.library.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class MarketItemsFragment extends Fragment {

    /**
     * Opened in onCreateView and closed in onDestroyView; the navigation listeners query through
     * this field while the view exists.
     */
    public SQLiteDatabase database;
    /**
     * Static and shared with ItemNavListener; it is cleared and refilled on each onCreateView, in
     * the order the distinct query returns.
     */
    public static final ArrayList<String> items0 = new ArrayList<>();
    /**
     * Index-aligned with market_qnt: entry i names market i's rate column, and market_qnt[i] names
     * its unit column.
     */
    public final ArrayList<String> market_name = new ArrayList<>();
    public final ArrayList<String> market_qnt = new ArrayList<>();
    /**
     * Holds every distinct item_name, before the filter that builds items0.
     */
    public final ArrayList<String> daily_qnt = new ArrayList<>();
    /**
     * Static, so it survives view recreation; onCreateView resets it to 0 when it no longer fits
     * items0.
     */
    public static int selectedIndex = 0;
    public SearchableSpinner marketSpinner;
    public ImageView prevButton, nextButton;

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_santhai_variyaga, container, false);
        // Opens the app-private database "mydb", creating it if absent.
        database = getActivity().openOrCreateDatabase("mydb", android.content.Context.MODE_PRIVATE, null);
        prevButton=v.findViewById(R.id.buttonPanel1);
        nextButton=v.findViewById(R.id.buttonPanel2);
        marketSpinner = v.findViewById(R.id.market_name1);
        marketSpinner.setTitle("தேர்ந்தெடுக்க...");
        marketSpinner.setPositiveButton("சரி");
        webView  = v.findViewById(R.id.web);
        // The instance lists are cleared because the fragment object can outlive its view, and a
        // rebuilt view would otherwise append duplicates.
        market_name.clear();
        market_qnt.clear();
        daily_qnt.clear();
        // Each market_table row gives one market, so market_name and market_qnt gain entries at
        // the same index.
        @SuppressLint("Recycle") Cursor cursor = database.rawQuery("select * from market_table",null);
        if (cursor.getCount()>0){
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                market_name.add(cursor.getString(cursor.getColumnIndexOrThrow("mname")));
                market_qnt.add(cursor.getString(cursor.getColumnIndexOrThrow("m_qnt")));
            }
        }

        cursor.close();

        webView.setOnLongClickListener(new LongPressListener(0));

        @SuppressLint("Recycle") Cursor cursor1 = database.rawQuery("select distinct item_name from daily_detail_table",null);
        if (cursor1.getCount()>0){
            for (int i = 0; i < cursor1.getCount(); i++) {
                cursor1.moveToPosition(i);
                daily_qnt.add(cursor1.getString(cursor1.getColumnIndexOrThrow("item_name")));

            }
        }
        cursor1.close();
         items0.clear();
        for (int i = 0; i <daily_qnt.size() ; i++) {
            // Only the first row per item name is examined; later rows with the same name do not
            // affect the filter.
            @SuppressLint("Recycle") Cursor cursor2 = database.rawQuery("select * from daily_detail_table where item_name=?", new String[]{String.valueOf(daily_qnt.get(i))});
            cursor2.moveToFirst();
            // The loop stops at the first market with a usable rate, so each item is added once.
            // Example: rates "0", "", "45" add the item on the third market.
            for (int j = 0; j <market_name.size() ; j++) {
                // The null check comes first so equals is never called on a null rate.
                if (cursor2.getString(cursor2.getColumnIndexOrThrow(market_name.get(j))) != null &&
                        !cursor2.getString(cursor2.getColumnIndexOrThrow(market_name.get(j))).equals("0") &&
                        !cursor2.getString(cursor2.getColumnIndexOrThrow(market_name.get(j))).equals("")) {
                    items0.add(daily_qnt.get(i));
                    break;
                }
            }
            cursor2.close();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, items0);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        marketSpinner.setAdapter(adapter);
        // Clamps a stale index. Example: selectedIndex 5 with 3 items becomes 0.
        if (selectedIndex >= items0.size()) {
            selectedIndex = 0;
        }
        // With no items, nothing is selected and no table is loaded.
        if (!items0.isEmpty()) {
            marketSpinner.setSelection(selectedIndex, true);
            ((TextView) marketSpinner.getSelectedView()).setTextColor(Color.BLACK);
            cursor = database.rawQuery("select * from daily_detail_table where item_name=?", new String[]{String.valueOf(items0.get(selectedIndex))});
            if (cursor.getCount() > 0) {
                loadTable(cursor);
            }
            cursor.close();
        }

        // With a single item, index 0 is also size - 1, so both arrows are hidden.
        if (selectedIndex == 0)
            prevButton.setVisibility(View.INVISIBLE);
        if (selectedIndex == items0.size() - 1)
            nextButton.setVisibility(View.INVISIBLE);

        // Direction 0 steps forward and 1 steps back.
        nextButton.setOnClickListener(new ItemNavListener(this, 0));

        prevButton.setOnClickListener(new ItemNavListener(this, 1));

        /*Unit :
         *  # means all are kg (but except (piece), quintal)
         *   1.if contain li in qnt pack (A - Zero onword)
         *   2.if contain q in qnt pack (A - Zero onword)
         *   3.if contain pic in qnt pack (A - Zero onword)
         *   4.if get other words (A - Zero onword)
         */

        marketSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 9));
        return v;
    }

    /**
     * Reads only the cursor's first row. For each market whose rate there is non-null, not "0" and
     * not "", it records the market name, the rate and the unit read from that market's unit
     * column in three parallel lists. The title uses items0[selectedIndex], so callers must set
     * the index before passing the row.
     */
    public final void loadTable(Cursor cursor) {
        ArrayList<String> market_rate = new ArrayList<>();
        ArrayList<String> market_itemname = new ArrayList<>();
        ArrayList<String> market_unit = new ArrayList<>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < market_name.size(); i++) {
                if (cursor.getString(cursor.getColumnIndexOrThrow(market_name.get(i))) != null &&
                        !cursor.getString(cursor.getColumnIndexOrThrow(market_name.get(i))).equals("0") &&
                        !cursor.getString(cursor.getColumnIndexOrThrow(market_name.get(i))).equals("")) {
                    market_itemname.add(market_name.get(i));
                    // The rate and unit are added together so that index i of all three lists
                    // refers to the same market.
                    market_rate.add(cursor.getString(cursor.getColumnIndexOrThrow(market_name.get(i))));
                    market_unit.add(cursor.getString(cursor.getColumnIndexOrThrow(market_qnt.get(i))));
                }
            }
            // Each pass of j rebuilds the whole page and reloads the WebView. The suffix test
            // and the replacement both read market_unit[i].
            for (int j = 0; j < market_unit.size(); j++) {
                String htm="<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<style>\n" +
                        "table {\n" +
                        "    font-family: arial, sans-serif;\n" +
                        "    border-collapse: collapse;\n" +
                        "    width: 100%;\n" +
                        "}\n" +
                        "td, th {\n" +
                        "    border: 1px solid #dddddd;\n" +
                        "    text-align: left;\n" +
                        "    padding: 8px;\n" +
                        "}\n" +
                        "tr:nth-child(even) {\n" +
                        "    background-color: #dddddd;\n" +
                        "}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body bgcolor=\"#E7EFC2\">\n" +
                        "<p align=\"center\">" +
                        "<b>" + items0.get(selectedIndex) + " - விலை நிலவரம்" + "</b>" +
                        "</p>" +
                        "<table BORDER=2 BORDERCOLOR=\"#1EAA1E\"" + "></body>\n" +
                        "</html>";
                // Each row shows market name, normalised unit and rate; the unit rules below
                // lowercase every unit they rewrite.
                for (int i = 0; i < market_unit.size(); i++) {
                    String unit = "" + market_unit.get(i);
                    // Units ending in kg keep their original spelling and case.
                    if (market_unit.get(i).toLowerCase().endsWith("kg")) {
                        unit = unit;
                    } else if (market_unit.get(i).toLowerCase().endsWith("li") &&
                            !market_unit.get(i).toLowerCase().endsWith("quintal")) {
                        if (market_unit.get(i).toLowerCase().endsWith("li")) {
                            // replace rewrites every "li" in the lowercased text. Example: "1 LI"
                            // becomes "1 Litre".
                            unit = "" + market_unit.get(i).toLowerCase().replace("li", "Litre");
                        }
                    } else if (market_unit.get(i).toLowerCase().endsWith("pic") ||
                            market_unit.get(i).toLowerCase().endsWith("piece")) {
                        // Example: "10 pic" becomes "10 Piece", while "1 Piece" only lowercases to
                        // "1 piece", because "piece" does not contain "pic".
                        unit = "" + market_unit.get(i).toLowerCase().replace("pic", "Piece");
                    }else if (market_unit.get(i).toLowerCase().endsWith("litre")) {
                        // litre is already spelled out
                    }
                    else if (market_unit.get(i).toLowerCase().endsWith("q")) {
                        if (market_unit.get(i).toLowerCase().endsWith("q")) {
                            // Every "q" in the text is replaced. Example: "2 Q" becomes "2
                            // Quintal".
                            unit = "" + market_unit.get(i).toLowerCase().replace("q", "Quintal");
                        }
                    }
                    htm = htm +
                            "<tr>\n" +
                            "    <td bgcolor=\"#E7EFC2\">" + market_itemname.get(i) +
                            "</td>\n" +
                            "    <td bgcolor=\"#D2E28B\">" + unit +
                            "</td>\n" +
                            "    <td bgcolor=\"#E7EFC2\">" + "<p><img src=\"file:///android_asset/rupee_icon.png\" width=\"25\" height=\"25\"" + " align=" + "\"center\">&nbsp" + market_rate.get(i) + "</p>" +
                            "\n</td>\n" +
                            "</tr>";
                }
                // The table is closed only after all rows are appended.
                htm = htm + "</table>";
                // Scrolling to the top first makes a newly chosen item's table show from its
                // start.
                webView.setScrollY(0);
                webView.loadDataWithBaseURL("", htm, "text/html", "utf-8", null);
            }
        }
    }

    /**
     * Static so that loadTable and onDestroyView can reach the view; it is set in onCreateView.
     */
    public static WebView webView;

    @Override
    public void onDestroyView() {
        // The field is cleared only if it still points at this view's WebView, so a newer view's
        // reference is not wiped.
        if (getView() != null && webView == getView().findViewById(R.id.web))
            webView = null;
        if (database != null)
            database.close();
        super.onDestroyView();
    }

}
