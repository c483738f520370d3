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

/**
 * Most views and state sit in the companion object, so every instance of this fragment shares
 * them. The static helpers below reach the fragment only through the instance passed to them.
 */
class Mat_Step_four_fragment : Fragment(), View.OnClickListener {
    lateinit var data_list_one: ArrayList<String>
    companion object {
        lateinit var about: EditText
        lateinit var marraige_urgency: TextView
        lateinit var expect_info: EditText
        lateinit var assets_net_worth: TextView
        lateinit var assets_info: EditText
        lateinit var add_photo: TextView
        lateinit var img_1: ImageView
        lateinit var img_2: ImageView
        lateinit var img_3: ImageView
        lateinit var img_4: ImageView
        lateinit var txt_horo_image: TextView
        lateinit var close_1: TextView
        lateinit var close_2: TextView
        lateinit var close_3: TextView
        lateinit var close_4: TextView
        lateinit var photo_check: CheckBox


        lateinit var search_bar: EditText
        lateinit var caste_prefrence: TextView
        lateinit var distict_prefrence: TextView
        lateinit var no_match: LinearLayout
        lateinit var nav_title: TextView


        lateinit var line_horo_image: LinearLayout
        lateinit var img_horo_front: ImageView
        lateinit var img_horo_back: ImageView
        lateinit var close_horo_front: TextView
        lateinit var close_horo_back: TextView

        lateinit var line_other_caste: LinearLayout
        lateinit var line_district_pre: LinearLayout
        lateinit var line_extra: LinearLayout
        lateinit var img_proof_front: ImageView
        lateinit var img_proof_back: ImageView
        lateinit var close_proof_front: TextView
        lateinit var close_proof_back: TextView


        // Only the exact value "yes" switches deleteImg to edit mode. Any other value, including
        // the empty default, takes the plain-delete branch.
        private var edit = ""
        private var load_data = ""

        private lateinit var status: String
        private lateinit var result_result: String
        private var extra_filed: String = ""
        private lateinit var message: String
        private var via: String = ""

        private var mydatabase: SQLiteDatabase? = null



        // These lists collect tags of images to remove. Photo slots 1 to 4 feed img_path_photo,
        // horoscope slots 5 and 6 feed img_path_jathagam, and proof slots 7 and 8 feed
        // img_path_proof. Nothing here removes duplicates, so removing the same tag twice records
        // it twice.
        private var img_path_photo = ArrayList<String>()
        private var img_path_jathagam = ArrayList<String>()
        private var img_path_proof = ArrayList<String>()


        private var tyemp_photo: String = ""
        private var tyemp_jathagam: String = ""


        private var tyemp_proof: String = ""
        private var tyemp_govt: String = ""

        private lateinit var edit_status: String

        private var temp_id = ArrayList<Int>()
        var hod_inter = ArrayList<Int>()

        var dispre_inter = ArrayList<Int>()
        private var data_list_dis = ArrayList<String>()

        var temp_id_dis = ArrayList<Int>()

        lateinit var complete: TextView
        lateinit var skip: TextView
        lateinit var add_kyc: TextView

        lateinit var sp: brinoria.matrimony_lib.Mat_SharedPreference
        lateinit var drawer: DrawerLayout

        lateinit var data_list: ArrayList<String>

        lateinit var step_view: View
        lateinit var edttimeFrom: TextView
        lateinit var edttimeTo: TextView
        private var time_one = ArrayList<String>()
        private var time_two = ArrayList<String>()
        private var crt_id_dis = ArrayList<Int>()
        private var crt_id = ArrayList<Int>()
        // Submission needs a network. Without one the dialog stays open and only a toast is shown,
        // so the user can retry from the same dialog.
        private fun conformDialogConfirm(context: Context, fragment: Mat_Step_four_fragment, confirm: Dialog, view: View) {
            if (Mat_Utils.isNetworkAvailable(context)) {
                fragment.submit_data_server(fragment.requireContext())
                confirm.cancel()
            } else {
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        }

        // This closes the vakkuruthi dialog if it is open, then sends the registration pager back
        // to the first step so the profile can be edited from the start.
        private fun conformDialogEdit(fragment: Mat_Step_four_fragment, confirm: Dialog, view: View) {
            if (fragment.vakkuruthi != null && fragment.vakkuruthi!!.isShowing()) {
                fragment.vakkuruthi!!.dismiss()
            }
            // currentStep is set before the pager moves, so the stored step and the visible page
            // agree.
            Mat_Registration_New.currentStep = 0
            Mat_Registration_New.viewPager.currentItem = Mat_Registration_New.currentStep
            confirm.cancel()
        }

        // The picked image comes back through mLauncher, not here. Dismissing right away only
        // closes the chooser.
        private fun imagePickCamera(fragment: Mat_Step_four_fragment, confirm: Dialog, view: View) {
            fragment.cameraIntent()
            confirm.dismiss()
        }

        private fun imagePickGallery(fragment: Mat_Step_four_fragment, confirm: Dialog, view: View) {
            fragment.galleryIntent()
            confirm.dismiss()
        }

        private fun jathagamPickImage(fragment: Mat_Step_four_fragment, position: Int, confirm: Dialog, view: View) {
            fragment.image_pick(position)
            confirm.dismiss()
        }

        // "" + text turns the step-one name into a plain String for the extra. The chosen images
        // come back through someActivityResultLauncher.
        private fun jathagamPickForm(fragment: Mat_Step_four_fragment, confirm: Dialog, view: View) {
            val intent = Intent(fragment.requireActivity(), Mat_Jathagam::class.java)
            intent.putExtra("name", "" + Mat_Step_one_fragment.name.text)
            fragment.someActivityResultLauncher.launch(intent)
            confirm.dismiss()
        }

                // Clears the chosen image slot; in edit mode an already uploaded image is queued for removal by its tag
                private fun deleteImg(position: Int, context: Context, dialogInterface: DialogInterface, which: Int) {
                        if (edit == "yes") {
                            when (position) {
                                1 -> {
                                    img_1.setImageResource(R.drawable.mat_pick_img)
                                    close_1.setVisibility(View.GONE)
                                    // In edit mode, a non-empty stored path means the image was
                                    // picked on this device. That file is deleted and its key
                                    // cleared. Otherwise the close view's tag is recorded for
                                    // removal and no local file is touched.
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
                            // Outside edit mode, every slot is expected to have a stored path. A
                            // null from getString fails at the !! before anything is cleared in
                            // preferences. A position outside 1 to 8 changes nothing, because the
                            // when has no else branch.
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
    }


    lateinit var call_time_lay: LinearLayout

    lateinit var data_adapter: ArrayAdapter<String>

    private var fromHour: Int = 0
    private var fromMinute: Int = 0


    private var toHour = 0
    private var toMinute = 0


    private var load = 0

    lateinit var first: RelativeLayout

    lateinit var listView: ListView

    lateinit var progressDialog: ProgressDialog

    lateinit var radioGroup: RadioGroup
    private var view_view: View? = null
    private var vakkuruthi: Dialog? = null
    lateinit var close_activity: Mat_Close_Activity
    private var temp_id_one = ArrayList<Int>()
    private var crt_id_one = ArrayList<Int>()
    private var req_code = 0


    /**
     * Flags hold the strings "yes" or "no", not booleans. A slot's flag turns "yes" once an image
     * is placed in it, and kyc_verify reads the two proof flags.
     */
    private var photo1Flag = "no"
    private var photo2Flag = "no"
    private var photo3Flag = "no"
    private var horoFrontFlag = "no"
    private var horoBackFlag = "no"
    private var proofFlag1 = "no"
    private var proofBackFlag = "no"
    private var someActivityResultLauncher: ActivityResultLauncher<Intent>
    private var mLauncher: ActivityResultLauncher<Intent>

    /**
     * Both launchers are registered in the initializer. The Activity Result API requires
     * registration before the fragment is created and throws if it happens later.
     */
    init {
        // This receives camera and gallery results from ImagePicker. req_code must already name
        // the target slot: 1 to 4 are photos, 5 and 6 horoscope front and back, 7 and 8 proof
        // front and back, the same numbering deleteImg uses.
        mLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK without a data Uri is ignored, leaving every slot unchanged.
                if (data != null && data.getData() != null) {
                    val uri: Uri? = data!!.getData()
                    var imagePath: String?
                    val imageReqSize = 600
                    try {
                        // The picked file is reduced with a requested size of 600 and written
                        // under the app's files directory. It is then decoded, compressed again
                        // into bytes, and getImagePath gives the final path shown and stored
                        // below.
                        imagePath = Mat_Utils.getCompressedBitmap(
                            uri!!.path,
                            imageReqSize,
                            requireContext().filesDir.toString()
                        )
                        Log.e("imagePath", imagePath!!)
                        // decodeFile returns null for a file it cannot decode. The non-null cast
                        // then throws an exception that the IOException handler below does not
                        // catch.
                        val bitmap = BitmapFactory.decodeFile(imagePath)
                        val byteArray = Mat_Utils.imageCompress(bitmap as Bitmap)
                        imagePath = Mat_Utils.getImagePath(
                            requireContext(),
                            byteArray
                        )
                        // A slot counts as filled when its close view is visible, and that view's
                        // tag carries the local file path. kyc_verify tests visibility, and
                        // deleteImg reads the tag.
                        if (req_code == 1) {
                            img_1.setImageURI(Uri.fromFile(File(imagePath)))
                            close_1.setVisibility(View.VISIBLE)
                            close_1.setTag(imagePath)
                            photo1Flag = "yes"
                            close_1.setOnClickListener(this)
                        } else if (req_code == 2) {
                            img_2.setImageURI(Uri.fromFile(File(imagePath)))
                            close_2.setVisibility(View.VISIBLE)
                            close_2.setTag(imagePath)
                            photo2Flag = "yes"
                            close_2.setOnClickListener(this)
                        } else if (req_code == 3) {
                            img_3.setImageURI(Uri.fromFile(File(imagePath)))
                            close_3.setVisibility(View.VISIBLE)
                            close_3.setTag(imagePath)
                            photo3Flag = "yes"
                            close_3.setOnClickListener(this)
                        } else if (req_code == 4) {
                            img_4.setImageURI(Uri.fromFile(File(imagePath)))
                            close_4.setVisibility(View.VISIBLE)
                            close_4.setTag(imagePath)
                            photo3Flag = "yes"
                            close_4.setOnClickListener(this)
                        } else if (req_code == 5) {
                            img_horo_front.setImageURI(Uri.fromFile(File(imagePath)))
                            close_horo_front.setVisibility(View.VISIBLE)
                            close_horo_front.setTag(imagePath)
                            horoFrontFlag = "yes"
                            close_horo_front.setOnClickListener(this)
                        } else if (req_code == 6) {
                            img_horo_back.setImageURI(Uri.fromFile(File(imagePath)))
                            close_horo_back.setVisibility(View.VISIBLE)
                            close_horo_back.setTag(imagePath)
                            horoBackFlag = "yes"
                            close_horo_back.setOnClickListener(this)
                        } else if (req_code == 7) {
                            img_proof_front.setImageURI(Uri.fromFile(File(imagePath)))
                            close_proof_front.setVisibility(View.VISIBLE)
                            close_proof_front.setTag(imagePath)
                            proofFlag1 = "yes"
                            close_proof_front.setOnClickListener(this)
                        } else if (req_code == 8) {
                            img_proof_back.setImageURI(Uri.fromFile(File(imagePath)))
                            close_proof_back.setVisibility(View.VISIBLE)
                            close_proof_back.setTag(imagePath)
                            proofBackFlag = "yes"
                            close_proof_back.setOnClickListener(this)
                        }
                    } catch (e: IOException) {
                        throw RuntimeException(e)
                    }
                }
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(
                    requireContext(),
                    ImagePicker.getError(data),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        // This receives the result from Mat_Jathagam. The "image" extra is a list: [0] is an image
        // path, [1] says whether that path is the "front" or the other side, and an optional [2]
        // holds the path for the remaining side. A list shorter than two entries throws at [1],
        // and RESULT_OK without data throws at the !!.
        someActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.getResultCode() == Activity.RESULT_OK) {
                val data = result.getData()
                val mylist = data!!.getSerializableExtra("image") as ArrayList<String>
                img_horo_front.setImageURI(Uri.fromFile(File(mylist[0])))
                if (mylist[1] == "front") {
                    close_horo_front.setVisibility(View.VISIBLE)
                    close_horo_front.setTag(mylist[0])
                    // More than two entries means both sides were returned, so both flags become
                    // "yes" and both close views get listeners.
                    if (mylist.size > 2) {
                        img_horo_back.setImageURI(Uri.fromFile(File(mylist[2])))
                        close_horo_back.setVisibility(View.VISIBLE)
                        close_horo_back.setTag(mylist[2])
                        line_horo_image.setVisibility(View.VISIBLE)
                        txt_horo_image.setVisibility(View.GONE)
                        horoFrontFlag = "yes"
                        horoBackFlag = "yes"
                        close_horo_back.setOnClickListener(this)
                    } else {
                        close_horo_back.setVisibility(View.GONE)
                        // With only the front returned, the back tag is cleared so an earlier back
                        // path is not carried along with this result.
                        close_horo_back.setTag("")
                        line_horo_image.setVisibility(View.VISIBLE)
                        txt_horo_image.setVisibility(View.GONE)
                        horoFrontFlag = "yes"
                    }
                    close_horo_front.setOnClickListener(this)
                } else {
                    close_horo_back.setVisibility(View.VISIBLE)
                    close_horo_back.setTag(mylist[0])
                    if (mylist.size > 2) {
                        img_horo_front.setImageURI(Uri.fromFile(File(mylist[2])))
                        close_horo_front.setVisibility(View.VISIBLE)
                        close_horo_front.setTag(mylist[0])
                        line_horo_image.setVisibility(View.VISIBLE)
                        txt_horo_image.setVisibility(View.GONE)
                        horoFrontFlag = "yes"
                        horoBackFlag = "yes"
                        close_horo_front.setOnClickListener(this)
                    } else {
                        close_horo_front.setVisibility(View.GONE)
                        close_horo_back.setTag(mylist[0])
                        line_horo_image.setVisibility(View.VISIBLE)
                        txt_horo_image.setVisibility(View.GONE)
                        horoFrontFlag = "yes"
                    }
                    close_horo_back.setOnClickListener(this)
                }
            }
        }
    }

    /**
     * When the first match-list fragment has kyc_mandatory "1", submission goes ahead if either
     * proof close view is visible, because that means a proof image is present. If neither is
     * visible and both proof flags are still "no", the user is asked to upload a proof instead.
     * When either flag is "yes" but no proof is visible, the data is still sent. get_fragments
     * must hold at least one entry, or get(0) throws.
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
     * The camera capture is cropped to a 3:4 ratio. Its result arrives in mLauncher, which reads
     * req_code to pick the slot.
     */
    private fun cameraIntent() {
        mLauncher.launch(
            ImagePicker.with(requireActivity())
                .crop(3f, 4f)
                .cameraOnly()
                .createIntent()
        )
    }


    /**
     * The gallery result takes the same route through mLauncher and req_code as the camera path.
     */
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
     * The dialog cannot be dismissed by a touch outside it, so the user must either continue to
     * submit or go back to edit. mydatabase must already be open, or the !! below throws.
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
        // With no matching row the fields keep their layout defaults. The cursor is closed in both
        // cases. The birth date is shown as date-month-year, joined with hyphens in that column
        // order.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst()
            gender.setText(cursor.getString(cursor.getColumnIndexOrThrow("gender")))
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
}
