package brinoria.matrimony_lib.Fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File
import java.net.URL
import java.util.ArrayList
import java.util.regex.Pattern
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import images.ImageLoader
import unnamed.MultipartUploader
import unnamed.UploadListener

/**
 * Step-four form: picks and removes profile photos, horoscope and ID-proof images, validates them,
 * then sends everything with the profile fields in one multipart request.
 */
class Mat_Step_four_fragment : Fragment(), View.OnClickListener {

    private var vakkuruthi: Dialog? = null
    /**
     * Upload flags hold the strings "yes" or "no". The three photo flags are always tested
     * together: all "no" means no new photo was picked.
     */
    private var photo1Flag: String = "no"
    private var photo2Flag: String = "no"
    private var photo3Flag: String = "no"
    private var horoFrontFlag: String = "no"
    private var horoBackFlag: String = "no"
    private var proofFlag1: String = "no"
    private var proofBackFlag: String = "no"
    /**
     * Tells the shared launcher callback which slot the pending pick belongs to. Only 104
     * (horoscope front) and 105 (horoscope back) are handled there; other codes are ignored.
     */
    private var req_code: Int = 0

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    private val someActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                when (req_code) {
                    105 -> {
                        // Throws if the result has no data or extras. A missing "url" key becomes
                        // the text "null", because it is concatenated onto "".
                        ImageLoader.getInstance().load(
                            ("" + data!!
                                .extras!!.getString("url"))
                        )
                            .placeholder(
                                R.drawable
                                    .mat_ic_brinoria_matrimony_loading
                            )
                            .into(img_horo_back, null)
                        horoBackFlag = "yes"

                        // The close view's tag keeps the loaded url, so the image in the slot can
                        // be read back later.
                        close_horo_back.tag = "" + data.extras!!.getString("url")

                    }

                    104 -> {
                        ImageLoader.getInstance().load(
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
     * Full-screen dialog shown before submitting without a new photo. "Edit" opens the photo-one
     * picker (code 100) only when slot one has no photo.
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

    private fun upload_id_proof() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Alert")
        builder.setMessage(resources.getString(R.string.upload_id))
        builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    private fun upload_photo_proof() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Alert")
        builder.setMessage(resources.getString(R.string.upload_photo))
        builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Decides between kyc_verify, a prompt, the dialog or a direct submit. An existing photo
     * (close_1..3 visible) or a newly picked one satisfies a required photo. On the non-"1" gender
     * path, ID proof is enforced only when kyc_mandatory is "1".
     */
    private fun upload_server_check(view: View?) {

        val inputManager = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Throws if view is null. onClick always passes its non-null v.
        inputManager.hideSoftInputFromWindow(view!!.windowToken, 0)

        if (Mat_Step_one_fragment.gender.tag.toString() == "1") {
            // The inner if/else has no braces, so the else below belongs to this confirmPhoto
            // test. When the photo is not required, kyc_verify runs.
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
                // A proof already on screen counts as provided. Only when none is shown are the
                // new-pick flags checked.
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
                if (photo1Flag == "no" && photo2Flag == "no" && photo3Flag == "no") {
                    show_vakkuruthi()
                } else submit_data_server(requireContext())
            }
        }


    }

    override fun onClick(v: View?) {
        // Throws on a null view. The three ids in each branch share one handler, and the close id
        // means "remove".
        when (v!!.id) {
            // photo one upload option
            R.id.close_one, R.id.imgone_one, R.id.btn_one -> {

                // After slot one is removed, only the lowest slot (2, then 3, then 4) whose close
                // view is not GONE gets its layout shown. If none has one, all are hidden.
                if (v.id == R.id.close_one) {
                    close_1.visibility = View.GONE

                    if (close_2.visibility != View.GONE) {
                        img_two_layout.visibility = View.VISIBLE
                        // edited_listing's views are touched only while that fragment is attached.
                        if (edited_listing.isAdded) {
                            edited_listing.rel_photo_two.visibility = View.VISIBLE
                        }

                    } else {
                        if (close_3.visibility != View.GONE) {
                            img_two_layout.visibility = View.GONE
                            img_three_layout.visibility = View.VISIBLE
                            if (edited_listing.isAdded) {
                                edited_listing.rel_photo_two.visibility = View.GONE
                                edited_listing.rel_photo_three.visibility = View.VISIBLE
                            }
                        } else {
                            if (close_4.visibility != View.GONE) {
                                img_two_layout.visibility = View.GONE
                                img_three_layout.visibility = View.GONE
                                img_four_layout.visibility = View.VISIBLE
                                if (edited_listing.isAdded) {
                                    edited_listing.rel_photo_two.visibility = View.GONE
                                    edited_listing.rel_photo_three.visibility = View.GONE
                                    edited_listing.rel_photo_four.visibility = View.VISIBLE
                                }
                            } else {
                                img_two_layout.visibility = View.GONE
                                img_three_layout.visibility = View.GONE
                                img_four_layout.visibility = View.GONE
                                if (edited_listing.isAdded) {
                                    edited_listing.rel_photo_two.visibility = View.GONE
                                    edited_listing.rel_photo_three.visibility = View.GONE
                                    edited_listing.rel_photo_four.visibility = View.GONE
                                }
                            }
                        }
                    }
                    if (edited_listing.isAdded) {
                        edited_listing.rel_photo_one.visibility = View.GONE
                    }
                    photo1Flag = "no"
                    // Queues the removed photo tags for "profile_delete". Example: tyemp_photo ""
                    // and tags a,b,c give "a,b,c". If tyemp_photo is "x", the result is "x,a,b,c".
                    var tyemp = ""
                    tyemp = if (tyemp_photo == "") {
                        tag_img[0] + "," + tag_img[1] + "," + tag_img[2]
                    } else {
                        tyemp_photo + "," + tag_img[0] + "," + tag_img[1] + "," + tag_img[2]
                    }
                    tyemp_photo = tyemp
                } else {
                    // Picks for slot one use request code 0. They are blocked while the slot-two
                    // layout is visible.
                    if (img_two_layout.visibility != View.VISIBLE) {
                        image_pick(0)
                    }
                }

            }
            // photo two upload option
            R.id.close_two, R.id.imgone_two, R.id.btn_two -> {
                if (v.id == R.id.close_two) {
                    close_2.visibility = View.GONE

                    if (close_3.visibility != View.GONE) {
                        img_three_layout.visibility = View.VISIBLE
                        if (edited_listing.isAdded) {
                            edited_listing.rel_photo_three.visibility = View.VISIBLE
                        }
                    } else {
                        if (close_4.visibility != View.GONE) {
                            img_three_layout.visibility = View.GONE
                            img_four_layout.visibility = View.VISIBLE
                            if (edited_listing.isAdded) {
                                edited_listing.rel_photo_three.visibility = View.GONE
                                edited_listing.rel_photo_four.visibility = View.VISIBLE
                            }
                        } else {
                            img_three_layout.visibility = View.GONE
                            img_four_layout.visibility = View.GONE
                            if (edited_listing.isAdded) {
                                edited_listing.rel_photo_three.visibility = View.GONE
                                edited_listing.rel_photo_four.visibility = View.GONE
                            }
                        }
                    }
                    if (edited_listing.isAdded) {
                        edited_listing.rel_photo_two.visibility = View.GONE
                    }
                    photo2Flag = "no"
                    // No empty check here, so from an empty tyemp_photo with tags b,c this gives
                    // ",b,c".
                    tyemp_photo = tyemp_photo + "," + tag_img[1] + "," + tag_img[2]

                } else {
                    if (photo2Flag == "no" && close_2.visibility != View.VISIBLE) {
                        image_pick(101)
                    }
                }


            }
            // photo three upload option
            R.id.close_three, R.id.imgone_three, R.id.btn_three -> {
                if (v.id == R.id.close_three) {
                    close_3.visibility = View.GONE

                    if (close_4.visibility != View.GONE) {
                        img_three_layout.visibility = View.GONE
                        img_four_layout.visibility = View.VISIBLE
                        if (edited_listing.isAdded) {
                            edited_listing.rel_photo_three.visibility = View.GONE
                            edited_listing.rel_photo_four.visibility = View.VISIBLE
                        }

                    } else {
                        img_three_layout.visibility = View.GONE
                        img_four_layout.visibility = View.GONE
                        if (edited_listing.isAdded) {
                            edited_listing.rel_photo_three.visibility = View.GONE
                            edited_listing.rel_photo_four.visibility = View.GONE
                        }

                    }
                    if (edited_listing.isAdded) {
                        edited_listing.rel_photo_three.visibility = View.GONE
                    }
                    photo3Flag = "no"
                    // Appends only tag_img[2]. Example: "a,b,c" becomes "a,b,c,c".
                    tyemp_photo = tyemp_photo + "," + tag_img[2]
                } else {
                    if (photo3Flag == "no" && close_3.visibility != View.VISIBLE) {
                        image_pick(102)
                    }
                }
            }
            // photo four upload option
            R.id.close_four, R.id.imgone_four, R.id.btn_four -> {
                if (v.id == R.id.close_four) {
                    close_4.visibility = View.GONE

                    img_four_layout.visibility = View.GONE
                    if (edited_listing.isAdded) {
                        edited_listing.rel_photo_four.visibility = View.GONE
                    }
                } else {
                    if (close_4.visibility != View.VISIBLE) {
                        image_pick(103)
                    }
                }
            }

            R.id.close_horo_back, R.id.img_horo_back_in, R.id.btn_horo_back -> {

                if (v.id == R.id.close_horo_back) {
                    close_horo_back.visibility = View.GONE

                    // The image stays in place but is darkened with a black multiply filter to
                    // show it was removed.
                    img_horo_back.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(), R
                                .color.black
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )

                    // Appends to "delete_jathagam". The front-side removal below replaces the
                    // whole value with tag_horo[1].
                    tyemp_jathagam = tyemp_jathagam + "," + tag_horo[1]
                    horoBackFlag = "no"
                } else {
                    image_pick(105)
                }

            }

            R.id.close_horo_front, R.id.img_horo_front_in, R.id.btn_horo_front -> {

                if (v.id == R.id.close_horo_front) {
                    close_horo_front.visibility = View.GONE
                    img_horo_front.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    tyemp_jathagam = tag_horo[1]
                    horoFrontFlag = "no"
                } else {
                    image_pick(104)
                }

            }

            R.id.close_proof_back, R.id.img_proof_back_in, R.id.btn_proof_back -> {
                if (v.id == R.id.close_proof_back) {
                    close_proof_back.visibility = View.GONE
                    img_proof_back.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(), R
                                .color.black
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    // Built from tyemp_proof, not from the current tyemp_govt. It is sent as
                    // "delete_govt_proof".
                    tyemp_govt = tyemp_proof + "," + tag_proof[1]
                    proofBackFlag = "no"

                } else {
                    image_pick(107)
                }


            }

            R.id.close_proof_front, R.id.img_proof_front_in, R.id
                .btn_proof_front -> {
                if (v.id == R.id.close_proof_front) {
                    close_proof_front.visibility = View.GONE
                    img_proof_front.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(), R
                                .color.black
                        ), android.graphics.PorterDuff.Mode.MULTIPLY
                    )

                    // Example: tag_proof[1] "p" gives ",p". Any earlier value is dropped.
                    tyemp_govt = "," + tag_proof[1]

                } else {
                    image_pick(106)
                }
            }

            R.id.btn_pro_upload -> {

                upload_server_check(v)

            }

        }
    }

    companion object {
        @JvmField
        var dispre_inter = ArrayList<Int>()
        @JvmField
        var hod_inter = ArrayList<Int>()


        var mydatabase: SQLiteDatabase? = null
        lateinit var sp: Mat_SharedPreference
        lateinit var close_2: TextView
        lateinit var close_3: TextView
        lateinit var close_4: TextView
        lateinit var close_proof_front: TextView
        lateinit var close_horo_front: TextView
        lateinit var close_proof_back: TextView
        lateinit var close_horo_back: TextView
        lateinit var close_1: TextView
        lateinit var img_horo_front: ImageView
        lateinit var img_horo_back: ImageView

    }

//*****************************UPLOAD DATA TO SERVER*****************************//

    private fun upload() {
        progressDialog = ProgressDialog(requireContext())
        // load is 0 until setLoad runs, so only later uploads get the spinner style with max 100.
        if (load != 0) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.max = 100
        }
        progressDialog.setMessage(resources.getString(R.string.upload_server))
        // Not cancelable, so the dialog stays up while the background thread runs.
        progressDialog.setCancelable(false)
        progressDialog.show()
        @SuppressLint("HandlerLeak")
        val handler = @SuppressLint("HandlerLeak")
        // Bound to the calling thread's looper. upload() must run on a looper thread, or
        // myLooper()!! throws.
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {

            }
        }
        // Network and file I/O run off the main thread. Each requireContext() here throws if the
        // fragment has been detached meanwhile.
        object : Thread() {
            @SuppressLint("SuspiciousIndentation", "LongLogTag")
            override fun run() {
                val otherbackend_app_name = Mat_Utils.getOtherAppContentFromMetaData(requireContext())
                val v_code = sp.getString(requireContext(), "v_code")
                val mat_lang = sp.getString(requireContext(), "mat_lang")
                // Example: URL_MAIN?app_via=A&v_code=5&langID=2&lib_v_code=13.
                val url = Mat_Utils.URL_MAIN + "?app_via=" + otherbackend_app_name + "&v_code=" + v_code +
                        "&langID=" + mat_lang + "&lib_v_code=13"
                try {
                    val uploader = MultipartUploader(URL(url))
                    uploader.addFormField("action", "register")
                    uploader.addFormField("user_id", "" + sp.getString(requireContext(), "user_id"))

                    // The dob is sent only if a profile row exists for the user. Example: year
                    // 1995, month 07, date 03 gives "1995-07-03".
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
                    uploader.addFormField("profile_delete", tyemp_photo)
                    uploader.addFormField("delete_jathagam", tyemp_jathagam)
                    uploader.addFormField("delete_address", tyemp_proof)
                    uploader.addFormField("delete_govt_proof", tyemp_govt)

                    // Strips + ^ : and '. The two fields below also strip - and commas. Example:
                    // "5,00,000 + land" becomes "500000  land".
                    val about_us = about.text.toString().replace(Pattern.compile("[+^:']").toRegex(), "")
                    uploader.addFormField("secondary[aboutus]", about_us)


                    val asset_details = assets_info.text.toString().replace(Pattern.compile("[-+^:,']").toRegex(), "")
                    uploader.addFormField("secondary[assets_info]", asset_details)

                    val expectation = expect_info.text.toString().replace(Pattern.compile("[-+^:,']").toRegex(), "")
                    uploader.addFormField("secondary[expectations_info]", expectation)

                    uploader.addFormField("vcode", "" + sp.getString(requireActivity(), "version"))
                    // Removes the list brackets. Example: [3, 7] gives "3, 7", and an empty list
                    // gives "".
                    val hod = hod_inter.toString().substring(1, hod_inter.toString().length - 1)
                    uploader.addFormField("caste_preference", hod)
                    val dispre = dispre_inter.toString().substring(1, dispre_inter.toString().length - 1)
                    uploader.addFormField("district_preference", dispre)

                    // Inverted mapping: a checked box sends photo_show 0.
                    if (photo_check.isChecked) {
                        uploader.addFormField("primary[photo_show]", "0")
                    } else {
                        uploader.addFormField("primary[photo_show]", "1")
                    }


                    // via "edit_ok" sends step "edit"; anything else sends "4".
                    if (via == "edit_ok") {
                        uploader.addFormField("step", "edit")
                    } else {
                        uploader.addFormField("step", "4")
                    }
                    uploader.addFormField("secondary[marraige_urgency]", "" + marraige_urgency.tag)
                    uploader.addFormField("secondary[assets_details]", "" + assets_net_worth.tag)

                    // Only the from-field is tested. If it is empty, both timings are sent empty
                    // even when the to-field has text.
                    if (edttimeFrom.text.isEmpty()) {
                        uploader.addFormField("secondary[call_timing_from]", "")
                        uploader.addFormField("secondary[call_timing_to]", "")
                    } else {
                        uploader.addFormField("secondary[call_timing_from]", "" + edttimeFrom.text)
                        uploader.addFormField("secondary[call_timing_to]", "" + edttimeTo.text)
                    }

                    // A null here throws inside the try, so nothing is sent.
                    uploader.addFormField("primary[app_via]", Mat_Utils.getOtherAppContentFromMetaData(requireContext())!!)

                    uploader.addFormField("primary[v_code]", sp.getString(requireContext(), "v_code")!!)
                    // edit_complete is added only for an "active" account. Otherwise the field is
                    // omitted.
                    if (Mat_Match_List_New.get_fragments[0].acStatus != null
                        && Mat_Match_List_New.get_fragments[0].acStatus == "active"
                    ) {
                        uploader.addFormField("edit_complete", "1")
                    }
                    // mkdirs makes list() return an array on a first run. Files are numbered
                    // photos[0], photos[1]… in listing order, which File.list does not guarantee.
                    val list = File(requireContext().filesDir.toString() + "/Example_Matchmaker/Profile/")
                    list.mkdirs()
                    val files = list.list()
                    if (files != null) {
                        if (files.isNotEmpty()) {
                            for (i in files.indices) {
                                val file = File(list, files[i])
                                // Sets load to 1, so the next upload() uses the spinner style.
                                setLoad(1)
                                uploader.addFilePart("photos[" + i + "]", file)
                            }
                        }
                    }
                    val list_horo = File(
                        requireContext().filesDir.toString() + "/Example_Matchmaker/Horoscope/"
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
                        File(requireContext().filesDir.toString() + "/Example_Matchmaker/Proof/")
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

                    // Sends the request, reporting progress through CheckUpdateListener.
                    uploader.finish(CheckUpdateListener())
                } catch (e: Exception) {
                }
                // Sent whether the upload finished or threw.
                handler.sendEmptyMessage(0)
            }
        }.start()

    }

    lateinit var progressDialog: ProgressDialog
    private var load = 0
    /**
     * progressDialog is lateinit. Calling this before upload() has created it throws
     * UninitializedPropertyAccessException.
     */
    fun setLoad(load: Int) {
        this.load = load
        progressDialog.progress = load
    }

    /**
     * Receives per-file progress from MultipartUploader during finish().
     */
    inner class CheckUpdateListener : UploadListener {
        override fun onProgressUpdate(currentpercent: Long, totalpercent: Long, filenumber: Int) {


        }
    }
}
