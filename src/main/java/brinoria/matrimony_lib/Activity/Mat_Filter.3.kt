package brinoria.matrimony_lib.Activity

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import brinoria.matrimony_lib.R

/**
 * Screen for editing match-filter preferences. Each choice is saved at once into the row of table
 * `via` whose ID is the stored "user_id", and the matching label and dependent rows are updated to
 * match.
 */
class Mat_Filter : AppCompatActivity(), View.OnClickListener {

    /**
     * `via` is shared by every instance and is concatenated straight into the SQL as the table
     * name, so it must be set before data_set runs.
     */
    companion object {
        lateinit var via : String

        /**
         * Strips the first and last character and all spaces from a list's text form. For example,
         * "[1, 3]" becomes "1,3" and "[]" becomes "". A string shorter than two characters makes
         * substring throw StringIndexOutOfBoundsException.
         */
        fun remove_array(remove_str: String): String {
            val choice_array = remove_str.substring(1, remove_str.length - 1).replace(" ", "")
            return choice_array
        }
    }

    lateinit var annual_income_txt: TextView
    lateinit var body_type_txt: TextView
    lateinit var child_txt: TextView
    lateinit var complexion_txt: TextView
    lateinit var country_txt: TextView
    lateinit var disability_txt: TextView
    lateinit var district_txt: TextView
    lateinit var drinking_habit_txt: TextView
    lateinit var eating_habit_txt: TextView
    lateinit var education_txt: TextView
    lateinit var employed_txt: TextView
    lateinit var family_status_txt: TextView
    lateinit var family_type_txt: TextView
    lateinit var family_value_txt: TextView
    lateinit var filter_dosam_txt: TextView
    lateinit var having_dosam_txt: TextView
    lateinit var maritial_status_txt: TextView
    lateinit var mother_tougue_txt: TextView
    lateinit var mydatabase: SQLiteDatabase
    lateinit var natchathiram_txt: TextView
    lateinit var occupation_txt: TextView
    lateinit var rasi_txt: TextView
    lateinit var smoking_habit_txt: TextView
    lateinit var state_txt: TextView
    lateinit var wrk_city_txt: TextView
    lateinit var wrk_country_txt: TextView
    lateinit var wrk_state_txt: TextView

    /**
     * Ids of the options currently chosen. Id 0 is the "Any" / "Doesn't Matter" choice. Its
     * toString() form, such as "[0]" or "[2, 5]", is what gets written to every *_id column.
     */
    private var active = ArrayList<Int>()

    /**
     * Finds the field being edited by comparing `view_view` by identity with each view looked up
     * by id. Only the first matching `when` branch runs. `value` holds the chosen labels, and it
     * is changed in place when it is empty.
     */
    private fun data_set(value: StringBuilder) {

        value_value = value.toString() + ""
        when {
            // The branches below share a pattern. An empty choice falls back to "Any" or "Doesn`t
            // Matter", written into both `value` and `value_value`, so the stored text and the
            // shown text are never blank. Then the label is set, and the text column and the *_id
            // column are written together.
            view_view === findViewById<View>(R.id.mother_tougue_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                // If id 0 is selected, the label always shows the localized resource string, even
                // when other ids are selected as well. The database still gets the raw text from
                // `value`.
                if (active.contains(0)) {
                    mother_tougue_txt.text = resources.getString(R.string.any)
                } else {
                    mother_tougue_txt.text = value_value
                }
                // The text goes into mother_tongue and the bracketed id list into
                // mother_tongue_id. Both are passed as bind arguments, and only the table name is
                // concatenated.
                mydatabase.execSQL("Update " + via + " set mother_tongue=?, mother_tongue_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.maritial_status_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    maritial_status_txt.text = resources.getString(R.string.does_not_matter)
                    // When "Doesn't Matter" is chosen, the children row stays visible and keeps
                    // its current value.
                    line_child.visibility = View.VISIBLE
                } else {
                    maritial_status_txt.text = value_value
                    println("Size-----" + active.size)
                    println("Size-----$active")
                    // A selection of exactly [1] hides the children row and forces the children
                    // filter to "Doesn`t Matter"/[0]. Any other list that contains 1 together with
                    // more ids keeps the row.
                    if (active.size == 1 && active[0] == 1) {
                        line_child.visibility = View.GONE
                        child_txt.text = resources.getString(R.string.does_not_matter)
                        // '[0]' is written as a literal so it matches the toString() form a list
                        // holding only id 0 would produce.
                        mydatabase.execSQL("Update " + via + " set child='Doesn`t Matter', child_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                    } else {
                        line_child.visibility = View.VISIBLE
                        // Reads the saved child filter back so the reshown row shows what is
                        // stored. If no row exists (count 0), the children label is left
                        // unchanged.
                        val v = mydatabase.rawQuery("select * from " + via + " where ID=?", arrayOf(sp.getString(this, "user_id")))
                        if (v.count != 0) {
                            v.moveToFirst()
                            val user_id = v.getString(v.getColumnIndexOrThrow("child_id"))
                            // This is a substring test on the id-list text. Any id containing the
                            // digit 0, such as "[0]" or "[10]", shows the "does not matter" label.
                            if (user_id.contains("0")) {
                                child_txt.text = resources.getString(R.string.does_not_matter)
                            } else {
                                child_txt.text = v.getString(v.getColumnIndexOrThrow("child"))
                            }
                        }
                    }

                }
                // The marital status is written after any children reset above, so both columns
                // are updated in the same call.
                mydatabase.execSQL("Update " + via + " set marital_status=?, marital_status_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.annual_income_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    annual_income_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    annual_income_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set annual_income=?, annual_income_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.body_type_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    body_type_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    body_type_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set body_type=?, body_type_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.complexion_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    complexion_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    complexion_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set complexion=?, complexion_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.disability_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    disability_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    disability_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set disability=?, disability_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.rasi_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    rasi_txt.text = resources.getString(R.string.any)
                } else {
                    rasi_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set rasi=?, rasi_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.natchathiram_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    natchathiram_txt.text = resources.getString(R.string.any)
                } else {
                    natchathiram_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set star=?, star_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.country_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    country_txt.text = resources.getString(R.string.any)
                } else {
                    country_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set country=?, country_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
                // These are substring checks. Any country text containing one of the India
                // spellings, or containing "Any", keeps the state and district rows. For example,
                // "Sri Lanka, India" matches.
                if (value_value.contains(" India") || value_value.contains(" இந்தியா") || value_value.contains("இந்தியா") || value_value.contains("India") || value_value.contains("Any")) {
                    line_state.visibility = View.VISIBLE
                    line_district.visibility = View.VISIBLE

                    // When the state and district rows are shown again, their labels are reloaded
                    // from the stored state and city columns. A value containing "Any" shows the
                    // localized "any" string.
                    val v = mydatabase.rawQuery("select * from " + via + " where ID=?", arrayOf(sp.getString(this, "user_id")))
                    if (v.count != 0) {
                        v.moveToFirst()
                        val user_id = v.getString(v.getColumnIndexOrThrow("state"))
                        if (user_id.contains("Any")) {
                            state_txt.text = resources.getString(R.string.any)
                        } else {
                            state_txt.text = v.getString(v.getColumnIndexOrThrow("state"))
                        }

                        val user_id2 = v.getString(v.getColumnIndexOrThrow("city"))
                        if (user_id2.contains("Any")) {
                            district_txt.text = resources.getString(R.string.any)
                        } else {
                            district_txt.text = v.getString(v.getColumnIndexOrThrow("city"))
                        }
                    }
                    v.close()
                } else {
                    // For any other country, state and city are reset to "Any"/[0] before their
                    // rows are hidden. This keeps values chosen under an earlier country from
                    // being saved while out of view.
                    mydatabase.execSQL("Update " + via + " set state='Any', state_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                    mydatabase.execSQL("Update " + via + " set city='Any', city_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                    line_state.visibility = View.GONE
                    line_district.visibility = View.GONE
                }

            }
            view_view === findViewById<View>(R.id.state_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    state_txt.text = resources.getString(R.string.any)
                } else {
                    state_txt.text = value_value
                }
                // The state is saved first. Then city is reset to "Any"/[0] and the district label
                // follows, so every state change clears the district filter.
                mydatabase.execSQL("Update " + via + " set state=?, state_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
                mydatabase.execSQL("Update " + via + " set city='Any', city_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                district_txt.text = resources.getString(R.string.any)
            }
            view_view === findViewById<View>(R.id.district_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    district_txt.text = resources.getString(R.string.any)
                } else {
                    district_txt.text = value_value
                }
                // The district is saved on its own. It does not touch state.
                mydatabase.execSQL("Update " + via + " set city=?, city_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.eating_habit_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    eating_habit_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    eating_habit_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set eating_habits=?, eating_habits_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.drinking_habit_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    drinking_habit_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    drinking_habit_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set drinking_habits=?, drinking_habits_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.smoking_habit_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    smoking_habit_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    smoking_habit_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set smoking_habits=?, smoking_habits_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.family_status_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    family_status_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    family_status_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set family_status=?, family_status_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }

            view_view === findViewById<View>(R.id.father_status_value) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    fathers_status.text = resources.getString(R.string.does_not_matter)
                } else {
                    fathers_status.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set father_status=?, father_status_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.mother_status_value) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    mothers_status.text = resources.getString(R.string.does_not_matter)
                } else {
                    mothers_status.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set mother_status=?, mother_status_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }

            view_view === findViewById<View>(R.id.family_type_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    family_type_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    family_type_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set family_type=?, family_type_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.family_value_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    family_value_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    family_value_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set family_value=?, family_value_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.photo_profile_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    photo_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    photo_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set photo_profile=?, photo_profile_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.filter_dosam_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    filter_dosam_txt.text = resources.getString(R.string.any)
                } else {
                    filter_dosam_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set dhosam=?, dhosam_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.having_dosam_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    having_dosam_txt.text = resources.getString(R.string.does_not_matter)
                    line_doham_one.visibility = View.GONE

                } else {
                    having_dosam_txt.text = value_value
                    // This tests the text form of the list, so any selected id containing the
                    // digit 2 (2, 12, 20) shows line_doham_one. The " 2" test only matches cases
                    // the first test already covers.
                    if (active.toString().contains("2") || active.toString().contains(" 2")) {
                        line_doham_one.visibility = View.VISIBLE
                    } else {
                        line_doham_one.visibility = View.GONE
                    }
                }
                println("value:==== " + having_dosam_txt.tag)
                // Every change to the having-dosham choice resets the dosham filter to "Any"/[0],
                // both on screen and in storage, whatever was picked. The reset is written before
                // filter_having_dosham.
                filter_dosam_txt.text = resources.getString(R.string.any)
                mydatabase.execSQL("Update " + via + " set dhosam='Any', dhosam_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                mydatabase.execSQL("Update " + via + " set filter_having_dosham=?, filter_having_dosham_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.education_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    education_txt.text = resources.getString(R.string.any)
                } else {
                    education_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set qualification_grouping=?, qualification_grouping_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.occupation_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    occupation_txt.text = resources.getString(R.string.any)
                } else {
                    occupation_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set occupation=?, occupation_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.employed_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    employed_txt.text = resources.getString(R.string.any)
                } else {
                    employed_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set employed_in=?, employed_in_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.wrk_country_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    wrk_country_txt.text = resources.getString(R.string.any)
                } else {
                    wrk_country_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set work_country=?, work_country_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
                // The same substring rule as for the home country applies. A work country
                // containing India or "Any" shows the work-state row, and anything else resets the
                // work fields.
                if (value_value.contains(" India") || value_value.contains(" இந்தியா") || value_value.contains("இந்தியா") || value_value.contains("India") || value_value.contains("Any")) {
                    wrk_line_state.visibility = View.VISIBLE

                    // Rebuilds the work-state and work-city labels from the stored row. If no row
                    // exists, the labels keep their previous text.
                    val v = mydatabase.rawQuery("select * from " + via + " where ID=?", arrayOf(sp.getString(this, "user_id")))
                    if (v.count != 0) {
                        v.moveToFirst()
                        val user_id = v.getString(v.getColumnIndexOrThrow("work_state"))
                        // A stored work state containing "Any" always hides the work-city row,
                        // whatever the language.
                        if (user_id.contains("Any")) {
                            wrk_state_txt.text = resources.getString(R.string.any)
                            wrk_line_city.visibility = View.GONE
                        } else {
                            wrk_state_txt.text = v.getString(v.getColumnIndexOrThrow("work_state"))
                            // Which states show the work-city row depends on the saved "what_lang"
                            // value. In Telugu, the listed state names are found with contains, so
                            // a text listing several states matches if any one of them is listed.
                            // In other languages the text is compared with equals against the
                            // listed names instead.
                            if (Mat_Matrimony.sp.getString(this, "what_lang").equals("Telugu", ignoreCase = true)) {
                                if (wrk_state_txt.text.contains("Andhra Pradesh") || wrk_state_txt.text.contains(" Andhra Pradesh") || wrk_state_txt.text.contains("ఆంధ్రప్రదేశ్") || wrk_state_txt.text.contains(" ఆంధ్రప్రదేశ్") || wrk_state_txt.text.contains("Telangana") || wrk_state_txt.text.contains(" Telangana") || wrk_state_txt.text.contains("తెలంగాణ") || wrk_state_txt.text.contains(" తెలంగాణ")) {
                                    wrk_line_city.visibility = View.VISIBLE
                                    val user_id2 = v.getString(v.getColumnIndexOrThrow("work_city"))
                                    if (user_id2.contains("Any")) {
                                        wrk_city_txt.text = resources.getString(R.string.any)
                                    } else {
                                        wrk_city_txt.text = v.getString(v.getColumnIndexOrThrow("work_city"))
                                    }
                                } else {
                                    wrk_line_city.visibility = View.GONE
                                }
                            } else {
                                if (wrk_state_txt.text.equals("Tamil Nadu") || wrk_state_txt.text.equals(" Tamil Nadu") || wrk_state_txt.text.equals("தமிழ்நாடு") || wrk_state_txt.text.equals(" தமிழ்நாடு")) {
                                    wrk_line_city.visibility = View.VISIBLE
                                    val user_id2 = v.getString(v.getColumnIndexOrThrow("work_city"))
                                    if (user_id2.contains("Any")) {
                                        wrk_city_txt.text = resources.getString(R.string.any)
                                    } else {
                                        wrk_city_txt.text = v.getString(v.getColumnIndexOrThrow("work_city"))
                                    }
                                } else {
                                    wrk_line_city.visibility = View.GONE
                                }
                            }
                        }
                    }
                    v.close()
                } else {
                    // Both work_state and work_city are reset to "Any"/[0] and both rows are
                    // hidden. This way a non-matching work country never leaves a stored state or
                    // city behind.
                    mydatabase.execSQL("Update " + via + " set work_state='Any', work_state_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                    wrk_line_state.visibility = View.GONE


                    mydatabase.execSQL("Update " + via + " set work_city='Any', work_city_id='[0]' where ID=?", arrayOf(sp.getString(this, "user_id")))
                    wrk_line_city.visibility = View.GONE
                }

            }
            view_view === findViewById<View>(R.id.wrk_state_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    wrk_state_txt.text = resources.getString(R.string.any)
                } else {
                    wrk_state_txt.text = value_value
                }
                // Unlike the home-state branch, saving a work state does not reset work_city. The
                // stored city is shown again if the new state keeps the city row visible.
                mydatabase.execSQL("Update " + via + " set work_state=?, work_state_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))

                // Re-reads the row after the update so the city label comes from what is stored
                // now. The city row's visibility is decided from the label just set, using the
                // same language rules as the work-country branch.
                val v = mydatabase.rawQuery("select * from " + via + " where ID=?", arrayOf(sp.getString(this, "user_id")))
                if (v.count != 0) {
                    v.moveToFirst()
                    if (Mat_Matrimony.sp.getString(this, "what_lang").equals("Telugu", ignoreCase = true)) {
                        if (wrk_state_txt.text.contains("Andhra Pradesh") || wrk_state_txt.text.contains(" Andhra Pradesh") || wrk_state_txt.text.contains("ఆంధ్రప్రదేశ్") || wrk_state_txt.text.contains(" ఆంధ్రప్రదేశ్") || wrk_state_txt.text.contains("Telangana") || wrk_state_txt.text.contains(" Telangana") || wrk_state_txt.text.contains("తెలంగాణ") || wrk_state_txt.text.contains(" తెలంగాణ")) {
                            wrk_line_city.visibility = View.VISIBLE
                            if (wrk_state_txt.text.contains("Any")) {
                                wrk_city_txt.text = resources.getString(R.string.any)
                            } else {
                                wrk_city_txt.text = v.getString(v.getColumnIndexOrThrow("work_city"))
                            }
                        } else {
                            wrk_line_city.visibility = View.GONE
                        }
                    } else {
                        if (wrk_state_txt.text.equals("Tamil Nadu") || wrk_state_txt.text.equals(" Tamil Nadu") || wrk_state_txt.text.equals("தமிழ்நாடு") || wrk_state_txt.text.equals(" தமிழ்நாடு")) {
                            wrk_line_city.visibility = View.VISIBLE
                            if (wrk_state_txt.text.contains("Any")) {
                                wrk_city_txt.text = resources.getString(R.string.any)
                            } else {
                                wrk_city_txt.text = v.getString(v.getColumnIndexOrThrow("work_city"))
                            }
                        } else {
                            wrk_line_city.visibility = View.GONE
                        }
                    }
                }


            }
            view_view === findViewById<View>(R.id.wrk_city_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    wrk_city_txt.text = resources.getString(R.string.any)
                } else {
                    wrk_city_txt.text = value_value
                }
                // The work city is written on its own. Only the work-state and work-country
                // branches change its row's visibility.
                mydatabase.execSQL("Update " + via + " set work_city=?, work_city_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            view_view === findViewById<View>(R.id.district_txt) -> {
                if (value_value == "") {
                    value.append("Any")
                    value_value = "Any"
                }
                if (active.contains(0)) {
                    district_txt.text = resources.getString(R.string.any)
                } else {
                    district_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set city=?, city_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
            // This is the children filter that the marital-status branch can force to "Doesn`t
            // Matter"/[0] and hide.
            view_view === findViewById<View>(R.id.child_txt) -> {
                if (value_value == "") {
                    value.append("Doesn`t Matter")
                    value_value = "Doesn`t Matter"
                }
                if (active.contains(0)) {
                    child_txt.text = resources.getString(R.string.does_not_matter)
                } else {
                    child_txt.text = value_value
                }
                mydatabase.execSQL("Update " + via + " set child=?, child_id=? where ID=?", arrayOf(value.toString(), active.toString(), sp.getString(this, "user_id")))
            }
        }
    }
}
