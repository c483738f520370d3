package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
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
import brinoria.matrimony_lib.Activity.Mat_Image_show
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

class Mat_Filter_full_view_fragment : Fragment() {

    private var pos = 0
    private var payment_dialog: Dialog? = null

    lateinit var pro_date_of_birth: TextView
    lateinit var pro_height: TextView
    lateinit var pro_maritai_status: TextView
    lateinit var pro_mobile: TextView
    lateinit var pro_name: TextView

    /**
     * Registered at construction because result launchers must be registered before the fragment
     * reaches STARTED. The share result is ignored.
     */
    private var mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    /**
     * Only a grant starts the download. A denial does nothing, and the next tap goes through the
     * settings branch in storage_permission_allow.
     */
    private val mPermissionResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                down_jathagam()
            }
        }


    companion object {
        /**
         * The position is stored in the arguments under "pos" so it survives the fragment being
         * recreated.
         */
        fun newInstance(pos: Int): Mat_Filter_full_view_fragment {
            val fragment = Mat_Filter_full_view_fragment()
            val bundle = Bundle()
            bundle.putInt("pos", pos)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Opens the profile photos in full screen, unless only a placeholder image is set.
    private fun profile_image_click() {
        // Only the first image is checked for a placeholder. If it is real, the whole list is
        // passed on.
        if (img_List.size != 0) {
            if (!img_List[0].contains("avatar-1.png")) {
                if (!img_List[0].contains("avatar-2.png")) {
                    if (!img_List[0].contains("protected.png")) {
                        if (Mat_Utils.isNetworkAvailable(requireContext())) {
                            val intent = Intent(requireContext(), Mat_Image_show::class.java)
                            // Passes the list's string form, not separate items.
                            intent.putExtra("img", "" + img_List)
                            intent.putExtra("name", "" + pro_name.text)
                            intent.putExtra("pos", 0)
                            intent.putExtra("via", "pro")
                            intent.putExtra("loadid", "" + Mat_Match_List_New.get_filter_profiles[pos].id)
                            intent.putExtra("marital", "" + marri_status)
                            intent.putExtra("mari_name", "" + pro_maritai_status.text)
                            intent.putExtra("call_time", "" + call_time)
                            intent.putExtra("call_time_message", "" + call_time_message)
                            intent.putExtra("mob", "" + mob1)
                            intent.putExtra("tag", "" + pro_mobile.tag)
                            intent.putExtra("mob_one", "" + mob2)
                            intent.putExtra("show", "yes")
                            // Joins birth date and height as "dob | height". When height is blank,
                            // only the date is sent, with no trailing separator.
                            if (pro_height.text.toString() != "") {
                                intent.putExtra("age", "" + pro_date_of_birth.text + " | " + pro_height.text)
                            } else {
                                intent.putExtra("age", "" + pro_date_of_birth.text)
                            }
                            startActivity(intent)
                        } else {
                            fi.a.d(requireContext(), R.string.internet_toast).show()
                        }
                    }
                }
            }
        }
    }

    private fun pay_dia_log_close(confirm: Dialog) {
        confirm.dismiss()
    }

    private fun pay_dia_log_offer_click(show: String, confirm: Dialog, button_url: String) {
        when (show) {
            "share" -> {
                confirm.dismiss()
                // Tries WhatsApp first, then WhatsApp Business, and falls back to the helper
                // dialog when neither is installed.
                if (Mat_Utils.appInstalledOrNot(requireContext(), "com.whatsapp")) {
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.setPackage("com.whatsapp")
                    intent.type = "text/*"
                    intent.putExtra(
                        "android.intent.extra.SUBJECT",
                        requireContext().resources.getString(R.string.app_name_tamil_one)
                    )
                    intent.putExtra("android.intent.extra.TEXT", button_url)
                    mLauncher.launch(intent)
                } else if (Mat_Utils.appInstalledOrNot(requireContext(), "com.whatsapp.w4b")) {
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.setPackage("com.whatsapp.w4b")
                    intent.type = "text/*"
                    intent.putExtra(
                        "android.intent.extra.SUBJECT",
                        requireContext().resources.getString(R.string.app_name_tamil_one)
                    )
                    intent.putExtra("android.intent.extra.TEXT", button_url)
                    mLauncher.launch(intent)
                } else {
                    Mat_Utils.pay_dia_whatsapp(requireContext())
                }
            }
            "no" -> {
                confirm.dismiss()
            }
            "claim_plan" -> {
                // With no claim URL, the offer only closes. Otherwise the dialog stays open until
                // the claim succeeds, and then the profile reloads.
                if (button_url == "") {
                    confirm.dismiss()
                } else {
                    freePlanClaim(requireContext(), button_url, object : CustomCallback {
                        override fun onSuccess() {
                            confirm.dismiss()
                            first_load()
                        }
                    })
                }
            }
            else -> {
                // The dialog is dismissed only when online, so the user can retry from it after
                // the offline toast.
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    confirm.dismiss()
                    val intent = Intent(requireContext(), Mat_Payment_Activity::class.java)
                    intent.putExtra("what", "0")
                    val payment_URL = Mat_Utils.payment_URL
                    val userId = sp.getString(requireContext(), "user_id")
                    val appVia = Mat_Utils.getOtherAppContentFromMetaData(requireContext())
                    val vCode = sp.getString(requireContext(), "v_code")
                    val langId = sp.getString(requireContext(), "mat_lang")
                    // Example link: payment_URL +
                    // "plan/1/?userid=42&app_via=X&show_pan=1&loadid=0&v_code=7&langID=1&payment_version=1".
                    intent.putExtra(
                        "link",
                        payment_URL + "plan/1/?userid=" + userId + "&app_via=" + appVia +
                                "&show_pan=1&loadid=0&v_code=" + vCode + "&langID=" + langId +
                                "&payment_version=1"
                    )
                    startActivity(intent)
                } else {
                    fi.a.g(requireContext(), R.string.internet_toast).show()
                }
            }
        }
    }

    private fun photo_req_fun() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.request_photo)
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                // Sends a "photo_request" keyed by the tag on photo_req_btn, then reloads the view
                // on success.
                Mat_Match_List_New.fav_interest(
                    requireContext(), "photo_request", "rid", photo_req_btn.tag.toString(), "",
                    object : CustomCallback {
                        override fun onSuccess() {
                            first_load()
                        }
                    })
            } else {
                fi.a.g(requireContext(), R.string.internet_toast).show()
            }
        }
        builder.create().show()
    }

    private fun menu_visibility_load() {
        first_load()
    }

    // Asks for the storage permission once, then sends the user to the app settings
    // when the system will no longer show the request.
    private fun storage_permission_allow() {
        // The first call always launches the system request and sets the flag, whatever the
        // current permission state.
        if (sp.getInt(requireActivity(), "first_time_permission_call") == 0) {
            mPermissionResult.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            sp.putInt(requireActivity(), "first_time_permission_call", 1)
        } else if (ContextCompat.checkSelfPermission(
                requireActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != 0
        ) {
            // A false rationale after the first request means the system will not show the prompt
            // again, so the only route left is the app's settings page.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse("package:" + requireActivity().packageName)
                intent.addFlags(268435456)
                intent.addFlags(1073741824)
                intent.addFlags(8388608)
                startActivity(intent)
            } else {
                mPermissionResult.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        } else {
            down_jathagam()
        }
    }

    private fun storage_permission_cancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Both confirm_dia and back_dia hand their value to delete_account unchanged.
     */
    fun confirm_dia(value: String) {
        delete_account(value)
    }

    fun back_dia(value: String) {
        delete_account(value)
    }

    fun dontshow(){

        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)

        val text = dialog.findViewById<TextView>(R.id.message)
        val text2 = dialog.findViewById<TextView>(R.id.buttonContinue)
        val text1 = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val img = dialog.findViewById<ImageView>(R.id.close_icon)
        val note_title = dialog.findViewById<TextView>(R.id.note_title)
        img.visibility = View.GONE
        note_title.text = resources.getString(R.string.alert)

        text2.text = "Ok"
        text1.text = resources.getString(R.string.cancel)
        text.text = resources.getString(R.string.dont_msg)

        text1.setOnClickListener {
            dialog.dismiss()
        }

        // Ok closes the dialog and also finishes the host activity.
        text2.setOnClickListener {
            dialog.dismiss()
            activity?.finish()
        }

        dialog.show()


    }

    // True when no preference is set or it shares a value with the user's own stored column.
    fun calculatePartner(what: String?, columnName: String, tableName: String): Boolean {

        // A null, blank or "0" preference means "no preference" and always matches.
        if (what == null) {
            return true
        }

        if (what.trim().toString().equals("")) {
            return true
        }

        if (what.trim().toString().equals("0")) {
            return true
        }

        var value = false
        val array: Array<String>
        // Reads the user's own value for the column. Without a matching row, the result stays
        // false.
        val query = "select " + columnName + " from " + tableName + " where userid = " + sp.getString(requireContext(), "user_id")
        val cursor = mydatabase.rawQuery(query, null)


        if ((cursor != null) && cursor.count > 0) {
            cursor.moveToFirst()

            // An empty stored value never matches a set preference.
            if (cursor.getString(0).trim().length == 0) {
                value = false
            } else {

                // Both sides accept either a bracketed list or a plain comma list. Spaces are
                // removed before splitting, so "1, 3" and "1,3" compare the same.
                if (what.contains("[")) {

                    val ss = Mat_Partnerprefrence.remove_array(what)
                    array = ss.replace(" ", "").split(",").toTypedArray()

                } else {

                    array = what.replace(" ", "").split(",").toTypedArray()

                }

                val str: String = cursor.getString(0)

                val array1: Array<String>

                if (str.contains("[")) {

                    val ss = Mat_Partnerprefrence.remove_array(str)
                    array1 = ss.replace(" ", "").split(",").toTypedArray()

                } else {

                    array1 = str.replace(" ", "").split(",").toTypedArray()

                }

                // True on any shared item, e.g. "1, 3" against "3,5" gives true. The break leaves
                // only the inner loop, but value stays true once set.
                for (x in array) {
                    for (y in array1) {
                        if (x == y) {
                            value = true
                            break
                        }
                    }
                }
            }
        }

        return value
    }

    fun calculatePartner_education(what: String?, str: String?): Boolean {

        if (what == null) {
            return true
        }

        if (what.trim().toString().equals("")) {
            return true
        }

        // Unlike calculatePartner, "0" is compared without trimming.
        if (what.equals("0")) {
            return true
        }

        var value = false

        val array: Array<String>

        if (what.contains("[")) {

            val ss = Mat_Partnerprefrence.remove_array(what)
            array = ss.replace(" ", "").split(",").toTypedArray()

        } else {

            array = what.replace(" ", "").split(",").toTypedArray()

        }

        val array1: Array<String>

        // str must be non-null whenever what holds a preference, or this throws.
        if (str!!.contains("[")) {

            val ss = Mat_Partnerprefrence.remove_array(str)
            array1 = ss.replace(" ", "").split(",").toTypedArray()

        } else {

            array1 = str.replace(" ", "").split(",").toTypedArray()

        }

        for (x in array) {

            for (y in array1) {

                if (x == y) {
                    value = true
                    break
                }
            }

        }

        return value
    }



    fun dia_log(what: String?) {

        // The dialog is kept in a field so the button listeners can dismiss it. It cannot be
        // cancelled by back or an outside touch.
        payment_dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        payment_dialog!!.setContentView(R.layout.mat_in_active)
        payment_dialog!!.setCanceledOnTouchOutside(false)
        payment_dialog!!.setCancelable(false)

        val text = payment_dialog!!.findViewById<TextView>(R.id.message)
        val text2 = payment_dialog!!.findViewById<TextView>(R.id.buttonContinue)
        val text1 = payment_dialog!!.findViewById<TextView>(R.id.buttonedit_one)

        text1.setOnClickListener {
            payment_dialog!!.dismiss()
        }

        text1.setText(R.string.close)
        text2.setText(R.string.choose_plan)

        text.text = what
        // The continue button, labelled choose_plan, closes this dialog and opens the photo
        // request prompt.
        text2.setOnClickListener {

            payment_dialog!!.dismiss()
            photo_req_fun()

        }

        payment_dialog!!.show()

    }


    fun dia_log_photo(msg: String?) {

        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        dialog.setContentView(R.layout.mat_female_random)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)


        val img = dialog.findViewById<ImageView>(R.id.img_view)
        val text = dialog.findViewById<TextView>(R.id.message)
        val button = dialog.findViewById<TextView>(R.id.buttonContinue)
        val btnDismiss = dialog.findViewById<TextView>(R.id.buttonedit_one)

        btnDismiss.setOnClickListener {

            // Wraps to the first profile after the last one. With 5 profiles, pos 4 becomes 0.
            if (pos >= Mat_Match_List_New.get_filter_profiles.size - 1) {
                pos = 0
            } else {
                pos += 1
            }

            // Tells the host to move to the new position, with "via" set to "down".
            val nw = Intent("filter_fragment_click")
            nw.putExtra("pos", pos)
            nw.putExtra("via", "down")
            requireContext().sendBroadcast(nw)

            // Detach plus attach forces the fragment tagged "f" + pos to rebuild its view.
            val filterFragment = fragmentManager?.findFragmentByTag("f" + pos)
            if (filterFragment != null) {
                fragmentManager?.beginTransaction()?.detach(filterFragment)?.attach(filterFragment)?.commit()
            }
        }

        img.visibility = View.GONE

        text.text = msg

        // The continue button leaves the whole screen, not just the dialog.
        button.setOnClickListener {
            activity?.finish()
        }

        dialog.show()

    }

    fun dia_log_photo_not(msg: String?) {

        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.mat_in_active)

        val text = dialog.findViewById<TextView>(R.id.message)
        val text2 = dialog.findViewById<TextView>(R.id.buttonContinue)
        val text1 = dialog.findViewById<TextView>(R.id.note_title)

        val cardView = dialog.findViewById<CardView>(R.id.card_edit)
        text1.text = resources.getString(R.string.alert)
        text.text = msg

        // The edit card pops the back stack, while the continue button finishes the activity.
        cardView.setOnClickListener {
            fragmentManager?.popBackStack()
        }

        text2.setOnClickListener {
            activity?.finish()
        }

        dialog.show()

    }

    fun block(){

        val dialog = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        dialog.setCanceledOnTouchOutside(false)

        val text = dialog.findViewById<TextView>(R.id.message)
        val text2 = dialog.findViewById<TextView>(R.id.buttonContinue)
        val text1 = dialog.findViewById<TextView>(R.id.buttonedit_one)
        val img = dialog.findViewById<ImageView>(R.id.close_icon)
        val note_title = dialog.findViewById<TextView>(R.id.note_title)
        img.visibility = View.GONE
        note_title.text = resources.getString(R.string.alert)

        text2.text = "Ok"
        text1.text = resources.getString(R.string.cancel)
        text.text = resources.getString(R.string.block_msg)

        text1.setOnClickListener {
            dialog.dismiss()
        }

        // Ok closes the alert and opens the photo request prompt.
        text2.setOnClickListener {
            dialog.dismiss()
            photo_req_fun()
        }

        dialog.show()


    }

}
