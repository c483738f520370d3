package brinoria.matrimony_lib.Fragments

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import java.util.ArrayList
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One

class Mat_Match_full_view_fragment : Fragment () {
    lateinit var appCompatImageView1: Mat_CircularImageView_One

    lateinit var basic_information_layout: LinearLayout

    lateinit var share_whats: LinearLayout

    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    lateinit var appCompatImageView2: Mat_CircularImageView_One

    lateinit var toolbar: Toolbar

    lateinit var app_bar: AppBarLayout

    lateinit var titile: TextView

    lateinit var action_call_btn: TextView

    lateinit var relay_premium: LinearLayout

    lateinit var content_lay: LinearLayout

    lateinit var horoscope_information_layout: LinearLayout

    lateinit var avLoadingIndicatorView: LottieAnimationView

    lateinit var img_List: ArrayList<String>

    lateinit var db: Matching_DataBaseHelper

    lateinit var line_action_call_btn: LinearLayout

    var already_share: Int = 0

    lateinit var call_time_message: String

    lateinit var call_time: String

    lateinit var line_asset_detail: LinearLayout

    lateinit var line_asset_net_worth: LinearLayout

    lateinit var line_any_disability: LinearLayout

    lateinit var line_alternative: LinearLayout

    lateinit var asset_net_worth: TextView

    lateinit var text_calculate: TextView

    lateinit var horo_view: TextView

    lateinit var horo_download: TextView

    lateinit var resend: TextView

    lateinit var intrest_msg: TextView

    lateinit var last_login: TextView

    lateinit var bro_one: LinearLayout

    lateinit var bro_two: LinearLayout

    lateinit var bro_three: LinearLayout

    lateinit var bro_four: LinearLayout

    lateinit var resend_img: ImageView

    lateinit var retry: CardView

    lateinit var horo_front: ImageView

    lateinit var horo_back: ImageView

    lateinit var full_view: LinearLayout

    lateinit var full_view_image: RelativeLayout

    lateinit var jathagam_List: ArrayList<String>

    lateinit var full_dosham: LinearLayout

    lateinit var last_log: String

    lateinit var sp: Mat_SharedPreference

    /**
     * Asks for storage write permission before downloading; if it is already granted, the download
     * starts at once with no dialog.
     */
    fun storagePermissionCheck() {
       if( ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED )
       {
          val builder = AlertDialog.Builder(requireActivity());
          builder.setMessage(resources.getString(R.string.download_image));
          // once asked and permanently denied, the permission can only be enabled from the settings
          if (sp.getInt(requireActivity(),"first_time_permission_call")==1 && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
             // A second setMessage replaces the download message set above.
             builder.setMessage(resources.getString(R.string.enable_settings))
          }
          // The permission request is launched only after the user taps OK; Cancel just closes the
          // dialog, so nothing is requested and nothing is downloaded.
          builder.setPositiveButton(R.string.ok) { _, _ ->
             mPermissionResult.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
          };
          builder.setNegativeButton(R.string.cancel_one) { dialog, _ -> dialog.dismiss() };
          builder.create().show();
       }
       else {
          // Downloads directly only when the permission is already held.
          down_jathagam();
       }

    }



}
