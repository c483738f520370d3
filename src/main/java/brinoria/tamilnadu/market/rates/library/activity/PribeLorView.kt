/*
 * Shows the current market rates for one category of items. The category id comes from the
 * launching intent's "Position" extra. onCreate opens the local SQLite database, sets the light or
 * dark theme on both web views and collects the category's item names from daily_detail_table.
 * onPostResume fills the searchable spinner, loads the first item and then attaches the selection
 * listener. load() matches the selected item's row against every market in market_table and writes
 * the result as an HTML table into two web views: an on-screen copy, and a share copy with a
 * footer that the share menu item prints to a PDF file.
 */
package brinoria.tamilnadu.market.rates.library.activity

import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.market.rates.ReportCallback
import app.util.CursorUtils
import app.dates.DateFormats
import app.market.LongPressListener
import app.quadevik.QuadeVikUtils
import app.prefs.SharedPrefsHelper
import app.marketrate.report.PrintCallbackHandler
import app.resource.Ids
import app.resource.Layouts
import app.resource.Menus
import websettings.WebSettingsHelper

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale

import brinoria.tamilnadu.market.rates.library.searchablespinnerlibrary.SearchableSpinner

/**
 * Every lateinit view and myDB is assigned in onCreate, so no other callback may run before it.
 */
class PribeLorView : AppCompatActivity() {
    lateinit var vegName: TextView
    lateinit var layout1: RelativeLayout
    lateinit var appCompatSpinner: SearchableSpinner
    lateinit var emptyData: TextView
    lateinit var emptyIcon: ImageView
    lateinit var changeDate: TextView
    lateinit var vegitables_List: WebView
    /**
     * Category id used as cid in every query; stays 0 when the intent has no extras or no
     * "Position" key.
     */
    private var pos1: Int = 0
    /**
     * Item names in the cursor order of the category query; the spinner adapter and default_index
     * both index into this list.
     */
    private val vegtable_name: ArrayList<String> = java.util.ArrayList<String>()
    /**
     * Parallel to marketcolumnlist: entry h is market h's rate column name in daily_detail_table,
     * read from market_table.mname.
     */
    private val mnamelist: ArrayList<String> = java.util.ArrayList<String>()
    /**
     * marketvalue, quantity_by_market and mname are parallel lists rebuilt by each load(); index i
     * in all three describes the same market, and they stay null until the first load.
     */
    private var marketvalue: ArrayList<String>? = null
    /**
     * Entry h names the daily_detail_table column holding market h's quantity, taken from
     * market_table.m_qnt.
     */
    private val marketcolumnlist: ArrayList<String> = java.util.ArrayList<String>()
    private var quantity_by_market: ArrayList<String>? = null
    /**
     * Set by createPdfFile to the current epoch milliseconds; it makes each PDF name unique.
     */
    private var timeStamp: Long = 0
    private var mname: ArrayList<String>? = null
    lateinit var myDB: SQLiteDatabase
    lateinit var webview_share: WebView
    private val sharedHelper = SharedPrefsHelper()
    /**
     * 1 while a PDF is being generated, and the share action does nothing while it is nonzero;
     * this file resets it only when file creation fails.
     */
    @JvmField var pdfInProgress = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.tn_market_rates_layout_view)
        // Installs a VM policy with no detections enabled, so from here on StrictMode reports no
        // VM policy violations for the process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        webview_share = findViewById(Ids.webview_share)
        vegitables_List = findViewById(Ids.vegitables_List)
        val bazar = findViewById<TextView>(Ids.text1)
        changeDate = findViewById(Ids.changeDate)
        appCompatSpinner = findViewById(Ids.appCompatSpinner)
        vegName = findViewById(Ids.vegitable_name)
        emptyData = findViewById(Ids.noData)
        emptyIcon = findViewById(Ids.icon_empty)
        layout1 = findViewById(Ids.layout1)
        // Private database "mydb", created if absent; it stays open for the activity's lifetime
        // and is closed in onDestroy.
        myDB = openOrCreateDatabase("mydb", MODE_PRIVATE, null)
        vegitables_List.setOnLongClickListener(LongPressListener(4))
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            pos1 = bundle.getInt("Position")
        }
        var ws: WebSettings = vegitables_List.getSettings()
        ws.setJavaScriptEnabled(true)

        val pref = getSharedPreferences("pref", Context.MODE_PRIVATE)
        val daynight: Boolean
        // When the first-change flag is absent or blank, the theme follows the system night mode;
        // otherwise the stored CONFIG_MODE_CHANGE boolean decides, and it defaults to dark when
        // missing.
        if (pref.getString("CONFIG_MODE_CHANGE_FIRST", "") == "") {
            daynight = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        } else {
            val prefs = getSharedPreferences("pref", Context.MODE_PRIVATE)
            daynight = prefs.getBoolean("CONFIG_MODE_CHANGE", true)
        }
        if (daynight) {
            // On API 29 and up, algorithmic darkening is tried first and force-dark is the
            // fallback if it throws; older versions go straight to force-dark.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    WebSettingsHelper.setAlgorithmicDarkening(ws, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    WebSettingsHelper.setForceDark(ws, WebSettings.FORCE_DARK_ON)
                }

            } else {
                WebSettingsHelper.setForceDark(ws, WebSettings.FORCE_DARK_ON)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    WebSettingsHelper.setAlgorithmicDarkening(ws, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    WebSettingsHelper.setForceDark(ws, WebSettings.FORCE_DARK_OFF)
                }

            } else {
                WebSettingsHelper.setForceDark(ws, WebSettings.FORCE_DARK_OFF)
            }
        }


        // Repeats the theme setup for the share web view so the printed PDF matches the on-screen
        // theme.
        ws = webview_share.getSettings()
        ws.setJavaScriptEnabled(true)

        val pref1 = getSharedPreferences("pref", Context.MODE_PRIVATE)
        val daynight1: Boolean
        if (pref1.getString("CONFIG_MODE_CHANGE_FIRST", "") == "") {
            daynight1 = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        } else {
            val prefs = getSharedPreferences("pref", Context.MODE_PRIVATE)
            daynight1 = prefs.getBoolean("CONFIG_MODE_CHANGE", true)
        }
        if (daynight1) {
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    WebSettingsHelper.setAlgorithmicDarkening(ws, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    WebSettingsHelper.setForceDark(ws, WebSettings.FORCE_DARK_ON)
                }

            } else {
                WebSettingsHelper.setForceDark(ws, WebSettings.FORCE_DARK_ON)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    WebSettingsHelper.setAlgorithmicDarkening(ws, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                    WebSettingsHelper.setForceDark(ws, WebSettings.FORCE_DARK_OFF)
                }

            } else {
                WebSettingsHelper.setForceDark(ws, WebSettings.FORCE_DARK_OFF)
            }
        }

        // Only item_name is kept from each row; the rates are read later by a second query per
        // selected item.
        var veg: Cursor = myDB.rawQuery("select * from daily_detail_table where cid ='" + pos1 + "'", null)

        if (veg.count > 0) {
            val cursor1 = veg
            val pos: Int = veg.count.toInt()
            for (ni in 0 until pos) {
                val pos = ni
                cursor1.moveToPosition(pos)
                vegtable_name.add(cursor1.getString(cursor1.getColumnIndexOrThrow("item_name")))
                println("vegtable_name: " + vegtable_name[pos] + "-" + cursor1.getString(cursor1.getColumnIndexOrThrow("cid")))
            }
        }
        // With no items, both the list and its layout are hidden; onPostResume then throws when it
        // reads index 0, and its catch block shows the empty-state message.
        if (veg.count == 0) {
            vegitables_List.visibility = View.GONE
            layout1.visibility = View.GONE
        }
        veg.close()

        changeDate.visibility = View.VISIBLE
        // The update time is whatever string is stored under "date_update".
        changeDate.text = "*விலைப்பட்டியல் மாற்றம் செய்யப்பட்ட தேதி & நேரம் : " + sharedHelper.getString2(this, "date_update")
        val toolbar = findViewById<Toolbar>(Ids.toolbar)
        setSupportActionBar(toolbar)
        // The title is set on both the toolbar and the action bar from the stored "toolbar_title"
        // value; the appended "" turns a null into the text "null" rather than failing.
        toolbar.title = sharedHelper.getString2(this@PribeLorView, "toolbar_title").toString() + ""
        supportActionBar!!.setTitle(sharedHelper.getString2(this@PribeLorView, "toolbar_title").toString() + "")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(Menus.tn_market_rates_toolbar_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Back closes the activity at once, without the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Position of the selected item in vegtable_name; also used by load() for the page heading.
     */
    internal var default_index = defaultIndex

    companion object {

        /**
         * A getter that always returns 0; it only seeds default_index.
         */
        val defaultIndex: Int
            get() = 0
    }

    /**
     * Runs on every resume, so each return to the activity rebuilds the adapter, goes back to the
     * first item and attaches a new listener.
     */
    public override fun onPostResume() {

        try {
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item,
                vegtable_name)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            appCompatSpinner.setAdapter(adapter)
            default_index = 0
            appCompatSpinner.setSelection(default_index, true)
            vegName.text = vegtable_name[default_index] + ""
            // If the spinner has no selected view yet, this cast throws, and the catch below shows
            // the empty state.
            val select_view = appCompatSpinner.selectedView as TextView
            select_view.setTextColor(Color.BLACK)
            val cursor: Cursor
                // A parameterized lookup of the first item within the current category.
                cursor = myDB.rawQuery("select * from daily_detail_table where item_name=? and cid=?", arrayOf(vegtable_name[default_index] + "", pos1.toString()))

            // load() runs only when the row exists; otherwise the web views keep their previous
            // state.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                println("getCount :: " + cursor.count)
                load(cursor)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyData.visibility = View.VISIBLE
            emptyIcon.visibility = View.VISIBLE
            layout1.visibility = View.GONE
            vegitables_List.visibility = View.GONE
            emptyData.text = "மன்னிக்கவும்! தற்போது தகவல்கள் ஏதும் இல்லை."
        }

        // The listener is attached after the initial load. Each later selection re-queries by item
        // name within the category and rebuilds both web views.
        appCompatSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            // Also records the position so that load() puts the chosen item's name in the table
            // heading.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                default_index = position
                appCompatSpinner.setSelection(default_index, true)
                vegName.text = vegtable_name[default_index] + ""

                val query = "select * from daily_detail_table where item_name=? and cid=?"
                println(query)
                val cursor = myDB.rawQuery(query, arrayOf(vegtable_name[default_index] + "", pos1.toString()))
                load(cursor)
                cursor.close()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        super.onPostResume()
    }

    /**
     * Home finishes the activity. Share builds a PDF from webview_share only after a load has
     * found at least one market with a rate.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        } else if (menuItem.itemId == Ids.action_share) {
            if (marketvalue != null && quantity_by_market != null) {
                if (marketvalue!!.size != 0 && quantity_by_market!!.size != 0) {
                    // Blocks repeat taps: the flag is raised before the loading dialog is shown,
                    // so a second tap during generation is ignored.
                    if (pdfInProgress == 0) {
                        pdfInProgress = 1
                        val mainLoop = mainLooper
                        val handler = Handler(mainLoop)
                        val p = QuadeVikUtils.showLoadingDialog(this@PribeLorView, "PDF Generating...")
                        p.show()
                        try {
                            // Throws IOException if the file cannot be created. The catch below
                            // logs it and no print job starts. The print job takes the file's
                            // name, which the share looks up.
                            val dest = createPdfFile()
                            val pdfname = dest.name
                            /**
                             * Attatch WebView to PDF Documet adapter for integrate webview context in PDF pages.
                             */
                            val pda = webview_share.createPrintDocumentAdapter(pdfname)
                            // The handler lays out the print adapter's pages into dest; the
                            // callback gets a main-thread handler, this activity and the file
                            // name.
                            val printCallbackHandler = PrintCallbackHandler(applicationContext, pda, dest, 1)
                            printCallbackHandler.startReportLayout(ReportCallback(handler, this@PribeLorView, pdfname, 2))
                        } catch (e: IOException) {
                            e.printStackTrace()
                            val dir = "dir==" + e
                            println(dir)
                            // Clears the guard and dismisses the dialog so the user can try
                            // sharing again.
                            pdfInProgress = 0
                            p.dismiss()
                        }
                    }
                } else {
                    Toast.makeText(this, "தகவல்கள் இல்லை" + "", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "தகவல்கள் இல்லை" + "", Toast.LENGTH_SHORT).show()
            }
        }
        // Every item, handled or not, still goes on to the superclass.
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Creates an empty PDF file in a fixed folder under the app's internal files directory and
     * returns it. The name ends in "_" plus the epoch milliseconds, so a timeStamp of
     * 1700000000000 gives a name ending "_1700000000000.pdf". An existing file with that name is
     * deleted first. createNewFile throws IOException if the file cannot be made.
     */
    fun createPdfFile(): File {
        timeStamp = System.currentTimeMillis()
        val pdfname = "விலைநிலவரம்_$timeStamp.pdf"

        //this create a new file and folder
        val dir = File(filesDir.toString() + "/ExampleCo/Tamilnadu Market Rates")
        println("dir==1" + dir)
        // The result of mkdirs is not checked; if the folder is still missing, createNewFile below
        // throws.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        //this print a text
        println("dir==" + dir)
        val pdfFile = File(dir, pdfname)
        if (pdfFile.exists()) {
            pdfFile.delete()
        }
        pdfFile.createNewFile()
        return pdfFile
    }


    /**
     * Builds the rate table for the row in cursor. It lists every market from market_table, keeps
     * the markets whose rate column in this row holds a value, and writes the HTML into both web
     * views. Only the first row of cursor is read. Each call replaces the parallel lists, so the
     * share action always sees the latest item.
     */
    fun load(cursor: Cursor) {
        marketvalue = ArrayList()
        quantity_by_market = ArrayList()
        mname = ArrayList()
        mnamelist.clear()
        marketcolumnlist.clear()

        // Market order in market_table sets the order of the table rows and their serial numbers.
        val m = myDB.rawQuery("select * from market_table", null)
        if (m.count > 0) {

            val marketcursor = m
            val pos: Int = m.count.toInt()
            for (ni in 0 until pos) {
                val pos = ni
                marketcursor.moveToPosition(pos)
                mnamelist.add(marketcursor.getString(marketcursor.getColumnIndexOrThrow("mname")))
                marketcolumnlist.add(marketcursor.getString(marketcursor.getColumnIndexOrThrow("m_qnt")))
            }
        }
        m.close()
        // Needed because the listener passes a cursor that has not been positioned yet.
        cursor.moveToFirst()

        for (h in mnamelist.indices) {
            // getColumnIndexOrThrow throws if a market named in market_table has no matching
            // column in daily_detail_table.
            val rate = cursor.getString(cursor.getColumnIndexOrThrow(mnamelist[h]))
            // A market is kept only if its rate is not null, not "0" and not empty; with rates
            // "40", "0" and null for three markets, only the first is added.
            if (rate != null && !CursorUtils.columnEquals(cursor, mnamelist[h], "0")) {
                if (!CursorUtils.columnEquals(cursor, mnamelist[h], "")) {
                    mname!!.add(mnamelist[h])
                    CursorUtils.addColumnString(cursor, mnamelist[h], marketvalue!!)
                    quantity_by_market!!.add(cursor.getString(cursor.getColumnIndexOrThrow(marketcolumnlist[h])))
                    println("Market Price : " + cursor.getString(cursor.getColumnIndexOrThrow(marketcolumnlist[h])))
                    println("Market Rate : " + cursor.getString(cursor.getColumnIndexOrThrow(mnamelist[h])))
                }
            }
        }
        // No usable market: the list is hidden and the empty message and icon are shown; neither
        // web view is reloaded, and the share action then reports no data.
        if (marketvalue!!.size == 0 && quantity_by_market!!.size == 0) {
            vegitables_List.visibility = View.GONE
            emptyData.visibility = View.VISIBLE
            emptyIcon.visibility = View.VISIBLE
            return
        } else {
            // The theme color fills the page background and the header cells.
            val color1 = QuadeVikUtils.getThemeColorHex(this@PribeLorView)
            ////Recent Convert PDF as html text then convert as pdf document
            for (j in quantity_by_market!!.indices) {
                vegitables_List.visibility = View.VISIBLE
                emptyIcon.visibility = View.GONE
                emptyData.visibility = View.GONE
                var html = "<!DOCTYPE html>\n" +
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
                    "<body bgcolor=" + color1 + ">\n" +
                    "<p align=\"center\"><b>" + "" + vegtable_name[default_index] + " - இன்றைய விலை நிலவரம்" + "</b></p>\n" +
                    "<table BORDER=0 BORDERCOLOR=" + color1 + "></body>\n" +
                    "</html>\n" +
                    "<tr>\n" +
                    "    <td bgcolor=" + color1 + "><font color=#ffffff>S.No</font></td>\n" +
                    "    <td bgcolor=" + color1 + "><font color=#ffffff>சந்தை பெயர்</font></td>\n" +
                    "    <td bgcolor=" + color1 + "><font color=#ffffff>அளவு</font></td>\n" +
                    "    <td bgcolor=" + color1 + "><font color=#ffffff>விலை</font></td>\n" +
                    "</tr>"

                // One row per kept market; mname, quantity_by_market and marketvalue share index
                // i.
                for (i in quantity_by_market!!.indices) {

                    var mrp = quantity_by_market!![i] + ""

                    // Normalizes the unit text; "kg" is tested first, so any quantity containing
                    // it is left as is. Examples: "2 Li" becomes "2 litre" and "1 Q" becomes "1
                    // Quintal"; "5 pic" becomes "5 Piece". The replacing branches also lower-case
                    // the rest of the text.
                    if (quantity_by_market!![i].toLowerCase(Locale.getDefault()).contains("kg")) {
                        mrp = quantity_by_market!![i] + ""
                    } else if (quantity_by_market!![i].toLowerCase(Locale.getDefault()).contains("li") && !quantity_by_market!![i].toLowerCase(Locale.getDefault()).contains("quintal") && !quantity_by_market!![i].toLowerCase(Locale.getDefault()).contains("litre")) {
                        mrp = quantity_by_market!![i].toLowerCase(Locale.getDefault()).replace("li", "Litre") + ""
                    } else if (quantity_by_market!![i].toLowerCase(Locale.getDefault()).contains("pic") || quantity_by_market!![i].toLowerCase(Locale.getDefault()).contains("piece")) {
                        mrp = quantity_by_market!![i].toLowerCase(Locale.getDefault()).replace("pic", "Piece") + ""
                    } else if (quantity_by_market!![i].toLowerCase(Locale.getDefault()).contains("litre")) {
                        mrp = quantity_by_market!![i] + ""
                    } else if (quantity_by_market!![i].toLowerCase(Locale.getDefault()).contains("q") && !quantity_by_market!![i].toLowerCase(Locale.getDefault()).contains("quintal")) {
                        mrp = quantity_by_market!![i].toLowerCase(Locale.getDefault()).replace("q", "Quintal") + ""
                    }
                    // Rows alternate colors: even indexes are white, odd ones light gray.
                    val color = if (i % 2 == 0) "#ffffff" else "#e4dcdc"
                    html += "<tr>\n" +
                        "    <td bgcolor=" + color + ">" + (i + 1) + "</td>\n" +
                        "    <td bgcolor=" + color + ">" + mname!![i] + "</td>\n" +
                        "    <td bgcolor=" + color + ">" + mrp + "</td>\n" +
                        "    <td bgcolor=" + color + ">₹ " + marketvalue!![i] + "</td>\n" +
                        "</tr>"
                }
                vegitables_List.scrollY = 0
                // The on-screen copy only closes the table.
                vegitables_List.loadDataWithBaseURL("", html + "</table>", "text/html", "utf-8", null)

                webview_share.setScrollY(0)
                // The share copy adds the source name from app metadata and the generation time,
                // and these appear only in the PDF.
                val encodedHtml = html + "</table><br><br>" + "Created By : " + QuadeVikUtils.getTrimmedMetaData(this@PribeLorView,
                    "tn_market_rates_app_source_name"
                ) + "<br>" +
                    "Date/Time : " + (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val times = LocalDateTime.now()
                    val format = DateFormats.dateTimeFormatter()
                    val s = times.format(format)
                    Log.d("answer", s)
                    s
                } else {
                    val date = Date()
                    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm a")
                    val s = simpleDateFormat.format(date)
                    Log.d("answer", s)
                    s
                }) + "<br><br>"
                webview_share.loadDataWithBaseURL("", encodedHtml, "text/html", "utf-8", null)

            }
        }

    }

    /**
     * Closes the database opened in onCreate before the superclass tears down the activity.
     */
    override fun onDestroy() {
        myDB.close()
        super.onDestroy()
    }

}
