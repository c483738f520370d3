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
import brinoria.matrimony_lib.Mat_SharedPreference

/**
 * Most fields are lateinit, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class Mat_Filter : AppCompatActivity(), View.OnClickListener {
  lateinit var drawer: DrawerLayout
  lateinit var data_list: ArrayList<String>
  lateinit var data_adapter: ArrayAdapter<String>
  lateinit var listView: ListView
  lateinit var listView1: ListView
  lateinit var line_child: LinearLayout
  lateinit var first: RelativeLayout
  lateinit var second: RelativeLayout
  lateinit var third: RelativeLayout
  lateinit var txt_done: TextView
  lateinit var navi_title: TextView
  lateinit var navi_title_one: TextView
  lateinit var navi_title_two: TextView
  lateinit var sp: Mat_SharedPreference
  lateinit var mydatabase: SQLiteDatabase
  lateinit var data_id: ArrayList<String>
  lateinit var no_match: LinearLayout
  lateinit var no_match1: LinearLayout
  lateinit var from_id_clm: String
  lateinit var to_id_clm: String
  var val_val = 0
  lateinit var line_extra: LinearLayout
  lateinit var line_extra1: LinearLayout
  lateinit var line_zodic: LinearLayout
  lateinit var line_state: LinearLayout
  lateinit var line_district: LinearLayout
  lateinit var line_doham_one: LinearLayout
  lateinit var line_dhosam: LinearLayout
  lateinit var line_star: LinearLayout
  lateinit var child_txt: TextView
  lateinit var height_txt: TextView
  lateinit var from_clm: String
  lateinit var to_clmn: String
  lateinit var weight_txt: TextView
  lateinit var state_txt: TextView
  lateinit var district_txt: TextView
  lateinit var occupation_txt: TextView
  lateinit var natchathiram_txt: TextView
  lateinit var user_select: String
  lateinit var value_value: String
  lateinit var from_spinner: Spinner
  lateinit var to_spinner: Spinner
  lateinit var search_bar: EditText
  lateinit var search_bar1: EditText
  lateinit var drinking_habit_txt: TextView
  lateinit var smoking_habit_txt: TextView
  lateinit var mother_tougue_txt: TextView
  lateinit var eating_habit_txt: TextView
  lateinit var education_txt: TextView
  lateinit var family_value_txt: TextView
  lateinit var family_type_txt: TextView
  lateinit var toolbar: Toolbar

  lateinit var view_view: View
  lateinit var rasi_txt: TextView
  lateinit var family_status_txt: TextView
  lateinit var employed_txt: TextView
  lateinit var country_txt: TextView
  lateinit var complexion_txt: TextView
  lateinit var disability_txt: TextView
  lateinit var fathers_status: TextView
  lateinit var mothers_status: TextView
  lateinit var maritial_status_txt: TextView
  lateinit var photo_txt: TextView
  lateinit var ok_filter: TextView
  lateinit var having_dosam_txt: TextView
  lateinit var filter_dosam_txt: TextView
  lateinit var wrk_country_txt: TextView
  lateinit var wrk_line_state: LinearLayout
  lateinit var wrk_line_city: LinearLayout
  lateinit var wrk_state_txt: TextView
  lateinit var wrk_city_txt: TextView
  /**
   * These lists are created once with the activity and never reassigned, so any clearing has to
   * happen in place.
   */
  val temp_id = ArrayList<Int>()
  val crt_id = ArrayList<Int>()
  lateinit var main_json_name: String
  lateinit var geg_gen: String

  /**
   * Kept in the companion object so it can be called as Mat_Filter.remove_array without an
   * activity instance.
   */
  companion object {
    // Drops the first and last characters (e.g. list brackets) and removes all spaces.
    fun remove_array(remove_str: String): String {
      // Kotlin parameters are read-only, so a local var shadows the argument to allow
      // reassignment.
      var remove_str = remove_str
      // The input must be at least two characters long, or substring throws
      // StringIndexOutOfBoundsException. For example, "[1, 2, 3]" becomes "1, 2, 3", and "[]"
      // becomes "".
      remove_str = remove_str.substring(1, remove_str.length - 1)
      // Spaces inside items are removed too, so "[a b, c]" ends as "ab,c".
      remove_str = remove_str.replace(" ", "")
      return remove_str
    }
  }
}
