/*
 * Shows a paged list of matching profiles that the server returns for filter choices stored in a
 * local SQLite table. onCreateView opens the database and binds the views. first_load then clears
 * the shared list Mat_Match_List_New.get_filter_profiles, turns the stored filter row into request
 * parameters through ddddd, and fills the list; load_more appends further pages whenever the
 * adapter asks for them. View references, the database handle, sp and the chosen sort_id live in
 * the companion object, so every instance shares them, and ddddd only works after onCreateView has
 * set mydatabase and sp. When the network is available, swipe refresh, the retry card, a sort
 * choice and a reload flag checked in onResume each start over from first_load.
 */
package brinoria.matrimony_lib.Fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView

import java.util.HashMap

import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Filter
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.Model.Mat_Get_Sortlist_Master
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Filter_Adapter
import com.google.android.material.bottomsheet.BottomSheetDialog as AppDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment for the list screen. Its own fields are only the root view, the bottom loader and the
 * swipe layout; every other view and piece of state it uses sits in the companion object.
 */
class Mat_Filter_profile : Fragment()
{
    /**
     * Root view inflated in onCreateView. insilation finds every child view through it with !!, so
     * it must be set before insilation runs.
     */
    private var step_view: View? = null
    /**
     * Loader at the bottom of the list. It is visible only while load_more waits for a page and is
     * hidden in both of its callbacks.
     */
    lateinit var progressBar: LottieAnimationView
    lateinit var swipe_layout: SwipeRefreshLayout

    /**
     * These fields are shared by all instances. insilation reassigns the lateinit views and the
     * adapter each time a view is created, so they refer to the layout that was created last.
     */
    companion object {
        lateinit var adapter: Mat_Filter_Adapter
        lateinit var txt_code: TextView
        lateinit var sorting: LinearLayout
        lateinit var filter: LinearLayout
        lateinit var match_list: RecyclerView
        lateinit var line_fil_short: LinearLayout
        lateinit var no_data_found: LinearLayout
        lateinit var retry: CardView
        lateinit var resend_img: ImageView
        lateinit var resend: TextView
        /**
         * Opened in onCreateView. ddddd dereferences it with !!, so calling ddddd before any
         * fragment view exists throws.
         */
        var mydatabase: SQLiteDatabase? = null
        var sp: Mat_SharedPreference? = null
        /**
         * Sort choice sent as sort_list. It stays empty until an entry in the sort sheet is
         * tapped, and only swipe refresh sets it back to empty.
         */
        var sort_id = ""
        lateinit var center_avi: LottieAnimationView

         /**
          * Fills params with the body for one page request: the fixed action and user fields, the
          * paging offset, and one entry per filter read from the row of table Mat_Filter.via whose
          * ID is the current user_id. Most filters follow one pattern. If the stored display text
          * contains Any or Doesn`t Matter, the value is remove_array("[0]"), which is "0".
          * Otherwise it is the stored id list with brackets and spaces removed, so "[2, 5]"
          * becomes "2,5". Returns the same map it was given.
          */
         fun ddddd(params: HashMap<String, String>,context: Context): HashMap<String, String> {
            // Only the first matching row is read. Every c.getString below reads from that row.
            var c = mydatabase!!.rawQuery("select * from " + Mat_Filter.via + " where ID=?", arrayOf(sp!!.getString(context, "user_id").toString()))
            c.moveToFirst()


            params["action"] = "GetListView"
            params["user_id"] = sp!!.getString(context, "user_id").toString()

            // The offset is the number of profiles already held. It is 0 after first_load clears
            // the list, and 10 when load_more runs after a first page of ten.
            params["IsLimit"] = "" + Mat_Match_List_New.get_filter_profiles.size
            // fragment_position depends only on which filter table Mat_Filter.via names.
            if (Mat_Filter.via == "profileFilterTable") {
                params["fragment_position"] = "1"
            } else {
                params["fragment_position"] = "10"
            }

            params["sort_list"] = sort_id
            // Age bounds are sent exactly as stored, with no bracket stripping. The empty-string
            // prefix only turns the value into a String.
            params["age_from"] =""+c.getString(c.getColumnIndexOrThrow("age_from"))
            params["age_to"] = ""+c.getString(c.getColumnIndexOrThrow("age_to"))

            // Mother tongue and the location, education and work fields test for Any, while the
            // other fields test for Doesn`t Matter. The text checked must match the wording saved
            // in the table.
            if (c.getString(c.getColumnIndexOrThrow("mother_tongue")).contains("Any", false)) {
                params["primary[mother_tongue]"] = remove_array("[0]")
            } else {
                params["primary[mother_tongue]"] = remove_array(c.getString(c.getColumnIndexOrThrow("mother_tongue_id")))
            }



            // When marital status is Doesn`t Matter, the child filter is still sent, either as 0
            // or as the stored child ids.
            if(c.getString(c.getColumnIndexOrThrow("marital_status")).contains("Doesn`t Matter", false)) {

                params["primary[marital_status]"] =
                    remove_array("[0]")


                if (c.getString(c.getColumnIndexOrThrow("child")).contains("Doesn`t Matter", false)) {
                    params["secondary[is_child]"] = remove_array("[0]")
                } else {
                    params["secondary[is_child]"] = remove_array(c.getString(c.getColumnIndexOrThrow("child_id")))
                }
            }else{
                params["primary[marital_status]"] = remove_array(c.getString(c.getColumnIndexOrThrow("marital_status_id")))
                // With a specific marital status, a Doesn`t Matter child choice still sends 0.
                if (c.getString(c.getColumnIndexOrThrow("child")).contains("Doesn`t Matter", false)) {
                    params["secondary[is_child]"] = remove_array("[0]")
                } else {
                    // A specific child choice is sent only when the stripped marital status ids
                    // are not exactly "1". For "[1]" the is_child key is left out entirely, while
                    // "[1, 2]" strips to "1,2" and the key is sent.
                    if (!(remove_array(c.getString(c.getColumnIndexOrThrow("marital_status_id"))).equals("1"))) {

                        params["secondary[is_child]"] = remove_array(c.getString(c.getColumnIndexOrThrow("child_id")))

                    }

                }
            }



            if (c.getString(c.getColumnIndexOrThrow("body_type")).contains("Doesn`t Matter", false)) {
                params["secondary[body_type]"] = remove_array("[0]")
            } else {
                params["secondary[body_type]"] = remove_array(c.getString(c.getColumnIndexOrThrow("body_type_id")))
            }
            if (c.getString(c.getColumnIndexOrThrow("complexion")).contains("Doesn`t Matter", false)) {
                params["secondary[complexion]"] = remove_array("[0]")
            } else {
                params["secondary[complexion]"] = remove_array(c.getString(c.getColumnIndexOrThrow("complexion_id")))
            }

            if (c.getString(c.getColumnIndexOrThrow("disability")).contains("Doesn`t Matter", false)) {
                params["secondary[disability]"] = remove_array("[0]")
            } else {
                params["secondary[disability]"] = remove_array(c.getString(c.getColumnIndexOrThrow("disability_id")))
            }

            // Rasi, star and dosham filters are sent only when the user's profile has religion id 1
            var c1 = mydatabase!!.rawQuery("select * from profile where userid=?", arrayOf(sp!!.getString(context, "user_id").toString()))
            // If the user has no profile row, none of the rasi, star or dosham keys are added.
            if (c1.count != 0) {
                c1.moveToFirst()
                if (c1.getString(c1.getColumnIndexOrThrow("religion_id")) == "1") {

                    if (c.getString(c.getColumnIndexOrThrow("rasi")).contains("Any", false)) {
                        params["secondary[rasi]"] = remove_array("[0]")
                    } else {
                        params["secondary[rasi]"] = remove_array(c.getString(c.getColumnIndexOrThrow("rasi_id")))
                    }

                    if (c.getString(c.getColumnIndexOrThrow("star")).contains("Any", false)) {
                        params["secondary[star]"] = remove_array("[0]")
                    } else {
                        params["secondary[star]"] = remove_array(c.getString(c.getColumnIndexOrThrow("star_id")))
                    }


                    if (c.getString(c.getColumnIndexOrThrow("filter_having_dosham")).contains("Doesn`t Matter", false)) {
                        params["secondary[having_dosham]"] = remove_array("[0]")
                    } else {
                        params["secondary[having_dosham]"] = remove_array(c.getString(c.getColumnIndexOrThrow("filter_having_dosham_id")))
                    }

                    // The dosham type key is added only when the having-dosham ids contain the
                    // character 2, as in "[2]" or "[1, 2]". It is sent as 0 for a Doesn`t Matter
                    // text and as the stripped dhosam ids otherwise.
                    if (c.getString(c.getColumnIndexOrThrow("filter_having_dosham_id")).contains("2", false) || c.getString(c.getColumnIndexOrThrow("filter_having_dosham_id")).contains(" 2", false)) {
                        if (c.getString(c.getColumnIndexOrThrow("dhosam")).contains("Doesn`t Matter", false)) {
                            params["secondary[dosham]"] = remove_array("[0]")
                        } else {
                            params["secondary[dosham]"] = remove_array(c.getString(c.getColumnIndexOrThrow("dhosam_id")))
                        }
                    }
                }
            }
            // c1 is closed here, while c stays open until all remaining fields have been read.
            c1.close()




            // Home country follows the usual pattern. Its text is then checked again below to
            // decide whether state and district apply.
            if (c.getString(c.getColumnIndexOrThrow("country")).contains("Any", false)) {
                params["secondary[country]"] = remove_array("[0]")
            } else{
                params["secondary[country]"] = remove_array(c.getString(c.getColumnIndexOrThrow("country_id")))
            }

            // State and district are sent only when the country text contains India in one of the
            // listed spellings, is empty, or is exactly Any. For any other country both keys are
            // absent from the map.
            if (c.getString(c.getColumnIndexOrThrow("country")).contains("India", false) || c.getString(c.getColumnIndexOrThrow("country")).contains(" India", false) || c.getString(c.getColumnIndexOrThrow("country")).contains(" இந்தியா", false)  || c.getString(c.getColumnIndexOrThrow("country")).contains("இந்தியா", false) || c.getString(c.getColumnIndexOrThrow("country")) == "" || c.getString(c.getColumnIndexOrThrow("country")) == "Any"
            ) {
                if (c.getString(c.getColumnIndexOrThrow("state")).contains("Any", false)) {
                    params["secondary[state]"] = remove_array("[0]")
                } else {
                    params["secondary[state]"] = remove_array(c.getString(c.getColumnIndexOrThrow("state_id")))
                }

                if (c.getString(c.getColumnIndexOrThrow("city")).contains("Any", false)) {
                    params["secondary[district]"] = remove_array("[0]")
                } else {
                    params["secondary[district]"] = remove_array(c.getString(c.getColumnIndexOrThrow("city_id")))
                }

            }

            // Work country follows the same pattern as home country.
            if (c.getString(c.getColumnIndexOrThrow("work_country")).contains("Any", false)) {
                params["secondary[work_country]"] = remove_array("[0]")
            } else {

                params["secondary[work_country]"] = remove_array(c.getString(c.getColumnIndexOrThrow("work_country_id")))
            }

            // Work state is sent only under the same India, empty or Any condition, applied to the
            // work country text.
            if (c.getString(c.getColumnIndexOrThrow("work_country")).contains("India", false) || c.getString(c.getColumnIndexOrThrow("work_country")).contains(" India", false) || c.getString(c.getColumnIndexOrThrow("work_country")).contains(" இந்தியா", false)  || c.getString(c.getColumnIndexOrThrow("work_country")).contains("இந்தியா", false) || c.getString(c.getColumnIndexOrThrow("work_country")) == "" || c.getString(c.getColumnIndexOrThrow("work_country")) == "Any"
            ) {
                println("state: " + c.getString(c.getColumnIndexOrThrow("work_state")));
                if (c.getString(c.getColumnIndexOrThrow("work_state")).contains("Any", false)) {
                    params["secondary[work_state]"] = remove_array("[0]")
                } else {

                    params["secondary[work_state]"] = remove_array(c.getString(c.getColumnIndexOrThrow("work_state_id")))
                    // Whether work city is sent depends on the app language read through sp. Under
                    // Telugu, it is sent only when the work state contains Andhra Pradesh or
                    // Telangana in one of the listed spellings. Under any other language, it is
                    // sent only when the work state exactly equals one of the Tamil Nadu forms.
                    // Because that test uses equals, a multi-state text never matches it. No work
                    // city is sent when the work state contains Any.
                    if (sp!!.getString(context, "what_lang").equals("Telugu", false)) {
                        if (c.getString(c.getColumnIndexOrThrow("work_state")).contains("Andhra Pradesh", false) || c.getString(c.getColumnIndexOrThrow("work_state")).contains(" Andhra Pradesh", false) || c.getString(c.getColumnIndexOrThrow("work_state")).contains("ఆంధ్రప్రదేశ్", false) || c.getString(c.getColumnIndexOrThrow("work_state")).contains(" ఆంధ్రప్రదేశ్", false) || c.getString(c.getColumnIndexOrThrow("work_state")).contains("Telangana", false) || c.getString(c.getColumnIndexOrThrow("work_state")).contains(" Telangana", false) || c.getString(c.getColumnIndexOrThrow("work_state")).contains("తెలంగాణ", false) || c.getString(c.getColumnIndexOrThrow("work_state")).contains(" తెలంగాణ", false)) {
                            if (c.getString(c.getColumnIndexOrThrow("work_city")).contains("Any", false)) {
                                params["secondary[work_city]"] = remove_array("[0]")
                            } else {
                                params["secondary[work_city]"] = remove_array(c.getString(c.getColumnIndexOrThrow("work_city_id")))
                            }
                        }
                    } else if (c.getString(c.getColumnIndexOrThrow("work_state")).equals("Tamil Nadu") || c.getString(c.getColumnIndexOrThrow("work_state")).equals(" Tamil Nadu") || c.getString(c.getColumnIndexOrThrow("work_state")).equals("தமிழ்நாடு") || c.getString(c.getColumnIndexOrThrow("work_state")).equals(" தமிழ்நாடு")) {
                        if (c.getString(c.getColumnIndexOrThrow("work_city")).contains("Any", false)) {
                            params["secondary[work_city]"] = remove_array("[0]")
                        } else {
                            params["secondary[work_city]"] = remove_array(c.getString(c.getColumnIndexOrThrow("work_city_id")))
                        }
                    }
                }
            }

            // Eating habits and the family and parent fields below all use the Doesn`t Matter
            // test.
            if (c.getString(c.getColumnIndexOrThrow("eating_habits")).contains("Doesn`t Matter", false)) {
                params["secondary[eating_habits]"] = remove_array("[0]")
            } else {
                params["secondary[eating_habits]"] = remove_array(c.getString(c.getColumnIndexOrThrow("eating_habits_id")))
            }

            // Qualification group, occupation and employed_in use the Any test.
            if (c.getString(c.getColumnIndexOrThrow("qualification_grouping")).contains("Any", false)) {
                params["secondary[qualification_grouping]"] = remove_array("[0]")
            } else {
                params["secondary[qualification_grouping]"] = remove_array(c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")))
            }


            if (c.getString(c.getColumnIndexOrThrow("occupation")).contains("Any", false)) {
                params["secondary[occupation]"] = remove_array("[0]")
            } else {
                params["secondary[occupation]"] = remove_array(c.getString(c.getColumnIndexOrThrow("occupation_id")))
            }


            if (c.getString(c.getColumnIndexOrThrow("employed_in")).contains("Any", false)) {
                params["secondary[employed_in]"] = remove_array("[0]")
            } else {
                params["secondary[employed_in]"] = remove_array(c.getString(c.getColumnIndexOrThrow("employed_in_id")))
            }




            // The annual income id is stripped only when it holds a bracketed list. A plain value
            // such as "4" is sent unchanged, and in that case the Doesn`t Matter text is never
            // checked.
            if (c.getString(c.getColumnIndexOrThrow("annual_income_id")).contains("[", false)) {

                if (c.getString(c.getColumnIndexOrThrow("annual_income")).contains("Doesn`t Matter", false)) {
                    params["secondary[annual_income]"] = remove_array("[0]")
                } else {
                    params["secondary[annual_income]"] = remove_array(c.getString(c.getColumnIndexOrThrow("annual_income_id")))
                }
            } else {
                params["secondary[annual_income]"] = c.getString(c.getColumnIndexOrThrow("annual_income_id"))
            }

            if (c.getString(c.getColumnIndexOrThrow("family_status")).contains("Doesn`t Matter", false)) {
                params["secondary[family_status]"] = remove_array("[0]")
            } else {
                params["secondary[family_status]"] = remove_array(c.getString(c.getColumnIndexOrThrow("family_status_id")))
            }

            if (c.getString(c.getColumnIndexOrThrow("family_type")).contains("Doesn`t Matter", false)) {
                params["secondary[family_type]"] = remove_array("[0]")
            } else {
                params["secondary[family_type]"] = remove_array(c.getString(c.getColumnIndexOrThrow("family_type_id")))
            }

            if (c.getString(c.getColumnIndexOrThrow("family_value")).contains("Doesn`t Matter", false)) {
                params["secondary[family_value]"] = remove_array("[0]")
            } else {
                params["secondary[family_value]"] = remove_array(c.getString(c.getColumnIndexOrThrow("family_value_id")))
            }

            // The photo filter is read from the photo_profile columns but sent under the
            // photo_only key.
            if (c.getString(c.getColumnIndexOrThrow("photo_profile")).contains("Doesn`t Matter", false)) {
                params["secondary[photo_only]"] = remove_array("[0]")
            } else {
                params["secondary[photo_only]"] = remove_array(c.getString(c.getColumnIndexOrThrow("photo_profile_id")))
            }

            if (c.getString(c.getColumnIndexOrThrow("father_status")).contains("Doesn`t Matter", false)) {
                params["secondary[father_status]"] = remove_array("[0]")
            } else {
                params["secondary[father_status]"] = remove_array(c.getString(c.getColumnIndexOrThrow("father_status_id")))
            }

            if (c.getString(c.getColumnIndexOrThrow("mother_status")).contains("Doesn`t Matter", false)) {
                params["secondary[mother_status]"] = remove_array("[0]")
            } else {
                params["secondary[mother_status]"] = remove_array(c.getString(c.getColumnIndexOrThrow("mother_status_id")))
            }
             // The main cursor is closed here. params now holds every key that the branches above
             // chose to add.
             c.close()
            return params
        }

        /**
         * Stores category in the new fragment's arguments under the "edit" key. A null category is
         * stored as given.
         */
        fun newInstance(category: String?): Mat_Filter_profile {
            val fragment = Mat_Filter_profile()
            val args = Bundle()
            args.putString("edit", category)
            fragment.arguments = args
            return fragment
        }

        // Drops the first and last character (the brackets) and removes all spaces
        fun remove_array(remove_str: String): String {
            // Expects at least two characters, otherwise substring throws. For example, "[0]"
            // gives "0" and "[3, 7]" gives "3,7".
            var s: String = remove_str.substring(1, remove_str.length - 1)
            return s.replace(" ", "")
        }
    }


    /**
     * Creates the view, reopens the shared database, binds views, and either loads the first page
     * or shows the offline state.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Mat_Utils.local_lang(requireContext())
        step_view = inflater.inflate(R.layout.mat_match_profile, container, false)
        // Closes any handle left in the shared field by an earlier instance before a new one is
        // opened into it.
        mydatabase?.close()
        mydatabase = requireActivity().openOrCreateDatabase("matrimony", Context.MODE_PRIVATE, null)
        sp = Mat_SharedPreference()
        // Views must be bound before first_load or the offline branch below uses them.
        insilation()
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            first_load()
        } else {
            // Offline state: shows the no-internet message and image, shows the retry card, and
            // hides the centre spinner. The list stays invisible.
            no_data_found.visibility = View.VISIBLE
            resend.setText(R.string.offline_msg)
            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
            retry.visibility = View.VISIBLE
            center_avi.visibility = View.INVISIBLE
        }
        return step_view
    }

    /**
     * Starts a fresh first page. The shared list is cleared, so the offset is 0, and the request
     * carries the filter from ddddd plus the current sort_id. On reply, the status of the first
     * element decides whether the list, a message, or the blocking account dialog is shown.
     */
    fun first_load() {
        center_avi.visibility = View.VISIBLE
        // Old rows are cleared from both the RecyclerView and the shared list before the request,
        // so a reply replaces the list instead of adding to it.
        match_list.removeAllViewsInLayout()
        line_fil_short.visibility = View.GONE
        Mat_Match_List_New.get_filter_profiles.clear()
        adapter.notifyDataChanged()
        val map :HashMap<String, String> = HashMap<String, String>()

        // The filter map is built at call time, so it uses the sort_id and list size of that
        // moment. The other arguments are passed as given.
        Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
            .getFilter_Profile(13,Mat_Utils.lang_code,sp!!.getString(requireContext(), "v_code"), Mat_Utils.getOtherAppContentFromMetaData(requireContext()),ddddd(map,requireContext()) ).enqueue(object : Callback<List<Mat_Get_Filter_Profiles>> {
                override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {

                    try {
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached. In that case, or when the activity is finishing, the callback
                        // returns before touching any view.
                        if (requireActivity().isFinishing) {
                            return
                        }
                    } catch (e: IllegalStateException) {
                        return
                    }
                    swipe_layout.isRefreshing = false

                    // The reply is appended to the just-cleared shared list. A null body leaves it
                    // empty, and then only the spinner is hidden below.
                    if (response.body() != null) {
                        Mat_Match_List_New.get_filter_profiles.addAll(response.body()!!)
                    }


                    if (Mat_Match_List_New.get_filter_profiles.size != 0) {

                        // Status is carried by the first element only: an acStatus of active plus
                        // a status of success means real results.
                        if (Mat_Match_List_New.get_filter_profiles.get(0).getAcStatus()
                            == "active"
                        ) {

                            if (Mat_Match_List_New.get_filter_profiles.get(0).getStatus()
                                    == "success"
                            ) {
                                // Paging is switched on first and switched off again below when
                                // the page holds fewer than ten profiles. For example, 7 rows show
                                // the list and stop further load_more calls, while 10 rows keep
                                // paging on.
                                adapter.setMoreDataAvailable(true)

                                if (Mat_Match_List_New.get_filter_profiles.size == 0) {
                                    no_data_found.visibility = View.VISIBLE
                                    match_list.visibility = View.GONE
                                    resend.setText(R.string.no_information)
                                    retry.visibility = View.INVISIBLE
                                    line_fil_short.visibility = View.GONE
                                } else if (Mat_Match_List_New.get_filter_profiles.size >= 10) {

                                    adapter.notifyDataChanged()

                                    no_data_found.visibility = View.GONE
                                    match_list.visibility = View.VISIBLE
                                    line_fil_short.visibility = View.VISIBLE
                                } else {

                                    adapter.notifyDataChanged()
                                    adapter.setMoreDataAvailable(false)

                                    no_data_found.visibility = View.GONE
                                    match_list.visibility = View.VISIBLE
                                    line_fil_short.visibility = View.VISIBLE
                                }
                            } else {


                                // Active account but no success status: shows the no-information
                                // message without retry.
                                center_avi.visibility = View.GONE
                                no_data_found.visibility = View.VISIBLE
                                match_list.visibility = View.GONE
                                resend.setText(R.string.no_information)
                                retry.visibility = View.INVISIBLE
                                line_fil_short.visibility = View.GONE
                            }
                        } else if(Mat_Match_List_New.get_filter_profiles.get(0).getAcStatus() == "not_verify"){

                            // not_verify shows the server message in the empty-state area, with no
                            // retry card.
                            no_data_found.visibility = View.VISIBLE
                            match_list.visibility = View.GONE
                            line_fil_short.visibility = View.GONE
                            resend.text = "\n\n" + Mat_Match_List_New.get_filter_profiles[0].getMsg()
                            retry.visibility = View.INVISIBLE
                            line_fil_short.visibility = View.GONE
                        }
                        else {

                            // Any other account status opens the blocking dialog. getCustomer_care
                            // is asserted non-null, so a missing number throws here.
                            dia_log(
                                Mat_Match_List_New.get_filter_profiles.get(0).getMsg(),
                                Mat_Match_List_New.get_filter_profiles.get(0).getCustomer_care()!!
                            )
                        }
                    }

                     // The centre spinner is hidden on every path that passes the lifecycle check,
                     // including an empty reply.
                     center_avi.visibility = View.GONE
                }

                override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
                    // Refreshing stops before the context check, and the remaining view updates
                    // run only while a context exists.
                    swipe_layout.isRefreshing = false
                    val ctx = context ?: return
                    center_avi.visibility = View.GONE
                    no_data_found.visibility = View.VISIBLE
                    // Mat_Utils.link_data_get fills the resend text. The retry card lets the user
                    // run first_load again.
                    Mat_Utils.link_data_get(ctx, resend)
                    resend_img.setBackgroundResource(R.drawable.mat_ic_empty_empty)
                    retry.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Fetches the next page with the offset equal to the current list size and appends it. The
     * adapter's load-more listener calls this.
     */
    fun load_more() {
        progressBar.visibility = View.VISIBLE

        val map : HashMap<String, String> = HashMap<String, String>()
        Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)
            .getFilter_Profile(13,Mat_Utils.lang_code,sp!!.getString(requireContext(), "v_code"), Mat_Utils.getOtherAppContentFromMetaData(requireContext()),ddddd(map,requireContext()) ).enqueue(object : Callback<List<Mat_Get_Filter_Profiles>> {
            override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {


                // The body is checked for null once; the following addAll reads it again.
                val resp: List<Mat_Get_Filter_Profiles>? = response.body()
                if (resp != null) {
                    // Appends rows only when the first element reports success; any other reply
                    // ends paging.
                    if (resp.isNotEmpty() && resp[0].getStatus() == "success") {
                        Mat_Match_List_New.get_filter_profiles.addAll(response.body()!!)
                        adapter.notifyDataChanged()
                    } else {
                        adapter.setMoreDataAvailable(false)
                    }
                }
                // The loading flag is cleared on both success and failure so the adapter can ask
                // for another page.
                adapter.setMoreDataLoading(false)
                progressBar.visibility = View.GONE

            }
            override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
                progressBar.visibility = View.GONE
                adapter.setMoreDataLoading(false)
            }
        })
    }
    /**
     * Shows a dialog that blocks the screen, with the server message and a way to call customer
     * care.
     */
    fun dia_log(msg: String?, number: String) {
        val dialog = Dialog(requireContext(),android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.mat_in_active)
        // Back and outside taps do not close it. The edit button dismisses it and finishes the
        // host activity; the continue button leaves it open while the dialer opens.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val message = dialog.findViewById<TextView>(R.id.message)
        val cardView_continue = dialog.findViewById<TextView>(R.id.buttonContinue)
        dialog.findViewById<TextView>(R.id.buttonedit_one)
            .setOnClickListener {
                dialog.dismiss()
                requireActivity().finish()
            }
        message.text = msg

        cardView_continue.setOnClickListener {
            // number is split on commas. "A,B" gives two entries and a chooser, while a single
            // value is dialled straight away. ACTION_DIAL opens the dialer with the number filled
            // in but does not place the call.
            val s : Array<CharSequence> =  Regex("\\,").split(number).toTypedArray()
            if(s.size>1){
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(R.string.choose_number)
                    .setItems(s) { dialog, which ->
                        val callIntent = Intent(Intent.ACTION_DIAL)
                        callIntent.data = Uri.parse("tel:" + s[which])
                        startActivity(callIntent)
                    }
                builder.create().show()
            }else{
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:" + s[0])
                startActivity(callIntent)
            }

        }
        dialog.show()
    }

    /**
     * Binds every view into the companion fields, sets the starting visibility, and wires the
     * adapter, paging, refresh, retry and sort listeners.
     */
    @SuppressLint("InflateParams")
    fun insilation() {
        txt_code = step_view!!.findViewById<TextView>(R.id.txt_code)
        sorting = step_view!!.findViewById<LinearLayout>(R.id.sorting)
        filter = step_view!!.findViewById<LinearLayout>(R.id.filter)
        // The filter button and the code text stay hidden on this screen.
        filter.visibility = View.GONE
        txt_code.visibility = View.GONE
        line_fil_short = step_view!!.findViewById<LinearLayout>(R.id.line_bottom)
        no_data_found = step_view!!.findViewById<LinearLayout>(R.id.no_data_found)
        resend = step_view!!.findViewById<TextView>(R.id.resend)
        resend_img = step_view!!.findViewById<ImageView>(R.id.resend_img)
        retry = step_view!!.findViewById<CardView>(R.id.retry)
        swipe_layout = step_view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        progressBar = step_view!!.findViewById<LottieAnimationView>(R.id.avi)
        center_avi = step_view!!.findViewById<LottieAnimationView>(R.id.center_avi)
        progressBar.visibility = View.GONE
        match_list = step_view!!.findViewById<RecyclerView>(R.id.match_list)
        // The list stays invisible until a successful first_load makes it visible.
        match_list.visibility = View.INVISIBLE

        // The adapter is built over the shared list itself, so rows added by first_load and
        // load_more reach it once notifyDataChanged is called.
        adapter = Mat_Filter_Adapter(requireActivity(), Mat_Match_List_New.get_filter_profiles )

        center_avi.visibility= View.VISIBLE
        adapter.setMoreDataLoading(false)
        adapter.setLoadMoreListener(object :
            Mat_Filter_Adapter.OnLoadMoreListener {
            override fun onLoadMore() {



                 // load_more is posted to the list's message queue instead of running inside the
                 // adapter callback.
                 match_list.post(Runnable { load_more() })
            }
        })
        match_list.setHasFixedSize(true)
        match_list.layoutManager = LinearLayoutManager(activity)
        match_list.adapter = adapter
        swipe_layout.isRefreshing = false
        swipe_layout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    // Refresh drops the chosen sort, while retry below keeps sort_id.
                    sort_id = ""
                    adapter.setMoreDataLoading(false)
                    first_load()
                } else {
                    swipe_layout.isRefreshing = false
                    ToastHelper.makeToast(
                        requireContext(), R.string.internet_toast
                    ).show()
                }
            }
        })
        retry.setOnClickListener { view: View? ->
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
               adapter.setMoreDataLoading(false)
                first_load()
            } else {
                swipe_layout.isRefreshing = false
                ToastHelper.makeToast(
                    requireContext(), R.string.internet_toast
                ).show()
            }
        }
        sorting.setOnClickListener {
            if (Mat_Utils.isNetworkAvailable(requireContext())) {
                // The progress dialog cannot be cancelled and is dismissed when the sort list
                // request succeeds or fails.
                val p = ProgressDialog(requireContext())
                p.setCancelable(false)
                p.setMessage(resources.getString(R.string.loading))
                p.show()

                val bottomSheet = AppDialog(requireContext())
                val view = layoutInflater.inflate(R.layout.mat_bottom_sheet_dialog, null)
                val add = view.findViewById<LinearLayout>(R.id.line_added)
                val close = view.findViewById<ImageView>(R.id.close)
                bottomSheet.setContentView(view)
                close.setOnClickListener {
                    bottomSheet.dismiss()
                }
                val retrofit = Mat_ServerInstance.retrofit_master!!.create(Get_Details_Api::class.java)

                val map = java.util.HashMap<String, String>()
                // The sort list request carries only this action, besides the fixed arguments.
                map["action"] = "sort_list"
                retrofit.getSortlist(13,Mat_Utils.lang_code,map).enqueue(object : Callback<List<Mat_Get_Sortlist_Master>> {
                    override fun onResponse(
                        call: Call<List<Mat_Get_Sortlist_Master>>,
                        response: Response<List<Mat_Get_Sortlist_Master>>
                    ) {

                        val res = response.body()
                        p.dismiss()

                        if (res != null) {
                            // Only the first element's status is checked. Each element then
                            // becomes one tappable row whose view id is the server id parsed as
                            // Int, so id "3" gives view id 3.
                            if (res[0].getStatus() == "success") {
                                for (i in res.indices) {
                                    val b = TextView(requireContext())
                                    b.id = res[i].getId()!!.toInt()
                                    b.text = (res[i].getDisplay())
                                    b.setPadding(10, 30, 10, 30)
                                    b.textSize = 15f
                                    b.minHeight = 50
                                    b.setOnClickListener { v: View ->

                                        bottomSheet.dismiss()
                                        // The view id is turned back into the sort_id string, so
                                        // "3" round-trips. Paging is switched off until first_load
                                        // decides again.
                                        sort_id = "" + v.getId()
                                        adapter.setMoreDataAvailable(false)
                                        if (Mat_Utils.isNetworkAvailable(requireContext())) {
                                            first_load()                                        } else {
                                            no_data_found.visibility = View.VISIBLE
                                            resend.setText(R.string.offline_msg)
                                            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                                            retry.visibility = View.VISIBLE
                                            center_avi.visibility = View.INVISIBLE
                                        }
                                    }
                                    add.addView(b)
                                }
                            }
                        }
                        // The sheet is shown even when the body is null, holding only its static
                        // content.
                        bottomSheet.show()
                    }

                    override fun onFailure(
                        call: Call<List<Mat_Get_Sortlist_Master>>,
                        t: Throwable
                    ) {
                        // On failure the progress dialog closes and the sheet is never shown.
                        Toast.makeText(requireContext(), R.string.some_think, Toast.LENGTH_SHORT).show()
                        p.dismiss()
                    }
                })
            } else {
                ToastHelper.makeToast(
                    requireContext(), R.string.internet_toast
                ).show()
            }
        }
    }

    /**
     * Handles two one-shot flags read through sp. Each flag is cleared as soon as it is acted on,
     * so its action runs once per time it is set.
     */
    override fun onResume() {
        super.onResume()

        if(requireContext()!=null && sp!=null) {
            // A reload flag of "yes" reruns first_load with paging off, or shows the offline state
            // when there is no network.
            if (sp!!.getString(requireContext(),"profile_reload_filter")!=null && sp!!.getString(requireContext(),"profile_reload_filter")=="yes"){
                sp!!.putString(requireContext(),"profile_reload_filter", "")
                adapter.setMoreDataAvailable(false)
                if (Mat_Utils.isNetworkAvailable(requireContext())) {
                    first_load()
                } else {
                    no_data_found.visibility = View.VISIBLE
                    resend.setText(R.string.offline_msg)
                    resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                    retry.visibility = View.VISIBLE
                    center_avi.visibility = View.INVISIBLE
                }
            }
            // A pay_interest flag of "yes" calls the adapter companion's interest() and then
            // clears the flag.
            if (sp!!.getString(requireContext(),"pay_interest")=="yes"){
                Mat_Filter_Adapter.Companion.interest()
                sp!!.putString(requireContext(),"pay_interest", "")
            }

        }
    }

}
