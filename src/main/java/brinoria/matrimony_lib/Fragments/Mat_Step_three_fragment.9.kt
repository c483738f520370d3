package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import java.util.ArrayList
import brinoria.matrimony_lib.Mat_SharedPreference

class Mat_Step_three_fragment : Fragment(), View.OnClickListener {

    // Shared view references, state strings and lists used across the registration step
    companion object {

        /**
         * Every lateinit here lives in the companion, so one value is shared by all instances of
         * this fragment and outlives any single one. Reading a field before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var annual_income: TextView

        lateinit var occupation: TextView

        lateinit var edt_work_state: EditText

        lateinit var edt_work_city: EditText

        lateinit var employed: TextView

        lateinit var work_city: TextView

        lateinit var work_country: TextView
        lateinit var work_state: TextView
        lateinit var img_govt: ImageView
        lateinit var close_govt: TextView
        lateinit var con: TextView
        lateinit var occupation_remarks: EditText
        lateinit var anual_main: LinearLayout
        lateinit var work_main: LinearLayout
        lateinit var occupation_main: LinearLayout

        lateinit var father_name: EditText

        /**
         * This list is shared across all instances, so entries added during one registration stay
         * until something removes them.
         */
        var hod_inter = ArrayList<Int>()

        lateinit var extra_data: EditText

        lateinit var extra_data1: EditText

        lateinit var smoking_habit: TextView

        lateinit var drinking_habit: TextView

        lateinit var eating_habit: TextView

        lateinit var brother_unmarried: TextView

        lateinit var brother_married: TextView

        lateinit var hobby_interests: TextView

        var result_result: String? = null


        lateinit var search_bar: EditText

        lateinit var no_match: LinearLayout

        lateinit var sister_married: TextView

        lateinit var family_status: TextView

        lateinit var family_type: TextView

        lateinit var family_value: TextView

        lateinit var sister_unmarried: TextView

        lateinit var sp: Mat_SharedPreference

        lateinit var txt_send1: TextView

        lateinit var line_show_extra: LinearLayout
        lateinit var line_show_extra_one: LinearLayout

        lateinit var line_extra: LinearLayout

        lateinit var line_govt: LinearLayout

        lateinit var txt_send: TextView

        lateinit var progressDialog: ProgressDialog

        var status: String? = null
        var message: String? = null
        var load = 0

        lateinit var mother_status: TextView
        lateinit var father_status: TextView
        lateinit var education: TextView

        lateinit var nav_title: TextView

        lateinit var mother_name: EditText

        lateinit var skip: TextView

        var hod_edu = ArrayList<Int>()

        lateinit var drawer: DrawerLayout

        /**
         * Shared like the other lists, so paths collected by an earlier instance are still present
         * for a later one.
         */
        var img_path_govt = ArrayList<String>()
        var tyemp_govt = ""

        /**
         * These are nullable but start as "", so callers reading them must handle both null and
         * empty.
         */
        var edit: String? = ""
        var via: String? = ""
        var extra_filed: String? = ""

        /**
         * Stays null until assigned, so every use needs a null check.
         */
        var mydatabase: SQLiteDatabase? = null
    }
}
