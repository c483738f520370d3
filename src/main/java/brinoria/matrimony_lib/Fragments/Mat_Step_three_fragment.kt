package brinoria.matrimony_lib.Fragments

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import java.io.File
import java.util.ArrayList
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imagepicker.ImagePicker

class Mat_Step_three_fragment : Fragment(), View.OnClickListener {
    lateinit var data_adapter: ArrayAdapter<String>
    lateinit var data_list: ArrayList<String>
    lateinit var first: RelativeLayout
    lateinit var listView: ListView

    private var step_view: View? = null
    private var view_view: View? = null

    private var temp_id = ArrayList<Int>()
    private var crt_id = ArrayList<Int>()

    /**
     * Registered at field initialisation because AndroidX only accepts registerForActivityResult
     * before the fragment reaches STARTED. The callback writes to companion views and sp, so those
     * must be assigned before any picker returns.
     */
    private var mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    img_govt.setImageURI(uri)
                    close_govt.visibility = View.VISIBLE
                    // Stores only the URI path, with "" when the path is null. deleteImg later
                    // turns this value into a File and deletes it, so a non-empty value marks a
                    // locally picked image.
                    sp.putString(requireContext(), "img_path_govt", uri.path ?: "")
                }
            }
        }

    /**
     * These are shared by every instance of the fragment. Reading a lateinit member before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var annual_income: TextView
        lateinit var anual_main: LinearLayout
        lateinit var brother_married: TextView
        lateinit var brother_unmarried: TextView
        lateinit var close_govt: TextView
        lateinit var con: TextView
        lateinit var drawer: DrawerLayout
        lateinit var drinking_habit: TextView
        lateinit var eating_habit: TextView
        lateinit var edt_work_city: EditText
        lateinit var edt_work_state: EditText
        lateinit var education: TextView
        lateinit var employed: TextView
        lateinit var extra_data: EditText
        lateinit var extra_data1: EditText
        lateinit var family_status: TextView
        lateinit var family_type: TextView
        lateinit var family_value: TextView
        lateinit var father_name: EditText
        lateinit var father_status: TextView
        lateinit var hobby_interests: TextView
        lateinit var img_govt: ImageView
        lateinit var line_extra: LinearLayout
        lateinit var line_govt: LinearLayout
        lateinit var line_show_extra: LinearLayout
        lateinit var line_show_extra_one: LinearLayout
        private var load = 0
        private lateinit var message: String
        lateinit var mother_name: EditText
        lateinit var mother_status: TextView
        private lateinit var mydatabase: SQLiteDatabase
        lateinit var nav_title: TextView
        lateinit var no_match: LinearLayout
        lateinit var occupation: TextView
        lateinit var occupation_main: LinearLayout
        lateinit var occupation_remarks: EditText
        lateinit var progressDialog: ProgressDialog
        private lateinit var result_result: String
        lateinit var search_bar: EditText
        lateinit var sister_married: TextView
        lateinit var sister_unmarried: TextView
        lateinit var skip: TextView
        lateinit var smoking_habit: TextView
        lateinit var sp: Mat_SharedPreference
        private lateinit var status: String
        lateinit var txt_send: TextView
        lateinit var txt_send1: TextView
        lateinit var work_city: TextView
        lateinit var work_country: TextView
        lateinit var work_main: LinearLayout
        lateinit var work_state: TextView
        private var edit = ""
        private var via = ""
        private var extra_filed = ""
        private var hod_inter = ArrayList<Int>()
        private var hod_edu = ArrayList<Int>()
        private var img_path_govt = ArrayList<String>()
        var tyemp_govt = ""
    }

    /**
     * Camera-only capture cropped to a 3:4 aspect ratio. The result is handled by the mLauncher
     * callback.
     */
    private fun cameraIntent() {
        val pickImg = ImagePicker.with(requireActivity())
            .crop(3f, 4f)
            .cameraOnly()
            .createIntent()
        mLauncher.launch(pickImg)
    }

    private fun galleryIntent() {
        val res = ImagePicker.with(requireActivity())
            .crop(3f, 4f)
            .galleryOnly()
            .crop()
            .crop()
            .galleryOnly()
            .createIntent()
        mLauncher.launch(res)
    }

    // Resets the government ID image; in edit mode an already uploaded image (kept in the tag) is remembered
    private fun deleteImg(position: Int, context: Context, dialog: DialogInterface, which: Int) {
        if (edit == "yes") {
            // Only position 1 changes anything; any other position leaves the image, close button
            // and preference untouched.
            if (position == 1) {
                img_govt.setImageResource(R.drawable.mat_pick_img)
                close_govt.visibility = View.GONE
                // A non-empty stored path means a newly picked image, which is deleted and
                // cleared. Otherwise the displayed image is the one held in the tag, and its tag
                // value is appended to img_path_govt.
                if (sp.getString(context, "img_path_govt") != "") {
                    File(sp.getString(context, "img_path_govt")).delete()
                    sp.putString(context, "img_path_govt", "")
                } else {
                    if (close_govt.getTag() != null) img_path_govt.add(close_govt.getTag().toString())
                }
            }
        } else {
            if (position == 1) {
                img_govt.setImageResource(R.drawable.mat_pick_img)
                close_govt.visibility = View.GONE
                File(sp.getString(context, "img_path_govt")).delete()
                sp.putString(context, "img_path_govt", "")
            }
        }
    }

    /**
     * Starts the gallery picker on the given fragment, then closes the chooser dialog. The picked
     * image arrives later through mLauncher.
     */
    private fun imagePickGallery(
        any: Mat_Step_three_fragment,
        confirm: Dialog,
        v: View
    ) {
        any.galleryIntent()
        confirm.dismiss()

    }

    /**
     * Starts the camera picker on the given fragment, then closes the chooser dialog.
     */
    private fun imagePickCamera(
        any: Mat_Step_three_fragment,
        confirm: Dialog,
        v: View
    ) {

        any.cameraIntent()
        confirm.dismiss()

    }
}
