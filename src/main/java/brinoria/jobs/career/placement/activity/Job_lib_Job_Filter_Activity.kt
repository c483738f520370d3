/*
 * Lets the user pick job-search filters across eight sections (personal details, job mode, skills,
 * location, category, work mode, qualification, experience) and passes the chosen ids to
 * Job_lib_JobsMainActivity. onCreate starts a chain of Retrofit requests. Each reply handler, on
 * success or on failure, triggers the next Load_Common action, from job types through experience,
 * and reopenSection then redraws whichever section is open. Each section click resets shared state
 * in default_value, fills the shared Common_List and Search_List, and attaches a new
 * Job_lib_Job_Common_Filter_Adapter bound to that section's Selected_ list; the adapter reports
 * changes through Call_Single_Jobs, which refreshes the count badges. The filter button joins the
 * selections into comma-separated strings and shows them in a full-screen summary dialog before
 * launching the results screen.
 */
package brinoria.jobs.career.placement.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import brinoria.jobs.career.placement.Job_lib_SharedPreference
import brinoria.jobs.career.placement.R
import brinoria.jobs.career.placement.adapter.Job_lib_Job_Common_Filter_Adapter
import brinoria.jobs.career.placement.api.Job_lib_ApiServices
import brinoria.jobs.career.placement.api.Job_lib_RetrofitAPI
import brinoria.jobs.career.placement.interface_.Job_lib_My_Click_Listener
import brinoria.jobs.career.placement.job_common_helper.Job_lib_FlexboxLayout
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper
import brinoria.jobs.career.placement.pojo.Category
import brinoria.jobs.career.placement.pojo.District
import brinoria.jobs.career.placement.pojo.Experience
import brinoria.jobs.career.placement.pojo.Job_Category
import brinoria.jobs.career.placement.pojo.Job_District
import brinoria.jobs.career.placement.pojo.Job_Experience
import brinoria.jobs.career.placement.pojo.Job_Qualification
import brinoria.jobs.career.placement.pojo.Job_Skils
import brinoria.jobs.career.placement.pojo.Job_Sub_Qualification
import brinoria.jobs.career.placement.pojo.Job_Type
import brinoria.jobs.career.placement.pojo.Job_Workmode
import brinoria.jobs.career.placement.pojo.Qualification
import brinoria.jobs.career.placement.pojo.Skils
import brinoria.jobs.career.placement.pojo.Sub_Qualification
import brinoria.jobs.career.placement.pojo.Type
import brinoria.jobs.career.placement.pojo.Workmode
import com.facebook.shimmer.ShimmerFrameLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class Job_lib_Job_Filter_Activity : AppCompatActivity(), Job_lib_My_Click_Listener {

    // Layout Declaration
    private lateinit var gender_lay: LinearLayout
    /**
     * Section headers; a click on each runs its companion handler, and default_value recolours all
     * of them so only the open one is white with a black outline.
     */
    private lateinit var job_mode_lay: LinearLayout
    private lateinit var skills_lay: LinearLayout
    private lateinit var location_lay: LinearLayout
    private lateinit var category_lay: LinearLayout
    private lateinit var workmode_lay: LinearLayout
    private lateinit var qualification_lay: LinearLayout
    private lateinit var experience_lay: LinearLayout
    /**
     * Hosts the gender and marital status layout that Personal inflates; it is shown only while
     * the personal section is open.
     */
    private lateinit var dynamic_content: LinearLayout

    private lateinit var filter_btn: Button

    private lateinit var refresh_img: ImageView
    private lateinit var info_img: ImageView

    /**
     * Badges next to each section header, set through Count_SET so they show a selection count or
     * hide at zero.
     */
    private lateinit var personal_count_txt: TextView
    private lateinit var job_mode_count_txt: TextView
    private lateinit var skills_count_txt: TextView
    private lateinit var location_count_txt: TextView
    private lateinit var category_count_txt: TextView
    private lateinit var workmode_count_txt: TextView
    private lateinit var qualification_count_txt: TextView
    private lateinit var experience_count_txt: TextView
    /**
     * The list, search box and spinner are shown for list sections; the spinner is shown only for
     * qualification.
     */
    private lateinit var recyclerView: RecyclerView

    private lateinit var sp: Job_lib_SharedPreference
    private lateinit var searchview: SearchView
    private lateinit var qualification_spinner: Spinner
    /**
     * Loading placeholder, made visible in onCreate and hidden by a section handler once that
     * section's data is present.
     */
    private lateinit var loadmore_Joblib_shimmer: ShimmerFrameLayout
    private lateinit var layoutManager: LinearLayoutManager

    // Initializing other items
    //Retrofit
    private lateinit var joblibApiService: Job_lib_ApiServices
    private lateinit var toolbar: Toolbar
    // Flag
    private var male: Boolean = false //Whether male is selected.
    private var personal_count: Int = 0//keeps track of the count of dynamic items based on gender and marital status selections.
    /**
     * The card handlers keep male and female exclusive, and single and married likewise, so
     * personal_count runs from 0 to 2, one for each group that has a choice.
     */
    private var female: Boolean = false
    private var single: Boolean = false
    private var married: Boolean = false
    /**
     * A section handler sets its own flag to 1 after default_value has zeroed all of them, so at
     * most one is 1 at a time; reopenSection and the search listener read them to know which
     * section is open.
     */
    private var SH_SKILLS_CLICKED: Int = 0
    private var SH_LOCATION_CLICKED: Int = 0
    private var SH_CATEGORY_CLICKED: Int = 0
    private var SH_WORKMODE_CLICKED: Int = 0
    private var SH_EXPERIENCE_CLICKED: Int = 0
    private var SH_JOBMODE_CLICKED: Int = 0
    private var SH_QUALIFICATION_CLICKED: Int = 0
    private var SH_GENDERMODE_CLICKED: Int = 0

    // Count
    private var job_mode_count: Int = 0
    /**
     * Copies of the Selected_ list sizes, refreshed in Call_Single_Jobs and passed to Count_SET.
     */
    private var qualification_count: Int = 0
    private var skills_count: Int = 0
    private var location_count: Int = 0
    private var category_count: Int = 0
    private var workmode_count: Int = 0
    private var experience_count: Int = 0

    // List
    private var job_type_list = ArrayList<Type>()
    /**
     * Each Selected_ list is handed to the adapter for its section, which records choices in it.
     * default_value never clears these lists, so choices survive switching sections, and
     * collect_ids joins them when filtering. The data lists beside them are replaced whole by the
     * Retrofit replies.
     */
    private var Selected_job_type_list = ArrayList<String>()
    private var skils_list = ArrayList<Skils>()
    private var Selected_job_skill_list = ArrayList<String>()
    private var district_list = ArrayList<District>()
    private var Selected_job_district_list = ArrayList<String>()
    private var category_list = ArrayList<Category>()
    private var Selected_job_category_list = ArrayList<String>()
    private var workmode_list = ArrayList<Workmode>()
    private var Selected_job_workmode_list = ArrayList<String>()
    private var qualification_list = ArrayList<Qualification>()
    private var Selected_job_qualification_list = ArrayList<String>()
    private var experience_list = ArrayList<Experience>()
    private var Selected_job_experience_list = ArrayList<String>()
    /**
     * Courses of the qualification chosen in the spinner, replaced by each getcourse reply;
     * Call_Single_Jobs looks up course names here.
     */
    private var sub_qualification_list = ArrayList<Sub_Qualification>()
    private var selectedQualification_name = ArrayList<String>() // storing qualification values for dynamic item layout

    // Adapter
    private var joblibJob_common_adapter: Job_lib_Job_Common_Filter_Adapter? = null

    // Lists shown in the RecyclerView
    private val Common_List: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * The unfiltered rows of the open section; onQueryTextChange rebuilds Common_List from it, so
     * it must hold the same rows whenever a section is drawn.
     */
    private val Search_List = ArrayList<HashMap<String, String>>() // Store the full list

    /**
     * Joins the entries with commas and then drops the trailing comma: for ["3", "7"] the builder
     * holds "3,7," and the result is "3,7". A null or empty list returns "", which Dynamic_View
     * treats as nothing to show and the bundle passes on as an empty value.
     */
    private fun collect_ids(catList: ArrayList<String>?): String {
        var commaSeparatedIds = ""
        if (catList != null && catList.isNotEmpty()) {
            val sb = StringBuilder()
            for (category in catList) {
                sb.append(category).append(",")
            }
            commaSeparatedIds = sb.toString()
            commaSeparatedIds = commaSeparatedIds.substring(0, commaSeparatedIds.length - 1)
        }
        return commaSeparatedIds
    }

    /**
     * Used by section handlers whose data list is still empty. When offline, it shows the retry
     * dialog, whose button restarts the whole chain from job types. When online it does nothing,
     * and the running chain calls reopenSection to redraw the section once its data arrives.
     */
    private fun Check_nd_Load() {
        if (!Job_lib_Helper.isNetworkAvailable(this)) {
            Job_lib_Helper.Network_Retry_Dialog(this, "No Internet Connection", "இணைய இணைப்பை சரிபார்க்கவும்", "மீண்டும் முயற்சிக்கவும்")
            Job_lib_Helper.retry_crd.setOnClickListener { v: View? ->
                Job_lib_Helper.filter_dialog.dismiss()
                Load_Common("getjobtype", "")
            }
        }
    }

    /**
     * Shows the count only when it is positive, so a badge for 0 disappears instead of reading
     * "0".
     */
    private fun Count_SET(SET_count: Int, textview: TextView) {
        Log.e("=======", SET_count.toString() + "")
        if (SET_count > 0) {
            textview.text = SET_count.toString()
            textview.visibility = View.VISIBLE
        } else {
            textview.visibility = View.GONE
        }
    }

    private fun setupSearchView() {
        searchview.setIconifiedByDefault(false)
        searchview.setSubmitButtonEnabled(false)
        searchview.queryHint = "Search..."
    }

    // Resets the section highlights and search state before a section is shown
    private fun default_value(layout: LinearLayout) {
        // Called first by every section handler. It hides the keyboard and drops focus so that
        // input from the previous section's search does not stay active.
        Job_lib_Helper.Hide_Keyboard(this, searchview)
        searchview.clearFocus()
        // Must run before setQuery below. Common_List is emptied with it, so the previous
        // section's rows are gone before the new section refills it.
        Search_List.clear()
        Common_List.clear()
        // Tells the RecyclerView that the rows it was drawing are gone before any new adapter is
        // attached.
        joblibJob_common_adapter?.notifyDataSetChanged()
        // Zeroing every flag here lets each handler set only its own flag afterwards, which keeps
        // reopenSection's branches exclusive.
        SH_SKILLS_CLICKED = 0
        SH_LOCATION_CLICKED = 0
        SH_CATEGORY_CLICKED = 0
        SH_WORKMODE_CLICKED = 0
        SH_EXPERIENCE_CLICKED = 0
        SH_QUALIFICATION_CLICKED = 0
        SH_JOBMODE_CLICKED = 0
        SH_GENDERMODE_CLICKED = 0
        // Empties any query left from the previous section, so the new section starts unfiltered.
        searchview.setQuery("", true)
        // Every header gets the unselected colour first; then the passed layout is painted white
        // and given the black outline drawable, so exactly one header looks selected.
        Job_lib_Helper.View_BG_Color(this, gender_lay, R.color.jobs_lib_light_orange_tr)
        Job_lib_Helper.View_BG_Color(this, skills_lay, R.color.jobs_lib_light_orange_tr)
        Job_lib_Helper.View_BG_Color(this, job_mode_lay, R.color.jobs_lib_light_orange_tr)
        Job_lib_Helper.View_BG_Color(this, location_lay, R.color.jobs_lib_light_orange_tr)
        Job_lib_Helper.View_BG_Color(this, category_lay, R.color.jobs_lib_light_orange_tr)
        Job_lib_Helper.View_BG_Color(this, workmode_lay, R.color.jobs_lib_light_orange_tr)
        Job_lib_Helper.View_BG_Color(this, qualification_lay, R.color.jobs_lib_light_orange_tr)
        Job_lib_Helper.View_BG_Color(this, experience_lay, R.color.jobs_lib_light_orange_tr)
        Job_lib_Helper.View_BG_Color(this, layout, R.color.jobs_lib_white1)
        layout.setBackgroundResource(R.drawable.job_lib_bg_black_line)
    }

    /**
     * Builds one summary card titled s, with icon count_img and a randomly coloured band, and adds
     * one chip per string in id_list. It serves the Personal and Qualification groups, whose
     * entries are display text rather than ids to look up. An empty list adds nothing, so a group
     * with no choice leaves no card.
     */
    private fun Dynamic_Qualification(
        s: String,
        count_img: Int,
        layoutArea: LinearLayout,
        id_list: ArrayList<String>
    ) {
        if (id_list.size <= 0) return
        val inflater2 = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val childView1 = inflater2.inflate(R.layout.job_lib_layout_dynamic_filter, null)

        val clr_lay = childView1.findViewById<LinearLayout>(R.id.dynamic_clr_lay)
        val full_img = childView1.findViewById<ImageView>(R.id.common_img)
        val Full_text = childView1.findViewById<TextView>(R.id.common_txt)
        val ll = childView1.findViewById<View>(R.id.common_dynamic_lay) as Job_lib_FlexboxLayout

        Full_text.text = s
        full_img.setImageResource(count_img)
        clr_lay.setBackgroundColor(Job_lib_Helper.Random_Color(this))

        for (i in id_list.indices) {
            try {
                val inflater1 = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val childView = inflater1.inflate(R.layout.job_lib_layout_dynamic_item, null)
                val textView_title = childView.findViewById<TextView>(R.id.txt_title)
                // Each entry is URL-decoded as UTF-8 before display, so percent escapes and "+"
                // signs appear as readable text.
                textView_title.text = URLDecoder.decode(id_list[i], "UTF-8")
                ll.addView(childView)
                Log.e("======", URLDecoder.decode(id_list[i], "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        layoutArea.addView(childView1)
    }

    /**
     * Shows a card for one group whose selections arrive as a comma-joined id string. Each id is
     * matched against completeList by id or by title, and every matching row becomes a chip
     * showing its title. For ids "2,5" and rows with id 2 and id 5, two chips appear in that
     * order; an id with no match adds no chip, but the card is still added.
     */
    private fun Dynamic_View(ids: String, completeList: ArrayList<HashMap<String, String>>, s: String, count_img: Int, layoutArea: LinearLayout,) {
        // An empty string means nothing was selected for this group, so no card is added for it.
        if (ids.isEmpty()) return
        val inflater2 = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val childView1 = inflater2.inflate(R.layout.job_lib_layout_dynamic_filter, null)

        val clr_lay = childView1.findViewById<LinearLayout>(R.id.dynamic_clr_lay)
        val full_img = childView1.findViewById<ImageView>(R.id.common_img)
        val Full_text = childView1.findViewById<TextView>(R.id.common_txt)
        val ll = childView1.findViewById<View>(R.id.common_dynamic_lay) as Job_lib_FlexboxLayout

        Full_text.text = s
        full_img.setImageResource(count_img)
        clr_lay.setBackgroundColor(Job_lib_Helper.Random_Color(this))

        val usedIds = ids.split(",")

        for (id in usedIds) {
            for (i in completeList.indices) {
                // Matching on title as well as id lets a group whose stored values are titles
                // still render its chips.
                if (completeList[i]["id"] == id || completeList[i]["title"] == id) {
                    Log.e("======", completeList[i]["title"].toString())
                    val inflater1 = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val childView = inflater1.inflate(R.layout.job_lib_layout_dynamic_item, null)

                    val textView_title = childView.findViewById<TextView>(R.id.txt_title)
                    textView_title.text = completeList[i]["title"].toString()
                    ll.addView(childView)
                }
            }
        }
        layoutArea.addView(childView1)
    }

    /**
     * Shows a full-screen dialog that summarises the current choices and, from its filter icon,
     * launches the results screen. Each parameter is a comma-joined id string from collect_ids; it
     * goes both into the bundle and to Dynamic_View for display.
     */
    private fun Filter_Dialog(job_ids: String, skill_ids: String, loca_ids: String, cat_ids: String, work_ids: String, qua_ids: String, exp_ids: String) {

        // Clears the search so the list behind the dialog shows the whole section again.
        searchview.setQuery("", true)
        val inflater = layoutInflater
        val filtershow = inflater.inflate(R.layout.job_lib_job_filter_show_dialog, null)

        // Uses a full-screen device-default theme without an action bar; the window background is
        // set to transparent so the inflated layout alone gives the look.
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
        dialog.setContentView(filtershow)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val layoutArea = dialog.findViewById<LinearLayout>(R.id.dynamic_layout) // dialog layout
        val cancel = dialog.findViewById<ImageView>(R.id.cancel_img) // cancel image
        val filter_img = dialog.findViewById<ImageView>(R.id.filter_img)

        cancel.setOnClickListener { v1: View? -> dialog.dismiss() }

        // Rechecks the network when the icon is tapped; when offline it only shows a toast and
        // stays in the dialog.
        filter_img.setOnClickListener { v1: View? ->
            if (!Job_lib_Helper.isNetworkAvailable(this@Job_lib_Job_Filter_Activity)) {
                Job_lib_Helper.MY_TOAST_CENTER(this@Job_lib_Job_Filter_Activity, "இணைய இணைப்பை சரிபார்க்கவும்", 3)
                return@setOnClickListener
            }
            val intent = Intent(this@Job_lib_Job_Filter_Activity, Job_lib_JobsMainActivity::class.java)
            val bundle = Bundle()
            bundle.putString("filter", "")
            bundle.putString("skill", skill_ids)
            // Gender and marital status are sent as "0" or "1" only when exactly one option of the
            // pair is set; any other combination, including none, sends an empty string.
            if (!female && male) {
                bundle.putString("gender", "0")
            } else if (!male && female) {
                bundle.putString("gender", "1")
            } else {
                bundle.putString("gender", "")
            }
            if (single && !married) {
                bundle.putString("marital_status", "0")
            } else if (!single && married) {
                bundle.putString("marital_status", "1")
            } else {
                bundle.putString("marital_status", "")
            }

            // filter and salary are always sent empty from this screen, and the job type ids go
            // under the mode key.
            bundle.putString("district_wise", loca_ids)
            bundle.putString("qualification", qua_ids)
            bundle.putString("experience", exp_ids)
            bundle.putString("salary", "")
            bundle.putString("mode", job_ids)
            bundle.putString("job_cat", cat_ids)
            bundle.putString("workmode", work_ids)

            intent.putExtras(bundle)
            startActivity(intent)
        }

        layoutArea.removeAllViews()

        // Text chips for the Personal card: at most one gender label and at most one marital
        // label, each added only for a single clear choice, matching the bundle values above.
        val male_female_list = ArrayList<String>().apply {
            if (!female && male) {
                add("Male")
            } else if (!male && female) {
                add("Female")
            }

            if (single && !married) {
                add("Unmarried")
            }
            if (!single && married) {
                add("Married")
            }
        }

        // Rebuilds id and title rows from the current data lists so Dynamic_View can turn stored
        // ids back into readable titles; if a list failed to load, its group's card shows no
        // chips.
        val jlf1_complete_list = ArrayList<HashMap<String, String>>().apply {
            for (type in job_type_list) {
              val map = HashMap<String, String>().apply {
                    this["id"] = type.id
                    this["title"] = type.english
                }
                add(map)
            }
        }

        val jlf2_complete_list = ArrayList<HashMap<String, String>>().apply {
            for (skils in skils_list) {
                val map = HashMap<String, String>().apply {
                    this["id"] = skils.id
                    this["title"] = skils.skills
                }
                add(map)
            }
        }

        val jlf3_complete_list = ArrayList<HashMap<String, String>>().apply {
            for (category in category_list) {
                val map = HashMap<String, String>().apply {
                    this["id"] = category.id
                    this["title"] = category.job_cat
                }
                add(map)
            }
        }

        val jlf4_complete_list = ArrayList<HashMap<String, String>>().apply {
            for (workmode in workmode_list) {
                val map = HashMap<String, String>().apply {
                    this["id"] = workmode.id
                    this["title"] = workmode.workmode
                }
                add(map)
            }
        }

        val jlf5_complete_list = ArrayList<HashMap<String, String>>().apply {
            for (experience in experience_list) {
                val map = HashMap<String, String>().apply {
                    this["id"] = experience.id
                    this["title"] = experience.experience
                }
                add(map)
            }
        }

        val jlf6_complete_list = ArrayList<HashMap<String, String>>().apply {
            for (district in district_list) {
                val map = HashMap<String, String>().apply {
                    this["id"] = district.district_id
                    this["title"] = district.district
                }
                add(map)
            }
        }

        // Cards are added in this order whichever sections were visited. Qualification shows the
        // stored course names from selectedQualification_name, not the ids in qua_ids.
        Dynamic_Qualification("Personal", R.drawable.job_lib_ic_avatar, layoutArea, male_female_list)
        Dynamic_View(job_ids, jlf1_complete_list, "Job Mode", R.drawable.job_lib_mode, layoutArea)
        Dynamic_View(skill_ids, jlf2_complete_list, "Skills", R.drawable.job_lib_skills, layoutArea)
        Dynamic_View(loca_ids, jlf6_complete_list, "Job Location", R.drawable.job_lib_location, layoutArea)
        Dynamic_View(cat_ids, jlf3_complete_list, "Job Category", R.drawable.job_lib_category, layoutArea)
        Dynamic_View(work_ids, jlf4_complete_list, "Work Mode", R.drawable.job_lib_workmode, layoutArea)
        Dynamic_Qualification("Qualification", R.drawable.job_lib_qualification, layoutArea, selectedQualification_name)
        Dynamic_View(exp_ids, jlf5_complete_list, "Experience", R.drawable.job_lib_experience, layoutArea)
        dialog.show()
    }

    // Retrofit functions
    private fun Get_Category(hashMap: HashMap<String, String>) {
        // A chain step: a reply or a failure both move on to work modes, so one failed request
        // does not stop the later lists from loading. On success the category list is replaced.
        joblibApiService.getCategory(hashMap).enqueue(object : Callback<Job_Category?> {
            override fun onFailure(call: Call<Job_Category?>, t: Throwable) {
                Load_Common("getworkmode", "")
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }

            override fun onResponse(call: Call<Job_Category?>, response: Response<Job_Category?>) {
                if (response.isSuccessful) {
                    category_list.clear()
                    category_list = response.body()?.list as ArrayList<Category>
                }
                Load_Common("getworkmode", "")
            }
        })
    }

    /**
     * Chain step after skills: on success it replaces the district list, and in either case it
     * continues with categories.
     */
    private fun Get_District(hashMap: HashMap<String, String>) {
        joblibApiService.getDistrict(hashMap).enqueue(object : Callback<Job_District?> {
            override fun onFailure(call: Call<Job_District?>, t: Throwable) {
                Load_Common("getjobcat", "")
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }

            override fun onResponse(call: Call<Job_District?>, response: Response<Job_District?>) {
                if (response.isSuccessful) {
                    district_list.clear()
                    district_list = response.body()?.list as ArrayList<District>
                }
                Load_Common("getjobcat", "")
            }
        })
    }

    /**
     * Last request of the chain; instead of another Load_Common it calls reopenSection, so the
     * open section is redrawn after every list has had its turn.
     */
    private fun Get_Experience(hashMap: HashMap<String, String>) {
        joblibApiService.getExperience(hashMap).enqueue(object : Callback<Job_Experience?> {
            override fun onFailure(call: Call<Job_Experience?>, t: Throwable) {
                Log.e("TAG", "Got error : " + t.localizedMessage)
                reopenSection()
            }

            override fun onResponse(call: Call<Job_Experience?>, response: Response<Job_Experience?>) {
                if (response.isSuccessful) {
                    experience_list.clear()
                    experience_list = response.body()?.list as ArrayList<Experience>
                }
                reopenSection()
            }
        })
    }

    /**
     * Last link of the chain, after a reply or a failure. It re-clicks the section that is open so
     * its rows are rebuilt from the data just loaded. The flags are exclusive, so at most one
     * branch runs.
     */
    private fun reopenSection() {
        if (1 == SH_SKILLS_CLICKED) {
            skills_lay.performClick()
        } else if (1 == SH_LOCATION_CLICKED) {
            location_lay.performClick()
        } else if (1 == SH_CATEGORY_CLICKED) {
            category_lay.performClick()
        } else if (1 == SH_WORKMODE_CLICKED) {
            workmode_lay.performClick()
        } else if (1 == SH_EXPERIENCE_CLICKED) {
            experience_lay.performClick()
        } else if (1 == SH_QUALIFICATION_CLICKED) {
            qualification_lay.performClick()
        } else if (1 == SH_JOBMODE_CLICKED) {
            job_mode_lay.performClick()
        } else if (1 == SH_GENDERMODE_CLICKED) {
            // At startup the personal flag is the one set, so the chain ends by re-running
            // onGenderClick, which hides the shimmer that onCreate showed.
            gender_lay.performClick()
        }
    }

    /**
     * First chain step, started by onCreate and by the Check_nd_Load retry button. On success it
     * replaces the job types, and in either case it moves on to skills.
     */
    private fun Get_Job_Type(hashMap: HashMap<String, String>) {
        joblibApiService.getJobType(hashMap).enqueue(object : Callback<Job_Type?> {
            override fun onFailure(call: Call<Job_Type?>, t: Throwable) {
                Load_Common("getskills", "")
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }

            override fun onResponse(call: Call<Job_Type?>, response: Response<Job_Type?>) {
                if (response.isSuccessful) {
                    job_type_list.clear()
                    job_type_list = response.body()?.list as ArrayList<Type>
                }
                Load_Common("getskills", "")
            }
        })
    }

    /**
     * Fills qualification_list, which supplies the spinner entries built in onQualificationClick,
     * then continues with experience.
     */
    private fun Get_Qualification(hashMap: HashMap<String, String>) {
        joblibApiService.getQualification(hashMap).enqueue(object : Callback<Job_Qualification?> {
            override fun onFailure(call: Call<Job_Qualification?>, t: Throwable) {
                Load_Common("getexperience", "")
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }

            override fun onResponse(call: Call<Job_Qualification?>, response: Response<Job_Qualification?>) {
                if (response.isSuccessful) {
                    qualification_list.clear()
                    qualification_list = response.body()?.list as ArrayList<Qualification>
                }
                Load_Common("getexperience", "")
            }
        })
    }

    /**
     * On success it replaces the skills list; in either case it continues with the district
     * request, whose action name is get_dist_count.
     */
    private fun Get_Skill(barmap: HashMap<String, String>) {
        joblibApiService.getSkills(barmap).enqueue(object : Callback<Job_Skils?> {
            override fun onFailure(call: Call<Job_Skils?>, t: Throwable) {
                Load_Common("get_dist_count", "")
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }

            override fun onResponse(call: Call<Job_Skils?>, response: Response<Job_Skils?>) {
                if (response.isSuccessful) {
                    skils_list.clear()
                    skils_list = response.body()?.list as ArrayList<Skils>
                }
                Load_Common("get_dist_count", "")
            }
        })
    }

    /**
     * Not part of the chain: it runs when the spinner picks a qualification and acts only on a
     * successful reply. A failure is logged and the shown list keeps its previous rows.
     */
    private fun Get_Sub_Qualification(barmap: HashMap<String, String>) {
        joblibApiService.getSubQualification(barmap).enqueue(object : Callback<Job_Sub_Qualification?> {
            override fun onFailure(call: Call<Job_Sub_Qualification?>, t: Throwable) {
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }

            override fun onResponse(call: Call<Job_Sub_Qualification?>, response: Response<Job_Sub_Qualification?>) {
                if (response.isSuccessful) {

                    // Resets the search state here because default_value is not called on this
                    // path. Search_List is emptied before the new rows arrive, so filtering sees
                    // only this qualification's courses.
                    Job_lib_Helper.Hide_Keyboard(this@Job_lib_Job_Filter_Activity, searchview)
                    searchview.clearFocus()
                    searchview.setQuery("", true)
                    Search_List.clear()
                    sub_qualification_list.clear()
                    sub_qualification_list = response.body()?.list as ArrayList<Sub_Qualification>

                    Common_List.clear()

                    for (sub_qua in sub_qualification_list) {
                        val map = HashMap<String, String>().apply {
                            this["id"] = sub_qua.id
                            this["title"] = sub_qua.course
                        }
                        Common_List.add(map)
                    }

                    Search_List.addAll(Common_List)

                    // A fresh adapter bound to Selected_job_qualification_list, so course picks
                    // build up across qualifications and the badge count covers all of them.
                    joblibJob_common_adapter = Job_lib_Job_Common_Filter_Adapter(Common_List, Selected_job_qualification_list, this@Job_lib_Job_Filter_Activity, "job_qualification")
                    recyclerView.adapter = joblibJob_common_adapter
                }
            }
        })
    }

    /**
     * On success it replaces the work mode list; in either case it continues with qualifications.
     */
    private fun Get_Workmode(hashMap: HashMap<String, String>) {
        joblibApiService.getWorkMode(hashMap).enqueue(object : Callback<Job_Workmode?> {
            override fun onFailure(call: Call<Job_Workmode?>, t: Throwable) {
                Load_Common("getqualification", "")
                Log.e("TAG", "Got error : " + t.localizedMessage)
            }

            override fun onResponse(call: Call<Job_Workmode?>, response: Response<Job_Workmode?>) {
                if (response.isSuccessful) {
                    workmode_list.clear()
                    workmode_list = response.body()?.list as ArrayList<Workmode>
                }
                Load_Common("getqualification", "")
            }
        })
    }

    /**
     * Single entry point for every request: it checks the network, builds the shared parameter map
     * and dispatches on Action to the matching Get_ method. An Action not listed in the when
     * builds the map but sends nothing.
     */
    private fun Load_Common(Action: String, id: String) {
        if (!Job_lib_Helper.isNetworkAvailable(this)) {
            Job_lib_Helper.Network_Retry_Dialog(this, "No Internet Connection", "இணைய இணைப்பை சரிபார்க்கவும்", "மீண்டும் முயற்சிக்கவும்")
            // The retry button re-runs this same Action with the same id, so an interrupted chain
            // resumes at the step that failed rather than from the start.
            Job_lib_Helper.retry_crd.setOnClickListener { v: View? ->
                Job_lib_Helper.filter_dialog.dismiss()
                Load_Common(Action, id)
            }
            return
        }

        // Every request carries these fixed fields plus the device's ANDROID_ID from
        // Settings.Secure; only getcourse adds another field.
        val common_map = HashMap<String, String>().apply {
            this["action"] = Action
            this["vcode"] = "48"
            this["user_type"] = "EMPLOYER"
            this["employee_id"] = ""
            this["android_id"] = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            this["ad_purchase"] = "0"
        }

        Log.e("Send_Action", common_map.toString())

        when (Action) {
            "getjobtype" -> Get_Job_Type(common_map)
            "getskills" -> Get_Skill(common_map)
            "get_dist_count" -> Get_District(common_map)
            "getjobcat" -> Get_Category(common_map)
            "getworkmode" -> Get_Workmode(common_map)
            "getqualification" -> Get_Qualification(common_map)
            "getexperience" -> Get_Experience(common_map)
            "getcourse" -> {
                // The spinner's qualification id tells the server which courses to return.
                common_map["qualification"] = id
                Get_Sub_Qualification(common_map)
            }
        }
    }

    // Builds the gender and marital status selection view
    private fun Personal() {

        // Inflated with dynamic_content as the parent but not attached, so it takes its layout
        // params from dynamic_content; the old content is removed and this view is added at the
        // end.
        val inflater = layoutInflater
        val filtershow = inflater.inflate(R.layout.job_lib_gender_layout, dynamic_content, false)

        val img = filtershow.findViewById<ImageView>(R.id.cmn_img)
        val img_male = filtershow.findViewById<ImageView>(R.id.male_img)
        val img_female = filtershow.findViewById<ImageView>(R.id.female_img)
        val img_single = filtershow.findViewById<ImageView>(R.id.single_img)
        val img_married = filtershow.findViewById<ImageView>(R.id.married_img)

        // CardView
        val male_crd = filtershow.findViewById<CardView>(R.id.male_crd)
        val female_crd = filtershow.findViewById<CardView>(R.id.female_crd)
        val single_crd = filtershow.findViewById<CardView>(R.id.single_crd)
        val married_crd = filtershow.findViewById<CardView>(R.id.married_crd)

        // Displays the gender
        if (male) {
            // Restores the cards from the flags so that reopening this section shows the earlier
            // choices; with neither flag set, the layout keeps its own default appearance.
            Job_lib_Helper.Card_BG_Color(this, male_crd, R.color.jobs_lib_skyblue_thick)
            Job_lib_Helper.Card_BG_Color(this, female_crd, R.color.jobs_lib_white1)
            img_male.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_white1), PorterDuff.Mode.SRC_IN)
            img_female.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_pink_dark), PorterDuff.Mode.SRC_IN)
            img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.job_lib_man))
        } else if (female) {
            Job_lib_Helper.Card_BG_Color(this, male_crd, R.color.jobs_lib_white1)
            Job_lib_Helper.Card_BG_Color(this, female_crd, R.color.jobs_lib_pink_dark)
            img_male.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_skyblue_thick), PorterDuff.Mode.SRC_IN)
            img_female.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_white1), PorterDuff.Mode.SRC_IN)
            img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.job_lib_woman))
        }

        // The card and image views are passed to the companion handlers, which update both the
        // flags and these views.
        male_crd.setOnClickListener {
            onMaleCardClick(
                this@Job_lib_Job_Filter_Activity,
                male_crd,
                img_male,
                img_female,
                img,
                female_crd,
                it
            )
        }
        female_crd.setOnClickListener {
            onFemaleCardClick(
                this@Job_lib_Job_Filter_Activity,
                female_crd,
                img_female,
                img,
                img_male,
                male_crd,
                it
            )
        }

        // Displays the marital Status
        if (single) {
            // These are two separate ifs, not an else-if, but the click handlers keep single and
            // married exclusive, so at most one of them runs.
            Job_lib_Helper.Card_BG_Color(this, single_crd, R.color.jobs_lib_marital_select)
            Job_lib_Helper.Card_BG_Color(this, married_crd, R.color.jobs_lib_white1)
        }
        if (married) {
            Job_lib_Helper.Card_BG_Color(this, single_crd, R.color.jobs_lib_white1)
            Job_lib_Helper.Card_BG_Color(this, married_crd, R.color.jobs_lib_marital_select)
        }

        single_crd.setOnClickListener {
            onSingleCardClick(
                this@Job_lib_Job_Filter_Activity,
                single_crd,
                img_single,
                married_crd,
                it
            )
        }
        married_crd.setOnClickListener {
            onMarriedCardClick(
                this@Job_lib_Job_Filter_Activity,
                married_crd,
                img_married,
                single_crd,
                it
            )
        }

        // Replacing the content rather than adding to it keeps one copy of the personal layout
        // however often the section is opened.
        dynamic_content.removeAllViews()
        dynamic_content.addView(filtershow)
    }

    // onCreate method
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets up the views, toolbar, Retrofit service and listeners, then opens the personal
        // section and starts the loading chain.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.job_lib_activity_job_filter)

        // Layout Initialization
        gender_lay = findViewById(R.id.gender_lay)
        job_mode_lay = findViewById(R.id.job_mode_lay)
        skills_lay = findViewById(R.id.skills_lay)
        location_lay = findViewById(R.id.location_lay)
        category_lay = findViewById(R.id.category_lay)
        workmode_lay = findViewById(R.id.workmode_lay)
        qualification_lay = findViewById(R.id.qualification_lay)
        experience_lay = findViewById(R.id.experience_lay)
        dynamic_content = findViewById(R.id.dynamic_content)
        filter_btn = findViewById(R.id.filter_btn)
        refresh_img = findViewById(R.id.refresh_img)
        info_img = findViewById(R.id.info_img)
        personal_count_txt = findViewById(R.id.personal_count_txt)
        job_mode_count_txt = findViewById(R.id.job_mode_count_txt)
        skills_count_txt = findViewById(R.id.skills_count_txt)
        location_count_txt = findViewById(R.id.location_count_txt)
        category_count_txt = findViewById(R.id.category_count_txt)
        workmode_count_txt = findViewById(R.id.workmode_count_txt)
        qualification_count_txt = findViewById(R.id.qualification_count_txt)
        experience_count_txt = findViewById(R.id.experience_count_txt)
        recyclerView = findViewById(R.id.recyclerView)
        searchview = findViewById(R.id.searchview)
        qualification_spinner = findViewById(R.id.qualification_spinner)
        loadmore_Joblib_shimmer = findViewById(R.id.loadmore_shimmer)
        loadmore_Joblib_shimmer.startShimmer()

        setupSearchView()

        // toolbar
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.setTitle("வடிகட்டல்")

        //   initialize the Retrofit
        joblibApiService = Job_lib_RetrofitAPI.instance.apiService

        // Initialize the LayoutManager for the RecyclerView
        layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()

        // Back, refresh and info go to companion handlers that take the activity as a parameter.
        toolbar.setNavigationOnClickListener { v: View? -> onBackClick(this@Job_lib_Job_Filter_Activity, v!!) }

        refresh_img.setOnClickListener { v: View? -> onRefreshClick(this@Job_lib_Job_Filter_Activity, v!!) }

        info_img.setOnClickListener { v: View? -> onInfoClick(this@Job_lib_Job_Filter_Activity, v!!) }

        sp = Job_lib_SharedPreference()
        // When the stored flag reads false, the info dialog is shown and the flag is saved as
        // true, so the dialog appears only on the first visit; the info icon shows the same text
        // on demand.
        val is_first_time_visit = sp.getBoolean(this@Job_lib_Job_Filter_Activity, "IS_FILTER_FIRST_VISIT")
        if (!is_first_time_visit) {
            sp.putBoolean(this@Job_lib_Job_Filter_Activity, "IS_FILTER_FIRST_VISIT", true)
            Job_lib_Helper.showInfoDialog(this, "<b><meta charset=\"utf-8\"><font color=purple size=2>\n" + "இப்பகுதியில் உங்கள் படிப்பு, தகுதி, அனுபவம், இருப்பிடம்\n" + " ஆகியவற்றை அடிப்படையாக கொண்டு வேலை வாய்ப்புகளை \n" + " வடிகட்டி கொள்ளலாம். இப்பகுதியில் வேலைவாய்ப்புகள் இல்லையெனில்,\n" + "  முகப்பு பக்கத்தில் உள்ள அனைத்து வேலைவாய்ப்புகளையும் காண பகுதியை பார்த்து பயன்பெறுங்கள்.<br><br></font></b>")
        }

        gender_lay.setOnClickListener { v: View? -> onGenderClick(this@Job_lib_Job_Filter_Activity, v!!) }

        job_mode_lay.setOnClickListener { v: View? -> onJobModeClick(this@Job_lib_Job_Filter_Activity, v!!) }

        skills_lay.setOnClickListener { v: View? -> onSkillsClick(this@Job_lib_Job_Filter_Activity, v!!) }

        location_lay.setOnClickListener { v: View? -> onLocationClick(this@Job_lib_Job_Filter_Activity, v!!) }

        category_lay.setOnClickListener { v: View? -> onCategoryClick(this@Job_lib_Job_Filter_Activity, v!!) }

        workmode_lay.setOnClickListener { v: View? -> onWorkmodeClick(this@Job_lib_Job_Filter_Activity, v!!) }

        experience_lay.setOnClickListener { v: View? -> onExperienceClick(this@Job_lib_Job_Filter_Activity, v!!) }

        qualification_lay.setOnClickListener { v: View? -> onQualificationClick(this@Job_lib_Job_Filter_Activity, v!!) }

        // Picking a spinner entry loads that qualification's courses into the list. Positions line
        // up with qualification_list because the spinner entries are built from it in the same
        // order.
        qualification_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Load_Common("getcourse", qualification_list[position].id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO()
            }
        }

        // Filters Common_List in place as the user types, lowercasing both the query and the
        // titles with the default locale.
        searchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                val text = newText.lowercase(Locale.getDefault())
                Common_List.clear()
                // A blank query, including one of spaces only, restores the full section.
                if (text.trim().isEmpty()) {
                    Common_List.addAll(Search_List)
                } else {
                    for (names in Search_List) {
                        if (names["title"].toString().lowercase(Locale.getDefault()).contains(text)) {
                            Common_List.add(names)
                        } else if (SH_LOCATION_CLICKED == 1 || SH_CATEGORY_CLICKED == 1) {
                            if (names["english_title"].toString().lowercase(Locale.getDefault()).contains(text)) {
                                Common_List.add(names)
                            }
                        }
                    }
                }
                // Returning false leaves SearchView's default handling in place.
                if (joblibJob_common_adapter != null) joblibJob_common_adapter!!.notifyDataSetChanged()
                return false
            }
        })

        // Filtering needs at least one selection; onFilterButtonClick checks this before showing
        // the summary.
        filter_btn.setOnClickListener { v: View? -> onFilterButtonClick(this@Job_lib_Job_Filter_Activity, v!!) }

        // Select the personal (gender) section by default
        gender_lay.performClick()

        // Initialize loading of shimmer for recyclerView
        loadmore_Joblib_shimmer.visibility = View.VISIBLE

        // Hide the dynamic content until the lists are loaded
        dynamic_content.visibility = View.GONE

        // Initially hide the list, the search view and the spinner
        recyclerView.visibility = View.GONE
        // By this point onGenderClick has already shown the personal layout. These lines hide it
        // behind the shimmer until the chain started next ends in reopenSection, which re-runs
        // onGenderClick and shows it again.
        searchview.visibility = View.GONE
        qualification_spinner.visibility = View.GONE

        // Start loading the filter lists, beginning with the job types
        Load_Common("getjobtype", "")
    }

    // Updates the selection counts when an item is (un)selected in the adapter
    override fun Call_Single_Jobs(position: Int, single_job_id: String) {
        // The adapter calls this with the key that the section handler gave it, so the strings
        // here must match those keys exactly; each count is read from the size of its Selected_
        // list.
        when (single_job_id) {
            "job_type" -> {
                job_mode_count = Selected_job_type_list.size
                Count_SET(job_mode_count, job_mode_count_txt)
            }

            "job_skills" -> {
                skills_count = Selected_job_skill_list.size
                Count_SET(skills_count, skills_count_txt)
            }

            "job_districts" -> {
                location_count = Selected_job_district_list.size
                Count_SET(location_count, location_count_txt)
            }

            "job_category" -> {
                category_count = Selected_job_category_list.size
                Count_SET(category_count, category_count_txt)
            }

            "job_workmode" -> {
                workmode_count = Selected_job_workmode_list.size
                Count_SET(workmode_count, workmode_count_txt)
            }

            "job_qualification" -> {
                qualification_count = Selected_job_qualification_list.size
                Count_SET(qualification_count, qualification_count_txt)

                // Toggles the course whose id equals position as text: a name already present is
                // removed and an absent one is added, which keeps selectedQualification_name in
                // step with the summary dialog. A position that matches no course changes nothing.
                for (items_sub in sub_qualification_list) {
                    if (position.toString() == items_sub.id) {
                        if (selectedQualification_name.contains(items_sub.course)) {
                            selectedQualification_name.remove(items_sub.course)
                        } else {
                            selectedQualification_name.add(items_sub.course)
                        }
                    }
                }
            }

            "job_experience" -> {
                experience_count = Selected_job_experience_list.size
                Count_SET(experience_count, experience_count_txt)
            }
        }
    }

    /**
     * Required by Job_lib_My_Click_Listener; this screen has no group or server-list action, so
     * both bodies are empty.
     */
    override fun Call_Group_Jobs(company_name: String, group_job_ids: String) {}

    override fun Call_Server_to_List_Jobs() {}

    /**
     * Click handlers are private functions here that take the activity as a parameter;
     * with(activity) gives them access to its private fields and methods.
     */
    companion object {

        private fun onBackClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            activity.onBackPressed()
        }

        /**
         * Recreates the screen by finishing and then starting the same intent. The new instance
         * starts with no selections and loads everything again; when offline, the handler only
         * shows a toast.
         */
        private fun onRefreshClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            with(activity) {
                if (!Job_lib_Helper.isNetworkAvailable(this)) {
                    Job_lib_Helper.MY_TOAST_CENTER(this, "இணைய இணைப்பை சரிபார்க்கவும்", 3)
                    return
                }
                finish()
                startActivity(intent)
            }
        }

        private fun onInfoClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            Job_lib_Helper.showInfoDialog(activity, "<b><meta charset=\"utf-8\"><font color=purple size=2>\n" + "இப்பகுதியில் உங்கள் படிப்பு, தகுதி, அனுபவம், இருப்பிடம்\n" + " ஆகியவற்றை அடிப்படையாக கொண்டு வேலை வாய்ப்புகளை \n" + " வடிகட்டி கொள்ளலாம். இப்பகுதியில் வேலைவாய்ப்புகள் இல்லையெனில்,\n" + "  முகப்பு பக்கத்தில் உள்ள அனைத்து வேலைவாய்ப்புகளையும் காண பகுதியை பார்த்து பயன்பெறுங்கள்.<br><br></font></b>")
        }

        /**
         * Opens the personal section. It needs no server data, so it shows dynamic_content
         * directly and rebuilds it through Personal.
         */
        private fun onGenderClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            with(activity) {
                default_value(gender_lay)

                SH_GENDERMODE_CLICKED = 1

                recyclerView.visibility = View.GONE
                searchview.visibility = View.GONE
                dynamic_content.visibility = View.VISIBLE
                qualification_spinner.visibility = View.GONE
                loadmore_Joblib_shimmer.visibility = View.GONE

                Personal()
            }
        }

        /**
         * Pattern shared by the list sections: reset shared state, set this section's flag, show
         * the list if its data is loaded or else try Check_nd_Load, then fill Common_List and
         * Search_List and attach a new adapter with this section's Selected_ list and key.
         */
        private fun onJobModeClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            with(activity) {
                default_value(job_mode_lay)

                SH_JOBMODE_CLICKED = 1

                // When no data has loaded yet, visibility is left as it was; reopenSection re-runs
                // this handler after loading finishes.
                if (!job_type_list.isEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    searchview.visibility = View.VISIBLE
                    dynamic_content.visibility = View.GONE
                    qualification_spinner.visibility = View.GONE
                    loadmore_Joblib_shimmer.visibility = View.GONE
                } else {
                    Check_nd_Load()
                }

                Common_List.clear()
                for (type in job_type_list) {
                    val map = HashMap<String, String>().apply {
                        this["id"] = type.id
                        this["title"] = type.english
                    }
                    Common_List.add(map)
                }

                // default_value emptied Search_List, so addAll gives it exactly this section's
                // rows.
                Search_List.addAll(Common_List)

                // Call_Single_Jobs receives the key "job_type" back and uses it to pick which
                // badge to update.
                joblibJob_common_adapter = Job_lib_Job_Common_Filter_Adapter(Common_List, Selected_job_type_list, this, "job_type")
                recyclerView.adapter = joblibJob_common_adapter
            }
        }

        private fun onSkillsClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            with(activity) {
                default_value(skills_lay)

                SH_SKILLS_CLICKED = 1

                if (!skils_list.isEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    searchview.visibility = View.VISIBLE
                    dynamic_content.visibility = View.GONE
                    qualification_spinner.visibility = View.GONE
                    loadmore_Joblib_shimmer.visibility = View.GONE
                } else {
                    Check_nd_Load()
                }

                Common_List.clear()
                for (skils in skils_list) {
                    val map = HashMap<String, String>().apply {
                        this["id"] = skils.id
                        this["title"] = skils.skills
                    }
                    Common_List.add(map)
                }

                Search_List.addAll(Common_List)

                joblibJob_common_adapter = Job_lib_Job_Common_Filter_Adapter(Common_List, Selected_job_skill_list, this, "job_skills")
                recyclerView.adapter = joblibJob_common_adapter
            }
        }

        private fun onLocationClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            with(activity) {
                default_value(location_lay)

                SH_LOCATION_CLICKED = 1

                if (!district_list.isEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    searchview.visibility = View.VISIBLE
                    dynamic_content.visibility = View.GONE
                    qualification_spinner.visibility = View.GONE
                    loadmore_Joblib_shimmer.visibility = View.GONE
                } else {
                    Check_nd_Load()
                }

                Common_List.clear()
                for (district in district_list) {
                    val map = HashMap<String, String>().apply {
                        this["id"] = district.district_id
                        this["title"] = district.district
                        // The English name is stored only for search; the rows display title.
                        this["english_title"] = district.district_english
                    }
                    Common_List.add(map)
                }

                Search_List.addAll(Common_List)

                joblibJob_common_adapter = Job_lib_Job_Common_Filter_Adapter(Common_List, Selected_job_district_list, this, "job_districts")
                recyclerView.adapter = joblibJob_common_adapter
            }
        }

        private fun onCategoryClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            with(activity) {
                default_value(category_lay)

                SH_CATEGORY_CLICKED = 1

                if (!category_list.isEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    searchview.visibility = View.VISIBLE
                    dynamic_content.visibility = View.GONE
                    qualification_spinner.visibility = View.GONE
                    loadmore_Joblib_shimmer.visibility = View.GONE
                } else {
                    Check_nd_Load()
                }

                Common_List.clear()
                for (category in category_list) {
                    val map = HashMap<String, String>().apply {
                        this["id"] = category.id
                        this["title"] = category.job_cat
                        this["english_title"] = category.job_cat_english
                    }
                    Common_List.add(map)
                }

                Search_List.addAll(Common_List)

                joblibJob_common_adapter = Job_lib_Job_Common_Filter_Adapter(Common_List, Selected_job_category_list, this, "job_category")
                recyclerView.adapter = joblibJob_common_adapter
            }
        }

        private fun onWorkmodeClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            with(activity) {
                default_value(workmode_lay)

                SH_WORKMODE_CLICKED = 1

                if (!workmode_list.isEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    searchview.visibility = View.VISIBLE
                    dynamic_content.visibility = View.GONE
                    qualification_spinner.visibility = View.GONE
                    loadmore_Joblib_shimmer.visibility = View.GONE
                } else {
                    Check_nd_Load()
                }

                Common_List.clear()
                for (workmode in workmode_list) {
                    val map = HashMap<String, String>().apply {
                        this["id"] = workmode.id
                        this["title"] = workmode.workmode
                    }
                    Common_List.add(map)
                }

                Search_List.addAll(Common_List)

                joblibJob_common_adapter = Job_lib_Job_Common_Filter_Adapter(Common_List, Selected_job_workmode_list, this, "job_workmode")
                recyclerView.adapter = joblibJob_common_adapter
            }
        }

        private fun onExperienceClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            with(activity) {
                default_value(experience_lay)

                SH_EXPERIENCE_CLICKED = 1

                if (!experience_list.isEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    searchview.visibility = View.VISIBLE
                    dynamic_content.visibility = View.GONE
                    qualification_spinner.visibility = View.GONE
                    loadmore_Joblib_shimmer.visibility = View.GONE
                } else {
                    Check_nd_Load()
                }

                Common_List.clear()
                for (experience in experience_list) {
                    val map = HashMap<String, String>().apply {
                        this["id"] = experience.id
                        this["title"] = experience.experience
                    }
                    Common_List.add(map)
                }

                Search_List.addAll(Common_List)

                joblibJob_common_adapter = Job_lib_Job_Common_Filter_Adapter(Common_List, Selected_job_experience_list, this, "job_experience")
                recyclerView.adapter = joblibJob_common_adapter
            }
        }

        /**
         * Unlike the other sections, it fills only the spinner; the list rows come from
         * Get_Sub_Qualification once a qualification is selected.
         */
        private fun onQualificationClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            with(activity) {
                default_value(qualification_lay)

                SH_QUALIFICATION_CLICKED = 1

                if (!qualification_list.isEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    searchview.visibility = View.VISIBLE
                    qualification_spinner.visibility = View.VISIBLE
                    dynamic_content.visibility = View.GONE
                    loadmore_Joblib_shimmer.visibility = View.GONE
                } else {
                    Check_nd_Load()
                }

                val spinnerArray = ArrayList<String>()
                for (qualification in qualification_list) {
                    spinnerArray.add(qualification.qualification)
                }

                val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerArray)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Setting the adapter can trigger onItemSelected for the first entry, which then
                // loads that qualification's courses.
                qualification_spinner.adapter = adapter
            }
        }

        /**
         * Refuses with a toast when every Selected_ list is empty and no personal option is set;
         * otherwise it passes each list, joined by collect_ids, to Filter_Dialog.
         */
        private fun onFilterButtonClick(activity: Job_lib_Job_Filter_Activity, view: View) {
            with(activity) {
                if (Selected_job_type_list.size == 0 && Selected_job_skill_list.size == 0 && Selected_job_district_list.size == 0 && Selected_job_category_list.size == 0 && Selected_job_workmode_list.size == 0 && Selected_job_qualification_list.size == 0 && Selected_job_experience_list.size == 0 && !male && !female && !single && !married) {
                    Job_lib_Helper.MY_TOAST_CENTER(this, "Choose atleast any one Filter", 3)
                    return
                }

                Filter_Dialog(
                    collect_ids(Selected_job_type_list),
                    collect_ids(Selected_job_skill_list),
                    collect_ids(Selected_job_district_list),
                    collect_ids(Selected_job_category_list),
                    collect_ids(Selected_job_workmode_list),
                    collect_ids(Selected_job_qualification_list),
                    collect_ids(Selected_job_experience_list)
                )
            }
        }

        /**
         * Toggles male and always clears female afterwards. Example: with nothing set the count is
         * 0; a male tap makes it 1; a female tap then keeps it at 1 and clears male; a second
         * female tap brings it to 0.
         */
        private fun onMaleCardClick(
            activity: Job_lib_Job_Filter_Activity,
            male_crd: CardView,
            img_male: ImageView,
            img_female: ImageView,
            img: ImageView,
            female_crd: CardView,
            view: View
        ) {
            with(activity) {
                if (male) {
                    male = false
                    personal_count--
                    Job_lib_Helper.Card_BG_Color(this, male_crd, R.color.jobs_lib_white1)
                    img_male.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_skyblue_thick), PorterDuff.Mode.SRC_IN)
                    img_female.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_pink_dark), PorterDuff.Mode.SRC_IN)
                    img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.job_lib_male_female))
                } else {
                    // Adds to the count only when no gender was chosen before, so switching from
                    // female to male does not count the gender group twice.
                    if (!female) {
                        personal_count++
                    }
                    male = true
                    Job_lib_Helper.Card_BG_Color(this, male_crd, R.color.jobs_lib_skyblue_thick)
                    img_male.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_white1), PorterDuff.Mode.SRC_IN)
                    img_female.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_pink_dark), PorterDuff.Mode.SRC_IN)
                    img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.job_lib_man))
                    Job_lib_Helper.Zoom_Anime(img)
                }
                // Runs in both branches, which ensures male and female are never both true.
                female = false
                Job_lib_Helper.Card_BG_Color(this, female_crd, R.color.jobs_lib_white1)
                Count_SET(personal_count, personal_count_txt)
            }
        }

        /**
         * Mirror of onMaleCardClick for female; it also resets the male icon tint, because male
         * always ends up cleared.
         */
        private fun onFemaleCardClick(
            activity: Job_lib_Job_Filter_Activity,
            female_crd: CardView,
            img_female: ImageView,
            img: ImageView,
            img_male: ImageView,
            male_crd: CardView,
            view: View
        ) {
            with(activity) {
                if (female) {
                    female = false
                    personal_count--
                    Job_lib_Helper.Card_BG_Color(this, female_crd, R.color.jobs_lib_white1)
                    img_female.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_pink_dark), PorterDuff.Mode.SRC_IN)
                    img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.job_lib_male_female))
                } else {
                    if (!male) {
                        personal_count++
                    }
                    female = true
                    Job_lib_Helper.Card_BG_Color(this, female_crd, R.color.jobs_lib_pink_dark)
                    img_female.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_white1), PorterDuff.Mode.SRC_IN)
                    img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.job_lib_woman))
                    Job_lib_Helper.Zoom_Anime(img)
                }
                img_male.setColorFilter(ContextCompat.getColor(this, R.color.jobs_lib_skyblue_thick), PorterDuff.Mode.SRC_IN)
                male = false
                Job_lib_Helper.Card_BG_Color(this, male_crd, R.color.jobs_lib_white1)
                Count_SET(personal_count, personal_count_txt)
            }
        }

        /**
         * Toggles single and always clears married, so the marital group is counted once;
         * switching from married to single leaves personal_count unchanged.
         */
        private fun onSingleCardClick(
            activity: Job_lib_Job_Filter_Activity,
            single_crd: CardView,
            img_single: ImageView,
            married_crd: CardView,
            view: View
        ) {
            with(activity) {
                if (single) {
                    single = false
                    personal_count--
                    Job_lib_Helper.Card_BG_Color(this, single_crd, R.color.jobs_lib_white1)
                } else {
                    if (!married) {
                        personal_count++
                    }
                    single = true
                    Job_lib_Helper.Card_BG_Color(this, single_crd, R.color.jobs_lib_marital_select)
                    Job_lib_Helper.Zoom_Anime(img_single)
                }
                Job_lib_Helper.Card_BG_Color(this, married_crd, R.color.jobs_lib_white1)
                married = false
                Count_SET(personal_count, personal_count_txt)
            }
        }

        /**
         * Mirror of onSingleCardClick for married: it toggles married, always clears single, and
         * raises the count only when neither option was set before.
         */
        private fun onMarriedCardClick(
            activity: Job_lib_Job_Filter_Activity,
            married_crd: CardView,
            img_married: ImageView,
            single_crd: CardView,
            view: View
        ) {
            with(activity) {
                if (married) {
                    married = false
                    personal_count--
                    Job_lib_Helper.Card_BG_Color(this, married_crd, R.color.jobs_lib_white1)
                } else {
                    if (!single) {
                        personal_count++
                    }
                    married = true
                    Job_lib_Helper.Card_BG_Color(this, married_crd, R.color.jobs_lib_marital_select)
                    Job_lib_Helper.Zoom_Anime(img_married)
                }
                single = false
                Job_lib_Helper.Card_BG_Color(this, single_crd, R.color.jobs_lib_white1)
                Count_SET(personal_count, personal_count_txt)
            }
        }
    }
}
