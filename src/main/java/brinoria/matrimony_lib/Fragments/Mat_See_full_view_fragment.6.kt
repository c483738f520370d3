package brinoria.matrimony_lib.Fragments

import android.database.Cursor
import android.database.DatabaseUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One

class Mat_See_full_view_fragment : Fragment() {


    lateinit var avLoadingIndicatorView : LottieAnimationView
    private lateinit var pro_matching: TextView
    lateinit var app_bar : AppBarLayout
    lateinit var collapsingToolbarLayout : CollapsingToolbarLayout
    lateinit var full_view_image : RelativeLayout
    lateinit var full_view: LinearLayout
    lateinit var horoscope_information_layout : LinearLayout
    lateinit var basic_information_layout : LinearLayout
    lateinit var line_asset_detail : LinearLayout
    lateinit var full_dosham : LinearLayout
    lateinit var last_login : TextView
    lateinit var bro_one       : LinearLayout
    lateinit var bro_two       : LinearLayout
    lateinit var bro_three       : LinearLayout
    lateinit var bro_four      : LinearLayout
    lateinit var line_alternative      : LinearLayout
    lateinit var line_any_disability      : LinearLayout
    lateinit var content_lay : LinearLayout
    lateinit var line_action_call_btn : LinearLayout
    lateinit var action_call_btn : TextView
    lateinit var horo_download : TextView
    lateinit var horo_view : TextView
    lateinit var horo_front : ImageView
    lateinit var horo_back : ImageView
    lateinit var appCompatImageView1 : Mat_CircularImageView_One
    lateinit var appCompatImageView2 : Mat_CircularImageView_One
    lateinit var asset_net_worth: TextView
    lateinit var db: Matching_DataBaseHelper
    lateinit var last_log : String
    lateinit var call_time_message : String
    lateinit var call_time : String
    lateinit var img_List : java.util.ArrayList<String>
    lateinit var jathagam_List: java.util.ArrayList<String>
    lateinit var intrest_msg : TextView

    // Shows the porutham score between the viewed profile's rasi/star and the user's own.
    fun porutham_check(rasi_view: String, star_view: String) {
        // requireContext() throws when the fragment is not attached, so the method returns before
        // touching preferences or the database.
        try {
            requireContext()
        }catch (e : Exception){
            return
        }
        val selectQuery =
            "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'"
        val cursor = mydatabase.rawQuery(selectQuery, null)
        var gender_id = ""
        if (cursor.count != 0) {
            cursor.moveToFirst()
            gender_id = cursor.getString(cursor.getColumnIndexOrThrow("gender_id"))
        }
        cursor.close()
        var rasi_id = ""
        var nachathiram_id = ""
        val select_occupation = "select rasi_id,natchathiram_id from profile_two where userid='" + sp.getString(requireContext(), "user_id") + "'"
        val c1 = mydatabase.rawQuery(select_occupation, null)
        if (c1.count != 0) {
            c1.moveToFirst()
            rasi_id = c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            nachathiram_id = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        var n_star = ""
        var rasi_tamil = ""
        // rasi_id is "" when the user has no profile_two row, so this query matches nothing and
        // rasi_tamil stays "".
        val selectQuery1 = "SELECT * FROM rasi WHERE id = '$rasi_id' "
        val c4 = db.getQry(selectQuery1)
        if (c4.count != 0) {
            c4.moveToFirst()
            rasi_tamil = c4.getString(c4.getColumnIndexOrThrow("tamil"))
        }
        val selectQuery2 = "SELECT * FROM star WHERE id = '$nachathiram_id' "
        val c5 = db.getQry(selectQuery2)
        if (c5.count != 0) {
            c5.moveToFirst()
            n_star = c5.getString(c5.getColumnIndexOrThrow("tamil"))
        }
        val trin = rasi_view.trim { it <= ' ' }
        val trin1 = rasi_tamil.trim { it <= ' ' }
        val trin2 = star_view.trim { it <= ' ' }
        val trin3 = n_star.trim { it <= ' ' }
        // Each trimmed value needs at least two characters. An empty rasi or star from a missing
        // profile_two, rasi or star row fails this and hides the layout. The trim predicate also
        // strips control characters, not just spaces.
        if (trin.length > 1 && trin1.length > 1 && trin2.length > 1 && trin3.length > 1) {
            matching_lay.visibility = View.VISIBLE
            // The view string must contain " - "; only the part after it is matched against
            // rasi_star, and the length check above does not guarantee the separator is present.
            val porutham_rasi_view = rasi_view.split(" - ".toRegex()).toTypedArray()[1]
            val porutham_star_view =
                star_view.split(" - ".toRegex()).toTypedArray()[1]
            var c8: Cursor? = null
            // The pair order depends on the user's gender. For "1" the viewed profile is p (id1)
            // and the user is p1 (id2); for "2" they swap. Any other value, including "" when no
            // profile row exists, leaves c8 null and hides the layout.
            if (gender_id == "1") {

                c8 = db.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = " + DatabaseUtils.sqlEscapeString(porutham_rasi_view) + " AND p.star = " + DatabaseUtils.sqlEscapeString(porutham_star_view) + " AND p1.rasi = " + DatabaseUtils.sqlEscapeString(rasi_tamil) + " AND p1.star = " + DatabaseUtils.sqlEscapeString(n_star))
            } else if (gender_id == "2") {
                c8 = db.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = " + DatabaseUtils.sqlEscapeString(rasi_tamil) + " AND p.star = " + DatabaseUtils.sqlEscapeString(n_star) + " AND p1.rasi = " + DatabaseUtils.sqlEscapeString(porutham_rasi_view) + " AND p1.star = " + DatabaseUtils.sqlEscapeString(porutham_star_view))
            }

            if (c8 != null) {
                if (c8.count != 0) {
                    c8.moveToFirst()
                    // The lookup key joins both rasi_star ids with a dot, e.g. id1 3 and id2 17
                    // give "3.17", so the order chosen above changes the key.
                    val nid = c8.getString(c8.getColumnIndexOrThrow("id1")) + "." + c8.getString(c8.getColumnIndexOrThrow("id2"))
                    val selectQueryps = "select  mark,title from porutham where nid = '$nid'"
                    val cs = db.getQry(selectQueryps)
                    // With no porutham row, the layout stays visible and pro_matching keeps
                    // whatever text it had before.
                    if (cs.count != 0) {
                        cs.moveToFirst()
                        // Index 1 is title, the second selected column. Each of its characters
                        // must be a digit, since each one is parsed on its own.
                        val poru_value = cs.getString(1).toString()
                        var calculated_value = 0
                        // The digits are summed, e.g. "110111011101" gives 9 and the text "9/12".
                        for (element in poru_value) {
                            calculated_value += element.toString().toInt()
                        }

                        pro_matching.text = "$calculated_value/12"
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

    // Telugu variant: the score is read directly from the porutham_telugu table.
    fun porutham_check_telugu(rasi_view_telugu: String, star_view_telugu: String) {

        try {
            requireContext()
        }catch (e : Exception){
            e.printStackTrace();
            return
        }
        val selectQuery =
            "select * from profile where userid='" + sp.getString(requireContext(), "user_id") + "'"
        val cursor = mydatabase.rawQuery(selectQuery, null)
        var gender_id = ""
        if (cursor.count != 0) {
            cursor.moveToFirst()
            gender_id = cursor.getString(cursor.getColumnIndexOrThrow("gender_id"))
        }
        cursor.close()
        var rasi_id = ""
        var nachathiram_id = ""
        val select_occupation = "select rasi_id,natchathiram_id from profile_two where userid='" + sp.getString(requireContext(), "user_id") + "'"
        val c1 = mydatabase.rawQuery(select_occupation, null)
        if (c1.count != 0) {
            c1.moveToFirst()
            rasi_id = c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            nachathiram_id = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        var n_star = ""
        var rasi_telugu = ""
        val selectQuery1 = "SELECT * FROM rasi WHERE id = '$rasi_id' "
        val c4 = db.getQry(selectQuery1)
        if (c4.count != 0) {
            c4.moveToFirst()
            // The user's own rasi and star are read from the telugu columns so they compare with
            // the telugu_rasi and telugu_star columns below.
            rasi_telugu = c4.getString(c4.getColumnIndexOrThrow("telugu"))
        }
        val selectQuery2 = "SELECT * FROM star WHERE id = '$nachathiram_id' "
        val c5 = db.getQry(selectQuery2)
        if (c5.count != 0) {
            c5.moveToFirst()
            n_star = c5.getString(c5.getColumnIndexOrThrow("telugu"))
        }
        val trin = rasi_view_telugu.trim { it <= ' ' }
        val trin1 = rasi_telugu.trim { it <= ' ' }
        val trin2 = star_view_telugu.trim { it <= ' ' }
        val trin3 = n_star.trim { it <= ' ' }
        if (trin.length > 1 && trin1.length > 1 && trin2.length > 1 && trin3.length > 1) {
            matching_lay.visibility = View.VISIBLE
            // This is a plain-string split; it behaves the same as the regex split in the Tamil
            // method because " - " has no regex metacharacters.
            val porutham_rasi_view_telu = rasi_view_telugu.split(" - ").toTypedArray()[1]
            val porutham_star_view_telu = star_view_telugu.split(" - ").toTypedArray()[1]

            var c8: Cursor? = null
            // Same gender-dependent pair order as the Tamil method, using the telugu_rasi and
            // telugu_star columns.
            if (gender_id == "1") {
                c8 = db.getQry(
                    "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.telugu_rasi = " + DatabaseUtils.sqlEscapeString(porutham_rasi_view_telu) + " AND p.telugu_star = " + DatabaseUtils.sqlEscapeString(porutham_star_view_telu) + " AND p1.telugu_rasi = " + DatabaseUtils.sqlEscapeString(rasi_telugu) + " AND p1.telugu_star = " + DatabaseUtils.sqlEscapeString(n_star)
                )
            } else if (gender_id == "2") {
                c8 = db.getQry(
                    "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.telugu_rasi = " + DatabaseUtils.sqlEscapeString(rasi_telugu) + " AND p.telugu_star = " + DatabaseUtils.sqlEscapeString(n_star) + " AND p1.telugu_rasi = " + DatabaseUtils.sqlEscapeString(porutham_rasi_view_telu) + " AND p1.telugu_star = " + DatabaseUtils.sqlEscapeString(porutham_star_view_telu)
                )
            }

            if (c8 != null) {
                if (c8.count != 0) {
                    c8.moveToFirst()
                    // The key is built as "id1.id2" here too, so it must match the nid format
                    // stored in porutham_telugu.
                    val nid = c8.getString(c8.getColumnIndexOrThrow("id1")) + "." + c8.getString(c8.getColumnIndexOrThrow("id2"))
                    val selectQueryps = "select value from porutham_telugu where nid = '$nid'"
                    val cs = db.getQry(selectQueryps)
                    // When no porutham_telugu row matches, the layout stays visible with its
                    // previous text.
                    if (cs.count != 0) {
                        cs.moveToFirst()
                        // The stored value is shown as-is, with no digit summing and no "/12"
                        // suffix.
                        val poru_value = cs.getString(cs.getColumnIndexOrThrow("value"))
                        val toStringValue1 = poru_value.toString()
                        pro_matching.text = toStringValue1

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
