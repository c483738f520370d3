package brinoria.matrimony_lib.Fragments

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import brinoria.book.store.library.activity.ClickHandler
import brinoria.matrimony_lib.R

/**
 * Binds the views of this step and fills them from the profile_three and profile_extra rows for
 * the stored "user_id". The views live in the companion object, so every instance shares them and
 * each inisiation call rebinds them.
 */
class Mat_Step_three_fragment : Fragment(), View.OnClickListener {
    lateinit var first: RelativeLayout

    private var stepView: View? = null

    /**
     * stepView must already hold the inflated layout, or the first `!!` throws. requireContext()
     * also requires the fragment to be attached.
     */
    private fun inisiation() {
        anual_main = stepView!!.findViewById<View>(R.id.anual_main) as LinearLayout
        work_main = stepView!!.findViewById<View>(R.id.main_work_location) as LinearLayout
        occupation_main = stepView!!.findViewById<View>(R.id.occupation_main) as LinearLayout
        drawer = stepView!!.findViewById<View>(R.id.drawer_layout) as DrawerLayout
        // Locked closed, so a swipe gesture cannot open the drawer.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        first = stepView!!.findViewById<View>(R.id.first) as RelativeLayout
        nav_title = stepView!!.findViewById<View>(R.id.nav_titile) as TextView
        con = stepView!!.findViewById<View>(R.id.buttonContinue) as TextView
        listView = stepView!!.findViewById<View>(R.id.list) as ListView
        search_bar = stepView!!.findViewById<View>(R.id.search_bar) as EditText
        eating_habit = stepView!!.findViewById<View>(R.id.eating_habits) as TextView
        drinking_habit = stepView!!.findViewById<View>(R.id.drinking_habits) as TextView
        smoking_habit = stepView!!.findViewById<View>(R.id.smoking_habits) as TextView
        education = stepView!!.findViewById<View>(R.id.education) as TextView
        occupation = stepView!!.findViewById<View>(R.id.occupation) as TextView
        employed = stepView!!.findViewById<View>(R.id.employed) as TextView
        occupation_remarks = stepView!!.findViewById<View>(R.id.occupation_remarks) as EditText
        annual_income = stepView!!.findViewById<View>(R.id.annual_income) as TextView
        family_status = stepView!!.findViewById<View>(R.id.family_status) as TextView
        family_type = stepView!!.findViewById<View>(R.id.family_type) as TextView
        family_value = stepView!!.findViewById<View>(R.id.family_value) as TextView
        father_name = stepView!!.findViewById<View>(R.id.father_name) as EditText
        father_status = stepView!!.findViewById<View>(R.id.father_status) as TextView
        mother_name = stepView!!.findViewById<View>(R.id.mother_name) as EditText
        mother_status = stepView!!.findViewById<View>(R.id.mother_status) as TextView
        brother_married = stepView!!.findViewById<View>(R.id.broter_married) as TextView
        brother_unmarried = stepView!!.findViewById<View>(R.id.brother_unmarried) as TextView
        sister_married = stepView!!.findViewById<View>(R.id.sister_married) as TextView
        sister_unmarried = stepView!!.findViewById<View>(R.id.sister_unmarried) as TextView
        skip = stepView!!.findViewById<View>(R.id.skip) as TextView
        hobby_interests = stepView!!.findViewById<View>(R.id.hobby_interest) as TextView
        no_match = stepView!!.findViewById<View>(R.id.no_match) as LinearLayout
        extra_data = stepView!!.findViewById<View>(R.id.extra_data) as EditText
        extra_data1 = stepView!!.findViewById<View>(R.id.extra_data1) as EditText
        txt_send = stepView!!.findViewById<View>(R.id.txt_send) as TextView
        txt_send1 = stepView!!.findViewById<View>(R.id.txt_send1) as TextView
        line_extra = stepView!!.findViewById<LinearLayout>(R.id.line_extra)
        work_country = stepView!!.findViewById<View>(R.id.work_country) as TextView
        work_state = stepView!!.findViewById<View>(R.id.work_state) as TextView
        work_city = stepView!!.findViewById<View>(R.id.work_city) as TextView
        edt_work_city = stepView!!.findViewById<View>(R.id.edt_work_city) as EditText
        edt_work_state = stepView!!.findViewById<View>(R.id.edt_work_state) as EditText
        img_govt = stepView!!.findViewById(R.id.img_govt)
        close_govt = stepView!!.findViewById(R.id.close_govt)
        line_govt = stepView!!.findViewById<LinearLayout>(R.id.line_govt)
        line_show_extra_one = stepView!!.findViewById<LinearLayout>(R.id.line_show_extra_one)
        line_show_extra = stepView!!.findViewById<LinearLayout>(R.id.line_show_extra)
        // With no language stored, the extra rows depend only on extra_filed being "show".
        // "Telugu" always shows them. Any other language leaves their visibility as the layout
        // sets it.
        if (sp.getString(requireContext(), "what_lang") == "") {
            if (extra_filed != null && extra_filed == "show") {
                line_show_extra_one.visibility = LinearLayout.VISIBLE
                line_show_extra.visibility = LinearLayout.VISIBLE
            } else {
                line_show_extra_one.visibility = LinearLayout.GONE
                line_show_extra.visibility = LinearLayout.GONE
            }
        } else {
            if (sp.getString(requireContext(), "what_lang") == "Telugu") {
                line_show_extra_one.visibility = LinearLayout.VISIBLE
                line_show_extra.visibility = LinearLayout.VISIBLE
            }
        }
        // The index passed to StepThreeClickListener tells it which control was tapped: 0 and 1
        // for the send texts, 2 and 3 for the government image and its close control, 4 for
        // continue.
        txt_send.setOnClickListener(StepThreeClickListener(this, 0))

        txt_send1.setOnClickListener(StepThreeClickListener(this, 1))
        img_govt.setOnClickListener(StepThreeClickListener(this, 2))
        close_govt.setOnClickListener(StepThreeClickListener(this, 3))
        data_list = ArrayList()

        eating_habit.setOnClickListener(this)
        hobby_interests.setOnClickListener(this)
        education.setOnClickListener(this)
        occupation.setOnClickListener(this)
        employed.setOnClickListener(this)
        annual_income.setOnClickListener(this)
        family_status.setOnClickListener(this)
        family_type.setOnClickListener(this)
        family_value.setOnClickListener(this)
        father_status.setOnClickListener(this)
        mother_status.setOnClickListener(this)

        brother_married.setOnClickListener(this)
        brother_unmarried.setOnClickListener(this)
        sister_married.setOnClickListener(this)
        sister_unmarried.setOnClickListener(this)
        work_country.setOnClickListener(this)
        work_state.setOnClickListener(this)
        work_city.setOnClickListener(this)
        // The user id is bound as a query argument, not spliced into the SQL.
        val profileCursor: Cursor =
            mydatabase!!.rawQuery(
                "select * from profile_three where userid=?",
                arrayOf(sp.getString(requireContext(), "user_id").toString())
            )
        // With no saved row, every field keeps its layout default and no ids are parsed.
        if (profileCursor.count != 0) {
            profileCursor.moveToFirst()
            eating_habit.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("eating_habit"))
            education.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("education"))
            occupation.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("occupation"))
            employed.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("employed"))
            occupation_remarks.setText(profileCursor.getString(profileCursor.getColumnIndexOrThrow("occupation_remark")))
            annual_income.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("annual_income"))
            family_status.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_status"))
            family_type.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_type"))
            family_value.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_value"))
            father_name.setText(profileCursor.getString(profileCursor.getColumnIndexOrThrow("father_name")))
            father_status.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("father_status"))
            mother_name.setText(profileCursor.getString(profileCursor.getColumnIndexOrThrow("mother_name")))
            mother_status.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("mother_status"))
            brother_married.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("married_brothers"))
            brother_unmarried.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("unmarried_brothers"))
            sister_married.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("married_sisters"))
            sister_unmarried.text = profileCursor.getString(profileCursor.getColumnIndexOrThrow("unmarried_sisters"))
            // Each tag holds the stored id and each text holds its label. Logic below branches on
            // the tag, not the text.
            eating_habit.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("eating_habit_id"))


            // Ids are parsed only when the education label is non-blank. "[1, 2]" loses its
            // brackets and spaces and becomes 1 and 2. "3,4" becomes 3 and 4. A non-numeric entry,
            // including the empty one from "[]", makes toInt() throw NumberFormatException.
            if (education.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                // education ids are stored either as "[1, 2]" or as a plain "1,2" list
                if (profileCursor.getString(profileCursor.getColumnIndexOrThrow("education_id")).contains("[")
                ) {
                    val exp = profileCursor.getString(profileCursor.getColumnIndexOrThrow("education_id"))
                        .substring(
                            1,
                            profileCursor.getString(profileCursor.getColumnIndexOrThrow("education_id")).length - 1
                        )
                        .replace(" ", "")
                        .split(",".toRegex()).toTypedArray()
                    for (x in exp) {
                        educationIds.add(x.toInt())
                    }
                } else {
                    val exp = profileCursor.getString(profileCursor.getColumnIndexOrThrow("education_id"))
                        .replace(" ", "")
                        .split(",".toRegex()).toTypedArray()
                    for (x in exp) {
                        educationIds.add(x.toInt())
                    }
                }
            }
            occupation.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("occupation_id"))
            employed.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("employed_id"))
            annual_income.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("annual_income_id"))
            family_status.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_status_id"))
            family_type.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_type_id"))
            family_value.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("family_value_id"))
            father_status.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("father_status_id"))
            mother_status.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("mother_status_id"))
            brother_married.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("married_brothers_id"))
            brother_unmarried.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("unmarried_brothers_id"))
            sister_married.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("married_sisters_id"))
            sister_unmarried.tag = profileCursor.getString(profileCursor.getColumnIndexOrThrow("unmarried_sisters_id"))

            // Employed id "6" hides the income, occupation and work-location sections. It also
            // blanks their text, tags and the stored government image path, so no hidden section
            // keeps a value.
            if (employed.tag.toString() == "6") {
                anual_main.visibility = LinearLayout.GONE
                annual_income.tag = ""
                annual_income.text = ""
                occupation_main.visibility = LinearLayout.GONE
                occupation.tag = ""
                occupation.text = ""
                occupation_remarks.setText("")
                work_main.visibility = LinearLayout.GONE
                work_country.text = ""
                work_country.tag = ""
                work_state.text = ""
                work_state.tag = ""
                work_city.text = ""
                work_city.tag = ""
                edt_work_state.setText("")
                edt_work_city.setText("")
                line_govt.visibility = LinearLayout.GONE
                sp.putString(requireContext(), "img_path_govt", "")

            } else {

                // Only employed id "1" shows the government section. Its close control appears
                // only when an image path is already stored.
                if (employed.tag.toString() == "1") {
                    line_govt.visibility = LinearLayout.VISIBLE
                    if (sp.getString(requireContext(), "img_path_govt") != "") {
                        close_govt.visibility = ImageView.VISIBLE
                    } else {
                        close_govt.visibility = ImageView.GONE
                    }
                } else {
                    line_govt.visibility = LinearLayout.GONE
                }
                anual_main.visibility = LinearLayout.VISIBLE
                occupation_main.visibility = LinearLayout.VISIBLE
                work_main.visibility = LinearLayout.VISIBLE
            }
        }
        profileCursor.close()
        val extraCursor: Cursor =
            mydatabase!!.rawQuery(
                "select * from profile_extra where userid=?",
                arrayOf(sp.getString(requireContext(), "user_id").toString())
            )
        if (extraCursor.count != 0) {
            extraCursor.moveToFirst()
            hobby_interests.setText(extraCursor.getString(extraCursor.getColumnIndexOrThrow("hobby")))
            // Hobby ids are parsed only when the hobby label is non-empty. The substring always
            // drops the first and last characters, so "[4, 7]" gives 4 and 7. A value without
            // brackets would lose its first and last digits.
            if (hobby_interests.text.toString().length != 0) {
                // hobby ids are stored in bracketed "[1, 2]" form
                val hobbyIds = extraCursor.getString(extraCursor.getColumnIndexOrThrow("hobby_id")).substring(
                    1,
                    extraCursor.getString(extraCursor.getColumnIndexOrThrow("hobby_id")).length - 1
                )
                    .replace(" ", "")
                    .split(",".toRegex()).toTypedArray()
                for (x in hobbyIds) {
                    hodInter.add(x.toInt())
                }
            }
            work_country.tag = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_country_id"))
            work_country.text = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_country"))

            // With no work country, the state and city pickers show and the free-text fields are
            // hidden.
            if (work_country.text.toString() == "") {
                edt_work_city.visibility = EditText.GONE
                edt_work_state.visibility = EditText.GONE
                work_city.visibility = TextView.VISIBLE
                work_state.visibility = TextView.VISIBLE
            } else if (work_country.tag.toString() == "1") {

                edt_work_state.visibility = EditText.GONE
                edt_work_state.setText("")
                work_state.visibility = TextView.VISIBLE
                work_state.text = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_state"))
                work_state.tag = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_state_id"))

                // Only state ids 1, 3 and 30 use the city picker. Every other state takes a
                // free-text city with an empty city tag.
                if (work_state.tag.toString() == "1" || work_state.tag.toString() == "3" || work_state.tag.toString() == "30") {
                    work_city.text = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_city"))
                    work_city.visibility = TextView.VISIBLE
                    edt_work_city.visibility = EditText.GONE
                    edt_work_city.setText("")
                    work_city.tag = extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_city_id"))
                } else {

                    work_city.visibility = TextView.GONE
                    edt_work_city.visibility = EditText.VISIBLE
                    edt_work_city.setText(extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_city")))
                    work_city.tag = ""
                }
            } else {
                edt_work_city.visibility = EditText.VISIBLE
                edt_work_state.visibility = EditText.VISIBLE
                work_city.visibility = TextView.GONE
                work_state.visibility = TextView.GONE
                work_city.text = ""
                work_state.text = ""
                // These tags are null rather than "". A later tag.toString() therefore yields the
                // text "null", not an empty string.
                work_city.tag = null
                work_state.tag = null
                edt_work_state.setText(extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_state")))
                edt_work_city.setText(extraCursor.getString(extraCursor.getColumnIndexOrThrow("work_city")))

            }

        }
        // Both cursors are closed once read, whether or not a row was found.
        extraCursor.close()

        con.setOnClickListener(
            StepThreeClickListener(this,4)
        )
        skip.setOnClickListener(ClickHandler(2))

    }


    override fun onClick(v: View) {
    }


    companion object {

        /**
         * Shared by all instances. It must be opened before inisiation runs, or the `!!` at the
         * queries throws.
         */
        private var mydatabase: SQLiteDatabase? = null
        /**
         * The "" default keeps the extra rows hidden unless newInstance passed "show".
         */
        private var extra_filed: String? = ""
        /**
         * The flag is stored in the companion object, not in fragment arguments. The most recent
         * newInstance call applies to every instance, and the value is not restored from a saved
         * state.
         */
        fun newInstance(extra_filed2: String?): Mat_Step_three_fragment {
            extra_filed = extra_filed2
            return Mat_Step_three_fragment()
        }


        lateinit var extra_data1: EditText
        lateinit var extra_data: EditText

        lateinit var father_status: TextView
        lateinit var father_name: EditText
        lateinit var mother_status: TextView

        lateinit var family_status: TextView
        lateinit var family_type: TextView
        lateinit var family_value: TextView

        lateinit var brother_unmarried: TextView
        lateinit var mother_name: EditText
        lateinit var sister_married: TextView
        lateinit var sister_unmarried: TextView
        lateinit var txt_send: TextView
        lateinit var txt_send1: TextView
        lateinit var skip: TextView

        lateinit var work_city: TextView
        lateinit var work_country: TextView
        lateinit var work_state: TextView

        lateinit var edt_work_city: EditText
        lateinit var edt_work_state: EditText
        lateinit var img_govt: ImageView
        lateinit var close_govt: TextView
        lateinit var line_govt: LinearLayout
        lateinit var line_show_extra_one: LinearLayout
        lateinit var line_show_extra: LinearLayout

        lateinit var annual_income: TextView
        lateinit var anual_main: LinearLayout
        lateinit var education: TextView
        lateinit var employed: TextView
        lateinit var line_extra: LinearLayout
        lateinit var no_match: LinearLayout
        lateinit var occupation: TextView
        lateinit var occupation_main: LinearLayout
        lateinit var occupation_remarks: EditText
        lateinit var search_bar: EditText

        /**
         * Filled from the stored comma-separated ids. The parsing code appends to these lists and
         * does not clear them.
         */
        private var educationIds = ArrayList<Int>()
        private var hodInter = ArrayList<Int>()
    }
}
