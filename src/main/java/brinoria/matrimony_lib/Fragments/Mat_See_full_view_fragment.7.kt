package brinoria.matrimony_lib.Fragments

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.R

class Mat_See_full_view_fragment : Fragment() {

    lateinit var notes_view: View
    lateinit var mob1: String
    lateinit var marri_status: String
    lateinit var profile_image: ImageView
    lateinit var share_whats: LinearLayout
    lateinit var photo_req_btn: TextView
    lateinit var text_calculate: TextView
    lateinit var relay_premium: LinearLayout

    lateinit var line_id_verify: LinearLayout
    lateinit var line_fav: LinearLayout
    lateinit var line_block: LinearLayout
    lateinit var line_is_child: LinearLayout
    lateinit var line_child_details: LinearLayout
    lateinit var titile: TextView
    lateinit var line_marraige: LinearLayout
    lateinit var line_profile_for: LinearLayout
    lateinit var line_father_status: LinearLayout
    lateinit var line_mother_status: LinearLayout
    lateinit var line_family_type: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_family_status: LinearLayout
    lateinit var line_hobbies_interests: LinearLayout
    lateinit var line_city_layout: LinearLayout
    lateinit var line_father_name: LinearLayout
    lateinit var line_mother_name: LinearLayout
    lateinit var line_zodiac: LinearLayout
    lateinit var line_state_layout: LinearLayout
    lateinit var line_contry_layout: LinearLayout
    lateinit var line_district_layout: LinearLayout
    lateinit var line_mainwork_country: LinearLayout
    lateinit var line_gothram: LinearLayout
    lateinit var line_devision: LinearLayout
    lateinit var line_sub_caste: LinearLayout
    lateinit var line_wight: LinearLayout
    lateinit var line_height: LinearLayout
    lateinit var line_family_value: LinearLayout
    lateinit var line_mainwork_state: LinearLayout
    lateinit var line_eating_habit: LinearLayout
    lateinit var line_employed: LinearLayout
    lateinit var line_employed_professional: LinearLayout
    lateinit var line_intrest: LinearLayout
    lateinit var line_int_accept: LinearLayout
    lateinit var line_int_deny: LinearLayout
    lateinit var line_call: LinearLayout
    lateinit var line_mainwork_city: LinearLayout
    lateinit var line_education: LinearLayout
    lateinit var line_occupation: LinearLayout
    lateinit var line_star: LinearLayout
    lateinit var line_horo_one: LinearLayout
    lateinit var line_report: LinearLayout
    lateinit var line_family_information: LinearLayout
    lateinit var line_professional_information: LinearLayout
    lateinit var line_occupation_remarks: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    lateinit var line_lifestyle_information: LinearLayout
    lateinit var line_other_information: LinearLayout
    lateinit var line_expectation_details: LinearLayout
    lateinit var no_data: LinearLayout
    lateinit var retry: CardView
    lateinit var toolbar: Toolbar
    lateinit var resend: TextView
    lateinit var resend_img: ImageView
    lateinit var mydatabase: SQLiteDatabase
    lateinit var line_having_dosam: LinearLayout
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var line_district_pref_details: LinearLayout

    // After returning from the app settings screen, download once the storage permission is granted
    var mLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The result can arrive after the fragment is detached, and requireActivity()
                // would then throw, so nothing runs unless it is still attached.
                if (isAdded && activity != null) {
                    if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") ==
                            PackageManager.PERMISSION_GRANTED) {
                        // The callback runs on the main thread, so myLooper() is non-null there.
                        // The fragment can detach during the 50 ms delay, so the attach check is
                        // repeated inside the posted block.
                        val handler = Handler(Looper.myLooper()!!)
                        handler.postDelayed({
                            if (isAdded && activity != null) down_jathagam()
                        }, 50)
                    }
                }
            }
    lateinit var note_message: String
    lateinit var notes: LinearLayout
    lateinit var main_horo: LinearLayout
    lateinit var matching_lay: LinearLayout
    lateinit var partner_pref_match_lay: CardView
    lateinit var location_information_layout: LinearLayout
    lateinit var mob2: String
    lateinit var main_work_location: LinearLayout
    lateinit var sp: Mat_SharedPreference

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            val handler = Handler(Looper.myLooper()!!)
            // Posting defers call_all_page out of this callback, and the load runs only when the
            // page is made menu-visible and connect equals 1.
            handler.postDelayed({ if (connect == 1) call_all_page() }, 1)
        }
    }

    /**
     * With permission already granted, this downloads at once. Otherwise it shows a dialog, and
     * the download starts only through the settings round trip.
     */
    fun storagePermissionCheck() {
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
            alertDialog.setMessage(resources.getString(R.string.download_image))
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a "don't ask again" denial. The stored flag set to 1 tells the two apart, so
            // the message points to settings only in the second case.
            if (sp.getInt(requireActivity(), "first_time_permission_call") == 1 && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                alertDialog.setMessage(resources.getString(R.string.enable_settings))
            }
            // Permission is checked again on click because it may have been granted while the
            // dialog was open; if so, the button does nothing.
            alertDialog.setPositiveButton(R.string.ok) { _, _ ->
                if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Permission permanently denied: send the user to the app settings
                    if (sp.getInt(requireActivity(), "first_time_permission_call") == 1 &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", requireActivity().packageName, null)
                        intent.data = uri
                        // The settings screen returns no permission result, so the launcher
                        // callback checks the permission itself.
                        mLauncher.launch(intent)
                    } else {
                        // This is requested through the activity, so the result for code 101 goes
                        // to the activity's onRequestPermissionsResult, not to this fragment.
                        ActivityCompat.requestPermissions(requireActivity(),
                                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                                101)
                    }
                }
            }
            // Cancel only closes the dialog. No request is made and nothing is downloaded.
            alertDialog.setNegativeButton(R.string.cancel_one) { dialog, _ -> dialog.dismiss() }
            val al = alertDialog.create()
            al.show()
        } else {
            down_jathagam()
        }
    }
}
