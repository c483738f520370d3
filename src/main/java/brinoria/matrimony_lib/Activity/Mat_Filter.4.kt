package brinoria.matrimony_lib.Activity

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import brinoria.matrimony_lib.Fragments.Mat_Filter_profile
import brinoria.matrimony_lib.R

class Mat_Filter : AppCompatActivity(), View.OnClickListener {

    companion object {
        /**
         * Exposed as a plain static field so Java callers can read and set it directly. It stays
         * null until some caller assigns it.
         */
        @JvmField
        var via: String? = null

        // Strips the surrounding brackets of a list's string form and removes its spaces.
        fun remove_array(remove_str: String): String {
            // Assumes at least two characters. A shorter string makes substring throw. For
            // example, "[1, 2, 3]" becomes "1,2,3". Spaces inside an element are removed as well,
            // so "[a b]" becomes "ab".
            return remove_str.substring(1, remove_str.length - 1).replace(" ", "")
        }
    }

    /**
     * Binds every view and wires its handler. It must run after the layout is set, since
     * findViewById finds nothing before then.
     */
    private fun inzilation() {

        child_txt = findViewById(R.id.child_txt)
        line_child = findViewById(R.id.line_child)

        wrk_country_txt = findViewById(R.id.wrk_country_txt)
        wrk_state_txt = findViewById(R.id.wrk_state_txt)
        wrk_line_state = findViewById(R.id.wrk_state_city_lay)
        wrk_city_txt = findViewById(R.id.wrk_city_txt)
        wrk_line_city = findViewById(R.id.wrk_line_city)

        line_zodic = findViewById(R.id.line_zodic)
        line_star = findViewById(R.id.line_star)
        line_dhosam = findViewById(R.id.line_dhosam)
        line_doham_one = findViewById(R.id.line_doham_one)
        line_district = findViewById(R.id.line_district)
        line_state = findViewById(R.id.line_state)
        txt_done = findViewById(R.id.txt_done)
        ok_filter = findViewById(R.id.ok_filter)
        // Fresh, empty lists on every call. Anything gathered before is dropped.
        data_list = ArrayList()
        data_id = ArrayList()

        drawer = findViewById(R.id.drawer_layout)
        // Locked closed, so the user cannot swipe the drawer open. The app can still open it by
        // calling openDrawer.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        first = findViewById(R.id.first)
        second = findViewById(R.id.second)
        navi_title = findViewById(R.id.nav_titile)
        navi_title_one = findViewById(R.id.nav_titile_one)
        navi_title_two = findViewById(R.id.nav_titile_two)
        third = findViewById(R.id.third)
        listView = findViewById(R.id.list)
        listView1 = findViewById(R.id.list1)
        search_bar = findViewById(R.id.search_bar)
        search_bar1 = findViewById(R.id.search_bar1)

        from_spinner = findViewById(R.id.from_spinner)
        to_spinner = findViewById(R.id.to_spinner)

        photo_txt = findViewById(R.id.photo_profile_txt)
        age_txt = findViewById(R.id.age_txt)
        mother_tougue_txt = findViewById(R.id.mother_tougue_txt)
        maritial_status_txt = findViewById(R.id.maritial_status_txt)
        height_txt = findViewById(R.id.height_txt)
        weight_txt = findViewById(R.id.weight_txt)
        body_type_txt = findViewById(R.id.body_type_txt)
        complexion_txt = findViewById(R.id.complexion_txt)
        disability_txt = findViewById(R.id.disability_txt)
        rasi_txt = findViewById(R.id.rasi_txt)
        natchathiram_txt = findViewById(R.id.natchathiram_txt)
        having_dosam_txt = findViewById(R.id.having_dosam_txt)
        filter_dosam_txt = findViewById(R.id.filter_dosam_txt)
        country_txt = findViewById(R.id.country_txt)
        state_txt = findViewById(R.id.state_txt)
        district_txt = findViewById(R.id.district_txt)
        eating_habit_txt = findViewById(R.id.eating_habit_txt)
        drinking_habit_txt = findViewById(R.id.drinking_habit_txt)
        smoking_habit_txt = findViewById(R.id.smoking_habit_txt)
        education_txt = findViewById(R.id.education_txt)
        occupation_txt = findViewById(R.id.occupation_txt)
        employed_txt = findViewById(R.id.employed_txt)
        annual_income_txt = findViewById(R.id.annual_income_txt)
        family_status_txt = findViewById(R.id.family_status_txt)
        family_type_txt = findViewById(R.id.family_type_txt)
        family_value_txt = findViewById(R.id.family_value_txt)
        no_match = findViewById(R.id.no_match)
        no_match1 = findViewById(R.id.no_match1)
        line_extra = findViewById(R.id.line_extra)
        line_extra1 = findViewById(R.id.line_extra1)
        mothers_status = findViewById(R.id.mother_status_value)
        fathers_status = findViewById(R.id.father_status_value)
        line_extra1 = findViewById(R.id.line_extra1)

        // All of these share this activity's onClick, which has to tell the views apart by the
        // view it receives.
        mother_tougue_txt.setOnClickListener(this)
        maritial_status_txt.setOnClickListener(this)
        child_txt.setOnClickListener(this)
        body_type_txt.setOnClickListener(this)
        complexion_txt.setOnClickListener(this)
        disability_txt.setOnClickListener(this)
        rasi_txt.setOnClickListener(this)
        natchathiram_txt.setOnClickListener(this)
        country_txt.setOnClickListener(this)
        state_txt.setOnClickListener(this)
        district_txt.setOnClickListener(this)
        wrk_country_txt.setOnClickListener(this)
        wrk_state_txt.setOnClickListener(this)
        wrk_city_txt.setOnClickListener(this)
        eating_habit_txt.setOnClickListener(this)
        drinking_habit_txt.setOnClickListener(this)
        smoking_habit_txt.setOnClickListener(this)
        education_txt.setOnClickListener(this)
        occupation_txt.setOnClickListener(this)
        employed_txt.setOnClickListener(this)
        family_status_txt.setOnClickListener(this)
        family_type_txt.setOnClickListener(this)
        family_value_txt.setOnClickListener(this)
        photo_txt.setOnClickListener(this)
        annual_income_txt.setOnClickListener(this)
        height_txt.setOnClickListener(this)
        weight_txt.setOnClickListener(this)
        having_dosam_txt.setOnClickListener(this)
        filter_dosam_txt.setOnClickListener(this)
        age_txt.setOnClickListener(this)
        fathers_status.setOnClickListener(this)
        mothers_status.setOnClickListener(this)

        ok_filter.setOnClickListener {
            // Clears the shared sort_id before the list screen starts, so a sort left from an
            // earlier visit is not carried into it.
            Mat_Filter_profile.sort_id = ""
            val it = Intent(this@Mat_Filter, Mat_Filter_List::class.java)
            // Passes the current via, which may still be null, to the list screen.
            it.putExtra("via", via)
            startActivity(it)
        }

        // Toggles the end-side drawer.
        txt_done.setOnClickListener {
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END)
            } else {
                drawer.openDrawer(GravityCompat.END)
            }
        }

    }

}
