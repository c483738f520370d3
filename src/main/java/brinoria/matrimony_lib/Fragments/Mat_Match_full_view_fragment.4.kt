package brinoria.matrimony_lib.Fragments

import android.app.Activity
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
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.sdsmdg.tastytoast.TastyToast
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Report_Profile
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R
import app.toast.ToastHelper

/**
 * This fragment shows one profile from the shared Mat_Matched_profile.get_match_profiles list,
 * selected by pos. Every action reads the profile id from that list, so the list must still hold
 * that index when callbacks run.
 */
class Mat_Match_full_view_fragment : Fragment() {
    lateinit var fav: TextView

    lateinit var pro_profile_id: TextView
    lateinit var notes: LinearLayout
    lateinit var last_login: TextView

    companion object {
        /**
         * The index is stored under the "pos" argument so the fragment can be recreated with the
         * same profile.
         */
        fun newInstance(pos: Int): Mat_Match_full_view_fragment {
            val frag = Mat_Match_full_view_fragment()
            val bdl = Bundle()
            bdl.putInt("pos", pos)
            frag.arguments = bdl
            return frag
        }
    }

    /**
     * This is set to 1 once a share returns RESULT_OK.
     */
    private var already_share = 0

    /**
     * This index into get_match_profiles defaults to 0, the first profile.
     */
    private var pos = 0


    private fun openReportProfile(fragment: Mat_Match_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext()))
        {
            val intent = Intent(requireContext(), Mat_Report_Profile::class.java)
            // The profile id is turned into a string by concatenation. A null id would therefore
            // be sent as the text "null".
            intent.putExtra("id", "" + Mat_Matched_profile.get_match_profiles[fragment.pos].id)
            intent.putExtra("name", Mat_Matched_profile.get_match_profiles[fragment.pos].viewName)
            // The profile id sent to the report screen is read from the displayed text view, not
            // from the profile list.
            intent.putExtra("pro_id","" + fragment.pro_profile_id.text)
            fragment.startActivity(intent)

        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }

    private fun showNoteDialog(fragment: Mat_Match_full_view_fragment, view: View) {
        val new_dialog = Dialog(fragment.requireContext())
        new_dialog.setContentView(R.layout.mat_in_active)
        new_dialog.setCanceledOnTouchOutside(false)
        val message: TextView = new_dialog.findViewById(R.id.message)
        val buttonDismiss: TextView = new_dialog.findViewById(R.id.buttonedit_one)
        val note_title: TextView = new_dialog.findViewById(R.id.note_title)
        val cancel: CardView = new_dialog.findViewById(R.id.card_close)
        note_title.setText(R.string.notes)
        buttonDismiss.setOnClickListener { new_dialog.dismiss() }
        message.text = note_message
        val buttonCancel: TextView = new_dialog.findViewById(R.id.buttonContinue)
        buttonCancel.setText(R.string.edit)
        buttonCancel.setOnClickListener {
            // The view dialog is dismissed before the edit dialog opens, so only one note dialog
            // is on screen at a time.
            new_dialog.dismiss()
            // Second dialog to edit the note text
            val new_dialog = Dialog(fragment.requireContext())
            new_dialog.setContentView(R.layout.mat_fav_notes)

            new_dialog.setCanceledOnTouchOutside(false)
            val save_btn = new_dialog.findViewById<TextView>(R.id.buttonContinue)
            val buttonDismiss = new_dialog.findViewById<TextView>(R.id.buttonedit_one)
            val note = new_dialog.findViewById<TextInputEditText>(R.id.edt_about)
            note.hint = resources.getString(R.string.write_note)
            note.setText(note_message)
            // The cursor starts after the existing note, so typing appends to it rather than
            // inserting at the front.
            note.setSelection(note_message.length)
            buttonDismiss.setOnClickListener { new_dialog.dismiss() }
            save_btn.setOnClickListener {
                // A note made only of whitespace or control characters (every char up to ' ') is
                // rejected before any network check.
                if (note.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                    if (Mat_Utils.isNetworkAvailable(requireContext())) {

                        // Saving a note reuses the "favorite" action with the note text, so a
                        // saved note also goes through the favourite request.
                        Mat_Match_List_New.fav_interest(
                            requireContext(),
                            "favorite",
                            "fid",
                            Mat_Matched_profile.get_match_profiles[pos].id!!, note.text.toString(),
                            object : ApicallbackList {
                                override fun getResponse(result: String) {
                                    when (result) {
                                        "yes" -> {
                                            new_dialog.dismiss()
                                            ToastHelper.showResourceMessage(requireContext(), R.string.note_added_success).show()
                                            // The cached note changes only after the server
                                            // confirms. Reopening the dialog then shows the saved
                                            // text, and a failed save keeps the old one.
                                            note_message = "${note.text}"
                                        }

                                        "no" ->
                                            ToastHelper
                                                .showResourceMessage(requireContext(), R.string.enter_note)
                                                .show()

                                        "Your Session Is Expired Please Re-Login and Continue" -> {
                                            // The session-expiry reply is matched as an exact
                                            // string and shown to the user unchanged.
                                            TastyToast
                                                .makeText(requireContext(), result, TastyToast.LENGTH_LONG, TastyToast.INFO)
                                                .show()
                                        }
                                    }
                                }
                            })

                    } else {
                        ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                    }
                } else {
                    ToastHelper
                        .showResourceMessage(requireContext(), R.string.enter_note)
                        .show()
                }
            }

            new_dialog.show()
        }

        new_dialog.show()
    }


    private fun onFavClick(fragment: Mat_Match_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            // Both favourite views are locked until the request or dialog ends, so a second tap
            // cannot send a duplicate favourite or unfavourite call. Every path that ends the
            // action sets both back to clickable.
            fav.isClickable = false
            line_fav.isClickable = false
            if (fav.tag == "1") {
                // Already a favourite: confirm before removing it
                val builder = AlertDialog.Builder(requireContext())
                val message = resources.getString(R.string.do_unfav)
                builder.setMessage(message)
                // The positive button carries the "no" label and only unlocks the views. Removal
                // is wired to the negative button below.
                builder.setPositiveButton(resources.getString(R.string.no)) { dialog, which ->
                    fav.isClickable = true
                    line_fav.isClickable = true
                }
                // The negative button carries the "yes" label and performs the unfavourite call
                // with an empty note.
                builder.setNegativeButton(resources.getString(R.string.yes)) { dialog, which ->
                    Mat_Match_List_New.fav_interest(
                        requireContext(),
                        "unfavorite",
                        "fid",
                        Mat_Matched_profile.get_match_profiles[pos].id!!,
                        "",
                        object : ApicallbackList {
                            override fun getResponse(result: String) {
                                when (result) {
                                    "yes" -> {
                                        // The tag changes to "0" only on a "yes" reply. After any
                                        // other reply the view keeps its last known state.
                                        fav.tag = "0"
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                        ToastHelper.showResourceMessage(requireContext(), R.string.rem_fav_success).show()
                                    }

                                    "no" -> ToastHelper
                                        .showResourceMessage(requireContext(), R.string.rem_fav_failed)
                                        .show()

                                    "Your Session Is Expired Please Re-Login and Continue" -> {
                                        TastyToast.makeText(
                                            requireContext(),
                                            result, TastyToast.LENGTH_LONG, TastyToast.INFO
                                        ).show()
                                    }
                                }
                            }
                        })
                }
                // Back press or an outside tap fires neither button, so the views are unlocked
                // here as well.
                builder.setOnCancelListener {
                    fav.isClickable = true
                    line_fav.isClickable = true
                }
                builder.create().show()
            } else {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    Mat_Match_List_New.fav_interest(
                        requireContext(),
                        "favorite",
                        "fid",
                        Mat_Matched_profile.get_match_profiles[pos].id!!,
                        "",
                        object : ApicallbackList {
                            override fun getResponse(result: String) {
                                when (result) {
                                    "yes" -> {
                                        // The tag "1" is what the next click checks to choose the
                                        // removal path instead of the add path.
                                        fav.tag = "1"
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                        ToastHelper.showResourceMessage(requireContext(), R.string.add_fav_success).show()
                                    }

                                    "no" -> {
                                        ToastHelper
                                            .showResourceMessage(requireContext(), R.string.add_fav_fail)
                                            .show()
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                    }

                                    "Your Session Is Expired Please Re-Login and Continue" -> {
                                        TastyToast
                                            .makeText(requireContext(), result, TastyToast.LENGTH_LONG, TastyToast.INFO)
                                            .show()
                                    }
                                }
                            }
                        })
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            }
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }


    /**
     * This follows the same flow as onFavClick and shares the same fav and line_fav lock, so a
     * request started from either view blocks both.
     */
    private fun onFavLayoutClick(fragment: Mat_Match_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fav.isClickable = false
            line_fav.isClickable = false
            if (fav.tag == "1") {
                // Already a favourite: confirm before removing it
                val builder = AlertDialog.Builder(requireContext())
                val message = resources.getString(R.string.do_unfav)
                builder.setMessage(message)
                builder.setPositiveButton(resources.getString(R.string.no)) { dialog, which ->
                    fav.isClickable = true
                    line_fav.isClickable = true
                }
                builder.setNegativeButton(resources.getString(R.string.yes)) { dialog, which ->
                    Mat_Match_List_New.fav_interest(
                        requireContext(),
                        "unfavorite",
                        "fid",
                        Mat_Matched_profile.get_match_profiles[pos].id!!,
                        "",
                        object : ApicallbackList {
                            override fun getResponse(result: String) {
                                when (result) {
                                    "yes" -> {
                                        fav.tag = "0"
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                        ToastHelper.showResourceMessage(requireContext(), R.string.rem_fav_success).show()
                                    }

                                    "no" -> ToastHelper.showResourceMessage(requireContext(), R.string.rem_fav_failed).show()

                                    "Your Session Is Expired Please Re-Login and Continue" -> {
                                        TastyToast.makeText(
                                            requireContext(),
                                            result, TastyToast.LENGTH_LONG, TastyToast.INFO
                                        ).show()
                                    }
                                }
                            }

                        })
                }
                builder.setOnCancelListener {
                    fav.isClickable = true
                    line_fav.isClickable = true
                }
                builder.create().show()
            } else {
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    Mat_Match_List_New.fav_interest(
                        requireContext(),
                        "favorite",
                        "fid",
                        Mat_Matched_profile.get_match_profiles[pos].id!!,
                        "",
                        object : ApicallbackList {
                            override fun getResponse(result: String) {
                                when (result) {
                                    "yes" -> {
                                        fav.tag = "1"
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                        ToastHelper.showResourceMessage(requireContext(), R.string.add_fav_success).show()
                                    }

                                    "no" -> {
                                        ToastHelper.showResourceMessage(requireContext(), R.string.add_fav_fail).show()
                                        fav.isClickable = true
                                        line_fav.isClickable = true
                                    }

                                    "Your Session Is Expired Please Re-Login and Continue" -> {
                                        TastyToast.makeText(requireContext(), result, TastyToast.LENGTH_LONG, TastyToast.INFO).show()
                                    }
                                }
                            }
                        })
                } else {
                    ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
                }
            }
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }


    private fun reloadProfile(fragment: Mat_Match_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            // A reload runs first_load again and is only attempted while the network is available.
            fragment.first_load()
        } else {
            ToastHelper.showResourceMessage(requireContext(), R.string.internet_toast).show()
        }
    }


    private fun onBlockClick(fragment: Mat_Match_full_view_fragment, view: View) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            fragment.block()
        } else {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
        }
    }


    private fun onShareResult(fragment: Mat_Match_full_view_fragment, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The share flag is set before delete_account runs, so that call already sees the
            // share as done. Cancelled or failed results change nothing.
            fragment.already_share = 1
            fragment.delete_account("")
        }
    }

    private fun onPermissionResult(fragment: Mat_Match_full_view_fragment, granted: Boolean) {
        if (granted) {
            // The download runs only when permission is granted. A denial is ignored silently.
            fragment.down_jathagam()
        }
    }


    /**
     * The dialog and button index are ignored. Only the string is passed on to fav.
     */
    private fun onMainFavConfirm(fragment: Mat_Match_full_view_fragment, s: String, dialog: DialogInterface, which: Int) {
        fragment.fav(s)
    }


    /**
     * This closes the whole host activity, not just this fragment.
     */
    private fun onBackClick(fragment: Mat_Match_full_view_fragment, view: View) {
        fragment.requireActivity().finish()
    }


    private fun onPhotoRequestClick(fragment: Mat_Match_full_view_fragment, view: View) {
        // The branch is picked by the exact English button text. Any other text, including a
        // translated label, makes the click do nothing.
        if (fragment.photo_req_btn.text.toString() == "Request to Photo") {
            // Requesting a photo needs an active plan
            if (Mat_Match_List_New.get_fragments[0].plan_available != "1"
                && Mat_Match_List_New.get_fragments[0].livePlan != "1"
            ) {
                // The upgrade dialog opens only when both plan flags of the first list fragment
                // differ from "1". Either flag equal to "1" is enough to send the request.
                Mat_Utils.pay_dia(fragment.requireContext(), "2")
            } else {
                fragment.photo_req_fun()
            }
        } else if (fragment.photo_req_btn.text.toString() == "Approve photo request") {
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setMessage(R.string.accept_request)
            // The positive button means deny and sends status "3".
            builder.setPositiveButton(R.string.deny) { dialog, which ->
                answerPhotoRequest(fragment, "3")
            }
            // The negative button means accept and sends status "2".
            builder.setNegativeButton(R.string.accept) { dialog, which ->
                answerPhotoRequest(fragment, "2")
            }
            builder.create().show()
        }
    }

    private fun answerPhotoRequest(fragment: Mat_Match_full_view_fragment, status: String) {
        if (Mat_Utils.isNetworkAvailable(fragment.requireContext())) {
            Mat_Match_List_New.photo_accept(
                fragment.requireContext(),
                "photo_request_action",
                "view_id",
                fragment.photo_req_btn.tag.toString(),
                status,
                object : ApicallbackList {
                    override fun getResponse(result: String) {
                        // The button hides only on a "yes" reply. On failure it stays visible so
                        // the user can answer again.
                        if (result == "yes") {
                            fragment.photo_req_btn.visibility = View.GONE
                        }
                    }
                })
        } else {
            ToastHelper.showResourceMessage(fragment.requireContext(), R.string.internet_toast).show()
        }
    }


    /**
     * The app bar counts as fully collapsed only when the offset's magnitude equals the scroll
     * range. For example, a range of 480 with an offset of -480 gives 0 and fills the toolbar,
     * while -479 gives -1 and clears it.
     */
    private fun onAppBarOffsetChanged(fragment: Mat_Match_full_view_fragment, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Fully collapsed: show the profile name and last login in the toolbar
        if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            fragment.titile.text = Mat_Matched_profile.get_match_profiles[fragment.pos].viewName
            // Last login is filled only when a timestamp is present. Otherwise the text stays as
            // the expanded branch left it, which is blank.
            if (fragment.last_log != null && !fragment.last_log.isEmpty()) {
                fragment.last_login.text = "Last Login : " + Mat_Utils.date_formate(fragment.last_log)
            }
            fragment.toolbar.setBackgroundColor(Color.parseColor("#FF5769"))
        } else {
            // Scrolling away from the collapsed position blanks all header text and restores the
            // drawable background.
            fragment.toolbar.title = ""
            fragment.titile.text = ""
            fragment.last_login.text = ""
            fragment.toolbar.setBackgroundResource(R.drawable.mat_tool_back)
        }
    }

}
