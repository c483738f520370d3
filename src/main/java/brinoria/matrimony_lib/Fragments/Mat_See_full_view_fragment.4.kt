package brinoria.matrimony_lib.Fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import brinoria.book.store.library.activity.ClickDispatcher
import brinoria.matrimony_lib.Activity.Mat_Image_show
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

class Mat_See_full_view_fragment : Fragment() {

    private var payment_dialog: Dialog? = null

    private var pos = 0
    var fav: TextView? = null
    lateinit var pro_name: TextView
    lateinit var pro_maritai_status: TextView
    lateinit var pro_mobile: TextView
    lateinit var pro_date_of_birth: TextView
    lateinit var pro_height: TextView

    /**
     * Launchers are created in property initializers because AndroidX requires
     * registerForActivityResult before the fragment reaches CREATED. Registering later, for
     * example in a click handler, throws.
     */
    private var mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    /**
     * The download starts only when permission is granted. A denial does nothing here, so the next
     * attempt goes back through storagePermissionOk.
     */
    private val mPermissionResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) down_jathagam()
        }

    companion object {
        /**
         * The position is stored in arguments under "pos", which the framework restores when the
         * fragment is recreated.
         */
        fun newInstance(position: Int): Mat_See_full_view_fragment {
            val f = Mat_See_full_view_fragment()
            val b = Bundle()
            b.putInt("pos", position)
            f.arguments = b
            return f
        }
    }

    /**
     * An empty image list, or a first image that is an avatar or protected placeholder, does
     * nothing. Only a real photo opens the viewer.
     */
    private fun onCreateViewImageClick(e: Mat_See_full_view_fragment,view: View?) {
        if (e.img_List.size != 0) {
            if (!e.img_List[0].contains("avatar-1.png") && !e.img_List[0].contains("avatar-2.png") && !e.img_List[0].contains("protected.png")
            ) {
                if (Mat_Utils.isNetworkAvailable(e.requireContext())) {
                    val i = Intent(e.requireContext(), Mat_Image_show::class.java)
                    // The whole list is passed as its toString form, not as an array extra.
                    i.putExtra("img", "" + e.img_List)
                    i.putExtra("name", "" + e.pro_name.text)
                    i.putExtra("pos", 0)
                    i.putExtra("via", "pro")
                    i.putExtra("loadid", "" + Mat_See_profile.get_see_profiles[e.pos].id)
                    i.putExtra("marital", e.marri_status)
                    i.putExtra("mari_name", "" + e.pro_maritai_status.text)
                    i.putExtra("call_time", "" + e.call_time)
                    i.putExtra("call_time_message", "" + e.call_time_message)
                    i.putExtra("mob", "" + e.mob1)
                    i.putExtra("mob_one", e.mob2)
                    i.putExtra("tag", "" + e.pro_mobile.tag)
                    i.putExtra("show", "yes")
                    // When height is present, age is sent as "dob | height". Otherwise it is the
                    // date of birth alone.
                    if (e.pro_height.text.toString() != "") {
                        i.putExtra("age", "${e.pro_date_of_birth.text} | ${e.pro_height.text}")
                    } else {
                        i.putExtra("age", e.pro_date_of_birth.text)
                    }
                    e.startActivity(i)
                } else {
                    fi.a_2.d(e.requireContext(),
                        R.string.internet_toast
                    ).show()
                }
            }
        }
    }

    /**
     * The dialog is dismissed on both outcomes, but the profile reloads only on success.
     */
    private class ClaimPlanCallback(private val confirm: Dialog, private val fragment: Mat_See_full_view_fragment
    ) : CustomCallback {
        override fun onFailure(value: String) {
            confirm.dismiss()
        }

        override fun onSuccess(value: String) {
            confirm.dismiss()
            fragment.first_load()
        }
    }

    private fun payDialogDismiss(confirm: Dialog, view: View?) {
        confirm.dismiss()
    }

    private fun payDialogOfferClick(from: String, confirm: Dialog, url: String, e: Mat_See_full_view_fragment,
                                    view: View?
    ) {
        // This is a subject-less when, so branches are tried in order. The network check is
        // reached only when from is not "no", "claim_plan" or "share". Offline falls to the toast.
        when {
            from == "no" -> confirm.dismiss()

            from == "claim_plan" -> {
                // An empty url closes the dialog without calling the claim.
                if (url == "") {
                    confirm.dismiss()
                } else {
                    e.freePlanClaim(e.requireContext(), url, ClaimPlanCallback(confirm, e))
                }
            }

            from == "share" -> {
                confirm.dismiss()
                // WhatsApp is preferred, then WhatsApp Business. If neither is installed,
                // pay_dia_whatsapp is shown instead. The url is sent as the message text.
                if (Mat_Utils.appInstalledOrNot(e.requireContext(), "com.whatsapp")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.setPackage("com.whatsapp")
                    intent.type = "text/*"
                    intent.putExtra(Intent.EXTRA_SUBJECT, e.requireContext().resources.getString(R.string.app_name_tamil_one))
                    intent.putExtra(Intent.EXTRA_TEXT,url)
                    e.mLauncher.launch(intent)
                } else if (Mat_Utils.appInstalledOrNot(e.requireContext(), "com.whatsapp.w4b")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.setPackage("com.whatsapp.w4b")
                    intent.type = "text/*"
                    intent.putExtra(Intent.EXTRA_SUBJECT, e.requireContext().resources.getString(R.string.app_name_tamil_one))
                    intent.putExtra(Intent.EXTRA_TEXT,url)
                    e.mLauncher.launch(intent)
                } else {
                    Mat_Utils.pay_dia_whatsapp(e.requireContext())
                }
            }

            Mat_Utils.isNetworkAvailable(e.requireContext()) -> {
                confirm.dismiss()
                val i = Intent(e.requireContext(), Mat_Payment_Activity::class.java)
                i.putExtra("what", "0")
                // The payment link carries user_id, v_code and mat_lang read from sp, plus the
                // app_via value from manifest metadata.
                i.putExtra("link", Mat_Utils.payment_URL + "plan/1/?userid=" + e.sp.getString(e.requireContext(), "user_id") + "&app_via=${Mat_Utils.getOtherAppContentFromMetaData(e.requireContext())}&show_pan=1&loadid=0&v_code=${e.sp.getString(e.requireContext(), "v_code")}&langID=${e.sp.getString(e.requireContext(), "mat_lang")}&payment_version=1")
                e.startActivity(i)
            }

            else -> {
                fi.a_2.g(e.requireContext(), R.string.internet_toast).show()
            }
        }
    }

    private fun photo_req_fun() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.request_photo)
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, i -> photoRequestDismiss(dialog, i) }
        builder.setPositiveButton(resources.getString(R.string.yes), SeeFullViewDialogButtonListener(this, 8))
        builder.create().show()
    }

    private fun photoRequestDismiss(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    private fun photoRequestConfirm(e: Mat_See_full_view_fragment,dialog: DialogInterface, i: Int) {
        if (Mat_Utils.isNetworkAvailable(e.requireContext())) {
           // The id sent with the request is taken from photo_req_btn's tag, so that tag must be
           // set before this dialog is shown.
           Mat_Match_List_New.fav_interest(e.requireContext(),
                "photo_request",
                "rid",
                e.photo_req_btn.tag.toString(),
                "",
                 PhotoRequestCallback(e)
            )
        } else {
            fi.a_2.g(e.requireContext(),
                R.string.internet_toast).show()
        }
    }

    /**
     * Failures are ignored. Success reloads the profile so the request state is redrawn.
     */
    private class PhotoRequestCallback( e: Mat_See_full_view_fragment
    ) : CustomCallback { val fragment: Mat_See_full_view_fragment = e

        override fun onFailure(value: String) {
        }

        override fun onSuccess(value: String) {
            fragment.first_load()
        }

    }

    private fun onSetMenuVisibilityLoad(e: Mat_See_full_view_fragment) {
        // first_load runs only while the fragment is attached. Menu visibility can change before
        // attach or after detach.
        if (e.activity != null && e.isAdded) {
            e.first_load()
        }
    }

    /**
     * The first call asks for the permission directly and sets the flag to 1 whatever the user
     * answers. Later calls ask again only while the system still allows a rationale. Otherwise
     * they open this app's settings page, because a repeated request would not show a dialog.
     */
    private fun storagePermissionOk(e: Mat_See_full_view_fragment,dialog: DialogInterface, i: Int) {
        if (e.sp.getInt(e.requireActivity(), "first_time_permission_call") == 0) {
            e.mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            e.sp.putInt(e.requireActivity(), "first_time_permission_call", 1)
        } else {
            if (ContextCompat.checkSelfPermission(
                    e.requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        e.requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    e.mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:${e.requireActivity().packageName}")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    e.startActivity(intent)
                }
            } else {
                // The permission is already held, so the download runs with no prompt.
                e.down_jathagam()
            }
        }
    }

    private fun storagePermissionCancel(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    /**
     * back_dia and confirm_dia both just call delete_account with the message.
     */
    fun back_dia(msg: String) {
            delete_account(msg)
    }

    @SuppressLint("SetTextI18n")


    fun block() {
        // Outside touches are ignored and the close icon is hidden, so only the two buttons end
        // this dialog.
        val dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)
        val message: TextView = dialog.findViewById(R.id.message)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)
        val close_icon: ImageView = dialog.findViewById(R.id.close_icon)
        val note_title: TextView = dialog.findViewById(R.id.note_title)
        close_icon.visibility = View.GONE
        note_title.text = resources.getString(R.string.alert)
        buttonContinue.text = "Ok"
        buttonedit_one.text = resources.getString(R.string.cancel)
        message.text = resources.getString(R.string.block_msg)
        buttonedit_one.setOnClickListener(DialogDismissClickListener(dialog, 11))
        buttonContinue.setOnClickListener(SeeFullViewDialogClickListener(dialog, this, 2))
        dialog.show()
    }

    // True when no preference is set, or one of its comma-separated values is in the user's stored column
    fun calculatePartner(columnname: String?, columnName: String, tableName: String): Boolean {
        var cont = false
        if (columnname == null) {
            cont = true
        } else if (columnname.trim().toString() == "") {
            cont = true
        } else if (columnname.trim().toString() == "0") {
            cont = true
        } else {
            val coltemp = mydatabase.rawQuery(
                "select " + columnName + " from " + tableName + " where userid = " + sp.getString(requireContext(), "user_id"),
                null
            )
            // A missing row or a blank stored value leaves the result false.
            if (coltemp != null && coltemp.count > 0) {
                coltemp.moveToFirst()
                if (coltemp.getString(0).trim().toString().length != 0) {
                    var get_array: List<String>
                    var get_values: List<String>
                    if (columnname.contains("[")) {
                        get_values = Mat_Partnerprefrence.remove_array(columnname).replace(" ", "").split(",")
                    } else {
                        get_values = columnname.replace(" ", "").split(",")
                    }
                    if (coltemp.getString(0).contains("[")) {
                        get_array = Mat_Partnerprefrence.remove_array(coltemp.getString(0)).replace(" ", "").split(",")
                    } else {
                        get_array = coltemp.getString(0).replace(" ", "").split(",")
                    }

                    for (gets in get_values) {
                        for (ss in get_array) {
                            if (gets == ss) {
                                cont = true
                                // This break leaves only the inner loop. The outer loop keeps
                                // going, but cont can never go back to false.
                                break
                            }
                        }
                    }
                }
            }
        }
        return cont
    }

    // True when no preference is set, or both comma-separated lists share a value
    fun calculatePartner_education(columnname: String?, user: String?): Boolean {
        var cont = false
        var gets = ""
        var ss = ""
        if (columnname == null) {
            cont = true
        } else if (columnname.trim().toString() == "") {
            cont = true
        } else if (columnname == "0") {
            cont = true
        } else {
            if (columnname.contains("[")) {
                val convertJson = Mat_Partnerprefrence.remove_array(columnname).replace(" ", "")
                gets = convertJson
            } else {
                val convertJson = columnname.replace(" ", "")
                gets = convertJson
            }
            if (user!!.contains("[")) {
                val convertJson = Mat_Partnerprefrence.remove_array(user).replace(" ", "")
                ss = convertJson
            } else {
                val convertJson = user.replace(" ", "")
                ss = convertJson
            }
            val get_array = ss.split(",")
            val get_values = gets.split(",")
            for (aa in get_values) {
                for (bb in get_array) {
                    if (aa == bb) {
                        cont = true
                        break
                    }
                }
            }
        }
        return cont
    }


    fun confirm_dia(msg: String) {
            delete_account(msg)
    }


    fun dia_log(title: String) {
        // The dialog is kept in a field rather than a local, and it ignores both back and outside
        // touches, so only the close and choose-plan buttons end it.
        payment_dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        payment_dialog!!.setContentView(R.layout.mat_in_active)
        payment_dialog!!.setCanceledOnTouchOutside(false)
        payment_dialog!!.setCancelable(false)
        val message: TextView = payment_dialog!!.findViewById(R.id.message)
        val buttonContinue: TextView = payment_dialog!!.findViewById(R.id.buttonContinue)

        val buttonedit_one: TextView = payment_dialog!!.findViewById(R.id.buttonedit_one)
        buttonedit_one.setOnClickListener(JathagamClickListener(this, 7))

        buttonedit_one.text = resources.getString(R.string.close)
        buttonContinue.text = resources.getString(R.string.choose_plan)
        message.text = title
        buttonContinue.setOnClickListener(JathagamClickListener(this, 8))
        payment_dialog!!.show()
    }

    fun dia_log_photo(title: String) {
        val dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_female_random)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val imgView: ImageView = dialog.findViewById(R.id.img_view)
        val message: TextView = dialog.findViewById(R.id.message)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)
        buttonedit_one.setOnClickListener(JathagamClickListener(this, 14))
        // The shared layout's image is hidden, so only the message text shows.
        imgView.visibility = View.GONE
        message.text = title
        buttonContinue.setOnClickListener(JathagamClickListener(this, 15))
        dialog.show()
    }

    fun dia_log_photo_not(title: String) {
        val dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The layout is set after the cancel flags. The flags are independent of content, so this
        // order has no effect.
        dialog.setContentView(R.layout.mat_in_active)
        val message: TextView = dialog.findViewById(R.id.message)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val note_title: TextView = dialog.findViewById(R.id.note_title)
        val card_edit: CardView = dialog.findViewById(R.id.card_edit)
        note_title.text = resources.getString(R.string.alert)
        message.text = title
        card_edit.setOnClickListener(JathagamClickListener(this, 12))
        buttonContinue.setOnClickListener(JathagamClickListener(this, 13))
        dialog.show()
    }

    /**
     * This uses the same layout and button wiring as block, with a different message and listener
     * codes.
     */
    fun dontshow() {
        val dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)
        val message: TextView = dialog.findViewById(R.id.message)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)
        val close_icon: ImageView = dialog.findViewById(R.id.close_icon)
        val note_title: TextView = dialog.findViewById(R.id.note_title)
        close_icon.visibility = View.GONE
        note_title.text = resources.getString(R.string.alert)
        buttonContinue.text = "Ok"
        buttonedit_one.text = resources.getString(R.string.cancel)
        message.text = resources.getString(R.string.dont_msg)
        buttonedit_one.setOnClickListener(DialogDismissClickListener(dialog, 9))
        buttonContinue.setOnClickListener(SeeFullViewDialogClickListener(dialog, this, 0))
        dialog.show()
    }


    /**
     * The note dialog passes the text field, load_id and the dialog to ClickDispatcher, which
     * reads the note when continue is pressed.
     */
    fun fav(load_id: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.mat_fav_notes)
        dialog.setCanceledOnTouchOutside(false)
        val buttonContinue: TextView = dialog.findViewById(R.id.buttonContinue)
        val buttonedit_one: TextView = dialog.findViewById(R.id.buttonedit_one)
        val edt_about: TextInputEditText = dialog.findViewById(R.id.edt_about)
        edt_about.setHint(R.string.write_note)
        buttonedit_one.setOnClickListener(DialogDismissClickListener(dialog, 6))
        buttonContinue.setOnClickListener(ClickDispatcher(edt_about, this, load_id, dialog, 13))
        dialog.show()
    }

}
