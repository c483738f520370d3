/*
 * Shows a price table for one chosen item across markets, reading from a local SQLite database and
 * rendering the table as HTML in two WebViews. onCreateView reads market names and their quantity
 * column names from market_table. It then keeps the items of daily_detail_table that have a value
 * in at least one market column and lists them in a searchable spinner. Choosing an item through
 * the spinner or the arrow buttons sets selectedPosition and calls showTable. showTable loads the
 * visible view and a second view whose page adds a source and time footer. The item list, the
 * selected position and both WebViews live in the companion object, so every instance shares them.
 */
package app.pribelor

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.quadevik.QuadeVikUtils
import app.resource.Ids
import app.resource.Layouts

import websettings.WebSettingsHelper

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale

import brinoria.matrimony_lib.Activity.PrefReader
import brinoria.tamilnadu.market.rates.library.searchablespinnerlibrary.SearchableSpinner

import app.dates.DateFormats

import app.util.CursorUtils

/**
 * The view fields, the database and the three instance lists are set in onCreateView, and
 * showTable reads them, so showTable must not run before onCreateView.
 */
class PribeLorFragment2:Fragment() {

    /**
     * Opened in onCreateView. It is the only source for both the market list and the per-item
     * price rows.
     */
    lateinit var database: SQLiteDatabase


    lateinit var leftArrow: ImageView
    lateinit var rightArrow: ImageView
    lateinit var marketSpinner: SearchableSpinner
    /**
     * Each mname value is also used as a column name in daily_detail_table, so a market's price
     * for an item is read from the column named after that market.
     */
    val marketNames: java.util.ArrayList<Any> = ArrayList()
    /**
     * Filled in the same pass as marketNames. showTable reads quantities[i] as a String and uses
     * it as the column name holding the quantity text for marketNames[i].
     */
    val quantities: java.util.ArrayList<Any> = ArrayList()
    /**
     * Every distinct item_name from daily_detail_table, before filtering. Only the filtered
     * availableItems reaches the spinner.
     */
    val itemNames: java.util.ArrayList<Any> = ArrayList()

    lateinit var progressBar: ProgressBar


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            Layouts.tn_market_rates_layout_fragment1,
            container,
            false
        )
        database = requireActivity().openOrCreateDatabase("mydb", 0, null)

        // The casts throw ClassCastException if the layout holds a different view type under these
        // ids.
        progressBar = view.findViewById(Ids.progressBar) as ProgressBar
        leftArrow = view.findViewById(Ids.buttonPanel1) as ImageView
        rightArrow = view.findViewById(Ids.buttonPanel2) as ImageView
        marketSpinner = view.findViewById(Ids.market_name1) as SearchableSpinner
        // These assign the companion's lateinit WebViews, so other code can reach them through the
        // class only after this point.
        webView = view.findViewById(Ids.web) as WebView
        webViewShare = view.findViewById(Ids.webview_share) as WebView

        // Tints the loading spinner with the theme color taken from the hosting activity.
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(QuadeVikUtils.getThemeColor(requireActivity()))

        // Sets the search dialog's title and positive button label. They are fixed strings, not
        // resources.
        marketSpinner.setTitle("பொருளை தேர்வு செய்க...")
        marketSpinner.setPositiveButton("சரி")


        // Reads every market row in cursor order. Each row adds one entry to marketNames and hands
        // column m_qnt and the quantities list to CursorUtils.addColumnValue.
        val c: Cursor =
            database.rawQuery("select * from market_table", null)
        if (c.count > 0) {
            val kk = c.count
            for (i in 0 until kk) {
                c.moveToPosition(i)

                marketNames.add(      c.getString(c.getColumnIndexOrThrow("mname")))
                CursorUtils.addColumnValue(c, "m_qnt", quantities)
            }
        }
        c.close()

        val webSettings: WebSettings = webView.getSettings()
        // The pages loaded later are built locally. No script appears in them.
        webSettings.setJavaScriptEnabled(true)

        val requireContext: Context = requireActivity()
        var sharedPreference = requireContext.getSharedPreferences("pref", 0)
        var result = false

        // If the CONFIG_MODE_CHANGE_FIRST preference is absent or empty, the dark setting follows
        // the system night mode. Otherwise it follows the stored CONFIG_MODE_CHANGE flag, which
        // defaults to true.
        if (sharedPreference.getString("CONFIG_MODE_CHANGE_FIRST", "") == "") {
            when (requireContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> result = true
                else -> result = false
            }
            if (result == true) {
                // On API 29 and above, algorithmic darkening is tried first, and any exception
                // falls back to setForceDark. Older versions call setForceDark directly. The three
                // other branches repeat this pattern.
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        WebSettingsHelper.setAlgorithmicDarkening(webSettings, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        WebSettingsHelper.setForceDark(webSettings, 2)
                    }
                } else {
                    WebSettingsHelper.setForceDark(webSettings, 2)
                }
            } else {

                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        WebSettingsHelper.setAlgorithmicDarkening(webSettings, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        WebSettingsHelper.setForceDark(webSettings, 0)
                    }
                } else {
                    WebSettingsHelper.setForceDark(webSettings, 0)
                }
            }
        } else {
            if (requireContext.getSharedPreferences("pref", 0).getBoolean("CONFIG_MODE_CHANGE", true)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        WebSettingsHelper.setAlgorithmicDarkening(webSettings, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        WebSettingsHelper.setForceDark(webSettings, 2)
                    }
                } else {
                    WebSettingsHelper.setForceDark(webSettings, 2)
                }
            } else {
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        WebSettingsHelper.setAlgorithmicDarkening(webSettings, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        WebSettingsHelper.setForceDark(webSettings, 0)
                    }
                } else {
                    WebSettingsHelper.setForceDark(webSettings, 0)
                }
            }
        }

        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        webView.setOnLongClickListener { true }


        var itemc: Cursor =
            database.rawQuery("select distinct item_name from daily_detail_table", null)
        if (itemc.count > 0) {
            val xx = itemc.count
            for (i in 0 until xx) {
                itemc.moveToPosition(i)
                itemNames.add(itemc.getString(itemc.getColumnIndexOrThrow("item_name")))
            }
        }
        itemc.close()

        // availableItems lives in the companion object and outlives this view. Without clearing
        // it, each new onCreateView would append the same items again.
        availableItems.clear()

        // keep only the items that have a price in at least one market
        var j = 0
        while (j <= itemNames.size-1) {
            // Only the first row found for the item is examined. It is scanned market by market
            // until one column passes the checks.
            itemc =
                database.rawQuery(
                    "select * from daily_detail_table where item_name=?",
                    arrayOf("${itemNames[j]}")
                )
            itemc.moveToFirst()
            val mn = marketNames.size-1
            var i = 0
            var ti=0
            while (i <= mn) {
                // A market is skipped when either PrefReader.cursorEquals call is true. Otherwise
                // a non-null value in its column counts, and the scan stops at the first such
                // market. With no markets, mn is -1, the loop never runs and ti stays 0, so no
                // item is kept.
                if (PrefReader.cursorEquals(itemc, marketNames[i] as String, "0") || PrefReader.cursorEquals(itemc, marketNames[i] as String, "")) {
                } else if (itemc.getString(itemc.getColumnIndex(marketNames[i] as String)) != null) {
                    ti += 1
                    break
                }
                if (i==mn){
                    break;
                }
                i += 1
            }
            if (ti>0){
                availableItems.add(itemNames[j])
            }
            itemc.close()
            if (j==itemNames.size-1){
                break;
            }
            j += 1
        }

        // The adapter takes availableItems by reference, so the spinner positions match indexes
        // into availableItems.
        val spinnerArrayAdapter =
            ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, availableItems)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        marketSpinner.adapter = spinnerArrayAdapter
        if (availableItems.isNotEmpty()) {
            // selectedPosition is kept in the companion object, so a recreated fragment reopens on
            // the previously chosen item. The first table is loaded directly here rather than
            // through the listener.
            marketSpinner.setSelection(selectedPosition, true)
            (marketSpinner.selectedView as TextView).setTextColor(Color.BLACK)

            val c2: Cursor =
                database.rawQuery(
                    "select * from daily_detail_table where item_name=?",
                    arrayOf("${availableItems.get(selectedPosition)}")
                )
            if (c2.count > 0) {
                showTable(c2)
            }
            c2.close()
        }
        // The left arrow starts hidden. The right arrow is hidden only when the selection is
        // already the last item.
        leftArrow.setVisibility(View.INVISIBLE)
        if (selectedPosition == availableItems.size - 1) rightArrow.setVisibility(View.INVISIBLE)

        // Steps forward and clamps back to the last index. For example, with 3 items at position
        // 2, the index becomes 3 and then returns to 2. setSelection then fires onItemSelected
        // when the position changes, and that listener reloads the table.
        rightArrow.setOnClickListener {
            leftArrow.setVisibility(View.VISIBLE)
            selectedPosition++
            if (selectedPosition > availableItems.size - 1) {
                selectedPosition--
            }
            marketSpinner.setSelection(selectedPosition, true)
            if (selectedPosition == availableItems.size - 1) rightArrow.setVisibility(View.INVISIBLE)
        }
        // The mirror of the right arrow: steps back, clamps at 0, and hides itself on the first
        // item.
        leftArrow.setOnClickListener {
            rightArrow.setVisibility(View.VISIBLE)
            selectedPosition--
            if (selectedPosition < 0) {
                selectedPosition++
            }
            marketSpinner.setSelection(selectedPosition, true)
            if (selectedPosition == 0) leftArrow.setVisibility(View.INVISIBLE)
        }



        marketSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // selectedPosition is updated before showTable runs because showTable takes the page
            // title from availableItems[selectedPosition]. Arrow visibility is recomputed here, so
            // changes from the spinner and from the arrows end the same way.
            override fun onItemSelected(parent: AdapterView<*>?, selected: View?, position: Int, id: Long) {
                selectedPosition = position
                leftArrow.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                rightArrow.visibility = if (position == availableItems.size - 1) View.INVISIBLE else View.VISIBLE
                val itemCursor: Cursor =
                    database.rawQuery(
                        "select * from daily_detail_table where item_name=?",
                        arrayOf("${availableItems[position]}")
                    )
                if (itemCursor.count > 0) {
                    showTable(itemCursor)
                }
                itemCursor.close()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }



        return view
    }

    /**
     * Hides the WebView behind the progress bar, then builds three parallel lists from the
     * cursor's first row. Index k of marketList, valuesList and quantityList describes the same
     * market. The lists are turned into HTML rows and the bar is swapped back after 500 ms.
     */
    fun showTable(cursor: Cursor) {
        webView.setVisibility(View.GONE)
        progressBar.setVisibility(View.VISIBLE)

        val valuesList: java.util.ArrayList<Any> = ArrayList()
        val quantityList: java.util.ArrayList<Any> = ArrayList()
        val marketList: java.util.ArrayList<Any> = ArrayList()
        val color = QuadeVikUtils.getThemeColorHex(requireActivity())

        if (cursor.count > 0) {
            cursor.moveToFirst()
            val mn = marketNames.size-1
            var i = 0
            while (i <= mn) {
                // Uses the same market test as the item filter in onCreateView, so every item in
                // the spinner yields at least one row here. Each market that passes adds its name,
                // its price column and the column named by quantities[i].
                if (PrefReader.cursorEquals(cursor, marketNames[i] as String, "0") || PrefReader.cursorEquals(cursor, marketNames[i] as String, "")) {
                } else if (cursor.getString(cursor.getColumnIndexOrThrow(marketNames[i] as String)) != null) {
                    marketList.add(marketNames[i])
                    CursorUtils.addColumnValue(cursor, marketNames[i] as String, valuesList)
                    CursorUtils.addColumnValue(cursor, quantities[i] as String, quantityList)
                }
                if (i==mn){
                    break;
                }
                i +=1
            }


            // qm is the last row index. With no passing markets it is -1 and neither loop runs, so
            // neither WebView is reloaded.
            val qm = quantityList.size-1
            var j2 = 0
            while (j2 <= qm) {
                // The header carries the selected item's name and the theme color as the border
                // color. The row markup is appended after this text.
                var table =
                    "<!DOCTYPE html>\n" +
                            "<html>\n" +
                            "<head>\n" +
                            "<style>\n" +
                            "table {\n" +
                            "    font-family: arial, sans-serif;\n" +
                            "    border-collapse: collapse;\n" +
                            "    width: 100%;\n" +
                            "}\n" +
                            "td, th {\n" +
                            "    border: 0.5px solid #000000;\n" +
                            "    text-align: left;\n" +
                            "    padding: 8px;\n" +
                            "}\n" +
                            "tr:nth-child(even) {\n" +
                            "    background-color: #F6F7F5;\n" +
                            "}\n" +
                            "</style>\n" +
                            "</head>\n" +
                            "<body bgcolor=\"#ffffff\">\n" +
                            "<p align=\"center\"><b>" + availableItems.get(
                        selectedPosition
                    ) + " - விலை நிலவரம்</b></p><table BORDER=0 BORDERCOLOR=$color></body>\n" +
                            "</html>" +
                            "<tr>" +
                            "    <td >S.No</font></td>\n" +
                            "    <td >சந்தை பெயர்</font></td>\n" +
                            "    <td >அளவு</font></td>\n" +
                            "    <td >விலை</font></td>\n" +
                            "</tr>"
                var j = 0
                while (j <= qm) {
                    // quan starts as the raw quantity text. The rewriting branches below lowercase
                    // the whole string before replacing. For example, "5 Li" becomes "5 Litre", "2
                    // Pic" becomes "2 Piece" and "1 Q" becomes "1 Quintal". "3 Litre" keeps its
                    // original case.
                    var quan = quantityList[j].toString()


                    // The branches are checked in order and the first match wins. The branch is
                    // chosen from row j's quantity and applied to row j's text. A "kg" quantity
                    // is never rewritten.
                    if ((quantityList[j] as String).lowercase(Locale.getDefault())
                            .contains("kg")
                    ) {
                        // kilogram quantities are shown unchanged
                    } else if ((quantityList[j] as String).lowercase(Locale.getDefault())
                            .contains("li") && !(quantityList[j] as String).lowercase(Locale.getDefault())
                            .contains("quintal") && !(quantityList[j] as String).lowercase(Locale.getDefault())
                            .contains("litre")
                    ) {
                        quan = (quantityList[j] as String).lowercase(Locale.getDefault())
                            .replace("li","Litre")
                    } else if ((quantityList[j] as String).lowercase(Locale.getDefault())
                            .contains("pic") || (quantityList[j] as String).lowercase(Locale.getDefault())
                            .contains("piece")
                    ) {
                        quan = (quantityList[j] as String).lowercase(Locale.getDefault())
                            .replace("pic","Piece")
                    } else if ((quantityList[j] as String).lowercase(Locale.getDefault())
                            .contains("litre")
                    ) {
                        // already written out in litres
                    } else if ((quantityList[j] as String).lowercase(Locale.getDefault())
                            .contains("q") && !(quantityList[j] as String).lowercase(Locale.getDefault())
                            .contains("quintal")
                    ) {
                        quan = (quantityList[j] as String).lowercase(Locale.getDefault())
                            .replace("q","Quintal")
                    }

                    // Odd j, which is every second row since S.No is j + 1, gets the grey
                    // background. Even j stays white.
                    var bColor = "#ffffff"
                    if (j % 2 != 0) {
                        bColor = "#e4dcdc"
                    }
                    table += """<tr>    
                        <td bgcolor=$bColor>${j + 1}</td>
                        <td bgcolor=$bColor>${marketList[j]}</td>
                        <td bgcolor=$bColor>$quan</td>
                        <td bgcolor=$bColor>₹ ${valuesList[j]}</td>
                        </tr>"""
                    j++
                }
                webView.setScrollY(0)
                // The visible view gets "</table>" in front of the page. The share view gets it
                // after the rows, followed by a footer.
                webView.loadDataWithBaseURL("", "</table>$table", "text/html", "utf-8", null)

                webViewShare.setScrollY(0)
                webViewShare.loadDataWithBaseURL(
                    "", table + "</table><br><br>Created By : " + QuadeVikUtils.getTrimmedMetaData(
                        requireActivity(),"tn_market_rates_app_source_name"
                    ) + "<br>Date/Time : " + (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val current = LocalDateTime.now()
                        val formatter = DateFormats.dateTimeFormatter()
                        val formatted = current.format(formatter)
                        Log.d("answer", formatted)
                        formatted
                    } else {
                        val date = Date()
                        val formatter = SimpleDateFormat("dd/MM/yyyy hh:mm a")
                        val formatted = formatter.format(date)
                        Log.d("answer", formatted)
                        formatted
                    }) + "<br><br>", "text/html", "utf-8", null
                )
                if (j2==qm){
                    break;
                }
                j2 += 1
            }
        }

        // Posted to the main looper whether or not any rows were built, so the WebView always
        // reappears half a second after showTable starts.
        Handler(Looper.getMainLooper()).postDelayed({
            progressBar.setVisibility(View.GONE)
            webView.setVisibility(View.VISIBLE)
        }, 500)

    }





    companion object {
        @JvmField
        val availableItems: java.util.ArrayList<Any> = ArrayList()
        @JvmField var selectedPosition:Int=0

        /**
         * Reading either view before onCreateView assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var webView: WebView
        lateinit var webViewShare: WebView


    }
}
