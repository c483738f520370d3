/*
 * Shows a Telugu marriage-compatibility result for the signed-in user against another profile
 * whose name, rasi and star arrive as intent extras. onCreate binds the views, reads the extras
 * and then calls porutham_check. porutham_check reads the user's rasi id, star id, gender and name
 * from the private "matrimony" database and resolves the ids to Telugu names through
 * Matching_DataBaseHelper. It then orders the two rasi_star pairs by the user's gender and fetches
 * the matching porutham_telugu row, which fills the score, label and eight match rows. The
 * database opened in onCreate stays open until onDestroy closes it.
 */
package brinoria.matrimony_lib.Activity

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.firebase.analytics.FirebaseAnalytics

import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Matching_DataBaseHelper
import brinoria.matrimony_lib.R

/**
 * Every lateinit view is bound in onCreate before porutham_check runs. Touching one earlier throws
 * UninitializedPropertyAccessException.
 */
class Mat_Porutham_view_telugu : AppCompatActivity() {
    lateinit var gen_name: TextView
    lateinit var ladi_name: TextView
    /**
     * These three start as "" but are overwritten from the extras bundle, where getString gives
     * null for a missing key. porutham_check applies !! to rasi_str and star_str.
     */
    var name_str: String? = ""
    var rasi_str: String? = ""
    var star_str: String? = ""
    lateinit var gen_star: TextView
    lateinit var ladi_satr: TextView
    lateinit var title_main: TextView
    lateinit var toolbar: Toolbar
    /**
     * mydatabase serves the user's own profile and profile_two tables. db serves the rasi, star,
     * rasi_star and porutham_telugu tables.
     */
    var mydatabase: SQLiteDatabase? = null
    var sp: Mat_SharedPreference? = null
    var db: Matching_DataBaseHelper? = null
    lateinit var value: TextView
    lateinit var txt_no1: TextView
    lateinit var txt_no2: TextView
    lateinit var txt_no3: TextView
    lateinit var txt_no4: TextView
    lateinit var txt_no5: TextView
    lateinit var txt_no6: TextView
    lateinit var txt_no7: TextView
    lateinit var txt_no8: TextView
    lateinit var txt_match1: TextView
    lateinit var mark: TextView
    lateinit var txt_match2: TextView
    lateinit var txt_match3: TextView
    lateinit var txt_match4: TextView
    lateinit var txt_match5: TextView
    lateinit var txt_match6: TextView
    lateinit var txt_match7: TextView
    lateinit var txt_match8: TextView
    lateinit var ratee: RatingBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this result. It also blanks the
        // screen's preview in the recent-apps list.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.mat_porutham_lay_telugu)
        mydatabase = openOrCreateDatabase("matrimony", MODE_PRIVATE, null)
        db = Matching_DataBaseHelper(this)
        sp = Mat_SharedPreference()
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.wedding_match)
        title_main = findViewById(R.id.tool_titil)
        title_main.setText(resources.getText(R.string.wedding_match))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The defaults are replaced only when a bundle exists, so opening the screen without
        // extras leaves all three as "".
        if (intent.getExtras() != null) {
            val bundle = intent.getExtras()
            name_str = bundle!!.getString("name_str")
            rasi_str = bundle.getString("rasi_str")
            star_str = bundle.getString("star_str")
        }
        gen_name = findViewById<TextView>(R.id.gen_name)
        ladi_name = findViewById<TextView>(R.id.ladi_name)
        gen_star = findViewById<TextView>(R.id.gen_star)
        ladi_satr = findViewById<TextView>(R.id.ladi_satr)
        mark = findViewById<TextView>(R.id.mark)
        ratee = findViewById<RatingBar>(R.id.ratee)
        value = findViewById<TextView>(R.id.value)
        txt_no1 = findViewById<TextView>(R.id.txt_no1)
        txt_no2 = findViewById<TextView>(R.id.txt_no2)
        txt_no3 = findViewById<TextView>(R.id.txt_no3)
        txt_no4 = findViewById<TextView>(R.id.txt_no4)
        txt_no5 = findViewById<TextView>(R.id.txt_no5)
        txt_no6 = findViewById<TextView>(R.id.txt_no6)
        txt_no7 = findViewById<TextView>(R.id.txt_no7)
        txt_no8 = findViewById<TextView>(R.id.txt_no8)
        txt_match1 = findViewById<TextView>(R.id.txt_match1)
        txt_match2 = findViewById<TextView>(R.id.txt_match2)
        txt_match3 = findViewById<TextView>(R.id.txt_match3)
        txt_match4 = findViewById<TextView>(R.id.txt_match4)
        txt_match5 = findViewById<TextView>(R.id.txt_match5)
        txt_match6 = findViewById<TextView>(R.id.txt_match6)
        txt_match7 = findViewById<TextView>(R.id.txt_match7)
        txt_match8 = findViewById<TextView>(R.id.txt_match8)
        // ladi_name shows the other profile's name from the intent. gen_name is filled later from
        // the user's own profile row.
        ladi_name.setText(name_str)
        // The rating bar is display-only, so every touch is consumed
        ratee.setOnTouchListener(View.OnTouchListener { _, _ -> true })


        // This call must come after the findViewById block, because porutham_check writes to those
        // views.
        porutham_check(rasi_str, star_str)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // The toolbar's up arrow closes the screen. Other items fall through to the superclass
            // result.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // The screen-view event is sent on every resume, including returns from other screens, not
        // only on first creation.
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Mat_Utils.Fire_base_Analatics(firebaseAnalytics, "Porutham Screen")
    }


    override fun onDestroy() {
        // The database handle is closed before super.onDestroy. Nothing else in this class closes
        // it.
        mydatabase?.close()
        super.onDestroy()
    }


    /**
     * Each lookup feeds the next: ids from profile_two, gender and name from profile, Telugu names
     * from rasi and star, then a rasi_star pair id and finally the porutham_telugu row. If any
     * guard or lookup fails, the match views keep their layout defaults.
     */
    fun porutham_check(rasi_str: String?, star_str: String?) {

        val rasi1: String
        val rasi2: String
        val star1: String
        val star2: String
        val g: String
        val ll: String
        var rasi_name = ""
        var star_name = ""


        // The user id from shared preferences is concatenated into the SQL text. Only the first
        // returned row is read.
        val gc = mydatabase!!.rawQuery(
            "select rasi_id,natchathiram_id from profile_two where userid='"
                    + sp!!.getString(this@Mat_Porutham_view_telugu, "user_id") + "'", null
        )
        // With no profile_two row, both ids become "". The later rasi and star lookups then find
        // nothing, so the names stay "" and the length checks stop the comparison.
        if (gc.getCount() != 0) {
            gc.moveToFirst()
            rasi1 = gc.getString(gc.getColumnIndexOrThrow("rasi_id"))
            star1 = gc.getString(gc.getColumnIndexOrThrow("natchathiram_id"))
        } else {
            rasi1 = ""
            star1 = ""
        }
        gc.close()


        val c = mydatabase!!.rawQuery(
            "select * from profile where userid='" + sp!!.getString(
                this@Mat_Porutham_view_telugu,
               "user_id"
            ) + "'", null
        )
        if (c.getCount() != 0) {
            c.moveToFirst()
            // gender_id picks the order of the two rasi_star pairs further down, and name fills
            // gen_name.
            g = c.getString(c.getColumnIndexOrThrow("gender_id"))
            ll = c.getString(c.getColumnIndexOrThrow("name"))
        } else {
            g = ""
            ll = ""
        }
        c.close()
        gen_name.setText(ll)



        // The id is mapped to its Telugu name through the telugu column. The name stays "" when no
        // row matches.
        val c4 = db!!.getQry("SELECT * FROM rasi WHERE id = '$rasi1' ")!!
        if (c4.getCount() != 0) {
            c4.moveToFirst()
            rasi_name = c4.getString(c4.getColumnIndexOrThrow("telugu"))
        }
        c4.close()


        val c5 = db!!.getQry("SELECT * FROM star WHERE id = '$star1' ")!!
        if (c5.getCount() != 0) {
            c5.moveToFirst()
            star_name = c5.getString(c5.getColumnIndexOrThrow("telugu"))
        }
        c5.close()


        // Each trimmed value must be longer than one character. trim { it <= ' ' } strips spaces
        // and control characters, so blank or one-letter values skip the whole comparison.
        if (rasi_str!!.trim { it <= ' ' }.length > 1) {
            if (rasi_name.trim { it <= ' ' }.length > 1) {
                if (star_str!!.trim { it <= ' ' }.length > 1) {
                    if (star_name.trim { it <= ' ' }.length > 1) {
                        // The extras must look like "x - y". split(" - ")[1] takes the second
                        // segment, so "a - b - c" gives "b", and a value without " - " throws
                        // IndexOutOfBoundsException.
                        rasi2 = rasi_str.split(" - ").toTypedArray()[1]
                        star2 = star_str.split(" - ").toTypedArray()[1]

                        // trimIndent drops the blank first and last lines and the shared 16-space
                        // indent. rasi2 "A" and star2 "B" therefore render as "A\nB".
                        ladi_satr.setText(
                            ("\n                "
                                    + rasi2 + "\n                " + star2 + "\n                ").trimIndent()
                        )
                        gen_star.setText(
                            ("\n                "
                                    + rasi_name + "\n                " + star_name + "\n                ").trimIndent()
                        )


                        // c1 stays null unless the gender is "1" or "2", so any other gender shows
                        // no result.
                        var c1: Cursor? = null

                        // For gender "1", the other profile's pair is p (id1) and the user's pair
                        // is p1 (id2). Gender "2" swaps them, so the key's order depends on the
                        // user's gender.
                        if ((g == "1")) {
                            c1 = db!!.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.telugu_rasi = '"
                                        + rasi2 + "' AND p.telugu_star = '" + star2 + "' AND p1.telugu_rasi = '" + rasi_name + "' AND p1.telugu_star = '" + star_name + "'")
                        } else if ((g == "2")) {
                            c1 = db!!.getQry("SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.telugu_rasi = '"
                                        + rasi_name + "' AND p.telugu_star = '" + star_name + "' AND p1.telugu_rasi = '" + rasi2 + "' AND p1.telugu_star = '" + star2 + "'")
                        }

                        if (c1 != null && c1.getCount() != 0) {
                            // The match key is the two rasi_star ids joined by a dot
                            c1.moveToFirst()
                            // For example, id1 "5" and id2 "17" give the key "5.17".
                            val nidd = c1.getString(
                                c1.getColumnIndexOrThrow("id1")
                            ) + "." + c1.getString(c1.getColumnIndexOrThrow("id2"))

                            val c6 = db!!.getQry("select mark,title,value from porutham_telugu where nid = '$nidd'")!!

                            if (c6.getCount() != 0) {
                                c6.moveToFirst()
                                // The table's mark column goes through tp_val into the view named
                                // value. Its value column is shown raw in the view named mark.
                                value.setText(tp_val(c6.getString(c6.getColumnIndexOrThrow("mark")), this))
                                // title must split on commas into at least eight parts, because
                                // indexes 0 to 7 are read. Fewer parts throw
                                // ArrayIndexOutOfBoundsException.
                                val title = c6.getString(c6.getColumnIndexOrThrow("title")).toString().split(",").toTypedArray()
                                val mark_txt = c6.getString(c6.getColumnIndexOrThrow("value")).toString()
                                mark.setText(mark_txt)
                                // All eight rows get the same background and colour, whatever text
                                // each title holds.
                                txt_no1.setBackgroundResource(R.drawable.mat_rounded_1)
                                txt_match1.setText(title[0])
                                txt_match1.setTextColor(Color.parseColor("#FF5769"))
                                txt_no2.setBackgroundResource(R.drawable.mat_rounded_1)
                                txt_match2.setText(title[1])
                                txt_match2.setTextColor(Color.parseColor("#FF5769"))
                                txt_no3.setBackgroundResource(R.drawable.mat_rounded_1)
                                txt_match3.setText(title[2])
                                txt_match3.setTextColor(Color.parseColor("#FF5769"))
                                txt_no4.setBackgroundResource(R.drawable.mat_rounded_1)
                                txt_match4.setText(title[3])
                                txt_match4.setTextColor(Color.parseColor("#FF5769"))
                                txt_no5.setBackgroundResource(R.drawable.mat_rounded_1)
                                txt_match5.setText(title[4])
                                txt_match5.setTextColor(Color.parseColor("#FF5769"))
                                txt_no6.setBackgroundResource(R.drawable.mat_rounded_1)
                                txt_match6.setText(title[5])
                                txt_match6.setTextColor(Color.parseColor("#FF5769"))
                                txt_no7.setBackgroundResource(R.drawable.mat_rounded_1)
                                txt_match7.setText(title[6])
                                txt_match7.setTextColor(Color.parseColor("#FF5769"))
                                txt_no8.setBackgroundResource(R.drawable.mat_rounded_1)
                                txt_match8.setText(title[7])
                                txt_match8.setTextColor(Color.parseColor("#FF5769"))

                            }
                            c6.close()

                        }
                        // c1 is closed here whether or not a row was found. c6 is closed inside
                        // its own block.
                        c1?.close()
                    }
                }
            }
        }

    }

    companion object {
        /**
         * tp_val maps "0" to tel_one, "1" to tel_two and "2" to tel_three. A null or any other
         * code returns "".
         */
        fun tp_val(ss: String?, context: Context): String {
            var val_str = ""

            if (ss != null) {
                when (ss) {
                    "0" -> val_str =
                        context.getResources().getString(R.string.tel_one).toString()

                    "1" -> val_str =
                        context.getResources().getString(R.string.tel_two).toString()

                    "2" -> val_str =
                        context.getResources().getString(R.string.tel_three).toString()
                }
            }

            return val_str
        }

    }
}
