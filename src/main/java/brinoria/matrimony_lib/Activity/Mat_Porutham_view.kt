/*
 * Shows a twelve-part match report between the profile whose id is stored in shared preferences
 * under "user_id" and another person whose name, rasi and star arrive as intent extras. onCreate
 * binds every view and then calls porutham_check, which reads the user's gender and name from the
 * app's private "matrimony" database. It then reads the user's rasi and star ids, turns them into
 * tamil names through the Matching_DataBaseHelper tables, finds the rasi_star row ids for both
 * people and joins them into a key for the porutham table. The mark and the digit string found
 * there fill the grade label, the score text, the read-only rating bar and twelve coloured result
 * rows. Two database handles are in play: mydatabase is opened in onCreate and closed in
 * onDestroy, while db's cursors are closed right after each lookup.
 */
package brinoria.matrimony_lib.Activity

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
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
 * Activity for a single comparison; nothing is recomputed after onCreate, so new extras need a new
 * launch.
 */
class Mat_Porutham_view : AppCompatActivity() {

    /**
     * Handle to the app-private "matrimony" database, used only for the profile and profile_two
     * lookups; it stays open for the activity's life.
     */
    var mydatabase: SQLiteDatabase? = null
    var sp: Mat_SharedPreference? = null
    /**
     * Helper whose getQry answers the rasi, star, rasi_star and porutham lookups; each cursor it
     * returns is closed here after its first row is read.
     */
    var db: Matching_DataBaseHelper? = null
    /**
     * Each of these three is replaced by its intent extra only when the intent carries a bundle;
     * otherwise it keeps its empty default.
     */
    var name_str: String? = ""
    /**
     * Read as "text - key": porutham_check splits on " - " and uses the part after it as the
     * rasi_star lookup value.
     */
    var rasi_str: String? = ""
    var star_str: String? = ""

    lateinit var toolbar: Toolbar
    lateinit var title_main: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the window is marked secure from the start, which keeps the
        // report out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.mat_porutham_lay)

        // MODE_PRIVATE keeps the file private to this app; the database is created if it does not
        // exist yet, so the profile queries may simply find no rows.
        mydatabase = this@Mat_Porutham_view.openOrCreateDatabase(
            "matrimony",
            Context.MODE_PRIVATE,
            null
        )

        db = Matching_DataBaseHelper(this@Mat_Porutham_view)
        sp = Mat_SharedPreference()

        // The title is set on the toolbar and also on the custom title TextView, which shows the
        // same wedding_match string.
        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitle(R.string.wedding_match)
        title_main = findViewById(R.id.tool_titil)
        title_main.setText(resources.getText(R.string.wedding_match))
        // setSupportActionBar must run before supportActionBar is read, or that property would be
        // null and the !! below would throw.
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        // The up arrow sends android.R.id.home, which onOptionsItemSelected turns into finish().
        actionBar!!.setDisplayHomeAsUpEnabled(true)


        val bundle = intent.extras

        if (bundle != null) {
            name_str = bundle.getString("name_str")
            rasi_str = bundle.getString("rasi_str")
            star_str = bundle.getString("star_str")
        }

        // All views must be bound before porutham_check runs, since it writes into these lateinit
        // fields; an earlier access would throw UninitializedPropertyAccessException.
        gen_name = findViewById(R.id.gen_name)
        ladi_name = findViewById(R.id.ladi_name)
        gen_star = findViewById(R.id.gen_star)
        ladi_satr = findViewById(R.id.ladi_satr)
        mark = findViewById(R.id.mark)
        ratee = findViewById(R.id.ratee)
        value = findViewById(R.id.value)


        // txt_noN are the twelve badges whose background shows a pass or a fail; txt_matchN are
        // the matching result labels.
        txt_no1 = findViewById(R.id.txt_no1)
        txt_no2 = findViewById(R.id.txt_no2)
        txt_no3 = findViewById(R.id.txt_no3)
        txt_no4 = findViewById(R.id.txt_no4)
        txt_no5 = findViewById(R.id.txt_no5)
        txt_no6 = findViewById(R.id.txt_no6)
        txt_no7 = findViewById(R.id.txt_no7)
        txt_no8 = findViewById(R.id.txt_no8)
        txt_no9 = findViewById(R.id.txt_no9)
        txt_no10 = findViewById(R.id.txt_no10)
        txt_no11 = findViewById(R.id.txt_no11)
        txt_no12 = findViewById(R.id.txt_no12)

        txt_match1 = findViewById(R.id.txt_match1)
        txt_match2 = findViewById(R.id.txt_match2)
        txt_match3 = findViewById(R.id.txt_match3)
        txt_match4 = findViewById(R.id.txt_match4)
        txt_match5 = findViewById(R.id.txt_match5)
        txt_match6 = findViewById(R.id.txt_match6)
        txt_match7 = findViewById(R.id.txt_match7)
        txt_match8 = findViewById(R.id.txt_match8)
        txt_match9 = findViewById(R.id.txt_match9)
        txt_match10 = findViewById(R.id.txt_match10)
        txt_match11 = findViewById(R.id.txt_match11)
        txt_match12 = findViewById(R.id.txt_match12)


        // Only the other person's name comes straight from the extras; gen_name is filled later
        // from the profile table.
        ladi_name.setText(name_str)


        // Returning true consumes every touch, so the user cannot change the bar; its value is set
        // only from the computed total.
        ratee.setOnTouchListener(@SuppressLint("ClickableViewAccessibility") object :
            View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // here you don't need to write anything in onTouch
                // this will simply disable the rating bar
                return true
            }
        })

        // Runs last, after the views and extras are ready; both arguments are the raw extra
        // strings.
        porutham_check(rasi_str, star_str)


    }

    /**
     * Home finishes the activity, and super still runs, so other items keep their default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only at first launch, so the screen label is
        // reported on each resume.
        Mat_Utils.Fire_base_Analatics(FirebaseAnalytics.getInstance(this), "Porutham Screen")
    }

    override fun onDestroy() {
        // The safe call skips close when the database was never opened; it runs before
        // super.onDestroy.
        mydatabase?.close()
        super.onDestroy()
    }

    companion object {
        /**
         * Maps a porutham mark code to a grade label, for example "2" gives R.string.uthamam and
         * "4" gives R.string.adi_unnatham. Any other value, null included, falls through to "".
         */
        fun tp_val(d: String?, context: Context): String {
            when (d) {
                "0" -> return context.resources.getString(R.string.no)
                "1" -> return context.resources.getString(R.string.mathimam)
                "2" -> return context.resources.getString(R.string.uthamam)
                "3" -> return context.resources.getString(R.string.unnatham)
                "4" -> return context.resources.getString(R.string.adi_unnatham)
            }
            return ""
        }

    }

    /**
     * Fills the user's name, rasi and star, then the score area, from the other person's rasi and
     * star strings. It returns early in effect (nothing past the names is set) when a lookup
     * yields nothing or a string is too short.
     */
    fun porutham_check(rasi: String?, star: String?) {
        // If no id is stored, Kotlin's toString() on null gives the text "null", and that text is
        // bound as the query argument.
        var user_id: String? = sp!!.getString(this@Mat_Porutham_view, "user_id")
        val d = mydatabase!!.rawQuery(
            "select * from profile where userid=?",
            arrayOf(user_id.toString())
        )

        // Both stay empty when the user has no profile row; an empty gender matches neither branch
        // further down, so no score is shown.
        var gen_gender: String
        var gen_name_str: String
        if (d.count != 0) {
            d.moveToFirst()
            gen_gender = d.getString(d.getColumnIndexOrThrow("gender_id"))
            gen_name_str = d.getString(d.getColumnIndexOrThrow("name"))

        } else {
            gen_gender = ""
            gen_name_str = ""
        }
        // The cursor is closed before the view is updated, so gen_name gets an empty text when no
        // row was found.
        d.close()
        gen_name.setText(gen_name_str)


        // The same preference key is read again here; rasi_id and star_id keep their empty
        // defaults when profile_two has no row.
        val c1 = mydatabase!!.rawQuery(
            "select rasi_id,natchathiram_id from profile_two where userid=?",
            arrayOf(
                sp!!.getString(
                    this@Mat_Porutham_view,
                    "user_id"
                ).toString()
            )
        )
        var rasi_id = ""
        var star_id = ""
        if (c1.count != 0) {
            c1.moveToFirst()
            rasi_id = c1.getString(c1.getColumnIndexOrThrow("rasi_id"))
            star_id = c1.getString(c1.getColumnIndexOrThrow("natchathiram_id"))

        }
        c1.close()

        // sqlEscapeString quotes and escapes the id so it is compared as one literal; the tamil
        // column becomes the user's rasi name, used later to match rasi_star.rasi.
        val c4 = db!!.getQry("SELECT * FROM rasi WHERE id = " + DatabaseUtils.sqlEscapeString(rasi_id) + " ")!!
        var gen_rasi = ""

        if (c4.count != 0) {
            c4.moveToFirst()
            gen_rasi = c4.getString(c4.getColumnIndexOrThrow("tamil"))
        }
        c4.close()

        // Same pattern for the star: its tamil name is later matched against rasi_star.star.
        val c5 = db!!.getQry("SELECT * FROM star WHERE id = " + DatabaseUtils.sqlEscapeString(star_id) + " ")!!
        var gen_star_str = ""
        if (c5.count != 0) {
            c5.moveToFirst()
            gen_star_str = c5.getString(c5.getColumnIndexOrThrow("tamil"))
        }
        c5.close()


        // All four strings must be longer than one character once leading and trailing chars at or
        // below ' ' are removed; if any check fails, only the names and headers are shown.
        if (rasi!!.trim { it <= ' ' }.length > 1) {
            if (gen_rasi.trim { it <= ' ' }.length > 1) {
                if (star!!.trim { it <= ' ' }.length > 1) {
                    if (gen_star_str.trim { it <= ' ' }.length > 1) {

                        // For an input like "A - B", split gives ["A", "B"], so gn and gnn get the
                        // part after the separator.
                        val gr = rasi.split(" - ").toTypedArray()
                        val gs = star.split(" - ").toTypedArray()
                        val gn = gr[1]
                        val gnn = gs[1]

                        // trimIndent drops the shared indentation and the blank first and last
                        // lines, leaving two lines: rasi name above star name.
                        ladi_satr.setText(
                            """
                    $gn
                    $gnn
                    """.trimIndent()
                        )
                        gen_star.setText(
                            """
                    $gen_rasi
                    $gen_star_str
                    """.trimIndent()
                        )


                        // exe stays null unless the gender code is "1" or "2", and then the whole
                        // score block is skipped.
                        var exe: Cursor? = null
                        // The gender code decides which person fills p (id1) and which fills p1
                        // (id2). For "1" the other person is p, for "2" the user is p, so the key
                        // is built in the same role order either way.
                        if (gen_gender == "1") {
                            exe = db!!.getQry(
                                "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = "
                                        + DatabaseUtils.sqlEscapeString(gn) + " AND p.star = " + DatabaseUtils.sqlEscapeString(gnn) + " AND p1.rasi = "
                                        + DatabaseUtils.sqlEscapeString(gen_rasi) + " AND p1.star = " + DatabaseUtils.sqlEscapeString(gen_star_str)
                            )
                        } else if (gen_gender == "2") {
                            exe = db!!.getQry(
                                "SELECT p.id as id1, p1.id as id2 FROM rasi_star p, rasi_star p1 WHERE p.rasi = "
                                        + DatabaseUtils.sqlEscapeString(gen_rasi) + " AND p.star = " + DatabaseUtils.sqlEscapeString(gen_star_str) + " AND p1.rasi = "
                                        + DatabaseUtils.sqlEscapeString(gn) + " AND p1.star = " + DatabaseUtils.sqlEscapeString(gnn)
                            )
                        }


                        // Only the first row of the self-join is used; if either rasi/star pair
                        // has no rasi_star row, the join is empty and nothing more is shown.
                        if (exe != null) {
                            if (exe.count != 0) {
                                exe.moveToFirst()


                                val id1 = exe.getString(exe.getColumnIndexOrThrow("id1"))
                                val id2 = exe.getString(exe.getColumnIndexOrThrow("id2"))
                                // The key joins both ids with a dot, for example id1 "7" and id2
                                // "15" give "7.15". Swapping the roles would give "15.7", a
                                // different nid.
                                var id = "$id1.$id2"
                                // Columns are read by position: 0 is mark and 1 is title,
                                // following the select order.
                                val c2 = db!!.getQry("select mark,title from porutham where nid = " + DatabaseUtils.sqlEscapeString(id))!!
                                if (c2.count != 0) {
                                    c2.moveToFirst()
                                    // each digit of title is 1 when that porutham matches
                                    val title = c2.getString(1).toString()
                                    // The mark code becomes its grade label through tp_val; an
                                    // unknown code leaves the label empty.
                                    value.setText("" + tp_val(c2.getString(0), this))


                                    // tot sums every digit of title, for example "110101000011"
                                    // gives 6, shown as "6/12" with a rating of 6. A non-digit
                                    // character makes parseInt throw NumberFormatException.
                                    var tot = 0

                                    run {
                                        var i = 0
                                        val iTitll = title.length
                                        while (i < iTitll) {
                                            val ttl =
                                                Integer.parseInt(java.lang.Character.toString(title[i]))
                                            tot += ttl
                                            i++
                                        }
                                    }
                                    // The denominator is fixed at 12 to match the twelve result
                                    // rows, whatever the title length.
                                    mark.setText("$tot/12")
                                    ratee.rating = tot.toFloat()



                                    // Positions 0 to 11 are handled the same way, and title must
                                    // have at least twelve characters or indexing throws. A digit
                                    // of 1 gives the mat_rounded_1 background, the undu text and
                                    // green #23b574; any other digit gives mat_rounded_2, the no
                                    // text and red #dc2a2a.
                                    val t1 =
                                        Integer.parseInt(java.lang.Character.toString(title[0]))
                                    if (t1 == 1) {
                                        txt_no1.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match1.setText(R.string.undu)
                                        txt_match1.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no1.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match1.setText(R.string.no)
                                        txt_match1.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    val t2 =
                                        Integer.parseInt(java.lang.Character.toString(title[1]))
                                    if (t2 == 1) {
                                        txt_no2.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match2.setText(R.string.undu)
                                        txt_match2.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no2.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match2.setText(R.string.no)
                                        txt_match2.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    val t3 =
                                        Integer.parseInt(java.lang.Character.toString(title[2]))
                                    if (t3 == 1) {
                                        txt_no3.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match3.setText(R.string.undu)
                                        txt_match3.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no3.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match3.setText(R.string.no)
                                        txt_match3.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    val t4 =
                                        Integer.parseInt(java.lang.Character.toString(title[3]))
                                    if (t4 == 1) {
                                        txt_no4.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match4.setText(R.string.undu)
                                        txt_match4.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no4.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match4.setText(R.string.no)
                                        txt_match4.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    val t5 =
                                        Integer.parseInt(java.lang.Character.toString(title[4]))
                                    if (t5 == 1) {
                                        txt_no5.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match5.setText(R.string.undu)
                                        txt_match5.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no5.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match5.setText(R.string.no)
                                        txt_match5.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    val t6 =
                                        Integer.parseInt(java.lang.Character.toString(title[5]))
                                    if (t6 == 1) {
                                        txt_no6.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match6.setText(R.string.undu)
                                        txt_match6.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no6.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match6.setText(R.string.no)
                                        txt_match6.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    val t7 =
                                        Integer.parseInt(java.lang.Character.toString(title[6]))
                                    if (t7 == 1) {
                                        txt_no7.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match7.setText(R.string.undu)
                                        txt_match7.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no7.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match7.setText(R.string.no)
                                        txt_match7.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    val t8 =
                                        Integer.parseInt(java.lang.Character.toString(title[7]))
                                    if (t8 == 1) {
                                        txt_no8.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match8.setText(R.string.undu)
                                        txt_match8.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no8.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match8.setText(R.string.no)
                                        txt_match8.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    val t9 =
                                        Integer.parseInt(java.lang.Character.toString(title[8]))
                                    if (t9 == 1) {
                                        txt_no9.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match9.setText(R.string.undu)
                                        txt_match9.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no9.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match9.setText(R.string.no)
                                        txt_match9.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    val t10 =
                                        Integer.parseInt(java.lang.Character.toString(title[9]))
                                    if (t10 == 1) {
                                        txt_no10.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match10.setText(R.string.undu)
                                        txt_match10.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no10.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match10.setText(R.string.no)
                                        txt_match10.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    val t11 =
                                        Integer.parseInt(java.lang.Character.toString(title[10]))
                                    if (t11 == 1) {
                                        txt_no11.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match11.setText(R.string.undu)
                                        txt_match11.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no11.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match11.setText(R.string.no)
                                        txt_match11.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                    // The last position fills row twelve; each digit is parsed
                                    // once in the total loop and again here.
                                    val t12 =
                                        Integer.parseInt(java.lang.Character.toString(title[11]))
                                    if (t12 == 1) {
                                        txt_no12.setBackgroundResource(R.drawable.mat_rounded_1)
                                        txt_match12.setText(R.string.undu)
                                        txt_match12.setTextColor(Color.parseColor("#23b574"))
                                    } else {
                                        txt_no12.setBackgroundResource(R.drawable.mat_rounded_2)
                                        txt_match12.setText(R.string.no)
                                        txt_match12.setTextColor(Color.parseColor("#dc2a2a"))
                                    }
                                }
                                // c2 is opened and closed only inside the branch where exe had a
                                // row.
                                c2.close()
                            }
                            // exe is closed whenever it was created, whether or not it returned a
                            // row.
                            exe.close()
                        }


                    }
                }
            }


        }

    }


    /**
     * These views are bound in onCreate: the gen_ views show the stored profile (name, rasi and
     * star) and the ladi_ views show the person passed in through the extras.
     */
    lateinit var gen_name: TextView
    lateinit var ladi_name: TextView
    lateinit var gen_star: TextView
    lateinit var ladi_satr: TextView
    lateinit var mark: TextView
    /**
     * Display-only, because its touch listener consumes every event; its rating equals the digit
     * total.
     */
    lateinit var ratee: RatingBar
    lateinit var value: TextView

    /**
     * Badges whose background porutham_check switches between mat_rounded_1 and mat_rounded_2 for
     * each position of title.
     */
    lateinit var txt_no1: TextView
    lateinit var txt_no2: TextView
    lateinit var txt_no3: TextView
    lateinit var txt_no4: TextView
    lateinit var txt_no5: TextView
    lateinit var txt_no6: TextView
    lateinit var txt_no7: TextView
    lateinit var txt_no8: TextView
    lateinit var txt_no9: TextView
    lateinit var txt_no10: TextView
    lateinit var txt_no11: TextView
    lateinit var txt_no12: TextView

    /**
     * Labels whose text and colour porutham_check sets to undu in green or no in red for the same
     * position.
     */
    lateinit var txt_match1: TextView
    lateinit var txt_match2: TextView
    lateinit var txt_match3: TextView
    lateinit var txt_match4: TextView
    lateinit var txt_match5: TextView
    lateinit var txt_match6: TextView
    lateinit var txt_match7: TextView
    lateinit var txt_match8: TextView
    lateinit var txt_match9: TextView
    lateinit var txt_match10: TextView
    lateinit var txt_match11: TextView
    lateinit var txt_match12: TextView


}
