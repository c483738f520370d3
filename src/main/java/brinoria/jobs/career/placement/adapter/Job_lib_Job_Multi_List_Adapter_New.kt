/*
 * Feeds a RecyclerView from a list of string-keyed maps and picks each row's layout from its
 * "view_type" entry. getItemViewType turns that string into one of the integer constants, and
 * onCreateViewHolder inflates a holder for that integer. onBindViewHolder then switches on the
 * same string again to cast the holder and bind it. Only pager-title rows get their own holder;
 * every other type uses the district-count holder and its layout. District rows check the network
 * and the job count when tapped, while the title row's language card reports taps to the shared
 * click interface.
 */
package brinoria.jobs.career.placement.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import brinoria.jobs.career.placement.Job_lib_SharedPreference
import brinoria.jobs.career.placement.R
import brinoria.jobs.career.placement.databinding.JobsLibPagerTitleItemBinding
import brinoria.jobs.career.placement.databinding.JobsLibVideoCatItemBinding
import brinoria.jobs.career.placement.interface_.Job_lib_My_Interface
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper

/**
 * The context is used for inflating layouts, showing toasts, reading colours and reading display
 * density.
 */
class Job_lib_Job_Multi_List_Adapter_New(private val context: Context, listJoblib: ArrayList<HashMap<String, Any>>, check: Job_lib_My_Interface) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's ArrayList by reference, not a copy, so the caller's later edits show up
     * here. Every adapter method indexes it by position, so any change needs a matching notify
     * call before the RecyclerView reads the list again.
     */
    var joblibJobs_list: ArrayList<HashMap<String, Any>> = listJoblib
    /**
     * Receives the language-change event from the pager title row.
     */
    var joblibMyClickListener: Job_lib_My_Interface = check

    /**
     * Only the integer from getItemViewType reaches onCreateViewHolder, so each type needs its own
     * distinct value.
     */
    companion object {
        const val VIEW_TYPE_SINGLE_JOB = 1
        const val VIEW_TYPE_GROUP_JOB = 2
        const val VIEW_TYPE_SINGLE_IMAGE = 3
        const val VIEW_TYPE_GROUP_IMAGE = 4
        const val VIEW_TYPE_LOADMORE = 5
        const val VIEW_TYPE_NO_NETWORK = 6
        const val VIEW_TYPE_NOT_INSTALL = 7
        const val VIEW_TYPE_TEMPLATE_0 = 8
        const val VIEW_TYPE_TEMPLATE_1 = 9
        const val VIEW_TYPE_TEMPLATE_2 = 10
        const val VIEW_TYPE_TEMPLATE_3 = 11
        const val VIEW_TYPE_TEMPLATE_4 = 12
        const val VIEW_TYPE_TEMPLATE_5 = 25
        const val VIEW_TYPE_SLIDER_SINGLE_JOB = 13
        const val VIEW_TYPE_SLIDER_BRINORIA_AD = 14
        const val VIEW_TYPE_LEARNING_VIDEOS = 15
        const val VIEW_TYPE_DIST_COUNT = 16
        const val VIEW_TYPE_JOB_CAT = 17
        const val VIEW_TYPE_LANGUAGE = 18
        const val VIEW_TYPE_SKILLS = 19
        const val VIEW_TYPE_ADS = 20
        const val VIEW_TYPE_BRINORIA_ADS = 21
        const val VIEW_TYPE_MESSAGE = 22
        const val VIEW_TYPE_RATE_US = 23
        const val VIEW_TYPE_PAGER_TITLE = 24
    }

    /**
     * A missing key or an unrecognised string yields VIEW_TYPE_SINGLE_JOB (1), and
     * onCreateViewHolder then serves that row with the district-count layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (joblibJobs_list[position]["view_type"]) {
            "single_detail" -> VIEW_TYPE_SINGLE_JOB//1
            "group_detail" -> VIEW_TYPE_GROUP_JOB///2
            "single_image" -> VIEW_TYPE_SINGLE_IMAGE//3
            "group_image" -> VIEW_TYPE_GROUP_IMAGE//4
            "load_more" -> VIEW_TYPE_LOADMORE//5
            "no_network" -> VIEW_TYPE_NO_NETWORK//6
            "job_app_not_installed" -> VIEW_TYPE_NOT_INSTALL//7
            "template_0" -> VIEW_TYPE_TEMPLATE_0//8
            "template_1" -> VIEW_TYPE_TEMPLATE_1//9
            "template_2" -> VIEW_TYPE_TEMPLATE_2//10
            "template_3" -> VIEW_TYPE_TEMPLATE_3//11
            "template_4" -> VIEW_TYPE_TEMPLATE_4//12
            "template_5" -> VIEW_TYPE_TEMPLATE_5
            "slider_single_detail" -> VIEW_TYPE_SLIDER_SINGLE_JOB//13
            "slider_brinoria_ad" -> VIEW_TYPE_SLIDER_BRINORIA_AD//14
            "learning_videos" -> VIEW_TYPE_LEARNING_VIDEOS//15
            "dist_count" -> VIEW_TYPE_DIST_COUNT
            "job_cat" -> VIEW_TYPE_JOB_CAT
            "language" -> VIEW_TYPE_LANGUAGE
            "skills" -> VIEW_TYPE_SKILLS
            "ad" -> VIEW_TYPE_ADS
            "brinoria_ad" -> VIEW_TYPE_BRINORIA_ADS//21
            "message" -> VIEW_TYPE_MESSAGE//22
            "rate_us" -> VIEW_TYPE_RATE_US//23
            "pager_title" -> VIEW_TYPE_PAGER_TITLE//24
            else -> VIEW_TYPE_SINGLE_JOB
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switches on the string rather than the viewType int. The cast holds only because
        // onCreateViewHolder builds a PAGER_TITLE_ViewHolder for "pager_title" (24) and a
        // DIST_COUNT_ViewHolder for everything else. Changing one mapping without the other throws
        // ClassCastException.
        when (joblibJobs_list[position]["view_type"]) {
            "dist_count" -> (holder as DIST_COUNT_ViewHolder).bind(position)
            "pager_title" -> (holder as PAGER_TITLE_ViewHolder).bind(position)
            else -> (holder as DIST_COUNT_ViewHolder).bind(position)
        }
    }

    /**
     * Of the 25 constants, only VIEW_TYPE_PAGER_TITLE gets its own layout; VIEW_TYPE_DIST_COUNT
     * and every other type inflate the video-category item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DIST_COUNT ->
                DIST_COUNT_ViewHolder(JobsLibVideoCatItemBinding.inflate(LayoutInflater.from(context), parent, false))

            VIEW_TYPE_PAGER_TITLE ->
                PAGER_TITLE_ViewHolder(JobsLibPagerTitleItemBinding.inflate(LayoutInflater.from(context), parent, false))

            else ->
                DIST_COUNT_ViewHolder(JobsLibVideoCatItemBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    /**
     * Each call to bind installs a new click listener, replacing the one from the holder's
     * previous row.
     */
    inner class DIST_COUNT_ViewHolder(val binding: JobsLibVideoCatItemBinding) : RecyclerView.ViewHolder(binding.root) {

        // Builds the district search parameters; requires a network connection and a non-zero job count
        private fun onDistCountClick(model: HashMap<String, Any>): View.OnClickListener {
            return View.OnClickListener {
                // The network check runs first, so with no connection the network toast appears
                // even for a district whose count is zero.
                if (!Job_lib_Helper.isNetworkAvailable(context)) {
                    Job_lib_Helper.MY_TOAST_CENTER(context, "இணைய இணைப்பை சரிபார்க்கவும்", 3)
                } else if (model["count"] == "0") {
                    Job_lib_Helper.MY_TOAST_CENTER(context, "Jobs not found...", 2)
                } else {
                    Log.e("=======", model["district_id"].toString())
                    // Apart from action, district_wise and name, every key is set to an empty
                    // string, so district is the only filter with a value.
                    val dataSet: MutableMap<String, String> = HashMap()
                    dataSet["action"] = "search"
                    dataSet["district_wise"] = model["district"].toString()
                    dataSet["name"] = model["district"].toString() + " பணிகள்"
                    dataSet["workmode"] = ""
                    dataSet["experience"] = ""
                    dataSet["salary"] = ""
                    dataSet["mode"] = ""
                    dataSet["qualification"] = ""
                    dataSet["skill"] = ""
                    dataSet["job-cat"] = ""

                }
            }
        }

        fun bind(position: Int) {
            Job_lib_SharedPreference()
            val model = joblibJobs_list[position]
            val binding = binding
            binding.imageView.setImageResource(R.drawable.jobs_lib_district_job)
            // district_id must parse as an Int or toInt() throws. The same number becomes the view
            // id of both text views in this row.
            binding.txtTitle.id = model["district_id"].toString().toInt()
            binding.txtTitle.setTextColor(ContextCompat.getColor(binding.txtTitle.context, R.color.jobs_lib_thick_blue))
            binding.txtTitle.text = model["district"].toString()
            binding.txtDetail.id = model["district_id"].toString().toInt()
            binding.txtDetail.setTextColor(ContextCompat.getColor(binding.txtDetail.context, R.color.jobs_lib_white))
            binding.txtDetail.text = model["count"].toString()
            // A new random colour is drawn on every bind, so a row scrolled away and back can
            // return in a different colour.
            binding.randomCrd.setCardBackgroundColor(Job_lib_Helper.Random_Color(context))
            // The listener captures this row's map, so a tap always acts on whatever row the
            // holder was last bound to.
            itemView.setOnClickListener(onDistCountClick(model))
        }
    }


    /**
     * Reads the live list size, so it reflects direct edits to joblibJobs_list.
     */
    override fun getItemCount(): Int {
        return joblibJobs_list.size
    }

    inner class PAGER_TITLE_ViewHolder(val binding: JobsLibPagerTitleItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sends a new map with STATUS set to LANGUAGE_CHANGE, the same string as the tag argument,
         * together with the card view itself.
         */
        private fun onLanguageCardClick(binding: JobsLibPagerTitleItemBinding): View.OnClickListener {
            return View.OnClickListener {
                val hashMap = HashMap<String, Any>()
                hashMap["STATUS"] = "LANGUAGE_CHANGE"
                joblibMyClickListener.Set_Data(hashMap, "LANGUAGE_CHANGE", binding.languageCrd)
            }
        }

        fun bind(position: Int) {
            val binding = binding
            var country: Spanned
            // A missing "title" entry becomes the text "null" through toString().
            val data: String = joblibJobs_list[position]["title"].toString()
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY needs API 24 (N), so older
            // devices use the single-argument overload.
            country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(data)
            }

            binding.appHeadTxt.text = country
            // The "textSize" entry is multiplied by display density and assigned in pixels. For
            // example, "16" at density 2.0 becomes 32px. A missing entry becomes "null", and a
            // non-integer value makes toInt() throw NumberFormatException.
            binding.appHeadTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, coverPixelToDP(joblibJobs_list[position]["textSize"].toString().toInt()))
            binding.languageCrd.setOnClickListener(onLanguageCardClick(binding))
        }
    }

    /**
     * Returns pixel multiplied by density without rounding. The argument is treated as dp and the
     * result as px, and the Float goes straight to setTextSize.
     */
    private fun coverPixelToDP(pixel: Int): Float {
        val value: Float
        val metrics = context.resources.displayMetrics
        value = pixel * metrics.density
        return value
    }

}
