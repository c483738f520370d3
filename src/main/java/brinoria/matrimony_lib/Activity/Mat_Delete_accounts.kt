/*
 * Runs the account-deletion screen: it asks the server for the user's deletion state and then
 * shows one of three layouts. An ineligible user gets a dialog with care numbers. A user who may
 * delete gets a list of reasons to pick from. A user with a pending request is offered to cancel
 * it. Sending a request goes from the Continue button through a check of the chosen reason, then a
 * typed-code confirmation dialog, then the network call. A successful request or cancellation
 * calls delete_user_request_page again, so the screen always redraws from the server's current
 * state. The delete button's label, the radio group and the feedback box are the shared state that
 * the click handlers read to decide what to do.
 */
package brinoria.matrimony_lib.Activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import app.toast.ToastHelper

import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Option
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify
import brinoria.matrimony_lib.Model.Mat_Delete_Request_Option
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the click listener of every reason RadioButton that first_download creates,
 * so onClick below handles reason selection.
 */
class Mat_Delete_accounts : AppCompatActivity(), View.OnClickListener {
    lateinit var buttonEdit: TextView
    /**
     * Used as the recipient of the mailto intent in the feedback handler. The fallback intent in
     * the catch block uses its own literal instead.
     */
    var email_feedback = "feedback@support.example"
    /**
     * Holds the reason id of the last confirmed delete request. delete_user_request_page compares
     * it with 6 to decide whether to show pay_dia_log.
     */
    var del_req_id = 0
    lateinit var member_name: TextView
    lateinit var member_name1: TextView

    lateinit var del: TextView
    lateinit var edit_card: CardView
    lateinit var radiogroup_card: CardView
    lateinit var call_us: LinearLayout
    lateinit var feedback_us: LinearLayout

    lateinit var count_c: TextView
    lateinit var customer_care: TextView
    lateinit var sp: Mat_SharedPreference
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var main_about: LinearLayout
    /**
     * Filled at runtime by first_download. Its checked id is the server's option id, not a layout
     * id.
     */
    lateinit var mRgAllButtons: RadioGroup
    /**
     * Holds the free-text reason. Its content is sent as delete_reason, and it is cleared each
     * time a reason is tapped.
     */
    lateinit var mEtNumOfRadioBtns: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mat_delete_account)
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks its preview
        // in the recent-apps list.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)

        Mat_Utils.local_lang(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        sp = Mat_SharedPreference()
        mEtNumOfRadioBtns = findViewById(R.id.about_your_self)
        mEtNumOfRadioBtns.setHint(R.string.write_feed_back)
        main_about = findViewById(R.id.line_feedback)
        mRgAllButtons = findViewById(R.id.radiogroup)
        del = findViewById(R.id.buttonContinue)
        buttonEdit = findViewById(R.id.buttonEdit)
        member_name = findViewById(R.id.member_name)
        member_name1 = findViewById(R.id.member_name1)
        edit_card = findViewById(R.id.edit_card)
        radiogroup_card = findViewById(R.id.radiogroup_card)
        call_us = findViewById(R.id.call_us)
        customer_care = findViewById(R.id.custome_number)
        feedback_us = findViewById(R.id.feedback_us)
        count_c = findViewById(R.id.count)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.setTitle(R.string.delete_my)

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        // The first server call decides which of the three layouts the screen shows. Without a
        // network the cards stay as the layout defines them.
        if (Mat_Utils.isNetworkAvailable(this)) {
            delete_user_request_page()
        } else {
            ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
        }
        // An empty number list (no customer care given) hides the number like a missing one
        if (!Mat_Match_List_New.get_fragments.isEmpty() && !Mat_Match_List_New.get_fragments[0].customerCare.isNullOrBlank()) {
            // Only the first comma-separated number is shown as the label. The click handler below
            // offers all of them.
            val care = Mat_Match_List_New.get_fragments[0].customerCare!!
            // For example, "111,222," splits to ["111","222",""]. dropLastWhile removes the
            // trailing empty entry, which leaves two numbers.
            val mobiles: Array<String> = care.split("\\,".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            customer_care.text = mobiles[0]
        } else {
            customer_care.visibility = View.INVISIBLE
        }
        call_us.setOnClickListener {
            // Re-reads the shared list at click time. If there is no first entry or its number is
            // blank, the click does nothing.
            val care = Mat_Match_List_New.get_fragments.getOrNull(0)?.customerCare
            if (care == null || care.isBlank()) return@setOnClickListener

            val mobiles: Array<String> = care.split("\\,".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // With several numbers, a chooser dialog dials the one picked. ACTION_DIAL only opens
            // the dialer with the number filled in and places no call.
            if (mobiles.size > 1) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.choose_number)
                builder.setItems(mobiles, DialogInterface.OnClickListener { _, item ->
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse("tel:" + mobiles[item])
                    startActivity(callIntent)

                })
                builder.create().show()
            } else {
                // With a single number, the dialer opens on it directly.
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + mobiles[0])
                startActivity(callIntent)
            }

        }
        feedback_us.setOnClickListener {
            // A mailto SENDTO intent with empty subject and body opens an email app addressed to
            // email_feedback.
            val testIntent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts(
                            "mailto",
                            "" + email_feedback,
                            null
                    )
            )
            testIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            testIntent.putExtra(Intent.EXTRA_TEXT, "")
            try {
                startActivity(Intent.createChooser(testIntent, "Choose an Email client :"))
            } catch (ex: Exception) {
                // If the chooser cannot start, a plain SEND intent typed message/rfc822 is tried,
                // with the same empty subject and text.
                val intent = Intent(Intent.ACTION_SEND)

                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@support.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                intent.type = "message/rfc822"

                startActivity(Intent.createChooser(intent, "Choose an Email client :"))

            }
        }
        buttonEdit.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(this)) {
                // Before the profile is edited, the files directly inside the Profile, Horoscope
                // and Proof folders under filesDir/Wedding_App are deleted. A folder that is
                // missing is skipped.
                var dir = File("${filesDir}/Wedding_App/${"Profile"}")
                if (dir.isDirectory) {
                    for (g in dir.list() ?: emptyArray()) {
                        File(dir, g).delete()
                    }
                }
                dir = File("${filesDir}/Wedding_App/${"Horoscope"}")
                if (dir.isDirectory) {
                    for (g in dir.list() ?: emptyArray()) {
                        File(dir, g).delete()
                    }
                }
                dir = File("${filesDir}/Wedding_App/${"Proof"}")
                if (dir.isDirectory) {
                    for (g in dir.list() ?: emptyArray()) {
                        File(dir, g).delete()
                    }
                }

                // Blanks the eight stored image-path keys so they match the folders that were just
                // emptied.
                sp.putString(this, "img_path1", "")
                sp.putString(this, "img_path2", "")
                sp.putString(this, "img_path3", "")
                sp.putString(this, "img_path4", "")
                sp.putString(this, "img_horo_front_path", "")
                sp.putString(this, "img_horo_back_path", "")
                sp.putString(this, "img_proof_front_path", "")
                sp.putString(this, "img_proof_back_path", "")

                // Opens registration with the edit extras set and page 0, so the profile is edited
                // rather than created anew.
                val intent = Intent(this, Mat_Registration_New::class.java)
                intent.putExtra("edit", "yes")
                intent.putExtra("page", 0)
                intent.putExtra("via", "edit_ok")
                intent.putExtra("full_view", "no")
                intent.putExtra("extra_filed", "show")
                intent.putExtra("load_data", "yes")
                startActivity(intent)
            } else {
                ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
            }
        }
        del.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(this)) {
                // The button shows the localized "Cancel delete request" label once a request is pending
                if (del.text.toString() != "Cancel delete request" && del.text.toString() != "நீக்கு கோரிக்கையை ரத்துசெய்" && del.text.toString() != "తొలగింపు అభ్యర్థనను రద్దు చేయండి") {
                    // checkedRadioButtonId is -1 when no reason is chosen. In that case
                    // findViewById gives nothing, so radioButton is only read in the branches
                    // after the -1 check.
                    val selectedId = mRgAllButtons.checkedRadioButtonId
                    val radioButton = findViewById<RadioButton>(selectedId)
                    if (selectedId == -1) {
                        ToastHelper.showResource(this, R.string.any_reason).show()
                    } else if (radioButton.text.toString().contains("Other")) {
                        if (mEtNumOfRadioBtns.text.toString() != "") {
                            back_dia(selectedId)
                        } else {
                            ToastHelper.showResource(this, R.string.write_feed_back).show()
                        }
                    } else {

                        back_dia(selectedId)
                    }
                } else {
                    // In the pending state, the same button asks for confirmation and then calls
                    // request_cancel. Network availability is checked again when Yes is tapped.
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(R.string.cancel_request)
                    builder.setNegativeButton(resources.getString(R.string.no), DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                    builder.setPositiveButton(resources.getString(R.string.yes), DialogInterface.OnClickListener { _, _ ->
                        if (Mat_Utils.isNetworkAvailable(this))
                            request_cancel()
                        else
                            ToastHelper.showResourceMessage(this, R.string.internet_toast).show()
                    })
                    builder.create().show()
                }
            } else {
                ToastHelper.showResource(this, R.string.internet_toast).show()
            }
        }

        mEtNumOfRadioBtns.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count here is the number of characters just inserted, not the total length. The
                // afterTextChanged call that follows overwrites it.
                count_c.text = "$count/250"
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the full length. For example, typing one letter after "abc" shows "1/250"
                // briefly, then "4/250".
                count_c.text = "${s.toString().length}/250"

            }

        })
    }

    /**
     * Sends the delete request for reason id, with the feedback text, under a non-cancelable
     * progress dialog. On success, a non-cancelable dialog's OK reloads the page state. A failure
     * or a non-success reply shows a toast.
     */
    private fun delete_account(id: Int) {
        var prog = ProgressDialog(this)
        prog.setCancelable(false)
        prog.setMessage(resources.getString(R.string.loading))

        prog.show()
        val retrofit = Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val map = HashMap<String, String>()
        map.apply {
            put("action", "delete_user_request")
            // The id is the checked RadioButton id, which first_download set to the server's
            // option id.
            put("delete_masterid", "" + id)
            // Sent even when empty. onClick clears the box whenever a reason is tapped, so only an
            // "Other" reason carries typed text.
            put("delete_reason", "" + mEtNumOfRadioBtns.text)
            BrinoriaBookStore_SupportUtils.putMapString(sp.getString(this@Mat_Delete_accounts, "user_id"), this, "user_id")
        }
        retrofit.getVerify(
                13,
                Mat_Utils.lang_code,
                sp.getString(
                        this@Mat_Delete_accounts,
                        "v_code"
                ),
                Mat_Utils.getOtherAppContentFromMetaData(this),
                map
        )
                .enqueue(object : Callback<List<Mat_Delete_Report_Verify>> {
                    override fun onFailure(call: Call<List<Mat_Delete_Report_Verify>>, t: Throwable) {
                        prog.dismiss()
                        Toast.makeText(this@Mat_Delete_accounts, R.string.some_think, Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<List<Mat_Delete_Report_Verify>>, response: Response<List<Mat_Delete_Report_Verify>>) {
                        prog.dismiss()
                        // Only the status of the first element of the reply is checked.
                        if (null != response.body() && response.body()!!.get(0).status == "success") {
                            val builder = AlertDialog.Builder(this@Mat_Delete_accounts)
                            builder.setTitle(R.string.app_name_tamil)
                            builder.setCancelable(false)
                            builder.setMessage(R.string.del_request)
                            builder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ ->
                                delete_user_request_page()
                            })
                            builder.create().show()

                        } else {
                            Toast.makeText(this@Mat_Delete_accounts, R.string.some_think, Toast.LENGTH_SHORT).show()
                        }
                    }

                })
    }

    /**
     * Loads the list of deletion reasons and rebuilds the radio group from it. It is called only
     * from the "show" branch of delete_user_request_page.
     */
    fun first_download() {
        if (Mat_Utils.isNetworkAvailable(this)) {
            var progress = ProgressDialog(this)
            progress.setCancelable(false)
            progress.setMessage(resources.getString(R.string.loading))
            progress.show()
            val retrofit = Mat_ServerInstance.createService(Get_Details_Api::class.java)
            val map = HashMap<String, String>()
            map.put("action", "get_delete_options")
            retrofit.getProfiles(
                    13,
                    Mat_Utils.lang_code,
                    sp.getString(this@Mat_Delete_accounts, "v_code"),
                    Mat_Utils.getOtherAppContentFromMetaData(this),
                    map
            )
                    .enqueue(object : Callback<List<Mat_Delete_Report_Option>> {
                        override fun onFailure(call: Call<List<Mat_Delete_Report_Option>>, t: Throwable) {
                            progress.dismiss()
                            Toast.makeText(this@Mat_Delete_accounts, R.string.some_think, Toast.LENGTH_SHORT).show()
                        }

                        override fun onResponse(call: Call<List<Mat_Delete_Report_Option>>, response: Response<List<Mat_Delete_Report_Option>>) {
                            progress.dismiss()
                            val list: List<Mat_Delete_Report_Option>? = response.body()
                            // Clears old buttons first, so reloading the page does not add the
                            // reasons twice.
                            mRgAllButtons.removeAllViews()
                            mRgAllButtons.isClickable = true

                            // A null body gives a size of 0, which leaves the group empty.
                            for (i in 0 until (list?.size ?: 0)) {

                                val newRadioButton = RadioButton(this@Mat_Delete_accounts)
                                // Giving each button the server option id makes
                                // checkedRadioButtonId equal to that id. delete_account then sends
                                // it as delete_masterid.
                                newRadioButton.id = list!![i].id!!
                                newRadioButton.text = list[i].options
                                newRadioButton.setOnClickListener(this@Mat_Delete_accounts)
                                mRgAllButtons.addView(newRadioButton)
                            }

                        }

                    })
        } else {
            ToastHelper.showResourceMessage(this@Mat_Delete_accounts, R.string.internet_toast).show()
        }
    }

    /**
     * Fires for every dynamic reason button. The feedback box is shown only for text containing
     * "Other", and is hidden with GONE otherwise.
     */
    override fun onClick(v: View) {
        if ((v as RadioButton).text.toString().contains("Other")) {
            main_about.visibility = View.VISIBLE
            // Clearing the box in both branches means text typed for an earlier "Other" choice is
            // never sent with a different reason.
            mEtNumOfRadioBtns.setText("")
        } else {
            main_about.visibility = View.GONE
            mEtNumOfRadioBtns.setText("")
        }

    }

    /**
     * Up navigation finishes the screen. super is still called and its result returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                finish()
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Sets the screen name as a default analytics parameter on every resume. It then applies to
     * events logged from then on.
     */
    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString("screen_name", "Delete Screen")
        firebaseAnalytics.setDefaultEventParameters(bundle)
    }

    /**
     * Asks the server to withdraw the pending request, under a non-cancelable progress dialog. A
     * success reply shows a confirmation whose OK reloads the page state, which then shows the
     * reason list again if the server says "show".
     */
    private fun request_cancel() {
        var prog = ProgressDialog(this)
        prog.setCancelable(false)
        prog.setMessage(resources.getString(R.string.loading))

        prog.show()
        val retrofit = Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val map = HashMap<String, String>()
        map.apply {
            // Only the action and the stored user_id are sent. No reason id is needed to cancel.
            put("action", "delete_delete_request")
            BrinoriaBookStore_SupportUtils.putMapString(sp.getString(this@Mat_Delete_accounts, "user_id"), this, "user_id")
        }
        retrofit.getVerify(
                13,
                Mat_Utils.lang_code,
                sp.getString(
                        this@Mat_Delete_accounts,
                        "v_code"
                ),
                Mat_Utils.getOtherAppContentFromMetaData(this),
                map
        )
                .enqueue(object : Callback<List<Mat_Delete_Report_Verify>> {
                    override fun onFailure(call: Call<List<Mat_Delete_Report_Verify>>, t: Throwable) {
                        prog.dismiss()
                        Toast.makeText(this@Mat_Delete_accounts, R.string.some_think, Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<List<Mat_Delete_Report_Verify>>, response: Response<List<Mat_Delete_Report_Verify>>) {
                        prog.dismiss()
                        // The same success rule as delete_account applies: the body must be
                        // present and its first status must be "success".
                        if (null != response.body() && response.body()!!.get(0).status == "success") {
                            val builder = AlertDialog.Builder(this@Mat_Delete_accounts)
                            builder.setTitle(R.string.app_name_tamil)
                            builder.setCancelable(false)
                            builder.setMessage(R.string.del_can_req)
                            builder.setPositiveButton(R.string.ok, DialogInterface.OnClickListener { _, _ ->
                                delete_user_request_page()
                            })
                            builder.create().show()

                        } else {
                            Toast.makeText(this@Mat_Delete_accounts, R.string.some_think, Toast.LENGTH_SHORT).show()
                        }
                    }

                })
    }

    // Asks the user to retype a random code before the delete request is sent
    fun back_dia(selectedId: Int) {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.mat_delete_dialog)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)


        val codeText: TextView = dialog.findViewById(R.id.txt_code)
        val cancel: TextView = dialog.findViewById(R.id.txt_cancel)
        val confirm: TextView = dialog.findViewById(R.id.txt_confirm)
        val codeInput: EditText = dialog.findViewById(R.id.edt_code)
        // A fresh six-character code is made each time the dialog opens, so a code from an earlier
        // dialog is not accepted.
        val generateRandomAlphaNumericString = randomAlphaNumeric(6)
        codeText.text = " '" + generateRandomAlphaNumericString + "' "
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        confirm.setOnClickListener {
            // The match is exact and case-sensitive. The code uses only capital letters and
            // digits, so a lowercase entry fails and shows the crt_code toast.
            if (codeInput.length() == 6 && codeInput.text.toString() == generateRandomAlphaNumericString) {
                dialog.dismiss()
                delete_account(selectedId)
                // Set right after the request is enqueued. The callback runs later, so the page
                // reload that follows success already sees this id.
                del_req_id = selectedId

            } else {
                ToastHelper.showResource(this, R.string.crt_code).show()
            }
        }
        dialog.show()
    }

    /**
     * Fetches the user's deletion state and sets the layout from the first element's
     * request_button. "not_eligible" opens dia_log, "show" opens the reason form, and any other
     * value is treated as a pending request.
     */
    fun delete_user_request_page() {
        var prog = ProgressDialog(this)
        prog.setCancelable(false)
        prog.setMessage(resources.getString(R.string.loading))

        prog.show()
        val retrofit = Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val map = HashMap<String, String>()
        map.apply {
            put("action", "delete_user_request_page")
            BrinoriaBookStore_SupportUtils.putMapString(sp.getString(this@Mat_Delete_accounts, "user_id"), this, "user_id")
        }
        retrofit.getDeleteRequest(
                13,
                Mat_Utils.lang_code,
                sp.getString(
                        this@Mat_Delete_accounts,
                        "v_code"
                ),
                Mat_Utils.getOtherAppContentFromMetaData(this),
                map
        )
                .enqueue(object : Callback<List<Mat_Delete_Request_Option>> {
                    override fun onFailure(call: Call<List<Mat_Delete_Request_Option>>, t: Throwable) {
                        prog.dismiss()
                        Toast.makeText(this@Mat_Delete_accounts, R.string.some_think, Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(call: Call<List<Mat_Delete_Request_Option>>, response: Response<List<Mat_Delete_Request_Option>>) {
                        prog.dismiss()

                        val list = response.body()
                        // A null or empty reply leaves the layout unchanged and only shows a
                        // toast.
                        if (list == null || list.isEmpty()) {
                            Toast.makeText(this@Mat_Delete_accounts, R.string.some_think, Toast.LENGTH_SHORT).show()
                            return
                        }

                        // The message and customer_care fields are read as non-null here.
                        if (list[0].request_button == "not_eligible") {
                            dia_log(list[0].message!!, list[0].customer_care!!)
                        } else if (list[0].request_button == "show") {
                            // The form state shows the edit and reason cards and sets the button
                            // label to the request text. Then it loads the reasons.
                            edit_card.visibility = View.VISIBLE
                            radiogroup_card.visibility = View.VISIBLE
                            member_name1.visibility = View.GONE
                            member_name.setText(R.string.delete_reason)
                            del.setText(R.string.delete_request)
                            first_download()

                        } else {
                            // The pending-state message comes in two parts separated by "<br>".
                            // For example, "A<br>B" puts "A" in member_name and "B" in
                            // member_name1.
                            member_name.setText("" + list[0].message!!.split("<br>").toTypedArray()[0])
                            member_name1.setText("" + list[0].message!!.split("<br>").toTypedArray()[1])
                            member_name.gravity = Gravity.CENTER
                            edit_card.visibility = View.GONE
                            // This label is what the delete button's click handler compares
                            // against to switch to the cancel flow.
                            del.setText(R.string.can_delete_request)
                            radiogroup_card.visibility = View.GONE
                            main_about.visibility = View.GONE
                            member_name1.visibility = View.VISIBLE
                            // Clears any earlier choice, so a later "show" state starts with no
                            // reason selected.
                            mRgAllButtons.clearCheck()
                            // Shows pay_dia_log only when the last confirmed reason id in this
                            // activity was 6.
                            if (del_req_id == 6) {
                                pay_dia_log()
                            }
                        }

                    }
                })
    }


    /**
     * Shows the not-eligible message in a dialog. One button closes the whole screen, and the
     * other dials a care number from the comma-separated list.
     */
    fun dia_log(msg: String, number: String) {
        val dialog = Dialog(
                this,
                android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        BrinoriaBookStore_SupportUtils.setupDialog(dialog, R.layout.mat_in_active, false, false)
        val message = dialog.findViewById(R.id.message) as TextView
        val buttonContinue = dialog.findViewById(R.id.buttonContinue) as TextView
        // Finishing the activity also takes this dialog away.
        dialog.findViewById<TextView>(R.id.buttonedit_one).setOnClickListener {
            this@Mat_Delete_accounts.finish()
        }
        message.text = msg
        buttonContinue.setOnClickListener {
            // Splits on plain commas without dropping empty entries. "111" gives one number and is
            // dialled directly, while "111,222" opens the chooser.
            var mobiles: Array<String> = number.split(",").toTypedArray()
            if (mobiles.size > 1) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.choose_number)
                builder.setItems(mobiles, DialogInterface.OnClickListener { _, item ->
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse("tel:" + mobiles[item])
                    startActivity(callIntent)

                })
                builder.create().show()
            } else {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + mobiles[0])
                startActivity(callIntent)
            }

        }
        dialog.show()
    }

    companion object {
        private const val ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

        /**
         * Builds a code of count characters, each picked independently from the 36 capital letters
         * and digits. A count of 0 returns an empty string.
         */
        fun randomAlphaNumeric(count: Int): String {
            val builder = StringBuilder()
            var iterations = count
            while (iterations-- != 0) {
                // Math.random() is in [0,1), so the index is 0 to 35. For example, 0.5 × 36 = 18,
                // which picks 'S'.
                builder.append(ALPHA_NUMERIC_STRING[(Math.random() * ALPHA_NUMERIC_STRING.length).toInt()])
            }
            return builder.toString()
        }
    }

    /**
     * Shows the rating dialog. Its button opens the store page of the package read from the app
     * metadata when a network is present, and shows a toast otherwise.
     */
    fun pay_dia_log() {
        val dialog = Dialog(
                this,
                android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        dialog.setContentView(R.layout.mat_dialog_rating)
        val buttonContinue = dialog.findViewById(R.id.buttonContinue) as TextView
        buttonContinue.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(this)) {
                dialog.dismiss()
                // If no app handles the market link, the exception is caught and nothing else
                // happens. The dialog has already been dismissed.
                try {
                    startActivity(
                            Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + Mat_Utils.getOtherAppPackageFromMetaData(this))
                            )
                    );
                } catch (anfe: Exception) {
                }

            } else {
                ToastHelper.showResourceMessage(this, R.string.internet_toast).show()

            }
        }
        dialog.show()
    }
}
