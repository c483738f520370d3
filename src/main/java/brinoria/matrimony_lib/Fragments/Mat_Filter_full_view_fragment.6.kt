package brinoria.matrimony_lib.Fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import app.listeners.TaskRunnable
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.R
import paytm.nativeotp.DialogDismissListener

class Mat_Filter_full_view_fragment : Fragment() {
    lateinit var img_List: ArrayList<String>
    lateinit var line_report: LinearLayout
    lateinit var line_block: LinearLayout
    lateinit var line_action_call_btn: LinearLayout
    lateinit var line_call: LinearLayout
    lateinit var line_alternative: LinearLayout
    lateinit var line_int_deny: LinearLayout
    lateinit var line_int_accept: LinearLayout
    lateinit var line_intrest: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    lateinit var line_mainwork_state: LinearLayout
    lateinit var line_mainwork_city: LinearLayout
    lateinit var line_mainwork_country: LinearLayout
    lateinit var main_horo: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var location_information_layout: LinearLayout
    lateinit var line_contry_layout: LinearLayout
    lateinit var line_state_layout: LinearLayout
    lateinit var line_city_layout: LinearLayout
    lateinit var line_district_layout: LinearLayout
    lateinit var line_fav: LinearLayout
    lateinit var line_education: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_horo_one: LinearLayout
    lateinit var line_having_dosam: LinearLayout
    lateinit var matching_lay: LinearLayout
    lateinit var retry: CardView
    lateinit var last_log: String
    lateinit var intrest_msg: TextView
    lateinit var note_message: String
    lateinit var main_work_location: LinearLayout
    lateinit var no_data: LinearLayout
    lateinit var resend: TextView
    lateinit var resend_img: ImageView
    lateinit var titile: TextView
    lateinit var jathagam_List: ArrayList<String>
    lateinit var share_whats: LinearLayout
    lateinit var text_calculate: TextView
    lateinit var relay_premium: LinearLayout
    lateinit var photo_req_btn: TextView
    lateinit var line_height: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_marraige: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_any_disability: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var line_zodiac: LinearLayout
    lateinit var line_devision: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var line_professional_information: LinearLayout
    lateinit var line_asset_detail: LinearLayout
    lateinit var line_family_information: LinearLayout
    lateinit var line_father_status: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var line_lifestyle_information: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_id_verify: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    lateinit var line_other_information: LinearLayout
    lateinit var line_district_pref_details: LinearLayout
    lateinit var toolbar: Toolbar
    lateinit var profile_image: ImageView
    lateinit var line_profile_for: LinearLayout
    lateinit var mob1: String
    lateinit var mob2: String
    lateinit var mydatabase: SQLiteDatabase
    lateinit var line_star: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var marri_status: String
    lateinit var notes: LinearLayout
    lateinit var notes_view: View
    lateinit var last_login: TextView
    private lateinit var mLauncher: ActivityResultLauncher<Intent>
    /**
     * sp must be assigned before storagePermissionCheck runs, because that method reads the
     * permission flag through it.
     */
    lateinit var sp: Mat_SharedPreference

    /**
     * Call this before anything launches through mLauncher. Reading a lateinit property before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    fun setMLauncher(mLauncher: ActivityResultLauncher<Intent>) {
        this.mLauncher = mLauncher
    }

    /**
     * Only a change to visible schedules work. Hiding does nothing beyond the super call.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // This runs TaskRunnable with code 17 on a later turn of the current thread's looper
            // instead of inline, so it runs after this visibility change has finished dispatching.
            // Looper.myLooper() is null on a thread without a looper, and the !! then throws.
            Handler(Looper.myLooper()!!).postDelayed(TaskRunnable(this, 17), 1)
        }
    }

    /**
     * requireActivity() throws IllegalStateException when the fragment is not attached, so call
     * this only while attached.
     */
    fun storagePermissionCheck() {
        // WRITE_EXTERNAL_STORAGE is the only permission checked. When it is granted no dialog
        // appears and down_jathagam runs at once.
        val check: Int = ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (check != PackageManager.PERMISSION_GRANTED) {
            // The builder starts with the download text. It may be replaced below before create(),
            // since the last setMessage call wins.
            val dialog = AlertDialog.Builder(requireActivity())
            dialog.setMessage(resources.getString(R.string.download_image))
            // The settings text replaces the request text only when "first_time_permission_call"
            // is 1 and Android offers no rationale. That is the state after a refusal with "don't
            // ask again". Before the first request the rationale check is also false, so the
            // stored flag is what separates the two cases.
            if (sp.getInt(requireActivity(), "first_time_permission_call") == 1 && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                dialog.setMessage(resources.getString(R.string.enable_settings))
            }
            // The buttons only get listeners here. Backing out or tapping outside the dialog
            // cancels it without calling either listener.
            dialog.setPositiveButton(R.string.ok, FilterDialogClickListener(this,2))
            dialog.setNegativeButton(R.string.cancel_one, DialogDismissListener(5))
            val alt = dialog.create()
            alt.show()
        } else {
            down_jathagam()
        }
    }

    // Static forwarders to the bodies of the listeners and callbacks set up elsewhere in this fragment.
    companion object {
        @JvmStatic
        fun onFavConfirmClick(dialog: Dialog, view: View) {
            favLambda32(dialog, view)
        }

        @JvmStatic
        fun onLauncherResult(fragment: Mat_Filter_full_view_fragment, result: ActivityResult) {
            mLauncherLambda0(fragment, result)
        }

        @JvmStatic
        fun onInterestDialogDismiss(fragment: Mat_Filter_full_view_fragment, di: DialogInterface) {
            interestFunLambda52(fragment, di)
        }

        @JvmStatic
        fun onMainFavDialogClick(di: DialogInterface, i: Int) {
            mainFavLambda30(di, i)
        }

        @JvmStatic
        fun onPhotoNotDialogClick44(fragment: Mat_Filter_full_view_fragment, view: View) {
            diaLogPhotoNotLambda44(fragment, view)
        }

        @JvmStatic
        fun onFavSubmitClick(text: TextInputEditText, fragment: Mat_Filter_full_view_fragment, buyUrl: String, dialog: Dialog, view: View) {
            favLambda34(text, fragment, buyUrl, dialog, view)
        }

        @JvmStatic
        fun onPhotoDialogClick(fragment: Mat_Filter_full_view_fragment, view: View) {
            diaLogPhotoLambda45(fragment, view)

        }

        @JvmStatic
        fun onCreateViewClick4(fragment: Mat_Filter_full_view_fragment, view: View) {
            onCreateViewLambda4(fragment, view)
        }

        @JvmStatic
        fun onCreateViewClick1(fragment: Mat_Filter_full_view_fragment, view: View) {
            onCreateViewLambda1(fragment, view)
        }

        @JvmStatic
        fun onDontShowClick(dialog: Dialog, view: View) {
            dontshowLambda26(dialog, view)
        }

        @JvmStatic
        fun onDiaLogClick(fragment: Mat_Filter_full_view_fragment, view: View) {
            diaLogLambda48(fragment, view)
        }

        @JvmStatic
        fun onInitDialogPositiveClick(fragment: Mat_Filter_full_view_fragment, di: DialogInterface, i: Int) {
            intializeVariyableLambda19Lambda17(fragment, di, i)
        }

        @JvmStatic
        fun onCreateViewClick6(fragment: Mat_Filter_full_view_fragment, view: View) {
            onCreateViewLambda6(fragment, view)
        }

        @JvmStatic
        fun onPhotoNotDialogOpen(fragment: Mat_Filter_full_view_fragment, view: View) {
            diaLogPhotoNotLambda43(fragment, view)
        }

        @JvmStatic
        fun onCreateViewDialogOk(fragment: Mat_Filter_full_view_fragment, di: DialogInterface, i: Int) {
            onCreateViewLambda4Lambda3(fragment, di, i)
        }

        @JvmStatic
        fun onPermissionResult(fragment: Mat_Filter_full_view_fragment, isGranted: Boolean) {
            mPermissionResultLambda55(fragment, isGranted)
        }

        @JvmStatic
        fun onAppBarOffsetChanged(fragment: Mat_Filter_full_view_fragment, l: AppBarLayout, fullScroll: Int) {
            onCreateViewLambda5(fragment, l, fullScroll)
        }

        @JvmStatic
        fun onInitClick8(fragment: Mat_Filter_full_view_fragment, view: View) {
            intializeVariyableLambda24(fragment, view)
        }

        @JvmStatic
        fun onInitClick9(fragment: Mat_Filter_full_view_fragment, view: View) {
            intializeVariyableLambda9(fragment, view)
        }
    }
}
