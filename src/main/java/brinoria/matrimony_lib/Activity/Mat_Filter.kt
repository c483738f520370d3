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

class Mat_Filter : AppCompatActivity(), View.OnClickListener {
    /**
     * Each lateinit property must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mydatabase: SQLiteDatabase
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
    lateinit var fathers_status: TextView
    lateinit var mothers_status: TextView
    lateinit var wrk_country_txt: TextView

    lateinit var wrk_state_txt: TextView
    lateinit var wrk_city_txt: TextView

    lateinit var line_child: LinearLayout
    lateinit var line_state: LinearLayout
    lateinit var line_district: LinearLayout
    lateinit var line_star: LinearLayout
    lateinit var line_zodic: LinearLayout
    lateinit var line_dhosam: LinearLayout
    lateinit var line_extra: LinearLayout
    lateinit var line_extra1: LinearLayout
    lateinit var line_doham_one: LinearLayout

    lateinit var wrk_line_state: LinearLayout
    lateinit var wrk_line_city: LinearLayout

    lateinit var navi_title: TextView
    lateinit var navi_title_one: TextView
    lateinit var navi_title_two: TextView
    lateinit var view_view: View
    lateinit var ok_filter: TextView
    lateinit var filter_dosam_txt: TextView
    /**
     * These three lists start empty for each new instance, unlike the shared companion value.
     */
    private var temp_id = ArrayList<Int>()
    private var active = ArrayList<Int>()
    private var crt_id = ArrayList<Int>()
    lateinit var drawer: DrawerLayout
    lateinit var to_spinner: Spinner
    lateinit var from_spinner: Spinner
    lateinit var no_match: LinearLayout
    lateinit var no_match1: LinearLayout
    lateinit var txt_done: TextView
    lateinit var search_bar: EditText
    lateinit var user_select: String
    lateinit var search_bar1: EditText
    lateinit var geg_gen: String
    lateinit var first: RelativeLayout
    lateinit var second: RelativeLayout
    lateinit var third: RelativeLayout
    lateinit var listView: ListView
    lateinit var listView1: ListView

    lateinit var toolbar: Toolbar

    lateinit var data_adapter: ArrayAdapter<String>
    lateinit var adapter_spin: ArrayAdapter<String>
    lateinit var data_id: ArrayList<String>
    lateinit var data_list: ArrayList<String>

    lateinit var from_clm: String
    lateinit var from_id_clm: String
    lateinit var to_clmn: String
    lateinit var to_id_clm: String
    lateinit var main_json_name: String
    lateinit var value_value: String

    var val_val: Int = 0

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance of this activity and
         * outlives any single one. It starts as null.
         */
        var via: String? = null

        // Drops the enclosing brackets of a list's string form and removes all spaces
        fun remove_array(remove_str: String): String {
            // For "[a, b, c]" this gives "a,b,c", and "[]" gives "". Spaces inside elements are
            // removed too, so "[a b]" becomes "ab". The first and last characters are dropped
            // whatever they are, and input shorter than two characters throws
            // StringIndexOutOfBoundsException.
            return remove_str.substring(1, remove_str.length - 1).replace(" ", "")
        }
    }

}
