/*
 * Drives the fourth step of a multi-step profile form: free-text about, assets and expectations,
 * single-choice marriage urgency and asset picks, multi-choice caste and district preferences, a
 * contact time window, and photo, horoscope and ID-proof image slots. The step's widgets,
 * selection id lists and pending-deletion lists are kept in the companion object, so they are
 * static state shared by every instance and rebound by each onCreateView, and the other step
 * fragments' companions are read the same way. onCreateView restores saved values from the local
 * SQLite tables and shared preferences and shows server images through photo_download;
 * onActivityCreated then replaces several of the listeners it set. Drawer lists come from the
 * field API and are turned into id lists by onItemClick or the search watcher. The next button
 * runs upload_server_check, which goes through kyc_verify, send_server or submit_data_server and
 * ends in upload() posting one multipart form from a worker thread.
 */
package brinoria.matrimony_lib.Fragments

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Jathagam
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Interface.Mat_Close_Activity
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imagepicker.ImagePicker
import java.io.File
import java.io.IOException
import java.util.ArrayList
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.Gravity
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import java.net.URL
import java.util.regex.Pattern
import unnamed.MultipartUploader
import unnamed.UploadListener
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.app.Activity.RESULT_OK
import java.util.HashMap
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Calendar
import com.squareup.picasso.Picasso
import brinoria.matrimony_lib.Activity.Mat_My_Profile
import brinoria.matrimony_lib.Model.Mat_Get_My_Profile
import android.content.ContentResolver
import android.provider.OpenableColumns


/**
 * Fragment for the fourth registration step, also opened when a profile is edited; it is its own
 * click listener, and onClick tells the source apart by comparing the clicked view with the shared
 * companion views.
 */
@SuppressLint("StaticFieldLeak")
public class Mat_Step_four_fragment : Fragment(), android.view.View.OnClickListener {
    /**
     * Labels of the single-choice drawer list (marriage urgency or assets), filled by
     * assign_data_array_one index for index with crt_id_one and temp_id_one, so a row position
     * finds its id at the same index.
     */
    public lateinit var data_list_one: ArrayList<String>

    /**
     * Static state shared by all instances of this step: each onCreateView rebinds the views here,
     * so static code such as deleteImg acts on the view tree created last, and the id lists
     * survive between instances until cleared.
     */
    companion object {
        // Self-description box: about() fills it with generated text, a saved profile_four row can
        // replace that text, and upload() strips some characters from it before sending.
        public lateinit var about: EditText

         // Shows the chosen urgency label; its tag holds the chosen id, which upload() sends as
         // secondary[marraige_urgency].
         lateinit var marraige_urgency: TextView

        public lateinit var expect_info: EditText

        // Shows the chosen assets label; its tag holds the id that upload() sends as
        // secondary[assets_details], and a saved profile_four row restores both.
        public lateinit var assets_net_worth: TextView

        public lateinit var assets_info: EditText

        public lateinit var add_photo: TextView

        // Photo slots 1 to 3 are tied to request codes 100 to 102, preference keys img_path1 to
        // img_path3 and delete slots 1 to 3.
        public lateinit var img_1: ImageView

        public lateinit var img_2: ImageView

        public lateinit var img_3: ImageView

         // Fourth photo slot, restored from preference key img_path4 and cleared as delete slot 4.
         lateinit var img_4: ImageView

        lateinit var txt_horo_image: TextView

        // Each slot has a close view over it: visible means the slot holds a removable image, and
        // its tag keeps the server image URL set by photo_download, which deleteImg queues for
        // deletion in edit mode.
        public lateinit var close_1: TextView

        public lateinit var close_2: TextView

        public lateinit var close_3: TextView

        public lateinit var close_4: TextView

        // When checked, upload() sends primary[photo_show] as "0", otherwise "1"; its starting
        // state comes from the check_photo preference.
        lateinit var photo_check: CheckBox

         // Filter box for the drawer list; the watcher set in onCreateView filters caste or
         // district labels by their leading letters.
         lateinit var search_bar: EditText

        // Bound to R.id.other_caste; shows the joined labels of hod_inter, or just "Any Caste"
        // when that label is part of the choice.
        public lateinit var caste_prefrence: TextView

        public lateinit var distict_prefrence: TextView

         // Shown in place of the list when a search matches nothing.
         lateinit var no_match: LinearLayout

        // Drawer heading, set by onClick to name the list being picked.
        lateinit var nav_title: TextView

         // Horoscope section, shown only when the local profile row has religion_id "1".
         lateinit var line_horo_image: LinearLayout

        lateinit var img_horo_front: ImageView

        lateinit var img_horo_back: ImageView


        public lateinit var close_horo_front: TextView

        public lateinit var close_horo_back: TextView

         // Caste-preference row; onCreateView decides whether it shows from the what_lang
         // preference, the extra_filed argument and the step-one birth year.
         lateinit var line_other_caste: LinearLayout

         // District-preference row, shown or hidden by show_hide_district from the step-two
         // country.
         lateinit var line_district_pre: LinearLayout

         // Extra panel in the drawer, hidden each time a list or the no-match view is shown.
         lateinit var line_extra: LinearLayout

         lateinit var img_proof_front: ImageView

         lateinit var img_proof_back: ImageView

        public lateinit var close_proof_front: TextView

        public lateinit var close_proof_back: TextView

        // "yes" makes deleteImg queue server images for deletion and send_server skip the
        // confirmation dialog; read from the arguments with "" as fallback.
        var edit = ""

         // "yes", together with an edit value other than "no", makes photo_download read
         // Mat_Registration_New.list instead of Mat_My_Profile.list.
         private var load_data: String? = ""

        lateinit var status: String

        lateinit var result_result: String

         // "show" makes the caste-preference row visible when the what_lang preference is empty.
         private var extra_filed: String? = ""

        lateinit var message: String

        // "edit_ok" makes upload() send step "edit" in place of "4".
        var via: String? = ""

        @SuppressLint("StaticFieldLeak")
        var mydatabase: SQLiteDatabase? = null

        // Server photo URLs queued for deletion, filled by deleteImg in edit mode and cleared in
        // onCreateView; submit_data_server joins them into the profile_delete field.
        var img_path_photo = ArrayList<String>()

        // Horoscope image URLs queued for deletion, sent through tyemp_jathagam as
        // delete_jathagam.
        var img_path_jathagam: ArrayList<String> = ArrayList<String>()

        // ID-proof image URLs queued for deletion, sent through tyemp_proof as delete_address.
        var img_path_proof: ArrayList<String> = ArrayList<String>()

        // Comma-joined text of img_path_photo built by submit_data_server and read by upload();
        // when the list is empty the previous text stays in place.
        var tyemp_photo: String = ""

        var tyemp_jathagam: String = ""

        var tyemp_proof: String = ""

        // Comma-joined text of Mat_Step_three_fragment.img_path_govt, sent as delete_govt_proof.
        var tyemp_govt: String = ""

        lateinit var edit_status: String

        // Caste ids of the rows the drawer list shows right now, position for position; the search
        // watcher rebuilds it for each filter so onItemClick can turn a row position in the
        // shorter list into an id.
        var temp_id: ArrayList<Int> = ArrayList()

         @JvmField
         var hod_inter: ArrayList<Int> = ArrayList()

         @JvmField
         var dispre_inter: ArrayList<Int> = ArrayList()

        // District labels from the server, index-aligned with crt_id_dis.
        var data_list_dis: ArrayList<String>? = ArrayList()

         @JvmField
         var temp_id_dis: ArrayList<Int> = ArrayList()

        // Continue view, made visible by photo_download and routed to onClick.
        public lateinit var complete: TextView

         lateinit var skip: TextView

        public lateinit var add_kyc: TextView

        // Preference helper created in onCreateView; static code such as deleteImg needs
        // onCreateView to have run first, since this is lateinit.
        lateinit var sp: brinoria.matrimony_lib.Mat_SharedPreference

        // Right-hand drawer holding the pick list; each loader toggles it, closing it when already
        // open and opening it otherwise.
        public lateinit var drawer: DrawerLayout

        // Caste labels, index-aligned with crt_id.
        public lateinit var data_list: ArrayList<String>

        // Root of the inflated layout; onClick, onItemClick and the search watcher look views up
        // in it to tell which field started the pick.
        lateinit var step_view: View

        // Start of the contact window, picked from time_one; picking a new start clears edttimeTo.
        public lateinit var edttimeFrom: TextView

        public lateinit var edttimeTo: TextView

        // Start choices from 06:00 AM to 07:00 PM in hourly steps, 14 entries; time() refills both
        // time lists.
        var time_one: ArrayList<String> = ArrayList<String>()

        // End choices from 09:00 AM to 10:00 PM in hourly steps, 14 entries, so index i here is
        // three hours after index i in time_one; time_choose trims this list in place.
        var time_two: ArrayList<String> = ArrayList<String>()

        // District ids from the server in list order, the id source for label building and "Any
        // District" checks.
        public var crt_id_dis: java.util.ArrayList<Int> = java.util.ArrayList<Int>()

        // Caste ids from the server in list order; its size minus one is the count that means
        // every real caste is chosen.
        public var crt_id: java.util.ArrayList<Int> = java.util.ArrayList<Int>()

        // Continue button of the confirmation dialog: submits and closes the dialog only with a
        // network connection, otherwise shows a toast and keeps it open.
        private fun conformDialogConfirm(context: Context, fragment: Mat_Step_four_fragment, confirm: Dialog, view: View) {
            if (Mat_Utils.isNetworkAvailable(context)) {
                fragment.submit_data_server(fragment.requireContext())
                confirm.cancel()
            } else {
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        }

        // Edit button of the confirmation dialog: closes the vakkuruthi dialog if it is showing,
        // resets Mat_Registration_New.currentStep to 0 and moves the pager to that first page.
        private fun conformDialogEdit(fragment: Mat_Step_four_fragment, confirm: Dialog, view: View) {
            if (fragment.vakkuruthi != null && fragment.vakkuruthi!!.isShowing()) {
                fragment.vakkuruthi!!.dismiss()
            }
            Mat_Registration_New.currentStep = 0
            Mat_Registration_New.viewPager.currentItem = Mat_Registration_New.currentStep
            confirm.cancel()
        }

        // Camera option of the chooser; the result returns through mLauncher, which places it by
        // the req_code image_pick set.
        private fun imagePickCamera(fragment: Mat_Step_four_fragment, confirm: Dialog, view: View) {
            fragment.cameraIntent()
            confirm.dismiss()
        }

        private fun imagePickGallery(fragment: Mat_Step_four_fragment, confirm: Dialog, view: View) {
            fragment.galleryIntent()
            confirm.dismiss()
        }

        // Turns the horoscope chooser into the plain camera/gallery chooser for the same slot;
        // image_pick sets req_code to position again.
        private fun jathagamPickImage(fragment: Mat_Step_four_fragment, position: Int, confirm: Dialog, view: View) {
            fragment.image_pick(position)
            confirm.dismiss()
        }

        // Opens the Mat_Jathagam screen with the step-one name; its result reaches
        // someActivityResultLauncher, which uses req_code 104 or 105 set by jathagam_pick.
        private fun jathagamPickForm(fragment: Mat_Step_four_fragment, confirm: Dialog, view: View) {
            val intent = Intent(fragment.requireActivity(), Mat_Jathagam::class.java)
            intent.putExtra("name", "" + Mat_Step_one_fragment.name.text)
            fragment.someActivityResultLauncher.launch(intent)
            confirm.dismiss()
        }

                // Clears the chosen image slot; in edit mode an already uploaded image is queued for removal by its tag
                private fun deleteImg(position: Int, context: Context, dialogInterface: DialogInterface, which: Int) {
                        // In edit mode a slot with a saved local copy only loses that file and its
                        // key; otherwise the image came from the server, and the close view's tag
                        // set in photo_download is queued for deletion on the next upload.
                        if (edit == "yes") {
                            when (position) {
                                1 -> {
                                    img_1.setImageResource(R.drawable.mat_pick_img)
                                    close_1.setVisibility(View.GONE)
                                    if (sp.getString(context, "img_path1") != "") {
                                        val img1 = sp.getString(context, "img_path1")
                                        File(img1!!).delete()
                                        sp.putString(context, "img_path1", "")
                                    } else {
                                        img_path_photo.add(close_1.getTag().toString())
                                    }
                                }

                                2 -> {
                                    img_2.setImageResource(R.drawable.mat_pick_img)
                                    close_2.setVisibility(View.GONE)
                                    if (sp.getString(context, "img_path2") != "") {
                                        val img2 = sp.getString(context, "img_path2")
                                        File(img2!!).delete()
                                        sp.putString(context, "img_path2", "")
                                    } else {
                                        img_path_photo.add(close_2.getTag().toString())
                                    }
                                }

                                3 -> {
                                    img_3.setImageResource(R.drawable.mat_pick_img)
                                    close_3.setVisibility(View.GONE)
                                    if (sp.getString(context, "img_path3") != "") {
                                        val img3 = sp.getString(context, "img_path3")
                                        File(img3!!).delete()
                                        sp.putString(context, "img_path3", "")
                                    } else {
                                        img_path_photo.add(close_3.getTag().toString())
                                    }
                                }

                                4 -> {
                                    img_4.setImageResource(R.drawable.mat_pick_img)
                                    close_4.setVisibility(View.GONE)
                                    if (sp.getString(context, "img_path4") != "") {
                                        val img4 = sp.getString(context, "img_path4")
                                        File(img4!!).delete()
                                        sp.putString(context, "img_path4", "")
                                    } else {
                                        img_path_photo.add(close_4.getTag().toString())
                                    }
                                }

                                // Slots 5 and 6 are the horoscope front and back; their queued
                                // URLs go to img_path_jathagam.
                                5 -> {
                                    img_horo_front.setImageResource(R.drawable.mat_pick_img)
                                    close_horo_front.setVisibility(View.GONE)
                                    if (sp.getString(context, "img_horo_front_path") != "") {
                                        val image_horo_front_path = sp.getString(context, "img_horo_front_path")
                                        File(image_horo_front_path!!).delete()
                                        sp.putString(context, "img_horo_front_path", "")
                                    } else {
                                        img_path_jathagam.add(close_horo_front.getTag().toString())
                                    }
                                }

                                6 -> {
                                    img_horo_back.setImageResource(R.drawable.mat_pick_img)
                                    close_horo_back.setVisibility(View.GONE)
                                    if (sp.getString(context, "img_horo_back_path") != "") {
                                        val image_horo_back_path = sp.getString(context, "img_horo_back_path")
                                        File(image_horo_back_path!!).delete()
                                        sp.putString(context, "img_horo_back_path", "")
                                    } else {
                                        img_path_jathagam.add(close_horo_back.getTag().toString())
                                    }
                                }

                                // Slots 7 and 8 are the ID-proof front and back; their queued URLs
                                // go to img_path_proof.
                                7 -> {
                                    img_proof_front.setImageResource(R.drawable.mat_pick_img)
                                    close_proof_front.setVisibility(View.GONE)
                                    if (sp.getString(context, "img_proof_front_path") != "") {
                                        val image_proof_front_path = sp.getString(context, "img_proof_front_path")
                                        File(image_proof_front_path!!).delete()
                                        sp.putString(context, "img_proof_front_path", "")
                                    } else {
                                        img_path_proof.add(close_proof_front.getTag().toString())
                                    }
                                }

                                8 -> {
                                    img_proof_back.setImageResource(R.drawable.mat_pick_img)
                                    close_proof_back.setVisibility(View.GONE)
                                    if (sp.getString(context, "img_proof_back_path") != "") {
                                        val image_proof_back_path = sp.getString(context, "img_proof_back_path")
                                        File(image_proof_back_path!!).delete()
                                        sp.putString(context, "img_proof_back_path", "")
                                    } else {
                                        img_path_proof.add(close_proof_back.getTag().toString())
                                    }
                                }
                            }
                        } else {
                            // Outside edit mode nothing is queued: the saved file is deleted and
                            // its key emptied, which matters because upload() attaches every file
                            // left in the slot folders.
                            when (position) {
                                1 -> {
                                    img_1.setImageResource(R.drawable.mat_pick_img)
                                    close_1.setVisibility(View.GONE)
                                    val img1 = sp.getString(context, "img_path1")
                                    File(img1!!).delete()
                                    sp.putString(context, "img_path1", "")
                                }

                                2 -> {
                                    img_2.setImageResource(R.drawable.mat_pick_img)
                                    close_2.setVisibility(View.GONE)
                                    val img2 = sp.getString(context, "img_path2")
                                    File(img2!!).delete()
                                    sp.putString(context, "img_path2", "")
                                }

                                3 -> {
                                    img_3.setImageResource(R.drawable.mat_pick_img)
                                    close_3.setVisibility(View.GONE)
                                    val img3 = sp.getString(context, "img_path3")
                                    File(img3!!).delete()
                                    sp.putString(context, "img_path3", "")
                                }

                                4 -> {
                                    img_4.setImageResource(R.drawable.mat_pick_img)
                                    close_4.setVisibility(View.GONE)
                                    val img4 = sp.getString(context, "img_path4")
                                    File(img4!!).delete()
                                    sp.putString(context, "img_path4", "")
                                }

                                5 -> {
                                    img_horo_front.setImageResource(R.drawable.mat_pick_img)
                                    close_horo_front.setVisibility(View.GONE)
                                    val image_horo_front_path = sp.getString(context, "img_horo_front_path")
                                    File(image_horo_front_path!!).delete()
                                    sp.putString(context, "img_horo_front_path", "")
                                }

                                6 -> {
                                    img_horo_back.setImageResource(R.drawable.mat_pick_img)
                                    close_horo_back.setVisibility(View.GONE)
                                    val image_horo_back_path = sp.getString(context, "img_horo_back_path")
                                    File(image_horo_back_path!!).delete()
                                    sp.putString(context, "img_horo_back_path", "")
                                }

                                7 -> {
                                    img_proof_front.setImageResource(R.drawable.mat_pick_img)
                                    close_proof_front.setVisibility(View.GONE)
                                    val image_proof_front_path = sp.getString(context, "img_proof_front_path")
                                    File(image_proof_front_path!!).delete()
                                    sp.putString(context, "img_proof_front_path", "")
                                }

                                8 -> {
                                    img_proof_back.setImageResource(R.drawable.mat_pick_img)
                                    close_proof_back.setVisibility(View.GONE)
                                    val image_proof_back_path = sp.getString(context, "img_proof_back_path")
                                    File(image_proof_back_path!!).delete()
                                    sp.putString(context, "img_proof_back_path", "")
                                }
                            }
                        }
        }





        // Packs the five values into arguments under the keys onCreate and onCreateView read back;
        // extra_field is stored under "extra_filed", the spelling those readers use. A null edit
        // is read back as "", the others stay null.
        public fun newInstance(
            edit: String?,
            via: String?,
            full_view: String?,
            extra_field: String?,
            load_data: String?
        ): Mat_Step_four_fragment? {
            val dFragment = Mat_Step_four_fragment()
            val args = Bundle()
            args.putString("edit", edit)
            args.putString("via", via)
            args.putString("full_view", full_view)
            args.putString("extra_filed", extra_field)
            args.putString("load_data", load_data)
            dFragment.setArguments(args)
            return dFragment
        }

        // Reads the display-name column of the first row the resolver returns for uri; a null
        // cursor or a cursor with no rows throws instead of giving a name.
        private fun queryName(contentResolver: ContentResolver, uri: Uri): String {
            val query: Cursor? =
                contentResolver.query(uri, null, null, null, null)
            val cursor: Cursor = query!!
            val columnIndex: Int = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            val name: String = cursor.getString(columnIndex)
            cursor.close()
            return name
        }




    }

    /**
     * Holds the from/to time fields; shown only for the particular-time radio choice.
     */
    public lateinit var call_time_lay: LinearLayout

    /**
     * Adapter currently in listView; replaced each time another list is shown, so onItemClick
     * reads labels from whichever list was loaded last.
     */
    public lateinit var data_adapter: ArrayAdapter<String>

     /**
      * Hour and minute of the saved contact window, parsed from profile_call_timing and reset to 0
      * for the all-time choice.
      */
     private var fromHour: Int = 0

     private var fromMinute: Int = 0

     private var toHour: Int = 0

     private var toMinute: Int = 0

    /**
     * Set to 1 by setLoad when a file is attached; a later upload() then sets its progress dialog
     * to the spinner style with a maximum of 100.
     */
    internal var load = 0

    /**
     * Drawer content panel, made visible whenever a list is shown.
     */
    public lateinit var first: RelativeLayout

    public lateinit var listView: ListView

    lateinit var progressDialog: ProgressDialog

    public lateinit var radioGroup: RadioGroup

    /**
     * Last view passed to onClick; onItemClick and the search watcher compare it with step views
     * to know which field the drawer list belongs to.
     */
    var view_view: View? = null

    /**
     * Full-screen dialog from show_vakkuruthi, kept so conformDialogEdit can dismiss it.
     */
    var vakkuruthi: Dialog? = null

    /**
     * Host activity cast in onAttach.
     */
    lateinit var close_activity: Mat_Close_Activity

    /**
     * Ids of the single-choice list; onItemClick indexes it with the adapter's item id, which for
     * an ArrayAdapter is the row position.
     */
    public var temp_id_one: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        private set

    /**
     * Second copy of the single-choice ids, filled in the same loop as temp_id_one.
     */
    public var crt_id_one: java.util.ArrayList<Int> = java.util.ArrayList<Int>()
        private set

    /**
     * Slot the current pick is for: 100 to 102 photos, 104 and 105 horoscope, 106 and 107 proof.
     * Both launchers read it when their result arrives, so only the slot of the latest pick
     * receives an image.
     */
    var req_code: Int = 0


    /**
     * upload_server_check treats all three photo flags at "no", with no photo close view visible,
     * as no photo given.
     */
    var photo1Flag: String = "no"

    var photo2Flag: String = "no"

    var photo3Flag: String = "no"

    /**
     * Set to "yes" when a horoscope form result arrives for that side.
     */
    var horoFrontFlag: String = "no"

    var horoBackFlag: String = "no"

    /**
     * Read by kyc_verify and upload_server_check; both proof flags at "no" with no proof image
     * visible brings up the ID-proof alert when proof is required.
     */
    var proofFlag1: String = "no"

    var proofBackFlag: String = "no"

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. It receives the Mat_Jathagam result: the url extra is loaded
     * into the horoscope side req_code names, that side's flag is set, and the url goes into its
     * close view's tag for edit-mode deletion.
     */
    val someActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Any other req_code, or a result that is not RESULT_OK, leaves the views as they
                // are.
                when (req_code) {
                    105 -> {
                        Picasso.get().load(
                            ("" + data!!
                                .extras!!.getString("url"))
                        )
                            .placeholder(
                                R.drawable
                                    .mat_ic_brinoria_matrimony_loading
                            )
                            .into(img_horo_back, null)
                        horoBackFlag = "yes"

                        close_horo_back.tag = "" + data.extras!!.getString("url")

                    }

                    104 -> {
                        Picasso.get().load(
                            ("" + data!!
                                .extras!!
                                .getString("url"))
                        )
                            .placeholder(
                                R.drawable
                                    .mat_ic_brinoria_matrimony_loading
                            )
                            .into(img_horo_front, null)
                        horoFrontFlag = "yes"
                        close_horo_front.tag = "" + data.extras!!.getString("url")
                    }

                }
            }
        }

    /**
     * Receives the image picker result for any slot: req_code picks the view, its close view is
     * shown, and Mat_Utils.img_save gets the slot's folder and preference key, the same ones
     * deleteImg, onCreateView and upload() use.
     */
    val mLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {


                // A result without data throws here; data that carries no uri is ignored by the
                // let.
                val uri = result.data!!.data
                uri?.let {
                    when (req_code) {
                        100 -> {
                            img_1.setImageURI(uri)
                            close_1.visibility = View.VISIBLE
                            Mat_Utils.img_save(uri, "Brinoria_Matrimony/Profile/", "img_path1", requireContext())
                        }

                        101 -> {
                            img_2.setImageURI(uri)
                            close_2.visibility = View.VISIBLE
                            Mat_Utils.img_save(uri, "Brinoria_Matrimony/Profile/", "img_path2", requireContext())
                        }

                        102 -> {
                            img_3.setImageURI(uri)
                            close_3.visibility = View.VISIBLE
                            Mat_Utils.img_save(uri, "Brinoria_Matrimony/Profile/", "img_path3", requireContext())
                        }

                        104 -> {
                            img_horo_front.setImageURI(uri)
                            close_horo_front.visibility = View.VISIBLE
                            Mat_Utils.img_save(
                                uri,
                                "Brinoria_Matrimony/Horoscope/",
                                "img_horo_front_path",
                                requireContext()
                            )
                        }

                        105 -> {
                            img_horo_back.setImageURI(uri)
                            close_horo_back.visibility = View.VISIBLE
                            Mat_Utils.img_save(
                                uri,
                                "Brinoria_Matrimony/Horoscope/",
                                "img_horo_back_path",
                                requireContext()
                            )
                        }

                        106 -> {
                            img_proof_front.setImageURI(uri)
                            close_proof_front.visibility = View.VISIBLE
                            Mat_Utils.img_save(
                                uri,
                                "Brinoria_Matrimony/Proof/",
                                "img_proof_front_path",
                                requireContext()
                            )
                        }

                        107 -> {
                            img_proof_back.setImageURI(uri)
                            close_proof_back.visibility = View.VISIBLE
                            Mat_Utils.img_save(
                                uri,
                                "Brinoria_Matrimony/Proof/",
                                "img_proof_back_path",
                                requireContext()
                            )
                        }


                        // Code 1200 only prints the uri.
                        1200 -> {
                            println("----------- new activity result $uri")
                        }


                    }
                }

            }
        }


    /**
     * Applies the ID-proof rule of the first Mat_Match_List_New fragment entry: when kyc_mandatory
     * is "1", a visible proof image or either proof flag lets send_server run, and with neither
     * the ID alert is shown instead. Without that rule it goes straight to send_server.
     */
    private fun kyc_verify() {

        if(Mat_Match_List_New.get_fragments.get(0).kyc_mandatory!=null && Mat_Match_List_New.get_fragments.get(0).kyc_mandatory=="1")
        {
            if(close_proof_front.getVisibility()==View.VISIBLE || close_proof_back.getVisibility() == View.VISIBLE)
            {
                send_server()
            }
            else if(proofFlag1=="no" && proofBackFlag == "no")
            {
                upload_id_proof()

            }
            else{
                send_server()

            }
        }
        else{
            send_server()
        }
    }


    /**
     * Both picker intents go through mLauncher with a 3:4 crop; the slot the result fills is
     * whatever req_code holds at that moment.
     */
    private fun cameraIntent() {
        mLauncher.launch(
            ImagePicker.with(requireActivity())
                .crop(3f, 4f)
                .cameraOnly()
                .createIntent()
        )
    }


    private fun galleryIntent() {
        mLauncher.launch(
            ImagePicker.with(requireActivity())
                .crop(3f, 4f)
                .galleryOnly()
                .crop()
                .galleryOnly()
                .createIntent()
        )
    }


    /**
     * Shows gender, birth date and caste from the local profile row for the user so they can be
     * checked before the first submission; with no row the fields keep their layout text. An
     * outside touch does not close the dialog.
     */
    private fun conform_dialog(context: Context) {
        val confirm = Dialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        confirm.setContentView(R.layout.mat_conformation)
        confirm.setCanceledOnTouchOutside(false)

        val gender: TextView = confirm.findViewById(R.id.pro_gender)
        val dob: TextView = confirm.findViewById(R.id.pro_date_of_birth)
        val caste: TextView = confirm.findViewById(R.id.pro_caste)
        val buttonContinue: TextView = confirm.findViewById(R.id.buttonContinue)
        val buttonedit: TextView = confirm.findViewById(R.id.buttonedit)

        val cursor : Cursor = mydatabase!!.rawQuery(
            "select * from profile where userid=?", arrayOf(sp.getString(context, "user_id").toString()))
        if (cursor.getCount() != 0) {
            cursor.moveToFirst()
            gender.setText(cursor.getString(cursor.getColumnIndexOrThrow("gender")))
            // Shown as date-month-year; upload() sends the same columns as year-month-date.
            dob.setText(
                cursor.getString(cursor.getColumnIndexOrThrow("date")) + "-"
                        + cursor.getString(cursor.getColumnIndexOrThrow("month")) + "-"
                        + cursor.getString(cursor.getColumnIndexOrThrow("year"))
            )
            caste.setText(cursor.getString(cursor.getColumnIndexOrThrow("caste")))
        }
        cursor.close()

        buttonContinue.setOnClickListener { view -> conformDialogConfirm(context, this, confirm, view) }
        buttonedit.setOnClickListener { view -> conformDialogEdit(this, confirm, view) }
        confirm.show()
    }





    /**
     * Lock flags per slot: photo_download sets a slot's flag to "yes" when the server marks its
     * image verified and hides its close view, and the tap handlers open a picker only while the
     * flag is "no". i3 is also set by the list item listener in onCreateView.
     */
    public var i1: String = "no"
        private set

    public var i2: String = "no"
        private set

    public var i3: String = "no"
        private set

    public var j1: String = "no"
        private set

    public var j2: String = "no"
        private set

    public var k1: String = "no"
        private set

    public var k2: String = "no"
        private set

    /**
     * Runs after onCreateView, so the listeners set here replace those onCreateView gave to
     * listView, radioGroup and the slot close views.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Replaces the item listener set in onCreateView, so list taps are handled by onItemClick.
        listView.setOnItemClickListener { parent, clickedView, position, id ->
            onItemClick(parent, clickedView, position, id)
        }

        // Unlike the onCreateView listener it replaces, this one leaves fromHour and the other
        // parsed times unchanged.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {

                R.id.all_time -> {
                    call_time_lay.visibility = View.GONE
                    edttimeTo.text = ""
                    edttimeFrom.text = ""
                }

                R.id.perticular_time -> {
                    call_time_lay.visibility = View.VISIBLE
                }

            }
        }

        // A slot opens the picker only when it is not locked as verified and holds no removable
        // image, so a picture has to be cleared before it can be changed.
        step_view.findViewById<FrameLayout>(R.id.image_one).setOnClickListener {

            if (i1 == "no") {
                if (close_1.visibility != View.VISIBLE) {
                    image_pick(100)
                }
            }
        }

        step_view.findViewById<FrameLayout>(R.id.image_two).setOnClickListener {

            if (i2 == "no") {
                if (close_2.visibility != View.VISIBLE) {
                    image_pick(101)
                }
            }

        }

        step_view.findViewById<FrameLayout>(R.id.image_three).setOnClickListener {

            if (i3 == "no") {
                if (close_3.visibility != View.VISIBLE) {
                    image_pick(102)
                }
            }
        }


        // Under the Telugu language setting the horoscope is taken as a plain image; otherwise
        // jathagam_pick also offers the form screen.
        step_view.findViewById<FrameLayout>(R.id.horo_front_lay).setOnClickListener {

            if (j1 == "no") {
                if ( close_horo_front.visibility != View.VISIBLE) {
                    if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                        image_pick(104)
                    } else {
                        jathagam_pick(104)
                    }
                }
            }

        }

        step_view.findViewById<FrameLayout>(R.id.horo_back_lay).setOnClickListener {

            if (j2 == "no") {
                if ( close_horo_back.visibility != View.VISIBLE) {
                    if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                        image_pick(105)
                    } else {
                        jathagam_pick(105)
                    }
                }
            }
        }

        step_view.findViewById<FrameLayout>(R.id.proof_front_lay).setOnClickListener {

            if (k1 == "no") {
                if (close_proof_front.visibility != View.VISIBLE) {
                    image_pick(106)
                }
            }
        }

        step_view.findViewById<FrameLayout>(R.id.proof_back_lay).setOnClickListener {
            if (k2 == "no") {
                if ( close_proof_back.visibility != View.VISIBLE) {
                    image_pick(107)
                }
            }
        }

        // caste_prefrence is the R.id.other_caste view; the R.id.caste_prefrence lookup may find
        // nothing, in which case the safe call skips it.
        caste_prefrence.setOnClickListener(this)
        step_view.findViewById<TextView>(R.id.caste_prefrence)?.setOnClickListener(this)
        step_view.findViewById<TextView>(R.id.distict_prefrence)?.setOnClickListener(this)
        marraige_urgency.setOnClickListener(this)
        assets_net_worth.setOnClickListener(this)
        edttimeTo.setOnClickListener(this)
        edttimeFrom.setOnClickListener(this)

        // Next button: with the particular-time option, or no option, both times must be set and
        // differ before the upload checks run; with all-time they run at once. E.g. from "09:00
        // AM" and to "09:00 AM" stops with the same-time toast.
        step_view.findViewById<Button>(R.id.next_btn).setOnClickListener {

            if (radioGroup.checkedRadioButtonId != R.id.all_time) {
                if (edttimeFrom.text.toString() == "") {
                    ToastHelper.showShort(
                        requireContext(),
                        "Enter Contact, From time"
                    ).show()
                } else if (edttimeTo.text.toString() == "") {
                    ToastHelper.showShort(
                        requireContext(),
                        "Enter Contact, To time"
                    ).show()
                } else if (edttimeFrom.text.toString() == edttimeTo.text.toString()) {
                    ToastHelper.showShort(
                        requireContext(),
                        "From time and To time are same. Try different"
                    ).show()
                } else {
                    upload_server_check(it)
                }
            } else {
                upload_server_check(it)
            }


        }

        // Goes back one page; the step counter stops at 0, while the pager item is decremented in
        // any case.
        step_view.findViewById<ImageView>(R.id.back_btn_two).setOnClickListener {
            if (Mat_Registration_New.currentStep > 0) {
                Mat_Registration_New.currentStep--
            }
            Mat_Registration_New.viewPager.currentItem -= 1
        }


        // delete_img numbers the slots as deleteImg does: photos 1–4, horoscope front/back 5–6,
        // proof front/back 7–8. These differ from the 100–107 request codes.
        close_1.setOnClickListener {
            delete_img(1, requireContext())
        }

        close_2.setOnClickListener {
            delete_img(2, requireContext())
        }

        close_3.setOnClickListener {
            delete_img(3, requireContext())
        }

        close_horo_front.setOnClickListener {
            delete_img(5, requireContext())
        }

        close_horo_back.setOnClickListener {
            delete_img(6, requireContext())
        }

        close_proof_front.setOnClickListener {
            delete_img(7, requireContext())
        }

        close_proof_back.setOnClickListener {
            delete_img(8, requireContext())
        }


    }

    /**
     * Handles a drawer-list tap by the field that opened it (view_view): caste or district picks
     * update hod_inter or dispre_inter and rewrite the label, urgency or assets picks store label
     * and id, and time rows fill the time fields. Single-choice picks close the drawer;
     * multi-choice picks leave it open.
     */
    private fun onItemClick(
        listView: AdapterView<*>?, clickedView: View?, position: Int, id: Long
    ) {
        if (view_view == step_view.findViewById<View>(R.id.other_caste)) {

            val sb = StringBuilder()
            val itemsPos = SparseBooleanArray()
            itemsPos.clear()
            // Tapping the "Any Caste" row selects or clears every caste: all crt_id ids go into
            // hod_inter and every row is checked, or all are removed and unchecked, depending on
            // whether that row is now checked.
            if (this.listView.getItemAtPosition(position).toString() == "Any Caste") {
                val sparseBooleanArray = this.listView.checkedItemPositions
                hod_inter.clear()
                if (sparseBooleanArray[sparseBooleanArray.keyAt(position)]) {
                    for (i in crt_id.indices) {
                        hod_inter.add(crt_id[i])
                        this.listView.setItemChecked(i, true)
                    }
                } else {
                    for (i in crt_id.indices) {
                        hod_inter.remove(crt_id[i])
                        this.listView.setItemChecked(i, false)
                    }
                }
            } else {
                // Otherwise the checked rows are counted first, so the loop below can tell when
                // the last missing caste has just been chosen.
                var check = 0
                val sparseBooleanArray = this.listView.checkedItemPositions
                for (i in 0 until sparseBooleanArray.size()) {
                    if (sparseBooleanArray[sparseBooleanArray.keyAt(i)]) {
                        check += 1
                    }
                }
                for (i in 0 until sparseBooleanArray.size()) {
                    if (sparseBooleanArray[sparseBooleanArray.keyAt(i)]) {
                        // temp_id turns the row position into a caste id; ids already present are
                        // skipped, so re-checking a row does not add it twice.
                        if (hod_inter.contains(temp_id[sparseBooleanArray.keyAt(i)]).not()) {
                            hod_inter.add(temp_id[sparseBooleanArray.keyAt(i)])
                            // check equal to crt_id.size - 1 means all rows but "Any Caste" are
                            // checked, so that row is ticked and 0 appended. E.g. crt_id [0, 5, 9]
                            // with labels Any Caste, A, B: checking A then B gives check 2 = 3 -
                            // 1, hod_inter becomes [5, 9, 0] and the label shows "Any Caste".
                            if ((crt_id.size - 1) == check && this.listView.getItemAtPosition(0)
                                    .toString() == "Any Caste"
                            ) {
                                this.listView.setItemChecked(0, true)
                                hod_inter.add(0)
                            }
                        }
                    } else {
                        // An unchecked row removes its id, unticks "Any Caste" and drops the last
                        // 0 found in hod_inter, since not every caste is chosen any more.
                        if (temp_id.size > i) {
                            hod_inter.remove(temp_id[sparseBooleanArray.keyAt(i)])
                        }
                        if (this.listView.getItemAtPosition(0).toString() == "Any Caste") {
                            this.listView.setItemChecked(0, false)
                        }
                        var yes = "no"
                        var remove = 0
                        for (k in hod_inter.indices) {
                            if (hod_inter[k] == 0) {
                                yes = "yes"
                                remove = k
                            }
                        }
                        if (yes == "yes") {
                            hod_inter.removeAt(remove)
                        }
                    }
                }
            }
            // Labels are rebuilt in hod_inter order, mapping each id through crt_id to data_list
            // and skipping ids not in the loaded list; with the lists above, hod_inter [9, 5]
            // gives "B, A".
            var cm = ""
            for (j in hod_inter.indices) {
                if (crt_id.contains(hod_inter[j])) {
                    sb.append(cm)
                    sb.append(data_list[crt_id.indexOf(hod_inter[j])])
                    cm = ", "
                }
            }
            // A choice whose text includes the "Any Caste" label is shown as that label alone.
            if (sb.toString().contains("Any Caste")) {
                caste_prefrence.text = "Any Caste"
            } else {
                caste_prefrence.text = sb
            }
        } else if (view_view == step_view.findViewById<TextView>(R.id.marraige_urgency)) {
            // Single-choice pick: the label goes into the text and the id into the tag that
            // upload() sends.
            marraige_urgency.text = data_adapter.getItem(position)
            marraige_urgency.tag = temp_id_one[data_adapter.getItemId(position).toInt()]
            drawer.closeDrawer(GravityCompat.END)
        } else if (view_view == step_view.findViewById<TextView>(R.id.assets_net_worth)) {
            assets_net_worth.text = data_adapter.getItem(position)
            assets_net_worth.tag = temp_id_one[data_adapter.getItemId(position).toInt()]
            drawer.closeDrawer(GravityCompat.END)
        } else if (view_view == step_view.findViewById<View>(R.id.edttimeFrom)) {
            // A new start time clears the end time, because the end list is derived from the
            // start.
            edttimeFrom.text = data_adapter.getItem(position)
            edttimeTo.text = ""
            drawer.closeDrawer(Gravity.END)
        } else if (view_view == step_view.findViewById<View>(R.id.edttimeTo)) {
            edttimeTo.text = data_adapter.getItem(position)
            drawer.closeDrawer(Gravity.END)
        } else if (view_view == step_view.findViewById<View>(R.id.distict_prefrence)) {
            val sb = StringBuilder()
            val itemsPos = SparseBooleanArray()
            itemsPos.clear()
            // Same scheme as castes, applied to dispre_inter, crt_id_dis, temp_id_dis and the "Any
            // District" row.
            if (this@Mat_Step_four_fragment.listView.getItemAtPosition(position)
                    .toString() == "Any District"
            ) {
                val sparseBooleanArray = this@Mat_Step_four_fragment.listView.checkedItemPositions
                dispre_inter.clear()
                if (sparseBooleanArray[sparseBooleanArray.keyAt(position)]) {
                    for (i in crt_id_dis.indices) {
                        dispre_inter.add(crt_id_dis[i])
                        this@Mat_Step_four_fragment.listView.setItemChecked(i, true)
                    }
                } else {
                    for (i in crt_id_dis.indices) {
                        dispre_inter.remove(crt_id_dis[i])
                        this@Mat_Step_four_fragment.listView.setItemChecked(i, false)
                    }
                }
            } else {
                val sparseBooleanArray = this@Mat_Step_four_fragment.listView.checkedItemPositions
                var check = 0
                for (i in 0 until sparseBooleanArray.size()) {
                    if (sparseBooleanArray[sparseBooleanArray.keyAt(i)]) {
                        check += 1
                    }
                }
                for (i in 0 until sparseBooleanArray.size()) {
                    if (!sparseBooleanArray[sparseBooleanArray.keyAt(i)]) {
                        if (temp_id_dis.size > i) {
                            dispre_inter.remove(temp_id_dis[sparseBooleanArray.keyAt(i)])
                        }
                        if (this@Mat_Step_four_fragment.listView.getItemAtPosition(0)
                                .toString() == "Any District"
                        ) {
                            this@Mat_Step_four_fragment.listView.setItemChecked(0, false)
                        }
                        var yes = "no"
                        var remove1 = 0
                        for (k in dispre_inter.indices) {
                            if (dispre_inter[k] == 0) {
                                yes = "yes"
                                remove1 = k
                            }
                        }
                        if (yes == "yes") {
                            dispre_inter.removeAt(remove1)
                        }
                    } else if (!dispre_inter.contains(temp_id_dis[sparseBooleanArray.keyAt(i)])) {
                        dispre_inter.add(temp_id_dis[sparseBooleanArray.keyAt(i)])
                        if ((crt_id_dis.size - 1) == check && this@Mat_Step_four_fragment.listView.getItemAtPosition(
                                0
                            ).toString() == "Any District"
                        ) {
                            this@Mat_Step_four_fragment.listView.setItemChecked(0, true)
                            dispre_inter.add(0)
                        }
                    }
                }
            }
            var cm = ""
            for (j in dispre_inter.indices) {
                if (crt_id_dis.contains(dispre_inter[j])) {
                    sb.append(cm)
                    sb.append(data_list_dis!![crt_id_dis.indexOf(dispre_inter[j])])
                    cm = ", "
                }
            }
            if (sb.toString().contains("Any District")) {
                distict_prefrence.text = "Any District"
            } else {
                distict_prefrence.text = sb
            }
        }

    }

    /**
     * Shared click handler: stores the clicked view in view_view, hides the keyboard, then either
     * starts a delete or loads and shows the matching drawer list, after a network check for lists
     * that come from the server.
     */
    override fun onClick(v: View?) {
        view_view = v
        Mat_Utils.hideKeyboardFrom(requireContext(), view_view!!)
        // A close view handed this listener after a pick removes its slot, numbered as delete_img numbers them.
        when (v) {
            close_1 -> delete_img(1, requireContext())
            close_2 -> delete_img(2, requireContext())
            close_3 -> delete_img(3, requireContext())
            close_4 -> delete_img(4, requireContext())
            close_horo_front -> delete_img(5, requireContext())
            close_horo_back -> delete_img(6, requireContext())
            close_proof_front -> delete_img(7, requireContext())
            close_proof_back -> delete_img(8, requireContext())
        }
        // Caste and district lists are fetched from the server each time they open, so both need a
        // connection.
        if (v == step_view!!.findViewById<View>(R.id.other_caste)) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                nav_title!!.setText(R.string.caste_preference)
                assign_data_array("caste_preference", "open")
            } else {
                ToastHelper.ofResource(requireContext(), R.string.internet_toast).show()
            }
        }
        if (v == step_view!!.findViewById<View>(R.id.distict_prefrence)) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                nav_title!!.setText(R.string.district_preference)
                assign_data_array_dis(
                    "district_preference",
                    "open", requireContext()
                )
            } else {
                ToastHelper.ofResource(requireContext(), R.string.internet_toast).show()
            }
        }
        if (v == step_view!!.findViewById<View>(R.id.marraige_urgency)) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                nav_title!!.setText(R.string.marriage_argency)
                assign_data_array_one("marraige_urgency")
            } else {
                ToastHelper.ofResource(requireContext(), R.string.internet_toast).show()
            }
        }
        if (v == step_view!!.findViewById<View>(R.id.assets_net_worth)) {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                nav_title!!.setText(R.string.assets)
                assign_data_array_one("assets_details")
            } else {
                ToastHelper.ofResource(requireContext(), R.string.internet_toast).show()
            }
        }
        // time() refills time_one and time_two before each pick, which undoes the trimming an
        // earlier end pick made to time_two.
        if (v == step_view!!.findViewById<View>(R.id.edttimeFrom)) {
            time()
            nav_title!!.setText(R.string.from_time)
            time_choose("from")
        }
        // The end list is derived from the start time, so a start has to be chosen first.
        if (v == step_view!!.findViewById<View>(R.id.edttimeTo)) {
            if (edttimeFrom!!.text.toString() != "") {
                time()
                nav_title!!.setText(R.string.to_time)
                time_choose("to")
            } else {
                ToastHelper.ofResource(requireContext(), R.string.time_choose).show()
            }
        }
    }






    /**
     * Full-screen prompt used when no photo is given: its edit button closes it and opens the
     * picker for photo 1 if that slot is empty, and continue goes on through send_server without a
     * photo while the prompt stays open.
     */
    private fun show_vakkuruthi() {
        vakkuruthi = Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        vakkuruthi!!.setContentView(R.layout.mat_vakuruthui)
        val message = vakkuruthi!!.findViewById<TextView>(R.id.message)
        val buttonContinue = vakkuruthi!!.findViewById<TextView>(R.id.buttonContinue)
        val buttonedit_one = vakkuruthi!!.findViewById<TextView>(R.id.buttonedit_one)

        buttonedit_one.setOnClickListener {
            vakkuruthi!!.dismiss()
            if (close_1.visibility != View.VISIBLE)
                image_pick(100)
        }
        message.text = resources.getString(R.string.vakku_msg)
        buttonContinue.setOnClickListener {
            send_server()
        }
        if (vakkuruthi != null) {
            vakkuruthi!!.show()
        }
    }

    /**
     * Alert asking for an ID proof; closing it ends the submit attempt with nothing sent.
     */
    private fun upload_id_proof() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Alert")
        builder.setMessage(resources.getString(R.string.upload_id))
        builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Alert asking for a photo; closing it ends the submit attempt with nothing sent.
     */
    private fun upload_photo_proof() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Alert")
        builder.setMessage(resources.getString(R.string.upload_photo))
        builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * Decides whether submission may go on from the photo and ID rules of the first
     * Mat_Match_List_New fragment entry, using the visible close views as proof of a local image
     * and the flag fields as proof of one given some other way.
     */
    private fun upload_server_check(view: View?) {

        val inputManager = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // view is the clicked next button; a null view throws here.
        inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)

        // For the step-one gender tag "1", confirmPhoto "1" needs a visible photo or a set photo
        // flag before kyc_verify, and shows the photo alert otherwise; without that rule
        // kyc_verify runs at once.
        if (Mat_Step_one_fragment.gender.tag.toString() == "1") {
            if (Mat_Match_List_New.get_fragments[0].confirmPhoto != null && Mat_Match_List_New
                    .get_fragments[0].confirmPhoto.equals("1")
            )
                if (close_1.visibility == View.VISIBLE || close_2.visibility == View.VISIBLE || close_3.visibility == View.VISIBLE) {
                    (kyc_verify())

                } else {
                    if (photo1Flag == "no" && photo2Flag == "no" && photo3Flag == "no") {
                        upload_photo_proof()
                    } else {
                        (kyc_verify())
                    }
                }
            else {
                (kyc_verify())
            }
        } else {
            // Otherwise confirmPhotoFemale gives the same rule. Without it, a visible photo goes
            // to kyc_verify; then, when kyc_mandatory is "1", a proof (visible or flagged) is
            // needed, after which no photo at all brings up show_vakkuruthi and any photo flag
            // submits directly, without the confirmation dialog of send_server.
            if (Mat_Match_List_New.get_fragments[0].confirmPhotoFemale != null && Mat_Match_List_New
                    .get_fragments[0].confirmPhotoFemale.equals("1")
            ) {
                if (close_1.visibility == View.VISIBLE || close_2.visibility == View.VISIBLE || close_3.visibility == View.VISIBLE) {
                    (kyc_verify())
                } else {
                    if (photo1Flag == "no" && photo2Flag == "no" && photo3Flag == "no") {
                        upload_photo_proof()
                    } else {
                        (kyc_verify())
                    }
                }
            } else if (close_1.visibility == View.VISIBLE || close_2.visibility == View
                .VISIBLE || close_3.visibility == View.VISIBLE
            ) {
                (kyc_verify())

            } else if (Mat_Match_List_New.get_fragments[0].kyc_mandatory != null && Mat_Match_List_New
                    .get_fragments[0].kyc_mandatory.equals("1")
            ) {
                if (close_proof_front.visibility == View.VISIBLE || close_proof_back.visibility ==
                    View.VISIBLE
                ) {
                    if (photo1Flag == "no" && photo2Flag == "no" && photo3Flag ==
                        "no"
                    ) {

                        show_vakkuruthi()

                    } else submit_data_server(requireContext())
                } else {
                    if (proofFlag1 == "no" && proofBackFlag == "no"
                    ) upload_id_proof()
                    else {
                        if (photo1Flag == "no" && photo2Flag == "no" && photo3Flag ==
                            "no"
                        ) {

                            show_vakkuruthi()
                        } else submit_data_server(requireContext())
                    }
                }
            } else {
                // With no proof rule, no photo brings up show_vakkuruthi and any photo flag
                // submits.
                if (photo1Flag == "no" && photo2Flag == "no" && photo3Flag == "no") {
                    show_vakkuruthi()
                } else submit_data_server(requireContext())
            }
        }


    }

    /**
     * Posts the whole step as one multipart form from a worker thread while a non-cancelable
     * progress dialog is shown; UploadHandler takes over on the calling thread when the worker
     * ends.
     */
    private fun upload() {
        progressDialog = ProgressDialog(requireContext())
        if (load != 0) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.max = 100
        }
        progressDialog.setMessage(resources.getString(R.string.upload_server))
        progressDialog.setCancelable(false)
        progressDialog.show()
        // Bound to the calling thread's looper. upload() must run on a looper thread, or
        // myLooper()!! throws. It reads the reply, and on success stores the step and closes.
        val handler = UploadHandler(this, Looper.myLooper()!!)
        object : Thread() {
            @SuppressLint("SuspiciousIndentation", "LongLogTag")
            override fun run() {
                // The endpoint carries the host app name from metadata, the stored v_code and the
                // language as query parameters.
                val otherbackend_app_name = Mat_Utils.getOtherAppContentFromMetaData(requireContext())
                val v_code = sp.getString(requireContext(), "v_code")
                val mat_lang = sp.getString(requireContext(), "mat_lang")
                val url = Mat_Utils.URL_MAIN + "?app_via=" + otherbackend_app_name + "&v_code=" + v_code +
                        "&langID=" + mat_lang + "&lib_v_code=13"
                try {
                    val uploader = MultipartUploader(URL(url))
                    uploader.addFormField("action", "register")
                    uploader.addFormField("user_id", "" + sp.getString(requireContext(), "user_id"))

                    // primary[dob] is added only when the local profile row exists, built as
                    // year-month-date.
                    val cursor = mydatabase!!.rawQuery(
                        "select * from profile where userid=?",
                        arrayOf("" + sp.getString(requireContext(), "user_id"))
                    )
                    if (cursor.count != 0) {
                        cursor.moveToFirst()
                        uploader.addFormField(
                            "primary[dob]", cursor.getString(cursor.getColumnIndexOrThrow("year"))
                                    + "-" + cursor.getString(cursor.getColumnIndexOrThrow("month"))
                                    + "-" + cursor.getString(cursor.getColumnIndexOrThrow("date"))
                        )
                    }
                    cursor.close()
                    println()
                    // Pending deletions joined by submit_data_server; each is empty when nothing
                    // was queued for it.
                    uploader.addFormField("profile_delete", tyemp_photo)
                    uploader.addFormField("delete_jathagam", tyemp_jathagam)
                    uploader.addFormField("delete_address", tyemp_proof)
                    uploader.addFormField("delete_govt_proof", tyemp_govt)

                    val about_us = about.text.toString().replace(Pattern.compile("[+^:']").toRegex(), "")
                    uploader.addFormField("secondary[aboutus]", about_us)


                    val asset_details = assets_info.text.toString().replace(Pattern.compile("[-+^:,']").toRegex(), "")
                    uploader.addFormField("secondary[assets_info]", asset_details)

                    val expectation = expect_info.text.toString().replace(Pattern.compile("[-+^:,']").toRegex(), "")
                    uploader.addFormField("secondary[expectations_info]", expectation)

                    uploader.addFormField("vcode", "" + sp.getString(requireActivity(), "version"))
                    // The list prints as "[3, 7]"; cutting the brackets sends "3, 7", and an empty
                    // list sends "".
                    val hod = hod_inter.toString().substring(1, hod_inter.toString().length - 1)
                    uploader.addFormField("caste_preference", hod)
                    val dispre = dispre_inter.toString().substring(1, dispre_inter.toString().length - 1)
                    uploader.addFormField("district_preference", dispre)

                    // A checked box sends "0" for photo_show, an unchecked one "1".
                    if (photo_check.isChecked) {
                        uploader.addFormField("primary[photo_show]", "0")
                    } else {
                        uploader.addFormField("primary[photo_show]", "1")
                    }


                    if (via == "edit_ok") {
                        uploader.addFormField("step", "edit")
                    } else {
                        uploader.addFormField("step", "4")
                    }
                    uploader.addFormField("secondary[marraige_urgency]", "" + marraige_urgency.tag)
                    uploader.addFormField("secondary[assets_details]", "" + assets_net_worth.tag)

                    if (edttimeFrom.text.isEmpty()) {
                        uploader.addFormField("secondary[call_timing_from]", "")
                        uploader.addFormField("secondary[call_timing_to]", "")
                    } else {
                        uploader.addFormField("secondary[call_timing_from]", "" + edttimeFrom.text)
                        uploader.addFormField("secondary[call_timing_to]", "" + edttimeTo.text)
                    }

                    uploader.addFormField("primary[app_via]", Mat_Utils.getOtherAppContentFromMetaData(requireContext())!!)

                    uploader.addFormField("primary[v_code]", sp.getString(requireContext(), "v_code")!!)
                    // edit_complete is added only when the first Mat_Match_List_New entry has
                    // acStatus "active".
                    if (Mat_Match_List_New.get_fragments[0].acStatus != null
                        && Mat_Match_List_New.get_fragments[0].acStatus == "active"
                    ) {
                        uploader.addFormField("edit_complete", "1")
                    }
                    // Every file in the Profile folder is attached as photos[0], photos[1] and so
                    // on, in the order File.list returns, whichever slot saved it; mkdirs makes
                    // the folder exist so list() has a directory to read.
                    val list = File(requireContext().filesDir.toString() + "/Brinoria_Matrimony/Profile/")
                    list.mkdirs()
                    val files = list.list()
                    if (files != null) {
                        if (files.isNotEmpty()) {
                            for (i in files.indices) {
                                val file = File(list, files[i])
                                setLoad(1)
                                uploader.addFilePart("photos[" + i + "]", file)
                            }
                        }
                    }
                    // Horoscope files go as jathakam_proof[i] and proof files as address_proof[i]
                    // by the same scheme.
                    val list_horo = File(
                        requireContext().filesDir.toString() + "/Brinoria_Matrimony/Horoscope/"
                    )
                    list_horo.mkdirs()
                    val files_horo = list_horo.list()
                    if (files_horo != null) {
                        if (files_horo.isNotEmpty()) {
                            for (i in files_horo.indices) {
                                val file = File(list_horo, files_horo[i])
                                setLoad(1)
                                uploader.addFilePart("jathakam_proof[" + i + "]", file)
                            }
                        }
                    }

                    val list_proof =
                        File(requireContext().filesDir.toString() + "/Brinoria_Matrimony/Proof/")
                    list_proof.mkdirs()
                    val files_proof = list_proof.list()
                    if (files_proof != null) {
                        if (files_proof.isNotEmpty()) {
                            for (i in files_proof.indices) {
                                val file = File(list_proof, files_proof[i])
                                setLoad(1)
                                uploader.addFilePart("address_proof[" + i + "]", file)
                            }
                        }
                    }

                    // finish sends the request; an exception while building or sending is caught,
                    // and the handler message below is sent whether or not one was.
                    uploader.finish(UploadCheckUpdateRunListener())
                } catch (e: Exception) {
                }
                handler.sendEmptyMessage(0)
            }
        }.start()

    }


    /**
     * Records that a file is being attached and sets the progress dialog's value to it; it is
     * called from the upload worker thread.
     */
    fun setLoad(load: Int) {
        this.load = load
        progressDialog.progress = load
    }


    /**
     * Upload progress listener whose progress callback does nothing.
     */
    inner class CheckUpdateListener : UploadListener {
        override fun onProgressUpdate(currentpercent: Long, totalpercent: Long, filenumber: Int) {


        }
    }



    /**
     * Builds a default self-description from the name, occupation, employment, education, family
     * and city fields of steps one to three, in Tamil for mat_lang "ta", Telugu for "te" and
     * English otherwise, and puts it in the about box. When all fields besides the name are empty,
     * with an employed tag of "6" counting as empty, one fixed sentence is added instead.
     */
    fun about(context: Context) {
        val about = StringBuilder()
        if (sp.getString(context, "mat_lang") == "ta") {
            about.append("எனது பெயர் ").append(Mat_Step_one_fragment.name.getText().toString()).append(", ")
            if (Mat_Step_three_fragment.occupation.getText() == "" && (Mat_Step_three_fragment.employed.getText() == "" || Mat_Step_three_fragment.employed.getTag() == "6") && Mat_Step_three_fragment.education.getText() == "" && Mat_Step_three_fragment.family_status.getText() == "" && Mat_Step_three_fragment.family_type.getText() == "" && Mat_Step_three_fragment.family_value.getText() == "" && Mat_Step_two_fragment.city.getText() == "" && Mat_Step_two_fragment.edt_city.getText().toString() == "") {
                about.append(" நான் ஒரு நல்ல குடும்பத்தில் வளர்ந்தேன்.")
            } else {
                // Occupation tags "1076" and "1777" and employed tag "6" are kept out of the
                // sentence; here both occupation and employment must be set for the combined
                // sentence, and an excluded occupation then adds nothing.
                if (Mat_Step_three_fragment.occupation.getText() != "" && Mat_Step_three_fragment.employed.getText() != "" && Mat_Step_three_fragment.employed.getTag().toString() != "6") {
                    if (Mat_Step_three_fragment.occupation.getTag().toString() != "1076" && Mat_Step_three_fragment.occupation.getTag()
                            .toString() != "1777"
                    ) {
                        about.append(" நான் ").append(Mat_Step_three_fragment.occupation.getText().toString())
                            .append(" ஆக ").append(Mat_Step_three_fragment.employed.getText().toString())
                            .append(" செய்து வருகிறேன்.")
                    }
                } else {
                    if (Mat_Step_three_fragment.occupation.getText() != "" && Mat_Step_three_fragment.occupation.getTag()
                            .toString() != "1076" && Mat_Step_three_fragment.occupation.getTag()
                            .toString() != "1777"
                    ) {
                        about.append(" நான் ").append(Mat_Step_three_fragment.occupation.getText().toString())
                            .append(" ஆக உள்ளேன்.")
                    }
                    if (Mat_Step_three_fragment.employed.getText() != "" && Mat_Step_three_fragment.employed.getTag()
                            .toString() != "6"
                    ) {
                        about.append(" ").append(Mat_Step_three_fragment.employed.getText().toString())
                            .append(" செய்து வருகிறேன்.")
                    }
                }
                // Education, when set, gets its own sentence.
                if (Mat_Step_three_fragment.education.getText() != "") {
                    about.append(" நான் ").append(Mat_Step_three_fragment.education.getText().toString())
                        .append(" படித்துள்ளேன்.")
                }
                // Family status and value join into one sentence when both are set; otherwise each
                // one that is set gets its own.
                if (Mat_Step_three_fragment.family_status.getText() != "" && Mat_Step_three_fragment.family_value.getText() != "") {
                    about.append(" எங்கள் குடும்பம் ")
                        .append(Mat_Step_three_fragment.family_status.getText().toString())
                        .append(" வகை மற்றும் ")
                        .append(Mat_Step_three_fragment.family_value.getText().toString())
                        .append(" குடும்பம்.")
                } else {
                    if (Mat_Step_three_fragment.family_status.getText() != "") {
                        about.append(" எங்கள் குடும்பம் ")
                            .append(Mat_Step_three_fragment.family_status.getText().toString())
                            .append(" வகை.")
                    }
                    if (Mat_Step_three_fragment.family_value.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_value.getText().toString())
                            .append(" குடும்பம்.")
                    }
                }
                // The chosen city is preferred over the typed city, with the family type, when
                // set, placed before it.
                if (Mat_Step_two_fragment.city.getText() != "") {
                    about.append(" தற்பொழுது நாங்கள் ")
                    if (Mat_Step_three_fragment.family_type.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_type.getText().toString())
                            .append(" -ஆக ")
                    }
                    about.append(Mat_Step_two_fragment.city.getText().toString())
                        .append("-ல் வசித்து வருகிறோம்.")
                } else if (Mat_Step_two_fragment.edt_city.getText().toString() != "") {
                    about.append(" தற்பொழுது நாங்கள் ")
                    if (Mat_Step_three_fragment.family_type.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_type.getText().toString())
                            .append(" -ஆக ")
                    }
                    about.append(Mat_Step_two_fragment.edt_city.getText().toString())
                        .append("-ல் வசித்து வருகிறோம்.")
                }
            }
        } else if (sp.getString(context, "mat_lang") == "te") {
            about.append("నా పేరు ").append(Mat_Step_one_fragment.name.getText().toString()).append(", ")
            if (Mat_Step_three_fragment.occupation.getText() == "" && (Mat_Step_three_fragment.employed.getText() == "" || Mat_Step_three_fragment.employed.getTag() == "6") && Mat_Step_three_fragment.education.getText() == "" && Mat_Step_three_fragment.family_status.getText() == "" && Mat_Step_three_fragment.family_type.getText() == "" && Mat_Step_three_fragment.family_value.getText() == "" && Mat_Step_two_fragment.city.getText() == "" && Mat_Step_two_fragment.edt_city.getText().toString() == "") {
                about.append(" నేను మంచి కుటుంబంలో పెరిగాను.")
            } else {
                // Same layout as the Tamil text, but the occupation tag test is part of this
                // combined condition, so an excluded occupation with a set employment falls to the
                // else branch and still gets the employment sentence.
                if (Mat_Step_three_fragment.occupation.getText() != "" && (Mat_Step_three_fragment.occupation.getTag()
                        .toString() != "1076" && Mat_Step_three_fragment.occupation.getTag()
                        .toString() != "1777") && Mat_Step_three_fragment.employed.getText() != "" && Mat_Step_three_fragment.employed.getTag()
                        .toString() != "6"
                ) {
                    about.append(" నేను ").append(Mat_Step_three_fragment.occupation.getText().toString())
                        .append(" గా ").append(Mat_Step_three_fragment.employed.getText().toString())
                        .append(" చేస్తున్నాను.")
                } else {
                    if (Mat_Step_three_fragment.occupation.getText() != "" && (Mat_Step_three_fragment.occupation.getTag() != "1076" && Mat_Step_three_fragment.occupation.getTag() != "1777")) {
                        about.append(" నేను ").append(Mat_Step_three_fragment.occupation.getText().toString())
                            .append(" గా ఉన్నాను.")
                    }
                    if (Mat_Step_three_fragment.employed.getText() != "" && Mat_Step_three_fragment.employed.getTag()
                            .toString() != "6"
                    ) {
                        about.append(" ").append(Mat_Step_three_fragment.employed.getText().toString())
                            .append(" చేస్తున్నాను.")
                    }
                }
                if (Mat_Step_three_fragment.education.getText() != "") {
                    about.append(" నేను ").append(Mat_Step_three_fragment.education.getText().toString())
                        .append(" చదివాను.")
                }
                if (Mat_Step_three_fragment.family_status.getText() != "" && Mat_Step_three_fragment.family_value.getText() != "") {
                    about.append(" మా కుటుంబం ")
                        .append(Mat_Step_three_fragment.family_status.getText().toString())
                        .append(" వర్గం మరియు ")
                        .append(Mat_Step_three_fragment.family_value.getText().toString())
                        .append(" కుటుంబం.")
                } else {
                    if (Mat_Step_three_fragment.family_status.getText() != "") {
                        about.append(" మా కుటుంబం ")
                            .append(Mat_Step_three_fragment.family_status.getText().toString())
                            .append(" మరియు.")
                    }
                    if (Mat_Step_three_fragment.family_value.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_value.getText().toString())
                            .append(" కుటుంబం.")
                    }
                }
                if (Mat_Step_two_fragment.city.getText() != "") {
                    about.append(" ఇప్పుడు మేము ")
                    if (Mat_Step_three_fragment.family_type.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_type.getText().toString())
                            .append(" -గా ")
                    }
                    about.append(Mat_Step_two_fragment.city.getText().toString())
                        .append("-లో నివసిస్తున్నాను.")
                } else if (Mat_Step_two_fragment.edt_city.getText().toString() != "") {
                    about.append(" ఇప్పుడు మేము ")
                    if (Mat_Step_three_fragment.family_type.getText() != "") {
                        about.append(Mat_Step_three_fragment.family_type.getText().toString())
                            .append(" -గా ")
                    }
                    about.append(Mat_Step_two_fragment.edt_city.getText().toString())
                        .append("-లో నివసిస్తున్నాను.")
                }
            }
        } else {
            about.append("Hi, This is ").append(Mat_Step_one_fragment.name.getText().toString())
            if (Mat_Step_three_fragment.occupation.getText() == "" && (Mat_Step_three_fragment.employed.getText() == "" || Mat_Step_three_fragment.employed.getTag() == "6") && Mat_Step_three_fragment.education.getText() == "" && Mat_Step_three_fragment.family_status.getText() == "" && Mat_Step_three_fragment.family_type.getText() == "" && Mat_Step_three_fragment.family_value.getText() == "" && Mat_Step_two_fragment.city.getText() == "" && Mat_Step_two_fragment.edt_city.getText().toString() == "") {
                about.append(" and I grew up in a good family.")
            } else {
                if (Mat_Step_three_fragment.occupation.getText() != "" && Mat_Step_three_fragment.occupation.getTag()
                        .toString() != "1076" && Mat_Step_three_fragment.occupation.getTag().toString() != "1777"
                ) {
                    about.append(" and I am working as a ")
                        .append(Mat_Step_three_fragment.occupation.getText().toString())
                    if (Mat_Step_three_fragment.employed.getText() != "" && Mat_Step_three_fragment.employed.getTag().toString() != "6") {
                        about.append(" in the ").append(Mat_Step_three_fragment.employed.getText().toString())
                            .append(" sector.")
                    }
                }
                if (Mat_Step_three_fragment.education.getText() != "") {
                    about.append(" I have completed ")
                        .append(Mat_Step_three_fragment.education.getText().toString()).append(".")
                }
                if (Mat_Step_three_fragment.family_status.getText() != "") {
                    about.append(" I grew up in a ")
                        .append(Mat_Step_three_fragment.family_status.getText().toString()).append(", ")
                }
                if (Mat_Step_three_fragment.family_type.getText() != "") about.append(
                    Mat_Step_three_fragment.family_type.getText().toString()
                ).append(" family")
                if (Mat_Step_three_fragment.family_value.getText() != "") about.append(" with ")
                    .append(Mat_Step_three_fragment.family_value.getText().toString()).append(" values.")
                if (Mat_Step_two_fragment.city.getText() != "") about.append(" Currently settled in ")
                    .append(Mat_Step_two_fragment.city.getText().toString()).append(".")
                else if (Mat_Step_two_fragment.edt_city.getText().toString() != "") about.append(
                    " Currently settled in "
                ).append(Mat_Step_two_fragment.edt_city.getText().toString()).append(".")
            }
        }
        Mat_Step_four_fragment.about.setText(about.toString())
        // The cursor is moved to the end only for text shorter than 299 characters; longer text
        // keeps the default cursor position.
        val length = about.length
        if (length < 299) {
            Mat_Step_four_fragment.about.setSelection(length)
        }
    }


    /**
     * Loads caste choices for the user's religion from the field API. The label and id lists are
     * cleared before the request, so until the reply arrives the drawer list and label building
     * see empty lists.
     */
    fun assign_data_array(name: String, draw: String) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val progress_bar = ProgressDialog(requireActivity())
            progress_bar.setCancelable(false)
            progress_bar.setMessage(resources.getString(R.string.loading))
            progress_bar.show()
            data_list.clear()
            temp_id.clear()
            crt_id.clear()
            val apiInterface =
                Mat_ServerInstance.retrofit_master!!.create<Get_Details_Api>(Get_Details_Api::class.java)
            val maps = HashMap<String, String>()
            maps.put("action", name)
            maps.put(
                "user_id",
                "" + sp.getString(requireContext(), "user_id")
            )
            maps.put("show_any", "1")
            val cursor = mydatabase!!.rawQuery(
                "select * from profile where userid=?",
                arrayOf("" + sp.getString(requireContext(), "user_id"))
            )
            // Without a local profile row no religionid is sent at all; an empty column is sent as
            // an empty value.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst()
                if (cursor.getString(cursor.getColumnIndexOrThrow("religion_id")) == "") {
                    maps.put("religionid", "")
                } else {
                    maps.put(
                        "religionid", "" + cursor.getString(
                            cursor.getColumnIndexOrThrow("religion_id")
                        )
                    )
                }
            }
            cursor.close()
            // the reply fills the caste lists and, with draw "open", shows them in the drawer
            apiInterface.getFiled(13, Mat_Utils.lang_code, maps)
                .enqueue(AssignDataArrayCallback(draw, this, progress_bar))
        } else {
            ToastHelper.showResourceMessage(
                requireContext(),
                R.string.internet_toast
            ).show()
        }
    }

    /**
     * Copies the arguments into companion fields; via is read only here, while onCreateView reads
     * the other values again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        edit = requireArguments().getString("edit") ?: ""
        via = requireArguments().getString("via")
        extra_filed = requireArguments().getString("extra_filed")
        load_data = requireArguments().getString("load_data")
    }

    /**
     * Loads district choices for the user's state and, with draw "open", shows them as a
     * multi-choice list in the drawer. The lists are filled in this callback; a reply whose first
     * item is not "success" leaves them empty but still runs the display step.
     */
    fun assign_data_array_dis(name: String, draw: String, context: Context) {
        if (Mat_Utils.isNetworkAvailable(context)) {
            val dialog = ProgressDialog(context)
            dialog.setCancelable(false)
            dialog.setMessage(context.resources.getString(R.string.loading))
            dialog.show()
            data_list_dis!!.clear()
            temp_id_dis.clear()
            crt_id_dis.clear()

            val retrofitMaster = Mat_ServerInstance.retrofit_master!!
            val api = retrofitMaster.create(Get_Details_Api::class.java)

            val params = HashMap<String, String>()
            params["action"] = name
            params["user_id"] = "" + sp.getString(context, "user_id")
            params["show_any"] = "1"

            // Districts are limited to the state saved in the local profile
            val cursor = mydatabase!!.rawQuery(
                "select * from profile_two where userid=?",
                arrayOf("" + sp.getString(context, "user_id"))
            )
            if (cursor.count != 0) {
                cursor.moveToFirst()
                params["stateid"] = "" + cursor.getString(cursor.getColumnIndexOrThrow("state_id"))
            }
            cursor.close()

            api.getFiled(13, Mat_Utils.lang_code, params)
                .enqueue(object : Callback<List<Mat_Get_Filed_Values?>?> {
                    override fun onResponse(
                        call: Call<List<Mat_Get_Filed_Values?>?>,
                        response: Response<List<Mat_Get_Filed_Values?>?>
                    ) {
                        val body = response.body()
                        if (body != null && body.size != 0) {
                            // Only the first item's status is checked; every item's label and id
                            // are then added in order.
                            if (body[0]!!.status == "success") {
                                for (i in body.indices) {
                                    data_list_dis!!.add(body[i]!!.display!!)
                                    crt_id_dis.add(body[i]!!.id)
                                }
                            }
                        }
                        dialog.cancel()
                        // With "close" only the lists are refilled, as onCreateView does at start.
                        if (draw == "open") {
                            listView!!.choiceMode = ListView.CHOICE_MODE_MULTIPLE
                            data_adapter = ArrayAdapter(
                                context,
                                android.R.layout.simple_list_item_multiple_choice, data_list_dis!!
                            )
                            first.visibility = View.VISIBLE
                            listView!!.adapter = data_adapter
                            listView!!.visibility = View.VISIBLE
                            no_match.visibility = View.GONE
                            line_extra.visibility = View.GONE
                            search_bar.setText("")
                            search_bar.visibility = View.GONE
                            if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                                drawer!!.closeDrawer(GravityCompat.END)
                            } else {
                                drawer!!.openDrawer(GravityCompat.END)
                            }
                        }
                    }

                    override fun onFailure(call: Call<List<Mat_Get_Filed_Values?>?>, t: Throwable) {
                        dialog.dismiss()
                        Toast.makeText(context, R.string.some_think, Toast.LENGTH_SHORT)
                            .show()
                    }
                })
        } else {
            ToastHelper.ofResource(context, R.string.internet_toast).show()
        }
    }

    /**
     * Loads a single-choice list (marriage urgency or assets) and shows it in the drawer once the
     * reply arrives; the three lists are filled index for index, so a row position maps to its id.
     */
    fun assign_data_array_one(name: String) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            val dialog = ProgressDialog(requireActivity())
            dialog.setCancelable(false)
            dialog.setMessage(resources.getString(R.string.loading))
            dialog.show()
            // Blocks repeat taps on the tapped view while the request is pending; the end of
            // onResponse or onFailure makes it clickable again.
            view_view!!.isClickable = false
            data_list_one.clear()
            temp_id_one.clear()
            crt_id_one.clear()

            val retrofitMaster = Mat_ServerInstance.retrofit_master!!
            val api = retrofitMaster.create(Get_Details_Api::class.java)

            val params = HashMap<String, String>()
            params["action"] = name
            params["user_id"] =
                "" + sp.getString(requireContext(), "user_id")

            api.getFiled(13, Mat_Utils.lang_code, params)
                .enqueue(object : Callback<List<Mat_Get_Filed_Values?>?> {
                    override fun onResponse(
                        call: Call<List<Mat_Get_Filed_Values?>?>,
                        response: Response<List<Mat_Get_Filed_Values?>?>
                    ) {
                        val body = response.body()
                        if (body != null && body.size != 0) {
                            if (body[0]!!.status == "success") {
                                for (i in body.indices) {
                                    data_list_one.add(body[i]!!.display!!)
                                    crt_id_one.add(body[i]!!.id)
                                    temp_id_one.add(body[i]!!.id)
                                }
                            }
                        }
                        dialog.cancel()
                        listView!!.choiceMode = ListView.CHOICE_MODE_SINGLE
                        data_adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item, data_list_one
                        )
                        first.visibility = View.VISIBLE
                        listView!!.adapter = data_adapter
                        listView!!.visibility = View.VISIBLE
                        no_match.visibility = View.GONE
                        line_extra.visibility = View.GONE
                        search_bar.setText("")
                        search_bar.visibility = View.GONE
                        if (drawer!!.isDrawerOpen(GravityCompat.END)) {
                            drawer!!.closeDrawer(GravityCompat.END)
                        } else {
                            drawer!!.openDrawer(GravityCompat.END)
                        }
                        view_view!!.isClickable = true
                    }

                    override fun onFailure(call: Call<List<Mat_Get_Filed_Values?>?>, t: Throwable) {
                        dialog.dismiss()
                        Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT)
                            .show()
                        view_view?.isClickable = true
                    }
                })
        } else {
            ToastHelper.ofResource(requireContext(), R.string.internet_toast).show()
        }
    }

    /**
     * Asks for confirmation before deleteImg clears the slot; the negative button only closes the
     * dialog.
     */
    fun delete_img(position: Int, context: Context) {
        val builder1 = AlertDialog.Builder(context)
        builder1.setTitle(R.string.app_name_tamil)
        builder1.setMessage(R.string.delete_this_photo)
        builder1.setPositiveButton( //Please remember, this is not 'YES_BUTTON', its 'POSITIVE_BUTTON'
            resources.getString(R.string.yes)
        ) { dialog, id ->
            // Slots are numbered 1 to 8 as deleteImg numbers them.
            deleteImg(position, context, dialog, id)
            dialog.dismiss()
        }
        builder1.setNegativeButton( //Please remember, this is not 'NO_BUTTON', its 'NEGATIVE_BUTTON'
            resources.getString(R.string.no)
        ) { dialog, id -> dialog.cancel() }
        builder1.create().show()
    }


    /**
     * Clears the district choice and its label, leaving crt_id_dis and the district labels loaded.
     */
    fun district_remove() {
        dispre_inter.clear()
        temp_id_dis.clear()
        distict_prefrence!!.text = ""
    }

    /**
     * Stores the slot as req_code, then offers camera or gallery in a dialog that an outside touch
     * does not close.
     */
    fun image_pick(position: Int) {
        req_code = position
        val dialog = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.mat_choose_image)
        dialog.setCanceledOnTouchOutside(false)
        val camera = dialog.findViewById<LinearLayout>(R.id.line_camera)
        val gallery = dialog.findViewById<LinearLayout>(R.id.line_gallery)
        camera.setOnClickListener { view -> imagePickCamera(this, dialog, view) }
        gallery.setOnClickListener { view -> imagePickGallery(this, dialog, view) }
        dialog.show()
    }

    /**
     * Horoscope chooser: the camera row leads to the normal image chooser for this slot and the
     * gallery row to the Mat_Jathagam form; req_code is set first so either result finds its side.
     */
    fun jathagam_pick(position: Int) {
        req_code = position
        val dialog = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.mat_choose_jathagam)
        dialog.setCanceledOnTouchOutside(false)
        val camera = dialog.findViewById<LinearLayout>(R.id.line_camera)
        val gallery = dialog.findViewById<LinearLayout>(R.id.line_gallery)
        camera.setOnClickListener { view -> jathagamPickImage(this, position, dialog, view) }
        gallery.setOnClickListener { view -> jathagamPickForm(this, dialog, view) }
        dialog.show()
    }

    /**
     * Only request code 123 is handled, by showing the returned url in a toast; results of the two
     * launchers registered above do not pass through here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                val result = data!!.getStringExtra("url")
                ToastHelper.ofText(requireContext(), result!!).show()
            }
        }
    }

    /**
     * The host activity has to implement Mat_Close_Activity; any other host fails this cast with a
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        close_activity = context as Mat_Close_Activity
    }




     /**
      * Inflates the step, rebinds every companion view and restores state in order: deletion
      * queues are cleared before photo_download fills the slots, about() writes a generated text
      * that a saved profile_four row then overwrites, and the district list is fetched in the
      * background; saved local images, listeners, radio state, call times and the horoscope
      * section follow.
      */
     override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
     ): View {
         arguments
         edit = requireArguments().getString("edit") ?: ""
         extra_filed = requireArguments().getString("extra_filed")
         load_data = requireArguments().getString("load_data")
         step_view = inflater.inflate(R.layout.mat_profile_four, container, false)
         // Closing any earlier handle first keeps one open connection in the shared static field.
         mydatabase?.close()
         mydatabase = requireActivity().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
         sp = Mat_SharedPreference()
         img_1 = step_view!!.findViewById(R.id.img_1)
         img_2 = step_view!!.findViewById(R.id.img_2)
         img_3 = step_view!!.findViewById(R.id.img_3)
         img_4 = step_view!!.findViewById(R.id.img_4)
         img_horo_front = step_view!!.findViewById(R.id.img_horoscope_front)
         img_horo_back = step_view!!.findViewById(R.id.img_horoscope_back)
         img_proof_back = step_view!!.findViewById(R.id.img_proof_back)
         img_proof_front = step_view!!.findViewById(R.id.img_proof_front)
         add_photo = step_view!!.findViewById(R.id.add_photo)
         add_kyc = step_view!!.findViewById(R.id.add_kyc)
         close_1 = step_view!!.findViewById(R.id.close_1)
         close_2 = step_view!!.findViewById(R.id.close_2)
         close_3 = step_view!!.findViewById(R.id.close_3)
         close_4 = step_view!!.findViewById(R.id.close_4)
         close_horo_front = step_view!!.findViewById(R.id.close_horo_front)
         close_horo_back = step_view!!.findViewById(R.id.close_horo_back)
         close_proof_back = step_view!!.findViewById(R.id.close_proof_back)
         close_proof_front = step_view!!.findViewById(R.id.close_proof_front)
         skip = step_view!!.findViewById(R.id.skip)
         complete = step_view!!.findViewById(R.id.buttonContinue)
         about = step_view!!.findViewById(R.id.about_your_self)
         assets_info = step_view!!.findViewById(R.id.assets_info)
         expect_info = step_view!!.findViewById(R.id.expct_info)
         photo_check = step_view!!.findViewById(R.id.check_photo)
         radioGroup = step_view!!.findViewById(R.id.workmodeGrp)
         call_time_lay = step_view!!.findViewById(R.id.call_time_lay)
         edttimeFrom = step_view!!.findViewById(R.id.edttimeFrom)
         edttimeTo = step_view!!.findViewById(R.id.edttimeTo)
         nav_title = step_view!!.findViewById(R.id.nav_titile)
         drawer = step_view!!.findViewById(R.id.drawer_layout)
         // Locked closed so the drawer cannot be swiped open; the list loaders open it from code.
         drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
         first = step_view!!.findViewById(R.id.first)
         listView = step_view!!.findViewById(R.id.list)
         search_bar = step_view!!.findViewById(R.id.search_bar)
         skip = step_view!!.findViewById(R.id.skip)
         caste_prefrence = step_view!!.findViewById(R.id.other_caste)
         distict_prefrence = step_view!!.findViewById(R.id.distict_prefrence)
         marraige_urgency = step_view!!.findViewById(R.id.marraige_urgency)
         assets_net_worth = step_view!!.findViewById(R.id.assets_net_worth)
         // Both picks start with an empty tag, so one left unset is saved and sent as ""
         marraige_urgency.tag = ""
         assets_net_worth.tag = ""
         no_match = step_view!!.findViewById(R.id.no_match)
         line_extra = step_view!!.findViewById(R.id.line_extra)
         line_district_pre = step_view!!.findViewById(R.id.line_district_pre)
         line_horo_image = step_view!!.findViewById(R.id.line_horo_image)
         txt_horo_image = step_view!!.findViewById(R.id.txt_horo_img)
         line_other_caste = step_view!!.findViewById(R.id.line_other_caste)
         // The box starts unchecked only when check_photo is 1.
         photo_check!!.isChecked = sp!!.getInt(requireContext(), "check_photo") != 1

         // Deletion queues start empty for this view, before photo_download sets the close tags
         // they are filled from.
         img_path_photo.clear()
         img_path_jathagam.clear()
         img_path_proof.clear()
         photo_download()

         time()

         about(requireContext())

         data_list = ArrayList()
         data_list_one = ArrayList()
         hod_inter.clear()
         caste_prefrence!!.text = ""
 // With no what_lang set, the caste row shows when extra_filed is "show" or when the step-one
 // birth year lies more than 30 years back (31 years passes, 30 does not), and the caste list is
 // then loaded without opening the drawer. Under "Telugu" the row shows and the list loads; other
 // languages leave the row as the layout has it.
 if (sp!!.getString(requireContext(), "what_lang") == "")
         if (extra_filed != null && extra_filed == "show"){
             line_other_caste!!.visibility = View.VISIBLE
             assign_data_array("caste_preference", "close")
         }else{
             line_other_caste!!.visibility = View.GONE

             if (Mat_Step_one_fragment.year.text != "") {
                 if (Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(Mat_Step_one_fragment.year.text.toString()) > 30) {
                     line_other_caste!!.visibility = View.VISIBLE
                     assign_data_array("caste_preference", "close")
                 } else {
                     line_other_caste!!.visibility = View.GONE
                     hod_inter.clear()
                     caste_prefrence!!.text = ""
                 }
             }
         }
         else if (sp!!.getString(requireContext(), "what_lang") == "Telugu"){
             line_other_caste!!.visibility = View.VISIBLE
             assign_data_array("caste_preference", "close")

         }
         // An asterisk marks the ID and photo headings when the first Mat_Match_List_New entry
         // makes them required; isEmpty is checked first so an empty list is not indexed.
         if (!Mat_Match_List_New.get_fragments.isEmpty() &&
             Mat_Match_List_New.get_fragments[0].getKyc_mandatory() != null && (Mat_Match_List_New.get_fragments[0].getKyc_mandatory() == "1")) {
             add_kyc!!.text = resources.getString(R.string.add_id_photo) + " *"
         }
         if (!Mat_Match_List_New.get_fragments.isEmpty() &&
             (Mat_Match_List_New.get_fragments[0].getConfirmPhoto() != null && (Mat_Match_List_New.get_fragments[0].getConfirmPhoto() == "1") || Mat_Match_List_New.get_fragments[0].getConfirmPhotoFemale() != null && (Mat_Match_List_New.get_fragments[0].getConfirmPhotoFemale() == "1"))) {
             add_photo!!.text = resources.getString(R.string.add_photo) + " *"
         }
         assign_data_array_dis("district_preference", "close", requireContext())
         // Filters the open multi-choice list as the user types, rebuilding temp_id or temp_id_dis
         // so positions in the shorter list still map to ids, then re-ticks rows already chosen.
         // E.g. labels A1, A2, B1 with query "a" show A1 and A2, and temp_id holds their two ids.
         search_bar!!.addTextChangedListener(object : TextWatcher {
             override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
             override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                 val edump_filtered_data: ArrayList<String> = ArrayList()
                 edump_filtered_data.clear()
                 if (view_view == step_view!!.findViewById(R.id.other_caste)) {
                     temp_id.clear()
                     if (data_list != null) {
                         val len = data_list.size
                         for (i in 0 until len) {
                             val text: String = (data_list!![i] as String).uppercase()
                             // Both the row text and the query are upper-cased first, so the startsWith
                             // test is applied without regard to case.
                             if (text.startsWith(cs.toString().uppercase(), false)) {
                                 edump_filtered_data.add(data_list!![i])
                                 temp_id.add(crt_id!![i])
                             }
                         }
                     }
                     if (edump_filtered_data.size != 0) {
                         data_adapter = ArrayAdapter(
                             requireContext(),
                             android.R.layout.simple_list_item_multiple_choice,
                             edump_filtered_data
                         )
                         listView!!.adapter = data_adapter
                         listView!!.visibility = View.VISIBLE
                         no_match!!.visibility = View.GONE
                         line_extra!!.visibility = View.GONE
                     } else {
                         listView!!.visibility = View.GONE
                         no_match!!.visibility = View.VISIBLE
                         line_extra!!.visibility = View.GONE
                     }

                     for (i in 0 until temp_id!!.size) {
                         for (y in 0 until hod_inter.size) {
                             if (hod_inter[y] == temp_id[i]) {
                                 listView!!.setItemChecked(i, true)
                             }
                         }
                     }

                     // When every caste but the Any row is chosen, e.g. crt_id of size 4 and
                     // hod_inter of size 3, the Any row is ticked and 0 appended.
                     if (crt_id!!.size - 1 == hod_inter.size && (listView!!.getItemAtPosition(0)
                             .toString() == "Any Caste")
                     ) {
                         listView!!.setItemChecked(0, true)
                         hod_inter.add(0)
                     }
                 } else if (view_view == step_view!!.findViewById(R.id.distict_prefrence)) {
                     temp_id_dis.clear()
                     if (data_list_dis != null) {
                         val len = data_list_dis!!.size
                         for (i in 0 until len) {
                             val text: String = data_list_dis!!.get(i).uppercase()
                             if (text.startsWith(cs.toString().uppercase(), false)) {
                                 edump_filtered_data.add(data_list_dis!![i])
                                 temp_id_dis.add(crt_id_dis!![i])
                             }
                         }
                     }
                     if (edump_filtered_data.size != 0) {
                         data_adapter = ArrayAdapter(
                             requireContext(),
                             android.R.layout.simple_list_item_multiple_choice,
                             edump_filtered_data
                         )
                         listView!!.adapter = data_adapter
                         listView!!.visibility = View.VISIBLE
                         no_match!!.visibility = View.GONE
                         line_extra!!.visibility = View.GONE
                     } else {
                         listView!!.visibility = View.GONE
                         no_match!!.visibility = View.VISIBLE
                         line_extra!!.visibility = View.GONE
                         search_bar!!.isFocusable = true
                     }

                     for (i in 0 until temp_id_dis!!.size) {
                         for (y in 0 until dispre_inter!!.size) {

                             if (dispre_inter!!.get(y) == temp_id_dis!!.get(i)) {
                                 listView!!.setItemChecked(i, true)
                             }
                         }
                     }
                     if (crt_id_dis!!.size - 1 == dispre_inter!!.size && listView!!.getItemAtPosition(0).toString() == ("Any District")) {
                         listView!!.setItemChecked(0, true)
                         dispre_inter.add(0)

                     }
                 }
             }

             override fun afterTextChanged(s: Editable) {}
         })
         // onActivityCreated runs later and replaces this listener with onItemClick. Here a
         // checked Any row reloads the list with the drawer toggled and sets i3 to "yes"; other
         // taps reload it quietly and set i3 to "no".
         listView!!.onItemClickListener =
             AdapterView.OnItemClickListener { parent, view, position, id ->
                 if (view_view == step_view!!.findViewById(R.id.other_caste)) {
                     if (crt_id!!.size - 1 == listView!!.checkedItemCount && (listView!!.getItemAtPosition(
                             0
                         ).toString() == "Any Caste")
                     ) {
                         listView!!.setItemChecked(0, true)
                     }

                     if ((listView!!.getItemAtPosition(position).toString() == "Any Caste") && listView!!.isItemChecked(
                             position
                         ) ||
                         listView!!.getItemAtPosition(0).toString() == "Any Caste" &&
                         listView!!.isItemChecked(0)
                     ) {
                         listView!!.setItemChecked(0, true)
                         i3 = "yes"
                         assign_data_array("caste_preference", "open")
                     } else {
                         i3 = "no"
                         assign_data_array("caste_preference", "close")
                     }
                 } else if (view_view == step_view!!.findViewById(R.id.distict_prefrence)) {
                     if (crt_id_dis!!.size - 1 == listView!!.checkedItemCount && (listView!!.getItemAtPosition(
                             0
                         ).toString() == ("Any District"))
                     ) {
                         listView!!.setItemChecked(0, true)
                     }

                     if ((listView!!.getItemAtPosition(position).toString() == "Any District") && listView!!.isItemChecked(
                             position
                         ) ||
                         listView!!.getItemAtPosition(0).toString() == ("Any District") && listView!!.isItemChecked(
                             0
                         )
                     ) {
                         listView!!.setItemChecked(0, true)
                         i3 = "yes"
                         assign_data_array_dis("district_preference", "open", requireContext())
                     } else {
                         i3 = "no"
                         assign_data_array_dis("district_preference", "close", requireContext())
                     }
                 }
             }
         // Each saved image path is shown again if its file still exists; a path whose file is
         // gone is cleared, so later code treats the slot as empty.
         if (sp!!.getString(requireContext(), "img_path1") != "") {
             if (File(sp!!.getString(requireContext(), "img_path1")).exists()) {
                 val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_path1"))
                 img_1!!.setImageURI(imageUri)
                 close_1!!.visibility = View.VISIBLE
             } else {
                 sp!!.putString(requireContext(), "img_path1", "")
                 close_1!!.visibility = View.GONE

             }
         }
         if (sp!!.getString(requireContext(), "img_path2") != "") {
             if (File(sp!!.getString(requireContext(), "img_path2")).exists()) {
                 val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_path2"))
                 img_2!!.setImageURI(imageUri)
                 close_2!!.visibility = View.VISIBLE
             } else {
                 sp!!.putString(requireContext(), "img_path2", "")
                 close_2!!.visibility = View.GONE

             }
         }
         if (sp!!.getString(requireContext(), "img_path3") != "") {
             if (File(sp!!.getString(requireContext(), "img_path3")).exists()) {
                 val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_path3"))
                 img_3!!.setImageURI(imageUri)
                 close_3!!.visibility = View.VISIBLE
             } else {
                 sp!!.putString(requireContext(), "img_path3", "")
                 close_3!!.visibility = View.GONE
             }
         }
         if (sp!!.getString(requireContext(), "img_path4") != "") {
             if (File(sp!!.getString(requireContext(), "img_path4")).exists()) {
                 val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_path4"))
                 img_4!!.setImageURI(imageUri)
                 close_4!!.visibility = View.VISIBLE
             } else {
                 sp!!.putString(requireContext(), "img_path4", "")
                 close_4!!.visibility = View.GONE
             }
         }
         if (sp!!.getString(requireContext(), "img_horo_front_path") != "") {
             if (File(sp!!.getString(requireContext(), "img_horo_front_path")).exists()) {
                 val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_horo_front_path"))
                 img_horo_front!!.setImageURI(imageUri)
                 close_horo_front!!.visibility = View.VISIBLE
             } else {
                 sp!!.putString(requireContext(), "img_horo_front_path", "")
                 close_horo_front!!.visibility = View.GONE

             }
         }
         if (sp!!.getString(requireContext(), "img_horo_back_path") != "") {
             if (File(sp!!.getString(requireContext(), "img_horo_back_path")).exists()) {
                 val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_horo_back_path"))
                 img_horo_back!!.setImageURI(imageUri)
                 close_horo_back!!.visibility = View.VISIBLE
             } else {
                 sp!!.putString(requireContext(), "img_horo_back_path", "")
                 close_horo_back!!.visibility = View.GONE
             }
         }
         if (sp!!.getString(requireContext(), "img_proof_front_path") != "") {
             if (File(sp!!.getString(requireContext(), "img_proof_front_path")).exists()) {
                 val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_proof_front_path"))
                 img_proof_front!!.setImageURI(imageUri)
                 close_proof_front!!.visibility = View.VISIBLE
             } else {
                 sp!!.putString(requireContext(), "img_proof_front_path", "")
                 close_proof_front!!.visibility = View.GONE

             }
         }
         if (sp!!.getString(requireContext(), "img_proof_back_path") != "") {
             if (File(sp!!.getString(requireContext(), "img_proof_back_path")).exists()) {
                 val imageUri = Uri.parse(sp!!.getString(requireContext(), "img_proof_back_path"))
                 img_proof_back!!.setImageURI(imageUri)
                 close_proof_back!!.visibility = View.VISIBLE
             } else {
                 sp!!.putString(requireContext(), "img_proof_back_path", "")
                 close_proof_back!!.visibility = View.GONE
             }
         }

         // Slot images and close views send taps to onClick; onActivityCreated later replaces the
         // close views' listeners and adds separate handlers for the slot frames.
         img_proof_front!!.setOnClickListener(this)
         img_proof_back!!.setOnClickListener(this)
         img_horo_front!!.setOnClickListener(this)
         img_horo_back!!.setOnClickListener(this)
         img_1!!.setOnClickListener(this)
         img_2!!.setOnClickListener(this)
         img_3!!.setOnClickListener(this)
         img_4!!.setOnClickListener(this)
         close_1!!.setOnClickListener(this)
         close_2!!.setOnClickListener(this)
         close_3!!.setOnClickListener(this)
         close_4!!.setOnClickListener(this)
         close_horo_front!!.setOnClickListener(this)
         close_horo_back!!.setOnClickListener(this)
         close_proof_back!!.setOnClickListener(this)
         close_proof_front!!.setOnClickListener(this)
         complete!!.setOnClickListener(this)
         skip!!.setOnClickListener(this)

         // Choosing all-time hides the time fields and resets both times and the parsed hours and
         // minutes.
         radioGroup!!.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
             override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                 when (checkedId) {
                     R.id.all_time -> {
                         call_time_lay!!.visibility = View.GONE
                         fromHour = 0
                         toHour = 0
                         fromMinute = 0
                         toMinute = 0
                         edttimeFrom!!.text = ""
                         edttimeTo!!.text = ""
                     }

                     R.id.perticular_time -> call_time_lay!!.visibility = View.VISIBLE
                 }
             }
         })
         // Saved step-four values replace the defaults: about text and asset pick from
         // profile_four, free-text assets and expectations from profile_other, urgency from
         // profile_other_one.
         val c: Cursor= mydatabase!!.rawQuery("select * from profile_four where userid=?", arrayOf(sp!!.getString(requireContext(), "user_id")))
         if (c.count != 0) {
             c.moveToFirst()
             about!!.setText(c.getString(c.getColumnIndexOrThrow("about")))
             assets_net_worth!!.setText(c.getString(c.getColumnIndexOrThrow("assets_net_worth")))
             assets_net_worth!!.tag = c.getString(c.getColumnIndexOrThrow("assets_net_worth_id"))
            
         }
             c.close()
            
             val c1: Cursor= mydatabase!!.rawQuery("select * from profile_other where userid=?", arrayOf(sp!!.getString(requireContext(), "user_id")))
         if (c1.count != 0) {
                 c1.moveToFirst()
                 assets_info!!.setText(c1.getString(c1.getColumnIndexOrThrow("assets")))
                 expect_info!!.setText(c1.getString(c1.getColumnIndexOrThrow("expectations")))
             }
             c1.close()
            
             val c2: Cursor= mydatabase!!.rawQuery("select * from profile_other_one where userid=?", arrayOf(sp!!.getString(requireContext(), "user_id")))
         if (c2.count != 0) {
                 c2.moveToFirst()
                 marraige_urgency!!.setText(c2.getString(c2.getColumnIndexOrThrow("marraige_urgency")))
                 marraige_urgency!!.tag =
                     c2.getString(c2.getColumnIndexOrThrow("marraige_urgency_id"))

             }
             c2.close()

    // Empty from and to mean the all-time option; otherwise the particular-time option is checked
    // and both fields are filled.
    val c3: Cursor= mydatabase!!.rawQuery("select * from profile_call_timing where userid=?", arrayOf(sp!!.getString(requireContext(), "user_id")))
             if (c3.count != 0) {
                 c3.moveToFirst()
                 if (c3.getString(c3.getColumnIndexOrThrow("call_timing_from")) == "" &&
                     (c3.getString(c3.getColumnIndexOrThrow("call_timing_to")) == "")

                 ) {
                     radioGroup!!.check(R.id.all_time)
                     fromHour = 0
                     toHour = 0
                     fromMinute = 0
                     toMinute = 0
                 } else {
                     call_time_lay!!.visibility = View.VISIBLE
                     radioGroup!!.check(R.id.perticular_time)
                     edttimeTo!!.text = c3.getString(c3.getColumnIndexOrThrow("call_timing_to"))
                     edttimeFrom!!.text = c3.getString(c3.getColumnIndexOrThrow("call_timing_from"))

                     // hour is in the first two characters, minute in the two after the separator
                     fromHour =
                         c3.getString(c3.getColumnIndexOrThrow("call_timing_from")).substring(0, 2).toInt()
                     // E.g. "08:30 AM" gives fromHour 8 and fromMinute 30; the hour stays in
                     // 12-hour form, so "07:00 PM" gives 7.
                     fromMinute = c3.getString(c3.getColumnIndexOrThrow("call_timing_from"))
                         .substring(3).substring(0, 2).toInt()
                     toHour =
                         c3.getString(c3.getColumnIndexOrThrow("call_timing_to")).substring(0, 2).toInt()
                     toMinute = c3.getString(c3.getColumnIndexOrThrow("call_timing_to"))
                         .substring(3).substring(0, 2).toInt()

                 }
             }
             c3.close()
            

         caste_prefrence!!.setOnClickListener(this)
         distict_prefrence!!.setOnClickListener(this)
         marraige_urgency!!.setOnClickListener(this)
         assets_net_worth!!.setOnClickListener(this)
         edttimeFrom!!.setOnClickListener(this)
         edttimeTo!!.setOnClickListener(this)
        

         // Horoscope section visibility follows the local profile's religion_id, as in
         // photo_download.
         val c9: Cursor= mydatabase!!.rawQuery("select * from profile where userid=?", arrayOf(sp!!.getString(requireContext(), "user_id")))
         if (c9.count != 0) {
             c9.moveToFirst()
             if ((c9.getString(c9.getColumnIndexOrThrow("religion_id")) == "1")) {
                 txt_horo_image!!.visibility = View.VISIBLE
                 line_horo_image!!.visibility = View.VISIBLE
             } else {
                 txt_horo_image!!.visibility = View.GONE
                 line_horo_image!!.visibility = View.GONE
             }

         }
         c9.close()


         return step_view!!
     }





    /**
     * Shows the server's images for the first profile entry: up to three photos in slots 1 to 3,
     * two horoscope images when religion_id is "1", and two proof images. Each image with
     * imgstatus "yes" is loaded from its url, locks its slot when verified, and leaves the url in
     * the close view's tag for edit-mode deletion.
     */
    fun photo_download(){

        complete.visibility = View.VISIBLE

        // edit "no" reads Mat_Registration_New.list; otherwise load_data "yes" picks that list and
        // any other value Mat_My_Profile.list. A null list skips everything; an empty one throws
        // at index 0.
        val list_profile: List<Mat_Get_My_Profile>? = if(edit!="no")if(load_data=="yes")Mat_Registration_New.list else Mat_My_Profile.list else Mat_Registration_New.list

        if (list_profile != null) {




            // Profile entries after the third are passed over.
            for (i in list_profile[0].profile!!.indices){

                if(i==0){

                    if(list_profile!![0].profile!![i].imgstatus=="yes") {
                        Picasso.get().load(list_profile!![0].profile!![i].img)!!
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                            .into(img_1!!, object : com.squareup.picasso.Callback {
                                override fun onSuccess() {}
                                override fun onError(e: Exception) {}
                            })
                        // A verified image hides its close view and sets i1 to "yes", so neither a
                        // tap nor a delete can change it; an unverified one stays removable.
                        if(list_profile!![0].profile!![i].verified.toString()=="yes"){
                            close_1!!.visibility = View.GONE
                            i1 = "yes"

                        }else{
                            i1 = "no"
                            close_1!!.visibility = View.VISIBLE
                        }
                        close_1!!.tag =  list_profile!![0].profile!![i].img
                    }else{

                        img_1!!.setImageResource(R.drawable.mat_pick_img!!)
                    }


                }

                if(i==1){

                    if(list_profile!![0].profile!![i].imgstatus=="yes") {

                        Picasso.get().load(list_profile!![0].profile!![i].img)!!
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                            .into(img_2!!, object : com.squareup.picasso.Callback {
                                override fun onSuccess() {}
                                override fun onError(e: Exception) {}
                            })
                        if(list_profile!![0].profile!![i].verified.toString()=="yes"){
                            close_2!!.visibility = View.GONE
                            i2 ="yes"

                        }else{
                            i2 ="no"
                            close_2!!.visibility = View.VISIBLE
                        }
                        close_2!!.tag =  list_profile!![0].profile!![i].img
                    }else
                    {
                        img_2!!.setImageResource(R.drawable.mat_pick_img!!)
                    }

                }
                if(i==2){

                    if(list_profile!![0].profile!![i].imgstatus=="yes") {

                        Picasso.get().load(list_profile!![0].profile!![i].img)!!
                            .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                            .into(img_3!!, object : com.squareup.picasso.Callback {
                                override fun onSuccess() {}
                                override fun onError(e: Exception) {}
                            })
                        if(list_profile!![0].profile!![i].verified.toString()=="yes"){
                            close_3!!.visibility = View.GONE
                            i3 ="yes"

                        }else{
                            i3 ="no"
                            close_3!!.visibility = View.VISIBLE
                        }
                        close_3!!.tag =  list_profile!![0].profile!![i].img
                    }else
                    {

                        img_3!!.setImageResource(R.drawable.mat_pick_img!!)
                    }

                }

            }

            val cursor = mydatabase!!.rawQuery("select * from profile where userid=?", arrayOf(sp.getString(requireContext(), "user_id")))
            if(cursor.count != 0){
                cursor.moveToFirst()
                val result = cursor.getString(cursor.getColumnIndexOrThrow("religion_id")) == "1"
                if (result) {
                    txt_horo_image!!.visibility = View.VISIBLE
                    line_horo_image!!.visibility = View.VISIBLE
                    // Each horoscope entry without imgstatus "yes" resets both horoscope images to
                    // the pick placeholder, whichever index it sits at.
                    for(i in list_profile!![0].jathakam!!.indices){
                        if(list_profile[0].jathakam!![i].imgstatus=="yes"){

                            if(i==0){

                                if(list_profile!![0].jathakam!![i].imgstatus=="yes"){

                                    Picasso.get().load(list_profile!![0].jathakam!![i].img)!!
                                        .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                                        .into(img_horo_front!!, object : com.squareup.picasso.Callback {
                                            override fun onSuccess() {}
                                            override fun onError(e: Exception) {}
                                        })
                                    if(list_profile!![0].jathakam!![i].verified.toString()=="yes"){
                                        close_horo_front!!.visibility = View.GONE
                                        j1 ="yes"
                                    }else{
                                        j1 ="no"
                                        close_horo_front!!.visibility = View.VISIBLE
                                    }
                                    close_horo_front!!.tag =  list_profile!![0].jathakam!![i].img
                                }else{
                                    img_horo_front!!.setImageResource(R.drawable.mat_pick_img!!)
                                }

                            }
                            if(i==1){

                                if(list_profile!![0].jathakam!![i].imgstatus=="yes"){

                                    Picasso.get().load(list_profile!![0].jathakam!![i].img)!!
                                        .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                                        .into(img_horo_back!!, object : com.squareup.picasso.Callback {
                                            override fun onSuccess() {}
                                            override fun onError(e: Exception) {}
                                        })
                                    if(list_profile!![0].jathakam!![i].verified.toString()=="yes"){
                                        close_horo_back!!.visibility = View.GONE
                                        j2 ="yes"

                                    }else{
                                        j2 ="no"
                                        close_horo_back!!.visibility = View.VISIBLE
                                    }
                                    close_horo_back!!.tag =  list_profile!![0].jathakam!![i].img
                                }else{
                                    img_horo_back!!.setImageResource(R.drawable.mat_pick_img!!)
                                }


                            }
                        }else
                        {
                            img_horo_front!!.setImageResource(R.drawable.mat_pick_img!!)
                            img_horo_back!!.setImageResource(R.drawable.mat_pick_img!!)
                        }
                    }
                }
            }else{
                // With no local profile row the horoscope section is hidden.
                txt_horo_image!!.visibility = View.GONE
                line_horo_image!!.visibility = View.GONE
            }
            cursor!!.close()

            // Proof entries follow the same pattern, index 0 for the front and 1 for the back.
            for(i in list_profile!![0].idproof!!.indices){
                if(list_profile!![0].idproof!![i].imgstatus=="yes"){
                    if(list_profile!![0].idproof!![i].imgstatus=="yes"){

                        if(i==0){

                            if(list_profile!![0].idproof!![i].imgstatus=="yes") {


                                Picasso.get().load(list_profile!![0].idproof!![i].img)!!
                                    .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                                    .into(img_proof_front!!, object : com.squareup.picasso.Callback {
                                        override fun onSuccess() {}
                                        override fun onError(e: Exception) {}
                                    })
                                if(list_profile!![0].idproof!![i].verified.toString()=="yes"){
                                    close_proof_front!!.visibility = View.GONE
                                    k1 = "yes"

                                }else{
                                    k1 = "no"
                                    close_proof_front!!.visibility = View.VISIBLE
                                }
                                close_proof_front!!.tag =  list_profile!![0].idproof!![i].img
                            }else{
                                img_proof_front!!.setImageResource(R.drawable.mat_pick_img!!)
                            }

                        }
                        if(i==1){

                            if(list_profile!![0].idproof!![i].imgstatus=="yes") {

                                Picasso.get().load(list_profile!![0].idproof!![i].img)!!
                                    .placeholder(R.drawable.mat_ic_brinoria_matrimony_loading!!)!!
                                    .into(img_proof_back!!, object : com.squareup.picasso.Callback {
                                        override fun onSuccess() {}
                                        override fun onError(e: Exception) {}
                                    })
                                if(list_profile!![0].idproof!![i].verified.toString()=="yes"){
                                    close_proof_back!!.visibility = View.GONE
                                    k2 = "yes"

                                }else{
                                    k2 = "no"
                                    close_proof_back!!.visibility = View.VISIBLE
                                }
                                close_proof_back!!.tag =  list_profile!![0].idproof!![i].img
                            }else{
                                img_proof_back!!.setImageResource(R.drawable.mat_pick_img!!)
                            }


                        }

                    }else
                    {
                        img_proof_front!!.setImageResource(R.drawable.mat_pick_img!!)
                        img_proof_back!!.setImageResource(R.drawable.mat_pick_img!!)
                    }
                }

            }

        }
    }


    /**
     * In edit mode submits at once; otherwise asks first for confirmation of the stored gender,
     * birth date and caste.
     */
    fun send_server() {

        if(edit=="yes"){

            submit_data_server(requireContext())
        }else{


            conform_dialog(requireContext())



        }


    }


    /**
     * Formats a 24-hour time as 12-hour text with AM or PM: 0 becomes 12 AM, 12 stays 12 PM, and
     * hours over 12 lose 12. E.g. (0, 5) gives "12:05 AM" and (18, 30) gives "06:30 PM".
     */
    fun showTime(hour: Int, min: Int, textView: TextView) {
        var hour = hour
        var format: String? = null
        if (hour == 0) {

            hour += 12
            format = " AM"
        } else if (hour == 12) {

            format = " PM"

        } else if (hour > 12) {

            hour -= 12
            format = " PM"

        } else {

            format = " AM"

        }


        textView.text = "" + String.format("%02d:%02d", hour, min) + format
    }


    /**
     * The district preference applies only when the step-two country text is "India" or the other
     * spelling checked here; otherwise the row is hidden and the district choice cleared.
     */
    fun show_hide_district(context: Context){

        if(Mat_Step_two_fragment.country.text.toString() == "India" ||
            Mat_Step_two_fragment.country.text.toString() == "இந்தியா"
        ){

            line_district_pre.visibility = View.VISIBLE
        }else{

            line_district_pre.visibility = View.GONE
            dispre_inter.clear()
            temp_id_dis.clear()
            distict_prefrence.text = ""
        }

    }

    /**
     * Joins the four pending-deletion lists and starts upload(); without a network it shows a
     * toast and sends nothing.
     */
    public fun submit_data_server(context: Context?) {
        if (Mat_Utils.isNetworkAvailable(context)) {
            // Each path list is stored as comma-separated text without brackets or spaces
            if (img_path_photo.size != 0) {
                // E.g. [u1, u2] prints as "[u1, u2]", the brackets are cut and spaces removed,
                // giving "u1,u2".
                tyemp_photo = img_path_photo.toString()
                tyemp_photo = tyemp_photo.substring(1, tyemp_photo.length - 1)
                tyemp_photo = tyemp_photo.replace(" ", "")
            }
            if (img_path_jathagam.size != 0) {
                tyemp_jathagam = img_path_jathagam.toString()
                tyemp_jathagam = tyemp_jathagam.substring(1, tyemp_jathagam.length - 1)
                tyemp_jathagam = tyemp_jathagam.replace(" ", "")
            }
            if (img_path_proof.size != 0) {
                tyemp_proof = img_path_proof.toString()
                tyemp_proof = tyemp_proof.substring(1, tyemp_proof.length - 1)
                tyemp_proof = tyemp_proof.replace(" ", "")
            }
            if (Mat_Step_three_fragment.Companion.img_path_govt.size != 0) {
                tyemp_govt = Mat_Step_three_fragment.Companion.img_path_govt.toString()
                tyemp_govt = tyemp_govt.substring(1, tyemp_govt.length - 1)
                tyemp_govt = tyemp_govt.replace(" ", "")
            }
            upload()
        } else {
            if (context != null) {
                ToastHelper.showResource(context, R.string.internet_toast).show()
            }
        }
    }


    /**
     * Resets time_one and time_two to their full lists.
     */
    public fun time() {
        time_one.clear()
        time_two.clear()
        time_one.add("06:00 AM")
        time_one.add("07:00 AM")
        time_one.add("08:00 AM")
        time_one.add("09:00 AM")
        time_one.add("10:00 AM")
        time_one.add("11:00 AM")
        time_one.add("12:00 PM")
        time_one.add("01:00 PM")
        time_one.add("02:00 PM")
        time_one.add("03:00 PM")
        time_one.add("04:00 PM")
        time_one.add("05:00 PM")
        time_one.add("06:00 PM")
        time_one.add("07:00 PM")
        time_two.add("09:00 AM")
        time_two.add("10:00 AM")
        time_two.add("11:00 AM")
        time_two.add("12:00 PM")
        time_two.add("01:00 PM")
        time_two.add("02:00 PM")
        time_two.add("03:00 PM")
        time_two.add("04:00 PM")
        time_two.add("05:00 PM")
        time_two.add("06:00 PM")
        time_two.add("07:00 PM")
        time_two.add("08:00 PM")
        time_two.add("09:00 PM")
        time_two.add("10:00 PM")
    }

    /**
     * Shows the start or end times as a single-choice list in the drawer. time_two is trimmed in
     * place, so it has to be refilled by time() before the next end pick, as onClick does.
     */
    public fun time_choose(via: String) {
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE)
        if (via == "from") {
            data_adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, time_one)
        } else {
            // End times are offered from the chosen start time's position onwards
            val list = ArrayList<String>()
            // The start's index in time_one is used in time_two, three hours later: start "08:00
            // AM" (index 2) leaves "11:00 AM" to "10:00 PM", and "07:00 PM" (index 13) leaves only
            // "10:00 PM".
            for (i in getTimepos(edttimeFrom.text.toString()) until time_two.size) {
                list.add(time_two.get(i))
            }
            time_two.clear()
            time_two.addAll(list)
            data_adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, time_two)
        }
        first.visibility = View.VISIBLE
        listView.setAdapter(data_adapter)
        listView.setVisibility(View.VISIBLE)
        no_match.setVisibility(View.GONE)
        line_extra.setVisibility(View.GONE)
        search_bar.setText("")
        search_bar.setVisibility(View.GONE)
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END)
        } else {
            drawer.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Index of the text in time_one, or -1 when it is not one of the start choices.
     */
    private fun getTimepos(time: String): Int {
        return time_one.indexOf(time)
    }
}
