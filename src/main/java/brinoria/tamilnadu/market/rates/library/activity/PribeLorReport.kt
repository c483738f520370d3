/*
 * Shows a market-rate report for one product over a chosen date range, and lets the user share it
 * as a PDF. On create, the activity binds its views, shows a loading dialog and starts a fetch
 * thread with a main-looper handler. Other classes then fill productNames, rowLabels, extraItems,
 * unitText and reportDetails and call buildReport. buildReport renders the same grid twice: as
 * native TableRows, and as HTML loaded into a hidden WebView. The share action prints that WebView
 * into a new file under filesDir, with pdfGenerating stopping overlapping jobs.
 */
package brinoria.tamilnadu.market.rates.library.activity

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.print.PrintDocumentAdapter
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar

import app.quadevik.QuadeVikUtils
import app.resource.Ids
import app.resource.Layouts
import app.resource.Menus
import app.market.rates.ReportCallback
import app.market.rates.ReportClickListener
import app.market.rates.ReportFetchThread
import app.market.rates.ReportHandler
import app.marketrate.report.PrintCallbackHandler
import app.marketrate.report.ReportDateListener
import app.prefs.SharedPrefsHelper
import app.dates.DateFormats
import app.model.DailyRate

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date

/**
 * The public and JvmField members are the state that the listener, thread, handler and callback
 * objects receive through the this reference read or write, so their names and visibility must
 * stay stable.
 */
class PribeLorReport : AppCompatActivity() {
    /**
     * Set from extraItems at the selected spinner position each time the product changes.
     */
    @JvmField var rowCount: Int = 0
    /**
     * Index into productNames for the heading text in both renderings; it follows the spinner
     * selection.
     */
    public var productIndex: Int = 0
    lateinit var submitButton: TextView
    lateinit var productNameText: TextView
    lateinit var productUnitText: TextView
    lateinit var dateLimitText: TextView
    lateinit var textHeading: RelativeLayout
    private lateinit var startDate: EditText
    private lateinit var endDate: EditText
    lateinit var productSpinner: AppCompatSpinner
    private lateinit var tabHeader: TableLayout
    private lateinit var tab: TableLayout
    /**
     * Share guard: 0 means idle and 1 means a PDF job is running.
     */
    @JvmField var pdfGenerating: Int = 0
    @JvmField var unitText: String = ""
    /**
     * One entry per report column, each with a date string and a rates list; rates[i] must exist
     * for every index i of rowLabels, or buildReport throws IndexOutOfBoundsException.
     */
    @JvmField val reportDetails: ArrayList<DailyRate> = ArrayList<DailyRate>()
    private var scrollView: HorizontalScrollView? = null
    private var webviewShare: WebView? = null

    /**
     * Timestamp of the last generated file name.
     */
    private var lastTimeMillis: Long = 0

    private var datePickerDialog: DatePickerDialog? = null
    var calendar: Calendar? = null

    /**
     * Day, month and year from the current Calendar, used to open the picker on today's date.
     */
    private var dayOfMonth = 0
    private var month = 0
    private var year = 0

    @JvmField var reportCount: Int = 0


    @JvmField var spinnerSelection = 0
    @JvmField var lastSelectedIndex = 0

    /**
     * Row labels for the grid; label i pairs with rates[i] of every reportDetails entry.
     */
    @JvmField val rowLabels: ArrayList<String> = ArrayList<String>()
    @JvmField val productNames: ArrayList<String> = ArrayList<String>()
    /**
     * Indexed by spinner position, so it needs at least as many entries as the spinner has items.
     */
    @JvmField val extraItems = ArrayList<Int>()
    @JvmField val sellerCountUrl = "https://sampleco.example/vivasayam/post_area/seller_count.php"

    @JvmField val prefs = SharedPrefsHelper()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the findViewById calls below, or they return null and the
        // casts fail.
        setContentView(Layouts.tn_market_rates_layout_report)
        // Replaces the process VM policy with one built with no detections enabled, so no VM-level
        // violations are reported for the rest of the process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        //binding views
        startDate = findViewById(Ids.start_date) as EditText
        endDate = findViewById(Ids.end_date) as EditText
        productSpinner = findViewById(Ids.product_spinner) as AppCompatSpinner
        tab = findViewById(Ids.tab) as TableLayout
        tabHeader = findViewById(Ids.tab_header) as TableLayout
        submitButton = findViewById(Ids.submit_button) as TextView
        productNameText = findViewById(Ids.product_name_text) as TextView
        productUnitText = findViewById(Ids.product_unit_text) as TextView
        dateLimitText = findViewById(Ids.date_limit_text) as TextView
        textHeading = findViewById(Ids.text_heading) as RelativeLayout
        scrollView = findViewById(Ids.scrollView)
        webviewShare = findViewById(Ids.webview_share)

        // listener for submit btn
        submitButton.setOnClickListener(ReportClickListener(this, 0))

        // The dialog is shown before the fetch thread starts, so the UI stays blocked while the
        // first download runs.
        QuadeVikUtils.showLoadingDialog(this, "விலைப்பட்டியல் பதிவிறக்கம் செய்யப்படுகிறது...").show()
        // start new thread and handler
        val handler = ReportHandler(this, Looper.myLooper()!!, 0)

        ReportFetchThread(this, handler, 0).start()

        // The same listener class serves the submit button and both date fields, told apart by the
        // mode numbers 0, 1 and 2.
        getEndDate().setOnClickListener(ReportClickListener(this, 1))
        getStartDate().setOnClickListener(ReportClickListener(this, 2))

        productSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // A position with no matching extraItems entry throws here, so the spinner adapter
                // and extraItems must be filled together.
                productIndex = pos
                rowCount = extraItems[pos]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }


        //actionbar
        val toolbar = findViewById<View>(Ids.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The title is set on both the toolbar and the support action bar from the same stored
        // preference.
        toolbar.title = prefs.getString2(this@PribeLorReport, "toolbar_title").toString() + ""
        supportActionBar!!.setTitle(prefs.getString2(this@PribeLorReport, "toolbar_title").toString() + "")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.setBackgroundColor(QuadeVikUtils.getThemeColor(this))

        val changeDate = findViewById<TextView>(Ids.changeDate)
        changeDate.setVisibility(View.VISIBLE)
        // Appends the stored update timestamp preference to a fixed Tamil label.
        changeDate.text = "*விலைப்பட்டியல் மாற்றம் செய்யப்பட்ட தேதி & நேரம் : " + prefs.getString2(this@PribeLorReport, "date_update")
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(Menus.tn_market_rates_toolbar_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onOptionsItemSelected(menu: MenuItem): Boolean {
        // The Up arrow simply finishes the activity.
        if (menu.itemId == android.R.id.home) {
            finish()
        } else if (menu.itemId == Ids.action_share) {
            // buildReport makes textHeading visible, so sharing is only possible after a report
            // has been built; otherwise a toast asks the user to load data first.
            if (textHeading.visibility == View.VISIBLE) {
                // The flag is set to 1 here and cleared when the share starts (MultiActionTask 20)
                // or the PDF fails, so further share taps do nothing meanwhile.
                if (pdfGenerating == 0) {
                    pdfGenerating = 1
                    // Bound to the main looper so the print callback can post UI work such as
                    // dismissing the dialog.
                    val handler = Handler(mainLooper)
                    val loadingDialog = QuadeVikUtils.showLoadingDialog(this, "PDF Generating...")
                    loadingDialog.show()
                    try {
                        // The print job takes the name of the file it writes, which the share
                        // looks up.
                        val file = createPdfFile()
                        val fileName = file.name
                        // The adapter prints whatever HTML buildReport last loaded into
                        // webviewShare.
                        val printAdapter: PrintDocumentAdapter = webviewShare!!.createPrintDocumentAdapter(fileName)
                        PrintCallbackHandler(applicationContext, printAdapter, file, 1).startReportLayout(
                            ReportCallback(
                                handler,
                                this,
                                fileName,
                                1
                            )
                        )
                    } catch (e: IOException) {
                        // On failure the flag is reset and the dialog dismissed, so the user can
                        // tap share again.
                        e.printStackTrace()
                        println("dir==$e")
                        pdfGenerating = 0
                        loadingDialog.dismiss()
                    }
                }
            } else {
                Toast.makeText(
                    this,
                    "முதலில் தகவல்களை பதிவிறக்கம் செய்க", Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Always defers to the superclass after handling, whatever item was chosen.
        return super.onOptionsItemSelected(menu)
    }

    /**
     * Builds a fixed prefix, an underscore, the current millis and PDF_EXTENSION; for example
     * millis 1700000000000 gives prefix_1700000000000.pdf. The value is also kept in
     * lastTimeMillis.
     */
    private fun createFileName(): String {
        lastTimeMillis = System.currentTimeMillis()
        return "விலைநிலவரம்_${lastTimeMillis}$PDF_EXTENSION"
    }

    /**
     * Creates an empty file in the app's private filesDir. mkdirs creates both levels of
     * FOLDER_NAME on first use, and a file with the same name is deleted and recreated. Names
     * differ by millisecond, so a collision needs two calls within the same millisecond.
     */
    fun createPdfFile(): File {
        val fileName: String = createFileName()
        var dir: File = File("${this.filesDir}/$FOLDER_NAME")
        println("dir==1$dir")

        if (!dir.exists()) dir.mkdirs()
        println("dir==$dir")
        val file = File(dir, fileName)
        if (file.exists()) file.delete()
        file.createNewFile()
        return file
    }

    //date picker
    fun showDatePicker() {
        calendar = Calendar.getInstance()
        dayOfMonth = this.calendar!!.get(Calendar.DAY_OF_MONTH)
        month = this.calendar!!.get(Calendar.MONTH)
        year = this.calendar!!.get(Calendar.YEAR)
        datePickerDialog = DatePickerDialog(
            this,
            ReportDateListener(this, 4),
            year, month, dayOfMonth
        );

        val maxDate = Calendar.getInstance()
        val currentDate = SimpleDateFormat("yyyy-MM-dd")
        maxDate.add(Calendar.DATE, -1)
        datePickerDialog!!.getDatePicker().setMaxDate(maxDate.timeInMillis)
        datePickerDialog!!.show();
    }

    /**
     * Accessor used by the listener classes and by buildReport to read and set the range text.
     */
    fun getEndDate(): EditText {
        return endDate
    }

    fun getStartDate(): EditText {
        return startDate
    }

    // builds the report table and its HTML copy used for the PDF
    fun buildReport() {
        val colorCodeTheme = QuadeVikUtils.getThemeColorHex(this)
        // Opens the product heading row; its unit cell and closing tags are added inside str
        // below.
        val color = "             <table bgcolor=\"#BDBDBD\">\n" +
                "                <tr bgcolor=" + colorCodeTheme + ">\n" +
                "                     <td><font color=#ffffff>" + productNames[productIndex] + "</font></td>\n"
        // A date-range banner table, followed by the opening of the main table and its header row,
        // which the loop below fills.
        val html = "            <table bgcolor=\"#BDBDBD\">\n" +
                "                <tr bgcolor=" + colorCodeTheme + ">\n" +
                "                    <td><font color=#ffffff>" + getStartDate().getText() + " முதல் " + getEndDate().getText() + " வரை</font></td>\n" +
                "                </tr>\n" +
                "            </table>\n" +
                "\n" +
                "            <table style=width:100% bgcolor=\"#000000\">\n" +
                "                <tr bgcolor=" + colorCodeTheme + ">"

        var str = "<!DOCTYPE html><html>\n" +
                "            <head>\n" +
                "             <meta name='color-scheme' content='dark light'>\n" +
                "            <style>\n" +
                "            table {\n" +
                "                font-family: arial, sans-serif;\n" +
                "                border-collapse: collapse;\n" +
                "                width: 100%;\n" +
                "            }\n" +
                "            td, th {\n" +
                "                border: 0.5px solid #000000;\n" +
                "                text-align: left;\n" +
                "                padding: 8px;\n" +
                "            }\n" +
                "            tr:nth-child(even) {\n" +
                "                background-color: " + colorCodeTheme + ";\n" +
                "            }\n" +
                "            </style>\n" +
                "            </head>\n" +
                "                <body>\n" +
                "            \n" + color +
                "                    <td><font color=#ffffff>அளவு : " + unitText + "</font></td>\n" +
                "                </tr>\n" +
                "            </table>\n" +
                "            \n" + html
        // Last column index; the loop runs 0..width, so an empty list adds no date headers.
        val width = reportDetails.size - 1

        str += "    <th><font color=#ffffff>சந்தை/தேதி</font></th>\n"
        var i = 0
        while (i <= width) {
            // A date string such as YYYY-MM-DD hh:mm is cut at the first space, then split on
            // hyphens and reordered to DD-MM-YYYY for the PDF header.
            val date: Array<String> =
                reportDetails[i].date.split(" ".toRegex()).toTypedArray()
            val dateParts: Array<String> = date[0].split("-".toRegex()).toTypedArray()
            str += "    <th><font color=#ffffff>" + (dateParts[2] + '-' + dateParts[1]) + '-' + dateParts[0] + "</font></th>"

            i++
        }
        str += "</tr>\n"
        i = 0
        val lastRow = rowLabels.size - 1
        // Loops run as do-while with a break at the last index, and the guard skips them entirely
        // when the list is empty.
        if (lastRow >= 0) {
            while (true) {
                var rowStart: String
                // Label cells alternate background by row parity; price cells use their own pair
                // of colours below.
                if (i % 2 == 0) {
                    rowStart = " <tr>   <td bgcolor = #80000000>"
                } else {
                    rowStart = " <tr>   <td bgcolor = #e4dcdc>"
                }

                var row: String = rowStart + rowLabels[i] + "</td>\n"
                var lastReport = reportDetails.size - 1
                if (lastReport >= 0) {
                    var reportIndex = 0

                    while (true) {
                        var priceText: String
                        var cell: String

                        // A literal "null" string or an empty price shows as "-"; otherwise a
                        // price like 45 shows as "₹ 45".
                        if (reportDetails[reportIndex].rates[i].price != "null" && reportDetails[reportIndex].rates[i].price != "") {
                            priceText = "₹ " + reportDetails[reportIndex].rates[i].price
                        } else {
                            priceText = "-"
                        }
                        if (i % 2 == 0) {
                            cell = "    <td bgcolor = #ffffff>$priceText</td>\n"
                        } else {
                            cell = "    <td bgcolor = #e4dcdc>$priceText</td>\n"
                        }
                        row += cell

                        if (reportIndex == lastReport) {
                            break
                        }

                        ++reportIndex
                    }
                }

                str += "$row </tr>"
                if (i == lastRow) {
                    break
                }

                ++i
            }
        }
        // trimIndent drops the blank first and last lines and strips the smallest common indent
        // from the rest.
        str = ("\n               " + str + "</table>\n" +
                "               </body>\n" +
                "               </html>\n" +
                "               \n" +
                "               ").trimIndent()
        println("sout webview : $str")

        val webview = webviewShare!!
        // The footer adds the app source name from manifest metadata and the current date and
        // time.
        val content = str + "<br><br>Created By : " + QuadeVikUtils.getTrimmedMetaData(this, "tn_market_rates_app_source_name") + "<br>Date/Time : "
        val dateTime: String
        // java.time exists only from API 26; older devices format with SimpleDateFormat in a
        // 12-hour pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dateTime = LocalDateTime.now().format(DateFormats.dateTimeFormatter())
            Log.d("answer", dateTime)
        } else {
            val date = Date()
            dateTime = SimpleDateFormat("dd/MM/yyyy hh:mm a").format(date)
            Log.d("answer", dateTime)
        }
        // Loaded with an empty base URL as UTF-8 so the Tamil text and rupee sign render; the
        // print adapter later prints this content.
        webview.loadDataWithBaseURL(
            "",
            content + dateTime + "<br><br>",
            "text/html",
            "utf-8",
            null
        )

        // Both tables are cleared first, so rebuilding after another submit replaces the old rows
        // instead of adding to them.
        tab.removeAllViews()
        tabHeader.removeAllViews()

        productNameText.setText(productNames[productIndex])
        productUnitText.setText("அளவு : " + unitText)
        dateLimitText.setText("${getStartDate().getText()} முதல் ${getEndDate().getText()} வரை")
        textHeading.setVisibility(View.VISIBLE)
        // The header goes in a separate TableLayout from the body. The fixed widths, 460 for the
        // label column and 170 for each date, match the body cells so the columns line up.
        val tableRow = TableRow(this)
        val tableRowParams =
            TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT)
        tableRowParams.topMargin = 1
        tableRowParams.rightMargin = 1
        tableRowParams.leftMargin = 1
        tableRowParams.bottomMargin = 1

        val t1 = TextView(this)

        t1.setLayoutParams(tableRowParams)
        t1.setTextColor(Color.WHITE)
        t1.setBackgroundColor(QuadeVikUtils.getThemeColor(this))
        t1.setPadding(20, 20, 20, 20)
        t1.setText("சந்தை/தேதி")
        t1.width = 460
        tableRow.addView(t1)

        val lastHeader = reportDetails.size - 1
        if (lastHeader >= 0) {
            var headerIndex = 0
            while (true) {
                val t = TextView(this)
                t.layoutParams = tableRowParams
                t.setTextColor(Color.WHITE)
                t.setBackgroundColor(QuadeVikUtils.getThemeColor(this))
                t.setPadding(20, 20, 20, 20)
                val date = reportDetails[headerIndex].date.split(" ".toRegex()).toTypedArray()
                val dateParts: Array<String> = date[0].split("-".toRegex()).toTypedArray()
                // The on-screen header shows only DD-MM, shorter than the full date used in the
                // HTML.
                val newDate2 = "${dateParts[2]}-${dateParts[1]}"
                t.text = newDate2

                t.width = 170
                t.setTypeface(null, Typeface.NORMAL)
                t.gravity = Gravity.CENTER
                tableRow.addView(t)

                if (headerIndex == lastHeader) {
                    break
                }
                ++headerIndex
            }
        }
        tabHeader.addView(tableRow)

        val lastLabel = rowLabels.size - 1
        var rowIndex = 0
        if (lastLabel >= 0) {
            while (true) {
                val t = TableRow(this)
                val lp =
                    TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
                lp.topMargin = 1
                lp.rightMargin = 1
                lp.leftMargin = 1
                lp.bottomMargin = 1
                val t1 = TextView(this)

                t1.setLayoutParams(lp);

                t1.setTextColor(Color.BLACK)
                // The theme colour is immediately overwritten by the alternating white or grey
                // background below.
                t1.setBackgroundColor(QuadeVikUtils.getThemeColor(this))
                if (rowIndex % 2 == 0) {
                    t1.setBackgroundColor(Color.WHITE)
                } else {
                    t1.setBackgroundColor(Color.parseColor("#e4dcdc"))
                }
                t1.setPadding(20, 20, 20, 20)
                t1.setText(rowLabels[rowIndex])
                t1.width = 460
                t.addView(t1)

                val lastColumn = reportDetails.size - 1
                if (lastColumn >= 0) {
                    var columnIndex = 0
                    while (true) {
                        val t13 = TextView(this)
                        t13.setLayoutParams(lp)
                        t13.setTextColor(Color.BLACK)
                        if (rowIndex % 2 == 0) {
                            t13.setBackgroundColor(Color.WHITE)
                        } else {
                            t13.setBackgroundColor(Color.parseColor("#e4dcdc"))
                        }
                        t13.setPadding(20, 20, 20, 20)
                        // The same "null" or empty check as the HTML loop, so both renderings show
                        // "-" for the same cells.
                        if (reportDetails[columnIndex].rates[rowIndex].price != "null" && reportDetails[columnIndex].rates[rowIndex].price != "") {
                            t13.text = "₹ " + reportDetails[columnIndex].rates[rowIndex].price
                        } else {
                            t13.text = "-"
                        }
                        t13.width = 170
                        t13.gravity = Gravity.CENTER
                        t.addView(t13)

                        if (columnIndex == lastColumn) {
                            break
                        }
                        ++columnIndex
                    }
                }

                tab.addView(t)

                if (rowIndex == lastLabel) {
                    break
                }
                ++rowIndex
            }
        }
        // Makes the heading texts match the scroll view's width; before the first layout pass this
        // width is 0.
        val scrollWidth = scrollView!!.width
        productNameText.width = scrollWidth
        dateLimitText.width = scrollWidth
    }

    companion object {
        const val DEFAULT_MODE = 0
        public val PDF_EXTENSION: String = ".pdf"
        /**
         * Contains a slash, so createPdfFile creates a nested directory under filesDir.
         */
        public val FOLDER_NAME: String = "Sampleco/Tamilnadu Market Rates"
    }
}
