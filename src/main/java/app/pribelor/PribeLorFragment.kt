/*
 * Shows the rates of a chosen market as an HTML table in a WebView. onCreateView opens the SQLite
 * database "mydb" and reads market names and quantity-column names from market_table. It keeps
 * only the markets whose column in daily_detail_table has usable values, and fills the searchable
 * spinner with them. The spinner, the arrow buttons and the first load all move the companion
 * selectedIndex and pass a filtered cursor to loadDetails. loadDetails builds the table into the
 * visible WebView and into a second share WebView with a footer, then posts a TaskRunnable.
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
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import listeners.SpinnerItemSelectedListener
import androidx.fragment.app.Fragment

import app.market.LongPressListener
import app.quadevik.QuadeVikUtils
import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.R
import app.tasks.TaskRunnable
import app.dates.DateFormats
import websettings.WebSettingsHelper

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

import brinoria.tamilnadu.market.rates.library.searchablespinnerlibrary.SearchableSpinner

class PribeLorFragment : Fragment() {
    lateinit var progressBar: ProgressBar
    lateinit var marketName: SearchableSpinner
    lateinit var leftImageView: ImageView
    lateinit var rightImageView: ImageView
    lateinit var sqlDb: SQLiteDatabase
    /**
     * marketNames and quantities are parallel lists filled from the same market_table row, so
     * index i of one matches index i of the other.
     */
    val marketNames = ArrayList<String>()
    val quantities = ArrayList<String>()
    /**
     * Kept index-aligned with availableItems: the same loop adds to both, so
     * availableQuantities[selectedIndex] is the unit column of the selected market.
     */
    val availableQuantities = ArrayList<String>()
    /**
     * Companion state outlives any single view. availableItems is cleared and rebuilt in
     * onCreateView, and selectedIndex keeps its value and is range-checked there. The WebViews are
     * assigned in onCreateView and must be set before loadDetails runs.
     */
    companion object {
        // Exposes availableItems as a plain static field to Java callers.
        @JvmField
        val availableItems = ArrayList<String>()
        var selectedIndex: Int = 0
        lateinit var web_frag: WebView
        lateinit var webview_share: WebView
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            inflater.inflate(R.layout.tn_market_rates_layout_fragment1, container, false)


        // The database is private to the app; market_table and daily_detail_table are both read
        // from it.
        val database = requireActivity().openOrCreateDatabase("mydb", Context.MODE_PRIVATE, null)
        sqlDb = database

        progressBar = view.findViewById(R.id.progressBar)
        leftImageView = view.findViewById(R.id.buttonPanel1)
        rightImageView = view.findViewById(R.id.buttonPanel2)
        marketName = view.findViewById(R.id.market_name1)
        web_frag = view.findViewById(R.id.web)

        webview_share = view.findViewById(R.id.webview_share)

        // Tints the indeterminate progress bar with the current theme colour.
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(QuadeVikUtils.getThemeColor(requireActivity()))

        //spinner initialization

        marketName.setTitle("சந்தையை தேர்வு செய்க...")
        marketName.setPositiveButton("சரி")


        val setting = web_frag.settings
        setting.javaScriptEnabled = true
        val ctx = requireActivity()
        val sharedPreferences = ctx.getSharedPreferences("pref", Context.MODE_PRIVATE)
        // An empty value, which is also the default when the key is absent, means no stored
        // choice, so the system night mode decides. Otherwise the stored CONFIG_MODE_CHANGE flag
        // decides, and it defaults to true.
        val storedConfigMode: String? = sharedPreferences.getString("CONFIG_MODE_CHANGE_FIRST", "")
        val isDarkMode = if (storedConfigMode == "") {
            val configuration = ctx.resources.configuration
            val currentDayNightMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            currentDayNightMode == Configuration.UI_MODE_NIGHT_YES
        } else {
            val sharedPreferences1 = ctx.getSharedPreferences("pref", Context.MODE_PRIVATE)
            sharedPreferences1.getBoolean("CONFIG_MODE_CHANGE", true)
        }
        if (isDarkMode) {
            // On API 29 and up, algorithmic darkening is tried first and force dark is used only
            // if that call throws. Older versions go straight to force dark.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    WebSettingsHelper.setAlgorithmicDarkening(setting, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    WebSettingsHelper.setForceDark(
                        setting,
                        WebSettings.FORCE_DARK_ON
                    ) // Set Force Dark to be ON
                }
            } else {
                WebSettingsHelper.setForceDark(
                    setting,
                    WebSettings.FORCE_DARK_ON
                ) // Set Force Dark to be ON
            }
        } else {
            // Same fallback order as the dark branch, but switching darkening off.
            if (Build.VERSION.SDK_INT >= 29) {
                try {
                    WebSettingsHelper.setAlgorithmicDarkening(setting, false) // Disable Force Dark
                } catch (e: Exception) {
                    e.printStackTrace()
                    WebSettingsHelper.setForceDark(setting, WebSettings.FORCE_DARK_OFF)
                }
            } else {
                WebSettingsHelper.setForceDark(setting, WebSettings.FORCE_DARK_OFF)
            }
        }
        web_frag.setOnLongClickListener(LongPressListener(5))

        //query for spinner

        var cursor = sqlDb.rawQuery("select * from market_table", null)
        // Each market row contributes its name (mname) and its quantity column name (m_qnt). Both
        // are later used as column names of daily_detail_table.
        if (cursor.count > 0) {
            if (cursor.moveToFirst()) {
                do {
                    val item = cursor.getString(cursor.getColumnIndexOrThrow("mname"))
                    marketNames.add(item)
                    val qnt = cursor.getString(cursor.getColumnIndexOrThrow("m_qnt"))
                    quantities.add(qnt)
                } while (cursor.moveToNext())
            }
        }

        // The companion list would otherwise keep the entries from an earlier view.
        availableItems.clear()
        // Each market name is used as a column of daily_detail_table. A market is kept only if
        // some row holds a value other than '' or '0'. Example: if column X holds only '' and '0',
        // the query returns 0 rows and X is skipped together with its quantity, so both available
        // lists stay aligned.
        for (i in marketNames.indices) {
            // Closes the previous cursor before reassigning it; on the first pass that is the
            // market_table cursor.
            cursor.close()
            cursor = sqlDb.rawQuery(
                "select * from daily_detail_table where not "
                        + marketNames[i] + "='' " +
                        "and not " + marketNames[i] + "='0'",
                null
            )
            if (cursor.count > 0) {
                val item = marketNames[i]
                availableItems.add(item)
                val qnt = quantities[i]
                availableQuantities.add(qnt)
            }
        }
        // Closes the last filter cursor, or the market_table cursor when there were no markets.
        cursor.close()

        //spinner arrayadapter

        val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, availableItems)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        marketName.adapter = adapter
        // With no usable market the spinner stays empty, and no listeners or arrow handlers are
        // attached.
        if (availableItems.isEmpty()) {
            return view
        }
        // A stale index from an earlier view is reset. Example: a stored 4 with only 3 markets
        // becomes 0.
        if (selectedIndex !in availableItems.indices) {
            selectedIndex = 0
        }
        //spinner settings
        marketName.setSelection(selectedIndex, true)
        // android.R.layout.simple_spinner_item inflates a TextView, which is why this cast holds.
        val textView = marketName.selectedView as TextView
        textView.setTextColor(Color.BLACK)


        // Uses the same filter as the loop, now for the selected market. loadDetails reads every
        // row before returning, so the cursor is closed right after it.
        var cursor2 = sqlDb.rawQuery(
            "select * from daily_detail_table where not " + availableItems[selectedIndex]
                    + "='' " +
                    "and not " + availableItems[selectedIndex] + "='0'",
            null
        )
        if (cursor2.count > 0) {
            loadDetails(cursor2)
        }
        cursor2.close()

        //spinner on click functionalities

        marketName.onItemSelectedListener = SpinnerItemSelectedListener(this, 12)


        //left and right click listeners

        rightImageView.setOnClickListener {

            // Increments before the bounds check. Example: with 3 markets at index 1, the index
            // becomes 2, passes the check, and the right arrow is hidden.
            selectedIndex++
            if (selectedIndex < availableItems.size) {
                leftImageView.visibility = View.VISIBLE
                if (selectedIndex == availableItems.size - 1) {
                    rightImageView.visibility = View.INVISIBLE
                }

                marketName.setSelection(selectedIndex, true)
                val textview1 = marketName.selectedView as TextView
                textview1.setTextColor(Color.BLACK)
                cursor2 = sqlDb.rawQuery(
                    "select * from daily_detail_table where " +
                            "not " + availableItems[selectedIndex] + "=''" +
                            " and not " + availableItems[selectedIndex] + "='0'",
                    null
                )
                if (cursor2.count > 0) {
                    loadDetails(cursor2)
                }
                cursor2.close()
            }

        }

        leftImageView.setOnClickListener {

            // Decrements before the bounds check. Reaching 0 hides the left arrow.
            selectedIndex--
            if (selectedIndex >= 0) {
                rightImageView.visibility = View.VISIBLE
                if (selectedIndex == 0) {
                    leftImageView.visibility = View.INVISIBLE
                }
                marketName.setSelection(selectedIndex, true)
                val textview2 = marketName.selectedView as TextView
                textview2.setTextColor(Color.BLACK)
                cursor2 = sqlDb.rawQuery(
                    "select * from daily_detail_table where " +
                            "not " + availableItems[selectedIndex] + "=''" +
                            " and not " + availableItems[selectedIndex] + "='0'",
                    null
                )
                if (cursor2.count > 0) {
                    loadDetails(cursor2)
                }
                cursor2.close()
            }


        }
        // Starting arrow state: left hidden, and right hidden when the selection is last. Example:
        // a single market gives 0 == size - 1, so both arrows are hidden.
        leftImageView.visibility = View.INVISIBLE

        if (selectedIndex == availableItems.size - 1) {
            rightImageView.visibility = View.INVISIBLE
        }

        return view
    }


    /**
     * Hides the WebView and shows the progress bar while the HTML is built. Nothing in this method
     * reverses that. It ends by posting TaskRunnable(this, 20) to the main looper after 500 ms,
     * even when the cursor is empty.
     */
    fun loadDetails(cursor2: Cursor) {
        web_frag.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        if (cursor2.count > 0) {
            // One slot per cursor row, filled in row order by the counter i.
            val items = arrayOfNulls<String>(cursor2.count)
            val rates = arrayOfNulls<String>(cursor2.count)
            val quan = arrayOfNulls<String>(cursor2.count)
            // The theme colour hex is written into the table's border colour attribute.
            val colorhash = QuadeVikUtils.getThemeColorHex(requireActivity())
            // The title shows the selected market's name. The header row has four columns,
            // matching the serial number, item, unit and price cells added for each row.
            var str = """<!DOCTYPE html>
<html>
<head>
<style>
table {
    font-family: arial, sans-serif;
    border-collapse: collapse;
    width: 100%;
}
td, th {
    border: 0.5px solid #000000;
    text-align: left;
    padding: 8px;
}
tr:nth-child(even) {
    background-color: #F6F7F5;
}
</style>
</head>
<body bgcolor="#ffffff">
<p align="center"><b>${availableItems[selectedIndex]} - சந்தை நிலவரம்</b></p><table BORDER=0 BORDERCOLOR=$colorhash></body>
</html><tr>    <td >S.No</font></td>
    <td >பொருட்கள் பெயர்</font></td>
    <td >அளவு</font></td>
    <td >விலை</font></td>
</tr>"""
            var i = 0
            if (cursor2.count > 0) {
                if (cursor2.moveToFirst()) {
                    do {
                        val s_no_count = i + 1
                        // The price comes from the column named after the market, and the unit
                        // from the column named by that market's m_qnt value.
                        items[i] = cursor2.getString(cursor2.getColumnIndexOrThrow("item_name"))
                        rates[i] = cursor2.getString(
                            cursor2.getColumnIndexOrThrow(
                                availableItems[selectedIndex]
                            )
                        )
                        quan[i] = cursor2.getString(
                            cursor2.getColumnIndexOrThrow(
                                availableQuantities[selectedIndex]
                            )
                        )

                        // Abbreviated units are expanded and lowercased. "2 Li" becomes "2 Litre",
                        // "1 pic" becomes "1 Piece", and "1 Q" becomes "1 Quintal". "10 pieces"
                        // only comes out lowercased, since it has no "pic" to replace. Units
                        // matching none of these cases keep their stored form.
                        var quan2 = quan[i] + ""
                        // Units containing "kg" or "litre" are shown as stored
                        if (!quan[i]!!.lowercase(Locale.getDefault()).contains("kg")) {
                            if (quan[i]!!.lowercase(Locale.getDefault()).contains("li")
                                && !quan[i]!!.lowercase(Locale.getDefault()).contains("quintal")
                                && !quan[i]!!.lowercase(Locale.getDefault()).contains("litre")
                            ) {
                                quan2 = quan[i]!!.lowercase(Locale.getDefault())
                                    .replace("li", "Litre")
                            } else if (!quan[i]!!.lowercase(Locale.getDefault()).contains("litre")) {
                                if (quan[i]!!.lowercase(Locale.getDefault()).contains("pic")
                                    || quan[i]!!.lowercase(Locale.getDefault()).contains("piece")
                                ) {
                                    quan2 = quan[i]!!.lowercase(Locale.getDefault())
                                        .replace("pic", "Piece")
                                } else if (quan[i]!!.lowercase(Locale.getDefault()).contains("q")
                                    && !quan[i]!!.lowercase(Locale.getDefault()).contains("quintal")
                                ) {
                                    quan2 = quan[i]!!.lowercase(Locale.getDefault())
                                        .replace("q", "Quintal")
                                }
                            }
                        }
                        // Rows alternate colour: the first, third, fifth and so on (even i) are
                        // white.
                        val c = if (i % 2 == 0) "#ffffff" else "#e4dcdc"
                        str += """
                    <tr>
                    <td bgcolor=$c>$s_no_count</td>
                    <td bgcolor=$c>${items[i]}</td>
                    <td bgcolor=$c>$quan2</td>
                    <td bgcolor=$c>₹ ${rates[i]}</td>
                    </tr>"""
                        i++
                    } while (cursor2.moveToNext())
                }
            }
            // Resets the scroll position so a newly loaded table starts at the top.
            web_frag.scrollY = 0
            // The visible WebView gets the table without the footer. The share WebView below adds
            // a footer with the source name from app metadata and the current date and time.
            web_frag.loadDataWithBaseURL("", "</table>$str", "text/html", "utf-8", null)
            webview_share.scrollY = 0
            val datenow: String
            // Builds the footer timestamp with the DateFormats formatter on API 26 and up. Older
            // versions use SimpleDateFormat with the pattern dd/MM/yyyy hh:mm a in the default
            // locale.
            datenow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val dtf: DateTimeFormatter = DateFormats.dateTimeFormatter()
                val now = LocalDateTime.now()
                val answer: String = now.format(dtf)
                Log.d("answer", answer)
                answer
            } else {
                val date = Date()
                val formatter = SimpleDateFormat("dd/MM/yyyy hh:mm a")
                val formattedDate: String = formatter.format(date)
                Log.d("answer", formattedDate)
                formattedDate
            }
            webview_share.loadDataWithBaseURL(
                "",
                "$str</table><br><br>Created By : " + QuadeVikUtils.getTrimmedMetaData(requireActivity(), "tn_market_rates_app_source_name") + "<br>Date/Time : " + datenow + "<br><br>",
                "text/html",
                "utf-8",
                null
            )
        }
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(this, 20), 500)
    }
}
