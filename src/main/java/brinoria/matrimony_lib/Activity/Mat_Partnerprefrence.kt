package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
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
 * Implementing View.OnClickListener lets views pass this activity itself as their click listener.
 */
class Mat_Partnerprefrence : AppCompatActivity(), View.OnClickListener {
    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException,
     * so each must be set before its first use.
     */
    lateinit var listView: ListView
    lateinit var listView1: ListView
    lateinit var txt_done: TextView
    lateinit var ok_filter: TextView
    lateinit var search_bar: EditText
    lateinit var search_bar1: EditText
    lateinit var data_list: ArrayList<String>
    lateinit var data_id: ArrayList<String>
    /**
     * This is nullable rather than lateinit, so readers must handle null until it is assigned.
     */
    var seekBarRangedView: SeekBarRangedView? = null
    /**
     * These lists start empty instead of being lateinit, so reading them before any assignment is
     * valid and yields no elements.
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
    /**
     * This is nullable, so every use needs a null check or a safe call.
     */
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
    /**
     * This starts as null and stays null until assigned, so callers must handle its absence.
     */
    var mydatabase: SQLiteDatabaseHolder.Type? = null
}
