/*
 * Builds a home screen of market rates. It reads saved rates and the last sync time from a local
 * SQLite database, and it hands loading and click handling to helper objects that receive this
 * activity. onCreate opens the database, creates the four tables if they are missing and reads the
 * newest daily_detail_table timestamp into lastSyncDate. That value and the network state then
 * decide whether startLoading and loadMarketCursor run, or whether the rate fields show dashes.
 * The database handle, the market cursor and the date view are private, so getters expose them to
 * the helpers. The cursor stays open until it is replaced or the activity is destroyed.
 */
package brinoria.tamilnadu.market.rates.library.activity

import android.app.Dialog
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import handlers.LoaderDoneHandler
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.ActionClickListener2
import util.BackgroundWorker
import app.feedback.CallbackDispatcher
import android.text.Html
import app.market.rates.HomeMenuClickListener
import android.graphics.drawable.ColorDrawable
import app.quadevik.QuadeVikUtils
import app.prefs.SharedPrefsHelper
import app.resource.Ids
import app.resource.Layouts
import app.resource.Menus
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The rate TextViews and the price strings are lateinit, so reading any of them before onCreate
 * assigns it throws UninitializedPropertyAccessException.
 */
class PribeLorHome : AppCompatActivity() {
    lateinit var silverRate: TextView
    lateinit var ironRate: TextView
    lateinit var petrolRate: TextView
    lateinit var dieselRate: TextView
    private lateinit var changeDate: TextView
    var scrollView: NestedScrollView? = null
    /**
     * This cursor is assigned only by loadMarketCursor, which closes the previous one first. It
     * stays open so getMarketCursor can hand it out, and onDestroy closes it.
     */
    private lateinit var marketCursor: Cursor
    var progressBar: ProgressBar? = null
    var layoutProgress: RelativeLayout? = null
    var layoutInApp: RelativeLayout? = null
    var textInApp: TextView? = null
    var layoutBottom: LinearLayout? = null
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var warningTextClick: TextView
    lateinit var warningText: TextView
    lateinit var warningImageView: ImageView
    lateinit var layoutWarning: RelativeLayout
    lateinit var updatedDate: String
    private lateinit var sqlDb: SQLiteDatabase
    lateinit var goldPrice: String
    lateinit var silverPrice: String
    lateinit var petrolPrice: String
    lateinit var dieselPrice: String
    lateinit var ironPrice: String
    val rateList = ArrayList<Any>()
    val itemList = ArrayList<Any>()
    val tips = ArrayList<String>()
    lateinit var goldRate: TextView
    @JvmField val prefs = SharedPrefsHelper()
    /**
     * An empty string means no daily_detail_table row was found or the query failed; this value
     * alone picks the first-level branch in onCreate.
     */
    private var lastSyncDate = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.tn_market_rates_layout_home)
        val veg = findViewById<RelativeLayout>(Ids.veg)
        val flowers = findViewById<RelativeLayout>(Ids.flowers)
        val first = findViewById<RelativeLayout>(Ids.first)
        val fruits = findViewById<RelativeLayout>(Ids.fruits)
        val thaniyam = findViewById<RelativeLayout>(Ids.thaniyam)
        val oil = findViewById<RelativeLayout>(Ids.oil)
        val marketMaterial = findViewById<TextView>(Ids.market_and_material)
        changeDate = findViewById(Ids.changeDate)
        goldRate = findViewById(Ids.goldRate1)
        silverRate = findViewById(Ids.silverRate1)
        ironRate = findViewById(Ids.ironRate1)
        petrolRate = findViewById(Ids.petrolRate1)
        dieselRate = findViewById(Ids.dieselRate1)
        scrollView = findViewById(Ids.scrollView)
        warningTextClick = findViewById(Ids.warning_text_click)
        warningText = findViewById(Ids.warning_text)
        warningImageView = findViewById(Ids.warning_imageView)
        layoutWarning = findViewById(Ids.layout_warning)
        layoutBottom = findViewById(Ids.layout_bottom)
        textInApp = findViewById(Ids.text_in_app)
        layoutInApp = findViewById(Ids.layout_in_app)
        layoutProgress = findViewById(Ids.layout_progress)
        progressBar = findViewById(Ids.progressBar)
        // In dark mode the spinner tint is a fixed colour; otherwise it takes the colour
        // QuadeVikUtils reports for this context.
        if (QuadeVikUtils.isDarkModeEnabled(this)) {
            progressBar!!.indeterminateTintList =
                ColorStateList.valueOf(Color.parseColor("#89F18F"))
        } else {
            progressBar!!.indeterminateTintList = ColorStateList.valueOf(QuadeVikUtils.getThemeColor(this))
        }

        // Mode 0 opens a private database named mydb, creating the file on first run. Each CREATE
        // TABLE IF NOT EXISTS below does nothing when the table already exists, so reopening keeps
        // the stored data.
        sqlDb = this.openOrCreateDatabase("mydb", 0, null)
        // The price reads later use column indexes, so this column order matters: id is 0, date is
        // 1, and the five price columns are 2 through 6.
        sqlDb.execSQL("CREATE TABLE IF NOT EXISTS gold_table(id integer,date VARCHAR,தங்கம் VARCHAR,வெள்ளி VARCHAR,பெட்ரோல் VARCHAR,டீசல் VARCHAR,இரும்பு VARCHAR)")
        sqlDb.execSQL("CREATE TABLE IF NOT EXISTS category_table(id integer,cname VARCHAR)")
        sqlDb.execSQL("CREATE TABLE IF NOT EXISTS market_table(id integer,mname VARCHAR,m_qnt VARCHAR)")
        sqlDb.execSQL("CREATE TABLE IF NOT EXISTS daily_detail_table(id integer,cid VARCHAR,item_name VARCHAR,cdate VARCHAR,imgurl VARCHAR)")
        tips.add("விவசாயம் சார்ந்த அனைத்து தகவல்களையும் உள்ளடக்கிய பசுங்கதிர் செயலியை டவுன்லோடு செய்ய இங்கே கிளிக் செய்யுங்கள்...")
        tips.add("வேளாண்மை சார்ந்த அனைத்து A - Z தகவல்களையும் உள்ளடக்கிய பசுங்கதிர் செயலியை டவுன்லோடு செய்ய இங்கே கிளிக் செய்யுங்கள்...")
        tips.add("மாடித்தோட்டம், வீட்டுத்தோட்டம் சார்ந்த அனைத்து தகவல்களையும் உள்ளடக்கிய பசுங்கதிர் செயலியை டவுன்லோடு செய்ய இங்கே கிளிக் செய்யுங்கள்...")
        // Math.random() returns a value in [0, 1), so multiplying by the list size of 3 and
        // truncating gives index 0, 1 or 2. For example, 0.7 gives 2.1, which becomes 2, so the
        // index never reaches tips.size.
        val randomNumber = Math.random()
        val i = (randomNumber * tips.size).toInt()
        textInApp!!.text = tips[i]
        // Flag 1 asks for activity info, but only the success or NameNotFoundException outcome is
        // used to set app_installed.
        val pm = packageManager
        var app_installed: Boolean
        try {
            pm.getPackageInfo("brinoria.tamil.vivasayam.agriculture.market", 1)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            app_installed = false
        }
        if (!app_installed) {
            layoutInApp!!.visibility = View.VISIBLE
        } else {
            layoutInApp!!.visibility = View.VISIBLE
        }
        // Each listener gets this activity and a different number, and the same class serves every
        // tile. The number is the only thing that tells the handlers apart.
        layoutInApp!!.setOnClickListener(HomeMenuClickListener(this, 0))
        veg.setOnClickListener(HomeMenuClickListener(this, 3))
        flowers.setOnClickListener(HomeMenuClickListener(this, 4))
        first.setOnClickListener(HomeMenuClickListener(this, 5))
        fruits.setOnClickListener(HomeMenuClickListener(this, 6))
        thaniyam.setOnClickListener(HomeMenuClickListener(this, 7))
        oil.setOnClickListener(HomeMenuClickListener(this, 8))
        marketMaterial.setOnClickListener(HomeMenuClickListener(this, 9))
        swipeRefreshLayout = findViewById(Ids.swipe_refresh_layout)
        swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_green_light,
            android.R.color.holo_blue_dark,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        swipeRefreshLayout.setOnRefreshListener(
            CallbackDispatcher(
                this, 11
            )
        )
        warningTextClick.setOnClickListener(HomeMenuClickListener(this, 10))
        findViewById<TextView>(Ids.market_and_material_weekly).setOnClickListener(
            HomeMenuClickListener(
                this, 1
            )
        )
        findViewById<TextView>(Ids.market_and_material_monthly).setOnClickListener(
            HomeMenuClickListener(
                this, 2
            )
        )
        try {
            // Ordering text with DESC finds the newest row only because the stored value starts
            // with a yyyy-MM-dd date, as the parse below expects. Text in that shape sorts the
            // same way as time.
            val select =
                sqlDb.rawQuery("SELECT cdate FROM daily_detail_table ORDER by cdate DESC LIMIT 1", null)
            // An empty table skips formatting entirely and leaves lastSyncDate empty. The date
            // view then keeps whatever visibility the layout gave it.
            if (select.count > 0) {
                select.moveToFirst()
                val date = select.getString(select.getColumnIndexOrThrow("cdate"))
                lastSyncDate = date

                // The stored value must hold a date and a time separated by one space, with the
                // time beginning HH:mm. Index 1 and the substring offsets below depend on that
                // shape.
                val splitdat: Array<String> = date.split(" ").toTypedArray()
                println("time change : $date")
                println("time change 1 : " + splitdat[0])

                // The date is parsed from its yyyy-MM-dd form and re-emitted as dd-MM-yyyy for
                // display.
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                var dateFrom: Date? = null
                try {
                    dateFrom = dateFormat.parse(splitdat[0])
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                val changed: DateFormat = SimpleDateFormat("dd-MM-yyyy")
                val dateString: String = changed.format(dateFrom)
                println("time change 2 : $dateString")
                // The characters at offsets 0–1 are the hour and those at 3–4 are the minutes,
                // skipping the colon at offset 2.
                val hour = splitdat[1].substring(0, 2)
                val minute = splitdat[1].substring(3, 5)
                // Converts the 24-hour time to a 12-hour one with an am/pm suffix
                var aMpM = "am"
                var hourOfDay = hour.toInt()
                var h = hour + ""
                // Any hour of 12 or more is pm, but only hours above 12 are shifted, so "12:30"
                // stays "12:30 pm" while "18:05" becomes "06:05 pm" and "09:15" stays "09:15 am".
                if (hourOfDay >= 12) aMpM = "pm"
                // Midnight is shown as 12 with the am suffix, so "00:40" becomes "12:40 am".
                if (hourOfDay == 0) h = "12"
                if (hourOfDay > 12) {
                    hourOfDay -= 12
                    if (hourOfDay < 10) h = "0" + hourOfDay else h = "" + hourOfDay + ""
                }
                // The result has the form dd-MM-yyyy, then hh:mm, then am or pm, each separated by
                // a space.
                updatedDate = "$dateString $h:$minute $aMpM"
                changeDate.visibility = View.VISIBLE
                // The formatted value is stored under "date_update", and the label on the next
                // lines reads it back from prefs under the same key.
                prefs.putString(this, "date_update", updatedDate)
                println("*விலைப்பட்டியல் மாற்றம் செய்யப்பட்ட தேதி : $updatedDate")
                changeDate.text =
                    ("*விலைப்பட்டியல் மாற்றம் செய்யப்பட்ட தேதி & நேரம் : "
                            + prefs.getString2(this, "date_update"))
            }
            select.close()
        } catch (e: SQLException) {
            lastSyncDate = ""
        }
        if (lastSyncDate != "") {
            // With a known sync time and a network, a background load starts and the saved
            // gold_table row is also read into the price strings.
            if (QuadeVikUtils.hasActiveNetwork(this)) {
                startLoading()
                loadMarketCursor()
                val select = sqlDb.rawQuery("select * from gold_table", null)
                if (select.count > 0) {
                    select.moveToFirst()
                    // Html.fromHtml parses the font tag, and toString drops its styling. A stored
                    // "5000" therefore becomes the plain text "5000/g", and the other columns get
                    // "/l" or "/kg" the same way.
                    goldPrice = Html.fromHtml(select.getString(2) + "<font color=#000000>/g").toString()
                    silverPrice = Html.fromHtml(select.getString(3) + "<font color=#000000>/g")
                        .toString()
                    petrolPrice = Html.fromHtml(select.getString(4) + "<font color=#000000>/l")
                        .toString()
                    dieselPrice = Html.fromHtml(select.getString(5) + "<font color=#000000>/l")
                        .toString()
                    ironPrice = Html.fromHtml(select.getString(6) + "<font color=#000000>/kg")
                        .toString()
                }
                select.close()
            } else {
                changeDate.visibility = View.GONE
                QuadeVikUtils.showToastMessage(
                    this,
                    "இணையதள சேவையை சரிபார்க்கவும்..!"
                )
                goldRate.text = "-"
                silverRate.text = "-"
                ironRate.text = "-"
                petrolRate.text = "-"
                dieselRate.text = "-"
                val select = sqlDb.rawQuery("select * from gold_table", null)
                if (select.count > 0) {
                    select.moveToFirst()
                    goldPrice = Html.fromHtml(select.getString(2) + "<font color=#000000>/g").toString()
                    silverPrice = Html.fromHtml(select.getString(3) + "<font color=#000000>/g")
                        .toString()
                    petrolPrice = Html.fromHtml(select.getString(4) + "<font color=#000000>/l")
                        .toString()
                    dieselPrice = Html.fromHtml(select.getString(5) + "<font color=#000000>/l")
                        .toString()
                    ironPrice = Html.fromHtml(select.getString(6) + "<font color=#000000>/kg")
                        .toString()
                }
                select.close()
            }
        } else {
            // With no earlier sync, the network branch only starts the load and opens the market
            // cursor. There is no gold_table read here, so the price strings stay unassigned.
            if (QuadeVikUtils.hasActiveNetwork(this)) {
                startLoading()
                loadMarketCursor()
            } else {
                changeDate.visibility = View.GONE
                QuadeVikUtils.showToastMessage(
                    this,
                    "இணையதள சேவையை சரிபார்க்கவும்..!"
                )
                goldRate.text = "-"
                silverRate.text = "-"
                ironRate.text = "-"
                petrolRate.text = "-"
                dieselRate.text = "-"
                val select = sqlDb.rawQuery("select * from gold_table", null)
                if (select.count > 0) {
                    select.moveToFirst()
                    goldPrice = Html.fromHtml(select.getString(2) + "<font color=#000000>/g").toString()
                    silverPrice = Html.fromHtml(select.getString(3) + "<font color=#000000>/g")
                        .toString()
                    petrolPrice = Html.fromHtml(select.getString(4) + "<font color=#000000>/l")
                        .toString()
                    dieselPrice = Html.fromHtml(select.getString(5) + "<font color=#000000>/l")
                        .toString()
                    ironPrice = Html.fromHtml(select.getString(6) + "<font color=#000000>/kg")
                        .toString()
                }
                select.close()
            }
        }
        // The title comes from prefs under "toolbar_title_name" and is set both on the toolbar and
        // on the action bar it becomes.
        val toolbar = findViewById<Toolbar>(Ids.toolbar)
        toolbar.title = prefs.getString2(this, "toolbar_title_name") + ""
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        actionbar!!.setTitle(prefs.getString2(this, "toolbar_title_name") + "")
        actionbar.setDisplayHomeAsUpEnabled(true)
        actionbar.setDisplayShowHomeEnabled(true)
        // The info dialog opens automatically only while the stored int equals DEFAULT_VALUE,
        // which is 0.
        if (prefs.getInt(this, "dialog_info_show") == DEFAULT_VALUE) {
            showInfoDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(Menus.tn_market_rates_toolbar_menu, menu)
        // The shared toolbar menu is inflated, then the info item is shown and the share item is
        // hidden for this screen.
        menu.findItem(Ids.action_info).isVisible = true
        menu.findItem(Ids.action_share).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Back always finishes the activity and returns true, so the superclass never sees the back
     * key event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Both checks run and neither returns early, so the superclass result is always the one
     * returned.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        if (menuItem.itemId == Ids.action_info) {
            showInfoDialog()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Runs after onCreate and on every return to the screen. The in-app banner is shown only when
     * the package is missing, so this replaces the visibility set in onCreate.
     */
    override fun onResume() {
        super.onResume()
        var app_installed: Boolean
        val pm = packageManager
        app_installed = try {
            pm.getPackageInfo("brinoria.tamil.vivasayam.agriculture.market", 1)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
        if (!app_installed) {
            layoutInApp!!.visibility = View.VISIBLE
        } else {
            layoutInApp!!.visibility = View.GONE
        }
    }

    /**
     * The scroll content and bottom bar are hidden while the progress views are shown. Undoing
     * this is left to the code that receives the handler.
     */
    fun startLoading() {
        scrollView!!.visibility = View.GONE
        progressBar!!.visibility = View.VISIBLE
        layoutProgress!!.visibility = View.VISIBLE
        layoutBottom!!.visibility = View.GONE
        // myLooper() is non-null only on a thread that has a looper. Called from onCreate, the
        // handler is bound to the main thread, where the work results are delivered.
        val handler = LoaderDoneHandler(this, Looper.myLooper()!!, 11)
        BackgroundWorker(15, this, handler).start()
    }

    /**
     * Called from onCreate on the first-run check and from the info menu item, so it can open more
     * than once.
     */
    fun showInfoDialog() {
        val info = Dialog(
            this,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
        info.setContentView(Layouts.tn_market_rates_layout_dialog_info)
        // Back presses and outside taps do not close it. The dialog is passed to the ok button's
        // listener, which is the only path shown for dismissing it.
        info.setCancelable(false)
        if (info.window != null) {
            // ColorDrawable(0) is fully transparent ARGB, so only the layout's own background is
            // drawn.
            info.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
        val textContent = info.findViewById<TextView>(Ids.text_content)
        val ok = info.findViewById<TextView>(Ids.text_ok)
        textContent.text =
            "1. இப்பகுதியில் கொடுக்கப்படும் தகவல்கள் அனைத்தும் நேரடித்தொடர்பில் பெறப்பட்டவை.\n" +
                    "\n" +
                    "2. எனவே, சில விலைகளில் மாற்றங்கள் இருக்கலாம்.\n" +
                    "\n" +
                    "3. இங்கே கொடுக்கப்படும் விலை நிலவரங்கள் அனைத்தும் உடனுக்குடன் மாற்றங்களுக்கு உட்படுத்தப்படுவதில்லை.\n" +
                    "\n" +
                    "4. விலையை மாற்றம் செய்த கடைசி தேதியை கருத்தில் கொண்டு நீங்கள் விலை நிலவரங்களை அறிந்து கொள்ளவும்.\n" +
                    "\n" +
                    "5. விலை நிலவரங்களை முழுமையாக தெரிந்து கொள்ள இப்பகுதியை பயன்படுத்தி கொள்ளுங்கள்."
        // The ok button takes the theme colour, like the progress bar outside dark mode.
        ok.setBackgroundColor(QuadeVikUtils.getThemeColor(this))
        ok.setOnClickListener(ActionClickListener2(26, this, info))
        info.show()
    }

    /**
     * Run on every network path in onCreate. Any later callers get a fresh cursor over
     * market_table.
     */
    fun loadMarketCursor() {
        // Closing the old cursor before reassigning means repeated calls do not leave earlier
        // cursors open.
        if (::marketCursor.isInitialized) marketCursor.close()
        marketCursor = sqlDb.rawQuery("select * from market_table", null)
        // The cursor is moved to the first row only when rows exist. With an empty table it stays
        // before the first row, and its count is 0.
        if (marketCursor.count > 0) {
            marketCursor.moveToFirst()
            println("market_cursor 1:" + marketCursor.count.toString())
        }
        println("market_cursor 2:" + marketCursor.count.toString())
    }

    /**
     * The cursor is closed only if loadMarketCursor ran. Offline starts never open one, so the
     * isInitialized check is needed.
     */
    override fun onDestroy() {
        if (::marketCursor.isInitialized) marketCursor.close()
        super.onDestroy()
    }

    companion object {
        /**
         * This value is compared against the stored "dialog_info_show" int in onCreate.
         */
        const val DEFAULT_VALUE = 0
    }


    /**
     * The getters give code outside the class access to these private lateinit fields.
     */
    fun getChangeDate(): TextView {
        return changeDate
    }

    fun getSqlDb(): SQLiteDatabase {
        return sqlDb
    }

    /**
     * This getter throws UninitializedPropertyAccessException if loadMarketCursor has not run. It
     * returns the open cursor without copying it, and onDestroy closes it later.
     */
    fun getMarketCursor(): Cursor {
        return marketCursor
    }

}
