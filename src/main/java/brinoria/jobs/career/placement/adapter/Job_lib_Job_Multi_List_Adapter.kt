/*
 * Shows a list of job records in a RecyclerView as one of five row kinds: single job, grouped job,
 * load-more shimmer, no-network retry card, or app-not-installed card. Each record's view_type
 * string is read twice, once in getItemViewType to choose a layout and again in onBindViewHolder
 * to choose the holder cast, so the two mappings must stay in step. The holders are inner classes
 * that read the adapter's shared list by position and send taps to the Job_lib_My_Click_Listener
 * passed in. The not-installed card can remove its own row from that list and refresh the whole
 * adapter.
 */
package brinoria.jobs.career.placement.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import brinoria.jobs.career.placement.Job_lib_SharedPreference
import brinoria.jobs.career.placement.R
import brinoria.jobs.career.placement.interface_.Job_lib_My_Click_Listener
import brinoria.jobs.career.placement.job_common_helper.Job_lib_Helper
import brinoria.jobs.career.placement.pojo.Job_lib_JobsList
import com.facebook.shimmer.ShimmerFrameLayout
import java.net.URLDecoder

/**
 * The adapter keeps the caller's ArrayList instance as its list, so changes the caller makes to
 * that list show up here after a notify call.
 */
class Job_lib_Job_Multi_List_Adapter(
    private val context: Context,
    listJoblib: ArrayList<Job_lib_JobsList>,
    check: Job_lib_My_Click_Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row-type codes returned by getItemViewType. Codes 3 and 4 are returned for the image types
     * but have no constant, so onCreateViewHolder sends them to its else branch.
     */
    companion object {
        const val VIEW_TYPE_SINGLE_JOB = 1
        const val VIEW_TYPE_GROUP_JOB = 2
        const val VIEW_TYPE_NO_NETWORK = 6
        const val VIEW_TYPE_LOADMORE = 5
        const val VIEW_TYPE_NOT_INSTALL = 7

    }

    /**
     * The list is public and mutable. Every holder reads it by adapter position, and
     * NOT_INSTALL_ViewHolder removes items from it directly.
     */
    var joblibJobs_list: ArrayList<Job_lib_JobsList> = listJoblib
    /**
     * Receives every row tap: a single-job open, a group open, and a retry from the no-network
     * card.
     */
    var joblibMyClickListener: Job_lib_My_Click_Listener = check
    /**
     * Inflates one layout per row-type code. Each layout must contain every id its holder looks up
     * in its constructor, or findViewById returns null into a non-null field and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SINGLE_JOB -> {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.jobs_lib_new_single_jobs_list, parent, false)
                SINGLE_JOB_ViewHolder(itemView)
            }

            VIEW_TYPE_GROUP_JOB -> {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.job_lib_new_group_jobs_list, parent, false)
                GROUP_JOB_ViewHolder(itemView)
            }

            VIEW_TYPE_LOADMORE -> {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.job_lib_load_more_layout, parent, false)
                LOADMORE_ViewHolder(itemView)
            }

            VIEW_TYPE_NO_NETWORK -> {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.job_lib_no_network_layout, parent, false)
                NO_NETWORK_ViewHolder(itemView)
            }

            VIEW_TYPE_NOT_INSTALL -> {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.job_lib_no_app_install_layout, parent, false)
                NOT_INSTALL_ViewHolder(itemView)
            }

            else -> {
                // Codes 3 and 4, and any unknown code, get the single-job layout and holder. This
                // is what makes the SINGLE_JOB_ViewHolder casts in onBindViewHolder hold for
                // "single_image" and "group_image".
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.jobs_lib_new_single_jobs_list, parent, false)
                SINGLE_JOB_ViewHolder(itemView)
            }
        }
    }

    /**
     * For example, view_type "group_image" returns 4, which is later inflated as a single-job row.
     * An unrecognised or null view_type returns VIEW_TYPE_SINGLE_JOB.
     */
    override fun getItemViewType(position: Int): Int {
        return when (joblibJobs_list[position].view_type) {
            "single_image" -> 3
            "group_image" -> 4
            "single_detail" -> VIEW_TYPE_SINGLE_JOB
            "group_detail" -> VIEW_TYPE_GROUP_JOB
            "no_network" -> VIEW_TYPE_NO_NETWORK
            "load_more" -> VIEW_TYPE_LOADMORE
            "job_app_not_installed" -> VIEW_TYPE_NOT_INSTALL
            else -> VIEW_TYPE_SINGLE_JOB
        }
    }

    override fun getItemCount(): Int {
        return joblibJobs_list.size
    }

    /**
     * Branches on the same view_type string as getItemViewType rather than on holder.itemViewType.
     * A case added in one method but not the other makes the cast below throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (joblibJobs_list[position].view_type) {
            "single_image" -> {
                // "single_image" maps to code 3, which falls into onCreateViewHolder's else
                // branch, so this holder is a SINGLE_JOB_ViewHolder.
                val holder1 = holder as SINGLE_JOB_ViewHolder
                holder1.bind(position)
            }

            "group_image" -> {
                // "group_image" also gets the single-job layout, through code 4, so it is bound as
                // a single job and not as a group.
                val holder1 = holder as SINGLE_JOB_ViewHolder
                holder1.bind(position)
            }

            "single_detail" -> {
                val holder1 = holder as SINGLE_JOB_ViewHolder
                holder1.bind(position)
            }

            "group_detail" -> {
                val holder1 = holder as GROUP_JOB_ViewHolder
                holder1.bind(position)
            }

            "load_more" -> {
                val holder1 = holder as LOADMORE_ViewHolder
                holder1.bind()
            }

            "no_network" -> {
                val holder1 = holder as NO_NETWORK_ViewHolder
                holder1.bind()
            }

            "job_app_not_installed" -> {
                val holder1 = holder as NOT_INSTALL_ViewHolder
                holder1.bind(position)
            }

            else -> {
                val holder1 = holder as SINGLE_JOB_ViewHolder
                holder1.bind(position)
            }
        }

    }

    /**
     * Footer row shown while more jobs load. It holds only a shimmer view.
     */
    inner class LOADMORE_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var loadmore_Joblib_shimmer: ShimmerFrameLayout =
            view.findViewById(R.id.loadmore_shimmer)

        /**
         * Shimmer is started on every bind because a recycled holder may have had its animation
         * stopped.
         */
        fun bind() {
            loadmore_Joblib_shimmer.startShimmer()
        }


    }

    inner class SINGLE_JOB_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txtJobType: TextView = view.findViewById(R.id.txtJobType)
        var txtbadge: TextView = view.findViewById(R.id.txtbadge)
        var imgLogo: ImageView = view.findViewById(R.id.imgLogo)
        var txtTitle: TextView = view.findViewById(R.id.txtTitle)
        var imgLogoTxt: TextView = view.findViewById(R.id.imgLogoTxt)
        var txtCompanyName: TextView = view.findViewById(R.id.txtCompanyName)
        var txtCompanyLocation: TextView = view.findViewById(R.id.txtCompanyLocation)
        var txtnoofvacancy_title: TextView = view.findViewById(R.id.txtnoofvacancy_title)
        var txtNoOfVacancy: TextView = view.findViewById(R.id.txtNoOfVacancy)
        var tagImg: ImageView = view.findViewById(R.id.tagImg)
        var verified_logo: ImageView = view.findViewById(R.id.verified_logo)
        var txtDate: TextView = view.findViewById(R.id.txtDate)
        var txtDateDiff: TextView = view.findViewById(R.id.txtDateDiff)
        var companyname2: TextView = view.findViewById(R.id.companyname2)
        var btnShare:ImageView = view.findViewById(R.id.btnShare)

        /**
         * Reads the record at this position. All visibility and text are set again on each call,
         * because the holder may still show a previous row's state.
         */
        fun bind(position: Int) {
            val list: Job_lib_JobsList = joblibJobs_list.get(position)

            // Each field's text and its view go to Job_lib_Helper.Visibleornot. A null field
            // reaches the helper as the string "null", because toString() is called on a nullable
            // value.
            Job_lib_Helper.Visibleornot(list.jobtitle.toString(), txtTitle)
            Job_lib_Helper.Visibleornot(list.employer.toString(), txtCompanyName)
            Job_lib_Helper.Visibleornot(list.location.toString(), txtCompanyLocation)
            Job_lib_Helper.Visibleornot(list.noofvancancy.toString(), txtnoofvacancy_title)
            Job_lib_Helper.Visibleornot(list.tags.toString(), txtbadge)
            Job_lib_Helper.Visibleornot(list.datediff.toString(), txtDateDiff)
            Job_lib_Helper.Visibleornot(list.ending.toString(), txtDate)
            // Reset to visible first, so that a recycled row hidden by the "0" check below becomes
            // visible again for a row with a real count.
            txtNoOfVacancy.visibility = View.VISIBLE

            if (list.noofvancancy.toString() == "0") {
                txtNoOfVacancy.visibility = View.GONE
                txtnoofvacancy_title.visibility = View.GONE
            }
            txtTitle.text = list.jobtitle
            txtCompanyName.text = list.employer
            txtCompanyLocation.text = list.location
            // The count is appended after a fixed label, for example noofvancancy "12" gives the
            // label followed by "12".
            txtnoofvacancy_title.text = "பணியிடங்கள் : " + list.noofvancancy
            txtbadge.text = list.tags
            txtDate.text = list.ending
            // datediff must be non-null (the !! throws otherwise), and once trimmed non-empty it
            // must parse as an Int or toInt throws. Worked values: "0" gives "Today", "1" gives
            // "Tomorrow", "5" gives "5 days left", and "-2" matches no override and keeps the
            // builder text "-2 day left".
            if (list.datediff!!.trim().isNotEmpty()) {
                val diff = list.datediff!!.toInt()
                val sb = StringBuilder()
                sb.append("$diff")
                if (diff > 1) sb.append(" days left")
                else sb.append(" day left")
                var date = sb.toString()
                if (diff == 0) date = "Today"
                else if (diff == 1) date = "Tomorrow"
                else if (diff > 1) date = "$diff days left"
                txtDateDiff.text = date
            }

            // Only values beginning with "http" are treated as logo URLs. Anything else, including
            // null (which becomes "null"), shows the letter avatar.
            if (list.image.toString().startsWith("http")) {
                imgLogoTxt.visibility = View.GONE
                imgLogo.visibility = View.VISIBLE
                // The URL is percent-decoded before loading. Both disk and memory caching are
                // turned off, so each bind fetches the image again, with the placeholder shown
                // meanwhile.
                Glide.with(context)
                    .asDrawable()
                    .placeholder(R.drawable.job_lib_jobs_round_logo_black)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(URLDecoder.decode(list.image.toString(), "UTF-8"))
                    .skipMemoryCache(true)
                    .into(imgLogo)
            } else {
                // No logo URL: show the employer's first letter on a tinted circle
                imgLogoTxt.visibility = View.VISIBLE
                imgLogo.visibility = View.GONE
                imgLogoTxt.background =
                    ContextCompat.getDrawable(context, R.drawable.jobs_lib_bg_circle_job)
                // The background is wrapped and tinted with a colour from
                // Job_lib_Helper.Random_Color on every bind, so the same employer's circle can
                // change colour when the row is recycled.
                val wrappedDrawable: Drawable = DrawableCompat.wrap(imgLogoTxt.background!!)
                DrawableCompat.setTint(
                    wrappedDrawable,
                    Job_lib_Helper.Random_Color(context)
                )
                imgLogoTxt.background = wrappedDrawable
                // The letter is the first character of the trimmed employer. An empty or all-space
                // employer makes first() throw NoSuchElementException, and a null employer shows
                // "n" from "null".
                imgLogoTxt.text =
                    list.employer.toString().trim().first().toString()
            }
            // Only codes "1" to "4" set a label and colour; any other value hides the view.
            txtJobType.visibility = View.VISIBLE
            // Each of codes "1" to "4" sets its own label text and background colour through
            // Job_lib_Helper.View_BG_Color.
            when (list.jobtype) {
                "1" -> {
                    txtJobType.text = "தனியார்"
                    Job_lib_Helper.View_BG_Color(context, txtJobType, R.color.jobs_lib_blue)
                }

                "2" -> {
                    txtJobType.text = "மாநில அரசு"
                    Job_lib_Helper.View_BG_Color(
                        context,
                        txtJobType,
                        R.color.jobs_lib_thick_green
                    )
                }

                "3" -> {
                    txtJobType.text = "மத்திய அரசு"
                    Job_lib_Helper.View_BG_Color(context, txtJobType, R.color.jobs_lib_toast)
                }

                "4" -> {
                    txtJobType.text = "கன்சல்டண்சி"
                    Job_lib_Helper.View_BG_Color(
                        context,
                        txtJobType,
                        R.color.jobs_lib_browish_red
                    )
                }

                else -> txtJobType.visibility = View.GONE
            }
            // For favourites rows the layout shifts up: txtCompanyName shows the job title,
            // companyname2 shows the employer, and txtTitle is hidden. On other rows companyname2
            // keeps whatever visibility it had before, because nothing here resets it.
            if (list.action_type != null && list.action_type == "favjobs") {
                Job_lib_Helper.Visibleornot(list.jobtitle.toString(), txtCompanyName)
                Job_lib_Helper.Visibleornot(list.employer.toString(), companyname2)
                txtCompanyName.text = list.jobtitle.toString()
                companyname2.text = list.employer.toString()
                companyname2.visibility = View.VISIBLE
                txtTitle.visibility =View.GONE
            }

            // The share text joins the title, the description and a deep link that ends in jobid.
            // A null field is written as "null".
            btnShare.setOnClickListener {
                var share = ""
                try {
                    share = "Job Title : " +
                            list.jobtitle +
                            "\n\nDescription : " +
                            list.description +
                            "\n\nமேலும் வேலைவாய்ப்பை பற்றி அறிந்துகொள்ள கீழே உள்ள லிங்கை கிளிக் செய்யவும் \nhttps://careers.example/admin/api/deeplinking.php?id=" +
                            list.jobid
                } catch (e: Exception) {
                }
                // Share_Dialog is called even if share is still the empty string from its initial
                // value.
                Job_lib_Helper.Share_Dialog(context, share)

            }
            // The position captured at bind time is passed on, not the holder's current adapter
            // position. jobid must be non-null or the !! throws when the row is tapped.
            itemView.setOnClickListener {
                joblibMyClickListener.Call_Single_Jobs(position, list.jobid!!)
            }

        }//bind
    }//SINGLE_JOB_ViewHolder

    /**
     * Group rows list several job titles under one employer and open the group on tap.
     */
    inner class GROUP_JOB_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var grpJobType: TextView = view.findViewById(R.id.grpJobType)
        var txtbadge: TextView = view.findViewById(R.id.txtbadge)
        var grpCompanyName: TextView = view.findViewById(R.id.grpCompanyName)
        var grpDate: TextView = view.findViewById(R.id.grpDate)
        var grpDateDiff: TextView = view.findViewById(R.id.grpDateDiff)
        var grpCompanyLocation: TextView = view.findViewById(R.id.grpCompanyLocation)
        var grpnoofvacancy: TextView = view.findViewById(R.id.grpnoofvacancy)
        var grpNoOfVacancy: TextView = view.findViewById(R.id.grpNoOfVacancy)
        var grpTitles: TextView = view.findViewById(R.id.grpTitles)
        var imgLogoTxt: TextView = view.findViewById(R.id.imgLogoTxt)
        var grpimgLogo: ImageView = view.findViewById(R.id.grpimgLogo)
        var grpverified_logo: ImageView = view.findViewById(R.id.grpverified_logo)

        fun bind(position: Int) {
            val list: Job_lib_JobsList = joblibJobs_list.get(position)

            txtbadge.text = list.tags

            grpCompanyName.text = list.employer
            grpDate.text = list.ending
            grpCompanyLocation.text = list.location
            grpNoOfVacancy.text = "பணியிடங்கள் : " + list.noofvancancy
            // This request runs for every group row before the URL check. When the image is not
            // http, the view it targets is then hidden.
            Glide.with(context)
                .asDrawable()
                .placeholder(R.drawable.job_lib_jobs_round_logo_black)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(URLDecoder.decode(list.image, "UTF-8"))
                .skipMemoryCache(true)
                .into(grpimgLogo)
            if (list.image.toString().startsWith("http")) {
                imgLogoTxt.visibility = View.GONE
                grpimgLogo.visibility = View.VISIBLE

                Glide.with(context)
                    .asDrawable()
                    .placeholder(R.drawable.job_lib_jobs_round_logo_black)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(URLDecoder.decode(list.image, "UTF-8"))
                    .skipMemoryCache(true)
                    .into(grpimgLogo)
            } else {
                imgLogoTxt.visibility = View.VISIBLE
                grpimgLogo.visibility = View.GONE
                imgLogoTxt.background =
                    ContextCompat.getDrawable(context, R.drawable.jobs_lib_bg_circle_job)
                val wrappedDrawable: Drawable = DrawableCompat.wrap(imgLogoTxt.background!!)
                DrawableCompat.setTint(wrappedDrawable, Job_lib_Helper.Random_Color(context))
                imgLogoTxt.background = wrappedDrawable
                imgLogoTxt.text =
                    list.employer.toString().trim().first().toString()
            }
            // Same day-count wording as in the single-job holder. For example, "1" gives
            // "Tomorrow", and a non-numeric value throws from toInt.
            if (list.datediff!!.trim().isNotEmpty()) {
                val diff = list.datediff!!.toInt()
                val sb = StringBuilder()
                sb.append("$diff")
                if (diff > 1) sb.append(" days left")
                else sb.append(" day left")
                var date = sb.toString()
                if (diff == 0) date = "Today"
                else if (diff == 1) date = "Tomorrow"
                else if (diff > 1) date = "$diff days left"
                grpDateDiff.text = date

            }
            // Titles are split only on a comma followed by a space, so "Clerk,Driver" stays one
            // item. jobtitle must be non-null or the !! throws.
            val listItems: MutableList<String> =
                list.jobtitle!!.split(", ").toMutableList()
            val numberOfItems = listItems.size
            val sb: StringBuilder =
                StringBuilder()

            // Show the first four titles, then a "+ N More" link for the rest
            var index = 0
            // For "A, B, C, D, E, F" the loop writes items 1 to 4, each after a <br> except the
            // first. At index 4 it appends "+ 2 More" (6 − 4) and jumps to the end. With four or
            // fewer titles no More link is added.
            while (index < listItems.size) {
                when {
                    index <= 3 -> {
                        if (index == 0) {
                            sb.append("&nbsp;" + (index + 1) + ".&nbsp;" + listItems[index])
                        } else {
                            sb.append("<br>&nbsp;" + (index + 1) + ".&nbsp;" + listItems[index])
                        }
                        index++
                    }

                    else -> {
                        // The link colour depends on Job_lib_Helper.isDarkModeOn, so the link
                        // stays readable on a dark background.
                        if (Job_lib_Helper.isDarkModeOn(context)) {
                            sb.append(
                                "&nbsp; <font color='#1CD682'><u> + " + (numberOfItems - 4) + " More</u> &#9758;</font><br>"
                            )
                        } else {
                            sb.append(
                                "&nbsp; <font color='blue'><u> + " + (numberOfItems - 4) + " More</u> &#9758;</font><br>"
                            )
                        }

                        // Setting index to the list size ends the loop after the single More link.
                        index = listItems.size
                    }
                }
            }


            // Both branches parse the same HTML; the markup uses &nbsp;, <br>, <font> and <u>.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                grpTitles.text = HtmlCompat.fromHtml(
                    sb.toString(),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                grpTitles.text = Html.fromHtml(sb.toString())
            }
            // Visibility is applied after the text is set, using the raw field values. The vacancy
            // check uses noofvancancy, not the labelled text.
            Job_lib_Helper.Visibleornot(list.tags.toString(), txtbadge)
            Job_lib_Helper.Visibleornot(list.employer.toString(), grpCompanyName)
            Job_lib_Helper.Visibleornot(list.ending.toString(), grpDate)
            Job_lib_Helper.Visibleornot(list.datediff.toString(), grpDateDiff)
            Job_lib_Helper.Visibleornot(list.location.toString(), grpCompanyLocation)
            Job_lib_Helper.Visibleornot(list.noofvancancy.toString(), grpNoOfVacancy)
            // Reset for recycled holders before the "0" check below, which hides both vacancy
            // views.
            grpnoofvacancy.visibility = View.VISIBLE
            Job_lib_Helper.Visibleornot(list.jobtitle.toString(), grpTitles)
            if (list.noofvancancy.toString() == "0") {
                grpNoOfVacancy.visibility = View.GONE
                grpnoofvacancy.visibility = View.GONE
            }
            grpJobType.visibility = View.VISIBLE
            // Same code-to-label and colour mapping as the single-job holder; unknown codes hide
            // the view.
            when (list.jobtype) {
                "1" -> {
                    grpJobType.text = "தனியார்"
                    Job_lib_Helper.View_BG_Color(context, grpJobType, R.color.jobs_lib_blue)
                }

                "2" -> {
                    grpJobType.text = "மாநில அரசு"
                    Job_lib_Helper.View_BG_Color(
                        context,
                        grpJobType,
                        R.color.jobs_lib_thick_green
                    )
                }

                "3" -> {
                    grpJobType.text = "மத்திய அரசு"
                    Job_lib_Helper.View_BG_Color(context, grpJobType, R.color.jobs_lib_toast)
                }

                "4" -> {
                    grpJobType.text = "கன்சல்டண்சி"
                    Job_lib_Helper.View_BG_Color(
                        context,
                        grpJobType,
                        R.color.jobs_lib_browish_red
                    )
                }

                else -> grpJobType.visibility = View.GONE
            }
            // employer and group_job_id must both be non-null or the !! throws on tap.
            itemView.setOnClickListener {
                joblibMyClickListener.Call_Group_Jobs(list.employer!!, list.group_job_id!!)
            }
        }
    }

    /**
     * Retry card shown when a load failed without a connection.
     */
    inner class NO_NETWORK_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var retry_crd: CardView = view.findViewById(R.id.retry_crd)

        fun bind() {
            retry_crd.setOnClickListener {
                // Asks the listener to reload only when Job_lib_Helper.isNetworkAvailable reports
                // a connection. Otherwise a centred toast is shown, with 3 passed as its third
                // argument.
                if (Job_lib_Helper.isNetworkAvailable(context)) {
                    joblibMyClickListener.Call_Server_to_List_Jobs()
                } else {
                    Job_lib_Helper.MY_TOAST_CENTER(
                        context,
                        "இணைய இணைப்பை சரிபார்க்கவும்",
                        3
                    )
                }
            }
        }
    }

    /**
     * Card inviting the user to install the app. Closing it also records that it should not be
     * shown again.
     */
    inner class NOT_INSTALL_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var close_crd: CardView = view.findViewById(R.id.close_crd)
        /**
         * A separate Job_lib_SharedPreference instance is created for every holder of this type.
         */
        var sp = Job_lib_SharedPreference()

        fun bind(position: Int) {

            close_crd.setOnClickListener {
                // Removes the item at the position captured when the row was bound. It then stores
                // APP_INSTALL_SHOW as false, and notifyDataSetChanged rebinds every row, which
                // shifts the positions of rows below it.
                joblibJobs_list.removeAt(position)
                sp.putBoolean(context, "APP_INSTALL_SHOW", false)
                notifyDataSetChanged()

            }
            itemView.setOnClickListener {
                // Opens the app's store page through a browsable ACTION_VIEW intent. The referrer
                // is taken from the value returned by Job_lib_Helper.getContentFromMetaData for
                // key "jobs_lib_job_install_referer". Without a connection a toast is shown
                // instead.
                if (Job_lib_Helper.isNetworkAvailable(context)) {
                    val intent = Intent()

                    intent.action = Intent.ACTION_VIEW
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=brinoria.jobs.career.placement&referrer=utm_source%3D" + Job_lib_Helper.getContentFromMetaData(
                            context,
                            "jobs_lib_job_install_referer"
                        ))
                    context.startActivity(intent)
                } else {
                    Job_lib_Helper.MY_TOAST_CENTER(
                        context,
                        "இணைய இணைப்பை சரிபார்க்கவும்",
                        3
                    )
                }
            }
        }
    }
}
