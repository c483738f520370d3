package brinoria.matrimony_lib.Activity

import android.database.sqlite.SQLiteDatabase
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import java.util.ArrayList
import toast.ToastHelper
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

/**
 * Filter screen activity; it also acts as the click listener for its own views.
 */
class Mat_Filter : AppCompatActivity(), View.OnClickListener {
    lateinit   var user_select: String


    lateinit    var navi_title: TextView
    lateinit    var navi_title_one: TextView
    lateinit    var navi_title_two: TextView
    lateinit    var from_spinner: Spinner
    lateinit    var search_bar: EditText
    lateinit    var drawer: DrawerLayout
    lateinit     var data_list: ArrayList<String>
    lateinit     var data_id: ArrayList<String>
    lateinit     var search_bar1: EditText
    lateinit    var to_spinner: Spinner
    lateinit    var txt_done: TextView
        lateinit      var value_value: String

    lateinit  var  mydatabase:SQLiteDatabase

     lateinit  var from_clm: String
     lateinit  var ok_filter: TextView
     lateinit  var to_clmn: String
     lateinit  var from_id_clm: String
     lateinit  var to_id_clm: String
    lateinit  var first: RelativeLayout
    lateinit  var second: RelativeLayout
    lateinit  var third: RelativeLayout
    lateinit  var main_json_name: String
    lateinit  var adapter_spin: ArrayAdapter<String>
    lateinit  var data_adapter: ArrayAdapter<String>
    lateinit  var line_extra: LinearLayout
    lateinit  var line_extra1: LinearLayout
    lateinit  var listView: ListView
    lateinit  var listView1: ListView
    lateinit  var no_match: LinearLayout
    lateinit  var no_match1: LinearLayout
    lateinit var toolbar: Toolbar

    lateinit var country_txt: TextView
    lateinit var state_txt: TextView
    lateinit var district_txt: TextView
    lateinit var height_txt: TextView
    lateinit var weight_txt: TextView
    lateinit var age_txt: TextView
    lateinit var body_type_txt: TextView
    lateinit var complexion_txt: TextView
    lateinit var family_status_txt: TextView
    lateinit var family_type_txt: TextView
    lateinit var family_value_txt: TextView
    lateinit var maritial_status_txt: TextView
    lateinit var photo_txt: TextView
    lateinit var mother_tougue_txt: TextView
    lateinit var fathers_status: TextView
    lateinit var mothers_status: TextView
    lateinit var employed_txt: TextView
    lateinit var annual_income_txt: TextView
    lateinit var occupation_txt: TextView
    lateinit var wrk_country_txt: TextView
    lateinit var wrk_state_txt: TextView
    lateinit var wrk_line_state: LinearLayout
    lateinit var wrk_line_city: LinearLayout
    lateinit var wrk_city_txt: TextView
    lateinit var rasi_txt: TextView
    lateinit var natchathiram_txt: TextView
    lateinit var education_txt: TextView
    lateinit var line_child: LinearLayout
    lateinit var child_txt: TextView
    lateinit var drinking_habit_txt: TextView
    lateinit var smoking_habit_txt: TextView
    lateinit var eating_habit_txt: TextView
    lateinit var having_dosam_txt: TextView
    lateinit var line_doham_one: LinearLayout
    lateinit var line_dhosam: LinearLayout
    lateinit var filter_dosam_txt: TextView
    lateinit var disability_txt: TextView
    lateinit var line_zodic: LinearLayout
    lateinit var line_star: LinearLayout
    lateinit var line_state: LinearLayout
    lateinit var line_district: LinearLayout

    lateinit var geg_gen: String
    lateinit var view_view: View
    lateinit var sp: Mat_SharedPreference
    var temp_id: ArrayList<Int> = ArrayList()
    var active: ArrayList<Int> = ArrayList()
    var crt_id: ArrayList<Int> = ArrayList()





    /**
     * Returning true makes the inflated filter menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter, menu)

        return true
    }

    /**
     * Back is consumed on every press, so super never sees it, and each press undoes only one
     * step.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Order matters: a non-empty first search box is cleared first, then the second, then
            // an open end drawer is closed, and only when none applies does the activity finish.
            // Moving the drawer branch up would make Back close the drawer while a search term is
            // still typed.
            when {
                search_bar.text.isNotEmpty() -> search_bar.setText("")
                search_bar1.text.isNotEmpty() -> search_bar1.setText("")
                drawer.isDrawerOpen(GravityCompat.END) -> drawer.closeDrawer(GravityCompat.END)
                else -> finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Home and action_close both just finish, and every branch still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            finish()
        }
        if (item.itemId == R.id.action_close) {
            finish()

        }
        // The filter is saved with mode "update" before data_load runs, and the "filter"
        // preference is set to "yes" only after the success toast.
        if (item.itemId == R.id.action_edit) {
            // via is nullable, and toString() turns null into the text "null", which is then what
            // gets passed.
            Mat_Utils.filter_data_insert(via.toString(), this@Mat_Filter, "update")
            data_load()
            val typeface = ToastHelper.typeface
            ToastHelper.showWithDuration(0, this@Mat_Filter, resources.getString(R.string.filter_success)).show()
            sp.putString(this@Mat_Filter, "filter", "yes")
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * via lives in the companion, so a single value is shared by every instance and outlives any
     * one activity until reassigned.
     */
    companion object {

        var via: String? = null
    }
}
