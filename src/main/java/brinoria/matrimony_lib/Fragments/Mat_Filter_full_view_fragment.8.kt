package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Mat_SharedPreference

/**
 * Create instances through newInstance so the fragment keeps the no-argument constructor Android
 * needs to recreate it.
 */
class Mat_Filter_full_view_fragment : Fragment() {
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var line_professional_information: LinearLayout
    lateinit var line_other_information: LinearLayout
    lateinit var line_lifestyle_information: LinearLayout
    lateinit var mydatabase: SQLiteDatabase
    lateinit var toolbar: Toolbar
    lateinit var main_horo: LinearLayout
    lateinit var notes_view: View
    lateinit var notes: LinearLayout
    lateinit var share_whats: LinearLayout
    lateinit var main_work_location: LinearLayout
    var already_share: Int = 0
    lateinit var note_message: String
    lateinit var marri_status: String
    lateinit var mob1: String
    lateinit var mob2: String
    lateinit var sp: Mat_SharedPreference
    lateinit var no_data: LinearLayout
    lateinit var retry: CardView
    lateinit var resend_img: ImageView
    lateinit var resend: TextView
    /**
     * Null until a launcher is assigned, so callers must check before launching.
     */
    var mLauncher: ActivityResultLauncher<*>? = null

    lateinit var location_information_layout: LinearLayout
    var pos: Int = 0

    lateinit var profile_image: ImageView
    lateinit var line_marraige: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var photo_req_btn: TextView
    lateinit var titile: TextView

    //professional infromation layout
    lateinit var line_occupation: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var line_int_accept: LinearLayout
    lateinit var line_int_deny: LinearLayout
    lateinit var line_intrest: LinearLayout

    //other information layout
    lateinit var line_zodiac: LinearLayout
    lateinit var line_star: LinearLayout
    lateinit var line_id_verify: LinearLayout
    lateinit var line_profile_for: LinearLayout
    lateinit var line_report: LinearLayout
    lateinit var line_state_layout: LinearLayout
    //location layout
    lateinit var line_mainwork_state: LinearLayout
    lateinit var line_mainwork_city: LinearLayout
    lateinit var line_mainwork_country: LinearLayout

    //matching view
    lateinit var matching_lay: LinearLayout
    lateinit var text_calculate: TextView
    /**
     * Null whenever no payment dialog has been created.
     */
    var payment_dialog: Dialog? = null
    lateinit var relay_premium: LinearLayout

    companion object {

        // Builds the fragment with the given position stored in its arguments.
        fun newInstance(pos: Int): Mat_Filter_full_view_fragment {
            val fragment = Mat_Filter_full_view_fragment()
            val args = Bundle()
            // Anything reading this value back from the arguments must use the same "pos" key.
            args.putInt("pos", pos)


            // Arguments are restored by the framework when the fragment is recreated, so the
            // position is kept there rather than passed to a constructor.
            fragment.arguments = args
            return fragment
        }
    }
}
