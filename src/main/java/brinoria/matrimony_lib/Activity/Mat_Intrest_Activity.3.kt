package brinoria.matrimony_lib.Activity

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import com.google.android.material.textfield.TextInputEditText
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import org.json.JSONObject
import toast.ToastHelper

class Mat_Intrest_Activity : AppCompatActivity() {
var relayout: LinearLayout? = null
private lateinit var pro_name: TextView
private lateinit var pro_date_of_birth: TextView
private lateinit var pro_height: TextView
private lateinit var pro_maritai_status: TextView
private lateinit var pro_mobile: TextView
private lateinit var fav: TextView
lateinit var photo_req_btn: TextView
var tv_dateheight_sep: TextView? = null
var lo_select_dia_log: LinearLayout? = null
var ll_profileintrest: LinearLayout? = null
var ll_profileintrest_two: LinearLayout? = null
lateinit var sp: Mat_SharedPreference
var via: String? = ""
var img_List: ArrayList<String> = ArrayList()
var user_id: String? = ""
lateinit var mydatabase: SQLiteDatabase
var mob1: String? = ""
var mob2: String? = "no"
var call_time: String? = ""
var call_time_message: String? = ""
var marri_status: String? = "unmarried"
/**
 * The download starts only when the permission is granted. A denial does nothing further here.
 */
private val mPermissionResult: ActivityResultLauncher<String> =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            down_jathagam()
        }
    }
/**
 * The result of the launched share activity is ignored. The launcher only exists to start it.
 */
private var mLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
var isDeleteCard = false

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // On Lollipop and later the status bar gets the primary colour. On KitKat it can only be made
    // translucent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
    }
}

// Opens the full-size profile photos unless only a placeholder image is present
private fun showProfileImages() {
    if (img_List.size != 0) {
        // Only the first image is checked. If it is one of the placeholder files, tapping does
        // nothing.
        if (!img_List[0].contains("avatar-1.png")
            && !img_List[0].contains("avatar-2.png")
            && !img_List[0].contains("protected.png")
        ) {
            if (Mat_Utils.isNetworkAvailable(this)) {
                val intent = Intent(this, Mat_Image_show::class.java)
                // This passes the list's toString form, not an array. For example, ["a.jpg",
                // "b.jpg"] becomes "[a.jpg, b.jpg]", so the receiver must parse that text.
                intent.putExtra("img", "" + img_List)
                intent.putExtra("name", "" + pro_name.text)
                intent.putExtra("pos", 0)
                intent.putExtra("via", "pro")
                intent.putExtra("loadid", "" + user_id)
                intent.putExtra("marital", "" + marri_status)
                intent.putExtra("mari_name", "" + pro_maritai_status.text)
                intent.putExtra("call_time", "" + call_time)
                intent.putExtra("call_time_message", "" + call_time_message)
                intent.putExtra("mob", "" + mob1)
                intent.putExtra("mob_one", "" + mob2)
                intent.putExtra("tag", "" + pro_mobile.tag)
                // "show" is "yes" only when the screen was not opened via "how_to" and the profile
                // is not the logged-in user's own.
                if (via != "how_to" && user_id != sp.getString(this, "user_id")) {
                    intent.putExtra("show", "yes")
                } else {
                    intent.putExtra("show", "no")
                }
                // With a height, "age" becomes date and height joined by " | ", for example
                // "01-01-1990 | 170 cm". Without a height it is just the date.
                if (pro_height.text.toString() != "") {
                    intent.putExtra("age", "${pro_date_of_birth.text} | ${pro_height.text}")
                } else {
                    intent.putExtra("age", "" + pro_date_of_birth.text)
                }
                startActivity(intent)
            } else {
                ToastHelper.showResourceNotice(this, R.string.internet_toast).show()
            }
        }
    }
}

private fun onOfferButtonClick(show: String, confirm: Dialog, button_url: String) {
    when (show) {
        "claim_plan" -> {
            // An empty URL closes the dialog at once. Otherwise the dialog stays open until the
            // claim callback returns, whatever the result.
            if (button_url == "") {
                confirm.dismiss()
            } else {
                freePlanClaim(this, button_url, object : CustomCallback {
                    override fun setCustomObjectListener(`object`: String?) {
                        confirm.dismiss()
                    }
                })
            }
        }

        "no" -> {
            confirm.dismiss()
        }

        "share" -> {
            confirm.dismiss()
            // The standard WhatsApp app is tried first, then WhatsApp Business. If neither is
            // installed, a fallback dialog is shown.
            if (Mat_Utils.appInstalledOrNot(this, "com.whatsapp")) {
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.setPackage("com.whatsapp")
                intent.type = "text/*"
                intent.putExtra("android.intent.extra.SUBJECT", resources.getString(R.string.app_name_tamil_one))
                intent.putExtra("android.intent.extra.TEXT", button_url)
                mLauncher.launch(intent)
            } else if (Mat_Utils.appInstalledOrNot(this, "com.whatsapp.w4b")) {
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.setPackage("com.whatsapp.w4b")
                intent.type = "text/*"
                intent.putExtra("android.intent.extra.SUBJECT", resources.getString(R.string.app_name_tamil_one))
                intent.putExtra("android.intent.extra.TEXT", button_url)
                mLauncher.launch(intent)
            } else {
                Mat_Utils.pay_dia_whatsapp(this)
            }
        }

        else -> {
            // When offline, the dialog stays open and only a toast is shown.
            if (Mat_Utils.isNetworkAvailable(this)) {
                confirm.dismiss()
                val intent = Intent(this, Mat_Payment_Activity::class.java)
                intent.putExtra("what", "0")
                // The plan URL carries the stored user_id, v_code and mat_lang, plus the app_via
                // value from manifest metadata.
                intent.putExtra(
                    "link",
                    Mat_Utils.payment_URL + "plan/1/?userid=" + sp.getString(this, "user_id") +
                            "&app_via=" + Mat_Utils.getOtherAppContentFromMetaData(this) +
                            "&show_pan=1&loadid=0&v_code=" + sp.getString(this, "v_code") +
                            "&langID=" + sp.getString(this, "mat_lang") + "&payment_version=1"
                )
                startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
            }
        }
    }
}

// Asks for storage permission the first time, otherwise sends the user to the app settings when it was denied permanently
private fun onStoragePermissionAllow() {
    // Android reports no rationale both before the first request and after a permanent denial.
    // This stored flag tells those two cases apart: the very first call always requests directly,
    // then sets the flag to 1.
    if (sp.getInt(this, "first_time_permission_call") == 0) {
        mPermissionResult.launch("android.permission.WRITE_EXTERNAL_STORAGE")
        sp.putInt(this, "first_time_permission_call", 1)
    } else if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
        // After the first request, no rationale means the user chose not to be asked again. The
        // system dialog would not appear, so the user is sent to this app's settings page instead.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse("package:" + packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        } else {
            mPermissionResult.launch("android.permission.WRITE_EXTERNAL_STORAGE")
        }
    } else {
        down_jathagam()
    }
}

fun delete_account(text: String) {
    val next = Intent(this, Mat_Delete_Account::class.java)
    next.putExtra("reason", text)
    startActivity(next)
}

private fun photo_req_fun() {
    val builder = androidx.appcompat.app.o_2(this)
    builder.g(R.string.request_photo)
    builder.m(resources.getString(R.string.no), DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
        dialog.dismiss()
    })
    builder.j(resources.getString(R.string.yes), DialogInterface.OnClickListener { dialog: DialogInterface?, id: Int ->
        if (Mat_Utils.isNetworkAvailable(this)) {
            // The request is sent with the profile id held in the button's tag.
            Mat_Match_List_New.fav_interest(this,
                "photo_request", "rid", photo_req_btn.tag.toString(), "",
                object : CustomCallback {
                    override fun setCustomObjectListener(`object`: String?) {
                        // A null response shows nothing at all.
                        if (`object` != null) {
                            try {
                                val j_obj = JSONObject(`object`)
                                if (j_obj.length() > 0) {
                                    if (j_obj.getString("success") == "success") {
                                        photo_req_btn.setBackgroundResource(R.drawable.mat_grey_sqr_button)
                                        photo_req_btn.text = resources.getString(R.string.req_sent)
                                        photo_req_btn.setTextColor(resources.getColor(R.color.grey))
                                        // After a successful request the button is greyed out and
                                        // given an empty listener, so it cannot send the request
                                        // again.
                                        photo_req_btn.setOnClickListener(View.OnClickListener { })
                                    }
                                }
                                // The server's "msg" is shown whether or not "success" matched. A
                                // missing "success" or "msg" key throws and falls through to the
                                // generic error toast.
                                ToastHelper.showMessage(applicationContext, j_obj.getString("msg")).show()
                            } catch (e: Exception) {
                                ToastHelper.showResourceMessage(this@Mat_Intrest_Activity,
                                    R.string.error_msg
                                ).show()
                            }
                        }
                    }
                })
        } else {
            ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
        }
    })
    val dialog = builder.c()
    dialog.show()
}

/**
 * Back press and outside touches cannot close this dialog. Only its buttons act on it.
 */
fun dia_log(st: String?) {
    val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
    dialog.setContentView(R.layout.mat_in_active)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)

    val btn_change = dialog.findViewById<TextView>(R.id.buttonContinue)
    val btn_close = dialog.findViewById<TextView>(R.id.buttonedit_one)
    val message = dialog.findViewById<TextView>(R.id.message)

    btn_close.setOnClickListener(View.OnClickListener { action_c("close") })
    btn_close.setText(R.string.close)
    btn_change.setText(R.string.choose_plan)
    message.setText(st)
    btn_change.setOnClickListener(View.OnClickListener { action_c("choose_plan_one") })
    dialog.show()
}

fun action_c(s: String) {
    // Comparison ignores case. Every value except "close", such as "choose_plan", "edit" or
    // "choose_plan_photo", opens the plan screen with the stored payment link.
    if (!s.equals("close", ignoreCase = true)) {
        val intent = Intent(applicationContext, Mat_Plan_Activity::class.java).putExtra("what", "0")
        intent.putExtra("link", sp.getString(this, StringConstants.payment_url))
        intent.putExtra("main_payment", sp.getString(this, StringConstants.mat_show_pan))
        startActivity(intent)
    }
}

fun dia_log_photo(st: String?) {
    val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
    dialog.setContentView(R.layout.mat_female_random)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    val message = dialog.findViewById<TextView>(R.id.message)
    val img_view = dialog.findViewById<ImageView>(R.id.img_view)
    val btn_change = dialog.findViewById<TextView>(R.id.buttonContinue)
    val btn_close = dialog.findViewById<TextView>(R.id.buttonedit_one)
    btn_close.setOnClickListener(View.OnClickListener { action_c("close") })
    img_view.visibility = View.GONE
    message.text = st
    btn_change.setOnClickListener(View.OnClickListener { action_c("choose_plan") })

    dialog.show()
}

fun dia_log_photo_not(st: String?) {
    val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.mat_in_active)
    val message = dialog.findViewById<TextView>(R.id.message)
    val btn_change = dialog.findViewById<TextView>(R.id.buttonContinue)
    val note_title = dialog.findViewById<TextView>(R.id.note_title)
    val card_edit = dialog.findViewById<CardView>(R.id.card_edit)
    note_title.text = resources.getString(R.string.alert)
    message.text = st
    // "edit" is not "close", so the edit card also leads to the plan screen.
    card_edit.setOnClickListener(View.OnClickListener { action_c("edit") })
    btn_change.setOnClickListener(View.OnClickListener { action_c("choose_plan_photo") })
    dialog.show()
}

fun dontshow() {
    val dialog = Dialog(
        this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
    )
    dialog.setContentView(R.layout.mat_in_active)
    dialog.setCanceledOnTouchOutside(false)
    val note_title = dialog.findViewById<TextView>(R.id.note_title)
    val message = dialog.findViewById<TextView>(R.id.message)
    val btn_change = dialog.findViewById<TextView>(R.id.buttonContinue)
    val btn_close = dialog.findViewById<TextView>(R.id.buttonedit_one)
    val close_icon = dialog.findViewById<ImageView>(R.id.close_icon)
    close_icon.visibility = View.GONE
    note_title.text = resources.getString(R.string.alert)
    btn_change.text = "Ok"
    btn_close.text = resources.getString(R.string.cancel)
    message.text = resources.getString(R.string.dont_msg)
    btn_close.setOnClickListener(View.OnClickListener { dialog.dismiss() })
    // Confirming closes the dialog before opening account deletion with an empty reason.
    btn_change.setOnClickListener(View.OnClickListener { view: View? ->
        dialog.dismiss()
        delete_account("")
    })
    dialog.show()
}

fun fav(id: String) {
    // The dialog can still be closed by the back button, unlike the plan dialogs.
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.mat_fav_notes)
    dialog.setCanceledOnTouchOutside(false)
    val edt_about = dialog.findViewById<TextInputEditText>(R.id.edt_about)
    edt_about.setHint(R.string.write_note)
    val btn_change = dialog.findViewById<TextView>(R.id.buttonContinue)
    val btn_close = dialog.findViewById<TextView>(R.id.buttonedit_one)
    btn_close.setOnClickListener(View.OnClickListener { dialog.dismiss() })
    btn_change.setOnClickListener(View.OnClickListener { v: View? ->
        val vui = ValidationUtils(this)
        // The note is only saved when the validator accepts it. Otherwise the dialog stays open.
        vui.isAboutValid(edt_about, "2000")
        if (vui.isValid()) {
            processFav(id, edt_about.text.toString(), dialog)
        }
    })

    dialog.show()
}

private fun processFav(user_id: String, text: String, dialog: Dialog) {
    if (Mat_Utils.isNetworkAvailable(this@Mat_Intrest_Activity)) {
        fav_json(this@Mat_Intrest_Activity, "add_fav", user_id, text, object : CustomCallback {
            override fun setCustomObjectListener(`object`: String?) {
                if (`object` != null) {
                    try {
                        val j_obj = JSONObject(`object`)
                        // Any non-empty JSON reply counts as success and switches the favourite
                        // label and icon. An empty reply or a parse error leaves the dialog open
                        // so the note can be sent again.
                        if (j_obj.length() > 0) {
                            fav.text = resources.getString(R.string.inset_faverite)
                            fav.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.mat_heart_1, 0, 0, 0
                            )
                            fav.tag = "0"
                            ToastHelper.showMessage(applicationContext, j_obj.getString("msg")).show()
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        ToastHelper.showResourceMessage(this@Mat_Intrest_Activity,
                            R.string.error_msg
                        ).show()
                    }
                }
            }
        })
    } else {
        ToastHelper.showResourceMessage(
            this@Mat_Intrest_Activity, R.string.internet_toast
        ).show()
    }
}

// True when no preference is set or any preferred value matches one of the given values
fun calculatePartner_education(partner: String?, profile: String?): Boolean {
    if (partner == null) {
        return true
    } else if (partner.trim() == "") {
        return true
    } else if (partner == "0") {
        return true
    } else {
        // Spaces are removed before splitting, so "1, 3" and "1,3" both give ["1","3"]. With
        // profile "3", the result is true.
        val partnerSplit = if (partner.contains("[")) {
            Mat_Partnerprefrence.remove_array(partner).replace(" ", "").split(",")
        } else {
            partner.replace(" ", "").split(",")
        }
        // profile must be non-null whenever a preference is set.
        val profileSplit = if (profile!!.contains("[")) {
            Mat_Partnerprefrence.remove_array(profile).replace(" ", "").split(",")
        } else {
            profile.replace(" ", "").split(",")
        }
        var c = false
        for (str in partnerSplit) {
            for (s in profileSplit) {
                // Values match by exact string equality. "3" does not match "03".
                if (str == s) {
                    c = true
                    break
                }
            }
        }
        return c
    }
}

// True when no preference is set or any preferred value matches the logged-in user's stored column value
fun calculatePartner(partner: String?, columnName: String, tableName: String): Boolean {
    if (partner == null) {
        return true
    } else if (partner.trim() == "") {
        return true
    } else if (partner.trim() == "0") {
        return true
    } else {
        // The stored user_id is placed directly into the SQL text. Only the first returned row is
        // used.
        val cursor = mydatabase.rawQuery(
            "select $columnName from $tableName where userid = ${sp.getString(this@Mat_Intrest_Activity, "user_id")}",
            null
        )
        var c = false
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            // A blank stored value never matches a preference that is set.
            if (cursor.getString(0).trim().length == 0) {
                return false
            } else {
                val partnerSplit = if (partner.contains("[")) {
                    Mat_Partnerprefrence.remove_array(partner).replace(" ", "").split(",")
                } else {
                    partner.replace(" ", "").split(",")
                }

                val str = cursor.getString(0)
                val profileSplit = if (str.contains("[")) {
                    Mat_Partnerprefrence.remove_array(str).replace(" ", "").split(",")
                } else {
                    str.replace(" ", "").split(",")
                }

                for (str in partnerSplit) {
                    for (s in profileSplit) {
                        if (str == s) {
                            c = true
                            break
                        }
                    }
                }
                return c
            }
        } else {
            // With no row for the logged-in user, the result is false.
            return c
        }
    }
}

/**
 * Passes the given reason to the delete-account screen.
 */
fun confirm_dia(value: String) {
    delete_account(value)
}

/**
 * Same as confirm_dia: forwards the reason to the delete-account screen.
 */
fun back_dia(value: String) {
    delete_account(value)
}

fun block() {
    val dia_log = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
    dia_log.setContentView(R.layout.mat_in_active)
    dia_log.setCanceledOnTouchOutside(false)
    val message = dia_log.findViewById<TextView>(R.id.message)
    val btn_change = dia_log.findViewById<TextView>(R.id.buttonContinue)
    val btn_close = dia_log.findViewById<TextView>(R.id.buttonedit_one)
    val close_icon = dia_log.findViewById<ImageView>(R.id.close_icon)
    close_icon.visibility = View.GONE
    val titlt = dia_log.findViewById<TextView>(R.id.note_title)
    titlt.text = resources.getString(R.string.alert)
    btn_change.text = "Ok"
    btn_close.text = resources.getString(R.string.cancel)
    message.text = resources.getString(R.string.block_msg)
    btn_close.setOnClickListener(View.OnClickListener { dia_log.dismiss() })
    // As in dontshow, confirming closes the dialog and then opens account deletion with an empty
    // reason.
    btn_change.setOnClickListener(View.OnClickListener {
        dia_log.dismiss()
        delete_account("")
    })
    dia_log.show()
}


}
