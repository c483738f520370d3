package brinoria.matrimony_lib.Fragments

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import brinoria.book.store.library.activity.DialogClickListener
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Image_show
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Partnerprefrence
import brinoria.matrimony_lib.Activity.Mat_Payment_Activity
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

class Mat_Match_full_view_fragment : Fragment() {

    lateinit var pro_maritai_status: TextView
    lateinit var pro_name: TextView
    lateinit var pro_date_of_birth: TextView
    lateinit var pro_height: TextView
    lateinit var pro_mobile: TextView

    private var pos = 0

    private var payment_dialog: Dialog? = null

    /**
     * registerForActivityResult must run before the fragment is created, so both launchers are set
     * up at construction. Their results are ignored.
     */
    private val mPermissionResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    private var mLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    companion object {
        /**
         * pos travels in the arguments bundle under "pos", so it survives the fragment being
         * recreated.
         */
        fun newInstance(pos: Int): Mat_Match_full_view_fragment {
            val args = Bundle()
            args.putInt("pos", pos)
            val fragment = Mat_Match_full_view_fragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun onCreateViewClick(fragment: Mat_Match_full_view_fragment, view: View) {
        // The viewer opens only when there is at least one image and the first one is not a
        // placeholder avatar or protected image.
        if (fragment.img_List.size != 0){
            if (!fragment.img_List[0].contains("avatar-1.png") && !fragment.img_List[0].contains("avatar-2.png") && !fragment.img_List[0].contains("protected.png")){
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())){
                    val intent = Intent(fragment.requireContext(), Mat_Image_show::class.java)
                    // Concatenation sends the list's toString form, such as "[a.jpg, b.jpg]", not
                    // the list itself.
                    intent.putExtra("img", "" + fragment.img_List)
                    intent.putExtra("name", "" + fragment.pro_name.text)
                    intent.putExtra("pos", 0)
                    intent.putExtra("via", "pro")
                    // pos indexes the shared get_match_profiles list, so it must still be in range
                    // for that list.
                    intent.putExtra("loadid", "" + Mat_Matched_profile.get_match_profiles[fragment.pos].getId())
                    intent.putExtra("marital", "" + fragment.marri_status)
                    intent.putExtra("mari_name", "" + fragment.pro_maritai_status.text)
                    intent.putExtra("call_time", "" + fragment.call_time)
                    intent.putExtra("call_time_message", "" + fragment.call_time_message)
                    intent.putExtra("mob", "" + fragment.mob1)
                    intent.putExtra("mob_one", "" + fragment.mob2)
                    intent.putExtra("tag", "" + fragment.pro_mobile.tag)
                    intent.putExtra("show", "yes")
                    // The age extra joins birth date and height as "x | y" only when height is
                    // non-empty. Otherwise it holds the birth date alone.
                    if (fragment.pro_height.text.toString() != "") {
                        intent.putExtra("age", fragment.pro_date_of_birth.text.toString() + " | " + fragment.pro_height.text)
                    } else {
                        intent.putExtra("age", "" + fragment.pro_date_of_birth.text)
                    }
                    fragment.startActivity(intent)
                }else{
                    ToastHelper.showResource(fragment.requireContext(), R.string.internet_toast).show()
                }
            }
        }
    }

    private fun payDiaLogDismiss(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    private fun payDiaLogOfferClick(cur: String, confirm: Dialog, claim_tag: String, fragment: Mat_Match_full_view_fragment, view: View) {
        when(cur){
            "claim_plan"->{
                // An empty claim tag means nothing can be claimed, so the dialog just closes.
                // Otherwise the callback receives the dialog so it can close it after the claim.
                if (claim_tag==""){
                    confirm.dismiss()
                } else{
                    fragment.freePlanClaim(fragment.requireContext(), claim_tag, PayDiaLogOfferCallback(confirm, fragment))
                }
            }
            "no"->{
                confirm.dismiss()
            }
            "share"->{
                // The dialog is closed before sharing. WhatsApp is tried first, then WhatsApp
                // Business, then Mat_Utils.pay_dia_whatsapp as the fallback.
                confirm.dismiss()
                if (Mat_Utils.appInstalledOrNot(fragment.requireContext(),"com.whatsapp")){
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.setPackage("com.whatsapp")
                    sendIntent.type = "text/*"
                    sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        fragment.requireContext().resources.getString(R.string.app_name_tamil_one)
                    )
                    sendIntent.putExtra(Intent.EXTRA_TEXT,claim_tag)
                    fragment.mLauncher.launch(sendIntent)
                } else if(Mat_Utils.appInstalledOrNot(fragment.requireContext(),"com.whatsapp.w4b")){
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.setPackage("com.whatsapp.w4b")
                    sendIntent.type = "text/*"
                    sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        fragment.requireContext().resources.getString(R.string.app_name_tamil_one)
                    )
                    sendIntent.putExtra(Intent.EXTRA_TEXT,claim_tag)
                    fragment.mLauncher.launch(sendIntent)
                } else{
                    Mat_Utils.pay_dia_whatsapp(fragment.requireContext())
                }
            }
            else->{
                // For any other value of cur, the dialog stays open when offline, so the user can
                // retry after the toast.
                if (Mat_Utils.isNetworkAvailable(fragment.requireContext())){
                    confirm.dismiss()
                    val intent = Intent(fragment.requireContext(), Mat_Payment_Activity::class.java)
                    intent.putExtra("what","0")
                    // The link carries the user id, app source, v_code and language read from
                    // stored preferences. An absent preference is sent as whatever getString
                    // returns.
                    val link = Mat_Utils.getPayment_URL() + "plan/1/?userid=" +
                        fragment.sp.getString(fragment.requireContext(), "user_id") + "&app_via=" +
                        Mat_Utils.getOtherAppContentFromMetaData(fragment.requireContext()) +
                        "&show_pan=1&loadid=0&v_code=" +
                        fragment.sp.getString(fragment.requireContext(), "v_code") + "&langID=" +
                        fragment.sp.getString(fragment.requireContext(), "mat_lang") + "&payment_version=1"
                    intent.putExtra("link",link)
                    fragment.startActivity(intent)
                }else{
                    ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
                }
            }
        }
    }

    private fun photo_req_fun() {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        dialog.setMessage(R.string.request_photo)
        dialog.setNegativeButton(resources.getString(R.string.no)
        ) { dia, _ -> dia.dismiss() }
        dialog.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
            if (Mat_Utils.isNetworkAvailable(requireContext())){
                // The !! throws if the selected profile has no id. On success,
                // Save_matched_profile runs.
                Mat_Match_List_New.fav_interest(requireContext(),"photo_request","rid",Mat_Matched_profile.get_match_profiles[pos].getId()!!,"",object :
                    Mat_Match_List_New.Fav_interestCallback {
                    override fun onSuccess(response: kotlin.String) {
                        Save_matched_profile()
                    }

                })
            }else{
                ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast)
                    .show()
            }
        }
        dialog.create().show()
    }

    private fun setMenuVisibilityRun() {
            first_load()
    }

    fun dia_log_photo(login_need: String) {
        val dialog11 = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        // This dialog is built through configureDialog rather than setContentView. Its buttons use
        // codes 14 and 15.
        BrinoriaBookStore_SupportUtils.configureDialog(dialog11, R.layout.mat_female_random, false, false)
        val img_view = dialog11.findViewById<ImageView>(R.id.img_view)
        val note_title = dialog11.findViewById<TextView>(R.id.message)
        val message = dialog11.findViewById<TextView>(R.id.buttonContinue)
        val buttonedit = dialog11.findViewById<TextView>(R.id.buttonedit_one)
        buttonedit.setOnClickListener(MatchFullViewClickListener(this,14))
        img_view.visibility = View.GONE
        note_title.text = login_need
        message.setOnClickListener(MatchFullViewClickListener(this,15))
        dialog11.show()
    }


    private fun storagePermissionConfirm(fragment: Mat_Match_full_view_fragment, dialog: DialogInterface, which: Int) {
            // The first call requests the permission directly and stores the flag. Every later
            // call goes through the granted or rationale checks below.
            if (fragment.sp.getInt(fragment.requireActivity(),"first_time_permission_call")==0){
                fragment.mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                fragment.sp.putInt(fragment.requireActivity(),"first_time_permission_call",1)
            }else{
                if (ActivityCompat.checkSelfPermission(fragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                    // If the permission is denied and no rationale should be shown, asking again
                    // would show no prompt. The user is sent to the app's settings page instead.
                    if(!ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse("package:" + fragment.requireActivity().packageName)
                        // These flags keep the settings screen out of this task's back stack and
                        // out of recents.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        fragment.startActivity(intent)
                    }else{
                        fragment.mPermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                } else{
                    // This is reached only once the permission is already granted.
                    fragment.down_jathagam()
                }
            }
    }

    private fun storagePermissionDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun confirm_dia(value: String) {
        delete_account(value)
    }

    fun back_dia(value: String) {
        delete_account(value)
    }

    /**
     * The dialog is kept in payment_dialog and cannot be cancelled by back or an outside touch.
     * Only the listeners with codes 7 and 8 can close it.
     */
    fun dia_log(resources: String) {
        payment_dialog = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        payment_dialog!!.setContentView(R.layout.mat_in_active)
        payment_dialog!!.setCanceledOnTouchOutside(false)
        payment_dialog!!.setCancelable(false)
        val note_title = payment_dialog!!.findViewById<TextView>(R.id.message)
        val message = payment_dialog!!.findViewById<TextView>(R.id.buttonContinue)
        val buttonedit = payment_dialog!!.findViewById<TextView>(R.id.buttonedit_one)
        buttonedit.setOnClickListener(MatchFullViewClickListener(this,7))
        buttonedit.setText(R.string.close)
        message.setText(R.string.choose_plan)
        note_title.text = resources
        message.setOnClickListener(MatchFullViewClickListener(this,8))
        payment_dialog!!.show()
    }

    fun dia_log_photo_not(notes: String) {
        val dialog11 = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        // Neither back nor an outside touch closes this dialog. Only the listeners with codes 9
        // and 10 react.
        dialog11.setCanceledOnTouchOutside(false)
        dialog11.setCancelable(false)
        dialog11.setContentView(R.layout.mat_in_active)
        val note_title = dialog11.findViewById<TextView>(R.id.message)
        val message = dialog11.findViewById<TextView>(R.id.buttonContinue)
        val editBtn = dialog11.findViewById<TextView>(R.id.note_title)
        val edit_card = dialog11.findViewById<CardView>(R.id.card_edit)
        editBtn.text = resources.getString(R.string.alert)
        note_title.text = notes
        edit_card.setOnClickListener(MatchFullViewClickListener(this,9))
        message.setOnClickListener(MatchFullViewClickListener(this,10))
        dialog11.show()
    }

    fun block() {
        val dialog = Dialog(
            requireContext(),
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.mat_in_active)
        // Back still cancels this dialog, but an outside touch does not. Cancel goes to
        // DialogClickListener and Ok goes to DialogFragmentClickListener with this fragment.
        dialog.setCanceledOnTouchOutside(false)
        val note_title = dialog.findViewById<TextView>(R.id.message)
        val message = dialog.findViewById<TextView>(R.id.buttonContinue)
        val buttonedit = dialog.findViewById<TextView>(R.id.buttonedit_one)
        dialog.findViewById<ImageView>(R.id.close_icon).visibility = View.GONE
        dialog.findViewById<TextView>(R.id.note_title).text = resources.getString(R.string.alert)
        message.text = "Ok"
        buttonedit.text = resources.getString(R.string.cancel)
        note_title.text = resources.getString(R.string.block_msg)
        buttonedit.setOnClickListener(DialogClickListener(dialog,29))
        message.setOnClickListener(DialogFragmentClickListener(dialog,this,1))
        dialog.show()
    }

    // True when no preference is set or when any preference value matches the stored column value.
    fun calculatePartner(match_preference: String?, columnName: String, tableName: String): Boolean {
        // A null, blank or "0" preference means no filter, so every profile passes.
        if (match_preference == null) {
            return true
        }
        if (match_preference.trim() == "") {
            return true
        }
        if (match_preference.trim() == "0") {
            return true
        }
        // Only the first row is read. If this user has no row, the result is false.
        val cursor_array: Cursor? = mydatabase.rawQuery(
            "select " + columnName + " " + "from " + tableName + " where userid = " + sp.getString(
                requireContext(),
                "user_id"
            ), null
        )
        var is_equal = false
        if (cursor_array != null) {
            if (cursor_array.count > 0) {
                cursor_array.moveToFirst()
                var your_pre_array: List<String>
                var his_pre_array: List<String>
                // Bracketed values are unwrapped before splitting. Spaces are removed and the text
                // is split on commas, so "[1, 3]" becomes ["1","3"].
                if (match_preference.contains("[")) {
                    your_pre_array =
                        Mat_Partnerprefrence.remove_array(match_preference).replace(" ", "").split(",")
                } else {
                    your_pre_array =
                        match_preference.replace(" ", "").split(",")
                }
                if (cursor_array.getString(0).contains("[")) {
                    his_pre_array = Mat_Partnerprefrence.remove_array(cursor_array.getString(0)).replace(
                        " ",
                        ""
                    ).split(",")
                } else {
                    his_pre_array = cursor_array.getString(0)
                        .replace(" ", "").split(",")
                }
                // A stored value that is blank counts as no match, even though a preference was
                // given.
                if (cursor_array.getString(0).trim().length == 0) {
                    return false
                } else {

                    // Any one shared item is enough. The break only leaves the inner loop, but
                    // once is_equal is true it stays true. For example, ["1","3"] against
                    // ["3","5"] gives true.
                    for (x in your_pre_array.indices) {
                        for (y in his_pre_array.indices) {
                            if (your_pre_array[x] == his_pre_array[y]) {
                                is_equal = true
                                break
                            }
                        }
                    }
                }
            }
        }
        return is_equal
    }

    fun calculatePartner_education(value: String?, edu: String?): Boolean {
        if (value == null) {
            return true
        }
        if (value.trim() == "") {
            return true
        }
        // Unlike the blank check above, "0" is compared untrimmed here, so " 0" is treated as a
        // real preference.
        if (value == "0") {
            return true
        }
        var is_equal = false
        val your_pre_array: List<String>
        val his_pre_array: List<String>

        if (value.contains("[")) {
            your_pre_array =
                Mat_Partnerprefrence.remove_array(value).replace(" ", "").split(",")
        } else {
            your_pre_array =
                value.replace(" ", "").split(",")
        }
        // When value holds a real preference, edu must not be null, because the !! throws.
        if (edu!!.contains("[")) {
            his_pre_array = Mat_Partnerprefrence.remove_array(edu).replace(" ", "").split(",")
        } else {
            his_pre_array = edu.replace(" ", "").split(",")
        }
        for (x in your_pre_array.indices) {
            for (y in his_pre_array.indices) {
                if (your_pre_array[x] == his_pre_array[y]) {
                    is_equal = true
                    break
                }
            }
        }
        return is_equal
    }
}
