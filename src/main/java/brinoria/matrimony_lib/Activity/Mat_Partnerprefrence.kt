/*
 * Edits a member's partner preferences: nine multi-choice fields plus an age range. onCreate maps
 * each field's view id to a server list action and two columns of the local table, then load_saved
 * fills the fields from the member's SQLite row and keeps the chosen ids as each view's tag.
 * Tapping a field requests its options through Retrofit, and choose_done turns the checked drawer
 * rows back into text and a tag. send_server stores the ages locally, then sends every tag as a
 * comma list. The database opened in onCreate is shared by these methods and closed in onDestroy.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseBooleanArray
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import java.util.Locale

import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Model.Mat_Verify_Email
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imagepicker.SeekBarRangedView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is itself the click listener for every choice field; onClick tells the fields apart
 * through the fields map.
 */
class Mat_Partnerprefrence : AppCompatActivity(), View.OnClickListener {
    lateinit var listView: ListView
    lateinit var listView1: ListView
    lateinit var txt_done: TextView
    lateinit var ok_filter: TextView
    lateinit var search_bar: EditText
    lateinit var search_bar1: EditText
    lateinit var data_list: ArrayList<String>
    lateinit var data_id: ArrayList<String>
    var seekBarRangedView: SeekBarRangedView? = null
    /**
     * choose_done pairs temp_id[i] with data_list[i] for each checked position, so both lists must
     * keep the same length and order.
     */
    var temp_id = ArrayList<Int>()
    var active = ArrayList<Int>()
    var crt_id = ArrayList<Int>()
    lateinit var main_json_name: String
    lateinit var geg_gen: String
    lateinit var value_value: String
    lateinit var from_clm: String
    lateinit var to_clmn: String
    lateinit var from_id_clm: String
    lateinit var to_id_clm: String
    lateinit var user_select: String
    var sp: Mat_SharedPreference? = null
    lateinit var via: String
    lateinit var show: String

    lateinit var toolbar: Toolbar
    lateinit var navi_title: TextView
    lateinit var navi_title_one: TextView
    lateinit var navi_title_two: TextView
    lateinit var pre_country: TextView
    lateinit var pre_state: TextView
    lateinit var pre_district: TextView
    lateinit var pre_dhosam: TextView
    lateinit var line_district: LinearLayout
    lateinit var line_state: LinearLayout
    lateinit var line_dhosam: LinearLayout
    lateinit var line_doham_one: LinearLayout
    lateinit var skip: TextView
    lateinit var age_txt: TextView
    lateinit var age_to: TextView
    lateinit var disability_txt: TextView
    lateinit var marital_status_txt: TextView
    lateinit var having_dosam_txt: TextView
    lateinit var education_txt: TextView
    lateinit var employed_txt: TextView
    lateinit var drawer: DrawerLayout
    lateinit var first: RelativeLayout
    lateinit var second: RelativeLayout
    lateinit var third: RelativeLayout

    lateinit var from_spinner: Spinner
    lateinit var to_spinner: Spinner

    lateinit var adapter_spin: ArrayAdapter<String>
    lateinit var view_view: View
    lateinit var data_adapter: ArrayAdapter<String>
    var mydatabase: SQLiteDatabase? = null

    /** The local table the choices are kept in, one row per member (ID = user id). */
    var table: String = "partnerTable"
    /**
     * Holds the saved age_from as a number, or 0 when there is none or it is not numeric.
     */
    var val_val: Int = 0
    lateinit var no_match1: LinearLayout
    lateinit var line_extra1: LinearLayout

    /** Each choice field: the masters.php list it picks from and its name / id columns in [table]. */
    private val fields = LinkedHashMap<Int, Array<String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Mat_Utils.local_lang(this)
        setContentView(R.layout.mat_partner_preference)
        sp = Mat_SharedPreference()
        mydatabase = openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        // Any value other than "edit" is treated as the registration flow: the up arrow is hidden
        // and skip is shown.
        via = intent.getStringExtra("via") ?: "edit"
        show = intent.getStringExtra("show") ?: "no"

        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.partner_preference)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(via == "edit")

        drawer = findViewById(R.id.drawer_layout)
        first = findViewById(R.id.first)
        second = findViewById(R.id.second)
        third = findViewById(R.id.third)
        listView1 = findViewById(R.id.listView1)
        search_bar1 = findViewById(R.id.search_bar1)
        navi_title = findViewById(R.id.navi_title)
        txt_done = findViewById(R.id.txt_done)
        no_match1 = findViewById(R.id.no_match1)
        line_extra1 = findViewById(R.id.line_extra1)
        ok_filter = findViewById(R.id.ok_filter)
        skip = findViewById(R.id.skip)
        from_spinner = findViewById(R.id.from_spinner)
        to_spinner = findViewById(R.id.to_spinner)
        marital_status_txt = findViewById(R.id.marital_status_txt)
        disability_txt = findViewById(R.id.disability_txt)
        having_dosam_txt = findViewById(R.id.having_dosam_txt)
        education_txt = findViewById(R.id.education_txt)
        employed_txt = findViewById(R.id.employed_txt)
        pre_country = findViewById(R.id.pref_country)
        pre_state = findViewById(R.id.pre_state)
        pre_district = findViewById(R.id.pre_district)
        pre_dhosam = findViewById(R.id.dosam_txt)
        line_state = findViewById(R.id.line_state)
        line_district = findViewById(R.id.line_district)
        line_dhosam = findViewById(R.id.line_dhosam)
        data_list = ArrayList()
        data_id = ArrayList()

        // f[0] is the list action and the request key, f[1] the name column and f[2] the id
        // column; disability has no name column, so load_saved restores only its tag.
        fields[R.id.marital_status_txt] = arrayOf("marital_status", "marital_status_name", "marital_status_id")
        fields[R.id.disability_txt] = arrayOf("disability", "", "disability_id")
        fields[R.id.having_dosam_txt] = arrayOf("having_dosham", "having_dosham_name", "having_dosham_id")
        fields[R.id.education_txt] = arrayOf("qualification_grouping", "qualification_grouping_name", "qualification_grouping_id")
        fields[R.id.employed_txt] = arrayOf("employed_in", "employed_in_name", "employed_in_id")
        fields[R.id.pref_country] = arrayOf("country", "country_name", "country_id")
        fields[R.id.pre_state] = arrayOf("state", "state_name", "state_id")
        fields[R.id.pre_district] = arrayOf("district", "district_name", "district_id")
        fields[R.id.dosam_txt] = arrayOf("dosham", "dosham_name", "dosham_id")
        // LinkedHashMap keeps insertion order, so fields are loaded and sent in the order listed
        // above.
        for (id in fields.keys) {
            findViewById<View>(id).setOnClickListener(this)
        }
        txt_done.setOnClickListener { choose_done() }
        // "yes" is passed to SendServerPreferenceCallback as its close argument.
        ok_filter.setOnClickListener { send_server("yes") }
        skip.visibility = if (via == "edit") View.GONE else View.VISIBLE
        skip.setOnClickListener {
            // Outside edit mode, skip also finishes the registration screen through its static
            // reference, when one is set.
            if (via != "edit") {
                Mat_Registration_New.close_class?.finish()
            }
            finish()
        }
        load_saved()
    }

    /** Shows the member's saved choices (text, and the ids as the tag) and the age range. */
    fun load_saved() {
        // Rows are keyed by the user_id kept in shared preferences; with no row, the spinners fall
        // back to the full age range.
        val c = mydatabase!!.rawQuery("select * from $table where ID=?", arrayOf(sp!!.getString(this, "user_id")))
        if (c.moveToFirst()) {
            for ((id, f) in fields) {
                val field = findViewById<TextView>(id)
                if (f[1] != "") {
                    field.text = c.getString(c.getColumnIndexOrThrow(f[1])) ?: ""
                }
                val ids = c.getString(c.getColumnIndexOrThrow(f[2]))
                // An empty id column leaves the tag null, which send_server later sends as an
                // empty value.
                field.tag = if (ids.isNullOrEmpty()) null else ids
            }
            val from = c.getString(c.getColumnIndexOrThrow("age_from"))
            val to = c.getString(c.getColumnIndexOrThrow("age_to"))
            val_val = from?.toIntOrNull() ?: 0
            // A value that does not parse becomes null here, so that spinner takes its default
            // end.
            age_spinners(from?.toIntOrNull(), to?.toIntOrNull())
        } else {
            age_spinners(null, null)
        }
        c.close()
    }

    /** Ages 18 to 60 for a member of gender "1", 21 to 60 otherwise. */
    private fun age_spinners(from: Int?, to: Int?) {
        val c = mydatabase!!.rawQuery("select gender_id from profile where userid=?", arrayOf(sp!!.getString(this, "user_id")))
        // With no profile row, geg_gen is "" and the range starts at 21.
        geg_gen = if (c.moveToFirst()) "" + c.getString(0) else ""
        c.close()
        val ages = ArrayList<String>()
        // Gender "1" gives 43 entries ("18" to "60"); any other value gives 40 ("21" to "60").
        for (i in (if (geg_gen == "1") 18 else 21)..60) {
            ages.add("" + i)
        }
        // Both spinners share one adapter. Nothing here stops the "from" age being greater than
        // the "to" age.
        adapter_spin = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, ages)
        from_spinner.adapter = adapter_spin
        to_spinner.adapter = adapter_spin
        // indexOf returns -1 for an age outside the list and maxOf turns that into 0. For example,
        // a saved 19 for a non-"1" gender selects "21", while a missing "to" selects the last
        // entry, "60".
        from_spinner.setSelection(if (from == null) 0 else maxOf(0, ages.indexOf("" + from)))
        to_spinner.setSelection(if (to == null) ages.size - 1 else maxOf(0, ages.indexOf("" + to)))
    }

    /** A choice field: its list from masters.php opens in the end drawer (AssignDataArrayCallback). */
    override fun onClick(view: View) {
        // Clicks from views that are not in fields are ignored.
        val f = fields[view.id] ?: return
        if (!Mat_Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.internet_toast, Toast.LENGTH_SHORT).show()
            return
        }
        view_view = view
        view.isClickable = false
        // The field's hint becomes the drawer title.
        navi_title.text = (view as TextView).hint
        // All row lists are cleared, so rows from the previously opened field cannot mix with the
        // new list.
        data_list.clear()
        data_id.clear()
        crt_id.clear()
        temp_id.clear()
        active.clear()
        val dialog = ProgressDialog(this)
        dialog.setCancelable(false)
        dialog.setMessage(resources.getString(R.string.loading))
        dialog.show()
        val params = HashMap<String, String>()
        params["action"] = f[0]
        params["user_id"] = "" + sp!!.getString(this, "user_id")
        // The chosen country and state ids go with every list request, whatever the field. A null
        // tag becomes "[]" and then "" after remove_array.
        params["countryid"] = remove_array("" + (pre_country.tag ?: "[]"))
        params["stateid"] = remove_array("" + (pre_state.tag ?: "[]"))
        Mat_ServerInstance.retrofit_master.create(Get_Details_Api::class.java)
            .getFiled(13, Mat_Utils.lang_code, params)
            .enqueue(AssignDataArrayCallback(f[0], this, dialog))
    }

    /** The drawer's done: the checked rows become the field's text and its tag of ids. */
    fun choose_done() {
        val names = ArrayList<String>()
        val ids = ArrayList<Int>()
        // Only positions below temp_id.size are read; any other checked positions are ignored.
        val checked: SparseBooleanArray = listView1.checkedItemPositions
        for (i in temp_id.indices) {
            if (checked.get(i)) {
                names.add(data_list[i])
                ids.add(temp_id[i])
            }
        }
        val field = view_view as TextView
        // With nothing checked, the field text becomes empty.
        field.text = names.joinToString(", ")
        // ids.toString() gives "[3, 5]", the form remove_array later reduces to "3,5". An empty
        // selection becomes null, so the field reads as unset.
        field.tag = if (ids.isEmpty()) null else ids.toString()
        drawer.closeDrawer(GravityCompat.END)
    }

    /** Saves the choices with the server; SendServerPreferenceCallback then writes them to [table]. */
    fun send_server(close: String) {
        if (!Mat_Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.internet_toast, Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = ProgressDialog(this)
        dialog.setCancelable(false)
        dialog.setMessage(resources.getString(R.string.loading))
        dialog.show()
        val from = "" + from_spinner.selectedItem
        val to = "" + to_spinner.selectedItem
        // The ages are written locally before the request is sent, so they stay in the table even
        // if the request fails.
        mydatabase!!.execSQL("Update $table set age_from=?, age_to=? where ID=?", arrayOf<Any?>(from, to, sp!!.getString(this, "user_id")))
        val params = HashMap<String, String>()
        params["action"] = "partner_preference"
        params["user_id"] = "" + sp!!.getString(this, "user_id")
        params["age_from"] = from
        params["age_to"] = to
        for ((id, f) in fields) {
            val tag = findViewById<View>(id).tag
            params[f[0]] = if (tag == null) "" else remove_array(tag.toString())
        }
        Mat_ServerInstance.createService(Get_Details_Api::class.java)
            .verify_email(13, Mat_Utils.lang_code, sp!!.getString(this, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(this), params)
            .enqueue(SendServerPreferenceCallback(dialog, this, mydatabase!!, close))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back closes an open end drawer first and only leaves the screen when the drawer is shut.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Closes the connection opened in onCreate and nulls the field.
        mydatabase?.close()
        mydatabase = null
        super.onDestroy()
    }

    companion object {
        /** "[3, 5]" -> "3,5": a list's text form as the comma list the server and the queries use. */
        @JvmStatic
        fun remove_array(remove_str: String): String {
            // Every space is removed, including any inside the values themselves.
            return remove_str.replace("[", "").replace("]", "").replace(" ", "")
        }
    }
}
