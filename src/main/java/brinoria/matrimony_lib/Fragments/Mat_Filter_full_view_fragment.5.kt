package brinoria.matrimony_lib.Fragments

import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One

/**
 * Holds the views of a profile's full view, an offer dialog and the porutham score between the
 * signed-in profile and the shown one.
 */
class Mat_Filter_full_view_fragment : Fragment() {
    lateinit var horoscope_information_layout: LinearLayout

    lateinit var basic_information_layout: LinearLayout

    lateinit var full_view: LinearLayout

    lateinit var full_view_image: RelativeLayout

    lateinit var full_dosham: LinearLayout

    lateinit var content_lay: LinearLayout

    lateinit var bro_one: LinearLayout

    lateinit var bro_two: LinearLayout

    lateinit var bro_three: LinearLayout

    lateinit var bro_four: LinearLayout

    lateinit var app_bar: AppBarLayout

    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    lateinit var appCompatImageView1: Mat_CircularImageView_One

    lateinit var appCompatImageView2: Mat_CircularImageView_One

    lateinit var asset_net_worth: TextView

    lateinit var action_call_btn: TextView

    lateinit var call_time: String

    lateinit var call_time_message: String

    lateinit var horo_view: TextView

    lateinit var horo_download: TextView

    lateinit var horo_front: ImageView

    lateinit var horo_back: ImageView

    lateinit var db: Matching_DataBaseHelper
    private lateinit var pro_matching: TextView
    lateinit var avLoadingIndicatorView: LottieAnimationView

    /**
     * show picks the button label and click action: "share", "claim_plan" and "no" are handled;
     * any other value shows the choose-plan label.
     */
    fun pay_dia_log_offer(msg: String?, yes_text: String?, button_url: String, show: String) {
        val dialog =
            Dialog(requireContext(), android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        val title_text = dialog.findViewById<TextView>(R.id.message)
        val yes = dialog.findViewById<TextView>(R.id.buttonContinue)
        val title = dialog.findViewById<TextView>(R.id.note_title)
        val cardEdit = dialog.findViewById<CardView>(R.id.card_edit)
        // The edit card in mat_in_active is hidden, so this dialog only offers the single button.
        cardEdit.visibility = View.GONE
        title.text = resources.getString(R.string.alert)

        when(show){
            "share"->{
                yes.text = "SHARE NOW"
            }
            "claim_plan"-> {
                // Only "claim_plan" takes its label from yes_text; the other cases ignore it.
                yes.text = yes_text
            }
            "no"->{
                yes.text = resources.getString(R.string.ok)
            }
            else-> {
                yes.setText(R.string.choose_plan)
            }

        }

        title_text.text = msg
        // Only "no" and "share" dismiss the dialog; "claim_plan" opens button_url and leaves it
        // showing; the other branch only clears copyOfferurl.
        yes.setOnClickListener { _: View? -> if (show == "no") {
            dialog.dismiss()

        }else if (show == "share") {
                Mat_Filter_full_view_Owner_fragment.copyOfferurl = null
            share_app_now();
            dialog.dismiss()
            } else if (show == "claim_plan") {
                Mat_Filter_full_view_Owner_fragment.copyOfferurl = null
                // button_url goes straight to ACTION_VIEW, so it must be a URI some installed app
                // can open.
                requireContext().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(button_url)
                    )
                )
            } else {
                Mat_Filter_full_view_Owner_fragment.copyOfferurl = null
            }
        }
        dialog.show()
    }

    // Shows the porutham score between the signed-in profile and the given rasi and star
    fun porutham_check(rasi: String, star: String) {
        // requireContext() throws when the fragment is not attached, so the check returns early
        // instead of touching the database or views.
        try {
            requireContext()
        } catch (e: Exception) {
            return
        }

        var gender = ""
        var rasi_tamil = ""
        var star_tamil = ""
        val c = mydatabase!!.rawQuery(
            "select * from profile where userid='" + sp!!.getString(requireContext(), "user_id"
            ) + "'", null
        )
        // With no profile row for the stored user_id, gender stays empty, no query matches either
        // branch and the layout ends up hidden.
        if (c.count != 0) {
            c.moveToFirst()
            gender = c.getString(c.getColumnIndexOrThrow("gender_id"))
        }
        c.close()
        val c1 = mydatabase!!.rawQuery(
            "select rasi_id,natchathiram_id from profile_two where userid='" + sp!!.getString(requireContext(), "user_id"
            ) + "'", null
        )
        var rasi_id = ""
        var star_id = ""
        if (c1.count != 0) {
            c1.moveToFirst()
            rasi_id = c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            star_id = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        val c4 =
            db!!.getQry("SELECT * FROM rasi WHERE id = '" + rasi_id +"' ")
        if (c4.count != 0) {
            c4.moveToFirst()
            rasi_tamil = c4.getString(c4.getColumnIndexOrThrow("tamil"))
        }
        val c5 =
            db!!.getQry("SELECT * FROM star WHERE id = '" + star_id +"' ")
        if (c5.count != 0) {
            c5.moveToFirst()
            star_tamil = c5.getString(c5.getColumnIndexOrThrow("tamil"))
        }
        // Each trimmed value must be at least two characters; a missing rasi or star on either
        // side hides the layout.
        if (rasi.trim { it <= ' ' }.length > 1) {
            if (rasi_tamil.trim { it <= ' ' }.length > 1) {
                if (star.trim { it <= ' ' }.length > 1) {
                    if (star_tamil.trim { it <= ' ' }.length > 1) {
                        matching_lay!!.visibility = View.VISIBLE
                        // rasi and star must contain " - " with a name after it; rss[1] and sss[1]
                        // throw if the separator is absent, so "X - Y" uses "Y".
                        val rss = rasi.split(" - ".toRegex())
                            .toTypedArray()
                        val sss = star.split(" - ".toRegex())
                            .toTypedArray()
                        var cursor: Cursor? = null
                        // The pair order depends on gender: for "1" the shown profile's rasi and
                        // star give id1 and the own ones give id2, and for "2" the reverse, so the
                        // nid key "id1.id2" changes with it.
                        if (gender == "1") {
                            cursor = db!!.getQry(
                                "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, " +
                                        "rasi_star p1 WHERE p.rasi = '" + sqlText(rss[1]) + "' AND p.star = '" + sqlText(sss[1]) + "' AND p1.rasi =" +
                                        " '" + sqlText(rasi_tamil) + "' AND p1.star = '" + sqlText(star_tamil) + "'"
                            )
                        } else if (gender == "2") {
                            cursor = db!!.getQry(
                                "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, " +
                                        "rasi_star p1 WHERE p.rasi = '" + sqlText(rasi_tamil) + "' AND p.star = '" + sqlText(star_tamil) + "' AND p1" +
                                        ".rasi" +
                                        " = '" + sqlText(rss[1]) + "' AND p1.star = '" + sqlText(sss[1]) + "'"
                            )
                        }
                        // A gender other than "1" or "2" leaves cursor null and hides the layout.
                        if (cursor != null) {
                            if (cursor.count != 0) {
                                cursor.moveToFirst()
                                val id1: String = cursor.getString(cursor.getColumnIndexOrThrow("id1"))
                                val id2: String = cursor.getString(cursor.getColumnIndexOrThrow("id2"))
                                var mat = "0"
                                var tot = 0
                                val cursor4 =
                                    db!!.getQry("select  mark,title from porutham where nid = '$id1.$id2'")
                                // When no porutham row matches, the layout stays visible with
                                // whatever pro_matching already shows.
                                if (cursor4!!.count != 0) {
                                    cursor4.moveToFirst()
                                    // Column index 1 is title, the second column of the select,
                                    // not mark.
                                    mat = cursor4.getString(1)
                                    mat = mat.trim { it <= ' ' }
                                    val charArray = mat.toCharArray()
                                    // Every character of the trimmed value must be a digit; each
                                    // is added to the total. "110101" gives 4, shown as "4/12".
                                    // Any other character throws NumberFormatException.
                                    for (aCharArray: Char in charArray) {
                                        val value = Character.toString(aCharArray).toInt()
                                        tot += value
                                    }
                                    pro_matching.text = "$tot/12"
                                }
                            } else {
                                matching_lay!!.visibility = View.GONE
                            }
                        } else {
                            matching_lay!!.visibility = View.GONE
                        }
                    } else {
                        matching_lay!!.visibility = View.GONE
                    }
                } else {
                    matching_lay!!.visibility = View.GONE
                }
            } else {
                matching_lay!!.visibility = View.GONE
            }
        } else {
            matching_lay!!.visibility = View.GONE
        }
    }

    /**
     * Same lookup as porutham_check but against the telugu columns and porutham_telugu, showing
     * the stored value as-is instead of a total out of 12.
     */
    fun porutham_check_telugu(rasi: String, star: String) {
        try {
            requireContext()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        var gender = ""
        var rasi_telugu = ""
        var star_telugu = ""
        val c = mydatabase!!.rawQuery(
            "select * from profile where userid='" + sp!!.getString(requireContext(), "user_id"
            ) + "'", null
        )
        if (c.count != 0) {
            c.moveToFirst()
            gender = c.getString(c.getColumnIndexOrThrow("gender_id"))
        }
        c.close()

        val c1 = mydatabase!!.rawQuery(
            "select rasi_id,natchathiram_id from profile_two where userid='" + sp!!.getString(requireContext(), "user_id"
            ) + "'", null
        )
        var rasi_id = ""
        var star_id = ""
        if (c1.count != 0) {
            c1.moveToFirst()
            rasi_id = c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            star_id = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }

        c1.close()
        val c4 =
            db!!.getQry("SELECT * FROM rasi WHERE id = '" + rasi_id +"' ")
        if (c4.count != 0) {
            rasi_telugu = run {
                c4.moveToFirst()
                c4.getString(c4.getColumnIndexOrThrow("telugu"))
            }
        }
        val c5 =
            db!!.getQry("SELECT * FROM star WHERE id = '" + star_id +"' ")
        if (c5.count != 0) {
            star_telugu = run {
                c5.moveToFirst()
                c5.getString(c5.getColumnIndexOrThrow("telugu"))
            }
        }

        if (rasi.trim { it <= ' ' }.length > 1) {
            if (rasi_telugu.trim { it <= ' ' }.length > 1) {
                if (star.trim { it <= ' ' }.length > 1) {
                    if (star_telugu.trim { it <= ' ' }.length > 1) {
                        matching_lay!!.visibility = View.VISIBLE
                        // A plain string split on " - ", matching the regex split in
                        // porutham_check because the separator has no regex metacharacters.
                        val rss = rasi.split(" - ")
                            .toTypedArray()
                        val sss = star.split(" - ")
                            .toTypedArray()
                        var cursor: Cursor? = null
                        // Same gender-based order as porutham_check: the nid key "id1.id2" flips
                        // between "1" and "2".
                        if (gender == "1") {
                            cursor = db!!.getQry(
                                "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, " +
                                        "rasi_star p1 WHERE p.telugu_rasi = '" + sqlText(rss[1]) + "' AND p.telugu_star = '" + sqlText(sss[1]) + "' AND p1.telugu_rasi =" +
                                        " '" + sqlText(rasi_telugu) + "' AND p1.telugu_star = '" + sqlText(star_telugu) + "'"
                            )
                        } else if (gender == "2") {
                            cursor = db!!.getQry(
                                "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, " +
                                        "rasi_star p1 WHERE p.telugu_rasi = '" + sqlText(rasi_telugu) + "' AND p.telugu_star = '" + sqlText(star_telugu) + "' AND p1" +
                                        ".telugu_rasi" +
                                        " = '" + sqlText(rss[1]) + "' AND p1.telugu_star = '" + sqlText(sss[1]) + "'"
                            )
                        }
                        if (cursor != null) {
                            if (cursor.count != 0) {
                                cursor.moveToFirst()
                                val id1 = cursor.getString(cursor.getColumnIndexOrThrow("id1"))
                                val id2 = cursor.getString(cursor.getColumnIndexOrThrow("id2"))
                                var value1 = "0"

                                val cursor4 = db!!.getQry("select value from porutham_telugu where nid = '$id1.$id2'")
                                if (cursor4!!.count != 0) {
                                    value1 = run {
                                        cursor4.moveToFirst()
                                        cursor4.getString(cursor4.getColumnIndexOrThrow("value"))
                                    }
                                    value1 = value1.trim { it <= ' ' }
                                    // The text is shown without parsing or a "/12" suffix; if no
                                    // row matches, the previous text stays.
                                    pro_matching.text = value1
                                }
                            } else {
                                matching_lay!!.visibility = View.GONE
                            }
                        } else {
                            matching_lay!!.visibility = View.GONE
                        }
                    } else {
                        matching_lay!!.visibility = View.GONE
                    }
                } else {
                    matching_lay!!.visibility = View.GONE
                }
            } else {
                matching_lay!!.visibility = View.GONE
            }
        } else {
            matching_lay!!.visibility = View.GONE
        }
    }

    // Escapes a value for use inside a single-quoted SQL string literal
    private fun sqlText(value: String): String = value.replace("'", "''")
}
