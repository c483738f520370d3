/*
 * Edits one user's partner-search filter row, held in the SQLite table named by via and keyed by
 * ID equal to the stored user_id. onCreate opens the matrimony database and binds views in
 * inzilation, then data_load fills the summaries from that row and from the profile row. A tap
 * stores the view in view_view and calls assign_data_array, which resets the shared option lists
 * and requests options over Retrofit. Picks in the multi-choice list update active and reach
 * data_set, which saves labels and ids for the field that view_view names. Age, height and weight
 * use two spinners that keep the range ordered.
 */
package brinoria.matrimony_lib.Activity

import android.database.sqlite.SQLiteDatabase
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
import androidx.drawerlayout.widget.DrawerLayout
import java.util.ArrayList
import brinoria.matrimony_lib.Mat_SharedPreference
import android.database.Cursor
import util.StringHelpers
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils.columnTextMatches
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils.firstRowColumnEquals
import brinoria.matrimony_lib.R
import android.content.Intent
import androidx.core.view.GravityCompat
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile
import android.app.ProgressDialog
import android.util.SparseBooleanArray
import android.widget.AdapterView
import app.toast.ToastHelper
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import retrofit2.Call
import retrofit2.Retrofit
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem


/**
 * Acts as the click listener for each summary TextView registered in inzilation, and onClick
 * routes the tap. Adding a field needs three things: a registration in inzilation, a branch in
 * onClick that names its option action and id column, and a branch in data_set that names the
 * columns it writes.
 */
class Mat_Filter : AppCompatActivity(), View.OnClickListener {

    /**
     * Opened in onCreate before any other method here runs. Every read and write in this class
     * goes through this handle, and no method in this class closes it.
     */
    lateinit  var  mydatabase:SQLiteDatabase

    /**
     * Preference store whose "user_id" value keys every filter-row query (ID=?) and every profile
     * query (userid=?) in this class.
     */
    lateinit var sp: Mat_SharedPreference

    lateinit var complexion_txt: TextView

    lateinit var smoking_habit_txt: TextView

    lateinit var drinking_habit_txt: TextView

    lateinit var eating_habit_txt: TextView

    lateinit var occupation_txt: TextView

    lateinit var annual_income_txt: TextView

    lateinit var height_txt: TextView

    lateinit var child_txt: TextView

    lateinit var weight_txt: TextView

    lateinit var mother_tougue_txt: TextView

    lateinit var family_status_txt: TextView

    lateinit var family_value_txt: TextView

    lateinit var family_type_txt: TextView

    lateinit var body_type_txt: TextView

    lateinit var state_txt: TextView

    lateinit var district_txt: TextView

    lateinit var country_txt: TextView

    lateinit var employed_txt: TextView

    lateinit var education_txt: TextView

    lateinit var age_txt: TextView

    lateinit var maritial_status_txt: TextView

    lateinit var photo_txt: TextView

    lateinit var disability_txt: TextView

    lateinit var natchathiram_txt: TextView

    lateinit var rasi_txt: TextView

    lateinit var having_dosam_txt: TextView

    /**
     * Bound to R.id.father_status_value, and data_set matches that id for this field, not a name
     * ending in _txt.
     */
    lateinit var fathers_status: TextView

    /**
     * Bound to R.id.mother_status_value, and data_set matches that id for this field.
     */
    lateinit var mothers_status: TextView

    lateinit var wrk_country_txt: TextView

    lateinit var wrk_state_txt: TextView

    lateinit var wrk_city_txt: TextView

    /**
     * Row holding child_txt. data_load and data_set show or hide it from the marital status
     * choice, and a single marital id of 1 hides it.
     */
    lateinit var line_child: LinearLayout

    lateinit var line_state: LinearLayout

    lateinit var line_district: LinearLayout

    lateinit var line_star: LinearLayout

    lateinit var line_zodic: LinearLayout

    lateinit var line_dhosam: LinearLayout

    lateinit  var line_extra: LinearLayout

    lateinit  var line_extra1: LinearLayout

    /**
     * Row holding filter_dosam_txt. It is visible only when the having-dosham id list contains 2.
     */
    lateinit var line_doham_one: LinearLayout

    /**
     * Bound to R.id.wrk_state_city_lay. It is hidden when the work country is not "Any" and does
     * not match the listed India spellings.
     */
    lateinit var wrk_line_state: LinearLayout

    /**
     * Row holding wrk_city_txt. It is visible only when the work state matches the state list for
     * the current language.
     */
    lateinit var wrk_line_city: LinearLayout

    lateinit    var navi_title: TextView

    lateinit    var navi_title_one: TextView

    lateinit    var navi_title_two: TextView

    /**
     * The summary view tapped last, stored first in onClick. data_set compares it by reference
     * with findViewById results to choose the columns, and assign_data_array switches its
     * clickability. It is lateinit, so reading it before any tap throws.
     */
    lateinit var view_view: View

     lateinit  var ok_filter: TextView

    lateinit var filter_dosam_txt: TextView


    /**
     * Ids of the rows the option lists show right now, in row order, so a row index maps to its
     * id. Each search text change clears it and rebuilds it, so whichever watcher ran last sets
     * the mapping.
     */
    var temp_id: ArrayList<Int> = ArrayList()

    /**
     * Ids chosen for the field being edited. 0 is the catch-all "Any" or "Doesn`t Matter" entry
     * seeded by assign_data_array. Its toString, such as "[4, 7]", is what data_set stores in the
     * _id column.
     */
    var active: ArrayList<Int> = ArrayList()

    /**
     * Every option id in data_list order, unfiltered. The search watchers copy entries from it
     * into temp_id for the rows that match.
     */
    var crt_id: ArrayList<Int> = ArrayList()

    /**
     * Locked closed in inzilation, so only txt_done and the back key open or close it.
     */
    lateinit    var drawer: DrawerLayout

    /**
     * Upper end of the age, height or weight range. Its listener can rebuild or reposition
     * from_spinner so that from is not past to, and it writes the to columns.
     */
    lateinit    var to_spinner: Spinner

    /**
     * Lower end of the range. Its listener can rebuild or reposition to_spinner so that to is not
     * before from, and it writes the from columns.
     */
    lateinit    var from_spinner: Spinner

    /**
     * Shown in place of listView when the search_bar prefix matches no option.
     */
    lateinit  var no_match: LinearLayout

    /**
     * Shown in place of listView1 when the search_bar1 prefix matches no option.
     */
    lateinit  var no_match1: LinearLayout

    lateinit    var txt_done: TextView

    lateinit    var search_bar: EditText

    /**
     * Action name passed to assign_data_array. The spinner and list handlers compare it with
     * "age", "height" and "weight" to pick their behaviour.
     */
    lateinit   var user_select: String

    lateinit     var search_bar1: EditText

    /**
     * gender_id read from the profile row inside the age handlers. "1" builds ages up to the
     * user's own age, and any other value builds ages from it upward.
     */
    lateinit var geg_gen: String

    lateinit  var first: RelativeLayout

    lateinit  var second: RelativeLayout

    lateinit  var third: RelativeLayout

    lateinit  var listView: ListView

    lateinit  var listView1: ListView

    lateinit var toolbar: Toolbar

    /**
     * Rebuilt on every search text change from the matching labels only.
     */
    lateinit  var data_adapter: ArrayAdapter<String>

    /**
     * Replaced whenever an age handler rebuilds the opposite spinner.
     */
    lateinit  var adapter_spin: ArrayAdapter<String>

    /**
     * Option ids as strings, parallel to data_list, so data_list[data_id.indexOf(id)] gives the
     * label for an id.
     */
    lateinit     var data_id: ArrayList<String>

    /**
     * Option labels in server order after the seeded catch-all. The search filters and the label
     * joins read it.
     */
    lateinit     var data_list: ArrayList<String>

     /**
      * Lower-end label column written by the spinner listeners. It is lateinit and this class
      * never assigns it, so it must hold a column name before a spinner handler writes, or the
      * access throws.
      */
     lateinit  var from_clm: String

     /**
      * Id column paired with from_clm. For age it receives the age text itself, and for other
      * ranges it receives temp_id at the chosen position.
      */
     lateinit  var from_id_clm: String

     /**
      * Upper-end label column written by the spinner listeners. The same lateinit rule as from_clm
      * applies.
      */
     lateinit  var to_clmn: String

     /**
      * Id column paired with to_clmn.
      */
     lateinit  var to_id_clm: String

    /**
     * Sent as "action" when a non-age spinner refetches options. onClick sets it only for height
     * and weight.
     */
    lateinit  var main_json_name: String

    /**
     * String copy of the builder handed to data_set. It is replaced with the default label when
     * empty, and shown when active has no 0.
     */
    lateinit var value_value: String

    var val_val: Int = 0

    companion object {

        @JvmField
        var via: String? = null

        // Drops the first and last characters (e.g. list brackets) and removes all spaces.
        fun remove_array(remove_str: String): String {
          var remove_str = remove_str
          // Example: "[3, 5]" becomes "3, 5" after the trim and "3,5" after the replace. The input
          // needs at least two characters, or substring throws.
          remove_str = remove_str.substring(1, remove_str.length - 1)
          remove_str = remove_str.replace(" ", "")
          return remove_str
        }



        // Keeps the selected ids in step with the checked list items; checking
        // "Any" / "Doesn`t Matter" checks or clears every item at once
        fun onListItemClick(
            filter: Mat_Filter,
            adapterView: AdapterView<*>,
            clickedView: View,
            i: Int,
            id: Long
        ) {
            var pmtxt: StringBuilder
            pmtxt = StringBuilder()
            var pm = SparseBooleanArray()
            pm.clear()

            // Tapping a row labelled "Any" or "Doesn`t Matter" applies that row's new checked
            // state to all rows. active is cleared first, then filled with every crt_id or left
            // empty.
            if (filter.listView1.getItemAtPosition(i).toString() == "Any" || filter.listView1.getItemAtPosition(i).toString() == "Doesn`t Matter") {

                pm = filter.listView1.checkedItemPositions
                val item_post = pm.keyAt(i)
                filter.active.clear()
                if (pm.get(item_post)) {
                    // Checks rows 0 to crt_id.size - 1 and adds every id from crt_id, including
                    // the catch-all id 0, so the stored list names each option.
                    for (i1 in 0 until filter.crt_id.size) {
                        filter.active.add(filter.crt_id[i1])
                        filter.listView1.setItemChecked(i1, true)
                    }
                } else {
                    // active is already empty after the clear above, so this loop only unchecks
                    // the rows.
                    for (i1 in 0 until filter.crt_id.size) {
                        filter.active.remove(filter.crt_id[i1])
                        filter.listView1.setItemChecked(i1, false)
                    }
                }

            } else {

                println("iiiiii----$i")
                pm = filter.listView1.checkedItemPositions
                // Counts the rows checked right now. With the catch-all plus three ids in data_id
                // and three rows checked, true_str is 3.
                var true_str = 0
                val cc = pm.size()
                for (i_ccc in 0 until cc) {
                    val key = pm.keyAt(i_ccc)
                    if (pm.get(key)) {
                        true_str += 1
                    }
                }


                println("iiiiii----" + pm.size())
                val size: Int = pm.size()
                // Walks each position the list has recorded. A checked one adds its temp_id once,
                // and an unchecked one removes its id and clears the catch-all row.
                for (i in 0 until size) {
                    val key = pm.keyAt(i)
                    if (pm.get(key)) {
                        if (!filter.active.contains(filter.temp_id[pm.keyAt(i)])) {
                            filter.active.add(filter.temp_id[pm.keyAt(i)])
                            // When the checked count equals the number of options besides the
                            // catch-all and row 0 is the catch-all, row 0 is checked and 0 is
                            // added. i - i is always 0. Example: data_id of size 4 and true_str of
                            // 3 give 4 - 1 == 3.
                            if (filter.data_id.size - 1 == true_str && (filter.listView1.getItemAtPosition(
                                    0
                                ).toString() == "Any" || filter.listView1.getItemAtPosition(0)
                                    .toString() == "Doesn`t Matter")
                            ) {
                                filter.listView1.setItemChecked(i - i, true)
                                filter.active.add(i - i)
                            }
                        }
                    } else {
                        if (filter.temp_id.size > i) {
                            filter.active.remove(filter.temp_id[pm.keyAt(i)])
                        }
                        // Any unchecked option also unchecks row 0 when row 0 is the catch-all.
                        if (filter.listView1.getItemAtPosition(0).toString() == "Any" || filter.listView1.getItemAtPosition(
                                0
                            ).toString() == "Doesn`t Matter"
                        ) {
                            filter.listView1.setItemChecked(i - i, false)
                        }
                        // Finds the last index in active that holds 0 and removes that single
                        // entry. Example: active [0, 4, 7] gives aa 0 and leaves [4, 7].
                        var zero = "no"
                        var aa = 0
                        run {
                            var ij2 = 0
                            while (ij2 < filter.active.size) {
                                if (filter.active[ij2] == 0) {
                                    aa = ij2
                                    zero = "yes"
                                }
                                ij2++
                            }
                        }
                        if (zero == "yes") {
                            filter.active.removeAt(aa)
                        }
                    }
                }
            }
            // Joins the labels of the active ids, in active order, with ", ". Ids with no entry in
            // data_id are skipped. Example: active [4, 7] with labels Blue and Brown gives "Blue,
            // Brown".
            var stt = ""
            for (j in 0 until filter.active.size) {
                if (filter.data_id.contains("" + filter.active[j])) {
                    pmtxt.append(stt)
                    pmtxt.append(filter.data_list[filter.data_id.indexOf("" + filter.active[j])])
                    stt = ", "
                }
            }
            // data_set chooses the columns from view_view, so the field being edited must still be
            // the one tapped last.
            filter.data_set(pmtxt)
        }
    }

    /**
     * Fills the summaries and row visibility from the stored filter row, then sets the
     * religion-dependent rows from the profile row. onCreate runs it after inzilation, and the
     * edit menu action runs it again after saving.
     */
    fun data_load() {
        // via and user_id pick the row, and only the first row is read.
        val c: Cursor = mydatabase.rawQuery("select * from " + via + " where ID=?", arrayOf(sp.getString(this, "user_id")))
        // With no row, the summaries keep their layout text, and the cursor is still closed after
        // this block.
        if (c.count != 0) {
            c.moveToFirst()

            // Mother tongue uses a substring test, so any stored text containing "Any" shows the
            // localized any label.
            if (c.getString(c.getColumnIndexOrThrow("mother_tongue")).contains("Any")) {
                mother_tougue_txt.setText(resources.getString(R.string.any))
            } else {
                StringHelpers.showColumn(c, "mother_tongue", mother_tougue_txt)
            }
            // A marital_status_id equal to "0" means the catch-all was stored. The child row is
            // then always shown, and the child column's own "0" test picks its text.
            if (columnTextMatches(c, "marital_status_id",
                    "c.getString(c.getColumnI…row(\"marital_status_id\"))", "0", false)) {
                maritial_status_txt.setText(resources.getString(R.string.does_not_matter))
                line_child.setVisibility(View.VISIBLE)

                if (columnTextMatches(c, "child_id",
                        "c.getString(c.getColumnIndexOrThrow(\"child_id\"))", "0", false)) {
                    child_txt.setText(resources.getString(R.string.does_not_matter))
                } else {
                    StringHelpers.showColumn(c, "child", child_txt)
                }
            } else {
                println("Child id-- " + c.getString(c.getColumnIndexOrThrow("child_id")))
                println("Child id-- " + c.getString(c.getColumnIndexOrThrow("marital_status_id")))

                StringHelpers.showColumn(c, "marital_status", maritial_status_txt)
                // The id list is stored like "[1]", and remove_array turns it into "1". Only an
                // exact "1" hides the child row. "[1, 2]" becomes "1,2" and keeps the row shown.
                if (!remove_array(c.getString(c.getColumnIndexOrThrow("marital_status_id"))).toString().equals("1")) {

                    if (columnTextMatches(c, "child_id",
                            "c.getString(c.getColumnIndexOrThrow(\"child_id\"))", "0", false)) {
                        child_txt.setText(resources.getString(R.string.does_not_matter))
                        line_child.setVisibility(View.VISIBLE)
                    } else {
                        line_child.setVisibility(View.VISIBLE)
                        StringHelpers.showColumn(c, "child", child_txt)
                    }
                } else {
                    line_child.setVisibility(View.GONE)
                }
            }


            // The fields below follow one rule. A catch-all match ("0" for id columns, "Any" or
            // "Doesn`t Matter" for text columns) shows the localized label. Anything else hands
            // the column and TextView to StringHelpers.showColumn.
            if (columnTextMatches(c, "body_type_id",
                    "c.getString(c.getColumnI…xOrThrow(\"body_type_id\"))", "0", false)) {
                body_type_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "body_type", body_type_txt)
            }

            if (columnTextMatches(c, "complexion_id",
                    "c.getString(c.getColumnI…OrThrow(\"complexion_id\"))", "0", false)) {
                complexion_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "complexion", complexion_txt)
            }

            if (columnTextMatches(c, "disability_id",
                    "c.getString(c.getColumnI…OrThrow(\"disability_id\"))", "0", false)) {
                disability_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "disability", disability_txt)
            }

            if (columnTextMatches(c, "rasi",
                    "c.getString(c.getColumnIndexOrThrow(\"rasi\"))", "Any", false)) {
                rasi_txt.setText(resources.getString(R.string.any))
            } else {
                StringHelpers.showColumn(c, "rasi", rasi_txt)
            }

            if (columnTextMatches(c, "star",
                    "c.getString(c.getColumnIndexOrThrow(\"star\"))", "Any", false)) {
                natchathiram_txt.setText(resources.getString(R.string.any))
            } else {
                StringHelpers.showColumn(c, "star", natchathiram_txt)
            }

            // "Any" as the country shows both the state and district rows, because no country
            // narrows them.
            if (columnTextMatches(c, "country",
                    "c.getString(c.getColumnIndexOrThrow(\"country\"))", "Any", false)) {
                country_txt.setText(resources.getString(R.string.any))
                line_district.setVisibility(View.VISIBLE)
                line_state.setVisibility(View.VISIBLE)
            } else {
                // The country text is set directly here rather than through showColumn.
                country_txt.setText(c.getString(c.getColumnIndexOrThrow("country")))
                // The rows stay visible when the text contains "India" or matches one of the three
                // other listed spellings. Any other country hides state and district.
                if (c.getString(c.getColumnIndexOrThrow("country")).contains("India") ||
                        columnTextMatches(c, "country",
                                "c.getString(c.getColumnIndexOrThrow(\"country\"))", " India", false) ||
                        columnTextMatches(c, "country",
                                "c.getString(c.getColumnIndexOrThrow(\"country\"))", " இந்தியா", false) ||
                        columnTextMatches(c, "country",
                                "c.getString(c.getColumnIndexOrThrow(\"country\"))", "இந்தியா", false)) {
                    line_district.setVisibility(View.VISIBLE)
                    line_state.setVisibility(View.VISIBLE)
                } else {
                    line_district.setVisibility(View.GONE)
                    line_state.setVisibility(View.GONE)
                }
            }
            // State and city summaries are filled even when their rows were just hidden.
            if (columnTextMatches(c, "state",
                    "c.getString(c.getColumnIndexOrThrow(\"state\"))", "Any", false)) {
                state_txt.setText(resources.getString(R.string.any))
            } else {
                StringHelpers.showColumn(c, "state", state_txt)
            }
            if (columnTextMatches(c, "city",
                    "c.getString(c.getColumnIndexOrThrow(\"city\"))", "Any", false)) {
                district_txt.setText(resources.getString(R.string.any))
            } else {
                StringHelpers.showColumn(c, "city", district_txt)
            }

            if (columnTextMatches(c, "eating_habits_id",
                    "c.getString(c.getColumnI…hrow(\"eating_habits_id\"))", "0", false)) {
                eating_habit_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "eating_habits", eating_habit_txt)
            }

            if (columnTextMatches(c, "drinking_habits_id",
                    "c.getString(c.getColumnI…ow(\"drinking_habits_id\"))", "0", false)) {
                drinking_habit_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "drinking_habits", drinking_habit_txt)
            }

            if (columnTextMatches(c, "smoking_habits_id",
                    "c.getString(c.getColumnI…row(\"smoking_habits_id\"))", "0", false)) {
                smoking_habit_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "smoking_habits", smoking_habit_txt)
            }
            if (columnTextMatches(c, "qualification_grouping",
                    "c.getString(c.getColumnI…qualification_grouping\"))", "Any", false)) {
                education_txt.setText(resources.getString(R.string.any))
            } else {
                StringHelpers.showColumn(c, "qualification_grouping", education_txt)
            }
            if (columnTextMatches(c, "occupation",
                    "c.getString(c.getColumnIndexOrThrow(\"occupation\"))", "Any", false)) {
                occupation_txt.setText(resources.getString(R.string.any))
            } else {
                StringHelpers.showColumn(c, "occupation", occupation_txt)
            }

            if (columnTextMatches(c, "employed_in",
                    "c.getString(c.getColumnI…exOrThrow(\"employed_in\"))", "Any", false)) {
                employed_txt.setText(resources.getString(R.string.any))
            } else {
                StringHelpers.showColumn(c, "employed_in", employed_txt)
            }

            if (columnTextMatches(c, "family_type_id",
                    "c.getString(c.getColumnI…rThrow(\"family_type_id\"))", "0", false)) {
                family_type_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "family_type", family_type_txt)
            }
            if (columnTextMatches(c, "family_status_id",
                    "c.getString(c.getColumnI…hrow(\"family_status_id\"))", "0", false)) {
                family_status_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "family_status", family_status_txt)
            }
            if (columnTextMatches(c, "family_value_id",
                    "c.getString(c.getColumnI…Throw(\"family_value_id\"))", "0", false)) {
                family_value_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "family_value", family_value_txt)
            }
            if (columnTextMatches(c, "photo_profile_id",
                    "c.getString(c.getColumnI…hrow(\"photo_profile_id\"))", "0", false)) {
                photo_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "photo_profile", photo_txt)
            }
            if (columnTextMatches(c, "filter_having_dosham_id",
                    "c.getString(c.getColumnI…ilter_having_dosham_id\"))", "0", false)) {
                having_dosam_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "filter_having_dosham", having_dosam_txt)
            }
            // A having-dosham id of "2" or " 2" shows the dosham detail row. Every other value
            // hides it.
            if (columnTextMatches(c, "filter_having_dosham_id",
                    "c.getString(c.getColumnI…ilter_having_dosham_id\"))", "2", false) ||
                    columnTextMatches(c, "filter_having_dosham_id",
                            "c.getString(c.getColumnI…ilter_having_dosham_id\"))", " 2", false)) {
                line_doham_one.setVisibility(View.VISIBLE)
                // An empty dhosam_id column shows the any label instead of the stored dhosam text.
                if (c.getString(c.getColumnIndexOrThrow("dhosam_id")) == "") {
                    filter_dosam_txt.setText(resources.getString(R.string.any))
                } else {
                    StringHelpers.showColumn(c, "dhosam", filter_dosam_txt)
                }
            } else {
                line_doham_one.setVisibility(View.GONE)
            }

            // Father and mother status compare the text column, not an id column, with "Doesn`t
            // Matter".
            if (columnTextMatches(c, "father_status",
                    "c.getString(c.getColumnI…OrThrow(\"father_status\"))", "Doesn`t Matter", false)) {
                fathers_status.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "father_status", fathers_status)
            }

            if (columnTextMatches(c, "mother_status",
                    "c.getString(c.getColumnI…OrThrow(\"mother_status\"))", "Doesn`t Matter", false)) {
                mothers_status.setText(resources.getString(R.string.does_not_matter))
            } else {
                StringHelpers.showColumn(c, "mother_status", mothers_status)
            }
            // Income and the three ranges are shown as stored, with no catch-all substitution. A
            // range reads "from to to", for example "25 to 30".
            val pwreli = c.getString(c.getColumnIndexOrThrow("annual_income"))
            annual_income_txt.setText(pwreli)
            val pwreli1 = c.getString(c.getColumnIndexOrThrow("height_from")) + " to " + c.getString(c.getColumnIndexOrThrow("height_to"))
            height_txt.setText(pwreli1)
            val pwreli2 = c.getString(c.getColumnIndexOrThrow("weight_from")) + " to " + c.getString(c.getColumnIndexOrThrow("weight_to"))
            weight_txt.setText(pwreli2)
            val pwreli3 = c.getString(c.getColumnIndexOrThrow("age_from")) + " to " + c.getString(c.getColumnIndexOrThrow("age_to"))
            age_txt.setText(pwreli3)
            // "Any" as the work country shows the work state row. City visibility is decided later
            // from the work state.
            if (columnTextMatches(c, "work_country",
                    "c.getString(c.getColumnI…xOrThrow(\"work_country\"))", "Any", false)) {
                wrk_country_txt.setText(resources.getString(R.string.any))
                wrk_line_state.setVisibility(View.VISIBLE)
            } else {
                wrk_country_txt.setText(c.getString(c.getColumnIndexOrThrow("work_country")))
                if (c.getString(c.getColumnIndexOrThrow("work_country")).contains("India") ||
                        columnTextMatches(c, "work_country",
                                "c.getString(c.getColumnI…xOrThrow(\"work_country\"))", " India", false) ||
                        columnTextMatches(c, "work_country",
                                "c.getString(c.getColumnI…xOrThrow(\"work_country\"))", " இந்தியா", false) ||
                        columnTextMatches(c, "work_country",
                                "c.getString(c.getColumnI…xOrThrow(\"work_country\"))", "இந்தியா", false)) {
                    wrk_line_state.setVisibility(View.VISIBLE)
                } else {
                    wrk_line_state.setVisibility(View.GONE)
                }
            }

            // A work state of "Any" hides the city row, because no state narrows the city list.
            if (columnTextMatches(c, "work_state",
                    "c.getString(c.getColumnIndexOrThrow(\"work_state\"))", "Any", false)) {
                wrk_state_txt.setText(resources.getString(R.string.any))
                wrk_line_city.setVisibility(View.GONE)
            } else {
                StringHelpers.showColumn(c, "work_state", wrk_state_txt)
                // The work city row is shown only for the states listed for the current language.
                if (Mat_Matrimony.sp.getString(this, "what_lang").toString().contains("Telugu", false)) {
                    // This list matches by substring, so a stored text naming several states still
                    // shows the city row when one of them matches.
                    if (wrk_state_txt.text.contains("Andhra Pradesh") ||
                            wrk_state_txt.text.contains(" Andhra Pradesh") ||
                            wrk_state_txt.text.contains("ఆంధ్రప్రదేశ్") ||
                            wrk_state_txt.text.contains(" ఆంధ్రప్రదేశ్") ||
                            wrk_state_txt.text.contains("Telangana") ||
                            wrk_state_txt.text.contains(" Telangana") ||
                            wrk_state_txt.text.contains("తెలంగాణ") ||
                            wrk_state_txt.text.contains(" తెలంగాణ")) {
                        wrk_line_city.setVisibility(View.VISIBLE)
                        // Any work_city text containing "Any" shows the localized any label.
                        if (c.getString(c.getColumnIndexOrThrow("work_city")).contains("Any")) {
                            wrk_city_txt.setText(resources.getString(R.string.any))
                        } else {
                            StringHelpers.showColumn(c, "work_city", wrk_city_txt)
                        }
                    } else {
                        wrk_line_city.setVisibility(View.GONE)
                    }
                } else {
                    // This list needs an exact match with one of the four spellings. A text naming
                    // two states joined by ", " hides the city row.
                    if (wrk_state_txt.text.equals("Tamil Nadu") ||
                            wrk_state_txt.text.equals(" Tamil Nadu") ||
                            wrk_state_txt.text.equals("தமிழ்நாடு") ||
                            wrk_state_txt.text.equals(" தமிழ்நாடு")) {
                        wrk_line_city.setVisibility(View.VISIBLE)
                        if (c.getString(c.getColumnIndexOrThrow("work_city")).contains("Any")) {
                            wrk_city_txt.setText(resources.getString(R.string.any))
                        } else {
                            StringHelpers.showColumn(c, "work_city", wrk_city_txt)
                        }
                    } else {
                        wrk_line_city.setVisibility(View.GONE)
                    }
                }
            }
        }
        c.close()
        // The profile row decides whether the zodiac, star and dosham rows apply at all.
        val d: Cursor = mydatabase.rawQuery("select * from profile where userid=?", arrayOf(sp.getString(this, "user_id")))
        if (d.count != 0) {
            // A religion_id of "1" shows the zodiac, star and dosham rows, and any other value
            // hides them. With no profile row, their visibility is left as it was.
            if (firstRowColumnEquals(d, "religion_id", "1")) {
                line_zodic.setVisibility(View.VISIBLE)
                line_star.setVisibility(View.VISIBLE)
                line_dhosam.setVisibility(View.VISIBLE)
            } else {
                line_zodic.setVisibility(View.GONE)
                line_star.setVisibility(View.GONE)
                line_dhosam.setVisibility(View.GONE)
            }
        }
        d.close()
    }




    /**
     * Shows and saves the choice for the field in view_view. value holds the joined labels and
     * active holds the ids. An empty value gets the field's default label appended, so the column
     * receives that text too. A view_view that matches no branch changes nothing.
     */
    fun data_set(value: StringBuilder) {

        value_value = value.toString() + ""
        when {
            // Branches compare references, so view_view must be the exact View instance that
            // onClick received.
            view_view === findViewById<View>(R.id.mother_tougue_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                // A 0 in active shows the localized label instead of the joined names. The joined
                // names are still what gets stored.
                if (active.contains(0)) {
                    mother_tougue_txt.text = resources.getString(R.string.any)
                } else {
                    mother_tougue_txt.text = value_value
                }
                // The label text goes into the name column and active.toString(), such as "[0]" or
                // "[4, 7]", goes into the _id column of the row whose ID is user_id.
                mydatabase.execSQL("Update " + via + " set mother_tongue=?, mother_tongue_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.maritial_status_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    maritial_status_txt.text = resources.getString(R.string.does_not_matter)
                    line_child.visibility = View.VISIBLE
                } else {
                    maritial_status_txt.text = value_value
                    println("Size-----" + active.size)
                    println("Size-----$active")
                    // Exactly one marital id equal to 1 hides the child row and resets the child
                    // columns to "Doesn`t Matter" and "[0]". Any other selection shows the row
                    // again.
                    if (active.size == 1 && active[0] == 1) {
                        line_child.visibility = View.GONE
                        child_txt.text = resources.getString(R.string.does_not_matter)
                        mydatabase.execSQL("Update " + via + " set child='Doesn`t Matter', child_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                    } else {
                        line_child.visibility = View.VISIBLE
                        // Re-reads the row so the child summary shows the stored child choice when
                        // the row reappears.
                        val v = mydatabase.rawQuery("select * from " + via + " where ID=?", arrayOf(sp.getString(this, "user_id")))
                        if (v.count != 0) {
                            v.moveToFirst()
                            val user_id = v.getString(v.getColumnIndexOrThrow("child_id"))
                            // Any stored child_id containing "0" shows the does-not-matter label.
                            // Otherwise the child text is shown as stored.
                            if (user_id.contains("0")) {
                                child_txt.text = resources.getString(R.string.does_not_matter)
                            } else {
                                child_txt.text = v.getString(v.getColumnIndexOrThrow("child"))
                            }
                        }
                        v.close()
                    }

                }
                // The marital columns are written after any child reset, and both updates target
                // the same row.
                mydatabase.execSQL("Update " + via + " set marital_status=?, marital_status_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.annual_income_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    annual_income_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    annual_income_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set annual_income=?, annual_income_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.body_type_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    body_type_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    body_type_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set body_type=?, body_type_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.complexion_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    complexion_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    complexion_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set complexion=?, complexion_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.disability_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    disability_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    disability_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set disability=?, disability_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.rasi_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    rasi_txt.text = resources.getString(R.string.any)
                } else {
                    rasi_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set rasi=?, rasi_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.natchathiram_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    natchathiram_txt.text = resources.getString(R.string.any)
                } else {
                    natchathiram_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set star=?, star_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.country_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    country_txt.text = resources.getString(R.string.any)
                } else {
                    country_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set country=?, country_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
                // Countries that contain "India", "Any" or one of the other listed spellings keep
                // state and district. Their stored text is reloaded, because it may differ from
                // what is on screen.
                if (value_value.contains(" India") || value_value.contains(" இந்தியா") || value_value.contains("இந்தியா") || value_value.contains("India") || value_value.contains("Any")) {
                    line_state.visibility = View.VISIBLE
                    line_district.visibility = View.VISIBLE

                    val v = mydatabase.rawQuery("select * from " + via + " where ID=?", arrayOf(sp.getString(this, "user_id")))
                    if (v.count != 0) {
                        v.moveToFirst()
                        val user_id = v.getString(v.getColumnIndexOrThrow("state"))
                        if (user_id.contains("Any")) {
                            state_txt.text = resources.getString(R.string.any)
                        } else {
                            state_txt.text = v.getString(v.getColumnIndexOrThrow("state"))
                        }

                        val user_id2 = v.getString(v.getColumnIndexOrThrow("city"))
                        if (user_id2.contains("Any")) {
                            district_txt.text = resources.getString(R.string.any)
                        } else {
                            district_txt.text = v.getString(v.getColumnIndexOrThrow("city"))
                        }
                    }
                    v.close()
                } else {
                    // Any other country resets state and city to "Any" with id list "[0]" and
                    // hides both rows, so no state from the previous country stays selected.
                    mydatabase.execSQL("Update " + via + " set state='Any', state_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                    mydatabase.execSQL("Update " + via + " set city='Any', city_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                    line_state.visibility = View.GONE
                    line_district.visibility = View.GONE
                }

            }
            view_view === findViewById<View>(R.id.state_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    state_txt.text = resources.getString(R.string.any)
                } else {
                    state_txt.text = value_value
                }
                // The state is written first. The city is then reset to "Any" and "[0]", because a
                // city picked under the previous state no longer applies.
                mydatabase.execSQL("Update " + via + " set state=?, state_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
                mydatabase.execSQL("Update " + via + " set city='Any', city_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                // The district summary is reset to match the cleared city columns.
                district_txt.text = resources.getString(R.string.any)
            }
            view_view === findViewById<View>(R.id.district_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    district_txt.text = resources.getString(R.string.any)
                } else {
                    district_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set city=?, city_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.eating_habit_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    eating_habit_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    eating_habit_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set eating_habits=?, eating_habits_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.drinking_habit_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    drinking_habit_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    drinking_habit_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set drinking_habits=?, drinking_habits_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.smoking_habit_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    smoking_habit_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    smoking_habit_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set smoking_habits=?, smoking_habits_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.family_status_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    family_status_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    family_status_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set family_status=?, family_status_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }

            view_view === findViewById<View>(R.id.father_status_value) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    fathers_status.text = resources.getString(R.string.does_not_matter)
                } else {
                    fathers_status.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set father_status=?, father_status_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.mother_status_value) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    mothers_status.text = resources.getString(R.string.does_not_matter)
                } else {
                    mothers_status.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set mother_status=?, mother_status_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }

            view_view === findViewById<View>(R.id.family_type_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    family_type_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    family_type_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set family_type=?, family_type_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.family_value_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    family_value_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    family_value_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set family_value=?, family_value_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.photo_profile_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    photo_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    photo_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set photo_profile=?, photo_profile_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.filter_dosam_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    filter_dosam_txt.text = resources.getString(R.string.any)
                } else {
                    filter_dosam_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set dhosam=?, dhosam_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.having_dosam_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    having_dosam_txt.text = resources.getString(R.string.does_not_matter)
                    // The catch-all hides the dosham detail row whatever else is in active.
                    line_doham_one.visibility = View.GONE

                } else {
                    having_dosam_txt.text = value_value
                    // The string form of active is searched, so "[2]" and "[1, 2]" both show the
                    // detail row.
                    if (active.toString().contains("2") || active.toString().contains(" 2")) {
                        line_doham_one.visibility = View.VISIBLE
                    } else {
                        line_doham_one.visibility = View.GONE
                    }
                }
                println("value:==== " + having_dosam_txt.tag)
                // Every having-dosham change resets the dosham detail to "Any" and "[0]" before
                // its own columns are written.
                filter_dosam_txt.text = resources.getString(R.string.any)
                mydatabase.execSQL("Update " + via + " set dhosam='Any', dhosam_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                mydatabase.execSQL("Update " + via + " set filter_having_dosham=?, filter_having_dosham_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.education_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    education_txt.text = resources.getString(R.string.any)
                } else {
                    education_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set qualification_grouping=?, qualification_grouping_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.occupation_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    occupation_txt.text = resources.getString(R.string.any)
                } else {
                    occupation_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set occupation=?, occupation_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.employed_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    employed_txt.text = resources.getString(R.string.any)
                } else {
                    employed_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set employed_in=?, employed_in_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.wrk_country_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    wrk_country_txt.text = resources.getString(R.string.any)
                } else {
                    wrk_country_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set work_country=?, work_country_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
                // Same country rule as the home country branch, applied to work_state and
                // work_city. Here the city row also depends on the reloaded state and the
                // language.
                if (value_value.contains(" India") || value_value.contains(" இந்தியா") || value_value.contains("இந்தியா") || value_value.contains("India") || value_value.contains("Any")) {
                    wrk_line_state.visibility = View.VISIBLE

                    val v = mydatabase.rawQuery("select * from " + via + " where ID=?", arrayOf(sp.getString(this, "user_id")))
                    if (v.count != 0) {
                        v.moveToFirst()
                        val user_id = v.getString(v.getColumnIndexOrThrow("work_state"))
                        if (user_id.contains("Any")) {
                            wrk_state_txt.text = resources.getString(R.string.any)
                            wrk_line_city.visibility = View.GONE
                        } else {
                            wrk_state_txt.text = v.getString(v.getColumnIndexOrThrow("work_state"))
                            // This test needs the language to equal "Telugu", ignoring case, while
                            // data_load accepts any value containing it.
                            if (Mat_Matrimony.sp.getString(this, "what_lang").equals("Telugu", ignoreCase = true)) {
                                if (wrk_state_txt.text.contains("Andhra Pradesh") || wrk_state_txt.text.contains(" Andhra Pradesh") || wrk_state_txt.text.contains("ఆంధ్రప్రదేశ్") || wrk_state_txt.text.contains(" ఆంధ్రప్రదేశ్") || wrk_state_txt.text.contains("Telangana") || wrk_state_txt.text.contains(" Telangana") || wrk_state_txt.text.contains("తెలంగాణ") || wrk_state_txt.text.contains(" తెలంగాణ")) {
                                    wrk_line_city.visibility = View.VISIBLE
                                    val user_id2 = v.getString(v.getColumnIndexOrThrow("work_city"))
                                    if (user_id2.contains("Any")) {
                                        wrk_city_txt.text = resources.getString(R.string.any)
                                    } else {
                                        wrk_city_txt.text = v.getString(v.getColumnIndexOrThrow("work_city"))
                                    }
                                } else {
                                    wrk_line_city.visibility = View.GONE
                                }
                            } else {
                                if (wrk_state_txt.text.equals("Tamil Nadu") || wrk_state_txt.text.equals(" Tamil Nadu") || wrk_state_txt.text.equals("தமிழ்நாடு") || wrk_state_txt.text.equals(" தமிழ்நாடு")) {
                                    wrk_line_city.visibility = View.VISIBLE
                                    val user_id2 = v.getString(v.getColumnIndexOrThrow("work_city"))
                                    if (user_id2.contains("Any")) {
                                        wrk_city_txt.text = resources.getString(R.string.any)
                                    } else {
                                        wrk_city_txt.text = v.getString(v.getColumnIndexOrThrow("work_city"))
                                    }
                                } else {
                                    wrk_line_city.visibility = View.GONE
                                }
                            }
                        }
                    }
                    v.close()
                } else {
                    // A non-matching work country resets both work_state and work_city to "Any"
                    // and "[0]" and hides both rows.
                    mydatabase.execSQL("Update " + via + " set work_state='Any', work_state_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                    wrk_line_state.visibility = View.GONE


                    mydatabase.execSQL("Update " + via + " set work_city='Any', work_city_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                    wrk_line_city.visibility = View.GONE
                }

            }
            view_view === findViewById<View>(R.id.wrk_state_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    wrk_state_txt.text = resources.getString(R.string.any)
                } else {
                    wrk_state_txt.text = value_value
                }
                // The state is saved, then the city row is chosen from the text just shown in
                // wrk_state_txt and the language.
                mydatabase.execSQL("Update " + via + " set work_state=?, work_state_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))

                val v = mydatabase.rawQuery("select * from " + via + " where ID=?", arrayOf(sp.getString(this, "user_id")))
                if (v.count != 0) {
                    v.moveToFirst()
                    if (Mat_Matrimony.sp.getString(this, "what_lang").equals("Telugu", ignoreCase = true)) {
                        if (wrk_state_txt.text.contains("Andhra Pradesh") || wrk_state_txt.text.contains(" Andhra Pradesh") || wrk_state_txt.text.contains("ఆంధ్రప్రదేశ్") || wrk_state_txt.text.contains(" ఆంధ్రప్రదేశ్") || wrk_state_txt.text.contains("Telangana") || wrk_state_txt.text.contains(" Telangana") || wrk_state_txt.text.contains("తెలంగాణ") || wrk_state_txt.text.contains(" తెలంగాణ")) {
                            wrk_line_city.visibility = View.VISIBLE
                            // The city column is read from the row just re-read. It is not reset
                            // here, so a previously stored city is kept.
                            if (v.getString(v.getColumnIndexOrThrow("work_city")).contains("Any")) {
                                wrk_city_txt.text = resources.getString(R.string.any)
                            } else {
                                wrk_city_txt.text = v.getString(v.getColumnIndexOrThrow("work_city"))
                            }
                        } else {
                            wrk_line_city.visibility = View.GONE
                        }
                    } else {
                        if (wrk_state_txt.text.equals("Tamil Nadu") || wrk_state_txt.text.equals(" Tamil Nadu") || wrk_state_txt.text.equals("தமிழ்நாடு") || wrk_state_txt.text.equals(" தமிழ்நாடு")) {
                            wrk_line_city.visibility = View.VISIBLE
                            if (v.getString(v.getColumnIndexOrThrow("work_city")).contains("Any")) {
                                wrk_city_txt.text = resources.getString(R.string.any)
                            } else {
                                wrk_city_txt.text = v.getString(v.getColumnIndexOrThrow("work_city"))
                            }
                        } else {
                            wrk_line_city.visibility = View.GONE
                        }
                    }
                }
                v.close()


            }
            view_view === findViewById<View>(R.id.wrk_city_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    wrk_city_txt.text = resources.getString(R.string.any)
                } else {
                    wrk_city_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set work_city=?, work_city_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.district_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    district_txt.text = resources.getString(R.string.any)
                } else {
                    district_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set city=?, city_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.child_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    child_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    child_txt.text = value_value
                }
                // Child choices are saved like the other fields. The child row's visibility is
                // decided only by the marital status branch.
                mydatabase.execSQL("Update " + via + " set child=?, child_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
        }
    }


    /**
     * Binds every view field and wires the listeners. It must run after setContentView and before
     * data_load, which writes into these lateinit fields.
     */
    fun inzilation() {

        child_txt = findViewById(R.id.child_txt)
        line_child = findViewById(R.id.line_child)

        wrk_country_txt = findViewById(R.id.wrk_country_txt)
        wrk_state_txt = findViewById(R.id.wrk_state_txt)
        wrk_line_state = findViewById(R.id.wrk_state_city_lay)
        wrk_city_txt = findViewById(R.id.wrk_city_txt)
        wrk_line_city = findViewById(R.id.wrk_line_city)

        line_zodic = findViewById(R.id.line_zodic)
        line_star = findViewById(R.id.line_star)
        line_dhosam = findViewById(R.id.line_dhosam)
        line_doham_one = findViewById(R.id.line_doham_one)
        line_district = findViewById(R.id.line_district)
        line_state = findViewById(R.id.line_state)
        txt_done = findViewById(R.id.txt_done)
        ok_filter = findViewById(R.id.ok_filter)
        // The option lists start empty here, so the search watchers and the back key can run
        // before any field is tapped.
        data_list = ArrayList()
        data_id = ArrayList()

        drawer = findViewById(R.id.drawer_layout)
        // Locked closed: a swipe cannot open the end drawer, but openDrawer from txt_done still
        // can.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        first = findViewById(R.id.first)
        second = findViewById(R.id.second)
        navi_title = findViewById(R.id.nav_titile)
        navi_title_one = findViewById(R.id.nav_titile_one)
        navi_title_two = findViewById(R.id.nav_titile_two)
        third = findViewById(R.id.third)
        listView = findViewById(R.id.list)
        listView1 = findViewById(R.id.list1)
        search_bar = findViewById(R.id.search_bar)
        search_bar1 = findViewById(R.id.search_bar1)

        from_spinner = findViewById(R.id.from_spinner)
        to_spinner = findViewById(R.id.to_spinner)

        photo_txt = findViewById(R.id.photo_profile_txt)
        age_txt = findViewById(R.id.age_txt)
        mother_tougue_txt = findViewById(R.id.mother_tougue_txt)
        maritial_status_txt = findViewById(R.id.maritial_status_txt)
        height_txt = findViewById(R.id.height_txt)
        weight_txt = findViewById(R.id.weight_txt)
        body_type_txt = findViewById(R.id.body_type_txt)
        complexion_txt = findViewById(R.id.complexion_txt)
        disability_txt = findViewById(R.id.disability_txt)
        rasi_txt = findViewById(R.id.rasi_txt)
        natchathiram_txt = findViewById(R.id.natchathiram_txt)
        having_dosam_txt = findViewById(R.id.having_dosam_txt)
        filter_dosam_txt = findViewById(R.id.filter_dosam_txt)
        country_txt = findViewById(R.id.country_txt)
        state_txt = findViewById(R.id.state_txt)
        district_txt = findViewById(R.id.district_txt)
        eating_habit_txt = findViewById(R.id.eating_habit_txt)
        drinking_habit_txt = findViewById(R.id.drinking_habit_txt)
        smoking_habit_txt = findViewById(R.id.smoking_habit_txt)
        education_txt = findViewById(R.id.education_txt)
        occupation_txt = findViewById(R.id.occupation_txt)
        employed_txt = findViewById(R.id.employed_txt)
        annual_income_txt = findViewById(R.id.annual_income_txt)
        family_status_txt = findViewById(R.id.family_status_txt)
        family_type_txt = findViewById(R.id.family_type_txt)
        family_value_txt = findViewById(R.id.family_value_txt)
        no_match = findViewById(R.id.no_match)
        no_match1 = findViewById(R.id.no_match1)
        line_extra = findViewById(R.id.line_extra)
        line_extra1 = findViewById(R.id.line_extra1)
        mothers_status = findViewById(R.id.mother_status_value)
        fathers_status = findViewById(R.id.father_status_value)
        line_extra1 = findViewById(R.id.line_extra1)

        // These taps are handled in onClick. A view left off this list never opens its option
        // list.
        mother_tougue_txt.setOnClickListener(this)
        maritial_status_txt.setOnClickListener(this)
        child_txt.setOnClickListener(this)
        body_type_txt.setOnClickListener(this)
        complexion_txt.setOnClickListener(this)
        disability_txt.setOnClickListener(this)
        rasi_txt.setOnClickListener(this)
        natchathiram_txt.setOnClickListener(this)
        country_txt.setOnClickListener(this)
        state_txt.setOnClickListener(this)
        district_txt.setOnClickListener(this)
        wrk_country_txt.setOnClickListener(this)
        wrk_state_txt.setOnClickListener(this)
        wrk_city_txt.setOnClickListener(this)
        eating_habit_txt.setOnClickListener(this)
        drinking_habit_txt.setOnClickListener(this)
        smoking_habit_txt.setOnClickListener(this)
        education_txt.setOnClickListener(this)
        occupation_txt.setOnClickListener(this)
        employed_txt.setOnClickListener(this)
        family_status_txt.setOnClickListener(this)
        family_type_txt.setOnClickListener(this)
        family_value_txt.setOnClickListener(this)
        photo_txt.setOnClickListener(this)
        annual_income_txt.setOnClickListener(this)
        height_txt.setOnClickListener(this)
        weight_txt.setOnClickListener(this)
        having_dosam_txt.setOnClickListener(this)
        filter_dosam_txt.setOnClickListener(this)
        age_txt.setOnClickListener(this)
        fathers_status.setOnClickListener(this)
        mothers_status.setOnClickListener(this)

        // Clears Mat_Filter_profile.sort_id and opens Mat_Filter_List with the same via table
        // name. This activity stays on the back stack.
        ok_filter.setOnClickListener {
            Mat_Filter_profile.sort_id = ""
            val it = Intent(this@Mat_Filter, Mat_Filter_List::class.java)
            it.putExtra("via", via)
            startActivity(it)
        }

        // Toggles the end-side drawer.
        txt_done.setOnClickListener {
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END)
            } else {
                drawer.openDrawer(GravityCompat.END)
            }
        }

    }


    /**
     * Loads the option list for one field. name is the server action, data_position picks the
     * seeded entry (0 gives "Any", 1 gives "Doesn`t Matter", 2 gives none), and main_name is the
     * id column passed to the callback. Without network it only shows a toast.
     */
    fun assign_data_array(name: String, data_position: Int, main_name: String?) {
        if (Mat_Utils.isNetworkAvailable(this)) {
            // Non-cancelable, so the user cannot dismiss it while the request runs. It is handed
            // to the callback below.
            val loading_dlg = ProgressDialog(this)
            loading_dlg.setCancelable(false)
            loading_dlg.setMessage(resources.getString(R.string.loading))
            loading_dlg.show()
            // Blocks repeat taps on the same summary while the request runs. The offline branch
            // restores it.
            view_view.isClickable = false
            user_select = name
            // All five shared lists are cleared together, so no option or id from the previous
            // field leaks into this one.
            data_list.clear()
            data_id.clear()
            temp_id.clear()
            crt_id.clear()
            active.clear()

            when (data_position) {
                0 -> {
                    // Each "Any"-seeded request empties the education table. Only the
                    // "qualification" action puts an "Any" row back.
                    mydatabase.execSQL("delete from education")

                    if (name == "qualification") {
                        mydatabase.execSQL("INSERT INTO education(ed_id,education,education_key) values ('0','Any','Any');")
                    }
                    // The seeded catch-all always gets id 0, which the active.contains(0) checks
                    // elsewhere rely on.
                    data_list.add("Any")
                    temp_id.add(0)
                    crt_id.add(0)
                    data_id.add("0")
                }

                1 -> {
                    data_list.add("Doesn`t Matter")
                    temp_id.add(0)
                    crt_id.add(0)
                    data_id.add("0")
                }
            }

            // retrofit_master must already be built, or the !! throws.
            val api = Mat_ServerInstance.retrofit_master!!.create(
                Get_Details_Api::class.java
            )
            val hsm = HashMap<String, String>()
            hsm["user_id"] = "" + sp.getString(this, "user_id")
            // Star requests also send rassid "0".
            if (name == "star")
                hsm["rassid"] = "0"
            // Reads the stored parent ids that child lists depend on: the country for states, the
            // state for districts, and the work equivalents for state_one and city_one.
            val so = mydatabase.rawQuery(
                "select * from $via" + " where ID='" + sp.getString(
                    this,
                    "user_id"
                ) + "'", null
            )
            so.moveToFirst()
            if (name == "state")
                hsm["countryid"] = "" + so.getString(so.getColumnIndexOrThrow("country_id"))
            if (name == "district")
                // state_id is stored as a list such as "[5]", so remove_array sends "5".
                // country_id is sent unchanged.
                hsm["stateid"] =
                    "" + remove_array(so.getString(so.getColumnIndexOrThrow("state_id")))
            if (name == "city_one")
                hsm["stateid"] =
                    "" + remove_array(so.getString(so.getColumnIndexOrThrow("work_state_id")))
            if (name == "state_one")
                hsm["countryid"] =
                    "" + so.getString(so.getColumnIndexOrThrow("work_country_id"))

            // Names ending in "_one" lose the suffix for the action: "state_one" is sent as
            // "state" and "city_one" as "city".
            if(name.endsWith("_one", false))
                hsm["action"] =""+name.replace("_one","");
            else hsm["action"] = name

            so.close()
            // The reply arrives asynchronously in MatFilterAssignDataArrayCallback, which gets the
            // name, this activity, the dialog and the id column. Range fields pass "", so the !!
            // does not throw for calls made from onClick.
            api.getFiled(13, Mat_Utils.lang_code, hsm)
                .enqueue(MatFilterAssignDataArrayCallback(name, this, loading_dlg, main_name!!))

        } else {
            // Offline: nothing is cleared or requested, and the tapped view becomes clickable
            // again.
            ToastHelper.showResource(this, R.string.internet_toast).show()
            view_view.isClickable = true
        }
    }

    /**
     * Maps each summary view to an action name, a seed kind and an id column, then titles the
     * panel. Views not listed fall through with only view_view updated.
     */
    override fun onClick(view: View) {
        // Stored first, because assign_data_array reads it at once and data_set reads it when the
        // choice is saved.
        view_view = view
        if (view == findViewById<View>(R.id.mother_tougue_txt)) {
            assign_data_array("mother_tongue", 0, "mother_tongue_id")
            navi_title_one.setText(R.string.mother_tougue)
        } else if (view == findViewById<View>(R.id.maritial_status_txt)) {
            assign_data_array("marital_status", 1, "marital_status_id")
            navi_title_one.setText(R.string.maritial_status)
        } else if (view == findViewById<View>(R.id.body_type_txt)) {
            assign_data_array("body_type", 1, "body_type_id")
            navi_title_one.setText(R.string.body_type)
        } else if (view == findViewById<View>(R.id.child_txt)) {
            assign_data_array("is_child", 1, "child_id")
            navi_title_one.setText(R.string.child_info)
        } else if (view == findViewById<View>(R.id.complexion_txt)) {
            assign_data_array("complexion", 1, "complexion_id")
            navi_title_one.setText(R.string.complexion)
        } else if (view == findViewById<View>(R.id.disability_txt)) {
            assign_data_array("disability", 1, "disability_id")
            navi_title_one.setText(R.string.disability)
        } else if (view == findViewById<View>(R.id.rasi_txt)) {
            assign_data_array("rasi", 0, "rasi_id")
            navi_title_one.setText(R.string.zodic)
        } else if (view == findViewById<View>(R.id.natchathiram_txt)) {
            assign_data_array("star", 0, "star_id")
            navi_title_one.setText(R.string.star)
        } else if (view == findViewById<View>(R.id.country_txt)) {
            assign_data_array("country", 0, "country_id")
            navi_title_one.setText(R.string.country)
        } else if (view == findViewById<View>(R.id.state_txt)) {
            assign_data_array("state", 0, "state_id")
            navi_title_one.setText(R.string.state)
        } else if (view == findViewById<View>(R.id.district_txt)) {
            assign_data_array("district", 0, "city_id")
            navi_title_one.setText(R.string.district)
        } else if (view == findViewById<View>(R.id.eating_habit_txt)) {
            assign_data_array("eating_habits", 1, "eating_habits_id")
            navi_title_one.setText(R.string.eating_habit)
        } else if (view == findViewById<View>(R.id.drinking_habit_txt)) {
            assign_data_array("drinking_habits", 1, "drinking_habits_id")
            navi_title_one.setText(R.string.drinking_habit)
        } else if (view == findViewById<View>(R.id.smoking_habit_txt)) {
            assign_data_array("smoking_habits", 1, "smoking_habits_id")
            navi_title_one.setText(R.string.smoking_habit)
        } else if (view == findViewById<View>(R.id.education_txt)) {
            assign_data_array("qualification_grouping", 0, "qualification_grouping_id")
            navi_title_one.setText(R.string.education)
        } else if (view == findViewById<View>(R.id.occupation_txt)) {
            assign_data_array("occupation", 0, "occupation_id")
            navi_title_one.setText(R.string.occupation)
        } else if (view == findViewById<View>(R.id.employed_txt)) {
            assign_data_array("employed_in", 0, "employed_in_id")
            navi_title_one.setText(R.string.employed)
        } else if (view == findViewById<View>(R.id.family_status_txt)) {
            assign_data_array("family_status", 1, "family_status_id")
            navi_title_one.setText(R.string.family_status)
        } else if (view == findViewById<View>(R.id.family_type_txt)) {
            assign_data_array("family_type", 1, "family_type_id")
            navi_title_one.setText(R.string.family_type)
        } else if (view == findViewById<View>(R.id.family_value_txt)) {
            assign_data_array("family_value", 1, "family_value_id")
            navi_title_one.setText(R.string.family_value)
        } else if (view == findViewById<View>(R.id.photo_profile_txt)) {
            assign_data_array("photo_only", 1, "photo_profile_id")
            navi_title_one.setText(R.string.photo_profile)
        } else if (view == findViewById<View>(R.id.annual_income_txt)) {
            assign_data_array("annual_income", 1, "annual_income_id")
            navi_title_one.setText(R.string.annual_income)
        } else if (view == findViewById<View>(R.id.having_dosam_txt)) {
            assign_data_array("having_dosham_filter", 1, "filter_having_dosham_id")
            navi_title_one.setText(R.string.having_dhosam)
        } else if (view == findViewById<View>(R.id.filter_dosam_txt)) {
            assign_data_array("dosham", 0, "dhosam_id")
            navi_title_one.setText(R.string.dhosam)
        } else if (view == findViewById<View>(R.id.height_txt)) {
            // Range fields pass seed kind 2, so no catch-all row is added, and they title
            // navi_title_two instead of navi_title_one.
            assign_data_array("height", 2, "")
            navi_title_two.setText(R.string.height)
            // Sent as the action when a spinner later refetches options. Age never sets it,
            // because its spinner options are computed from the birth year.
            main_json_name = "height"
        } else if (view == findViewById<View>(R.id.weight_txt)) {
            assign_data_array("weight", 2, "")
            main_json_name = "weight"
            navi_title_two.setText(R.string.weight)
        } else if (view == findViewById<View>(R.id.age_txt)) {
            assign_data_array("age", 2, "")
            navi_title_two.setText(R.string.age)
        } else if (view == findViewById<View>(R.id.mother_status_value)) {
            assign_data_array("mother_status", 1, "mother_status_id")
            navi_title_one.setText(R.string.mothet_status)
        } else if (view == findViewById<View>(R.id.father_status_value)) {
            assign_data_array("father_status", 1, "father_status_id")
            navi_title_one.setText(R.string.father_status)
        } else if (view == findViewById<View>(R.id.wrk_country_txt)) {
            // Work country reuses the "country" action but saves into work_country_id. The "_one"
            // names below are stripped before sending.
            assign_data_array("country", 0, "work_country_id")
            navi_title_one.setText(R.string.country)
        } else if (view == findViewById<View>(R.id.wrk_state_txt)) {
            assign_data_array("state_one", 0, "work_state_id")
            navi_title_one.setText(R.string.state)
        } else if (view == findViewById<View>(R.id.wrk_city_txt)) {
            assign_data_array("city_one", 0, "work_city_id")
            navi_title_one.setText(R.string.city)
        }
    }


    /**
     * Wraps via in double quotes and doubles any quote inside it, so SQL reads it as one quoted
     * identifier. Example: my"t becomes "my""t". The spinner listeners use this form.
     */
    fun viaTable(): String = "\"" + via.toString().replace("\"", "\"\"") + "\""

    @SuppressLint("Recycle", "StringFormatMatches", "StringFormat", "StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and screen recording.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        Mat_Utils.local_lang(this)
        setContentView(R.layout.mat_filter)
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setTitle(resources.getString(R.string.filter_one));
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        // Private database "matrimony", created if absent. It holds the filter table, the profile
        // table and the education table used here.
        mydatabase = openOrCreateDatabase("matrimony", MODE_PRIVATE, null)

        sp = Mat_SharedPreference()


        val bundle = intent.extras
        if (bundle != null) {
            // Without extras, via keeps whatever value the companion field already holds.
            via = bundle.getString("via")
            println("------$via")

        }


        // inzilation must come first, because data_load writes into the views it binds.
        inzilation()

        data_load()



        // Reacts when a lower-end value is chosen. Age builds its lists locally and keeps to at or
        // above from. Other ranges may refetch options and then store the from label with its
        // temp_id. Both paths end by re-reading the row into the range summaries.
        from_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {

                val cursor = mydatabase.rawQuery("select * from " + viaTable() + " where ID=?",
                        arrayOf(sp.getString(this@Mat_Filter, "user_id")))


                cursor.moveToFirst()

                // user_select holds the action of the field tapped last, so this spinner serves
                // whichever range is open.
                if (user_select == "age") {

                    val cursor4 = mydatabase.rawQuery(
                        "select * from profile where userid=?",
                        arrayOf(sp.getString(
                            this@Mat_Filter, "user_id"
                        ))
                    )
                    if (cursor4.count != 0) {
                        cursor4.moveToFirst();
                        geg_gen = "" + cursor4.getString(cursor4.getColumnIndexOrThrow("gender_id"))

                        // Current age of the user, derived from the profile's birth year
                        val calendar: Calendar = Calendar.getInstance()
                        val year: Int = calendar.get(Calendar.YEAR)
                        // Age is the current year minus the profile's "year" column. A birth year
                        // 30 before the current year gives working 30.
                        var working = year - cursor4.getString(
                            cursor4.getColumnIndexOrThrow("year")
                        ).toInt()


                        // Gender "1" offers ages from max(working - 9, 18) up to working: working
                        // 30 gives 21 to 30, and working 20 gives 18 to 20.
                        if (geg_gen == "1") {

                            // When to sits before the new from position, to is rebuilt with the
                            // same list and moved to that position. Its columns are written with
                            // list[position], so from index 4 writes "25" when the list starts at
                            // 21.
                            if (to_spinner.selectedItemPosition < position) {

                                val list: ArrayList<String> = ArrayList()
                                val list1: ArrayList<Int> = ArrayList()
                                var i = max(working - 9, 18);
                                while (i <= working) {
                                    list.add(i.toString() + "")
                                    list1.add(i);
                                    if (i == working) {
                                        break
                                    }
                                    i++
                                }
                                adapter_spin =
                                    ArrayAdapter(
                                        this@Mat_Filter,
                                        android.R.layout.simple_spinner_item,
                                        list
                                    )
                                adapter_spin!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                to_spinner.adapter = adapter_spin
                                to_spinner.setSelection(position)

                                mydatabase.execSQL(
                                    "Update " + viaTable() + " set " + to_clmn + "=?, " + to_id_clm + "=? where ID=?",
                                    arrayOf<Any?>(list[position], list1[position].toString(), sp.getString(
                                        this@Mat_Filter,
                                        "user_id"
                                    ))
                                )

                            }
                        } else {

                            if (to_spinner.selectedItemPosition < position) {

                                val list: ArrayList<String> = ArrayList()
                                val list1: ArrayList<Int> = ArrayList()

                                // Other genders get ages from working up to min(working + 9, 60):
                                // working 30 gives 30 to 39, and working 55 gives 55 to 60.
                                var i =  working;
                                val age_id = min(working + 9, 60);
                                while (i <= age_id) {
                                    list.add(i.toString() + "")
                                    list1.add(i);
                                    if (i == age_id) {
                                        break
                                    }
                                    i++
                                }
                                adapter_spin =
                                    ArrayAdapter(
                                        this@Mat_Filter,
                                        android.R.layout.simple_spinner_item,
                                        list
                                    )
                                adapter_spin!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                to_spinner.adapter = adapter_spin
                                to_spinner.setSelection(position)

                                mydatabase.execSQL(
                                    "Update " + viaTable() + " set " + to_clmn + "=?, " + to_id_clm + "=? where ID=?",
                                    arrayOf<Any?>(list[position], list1[position].toString(), sp.getString(
                                        this@Mat_Filter,
                                        "user_id"
                                    ))
                                )

                            }
                        }

                        // Both from columns receive the age text itself, for example "30", because
                        // the age value serves as its own id.
                        mydatabase.execSQL(
                            "Update " + viaTable() + " set " + from_clm + "=?, " + from_id_clm + "=? where ID=?",
                            arrayOf<Any?>(
                                from_spinner.getItemAtPosition(position).toString(),
                                from_spinner.getItemAtPosition(position).toString(),
                                sp.getString(
                                    this@Mat_Filter,
                                    "user_id"
                                )
                            )
                        )

                    }
                    cursor4.close()

                } else {
                    // Refetches when to is at or before from. Example: from 3 with to 3 refetches,
                    // and from 3 with to 4 does not.
                    if (to_spinner.selectedItemPosition < position + 1) {


                        val list: ArrayList<String> = ArrayList<String>()
                        val list1: ArrayList<Int> = ArrayList<Int>()
                        val retrofit: Retrofit? = Mat_ServerInstance.retrofit_master
                        val Api: Get_Details_Api = retrofit!!.create(
                            Get_Details_Api::class.java
                        )

                        val map = HashMap<String, String>()
                        map["action"] = main_json_name
                        val callForDdata: Call<List<Mat_Get_Filed_Values>> =
                            Api.getFiled(
                                13,
                                Mat_Utils.lang_code,
                                map
                            )
                        // enqueue is asynchronous. The from update below runs before
                        // MatFilterOnCreate1ItemSelectedCallback receives the response, so that update never waits
                        // on the network.
                        callForDdata.enqueue(MatFilterOnCreate1ItemSelectedCallback(list, list1, this@Mat_Filter, position))
                    }

                    // temp_id[position] maps the spinner row to its id, so temp_id must have an
                    // entry at this position or the lookup throws.
                    mydatabase.execSQL(
                        "Update " + viaTable() + " set " + from_clm + "=?, " + from_id_clm + "=? where ID=?",
                        arrayOf<Any?>(
                            from_spinner.getItemAtPosition(position).toString(),
                            temp_id[position].toString(),
                            sp.getString(
                                this@Mat_Filter,
                                "user_id"
                            )
                        )
                    )
                }
                cursor.close()

                // The row is re-read after the updates so the summary shows what is now stored,
                // including the values written above. With no row for user_id the summaries keep
                // what they show.
                val cursor5 = mydatabase.rawQuery(
                    "select * from " + viaTable() + " where ID=?",
                    arrayOf(sp.getString(
                        this@Mat_Filter,
                        "user_id"
                    ))
                )
                if (cursor5.moveToFirst()) {


                    // Height is shown here with a line break before the upper end, while data_load
                    // shows it on one line.
                    height_txt.text = (cursor5.getString(cursor5.getColumnIndexOrThrow("height_from"))
                            + " to\n" + cursor5.getString(
                        cursor5.getColumnIndexOrThrow("height_to")
                    ))

                    weight_txt.text =
                        cursor5.getString(cursor5.getColumnIndexOrThrow("weight_from")) + " to " + cursor5.getString(
                            cursor5.getColumnIndexOrThrow("weight_to")
                        )

                    age_txt.text = (cursor5.getString(cursor5.getColumnIndexOrThrow("age_from"))
                            + " to " + cursor5.getString(
                        cursor5.getColumnIndexOrThrow("age_to")
                    ))
                }
                cursor5.close()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }







        // Mirror of the from listener for the upper end. Age rebuilds from_spinner when from sits
        // after the new position. Other ranges refetch under their own rule, then store the to
        // label with its temp_id.
        to_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {


                val cursor = mydatabase.rawQuery(
                    "select * from " + viaTable() + " where ID=?",
                    arrayOf(sp.getString(
                        this@Mat_Filter,
                        "user_id"
                    ))
                )
                cursor.moveToFirst()


                if (user_select == "age") {

                    val cursor4 = mydatabase.rawQuery(
                        "select * from profile where userid=?",
                        arrayOf(sp.getString(
                            this@Mat_Filter, "user_id"
                        ))
                    )
                    if (cursor4.count != 0) {
                        cursor4.moveToFirst();

                        geg_gen = "" + cursor4.getString(cursor4.getColumnIndexOrThrow("gender_id"))


                        val calendar: Calendar = Calendar.getInstance()
                        val year: Int = calendar.get(Calendar.YEAR)
                        var working = year - cursor4.getString(
                            cursor4.getColumnIndexOrThrow("year")
                        ).toInt()

                        if (geg_gen == "1") {

                            // From sitting after the chosen to is moved down to the same index in
                            // a rebuilt list, and its columns are written with that age.
                            if (from_spinner.selectedItemPosition > position) {

                                val list: ArrayList<String> = ArrayList()
                                val list1: ArrayList<Int> = ArrayList()
                                var i =  max(working - 9, 18);
                                while (i <= working) {
                                    list.add(i.toString() + "")
                                    list1.add(i);
                                    if (i == working) {
                                        break
                                    }
                                    i++
                                }
                                adapter_spin = ArrayAdapter(
                                    this@Mat_Filter,
                                    android.R.layout.simple_spinner_item,
                                    list
                                )
                                adapter_spin!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                from_spinner.adapter = adapter_spin
                                // Setting the selection fires the from listener, since the
                                // position changes.
                                from_spinner.setSelection(position)

                                mydatabase.execSQL(
                                    "Update " + viaTable() + " set " + from_clm + "=?, " + from_id_clm + "=? where ID=?",
                                    arrayOf<Any?>(list[position], list1[position].toString(), sp.getString(
                                        this@Mat_Filter,
                                        "user_id"
                                    ))
                                )

                            }
                        } else {

                            val cursor3 = mydatabase.rawQuery(
                                "select * from " + "profile" + " where userid=?",
                                arrayOf(sp.getString(
                                    this@Mat_Filter,
                                    "user_id"
                                ))
                            )
                            if (cursor3.count != 0) {
                                cursor3.moveToFirst();

                            }

                            // Same rebuild for the range that starts at the user's age, using
                            // min(working + 9, 60) as the top.
                            if (from_spinner.selectedItemPosition > position) {

                                val list: ArrayList<String> = ArrayList()
                                val list1: ArrayList<Int> = ArrayList()

                                var i =  working;
                                val age_id = min(working + 9, 60);
                                while (i <= age_id) {
                                    list.add(i.toString() + "")
                                    list1.add(i);
                                    if (i == age_id) {
                                        break
                                    }
                                    i++
                                }
                                adapter_spin =
                                    ArrayAdapter(
                                        this@Mat_Filter,
                                        android.R.layout.simple_spinner_item,
                                        list
                                    )
                                adapter_spin!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                from_spinner.adapter = adapter_spin
                                from_spinner.setSelection(position)

                                mydatabase.execSQL(
                                    "Update " + viaTable() + " set " + from_clm + "=?, " + from_id_clm + "=? where ID=?",
                                    arrayOf<Any?>(list[position], list1[position].toString(), sp.getString(
                                        this@Mat_Filter,
                                        "user_id"
                                    ))
                                )
                                cursor3.close()
                            } else {
                                cursor3.close()
                            }
                        }

                        // Both to columns receive the age text itself, as the from listener does
                        // for its end.
                        mydatabase.execSQL(
                            "Update " + viaTable() + " set " + to_clmn + "=?, " + to_id_clm + "=? where ID=?",
                            arrayOf<Any?>(
                                to_spinner.getItemAtPosition(position).toString(),
                                to_spinner.getItemAtPosition(position).toString(),
                                sp.getString(
                                    this@Mat_Filter,
                                    "user_id"
                                )
                            )
                        )
                    }
                    cursor4.close()

                } else {
                    // Refetches only when from is at least two rows after to. Example: to 3 with
                    // from 5 refetches, and to 3 with from 4 does not.
                    if (from_spinner.selectedItemPosition > position + 1) {


                        val list: ArrayList<String> = ArrayList<String>()
                        val list1: ArrayList<Int> = ArrayList<Int>()
                        val retrofit: Retrofit? = Mat_ServerInstance.retrofit_master

                        val Api: Get_Details_Api = retrofit!!.create(
                            Get_Details_Api::class.java
                        )

                        val map = HashMap<String, String>()
                        map["action"] = main_json_name
                        val callForDdata: Call<List<Mat_Get_Filed_Values>> =
                            Api.getFiled(
                                13,
                                Mat_Utils.lang_code,
                                map
                            )
                        // Asynchronous like the from handler. The to update below is written
                        // before MatFilterOnCreate2ItemSelectedCallback runs.
                        callForDdata.enqueue(MatFilterOnCreate2ItemSelectedCallback(list, list1, this@Mat_Filter, position))

                    }

                    // Like the from listener, this reads temp_id at the chosen position for the id
                    // column.
                    mydatabase.execSQL(
                        "Update " + viaTable() + " set " + to_clmn + "=?, " + to_id_clm + "=? where ID=?",
                        arrayOf<Any?>(
                            to_spinner.getItemAtPosition(position).toString(),
                            temp_id[position].toString(),
                            sp.getString(
                                this@Mat_Filter,
                                "user_id"
                            )
                        )
                    )
                }
                cursor.close()

                val cursor5 = mydatabase.rawQuery(
                    "select * from " + viaTable() + " where ID=?",
                    arrayOf(sp.getString(
                        this@Mat_Filter,
                        "user_id"
                    ))
                )
                if (cursor5.moveToFirst()) {

                    height_txt.text = (cursor5.getString(cursor5.getColumnIndexOrThrow("height_from"))
                            + " to\n" + cursor5.getString(
                        cursor5.getColumnIndexOrThrow(
                            "height_to"
                        )
                    ))

                    weight_txt.text =
                        cursor5.getString(cursor5.getColumnIndexOrThrow("weight_from")) + " to " + cursor5.getString(
                            cursor5.getColumnIndexOrThrow("weight_to")
                        )

                    age_txt.text = (cursor5.getString(cursor5.getColumnIndexOrThrow("age_from"))
                            + " to " + cursor5.getString(
                        cursor5.getColumnIndexOrThrow("age_to")
                    ))
                }
                cursor5.close()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }



        // Position refers to the filtered list, and both spinners receive that same index. The
        // clicked label is shown with a unit suffix in the summary of the field being edited
        // before the search UI is closed.
        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                to_spinner.setSelection(position);
                from_spinner.setSelection(position);


                // Only the open range field gets the unit-suffixed label. For example, height
                // shows the row label followed by the cm string.
                if (user_select == "height") height_txt.text =
                    listView.getItemAtPosition(position).toString() + getString(R.string.cm)
                if (user_select == "weight") weight_txt.text =
                    listView.getItemAtPosition(position).toString() + getString(R.string.kg)
                if (user_select == "age") age_txt.text =
                    listView.getItemAtPosition(position).toString() + getString(R.string.years_old)



                // Hides the search results, re-enables both spinners and hides the keyboard.
                // Setting the spinner selections above has already fired their listeners whenever
                // the position changed.
                listView.visibility = View.GONE
                from_spinner.isEnabled = true;
                to_spinner.isEnabled = true;
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    search_bar.windowToken,
                    0
                )
                search_bar.visibility = View.GONE

            }
        }


        // Filters the single-choice list as the user types.
        search_bar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {}
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(
                cs: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
                val data_adapter_list: ArrayList<String> = ArrayList()
                // temp_id is rebuilt in step with the rows shown, so a listView position maps to
                // the id of that row.
                temp_id.clear()
                for (i in data_list.indices) {

                    // Case-insensitive prefix match in the default locale. With labels Any, Blue,
                    // Brown and ids 0, 4, 7, typing "b" shows Blue and Brown and sets temp_id to
                    // [4, 7]. Empty text matches every option.
                    if (data_list[i].uppercase(Locale.getDefault()).startsWith(
                            cs.toString().uppercase(Locale.getDefault())
                        )
                    ) {

                        data_adapter_list.add(data_list[i]);

                        temp_id.add(crt_id[i]);
                    }
                }
                // Any match shows the list and hides no_match. No match does the reverse.
                if (data_adapter_list.size != 0) {
                    data_adapter = ArrayAdapter(
                        this@Mat_Filter,
                        android.R.layout.simple_spinner_dropdown_item,
                        data_adapter_list
                    );
                    listView.setAdapter(data_adapter);

                    listView.visibility = View.VISIBLE
                    no_match.visibility = View.GONE
                } else {
                    listView.visibility = View.GONE
                    no_match.visibility = View.VISIBLE
                }
                // line_extra is hidden on every keystroke, whether or not anything matched.
                line_extra.visibility = View.GONE


            }
        })


        // Filters the multi-choice list the same way and keeps checks in step with active.
        search_bar1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {}
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(
                cs: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
                val data_adapter_list: ArrayList<String> = ArrayList()
                temp_id.clear()
                for (i in data_list.indices) {

                    if (data_list[i].uppercase(Locale.getDefault()).startsWith(
                            cs.toString().uppercase(Locale.getDefault())
                        )
                    ) {

                        data_adapter_list.add(data_list[i]);

                        temp_id.add(crt_id[i]);
                    }
                }
                if (data_adapter_list.size != 0) {
                    // The multiple-choice row layout shows the check boxes used by listView1.
                    data_adapter = ArrayAdapter(
                        this@Mat_Filter,
                        android.R.layout.simple_list_item_multiple_choice,
                        data_adapter_list
                    );
                    listView1.setAdapter(data_adapter);

                    listView1.visibility = View.VISIBLE
                    no_match1.visibility = View.GONE
                } else {
                    listView1.visibility = View.GONE
                    no_match1.visibility = View.VISIBLE
                }
                line_extra1.visibility = View.GONE

                // Re-checks each shown row whose id is already in active, so choices survive a new
                // filter.
                for (i in temp_id.indices) {
                    if (active.contains(temp_id.get(i))) {
                        listView1.setItemChecked(i, true)

                    }
                }
                // When active holds one id fewer than data_id, every specific option is chosen, so
                // a catch-all row 0 is checked and 0 is added. Example: data_id of size 4 with
                // active [2, 4, 7].
                if ((data_id.size - 1) == active.size) {

                    if (listView1.getItemAtPosition(0).toString() == "Any" ||
                        listView1.getItemAtPosition(0).toString() == "Doesn`t Matter"
                    ) {
                        listView1.setItemChecked(0, true)
                        active.add(0)
                    }
                }

            }
        })






        // Multiple choice lets each row hold its own checked state, which the handlers read and
        // set by position.
        listView1.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        // Updates active for a tap and saves the result at once through data_set.
        listView1.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {

                // && binds tighter than ||, so id 0 always takes this branch, while id -1 does so
                // only when it is not yet active.
                if ("" + temp_id[position] == "0" ||
                    "" + temp_id[position] == "-1" && !active.contains(temp_id[position])
                ) {
                    // The catch-all replaces every other pick: active becomes just that id, and
                    // only the tapped row stays checked.
                    active.clear();
                    active.add(temp_id[position]);
                    for (i in 0 until data_id.size) {
                        listView1.setItemChecked(i, false)
                    }
                    listView1.setItemChecked(position, true)

                } else {
                    // A tap on a chosen option deselects it. A tap on a new option drops the
                    // catch-all from row 0 and active, then adds the new id.
                    if (active.contains(temp_id[position])) {
                        listView1.setItemChecked(position, false)
                        active.remove(temp_id[position])



                    } else {
                        if (active.contains(0)) {
                            listView1.setItemChecked(0, false)
                            active.remove(0)
                        }

                        active.add(temp_id[position])
                    }

                }
                // Scans from the tapped row to the end of the shorter of data_id and the list. A
                // catch-all label found there checks row 0 and makes sure 0 is in active.
                for (i in position until min(data_id.size, listView1.count)) {
                    if (listView1.getItemAtPosition(i).toString() == "Any" ||
                        listView1.getItemAtPosition(i).toString() == "Doesn`t Matter"
                    ) {
                        listView1.setItemChecked(0, true)
                        // once: a second 0 would keep the catch-all after a specific pick
                        if (!active.contains(0)) active.add(0)

                    }

                }
                // Saves the choice as the companion onListItemClick does: the names of the active
                // ids, in the order picked, and the id list (data_set writes both to the row)
                val picked = StringBuilder()
                var sep = ""
                for (a in active) {
                    if (data_id.contains("" + a)) {
                        picked.append(sep).append(data_list[data_id.indexOf("" + a)])
                        sep = ", "
                    }
                }
                data_set(picked)

                // Hides the keyboard opened by the search bars after each pick.
                val imm: InputMethodManager =
                    getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(search_bar.windowToken, 0)


            }
        }









    }


    /**
     * Returning true shows the inflated filter menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter, menu)

        return true
    }


    /**
     * The back key first clears search_bar, then search_bar1, then closes the drawer, and only
     * then finishes. It returns true, so the default back handling never runs for it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            when {
                // Clearing the text fires that bar's watcher with an empty prefix, which lists
                // every option again.
                search_bar.text.isNotEmpty() -> search_bar.setText("")
                search_bar1.text.isNotEmpty() -> search_bar1.setText("")
                drawer.isDrawerOpen(GravityCompat.END) -> drawer.closeDrawer(GravityCompat.END)
                else -> finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            // Home and close both finish, and the call still falls through to super below.
            finish()
        }
        if (item.itemId == R.id.action_close) {
            finish()

        }
        if (item.itemId == R.id.action_edit) {
            // Hands the via table and "update" to Mat_Utils.filter_data_insert, then reloads the
            // summaries from the database.
            Mat_Utils.filter_data_insert(via.toString(), this@Mat_Filter, "update")
            data_load()
            val typeface = ToastHelper.typeface
            // Duration 0 is passed to showWithDuration with the filter_success message.
            ToastHelper.showWithDuration(0, this@Mat_Filter, resources.getString(R.string.filter_success)).show()
            // Records "filter" as "yes" in preferences after each edit action.
            sp.putString(this@Mat_Filter, "filter", "yes")
        }
        return super.onOptionsItemSelected(item)
    }



}
