/*
 * Shows matched profiles full screen in a ViewPager2 that opens at the page index passed as "pos"
 * and fetches more results from the server as the user nears the end. Both fetch methods call the
 * same Get_Details_Api method, append replies to the shared list
 * Mat_Matched_profile.get_match_profiles, then notify this pager's adapter and
 * Mat_Matched_profile.adapter. Paging runs in two phases tracked by status_more and
 * status_more_other: first with parameters from Mat_Matched_profile.ddddd, then, once a reply is
 * not "success", with the other-caste parameters built by iniLoadOtherCaste. The pager and its
 * adapter sit in the companion object and are assigned in onCreate, which must run before any
 * fetch callback arrives.
 */
package brinoria.matrimony_lib.Activity

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Fragments.Mat_Matched_profile
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Match_Profiles
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Matched_Adapter_view
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Match_full_view : AppCompatActivity() {

    /**
     * Page to open at, read from the "pos" extra; stays 0 when the intent has no extras.
     */
    var pos: Int = 0
    var sp: Mat_SharedPreference? = null
     /**
      * Stays "success" while first-phase paging may continue; loadMore sets it to "failed" after a
      * non-success reply, and nothing sets it back.
      */
     var status_more = "success"
     /**
      * Stays "" until the first phase ends, is "success" while other-caste pages keep arriving,
      * and becomes "failed" after a rejected other-caste reply, after which onPageSelected starts
      * no more fetches.
      */
     var status_more_other = ""
     /**
      * True from each enqueue until its onResponse or onFailure, so onPageSelected starts no
      * second request meanwhile.
      */
     private var loading = false

    /**
     * Static, so shared by every instance of this activity; each onCreate replaces both values.
     */
    companion object {
        lateinit var pager: ViewPager2
        lateinit var pagerAdapter: Mat_Matched_Adapter_view
    }

    /**
     * Fetches the next batch of other-caste matches and appends it to the shared list; the request
     * offset comes from othercasteArrySize, so batches must be appended in order.
     */
    private fun load_more_othercaste() {
        loading = true
        val get_details_api = Mat_ServerInstance.createService(Get_Details_Api::class.java
        ) as Get_Details_Api
        val linkedHashMap = HashMap<String, String>()
        get_details_api.getMatched_Profile(13, Mat_Utils.lang_code, Mat_Matched_profile.sp.getString(this, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(this),
            iniLoadOtherCaste(linkedHashMap, this)
        ).enqueue(object : Callback<List<Mat_Get_Match_Profiles>> {
            override fun onResponse(
                call: Call<List<Mat_Get_Match_Profiles>>,
                response: Response<List<Mat_Get_Match_Profiles>>
            ) {
                loading = false
                // When responseBody returns null, only loading is cleared and both statuses stay,
                // so the next trigger page retries the same phase.
                if (BrinoriaBookStore_SupportUtils.responseBody(call, "call", response, "response") != null) {
                    // A batch is taken only if its first row reports "success" and its acStatus is
                    // not "not_verify"; anything else ends the other-caste phase.
                    if (response.body()!![0].status == "success" && response.body()!![0].acStatus != "not_verify") {
                        status_more_other = "success";
                        // A count of 0 means this is the first other-caste batch, so its first row
                        // is marked with showTitle "otherCaste".
                        if (Mat_Matched_profile.othercasteArrySize == 0) {
                            response.body()!!.get(0).showTitle = "otherCaste";
                            response.body()!!.get(0).status = "success";
                        }
                        Mat_Matched_profile.get_match_profiles.addAll(response.body()!!)
                        // This total is sent as IsLimit next time; for example, after batches of
                        // 10 and 10 the next request sends "20".
                        Mat_Matched_profile.othercasteArrySize = Mat_Matched_profile.othercasteArrySize + response.body()!!.size
                        pagerAdapter.notifyDataSetChanged()
                        Mat_Matched_profile.adapter.notifyDataChanged()
                        Mat_Matched_profile.adapter.setMoreDataLoading(false)
                    } else {
                        status_more_other = "failed";
                        Mat_Matched_profile.adapter.setMoreDataLoading(true);
                    }
                }
            }

            // A failure only clears loading; the statuses stay, so reaching the trigger page again
            // retries.
            override fun onFailure(call: Call<List<Mat_Get_Match_Profiles>>, t: Throwable) {
                loading = false
            }
        })
    }

    /**
     * Adds keys to params and returns that same map; the base keys are always set, while
     * "secondary[...]" filters are added only when the first entry of
     * Mat_Match_List_New.get_fragments has ispartner "1" and a partnerTable row exists for this
     * user.
     */
    fun iniLoadOtherCaste(
        params: HashMap<String, String>,
        context: Context?
    ): HashMap<String, String> {
        params["action"] = ("GetListView")
        params["user_id"] = ("" + Mat_Matched_profile.sp.getString(this, "user_id"))
        // Offset for the server, equal to the other-caste rows received so far; "0" on the first
        // call.
        params["IsLimit"] = ("" + Mat_Matched_profile.othercasteArrySize)
        params["fragment_position"] = ("" + "10")
        // Requires a stored "token"; if getString returns null, the !! throws here.
        params["fcm_id"] = (Mat_Matched_profile.sp.getString(this, "token")!!)
        params["sort_list"] = (Mat_Matched_profile.sort_id)

        var get_fragments = Mat_Match_List_New.get_fragments;
        if (get_fragments.isNotEmpty()) {
            if (get_fragments[0].ispartner != null && get_fragments[0].ispartner == "1") {

                // Opens, creating it if absent, the app-private SQLite database "matrimony"; it is
                // closed at the end of this branch.
                val data_db = openOrCreateDatabase("matrimony", MODE_PRIVATE, null)

                val c =
                    data_db.rawQuery(
                        "select * from partnerTable where ID=?", arrayOf("" + Mat_Matched_profile.sp.getString(
                            this,
                            "user_id"
                        ))
                    );
                // Without moveToFirst the later getString calls would have no current row; count
                // is still checked before any read.
                c.moveToFirst();
                var ldata_db = data_db;
                if (c.count != 0) {
                    val c_profile = ldata_db.rawQuery(
                        "select * from profile where userid=?", arrayOf("" + Mat_Matched_profile.sp.getString(
                            this,
                            "user_id"
                        ))
                    );
                    c_profile.moveToFirst();
                    // The dosham filters are considered only when the user's own profile row has
                    // religion_id "1".
                    if (c_profile.count != 0 && c_profile.getString(
                            c_profile.getColumnIndexOrThrow("religion_id")
                        ) == "1"
                    ) {
                        // Values containing "[" go through Mat_Utils.ret_data; other values are
                        // sent unchanged. The same rule is used for every filter below.
                        if (c.getString(c.getColumnIndexOrThrow("having_dosham_id")).contains(
                                "[",
                                false
                            )
                        ) {
                            params["secondary[having_dosham]"] =
                                Mat_Utils.ret_data(c.getString(c.getColumnIndexOrThrow("having_dosham_id")));
                        } else {
                            params["secondary[having_dosham]"] =
                                c.getString(c.getColumnIndexOrThrow("having_dosham_id"));
                        }

                        // secondary[dosham] is added only when having_dosham_id contains "2";
                        // otherwise the key is left out.
                        if (c.getString(
                                c.getColumnIndexOrThrow("having_dosham_id")
                            ).contains(
                                    "2"
                                ) || c.getString(
                                c.getColumnIndexOrThrow("having_dosham_id")
                            ).contains(
                                    " 2"
                                )
                        ) {
                            if (c.getString(c.getColumnIndexOrThrow("dosham_id")).contains("[")) {
                                params["secondary[dosham]"] =
                                    Mat_Utils.ret_data(c.getString(c.getColumnIndexOrThrow("dosham_id")));
                            } else {
                                params["secondary[dosham]"] =
                                    c.getString(c.getColumnIndexOrThrow("dosham_id"))
                            }
                        }
                    }

                    // The profile cursor is needed only for the religion check, so it is closed
                    // before the partner cursor is read further.
                    c_profile.close();

                    // Qualification, employment and country filters are added whenever the partner
                    // row exists, whatever the religion.
                    if (c.getString(c.getColumnIndexOrThrow("qualification_grouping_id"))
                            .contains("[")
                    ) {
                        params["secondary[qualification_grouping]"] =
                            Mat_Utils.ret_data(c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")));
                    } else {
                        params["secondary[qualification_grouping]"] =
                            c.getString(c.getColumnIndexOrThrow("qualification_grouping_id"))
                    }

                    if (c.getString(c.getColumnIndexOrThrow("employed_in_id")).contains("[")) {
                        params["secondary[employed_in]"] =
                            Mat_Utils.ret_data(c.getString(c.getColumnIndexOrThrow("employed_in_id")));
                    } else {
                        params["secondary[employed_in]"] =
                            c.getString(c.getColumnIndexOrThrow("employed_in_id"))
                    }

                    if (c.getString(c.getColumnIndexOrThrow("country_id")).contains("[")) {
                        params["secondary[country]"] =
                            Mat_Utils.ret_data(c.getString(c.getColumnIndexOrThrow("country_id")));
                    } else {
                        params["secondary[country]"] =
                            c.getString(c.getColumnIndexOrThrow("country_id"))
                    }

                    // State and district filters are added only when country_name contains one of
                    // the listed names, is empty, or is "Any"; any other country sends neither
                    // key.
                    if (c.getString(
                            c.getColumnIndexOrThrow("country_name")
                        ).contains(
                                "India"
                            ) || c.getString(c.getColumnIndexOrThrow("country_name")).contains(
                                " India"
                            ) || c.getString(
                                c.getColumnIndexOrThrow("country_name")
                            ).contains(
                                " இந்தியா"
                            ) || c.getString(
                                c.getColumnIndexOrThrow("country_name")
                            ).contains(
                                "இந்தியா"
                            ) || c.getString(c.getColumnIndexOrThrow("country_name")) == ""
                        || c.getString(c.getColumnIndexOrThrow("country_name")) == "Any"
                    ) {
                        if (c.getString(c.getColumnIndexOrThrow("state_id")).contains("[")) {
                            params["secondary[state]"] =
                                Mat_Utils.ret_data(c.getString(c.getColumnIndexOrThrow("state_id")));
                        } else {
                            params["secondary[state]"] =
                                c.getString(c.getColumnIndexOrThrow("state_id"))
                        }

                        if (c.getString(c.getColumnIndexOrThrow("district_id")).contains("[")) {
                            params["secondary[district]"] =
                                Mat_Utils.ret_data(c.getString(c.getColumnIndexOrThrow("district_id")));
                        } else {
                            params["secondary[district]"] =
                                c.getString(c.getColumnIndexOrThrow("district_id"))
                        }
                    }
                }
                // Both cursors and the database are closed only inside the ispartner branch, which
                // is the only place they are opened.
                c.close();
                data_db.close();
            }
        }
        return params
    }

    /**
     * First-phase fetch; if the server reports no more rows, it switches straight to the
     * other-caste phase.
     */
    fun loadMore() {
        loading = true
        val get_details_api =
            Mat_ServerInstance.createService(Get_Details_Api::class.java) as Get_Details_Api
        val linkedHashMap = java.util.HashMap<String, String>()
        // sp is set in onCreate, so this call needs onCreate to have run first.
        get_details_api.getMatched_Profile(13, Mat_Utils.lang_code, sp!!.getString(this, "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(this),
            Mat_Matched_profile.ddddd(linkedHashMap, this)
        ).enqueue(object : Callback<List<Mat_Get_Match_Profiles>> {
            override fun onResponse(
                call: Call<List<Mat_Get_Match_Profiles>>,
                response: Response<List<Mat_Get_Match_Profiles>>
            ) {
                loading = false
                if (BrinoriaBookStore_SupportUtils.responseBody(call, "call", response, "response") != null) {
                    // The first row's status decides the whole batch: "success" appends it all,
                    // anything else switches phase.
                    if (response.body()!![0].status == "success") {
                        status_more = "success";
                        Mat_Matched_profile.get_match_profiles.addAll(response.body()!!)
                        Mat_Matched_profile.adapter.setMoreDataLoading(false)
                        pagerAdapter.notifyDataSetChanged()
                        Mat_Matched_profile.adapter.notifyDataSetChanged()
                    } else {
                        status_more = "failed";
                        // Setting this to "success" lets onPageSelected route later triggers to
                        // load_more_othercaste.
                        status_more_other = "success";
                        Mat_Matched_profile.adapter.setMoreDataLoading(true);
                        // Called at once, so the first other-caste batch does not wait for another
                        // page change.
                        load_more_othercaste()
                    }
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Match_Profiles>>, t: Throwable) {
                loading = false
            }
        })

    }


    /**
     * Sets up the pager at pos and registers the callback that starts fetches near the end of the
     * list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and shows the window as blank in the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        // Called before setContentView, so the layout is inflated afterward.
        Mat_Utils.local_lang(this)
        setContentView(R.layout.mat_match_full_view)
        sp = Mat_SharedPreference()
        val i = intent;
        val bundle = i.extras;
        if (bundle != null) {
            pos = bundle.getInt("pos");
        }

        pagerAdapter = Mat_Matched_Adapter_view(this)

        pager = findViewById(R.id.view_pager)
        pager.adapter = pagerAdapter
        // Jumps to pos without a scroll animation.
        pager.setCurrentItem(pos, false)
        // Keeps one page on each side of the current page built.
        pager.offscreenPageLimit = 1

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Triggers only on exact equality with size minus 3; for example, with 20 profiles
                // only selecting page 17 starts a fetch, and skipping over it starts none.
                if (position == (Mat_Matched_profile.get_match_profiles.size - 3) && !loading) {
                    // The first phase runs while status_more is "success" and status_more_other is
                    // still "".
                    if (status_more == "success" && (status_more_other == "")) {
                        loadMore()
                    } else if (status_more_other == "success") {
                        load_more_othercaste()
                    }
                }
            }

            // Only forwards to the base callback.
            override fun onPageScrolled(p: Int, po: Float, pp: Int) {
                super.onPageScrolled(p, po, pp)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

    }

    /**
     * Passes the analytics instance and this screen's label to Mat_Utils.Fire_base_Analatics on
     * every resume.
     */
    override fun onResume() {
        super.onResume()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Mat_Utils.Fire_base_Analatics(firebaseAnalytics, "Matched profile full view Screen")

    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Clearing after super discards everything super saved, including view and fragment state,
        // so a recreated activity starts only from its intent.
        outState.clear();
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same clearing for the single-argument save path, so neither overload leaves saved state.
        outState.clear();
    }

}
