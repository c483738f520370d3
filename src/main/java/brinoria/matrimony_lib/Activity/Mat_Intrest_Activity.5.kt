package brinoria.matrimony_lib.Activity

import android.database.Cursor
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.imageview.Mat_CircularImageView_One

class Mat_Intrest_Activity : AppCompatActivity(){

    lateinit var appCompatImageView2: Mat_CircularImageView_One
    lateinit var appCompatImageView1: Mat_CircularImageView_One

    lateinit var full_view: LinearLayout
    lateinit var full_view_image: RelativeLayout
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var app_bar: AppBarLayout
    lateinit var content_lay: LinearLayout
    lateinit var basic_information_layout: LinearLayout
    lateinit var pro_matching: TextView
    lateinit var asset_net_worth: TextView
    lateinit var full_dosham: LinearLayout
    lateinit var avLoadingIndicatorView: LottieAnimationView
    lateinit var bro_one: LinearLayout
    lateinit var bro_two: LinearLayout
    lateinit var bro_three: LinearLayout
    lateinit var bro_four: LinearLayout
    lateinit var call_time: String
    lateinit var call_time_message: String
    lateinit var action: String
    lateinit var action_call_btn: TextView

    lateinit var db: Matching_DataBaseHelper

    /**
     * Doubles single quotes so a value can sit inside a '...' SQL literal: O'x becomes O''x.
     */
    private fun sqlText(value: String): String = value.replace("'", "''")

    // Matches the given rasi/star against the logged-in user's own rasi/star
    // (Tamil names) and shows the porutham score out of 12.
    fun porutham_check( rasi:String,star: String) {

        var engine = ""
        val c = mydatabase.rawQuery(
            "select * from profile where userid='" +
                    sp.getString(this, "user_id") + "'", null
        )
        // With no profile row, engine stays "" and neither rasi_star query runs.
        if (c.count != 0) {
            c.moveToFirst()
            engine =   c.getString(c.getColumnIndexOrThrow("gender_id"))

        }
        c.close()
        var engine1 = ""
        var engine2 = ""
        val c1 = mydatabase
            .rawQuery(
                "select rasi_id,natchathiram_id from profile_two where userid='" + sp.getString(this, "user_id") + "'",
                null
            )
        if (c1.count != 0) {
            c1.moveToFirst()
            engine1 =   c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            engine2 =   c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        var rasiid = ""
        var starid = ""
        // The id comes from the user's own profile_two row. An empty id matches no row, so rasiid
        // stays "".
        val c4 =
            db.getQry("SELECT * FROM rasi WHERE id = '$engine1' ")
        if (c4.count != 0) {
            c4.moveToFirst()
            rasiid =   c4.getString(c4.getColumnIndexOrThrow("tamil"))
        }

        val c5 =
            db.getQry("SELECT * FROM star WHERE id = '$engine2' ")
        if (c5.count != 0) {
            c5.moveToFirst()
            starid =   c5.getString(c5.getColumnIndexOrThrow("tamil"))
        }
        // Each value must be longer than one character after trimming. This also fails when the
        // profile lookups found no row and left an empty string.
        if (rasi.trim().length > 1 && rasiid.trim().length > 1 && star.trim()
                .length > 1 && starid.trim().length > 1
        ) {

            // Shown before the lookups. Each branch below that finds no match hides it again.
            matching_lay.visibility = View.VISIBLE
            // Both arguments must look like "name - value"; "X - Y" gives "Y". Without " - ",
            // index 1 throws ArrayIndexOutOfBoundsException.
            val rasi_porutham = rasi.split(" - ".toRegex()).toTypedArray()[1]
            val star_porutham =
                star.split(" - ".toRegex()).toTypedArray()[1]
            var cursor: Cursor? = null
            // gender_id decides the order of the pair: for "1" the profile being viewed fills p
            // and the user fills p1, and "2" swaps them. Any other value leaves cursor null and
            // hides the layout.
            if (engine == "1") {
                cursor = db.getQry(
                    "SELECT p.id as id1, p1.id as id2 FROM rasi_star p" +
                            ", rasi_star p1 WHERE p.rasi = '${sqlText(rasi_porutham)}'" +
                            " AND p.star = '${sqlText(star_porutham)}' AND p1.rasi = '${sqlText(rasiid)}'" +
                            " AND p1.star = '" + sqlText(starid) + "'"
                )
            } else if (engine == "2") {
                cursor = db.getQry(
                    "SELECT p.id as id1, p1.id as id2 FROM rasi_star p" +
                            ", rasi_star p1 WHERE p.rasi = '" + sqlText(rasiid) + "'" +
                            " AND p.star = '${sqlText(starid)}' AND " +
                            "p1.rasi = '${sqlText(rasi_porutham)}' AND p1.star = '" +
                            sqlText(star_porutham) + "'"
                )
            }
            if (cursor != null) {
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    val cr = db
                        .getQry("select  mark,title from porutham where nid = '${cursor.getString(cursor.getColumnIndexOrThrow("id1")) + "." + cursor.getString(cursor.getColumnIndexOrThrow("id2"))}'")
                    // If no porutham row matches, the layout stays visible and pro_matching keeps
                    // its earlier text.
                    if (cr.count != 0) {
                        cr.moveToFirst()
                        val s =   cr.getString(1)
                        var k: Char
                        var value = 0
                        // Each character of the mark is one porutham's digit score
                        for (g in 0 until s.length) {
                            k = s[g]
                            // Every character must be a digit, or toInt throws
                            // NumberFormatException.
                            value += Character.toString(k).toInt()
                        }
                        // A value of "3210" adds up to 6 and shows "6/12".
                        val a: String = "$value/12"
                        pro_matching.text = a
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
     * Telugu counterpart of porutham_check. It reads the telugu columns of rasi, star and
     * rasi_star, and the porutham_telugu table.
     */
    fun porutham_check_telugu( rasi:String,star: String) {

        var engine = ""
        val c = mydatabase.rawQuery(
            "select * from profile where userid='" +
                    sp.getString(this, "user_id") + "'", null
        )
        if (c.count != 0) {
            c.moveToFirst()
            engine =   c.getString(c.getColumnIndexOrThrow("gender_id"))
        }
        c.close()
        var engine1 = ""
        var engine2 = ""
        val c1 = mydatabase
            .rawQuery(
                "select rasi_id,natchathiram_id from profile_two where userid='" + sp.getString(this, "user_id") + "'",
                null
            )
        if (c1.count != 0) {
            c1.moveToFirst()
            engine1  =   c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            engine2  =   c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))
        }
        c1.close()
        var rasiid = ""
        var starid = ""
        val c4 =
            db.getQry("SELECT * FROM rasi WHERE id = '$engine1' ")
        if (c4.count != 0) {
            c4.moveToFirst()
            rasiid  =   c4.getString(c4.getColumnIndexOrThrow("telugu"))
        }

        val c5 =
            db.getQry("SELECT * FROM star WHERE id = '$engine2' ")
        if (c5.count != 0) {
            c5.moveToFirst()
            starid  =   c5.getString(c5.getColumnIndexOrThrow("telugu"))
        }
        if (rasi.trim().length > 1 &&
            rasiid.trim().length > 1 &&
            star.trim().length > 1 &&
            starid.trim().length > 1
        ) {
            // Same "name - value" format as the Tamil version, but split on a plain string instead
            // of a regex. A missing " - " throws in the same way.
            matching_lay.visibility = View.VISIBLE
            //ஸ்வாதி - 2
            val rasi_porutham = rasi.split(" - ").toTypedArray()[1]
            val star_porutham = star.split(" - ").toTypedArray()[1]
            var cursor: Cursor? = null
            // The order works as in porutham_check: "1" puts the viewed profile in p, and "2" puts
            // the user there.
            if (engine == "1") {
                cursor = db.getQry(
                    "SELECT p.id as id1, p1.id as id2 FROM rasi_star p" +
                            ", rasi_star p1 WHERE p.telugu_rasi = '${sqlText(rasi_porutham)}'" +
                            " AND p.telugu_star = '${sqlText(star_porutham)}' AND p1.telugu_rasi" +
                            " = '${sqlText(rasiid)}' AND p1.telugu_star = '${sqlText(starid)}'"
                )
            } else if (engine == "2") {
                cursor = db.getQry(
                    "SELECT p.id as id1, p1.id as" +
                            " id2 FROM rasi_star p, rasi_star p1 WHERE p.telugu_rasi " +
                            "= '${sqlText(rasiid)}' AND p.telugu_star = '${sqlText(starid)}' AND p1.telugu_rasi = '" +
                            sqlText(rasi_porutham) + "' AND p1.telugu_star = '" + sqlText(star_porutham) + "'"
                )
            }
            if (cursor != null) {
                if (cursor.count != 0) {
                    cursor.moveToFirst()
                    val cr = db
                        .getQry("select value from porutham_telugu where nid = '${cursor.getString(cursor.getColumnIndexOrThrow("id1")) + "." + cursor.getString(cursor.getColumnIndexOrThrow("id2"))}'")
                    if (cr.count != 0) {
                        cr.moveToFirst()
                        // The stored value is shown as it is, with no digit summing and no "/12".
                        val djf =   cr.getString(cr.getColumnIndexOrThrow("value"))
                        pro_matching.text = djf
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
