/*
 * Builds a per-market rate screen. It reads each market's rate column and unit column from
 * market_table. A market is kept only if daily_detail_table has a row where its column is neither
 * '' nor '0'. Kept markets go into the static items list with their unit columns in qnttamil at
 * the same index. loadTable renders every matching row of the selected market, one item per row,
 * into a WebView. DetailNavListener and the spinner listener move the static selectedIndex.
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

import app.ui.ActivityLongClickListener;
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R;

public class MarketListFragment extends Fragment {

    public ImageView prevButton, nextButton;
    public SearchableSpinner marketSpinner;
    public SQLiteDatabase database;
    /**
     * Index-aligned with items: entry i names the unit column for market items[i], and the two
     * lists are filled together.
     */
    public final ArrayList<String> qnttamil = new ArrayList<String>();
    public final ArrayList<String> mname = new ArrayList<String>();
    public final ArrayList<String> mqnt = new ArrayList<String>();
    /**
     * Static and shared with DetailNavListener; it is rebuilt on each onCreateView.
     */
    public static final ArrayList<String> items = new ArrayList<String>();
    public static int selectedIndex = 0;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_santhai_variyaga, container, false);
        // Opens or creates the app-private database "mydb"; onDestroyView closes it.
        database = getActivity().openOrCreateDatabase("mydb", android.content.Context.MODE_PRIVATE, null);
        prevButton=v.findViewById(R.id.buttonPanel1);
        nextButton=v.findViewById(R.id.buttonPanel2);
        marketSpinner = v.findViewById(R.id.market_name1);
        marketSpinner.setTitle("தேர்ந்தெடுக்க...");
        marketSpinner.setPositiveButton("சரி");
        webView  = v.findViewById(R.id.web);
       webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnLongClickListener(new ActivityLongClickListener(29));
        // These instance lists are cleared so that a rebuilt view does not append duplicates.
        mname.clear();
        mqnt.clear();
        @SuppressLint("Recycle") Cursor cursor = database.rawQuery("select * from market_table",null);
        if (cursor.getCount()>0){
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                mname.add(cursor.getString(cursor.getColumnIndexOrThrow("mname")));
                mqnt.add(cursor.getString(cursor.getColumnIndexOrThrow("m_qnt")));
            }
        }
        cursor.close();
        items.clear();
        qnttamil.clear();
        for (int i = 0; i <mname.size() ; i++) {
            // Each market name is pasted in as a column identifier; a market is listed when at
            // least one row has a non-blank, non-zero value there.
            cursor = database.rawQuery("select * from daily_detail_table where not "+mname.get(i)+"='' and not "+mname.get(i)+"='0'",null);
            if(cursor.getCount()>0) {
                items.add(mname.get(i));
                qnttamil.add(mqnt.get(i));
            }
            cursor.close();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        marketSpinner.setAdapter(adapter);
        // Clamps a stale static index when the market list has shrunk.
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        // An empty list skips selection and table loading.
        if (!items.isEmpty()) {
            marketSpinner.setSelection(selectedIndex, true);
            ((TextView) marketSpinner.getSelectedView()).setTextColor(Color.BLACK);
            // Uses the same filter as DetailNavListener, so both paths render the same rows for a
            // market.
            cursor = database.rawQuery("select * from daily_detail_table where not "+items.get(selectedIndex)+"=''"+" and not "+items.get(selectedIndex)+"='0'",null);
            if(cursor.getCount()>0){
                loadTable(cursor);
            }
            cursor.close();
        }
        nextButton.setOnClickListener(new DetailNavListener(this, 0));
        prevButton.setOnClickListener(new DetailNavListener(this, 1));
        marketSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 8));
        // With one market, index 0 equals size - 1, so both arrows are hidden.
        if (selectedIndex == 0)
            prevButton.setVisibility(View.INVISIBLE);
        if(selectedIndex==items.size()-1) {
            nextButton.setVisibility(View.INVISIBLE);
        }
        /*Unit :
         *  # means all are kg (but except (piece), quintal)
         *   1.if contain li in qnt pack (A - Zero onword)
         *   2.if contain q in qnt pack (A - Zero onword)
         *   3.if contain pic in qnt pack (A - Zero onword)
         *   4.if get other words (A - Zero onword)
         */
        return v;
    }

    /**
     * Walks every cursor row. Each row gives the item name, the rate from the selected market's
     * column, and the unit from the column named by qnttamil[selectedIndex]. One HTML row is
     * appended per cursor row, then the page is loaded into the WebView.
     */
    public final void loadTable(Cursor cursor){
        if (cursor.getCount()>0) {
            String[] categ_tamil = new String[cursor.getCount()];
            String[] mobile_rate = new String[cursor.getCount()];
            String[] qnt = new String[cursor.getCount()];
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
                    "<b>" + items.get(selectedIndex) + " - சந்தை நிலவரம்" + "</b>" +
                    "</p>" +
                    "<table BORDER=2 BORDERCOLOR=\"#1EAA1E\"" + "></body>\n" +
                    "</html>";
            // The three arrays are sized to the row count, so index i always matches cursor
            // position i.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                categ_tamil[i] = cursor.getString(cursor.getColumnIndexOrThrow("item_name"));
                mobile_rate[i] = cursor.getString(cursor.getColumnIndexOrThrow(items.get(selectedIndex)));
                qnt[i] = cursor.getString(cursor.getColumnIndexOrThrow(qnttamil.get(selectedIndex)));
                String unit = "" + qnt[i];
                // Units ending in kg keep their original case; the other rewrites below work on
                // the lowercased text.
                if (qnt[i].toLowerCase().endsWith("kg")) {
                    unit = unit;
                } else if (qnt[i].toLowerCase().endsWith("li") &&
                        !qnt[i].toLowerCase().endsWith("quintal")) {
                    if (qnt[i].toLowerCase().endsWith("li")) {
                        // Every "li" is replaced. Example: "5 li" becomes "5 Litre".
                        unit = "" + qnt[i].toLowerCase().replace("li", "Litre");
                    }
                } else if(qnt[i].toLowerCase().endsWith("litre")){
                    // litre is already spelled out
                }else if (qnt[i].toLowerCase().endsWith("pic") ||
                        qnt[i].toLowerCase().endsWith("piece")) {
                    // Example: "3 pic" becomes "3 Piece".
                    unit = "" + qnt[i].toLowerCase().replace("pic", "Piece");
                }else if(qnt[i].toLowerCase().endsWith("q")){
                    if (qnt[i].toLowerCase().endsWith("q")) {
                        // Every "q" is replaced. Example: "2 Q" becomes "2 Quintal".
                        unit = "" + qnt[i].toLowerCase().replace("q", "Quintal");
                    }
                }
                htm = htm +
                        "<tr>\n" +
                        "    <td bgcolor=\"#E7EFC2\">" + categ_tamil[i] +
                        "</td>\n" +
                        "    <td bgcolor=\"#D2E28B\">" + unit +
                        "</td>\n" +
                        "    <td bgcolor=\"#E7EFC2\">" + "<p><img src=\"file:///android_asset/rupee_icon.png\" width=\"25\" height=\"25\"" + " align=" + "\"center\">&nbsp" + mobile_rate[i] + "</p>" +
                        "\n</td>\n" +
                        "</tr>";
            }
            htm = htm + "</table>";
            // Scrolling to the top makes each newly chosen market's table show from its start.
            webView.setScrollY(0);
            webView.loadDataWithBaseURL("", htm, "text/html", "utf-8", null);
        }
    }

    public static WebView webView;

    @Override
    public void onDestroyView() {
        // The static field is cleared only if it still refers to this view's WebView.
        if (getView() != null && webView == getView().findViewById(R.id.web))
            webView = null;
        super.onDestroyView();
        // The database is closed after the view is destroyed; the listeners use it only while the
        // view exists.
        database.close();
    }

}
