package brinoria.matrimony_lib.Activity

import android.database.Cursor
import android.support.v4.media.c_2
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import brinoria.book.store.library.supports.CursorHelpers.cursorColumnContains
import brinoria.book.store.library.supports.CursorHelpers.firstColumnEquals
import brinoria.matrimony_lib.R

/**
 * Shows the user's saved filter choices, using the localized "any" or "does not matter" text for
 * values that carry no preference.
 */
class Mat_Filter : AppCompatActivity(), View.OnClickListener {

    lateinit var maritial_status_txt: TextView

    private fun data_load() {
        // The table name comes from via and is concatenated, because SQLite placeholders bind
        // values, not identifiers. The user id is bound. via must be set before this runs.
        val c: Cursor = mydatabase.rawQuery("select * from " + via + " where ID=?", arrayOf(sp.getString(this, "user_id")))
        // With no row for the user, no view is touched and the cursor is still closed below.
        if (c.count != 0) {
            c.moveToFirst()

            // A stored value containing "Any" anywhere, even inside a list, shows the localized
            // "any" text.
            if (c.getString(c.getColumnIndexOrThrow("mother_tongue")).contains("Any")) {
                mother_tougue_txt.setText(resources.getString(R.string.any))
            } else {
                c_2.t(c, "mother_tongue", mother_tougue_txt)
            }
            // A marital status of "0" means no preference, so the child row is always shown in
            // that case.
            if (cursorColumnContains(c, "marital_status_id",
                    "c.getString(c.getColumnI…row(\"marital_status_id\"))", "0", false)) {
                maritial_status_txt.setText(resources.getString(R.string.does_not_matter))
                line_child.setVisibility(View.VISIBLE)

                if (cursorColumnContains(c, "child_id",
                        "c.getString(c.getColumnIndexOrThrow(\"child_id\"))", "0", false)) {
                    child_txt.setText(resources.getString(R.string.does_not_matter))
                } else {
                    c_2.t(c, "child", child_txt)
                }
            } else {
                println("Child id-- " + c.getString(c.getColumnIndexOrThrow("child_id")))
                println("Child id-- " + c.getString(c.getColumnIndexOrThrow("marital_status_id")))

                c_2.t(c, "marital_status", maritial_status_txt)
                // remove_array strips the brackets and spaces, so "[1]" becomes "1" and hides the
                // child row, while "[1, 2]" becomes "1,2" and keeps it shown. Only a selection of
                // exactly "1" hides it.
                if (!remove_array(c.getString(c.getColumnIndexOrThrow("marital_status_id"))).toString().equals("1")) {

                    if (cursorColumnContains(c, "child_id",
                            "c.getString(c.getColumnIndexOrThrow(\"child_id\"))", "0", false)) {
                        child_txt.setText(resources.getString(R.string.does_not_matter))
                        line_child.setVisibility(View.VISIBLE)
                    } else {
                        line_child.setVisibility(View.VISIBLE)
                        c_2.t(c, "child", child_txt)
                    }
                } else {
                    line_child.setVisibility(View.GONE)
                }
            }


            if (cursorColumnContains(c, "body_type_id",
                    "c.getString(c.getColumnI…xOrThrow(\"body_type_id\"))", "0", false)) {
                body_type_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "body_type", body_type_txt)
            }

            if (cursorColumnContains(c, "complexion_id",
                    "c.getString(c.getColumnI…OrThrow(\"complexion_id\"))", "0", false)) {
                complexion_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "complexion", complexion_txt)
            }

            if (cursorColumnContains(c, "disability_id",
                    "c.getString(c.getColumnI…OrThrow(\"disability_id\"))", "0", false)) {
                disability_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "disability", disability_txt)
            }

            if (cursorColumnContains(c, "rasi",
                    "c.getString(c.getColumnIndexOrThrow(\"rasi\"))", "Any", false)) {
                rasi_txt.setText(resources.getString(R.string.any))
            } else {
                c_2.t(c, "rasi", rasi_txt)
            }

            if (cursorColumnContains(c, "star",
                    "c.getString(c.getColumnIndexOrThrow(\"star\"))", "Any", false)) {
                natchathiram_txt.setText(resources.getString(R.string.any))
            } else {
                c_2.t(c, "star", natchathiram_txt)
            }

            // An "Any" country keeps both the state and district rows. Otherwise they show only
            // for India in English or Tamil, with or without a leading space.
            if (cursorColumnContains(c, "country",
                    "c.getString(c.getColumnIndexOrThrow(\"country\"))", "Any", false)) {
                country_txt.setText(resources.getString(R.string.any))
                line_district.setVisibility(View.VISIBLE)
                line_state.setVisibility(View.VISIBLE)
            } else {
                country_txt.setText(c.getString(c.getColumnIndexOrThrow("country")))
                if (c.getString(c.getColumnIndexOrThrow("country")).contains("India") ||
                        cursorColumnContains(c, "country",
                                "c.getString(c.getColumnIndexOrThrow(\"country\"))", " India", false) ||
                        cursorColumnContains(c, "country",
                                "c.getString(c.getColumnIndexOrThrow(\"country\"))", " இந்தியா", false) ||
                        cursorColumnContains(c, "country",
                                "c.getString(c.getColumnIndexOrThrow(\"country\"))", "இந்தியா", false)) {
                    line_district.setVisibility(View.VISIBLE)
                    line_state.setVisibility(View.VISIBLE)
                } else {
                    line_district.setVisibility(View.GONE)
                    line_state.setVisibility(View.GONE)
                }
            }
            if (cursorColumnContains(c, "state",
                    "c.getString(c.getColumnIndexOrThrow(\"state\"))", "Any", false)) {
                state_txt.setText(resources.getString(R.string.any))
            } else {
                c_2.t(c, "state", state_txt)
            }
            if (cursorColumnContains(c, "city",
                    "c.getString(c.getColumnIndexOrThrow(\"city\"))", "Any", false)) {
                district_txt.setText(resources.getString(R.string.any))
            } else {
                c_2.t(c, "city", district_txt)
            }

            if (cursorColumnContains(c, "eating_habits_id",
                    "c.getString(c.getColumnI…hrow(\"eating_habits_id\"))", "0", false)) {
                eating_habit_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "eating_habits", eating_habit_txt)
            }

            if (cursorColumnContains(c, "drinking_habits_id",
                    "c.getString(c.getColumnI…ow(\"drinking_habits_id\"))", "0", false)) {
                drinking_habit_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "drinking_habits", drinking_habit_txt)
            }

            if (cursorColumnContains(c, "smoking_habits_id",
                    "c.getString(c.getColumnI…row(\"smoking_habits_id\"))", "0", false)) {
                smoking_habit_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "smoking_habits", smoking_habit_txt)
            }
            if (cursorColumnContains(c, "qualification_grouping",
                    "c.getString(c.getColumnI…qualification_grouping\"))", "Any", false)) {
                education_txt.setText(resources.getString(R.string.any))
            } else {
                c_2.t(c, "qualification_grouping", education_txt)
            }
            if (cursorColumnContains(c, "occupation",
                    "c.getString(c.getColumnIndexOrThrow(\"occupation\"))", "Any", false)) {
                occupation_txt.setText(resources.getString(R.string.any))
            } else {
                c_2.t(c, "occupation", occupation_txt)
            }

            if (cursorColumnContains(c, "employed_in",
                    "c.getString(c.getColumnI…exOrThrow(\"employed_in\"))", "Any", false)) {
                employed_txt.setText(resources.getString(R.string.any))
            } else {
                c_2.t(c, "employed_in", employed_txt)
            }

            if (cursorColumnContains(c, "family_type_id",
                    "c.getString(c.getColumnI…rThrow(\"family_type_id\"))", "0", false)) {
                family_type_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "family_type", family_type_txt)
            }
            if (cursorColumnContains(c, "family_status_id",
                    "c.getString(c.getColumnI…hrow(\"family_status_id\"))", "0", false)) {
                family_status_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "family_status", family_status_txt)
            }
            if (cursorColumnContains(c, "family_value_id",
                    "c.getString(c.getColumnI…Throw(\"family_value_id\"))", "0", false)) {
                family_value_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "family_value", family_value_txt)
            }
            if (cursorColumnContains(c, "photo_profile_id",
                    "c.getString(c.getColumnI…hrow(\"photo_profile_id\"))", "0", false)) {
                photo_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "photo_profile", photo_txt)
            }
            if (cursorColumnContains(c, "filter_having_dosham_id",
                    "c.getString(c.getColumnI…ilter_having_dosham_id\"))", "0", false)) {
                having_dosam_txt.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "filter_having_dosham", having_dosam_txt)
            }
            // The dosham detail row appears only when the having-dosham value matches "2", with or
            // without a leading space.
            if (cursorColumnContains(c, "filter_having_dosham_id",
                    "c.getString(c.getColumnI…ilter_having_dosham_id\"))", "2", false) ||
                    cursorColumnContains(c, "filter_having_dosham_id",
                            "c.getString(c.getColumnI…ilter_having_dosham_id\"))", " 2", false)) {
                line_doham_one.setVisibility(View.VISIBLE)
                // Kotlin == compares content, so a null dhosam_id is not equal to "" and takes the
                // else branch.
                if (c.getString(c.getColumnIndexOrThrow("dhosam_id")) == "") {
                    filter_dosam_txt.setText(resources.getString(R.string.any))
                } else {
                    c_2.t(c, "dhosam", filter_dosam_txt)
                }
            } else {
                line_doham_one.setVisibility(View.GONE)
            }

            // The stored literal uses a backtick as its apostrophe, and the match depends on that
            // exact character.
            if (cursorColumnContains(c, "father_status",
                    "c.getString(c.getColumnI…OrThrow(\"father_status\"))", "Doesn`t Matter", false)) {
                fathers_status.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "father_status", fathers_status)
            }

            if (cursorColumnContains(c, "mother_status",
                    "c.getString(c.getColumnI…OrThrow(\"mother_status\"))", "Doesn`t Matter", false)) {
                mothers_status.setText(resources.getString(R.string.does_not_matter))
            } else {
                c_2.t(c, "mother_status", mothers_status)
            }
            val pwreli = c.getString(c.getColumnIndexOrThrow("annual_income"))
            annual_income_txt.setText(pwreli)
            val pwreli1 = c.getString(c.getColumnIndexOrThrow("height_from")) + " to" + c.getString(c.getColumnIndexOrThrow("height_to"))
            height_txt.setText(pwreli1)
            val pwreli2 = c.getString(c.getColumnIndexOrThrow("weight_from")) + " to " + c.getString(c.getColumnIndexOrThrow("weight_to"))
            weight_txt.setText(pwreli2)
            // Columns are joined as they are, and a null value appears as the text "null".
            // Example: age_from 21 and age_to 30 gives "21 to 30".
            val pwreli3 = c.getString(c.getColumnIndexOrThrow("age_from")) + " to " + c.getString(c.getColumnIndexOrThrow("age_to"))
            age_txt.setText(pwreli3)
            // Same rule as the residence country, applied to the work state row only.
            if (cursorColumnContains(c, "work_country",
                    "c.getString(c.getColumnI…xOrThrow(\"work_country\"))", "Any", false)) {
                wrk_country_txt.setText(resources.getString(R.string.any))
                wrk_line_state.setVisibility(View.VISIBLE)
            } else {
                wrk_country_txt.setText(c.getString(c.getColumnIndexOrThrow("work_country")))
                if (c.getString(c.getColumnIndexOrThrow("work_country")).contains("India") ||
                        cursorColumnContains(c, "work_country",
                                "c.getString(c.getColumnI…xOrThrow(\"work_country\"))", " India", false) ||
                        cursorColumnContains(c, "work_country",
                                "c.getString(c.getColumnI…xOrThrow(\"work_country\"))", " இந்தியா", false) ||
                        cursorColumnContains(c, "work_country",
                                "c.getString(c.getColumnI…xOrThrow(\"work_country\"))", "இந்தியா", false)) {
                    wrk_line_state.setVisibility(View.VISIBLE)
                } else {
                    wrk_line_state.setVisibility(View.GONE)
                }
            }

            // An "Any" work state hides the city row whatever the language.
            if (cursorColumnContains(c, "work_state",
                    "c.getString(c.getColumnIndexOrThrow(\"work_state\"))", "Any", false)) {
                wrk_state_txt.setText(resources.getString(R.string.any))
                wrk_line_city.setVisibility(View.GONE)
            } else {
                c_2.t(c, "work_state", wrk_state_txt)
                // The work city row is shown only for the states listed for the current language.
                if (ke.i_2.l0(Mat_Matrimony.sp.getString(this, "what_lang"), "Telugu", false)) {
                    // This reads back the text that the line above left in wrk_state_txt, so that
                    // line must run first. A containment match here means a list that includes
                    // either state still shows the city row.
                    if (wrk_state_txt.text.contains("Andhra Pradesh") ||
                            wrk_state_txt.text.contains(" Andhra Pradesh") ||
                            wrk_state_txt.text.contains("ఆంధ్రప్రదేశ్") ||
                            wrk_state_txt.text.contains(" ఆంధ్రప్రదేశ్") ||
                            wrk_state_txt.text.contains("Telangana") ||
                            wrk_state_txt.text.contains(" Telangana") ||
                            wrk_state_txt.text.contains("తెలంగాణ") ||
                            wrk_state_txt.text.contains(" తెలంగాణ")) {
                        wrk_line_city.setVisibility(View.VISIBLE)
                        if (c.getString(c.getColumnIndexOrThrow("work_city")).contains("Any")) {
                            wrk_city_txt.setText(resources.getString(R.string.any))
                        } else {
                            c_2.t(c, "work_city", wrk_city_txt)
                        }
                    } else {
                        wrk_line_city.setVisibility(View.GONE)
                    }
                } else {
                    // Unlike the Telugu branch, these are exact matches, so state text that lists
                    // Tamil Nadu together with another state hides the city row.
                    if (wrk_state_txt.text.equals("Tamil Nadu") ||
                            wrk_state_txt.text.equals(" Tamil Nadu") ||
                            wrk_state_txt.text.equals("தமிழ்நாடு") ||
                            wrk_state_txt.text.equals(" தமிழ்நாடு")) {
                        wrk_line_city.setVisibility(View.VISIBLE)
                        if (c.getString(c.getColumnIndexOrThrow("work_city")).contains("Any")) {
                            wrk_city_txt.setText(resources.getString(R.string.any))
                        } else {
                            c_2.t(c, "work_city", wrk_city_txt)
                        }
                    } else {
                        wrk_line_city.setVisibility(View.GONE)
                    }
                }
            }
        }
        c.close()
        // The profile table is keyed on userid, not ID as the filter table is.
        val d: Cursor = mydatabase.rawQuery("select * from profile where userid=?", arrayOf(sp.getString(this, "user_id")))
        if (d.count != 0) {
            // The zodiac, star and dosham rows show only when religion_id matches "1". Without a
            // profile row their visibility stays as it was.
            if (firstColumnEquals(d, "religion_id", "1")) {
                line_zodic.setVisibility(View.VISIBLE)
                line_star.setVisibility(View.VISIBLE)
                line_dhosam.setVisibility(View.VISIBLE)
            } else {
                line_zodic.setVisibility(View.GONE)
                line_star.setVisibility(View.GONE)
                line_dhosam.setVisibility(View.GONE)
            }
        }
        d.close()
    }

    companion object {
        @JvmField
        var via: String? = null

        // Drops the first and last characters (the list brackets) and removes all spaces.
        fun remove_array(remove_str: String): String {
            // Needs at least two characters, or substring throws. Example: "[1, 3]" gives "1,3".
            val fin = remove_str.substring(1, remove_str.length - 1)
            return fin.replace(" ", "")
        }
    }

}
