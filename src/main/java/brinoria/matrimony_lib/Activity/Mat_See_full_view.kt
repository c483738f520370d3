/*
 * Shows the profiles held in the shared list Mat_See_profile.get_see_profiles as swipeable
 * full-screen pages in a ViewPager2, starting at the index passed as "pos" in the launching
 * Intent. When the user lands on the second-to-last page it fetches more profiles: first with the
 * normal filter through loadMore, then, once that returns a non-success status, other-caste
 * profiles through load_more_othercaste, whose request load_ddd builds from partner preferences
 * stored in the local SQLite database. Both loaders append to the same shared list and notify this
 * pager's adapter and Mat_See_profile.adapter, so the list screen and the pager show the same
 * data. The loading flag and the status_more and status_more_other strings decide which loader
 * runs next.
 */
package brinoria.matrimony_lib.Activity

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.gson.Gson
import brinoria.matrimony_lib.Fragments.Mat_See_profile
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_SeeAdapter_view
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_See_full_view : AppCompatActivity() {
    /**
     * Page to open first, read from the "pos" extra; it stays 0 when the Intent carries no extras.
     */
    var pos = 0
    var sp: Mat_SharedPreference? = null
    /**
     * Stays "success" while the normal filter keeps returning profiles. It becomes "failed" after
     * the first non-success reply, and from then on the page callback no longer calls loadMore.
     */
    var status_more = "success"
    /**
     * Empty until the other-caste phase begins. "success" allows load_more_othercaste on later
     * triggers, and "failed" (set when the account is not "active") stops every further load.
     */
    var status_more_other = ""
    /**
     * True while a request is in flight, so the page callback does not start a second one. Both
     * onResponse and onFailure clear it, so a failed call does not block later loads.
     */
    private var loading = false

    companion object {
        /**
         * Static, so other classes can reach the pager and its adapter. The lateinit pager is
         * assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var pager: ViewPager2

        @JvmField
        var pagerAdapter: Mat_SeeAdapter_view? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        Mat_Utils.local_lang(this)

        setContentView(R.layout.mat_match_full_view)
        sp = Mat_SharedPreference()
        val bundle = intent.extras
        if (bundle != null) {
            // getInt returns 0 when the key is missing.
            pos = bundle.getInt("pos")
        }
        pagerAdapter = Mat_SeeAdapter_view(this)
        pager = findViewById(R.id.view_pager)
        pager.adapter = pagerAdapter
        // Must run after the adapter is attached, or there are no items to move to. Passing false
        // jumps straight to the page without a scroll animation.
        pager.setCurrentItem(pos, false)
        // Keeps one page on each side of the visible page built ahead of time.
        pager.offscreenPageLimit = 1
        pager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Loading starts one page before the end. With 20 profiles, selecting index 18
                // triggers it. The check is for equality only, so a jump past that index does not
                // trigger a load.
                if (position == Mat_See_profile.get_see_profiles.size - 2 && !loading) {
                    // The normal phase runs while status_more is "success" and the other-caste
                    // phase has not started.
                    if (status_more == "success" && status_more_other == "") {
                        loadMore()
                    } else {
                        // Other-caste loading also requires Mat_See_all_List.load_other to be "1".
                        if (status_more_other == "success" && Mat_See_all_List.load_other == "1") {
                            load_more_othercaste()
                        }
                    }
                }
            }
        })
    }

    /**
     * Requests the next page of filtered profiles, with parameters built by Mat_See_profile.ddddd,
     * and appends the results to the shared list.
     */
    fun loadMore() {
        loading = true
        val d = HashMap<String, String>()
        val api = Mat_ServerInstance.serverInstance.create(Get_Details_Api::class.java)
        val call = api.getFilter_Profile(13, Mat_Utils.lang_code, sp!!.getString(this@Mat_See_full_view, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(this@Mat_See_full_view), Mat_See_profile.ddddd(d, this@Mat_See_full_view))
        call.enqueue(object : Callback<List<Mat_Get_Filter_Profiles>> {
            override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
                loading = false
                if (response.body() != null) {
                    // The status of the first element decides for the whole batch.
                    if (response.body()!![0].status == "success") {
                        status_more = "success"
                        // The profiles are appended before both adapters are notified, so each
                        // adapter sees the new size.
                        Mat_See_profile.get_see_profiles.addAll(response.body()!!)
                        Mat_See_profile.adapter.setMoreDataLoading(false)
                        pagerAdapter!!.notifyDataSetChanged()
                        Mat_See_profile.adapter.notifyDataSetChanged()
                    } else {
                        // Switches to the other-caste phase and starts its first request at once,
                        // so no further swipe is needed to begin it.
                        status_more = "failed"
                        status_more_other = "success"
                        Mat_See_profile.adapter.setMoreDataLoading(true)
                        load_more_othercaste()
                    }
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
                // Only the flag is cleared and the statuses stay as they were, so the next arrival
                // on the trigger page retries the same request.
                loading = false
            }
        })
    }

    // Fills the request for other-caste profiles, adding the saved partner preferences when they apply.
    fun load_ddd(params: HashMap<String, String>): HashMap<String, String> {
        // The map passed in is filled and returned as the same object.
        params["action"] = "GetListView"
        params["user_id"] = sp?.getString(this@Mat_See_full_view, "user_id").toString()
        // Count of other-caste profiles fetched so far. load_more_othercaste raises it by each
        // batch size, for example from 0 on the first request to 10 after a batch of 10.
        params["IsLimit"] = "" + Mat_See_profile.othercasteArrySizesee
        // String concatenation, not arithmetic: a type_id of "12" is sent as "121".
        params["fragment_position"] = Mat_See_profile.type_id + "1"
        // The !! requires a stored token; without one this line throws NullPointerException.
        params["fcm_id"] = sp?.getString(this@Mat_See_full_view, "token")!!
        params["sort_list"] = Mat_See_profile.sort_id
        // Partner preferences are added only when the first fragment's ispartner is "1" and
        // type_id is "12". Otherwise the request carries only the base keys set above.
        if (!Mat_Match_List_New.get_fragments.isEmpty() && Mat_Match_List_New.get_fragments[0].ispartner != null) {
            if (Mat_Match_List_New.get_fragments[0].ispartner == "1" && Mat_See_profile.type_id == "12") {
                val sqldb: SQLiteDatabase
                // The database is opened on every call in this branch and closed at the end of it.
                sqldb = openOrCreateDatabase("matrimony", MODE_PRIVATE, null)
                val c = sqldb.rawQuery("select * from partnerTable where ID=?", arrayOf(sp!!.getString(this@Mat_See_full_view, "user_id").toString()))
                // The cursor is positioned on the user's first partnerTable row before its count
                // is checked. Every preference below is read from that row.
                c.moveToFirst()
                if (c.count != 0) {
                    val c1 = sqldb.rawQuery("select * from profile where userid=?", arrayOf(sp!!.getString(this@Mat_See_full_view, "user_id").toString()))
                    // c1 is the user's own profile row. Dosham preferences are sent only when its
                    // religion_id is "1".
                    if (c1.count != 0) {
                        c1.moveToFirst()
                        if (c1.getString(c1.getColumnIndexOrThrow("religion_id")) == "1") {
                            // Every preference below follows the same order. A name containing the
                            // wildcard text ("Doesn`t Matter" or "Any") sends remove_array("[0]").
                            // Otherwise an id containing "[" is passed through remove_array, any
                            // other id is sent raw, and a null id sends "". The wildcard texts
                            // must match the stored names character for character.
                            if (c.getString(c.getColumnIndexOrThrow("having_dosham_name")) != null && c.getString(c.getColumnIndexOrThrow("having_dosham_name")).contains("Doesn`t Matter")) {
                                params["secondary[having_dosham]"] = Mat_Utils.remove_array("[0]")
                            } else if (c.getString(c.getColumnIndexOrThrow("having_dosham_id")) != null && c.getString(c.getColumnIndexOrThrow("having_dosham_id")).contains("[")) {
                                params["secondary[having_dosham]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("having_dosham_id")))
                            } else if (c.getString(c.getColumnIndexOrThrow("having_dosham_id")) != null) {
                                params["secondary[having_dosham]"] = c.getString(c.getColumnIndexOrThrow("having_dosham_id"))
                            } else {
                                params["secondary[having_dosham]"] = ""
                            }
                            // This is a substring test, so any id that contains the digit 2, such
                            // as "12", also adds the dosham preference.
                            if (c.getString(c.getColumnIndexOrThrow("having_dosham_id")) != null && (c.getString(c.getColumnIndexOrThrow("having_dosham_id")).contains("2") || c.getString(c.getColumnIndexOrThrow("having_dosham_id")).contains(" 2"))) {
                                if (c.getString(c.getColumnIndexOrThrow("dosham_name")) != null && c.getString(c.getColumnIndexOrThrow("dosham_name")).contains("Any")) {
                                    params["secondary[dosham]"] = Mat_Utils.remove_array("[0]")
                                } else if (c.getString(c.getColumnIndexOrThrow("dosham_id")) != null && c.getString(c.getColumnIndexOrThrow("dosham_id")).contains("[")) {
                                    params["secondary[dosham]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("dosham_id")))
                                } else if (c.getString(c.getColumnIndexOrThrow("dosham_id")) != null) {
                                    params["secondary[dosham]"] = c.getString(c.getColumnIndexOrThrow("dosham_id"))
                                } else {
                                    params["secondary[dosham]"] = ""
                                }
                            }
                        }
                    }
                    // c1 is closed whatever the religion check decided.
                    c1.close()
                    // Marital status is sent under primary[...]; every other preference goes under
                    // secondary[...].
                    if (c.getString(c.getColumnIndexOrThrow("marital_status_name")) != null && c.getString(c.getColumnIndexOrThrow("marital_status_name")).contains("Doesn`t Matter")) {
                        params["primary[marital_status]"] = Mat_Utils.remove_array("[0]")
                    } else if (c.getString(c.getColumnIndexOrThrow("marital_status_id")) != null && c.getString(c.getColumnIndexOrThrow("marital_status_id")).contains("[")) {
                        params["primary[marital_status]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("marital_status_id")))
                    } else if (c.getString(c.getColumnIndexOrThrow("marital_status_id")) != null) {
                        params["primary[marital_status]"] = c.getString(c.getColumnIndexOrThrow("marital_status_id"))
                    } else {
                        params["primary[marital_status]"] = ""
                    }
                    if (c.getString(c.getColumnIndexOrThrow("qualification_grouping_name")) != null && c.getString(c.getColumnIndexOrThrow("qualification_grouping_name")).contains("Any")) {
                        params["secondary[qualification_grouping]"] = Mat_Utils.remove_array("[0]")
                    } else if (c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")) != null && c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")).contains("[")) {
                        params["secondary[qualification_grouping]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")))
                    } else if (c.getString(c.getColumnIndexOrThrow("qualification_grouping_id")) != null) {
                        params["secondary[qualification_grouping]"] = c.getString(c.getColumnIndexOrThrow("qualification_grouping_id"))
                    } else {
                        params["secondary[qualification_grouping]"] = ""
                    }
                    if (c.getString(c.getColumnIndexOrThrow("employed_in_name")) != null && c.getString(c.getColumnIndexOrThrow("employed_in_name")).contains("Any")) {
                        params["secondary[employed_in]"] = Mat_Utils.remove_array("[0]")
                    } else if (c.getString(c.getColumnIndexOrThrow("employed_in_id")) != null && c.getString(c.getColumnIndexOrThrow("employed_in_id")).contains("[")) {
                        params["secondary[employed_in]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("employed_in_id")))
                    } else if (c.getString(c.getColumnIndexOrThrow("employed_in_id")) != null) {
                        params["secondary[employed_in]"] = c.getString(c.getColumnIndexOrThrow("employed_in_id"))
                    } else {
                        params["secondary[employed_in]"] = ""
                    }
                    if (c.getString(c.getColumnIndexOrThrow("country_name")) != null && c.getString(c.getColumnIndexOrThrow("country_name")).contains("Any")) {
                        params["secondary[country]"] = Mat_Utils.remove_array("[0]")
                    } else if (c.getString(c.getColumnIndexOrThrow("country_id")) != null && c.getString(c.getColumnIndexOrThrow("country_id")).contains("[")) {
                        params["secondary[country]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("country_id")))
                    } else if (c.getString(c.getColumnIndexOrThrow("country_id")) != null) {
                        params["secondary[country]"] = c.getString(c.getColumnIndexOrThrow("country_id"))
                    } else {
                        params["secondary[country]"] = ""
                    }
                    // State and district are sent only when the country name mentions India in
                    // English or Tamil spelling, is empty, or is exactly "Any".
                    if (c.getString(c.getColumnIndexOrThrow("country_name")) != null && (c.getString(c.getColumnIndexOrThrow("country_name")).contains("India") || c.getString(c.getColumnIndexOrThrow("country_name")).contains(" India") || c.getString(c.getColumnIndexOrThrow("country_name")).contains(" இந்தியா") || c.getString(c.getColumnIndexOrThrow("country_name")).contains("இந்தியா") || c.getString(c.getColumnIndexOrThrow("country_name")) == "" || c.getString(c.getColumnIndexOrThrow("country_name")) == "Any")) {
                        if (c.getString(c.getColumnIndexOrThrow("state_name")) != null && c.getString(c.getColumnIndexOrThrow("state_name")).contains("Any")) {
                            params["secondary[state]"] = Mat_Utils.remove_array("[0]")
                        } else if (c.getString(c.getColumnIndexOrThrow("state_id")) != null && c.getString(c.getColumnIndexOrThrow("state_id")).contains("[")) {
                            params["secondary[state]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("state_id")))
                        } else if (c.getString(c.getColumnIndexOrThrow("state_id")) != null) {
                            params["secondary[state]"] = c.getString(c.getColumnIndexOrThrow("state_id"))
                        } else {
                            params["secondary[state]"] = ""
                        }


                        if (c.getString(c.getColumnIndexOrThrow("district_name")) != null && c.getString(c.getColumnIndexOrThrow("district_name")).contains("Any")) {
                            params["secondary[district]"] = Mat_Utils.remove_array("[0]")
                        } else if (c.getString(c.getColumnIndexOrThrow("district_id")) != null && c.getString(c.getColumnIndexOrThrow("district_id")).contains("[")) {
                            params["secondary[district]"] = Mat_Utils.remove_array(c.getString(c.getColumnIndexOrThrow("district_id")))
                        } else if (c.getString(c.getColumnIndexOrThrow("district_id")) != null) {
                            params["secondary[district]"] = c.getString(c.getColumnIndexOrThrow("district_id"))
                        } else {
                            params["secondary[district]"] = ""
                        }
                    }
                }
                // Both cursors and the database are closed before the filled map is returned.
                c.close()
                sqldb.close()
            }
        }
        return params
    }

    /**
     * Requests the next batch of other-caste profiles using the parameters from load_ddd, and
     * appends them after the profiles already loaded.
     */
    fun load_more_othercaste() {
        loading = true
        val d = HashMap<String, String>()
        val api = Mat_ServerInstance.serverInstance.create(Get_Details_Api::class.java)
        val call = api.getFilter_Profile(13, Mat_Utils.lang_code, sp?.getString(this@Mat_See_full_view, "v_code"), Mat_Utils.getOtherAppContentFromMetaData(this@Mat_See_full_view), load_ddd(d))
        call.enqueue(object : Callback<List<Mat_Get_Filter_Profiles>> {
            override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
                loading = false
                // Logs the whole reply as JSON at error level.
                Log.e("Response ---- others", Gson().toJson(response.body()))
                if (response.body() != null) {
                    // If the first element's account status is not "active", other-caste loading
                    // stops for good. If it is active but the status is not "success", nothing
                    // changes, so the next trigger retries.
                    if (response.body()!![0].acStatus == "active") {
                        if (response.body()!![0].status == "success") {
                            status_more_other = "success"
                            // Only the first element of the first other-caste batch (when the
                            // counter is still 0) gets showTitle "otherCaste".
                            if (Mat_See_profile.othercasteArrySizesee == 0) {
                                response.body()!![0].showTitle = "otherCaste"
                                response.body()!![0].status = "success"
                            }
                            Mat_See_profile.get_see_profiles.addAll(response.body()!!)

                            // Raises the counter that load_ddd sends as IsLimit on the next
                            // request.
                            Mat_See_profile.othercasteArrySizesee = Mat_See_profile.othercasteArrySizesee + response.body()!!.size
                            println("Response sizee " + Mat_See_profile.get_see_profiles.size)
                            // Both the list adapter and the pager adapter are notified, so the two
                            // views keep the same item count.
                            Mat_See_profile.adapter.notifyDataChanged()
                            pagerAdapter!!.notifyDataSetChanged()
                            Mat_See_profile.adapter.setMoreDataAvailable(true)

                        }
                    } else {
                        status_more_other = "failed"
                        Mat_See_profile.adapter.setMoreDataLoading(true)
                    }
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
                loading = false
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Clearing the bundle after super has written to it means none of the saved view or
        // fragment state reaches a recreated activity, which instead reads "pos" from its Intent
        // again.
        outState.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same clearing as in the two-argument variant above.
        outState.clear()
    }
}
