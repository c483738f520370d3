package brinoria.matrimony_lib.Fragments

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import java.util.ArrayList
import brinoria.matrimony_lib.Mat_SharedPreference

/**
 * Every field is in the companion object, so there is one copy per process, shared by all
 * instances of this fragment and kept when it is recreated.
 */
class Mat_Step_four_fragment : Fragment(), View.OnClickListener {

    companion object {
        var status: String? = null
        var message: String? = null
        var result_result: String? = null
        var edit: String? = ""
        var load_data: String? = ""

        var via: String? = ""
        var extra_filed: String? = ""

        /**
         * These lists start empty and, being shared, keep their entries until code removes them; a
         * new fragment instance does not reset them.
         */
        var img_path_photo = ArrayList<String>()
        var img_path_jathagam = ArrayList<String>()
        var img_path_proof = ArrayList<String>()

        var time_one = ArrayList<String>()
        var time_two = ArrayList<String>()

        var tyemp_photo: String = ""
        var tyemp_jathagam: String = ""
        var tyemp_proof: String = ""
        var tyemp_govt: String = ""

        var temp_id = ArrayList<Int>()
        var crt_id = ArrayList<Int>()


        /**
         * Nullable although it starts as an empty list, so readers must handle null if it is later
         * set to null.
         */
        var data_list_dis: ArrayList<String>? = ArrayList<String>()
        /**
         * Reading this or any lateinit field below before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var data_list: ArrayList<String>
        var crt_id_dis = ArrayList<Int>()
        lateinit var about: EditText
        lateinit var search_bar: EditText
        lateinit var assets_info: EditText
        lateinit var expect_info: EditText

        lateinit var photo_check: CheckBox
        lateinit var img_1: ImageView
        lateinit var close_1: TextView
        lateinit var img_2: ImageView
        lateinit var close_2: TextView
        lateinit var img_3: ImageView
        lateinit var close_3: TextView
        lateinit var img_4: ImageView
        lateinit var close_4: TextView
        lateinit var img_proof_front: ImageView
        lateinit var close_proof_front: TextView
        lateinit var img_proof_back: ImageView
        lateinit var close_proof_back: TextView
        lateinit var img_horo_front: ImageView
        lateinit var close_horo_front: TextView
        lateinit var img_horo_back: ImageView
        lateinit var close_horo_back: TextView
        lateinit var line_horo_image: LinearLayout
        lateinit var line_other_caste: LinearLayout
        lateinit var line_extra: LinearLayout
        lateinit var line_district_pre: LinearLayout
        lateinit var edttimeTo: TextView
        lateinit var edttimeFrom: TextView
        lateinit var txt_horo_image: TextView

        lateinit var assets_net_worth: TextView
        lateinit var marraige_urgency: TextView

        /**
         * Stays null until assigned, so every use needs a null check.
         */
        var mydatabase: SQLiteDatabase? = null
        lateinit var sp: Mat_SharedPreference
        lateinit var nav_title: TextView

        lateinit var caste_prefrence: TextView
        lateinit var distict_prefrence: TextView

        lateinit var no_match: LinearLayout
        var edit_status: String? = null
        lateinit var complete: TextView
        lateinit var skip: TextView
        lateinit var drawer: DrawerLayout
        lateinit var add_photo: TextView
        lateinit var add_kyc: TextView
        lateinit var step_view: View
    }
}
