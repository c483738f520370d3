package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import brinoria.book.store.library.activity.ClickDispatcher
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One

@Suppress("NAME_SHADOWING", "LocalVariableName")
class Mat_Match_full_view_fragment : Fragment() {
    private var submit_btn: CardView? = null
 lateinit var sp: Mat_SharedPreference
    lateinit var appCompatImageView1: Mat_CircularImageView_One
    lateinit var appCompatImageView2: Mat_CircularImageView_One
    private var payment_dialog: Dialog? = null
    var dialog: Dialog? = null
    var check_enable: String? = null
    lateinit var matching_lay: LinearLayout
    lateinit var pro_match_layout: LinearLayout
    private lateinit var jathagam_btn: LinearLayout
    private lateinit var vieratios_lay: LinearLayout
    private lateinit var pro_matching: TextView
     lateinit var horo_match: LinearLayout
    var c:Int=0
    lateinit var action_call_btn: TextView
    var oneSignalId: String?=null
    /**
     * Source of the rasi, star, rasi_star and porutham lookup tables. mydatabase holds the user's
     * own profile rows.
     */
    lateinit var db: Matching_DataBaseHelper
    lateinit var mydatabase: SQLiteDatabase

    override fun onResume() {
        println("pay---- ${sp.getString(requireContext(),"pay")}")
        // Each flag is cleared once acted on, so it fires on only one resume. "pay" and
        // "photo_reload" can both be set, and then first_load runs twice.
        if (sp.getString(requireContext(),"pay") == "yes") {
            sp.putString(requireContext(),"pay","")
            // isShowing is checked so the payment dialog is dismissed only when it is still on
            // screen.
            if (payment_dialog != null) {if (payment_dialog!!.isShowing) {
                payment_dialog!!.dismiss()
            }}
            first_load()
        }
            if (sp.getString(requireContext(),"pay_interest") == "yes") {
                // The flag is cleared after interest_fun returns, so if that call throws, the flag
                // stays "yes" and the action repeats on the next resume.
                interest_fun()
                sp.putString(requireContext(),"pay_interest","")
            }
            if (sp.getString(requireContext(),"pay_photo") == "yes") {
                photo_req_fun()
                sp.putString(requireContext(),"pay_photo","")
            }
            if (sp.getString(requireContext(),"photo_reload") == "yes") {
                sp.putString(requireContext(),"photo_reload","")
                first_load()
            }


        super.onResume()
    }
    fun pay_dia_log(txt: String?) {
        val dialog_ = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        dialog_.setContentView(R.layout.mat_in_active)

        val message: TextView = dialog_.findViewById(R.id.message)
        val buttonContinue: TextView = dialog_.findViewById(R.id.buttonContinue)

        val note_title: TextView = dialog_.findViewById(R.id.note_title)

        val card_edit: CardView = dialog_.findViewById(R.id.card_edit)

        // The shared mat_in_active layout carries an edit card that these alert dialogs hide.
        card_edit.visibility = View.GONE

        note_title.text = resources.getString(R.string.alert)

        buttonContinue.text = resources.getString(R.string.ok)

            message.text = txt

        buttonContinue.setOnClickListener(DialogDismissClickListener(dialog_, 1))

        dialog_.show()
    }
    /**
     * show selects the button label. Values other than "claim_plan", "no" and "share" get the
     * choose-plan text. The same show value goes to the click handler, so the label and the action
     * are keyed by one value.
     */
    fun pay_dia_log_offer(txt: String?,claim_plan: String?,plan: String?,show: String) {
        val dialog_ = Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)

        dialog_.setContentView(R.layout.mat_in_active)

        val message: TextView = dialog_.findViewById(R.id.message)
        val buttonContinue: TextView = dialog_.findViewById(R.id.buttonContinue)

        val note_title: TextView = dialog_.findViewById(R.id.note_title)

        val card_edit: CardView = dialog_.findViewById(R.id.card_edit)

        card_edit.visibility = View.GONE

        note_title.text = resources.getString(R.string.alert)

        when(show){
            "claim_plan"->{
                buttonContinue.text =claim_plan
            }
            "no"->{
                buttonContinue.text =  resources.getString(R.string.ok)
            }

            "share"->{
                buttonContinue.text =  "SHARE NOW"
            }
            else->{
                buttonContinue.setText(R.string.choose_plan)
            }
        }

        message.text = txt

        buttonContinue.setOnClickListener(ClickDispatcher(show, dialog_, plan, this, 12))

        dialog_.show()
    }
    /**
     * Callable after the fragment has detached; requireContext() then throws and the method
     * returns without touching any view or database.
     */
    fun porutham_check(s1: String, s2: String) {
        try {
            requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        var s3 = ""
        var c = mydatabase.rawQuery("select * from profile where userid=?", arrayOf(sp.getString(requireContext(), "user_id").toString()))
        if (c.count != 0) {
            c.moveToFirst()
            s3 = c.getString(c.getColumnIndexOrThrow("gender_id"))
        }
        c.close()
        var rasi21 = ""
        var nachchathiram_id_2 = ""
        c = mydatabase.rawQuery("select rasi_id,natchathiram_id from profile_two where userid=?", arrayOf(sp.getString(requireContext(), "user_id").toString()))
        if (c.count != 0) {
            c.moveToFirst()
            rasi21 = c.getString(c.getColumnIndexOrThrow("rasi_id"))
            nachchathiram_id_2 = c.getString(c.getColumnIndexOrThrow("natchathiram_id"))
        }
        c.close()
        var rasi3 = ""
        // sqlEscapeString quotes and escapes the value for the concatenated SQL. An empty rasi21,
        // when there is no profile_two row, simply matches nothing, and rasi3 stays "".
        var cPor = db.getQry("SELECT * FROM rasi WHERE id = " + DatabaseUtils.sqlEscapeString(rasi21) + " ")
        if (cPor.count != 0) { cPor.moveToFirst(); rasi3 = cPor.getString(cPor.getColumnIndexOrThrow("tamil")) } else { rasi3 = "" }
        var star3 = ""
        cPor = db.getQry("SELECT * FROM star WHERE id = " + DatabaseUtils.sqlEscapeString(nachchathiram_id_2) + " ")
        if (cPor.count != 0) { cPor.moveToFirst(); star3 = cPor.getString(cPor.getColumnIndexOrThrow("tamil")) } else { star3 = "" }
        // trim { it <= ' ' } strips spaces and control characters. Empty or one-character values
        // on either side hide the whole matching section.
        if (s1.trim { it <= ' ' }.length > 1) {
            if (rasi3.trim { it <= ' ' }.length > 1) {
                if (s2.trim { it <= ' ' }.length > 1) {
                    if (star3.trim { it <= ' ' }.length > 1) {
                        matching_lay.visibility = View.VISIBLE
                        // s1 and s2 must hold " - " with text after it, and the part after the
                        // first separator is used, e.g. "X - Y" gives "Y". A value without the
                        // separator throws here, since the length checks above do not ensure it.
                        val p1_rasi = s1.split(" - ").toTypedArray()[1]
                        val p2_rasi = s2.split(" - ").toTypedArray()[1]
                        // the "p" side of the pair depends on the user's own gender
                        var qry: Cursor? = null
                        // gender_id must be exactly "1" or "2". Any other value, or no profile
                        // row, leaves qry null and the layout hidden again.
                        if (s3 == "1") {
                            qry = db.getQry(
                                "SELECT p." + "id as id1" + ", p1." + "id as id2" + " FROM rasi_star p, rasi_star p1 WHERE " +
                                        "p." + "rasi" + " = " + DatabaseUtils.sqlEscapeString(p1_rasi) + " " +
                                        "AND p." + "star" + " = " + DatabaseUtils.sqlEscapeString(p2_rasi) + " " +
                                        "AND p1." + "rasi" + " = " + DatabaseUtils.sqlEscapeString(rasi3) + " " +
                                        "AND p1." + "star" + " = " + DatabaseUtils.sqlEscapeString(star3))

                        } else if (s3 == "2") {
                            qry = db.getQry(
                                "SELECT p." + "id as id1" + ", p1." + "id as id2" + " FROM rasi_star p, rasi_star p1 WHERE " +
                                        "p." + "rasi" + " = " + DatabaseUtils.sqlEscapeString(rasi3) + " " +
                                        "AND p." + "star" + " = " + DatabaseUtils.sqlEscapeString(star3) + " " +
                                        "AND p1." + "rasi" + " = " + DatabaseUtils.sqlEscapeString(p1_rasi) + " " +
                                        "AND p1." + "star" + " = " + DatabaseUtils.sqlEscapeString(p2_rasi))

                        }
                        if (qry != null) {
                            if (qry.count != 0) {
                                var grahabalam = ""
                                qry.moveToFirst()
                                // The key is "id1.id2", e.g. ids 3 and 17 give "3.17". Swapping
                                // the sides gives a different key, so the gender branch above
                                // decides which row is found.
                                cPor = db.getQry("select  mark,title from porutham where nid = " + DatabaseUtils.sqlEscapeString(qry.getString(qry.getColumnIndexOrThrow("id1")) + "." + qry.getString(qry.getColumnIndexOrThrow("id2"))))
                                // With no matching row the layout stays visible and pro_matching
                                // keeps whatever text it had before.
                                if (cPor.count != 0) {
                                    cPor.moveToFirst()
                                    // getString(1) reads the second column of the select list, so
                                    // reordering that list changes which text gets summed.
                                    grahabalam = cPor.getString(1).toString()
                                    // each character of the mark is one porutham's score
                                    var x = 0
                                    // Every character must be a digit, or toInt() throws. For
                                    // example, "110101101011" sums to 8 and shows "8/12".
                                    for (i in 0 until grahabalam.length) {
                                        x += grahabalam[i].toString().toInt()
                                    }
                                    pro_matching.text = "$x/12"
                                }
                            } else {
                                matching_lay.visibility = View.GONE
                            }
                        } else {
                            matching_lay.visibility = View.GONE
                        }
                    } else {
                        matching_lay.visibility = View.GONE
                    }
                } else {
                    matching_lay.visibility = View.GONE
                }
            } else {
                matching_lay.visibility = View.GONE
            }
        } else {
            matching_lay.visibility = View.GONE
        }
    }

    /**
     * Same flow as porutham_check, but it matches on the telugu columns and shows the stored value
     * as-is, with no "/12" score.
     */
    fun porutham_check_telugu(s1: String, s2: String) {
        try {
            requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        var s3 = ""
        var c = mydatabase.rawQuery("select * from profile where userid=?", arrayOf(sp.getString(requireContext(), "user_id").toString()))
        if (c.count != 0) {
            c.moveToFirst()
            s3 = c.getString(c.getColumnIndexOrThrow("gender_id"))
        }
        c.close()
        var rasi21 = ""
        var nachchathiram_id_2 = ""
        c = mydatabase.rawQuery("select rasi_id,natchathiram_id from profile_two where userid=?", arrayOf(sp.getString(requireContext(), "user_id").toString()))
        if (c.count != 0) {
            c.moveToFirst()
            rasi21 = c.getString(c.getColumnIndexOrThrow("rasi_id"))
            nachchathiram_id_2 = c.getString(c.getColumnIndexOrThrow("natchathiram_id"))
        }
        c.close()
        var rasi3 = ""
        var cPor = db.getQry("SELECT * FROM rasi WHERE id = " + DatabaseUtils.sqlEscapeString(rasi21) + " ")
        if (cPor.count != 0) { cPor.moveToFirst(); rasi3 = cPor.getString(cPor.getColumnIndexOrThrow("telugu")) } else { rasi3 = "" }
        var star3 = ""
        cPor = db.getQry("SELECT * FROM star WHERE id = " + DatabaseUtils.sqlEscapeString(nachchathiram_id_2) + " ")
        if (cPor.count != 0) { cPor.moveToFirst(); star3 = cPor.getString(cPor.getColumnIndexOrThrow("telugu")) } else { star3 = "" }
        if (s1.trim { it <= ' ' }.length > 1) {
            if (rasi3.trim { it <= ' ' }.length > 1) {
                if (s2.trim { it <= ' ' }.length > 1) {
                    if (star3.trim { it <= ' ' }.length > 1) {
                        matching_lay.visibility = View.VISIBLE
                        val p1_rasi = s1.split(" - ").toTypedArray()[1]
                        val p2_rasi = s2.split(" - ").toTypedArray()[1]
                        // the "p" side of the pair depends on the user's own gender
                        var qry: Cursor? = null
                        if (s3 == "1") {
                            qry = db.getQry(
                                "SELECT p." + "id as id1" + ", p1." + "id as id2" + " FROM rasi_star p, rasi_star p1 WHERE " +
                                        "p." + "telugu_rasi" + " = " + DatabaseUtils.sqlEscapeString(p1_rasi) + " " +
                                        "AND p." + "telugu_star" + " = " + DatabaseUtils.sqlEscapeString(p2_rasi) + " " +
                                        "AND p1." + "telugu_rasi" + " = " + DatabaseUtils.sqlEscapeString(rasi3) + " " +
                                        "AND p1." + "telugu_star" + " = " + DatabaseUtils.sqlEscapeString(star3))

                        } else if (s3 == "2") {
                            qry = db.getQry(
                                "SELECT p." + "id as id1" + ", p1." + "id as id2" + " FROM rasi_star p, rasi_star p1 WHERE " +
                                        "p." + "telugu_rasi" + " = " + DatabaseUtils.sqlEscapeString(rasi3) + " " +
                                        "AND p." + "telugu_star" + " = " + DatabaseUtils.sqlEscapeString(star3) + " " +
                                        "AND p1." + "telugu_rasi" + " = " + DatabaseUtils.sqlEscapeString(p1_rasi) + " " +
                                        "AND p1." + "telugu_star" + " = " + DatabaseUtils.sqlEscapeString(p2_rasi))

                        }
                        if (qry != null) {
                            if (qry.count != 0) {
                                var grahabalam = ""
                                qry.moveToFirst()
                                cPor = db.getQry(
                                    "select value from porutham_telugu where nid = " +
                                            DatabaseUtils.sqlEscapeString(qry.getString(qry.getColumnIndexOrThrow("id1")) + "." + qry.getString(qry.getColumnIndexOrThrow("id2")))
                                )
                                if (cPor.count != 0) {
                                    cPor.moveToFirst()
                                    // The value is displayed unchanged and is not summed, unlike
                                    // the mark in porutham_check.
                                    grahabalam = cPor.getString(cPor.getColumnIndexOrThrow("value")).toString()
                                    pro_matching.text = "$grahabalam"
                                }
                            } else {
                                matching_lay.visibility = View.GONE
                            }
                        } else {
                            matching_lay.visibility = View.GONE
                        }
                    } else {
                        matching_lay.visibility = View.GONE
                    }
                } else {
                    matching_lay.visibility = View.GONE
                }
            } else {
                matching_lay.visibility = View.GONE
            }
        } else {
            matching_lay.visibility = View.GONE
        }
    }

}
