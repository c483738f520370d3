package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Mat_SharedPreference

/**
 * Implements View.OnClickListener, so the fragment can be registered as the click handler for its
 * own views.
 */
class Mat_Step_one_fragment : Fragment(), View.OnClickListener {

    // Shared views and state of the fragment, kept static so other classes can reach them.
    companion object {
        var edit: String? = ""
        var via: String? = ""
        /**
         * Reading any lateinit view here before it is assigned throws
         * UninitializedPropertyAccessException. Because these live in the companion, every
         * fragment instance shares them and they keep the last assigned view.
         */
        lateinit var month: TextView
        lateinit var date: TextView
        lateinit var name: EditText
        lateinit var marital_status: TextView
        lateinit var religin: TextView
        lateinit var caste: TextView
        lateinit var division: TextView
        lateinit var mother: TextView
        lateinit var profile: TextView
        lateinit var gender: TextView
        lateinit var child_details: TextView
        lateinit var alter_mobile: EditText
        lateinit var creator_name: EditText
        /**
         * Nullable rather than lateinit, so reading before assignment gives null instead of
         * throwing.
         */
        var search_bar: EditText? = null
        var drawer: DrawerLayout? = null
        lateinit var progressDialog: ProgressDialog
        lateinit var no_match: LinearLayout
        var status: String? = null
        var message: String? = null
        var result_result: String? = null
        lateinit var line_division: LinearLayout
        lateinit var line_child_details: LinearLayout
        lateinit var line_is_child: LinearLayout
        lateinit var line_extra: LinearLayout
        var extra_filed: String? = ""
        /**
         * Shared by every instance, so this starts at zero once per process, not per fragment.
         */
        var load: Int = 0
        lateinit var sp: Mat_SharedPreference
        lateinit var is_child: TextView
        lateinit var email: TextView
        lateinit var mobile: TextView
        lateinit var txt_chane_name: TextView
        lateinit var year: TextView
        lateinit var con: TextView
        var edit_status: String? = null
        var mydatabase: SQLiteDatabase? = null
    }
}
