package brinoria.matrimony_lib.Activity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.o_2
import androidx.activity.result.ActivityResult
import androidx.cardview.widget.CardView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import brinoria.book.store.library.supports.SupportUtils
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

/**
 * Profile screen for another member, with block, report, note, favourite, porutham and
 * photo-request actions driven by the handlers below.
 */
class Mat_Intrest_Activity : AppCompatActivity() {

    lateinit var titile: TextView
    lateinit var last_login: TextView
    lateinit var pro_profile_id: TextView
    lateinit var pro_star: TextView
    lateinit var pro_rasi: TextView
    lateinit var pro_name: TextView
    lateinit var fav: TextView
    lateinit var user_id: String
    lateinit var notes: LinearLayout

    /**
     * Stays 0 until the launched activity returns RESULT_OK in onLauncherResult.
     */
    private var already_share = 0

    private fun onBlockClick(activity: Mat_Intrest_Activity, view: View) {
        if (Mat_Utils.isNetworkAvailable(activity)) {
            activity.block()
        } else {
            fi.a_2.g(activity, R.string.internet_toast).show()

        }

    }

    private fun onReportClick(activity: Mat_Intrest_Activity, view: View) {
        if (Mat_Utils.isNetworkAvailable(activity)) {

            val intent = Intent(activity, Mat_Report_Profile::class.java)
            intent.putExtra("id", "" + activity.user_id)
            PrefReader.putExtraText(activity.titile.text, intent, "name")
            intent.putExtra("pro_id", "" + activity.pro_profile_id.text)
            activity.startActivity(intent)
        } else {
            fi.a_2.g(activity, R.string.internet_toast).show()

        }
    }

    private fun onNoteClick(activity: Mat_Intrest_Activity, view: View) {
        val di = Dialog(activity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        di.setContentView(R.layout.mat_in_active)
        di.setCanceledOnTouchOutside(false)
        val message = di.findViewById<TextView>(R.id.message)
        val one = di.findViewById<TextView>(R.id.buttonedit_one)
        val title = di.findViewById<TextView>(R.id.note_title)
        val close = di.findViewById<CardView>(R.id.card_close)
        title.setText(R.string.notes)
        one.setOnClickListener(DialogViewClickListener(di, 7))
        message.text = activity.note_message
        val continues = di.findViewById<TextView>(R.id.buttonContinue)
        continues.setText(R.string.edit)
        continues.setOnClickListener(DialogModeClickListener(di, activity, 2))
        di.show()
    }

    private fun onNoteCancel(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    private fun onNoteEdit(confirm: Dialog, activity: Mat_Intrest_Activity, view: View) {
        confirm.dismiss()
        val gen = Dialog(activity)
        gen.setContentView(R.layout.mat_fav_notes)
        gen.setCanceledOnTouchOutside(false)
        val finalize = gen.findViewById<TextView>(R.id.buttonContinue)
        val cancel = gen.findViewById<TextView>(R.id.buttonedit_one)
        val note_mess = gen.findViewById<TextInputEditText>(R.id.edt_about)
        note_mess.setHint(R.string.write_note)
        note_mess.setText(activity.note_message)
        // Puts the cursor after the existing note so typing appends to it.
        note_mess.setSelection(activity.note_message.length)
        cancel.setOnClickListener(DialogViewClickListener(gen, 5))
        finalize.setOnClickListener(MultiClickListener(note_mess, activity, gen, 0))
        gen.show()
    }

    private fun onNoteEditCancel(confirm: Dialog, view: View) {
        confirm.dismiss()
    }

    private fun onNoteSave(gen: TextInputEditText, activity: Mat_Intrest_Activity, confirm: Dialog, view: View) {
        val str = gen.text.toString()
        // Skip leading and trailing whitespace to see whether the note has any content
        var end: Int = str.length - 1
        var start = 0
        var startFound = 0
        while (start <= end) {
            val isBlank = str[if (startFound == 0) start else end].compareTo(' ') <= 0
            if (startFound == 0) {
                if (!isBlank) {
                    startFound = 1
                } else {
                    start++
                }
            } else if (!isBlank) {
                break
            } else {
                end--
            }
        }
        if (SupportUtils.substringLength(end, 1, str, start) != 0) {
            if (Mat_Utils.isNetworkAvailable(activity)) {
                // The untrimmed text is sent; trimming only decides whether the note is empty.
                Mat_Match_List_New.fav_interest(activity, "favorite", "fid", activity.user_id, gen.text!!.toString(), object : FavInterestResponse(confirm, activity, gen) {

                })
            } else {
                fi.a_2.g(activity, R.string.internet_toast).show()
            }
        } else {
            fi.a_2.g(activity, R.string.enter_note).show()
        }
    }

    private fun onFavClick(activity: Mat_Intrest_Activity, view: View) {
        // Does nothing when the shown profile is the signed-in user's own stored "user_id".
        if (activity.user_id != activity.sp.getString(activity, "user_id")) {
            if (Mat_Utils.isNetworkAvailable(activity)) {

                // Both controls are disabled before the dialog or request so repeated taps do
                // nothing; the No button (onFavCancel) turns them back on.
                activity.fav.isClickable = (false)
                activity.line_fav.isClickable = (false)
                // Tag "1" marks an existing favourite, so removing it asks for confirmation first,
                // while adding happens at once.
                if (activity.fav.tag == "1") {
                    val alertDialogBuilder = o_2(activity)
                    alertDialogBuilder.h(activity.resources.getString(R.string.do_unfav))

                    alertDialogBuilder.m(activity.resources.getString(R.string.no), InterestDialogListener(activity, 3))

                    alertDialogBuilder.j(activity.resources.getString(R.string.yes), InterestDialogListener(activity, 4))
                    val alertDialog = alertDialogBuilder.c()
                    alertDialog.show()
                } else {
                    if (Mat_Utils.isNetworkAvailable(activity)) {

                        Mat_Match_List_New.fav_interest(activity, "favorite", "fid", activity.user_id, "", object : FavAddCallback(activity) {

                        })
                    } else {
                        fi.a_2.g(activity, R.string.internet_toast).show()
                    }
                }
            } else {
                fi.a_2.g(activity, R.string.internet_toast).show()

            }
        }
    }

    private fun onFavCancel(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        activity.fav.isClickable = (true)
        activity.line_fav.isClickable = (true)
    }

    private fun onUnfavConfirm(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        Mat_Match_List_New.fav_interest(activity, "unfavorite", "fid", activity.user_id, "", object : UnfavCallback(activity) {

        })
    }

    /**
     * Same flow as onFavClick, but the dialog uses codes 8 and 9 and the second pair of callbacks.
     */
    private fun onFavToggle(activity: Mat_Intrest_Activity, view: View) {
        if (activity.user_id != activity.sp.getString(activity, "user_id")) {
            if (Mat_Utils.isNetworkAvailable(activity)) {

                activity.fav.isClickable = (false)
                activity.line_fav.isClickable = (false)
                if (activity.fav.tag == "1") {
                    val alertDialogBuilder = o_2(activity)
                    alertDialogBuilder.h(activity.resources.getString(R.string.do_unfav))

                    alertDialogBuilder.m(activity.resources.getString(R.string.no), InterestDialogListener(activity, 8))
                    alertDialogBuilder.j(activity.resources.getString(R.string.yes), InterestDialogListener(activity, 9))
                    alertDialogBuilder.c().show()
                } else {
                    if (Mat_Utils.isNetworkAvailable(activity)) {
                        Mat_Match_List_New.fav_interest(activity, "favorite", "fid", activity.user_id, "", object : FavAddCallback2(activity) {

                        })
                    } else {
                        fi.a_2.g(activity, R.string.internet_toast).show()
                    }
                }
            } else {
                fi.a_2.g(activity, R.string.internet_toast).show()

            }
        }
    }

    private fun onFavToggleCancel(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        activity.fav.isClickable = (true)
        activity.line_fav.isClickable = (true)
    }

    private fun onFavToggleConfirm(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        Mat_Match_List_New.fav_interest(activity, "unfavorite", "fid", activity.user_id, "", object : UnfavCallback2(activity) {

        })
    }

    private fun onFirstLoadClick(activity: Mat_Intrest_Activity, view: View) {
        if (Mat_Utils.isNetworkAvailable(activity)) {
            activity.first_load()
        } else {
            fi.a_2.g(activity, R.string.internet_toast).show()
        }
    }

    private fun onPorathamClick(activity: Mat_Intrest_Activity, view: View) {
        // The porutham view is never opened when the screen came via "how_to".
        if (activity.via != "how_to") {
            if (activity.user_id != activity.sp.getString(activity, "user_id")) {
                // An empty language opens the default view and "Telugu" the Telugu one; any other
                // value opens nothing.
                if (activity.sp.getString(activity, "what_lang") == "") {
                    val intent = Intent(activity, Mat_Porutham_view::class.java)
                    PrefReader.putExtraText(activity.pro_name.text, intent, "name_str")
                    PrefReader.putExtraText(activity.pro_rasi.text, intent, "rasi_str")
                    intent.putExtra("star_str", "" + activity.pro_star.text)
                    activity.startActivity(intent)
                } else if (activity.sp.getString(activity, "what_lang") == "Telugu") {
                    val intent = Intent(activity, Mat_Porutham_view_telugu::class.java)
                    PrefReader.putExtraText(activity.pro_name.text, intent, "name_str")
                    PrefReader.putExtraText(activity.pro_rasi.text, intent, "rasi_str")
                    intent.putExtra("star_str", "" + activity.pro_star.text)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Only RESULT_OK counts; the flag is set before delete_account runs.
     */
    private fun onLauncherResult(activity: Mat_Intrest_Activity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.already_share = 1
            activity.delete_account("")
        }
    }

    private fun onPermissionResult(activity: Mat_Intrest_Activity, granted: Boolean) {
        if (granted) {
            activity.down_jathagam()
        }
    }

    private fun onMainFavConfirm(activity: Mat_Intrest_Activity, id: String?, di: DialogInterface, which: Int) {
        // Throws if id is null.
        activity.fav(id!!)
    }

    private fun onBackClick(activity: Mat_Intrest_Activity, view: View) {
        activity.finish()
    }

    private fun onPhotoReqClick(activity: Mat_Intrest_Activity, view: View) {
        // Branches on the button's literal text, so any other label, including a translated one,
        // does nothing.
        if (activity.photo_req_btn.text.toString() == "Request to Photo") {
            // Payment is asked for only when neither plan flag is "1"; either one being "1" lets
            // the request go through.
            if (Mat_Match_List_New.get_fragments[0].getPlan_available() != "1" && (Mat_Match_List_New.get_fragments[0].getLivePlan() != "1")) {
                Mat_Utils.pay_dia(activity, "2")
            } else {
                activity.photo_req_fun()
            }
        } else if (activity.photo_req_btn.text.toString() == "Approve photo request") {
            val alertDialogBuilder = o_2(activity)
            alertDialogBuilder.g(R.string.accept_request)
            // Deny and accept map to onPhotoApproveDeny (sends "2") and onPhotoApproveAccept
            // (sends "3").
            alertDialogBuilder.l(R.string.deny, InterestDialogListener(activity, 6))
            alertDialogBuilder.i(R.string.accept, InterestDialogListener(activity, 7))
            alertDialogBuilder.c().show()
        }
    }

    private fun onPhotoApproveAccept(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        if (Mat_Utils.isNetworkAvailable(activity)) {
            // The button's tag holds the id sent as "view_id"; "3" is the accept action.
            Mat_Match_List_New.photo_accept(activity, "photo_request_action", "view_id", activity.photo_req_btn.tag.toString(), "3", object : PhotoAcceptCallback(activity) {

            })
        } else {
            fi.a_2.g(activity, R.string.internet_toast).show()
        }
    }

    private fun onPhotoApproveDeny(activity: Mat_Intrest_Activity, di: DialogInterface, which: Int) {
        if (Mat_Utils.isNetworkAvailable(activity)) {
            // Same request as accept, but with action "2".
            Mat_Match_List_New.photo_accept(activity, "photo_request_action", "view_id", activity.photo_req_btn.tag.toString(), "2", object : PhotoDenyCallback(activity) {

            })
        } else {
            fi.a_2.g(activity, R.string.internet_toast).show()
        }
    }

    private fun onScrollChanged(activity: Mat_Intrest_Activity, appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset runs from 0 down to -totalScrollRange, so this holds only when the bar is
        // fully collapsed: range 300 with offset -300 gives 0.
        if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            activity.titile.text = activity.pro_name.text.toString()
            // With no last-login value the field keeps the empty text set while expanded.
            if (activity.last_log != null && activity.last_log.isNotEmpty()) {
                android.support.v4.media.c_2.w("Last Login : ", Mat_Utils.date_formate(activity.last_log), activity.last_login)
            }
            activity.toolbar.setBackgroundColor(Color.parseColor("#FF5769"))
        } else {
            // Title and last-login are cleared whenever the bar is even partly expanded, so they
            // show only in the collapsed toolbar.
            activity.toolbar.title = ""
            activity.titile.text = ""
            activity.last_login.text = ""
            activity.toolbar.setBackgroundResource(R.drawable.mat_tool_back)
        }
    }


}
