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

class Mat_See_full_view_fragment : Fragment() {

    /**
     * Other classes can read this, but only this class can assign it.
     */
    var mLauncher: ActivityResultLauncher<*>? = null
        private set
    /**
     * Every lateinit field here throws UninitializedPropertyAccessException if read before it is
     * assigned.
     */
    lateinit var mydatabase: SQLiteDatabase
    lateinit var partner_pref_match_lay: CardView
    lateinit var profile_image: ImageView
    lateinit var resend: TextView
    lateinit var resend_img: ImageView
    lateinit var matching_lay: LinearLayout
    lateinit var main_horo: LinearLayout
    lateinit var text_calculate: TextView
    lateinit var retry: CardView
    lateinit var photo_req_btn: TextView
    lateinit var main_work_location: LinearLayout
    lateinit var no_data: LinearLayout
    lateinit var toolbar: Toolbar
    /**
     * Stays 0 until assigned; newInstance writes pos into arguments, not this field.
     */
    var pos = 0
    var payment_dialog: Dialog? = null
    lateinit var mob1: String
    lateinit var mob2: String
    lateinit var sp: Mat_SharedPreference
    lateinit var notes: LinearLayout
    lateinit var share_whats: LinearLayout
    lateinit var note_message: String
    lateinit var relay_premium: LinearLayout
    lateinit var marri_status: String
    lateinit var location_information_layout: LinearLayout

    var already_share = 0
    lateinit var titile: TextView
    lateinit var notes_view: View
    lateinit var line_star: LinearLayout
    lateinit var line_zodiac: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var line_state_layout: LinearLayout
    lateinit var line_other_information: LinearLayout
    lateinit var line_professional_information: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_marraige: LinearLayout
    lateinit var line_profile_for: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_report: LinearLayout

    companion object {
        /**
         * The value goes into the arguments Bundle rather than a constructor parameter because the
         * framework recreates fragments with the no-argument constructor and restores only the
         * arguments. Whatever reads it back must use the same "pos" key.
         */
        fun newInstance(pos: Int): Mat_See_full_view_fragment {
            val fragment = Mat_See_full_view_fragment()
            val bundle = Bundle()
            bundle.putInt("pos", pos)
            fragment.arguments = bundle
            return fragment
        }
    }
}
