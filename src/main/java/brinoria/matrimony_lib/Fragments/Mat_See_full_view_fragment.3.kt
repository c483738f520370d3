package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.toast.ToastHelper
import com.applovin.impl.adview.activity.dispatch.ClickDispatcher
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import brinoria.book.store.library.supports.SupportUtils
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Porutham_view
import brinoria.matrimony_lib.Activity.Mat_Porutham_view_telugu
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Activity.Mat_Report_Profile
import brinoria.matrimony_lib.Activity.PrefReader
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.R.id as IdRes

/**
 * Full profile view for one entry of Mat_See_profile.get_see_profiles; pos is the index into that
 * list, and every handler below reads the profile through it.
 */
class Mat_See_full_view_fragment : Fragment() {

    companion object {
        /**
         * The position is stored in the arguments under "pos", so it survives the fragment being
         * recreated.
         */
        fun newInstance(position: Int): Mat_See_full_view_fragment {
            val see_full_view_fragment = Mat_See_full_view_fragment()
            val bundle = Bundle()
            bundle.putInt("pos", position)
            see_full_view_fragment.arguments = bundle
            return see_full_view_fragment
        }
    }

    private var already_share = 0
    lateinit var fav: TextView
    lateinit var last_login: TextView
    lateinit var notes: LinearLayout
    private var pos = 0
    lateinit var pro_name: TextView
    lateinit var pro_profile_id: TextView
    lateinit var pro_rasi: TextView
    lateinit var pro_star: TextView

    private fun intialize_variyable_lambda_10(fragment: Mat_See_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            val intent = Intent(fragment.requireContext(), Mat_Report_Profile::class.java)
            intent.putExtra(
                "id",
                "" + (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id
            )
            SupportUtils.putIntentExtra(
                (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).viewName,
                intent,
                "name"
            )
            // Prefixing "" turns the CharSequence into a String extra.
            intent.putExtra("pro_id", "" + fragment.pro_profile_id.text)
            fragment.startActivity(intent)
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    private fun intialize_variyable_lambda_16(fragment: Mat_See_full_view_fragment, view: View) {
        val dialog = Dialog(fragment.requireContext())
        dialog.setContentView(R.layout.mat_in_active)
        // Touching outside does not close this dialog; only its buttons or Back do.
        dialog.setCanceledOnTouchOutside(false)
        val messageView = dialog.findViewById<TextView>(IdRes.message)
        val closeButton = dialog.findViewById<TextView>(IdRes.buttonedit_one)
        val titleView = dialog.findViewById<TextView>(IdRes.note_title)
        val closeView = dialog.findViewById<View>(IdRes.card_close)
        val closeCard = closeView as CardView
        titleView.setText(R.string.notes)
        closeButton.setOnClickListener(PaymentDialogKeyListener(dialog, 10))
        messageView.text = fragment.note_message
        val continueButton = dialog.findViewById<TextView>(IdRes.buttonContinue)
        continueButton.setText(R.string.edit)
        continueButton.setOnClickListener(FailureListenerWrapper(dialog, fragment, 1))
        dialog.show()
    }

    private fun intialize_variyable_lambda_16_lambda_11(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    private fun intialize_variyable_lambda_16_lambda_15(
        confirm: Dialog,
        fragment: Mat_See_full_view_fragment,
        view: View
    ) {
        // The notes dialog is dismissed before the editor opens, so only one of them is on screen.
        confirm.dismiss()
        val dialog = Dialog(fragment.requireContext())
        dialog.setContentView(R.layout.mat_fav_notes)
        dialog.setCanceledOnTouchOutside(false)
        val continueButton = dialog.findViewById<TextView>(IdRes.buttonContinue)
        val closeButton = dialog.findViewById<TextView>(IdRes.buttonedit_one)
        val aboutView = dialog.findViewById<View>(IdRes.edt_about)
        val text = aboutView as TextInputEditText
        text.setHint(R.string.write_note)
        text.setText(fragment.note_message)
        // Puts the cursor after the existing note, at index note_message.length.
        text.setSelection(fragment.note_message.length)
        closeButton.setOnClickListener(PaymentDialogKeyListener(dialog, 8))
        continueButton.setOnClickListener(ClickDispatcher(text, fragment, dialog, 10))
        dialog.show()
    }

    private fun intialize_variyable_lambda_16_lambda_15_lambda_12(confirm1: Dialog, view: View) {
        confirm1.dismiss()
    }

    private fun intialize_variyable_lambda_16_lambda_15_lambda_14(
        gen: TextInputEditText,
        fragment: Mat_See_full_view_fragment,
        confirm1: Dialog,
        view: View
    ) {
        val note = gen.text.toString()
        // Skip leading and trailing whitespace to see whether the note has any content
        var endIndex = note.length - 1
        var startIndex = 0
        var startFound = 0
        while (startIndex <= endIndex) {
            val isSpace: Int
            // Any char with code <= 32 counts as blank, so tabs, newlines and other control chars
            // count too, not just spaces.
            if (note[if (startFound == 0) startIndex else endIndex].code <= 32) {
                isSpace = 1
            } else {
                isSpace = 0
            }
            if (startFound == 0) {
                if (isSpace == 0) {
                    startFound = 1
                    continue
                }
                startIndex++
                continue
            }
            if (isSpace == 0) {
                break
            }
            // Example: for "  hi " (length 5), startIndex stops at 2 and endIndex moves from 4 to
            // 3. For an empty note, endIndex is -1 and the loop never runs; for an all-blank note,
            // startIndex passes endIndex.
            endIndex--
        }
        // The blank check uses the trimmed bounds, but the text sent at the fav_interest call is
        // the untrimmed gen.text.
        if (SupportUtils.substringLength(endIndex, 1, note, startIndex) != 0) {
            if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
                val context = fragment.requireContext()
                // The !! throws NullPointerException if the profile has no id.
                val id = (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id!!
                Mat_Match_List_New.fav_interest(
                    context,
                    "favorite",
                    "fid",
                    id,
                    gen.text.toString(),
                    FavInterestNoteCallback(fragment, gen, confirm1)
                )
            } else {
                val typeface = ToastHelper.typeface
                val context = fragment.requireContext()
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.enter_note).show()
        }
    }

    /**
     * Favorite toggle. intialize_variyable_lambda_22 follows the same flow with different
     * callbacks and listener codes (4/5 instead of 6/7).
     */
    private fun intialize_variyable_lambda_19(fragment: Mat_See_full_view_fragment, view: View) {
        val utils = Mat_Utils
        if (utils.isNetworkAvailable(fragment.requireContext())) {
            val favButton = fragment.fav
            // Both fav and line_fav stop taking taps while the confirmation or the request is
            // pending. The "No" handler turns them back on.
            favButton.isClickable = false
            fragment.line_fav.isClickable = false
            val favForTag = fragment.fav
            // A tag of "1" leads to an unfavorite confirmation; any other tag sends "favorite"
            // right away with an empty note.
            if (favForTag.tag == "1") {
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setMessage(fragment.resources.getString(R.string.do_unfav))
                builder.setNegativeButton(fragment.resources.getString(R.string.no), SuccessListenerWrapper(fragment, 6))
                builder.setPositiveButton(fragment.resources.getString(R.string.yes), SuccessListenerWrapper(fragment, 7))
                builder.setOnCancelListener(FavCancelCallback(fragment))
                builder.create().show()
            } else if (utils.isNetworkAvailable(fragment.requireContext())) {
                val context = fragment.requireContext()
                val id = (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id!!
                Mat_Match_List_New.fav_interest(
                    context,
                    "favorite",
                    "fid",
                    id,
                    "",
                    FavInterestCallback(fragment)
                )
            } else {
                val typeface = ToastHelper.typeface
                val context = fragment.requireContext()
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    private fun intialize_variyable_lambda_19_lambda_17(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        val favButton = fragment.fav
        favButton.isClickable = true
        fragment.line_fav.isClickable = true
    }

    private fun intialize_variyable_lambda_19_lambda_18(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        val context = fragment.requireContext()
        val id = (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id!!
        Mat_Match_List_New.fav_interest(
            context,
            "unfavorite",
            "fid",
            id,
            "",
            UnfavoriteCallback(fragment)
        )
    }

    private fun intialize_variyable_lambda_22(fragment: Mat_See_full_view_fragment, view: View) {
        val utils = Mat_Utils
        if (utils.isNetworkAvailable(fragment.requireContext())) {
            val favButton = fragment.fav
            favButton.isClickable = false
            fragment.line_fav.isClickable = false
            val favForTag = fragment.fav
            if (favForTag.tag == "1") {
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setMessage(fragment.resources.getString(R.string.do_unfav))
                builder.setNegativeButton(fragment.resources.getString(R.string.no), SuccessListenerWrapper(fragment, 4))
                builder.setPositiveButton(fragment.resources.getString(R.string.yes), SuccessListenerWrapper(fragment, 5))
                builder.setOnCancelListener(FavCancelCallback2(fragment))
                builder.create().show()
            } else if (utils.isNetworkAvailable(fragment.requireContext())) {
                val context = fragment.requireContext()
                val id = (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id!!
                Mat_Match_List_New.fav_interest(
                    context,
                    "favorite",
                    "fid",
                    id,
                    "",
                    FavInterestCallback2(fragment)
                )
            } else {
                val typeface = ToastHelper.typeface
                val context = fragment.requireContext()
                ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
            }
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    private fun intialize_variyable_lambda_22_lambda_20(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        val favButton = fragment.fav
        favButton.isClickable = true
        fragment.line_fav.isClickable = true
    }

    private fun intialize_variyable_lambda_22_lambda_21(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        val context = fragment.requireContext()
        val id = (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).id!!
        Mat_Match_List_New.fav_interest(
            context,
            "unfavorite",
            "fid",
            id,
            "",
            UnfavoriteCallback2(fragment)
        )
    }

    private fun intialize_variyable_lambda_23(fragment: Mat_See_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fragment.first_load()
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    private fun intialize_variyable_lambda_24(fragment: Mat_See_full_view_fragment, view: View) {
        val sp = fragment.sp
        val context = fragment.requireContext()
        // An empty what_lang opens Mat_Porutham_view and "Telugu" opens the Telugu view. Any other
        // value starts nothing.
        if (sp.getString(context, "what_lang") == "") {
            val intent = Intent(fragment.requireContext(), Mat_Porutham_view::class.java)
            PrefReader.putExtraText(fragment.pro_name.text, intent, "name_str")
            PrefReader.putExtraText(fragment.pro_rasi.text, intent, "rasi_str")
            intent.putExtra("star_str", "" + fragment.pro_star.text)
            fragment.startActivity(intent)
        } else {
            val prefs = fragment.sp
            val prefsContext = fragment.requireContext()
            if (prefs.getString(prefsContext, "what_lang") == "Telugu") {
                val intent = Intent(fragment.requireContext(), Mat_Porutham_view_telugu::class.java)
                PrefReader.putExtraText(fragment.pro_name.text, intent, "name_str")
                PrefReader.putExtraText(fragment.pro_rasi.text, intent, "rasi_str")
                intent.putExtra("star_str", "" + fragment.pro_star.text)
                fragment.startActivity(intent)
            }
        }
    }

    private fun intialize_variyable_lambda_9(fragment: Mat_See_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fragment.block()
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    private fun mLauncher_lambda_0(fragment: Mat_See_full_view_fragment, result: ActivityResult) {
        // -1 is Activity.RESULT_OK; already_share is set to 1 before delete_account runs.
        if (result.resultCode == -1) {
            fragment.already_share = 1
            fragment.delete_account("")
        }
    }

    private fun mPermissionResult_lambda_55(fragment: Mat_See_full_view_fragment, granted: Boolean) {
        if (granted) {
            fragment.down_jathagam()
        }
    }

    private fun main_fav_lambda_31(fragment: Mat_See_full_view_fragment, value: String, di: DialogInterface, which: Int) {
        fragment.fav(value)
    }

    private fun onCreateView_lambda_1(fragment: Mat_See_full_view_fragment, view: View) {
        fragment.requireActivity().finish()
    }

    private fun onCreateView_lambda_4(fragment: Mat_See_full_view_fragment, view: View) {
        // The action depends on the button's shown text, compared exactly with these English
        // literals. Text that matches none of them does nothing.
        if (fragment.photo_req_btn.text.toString() == "Request to Photo") {
            // Reads get_fragments[0], so that list must hold at least one entry. Only when neither
            // plan_available nor livePlan is "1" does the payment dialog open, with "2"; otherwise
            // the request is sent.
            if (Mat_Match_List_New.get_fragments[0].plan_available != "1" &&
                Mat_Match_List_New.get_fragments[0].livePlan != "1"
            ) {
                val utils = Mat_Utils
                val context = fragment.requireContext()
                utils.pay_dia(context, "2")
            } else {
                fragment.photo_req_fun()
            }
        } else if (fragment.photo_req_btn.text.toString() == "Approve photo request") {
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setMessage(R.string.accept_request)
            builder.setNegativeButton(R.string.deny, SuccessListenerWrapper(fragment, 2))
            builder.setPositiveButton(R.string.accept, SuccessListenerWrapper(fragment, 3))
            builder.create().show()
        } else if (fragment.photo_req_btn.text.toString() == "Upload Your Photo") {
            val intent = Intent(fragment.requireContext(), Mat_Registration_New::class.java)
            intent.putExtra("via", "edit_ok")
            intent.putExtra("edit", "yes")
            // Opens registration in edit mode on page 3, with flags marking that it came from the
            // full view.
            intent.putExtra("page", 3)
            intent.putExtra("full_view", "yes")
            intent.putExtra("load_data", "yes")
            fragment.startActivity(intent)
        }
    }

    private fun onCreateView_lambda_4_lambda_2(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        // Accepting sends status "3" for the id held in photo_req_btn.tag; rejecting sends "2".
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            val context = fragment.requireContext()
            Mat_Match_List_New.photo_accept(
                context,
                "photo_request_action",
                "view_id",
                fragment.photo_req_btn.tag.toString(),
                "3",
                PhotoAcceptCallback(fragment)
            )
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    private fun onCreateView_lambda_4_lambda_3(
        fragment: Mat_See_full_view_fragment,
        di: DialogInterface,
        which: Int
    ) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            val context = fragment.requireContext()
            Mat_Match_List_New.photo_accept(
                context,
                "photo_request_action",
                "view_id",
                fragment.photo_req_btn.tag.toString(),
                "2",
                PhotoRejectCallback(fragment)
            )
        } else {
            val typeface = ToastHelper.typeface
            val context = fragment.requireContext()
            ToastHelper.showResourceMessage(context, R.string.internet_toast).show()
        }
    }

    private fun onCreateView_lambda_5(fragment: Mat_See_full_view_fragment, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Fully collapsed app bar: show the profile name and last login in the toolbar
        if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            fragment.titile.text =
                (Mat_See_profile.get_see_profiles[fragment.pos] as Mat_Get_Filter_Profiles).viewName
            val log = fragment.last_log
            // A null or empty last_log leaves the last_login text unchanged.
            if (log != null && log.length != 0) {
                val last_login = fragment.last_login
                android.support.v4.media.TextConcat.setJoinedText(
                    "Last Login : ",
                    Mat_Utils.date_formate(log),
                    last_login
                )
            }
            // A collapsed bar gets a solid color; the expanded branch clears the title and login
            // texts and restores the drawable background.
            fragment.toolbar.setBackgroundColor(Color.parseColor("#FF5769"))
        } else {
            fragment.toolbar.title = ""
            fragment.titile.text = ""
            fragment.last_login.text = ""
            fragment.toolbar.setBackgroundResource(R.drawable.mat_tool_back)
        }
    }
}
