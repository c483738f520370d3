package brinoria.matrimony_lib.Activity

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One

class Mat_Intrest_Activity : AppCompatActivity() {
    lateinit var toolbar: Toolbar
    lateinit var img_List: ArrayList<String>
    lateinit var jathagam_List: ArrayList<String>
    lateinit var appCompatImageView1: Mat_CircularImageView_One
    lateinit var content_lay: LinearLayout
    lateinit var asset_net_worth: TextView
    lateinit var line_any_disability: LinearLayout
    lateinit var line_alternative: LinearLayout
    lateinit var line_body_type: LinearLayout
    lateinit var line_cmplexion: LinearLayout
    lateinit var line_city_layout: LinearLayout
    lateinit var line_asset_net_worth: LinearLayout
    lateinit var line_asset_detail: LinearLayout
    lateinit var line_bot_intrest: LinearLayout
    lateinit var line_child_details: LinearLayout

    lateinit var appCompatImageView2: Mat_CircularImageView_One
    lateinit var db: Matching_DataBaseHelper
    lateinit var action_call_btn: TextView
    lateinit var line_action_call_btn: LinearLayout
    lateinit var line_call: LinearLayout
    lateinit var intrest_msg: TextView
    lateinit var basic_information_layout: LinearLayout
    lateinit var horoscope_information_layout: LinearLayout
    lateinit var line_block: LinearLayout
    lateinit var last_login: TextView
    lateinit var full_dosham: LinearLayout
    lateinit var full_view: LinearLayout
    lateinit var app_bar: AppBarLayout
    lateinit var horo_front: ImageView
    lateinit var horo_back: ImageView
    lateinit var horo_view: TextView
    lateinit var horo_download: TextView
    lateinit var full_view_image: RelativeLayout
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var user_id: String
    lateinit var last_log: String
    lateinit var avLoadingIndicatorView: LottieAnimationView
    lateinit var action: String
    lateinit var bro_one: LinearLayout
    lateinit var bro_two: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_four: LinearLayout
    lateinit var call_time: String
    lateinit var call_time_message: String
    var already_share = 0
    lateinit var via: String

    /**
     * Checks if the app has permission to write to device storage
     */
    fun storagePermissionCheck() {
        // Check if we have write permission
        val permission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Only a missing write permission leads to a dialog; when it is already granted,
        // down_jathagam runs at once with no prompt.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
            // This default message stays unless the check below finds that the system permission
            // prompt can no longer appear.
            alertBuilder.setMessage(resources.getString(R.string.download_image))
            // Checking If permission not granted and not in First time launch
            if (sp.getInt(this@Mat_Intrest_Activity, "first_time_permission_call") == 1 && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // shouldShowRequestPermissionRationale is also false before the permission has
                // ever been asked for, so the stored flag must be 1 as well. With both conditions
                // met, the user has blocked further requests and the system dialog would not show.
                // The message then directs them to enable the permission in settings.
                alertBuilder.setMessage(resources.getString(R.string.enable_settings))
            }
            alertBuilder.setPositiveButton(R.string.ok, InterestDialogListener(this, 2))
            alertBuilder.setNegativeButton(R.string.cancel_one, IndexedDialogClickListener(2))
            val alertDialog: AlertDialog = alertBuilder.create()
            alertDialog.show()
        } else down_jathagam()
    }


}
