/*
 * Shows the filter result profiles in a full-screen pager, opened at the index passed in as "pos".
 * The pager and its adapter sit in the companion object so the paging callback can refresh them,
 * which means onCreate must run before loadMore uses them. When the second-to-last page is
 * selected, loadMore requests more profiles and appends them to the shared list in
 * Mat_Match_List_New. A non-success reply stops further loads. The window is secured and saved
 * instance state is cleared.
 */
package brinoria.matrimony_lib.Activity

import android.os.Bundle
import android.os.PersistableBundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import brinoria.matrimony_lib.Fragments.Mat_Filter_profile
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_FilterAdapter_view
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Filter_full_view : AppCompatActivity() {

    var pos: Int = 0

    var sp: Mat_SharedPreference? = null
    /**
     * Stays "success" until a reply reports otherwise; once it is "failed", paging starts no more
     * loads.
     */
    var status_more: String = "success"
    /**
     * True while a request is in flight, so paging cannot start a second request.
     */
    private var loading = false
    /**
     * The reply is appended to the shared list rather than replacing it, so page indexes already
     * shown stay valid.
     */
    fun loadMore() {
        loading = true
        val hashMap: HashMap<String, String> = HashMap<String, String>()

        var modelCall: Call<List<Mat_Get_Filter_Profiles>>

        val getDetailsApi: Get_Details_Api = Mat_ServerInstance.createService<Get_Details_Api>(Get_Details_Api::class.java)
        modelCall = getDetailsApi.getFilter_Profile(
            13,
            Mat_Utils.lang_code, sp!!.getString(this, "v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(this), Mat_Filter_profile.ddddd(hashMap, this)
        )


        modelCall.enqueue(object : Callback<List<Mat_Get_Filter_Profiles>> {
            override fun onResponse(call: Call<List<Mat_Get_Filter_Profiles>>, response: Response<List<Mat_Get_Filter_Profiles>>) {
                // loading clears on every reply, even one with a null body; in that case
                // status_more stays as it was, and a later visit to the trigger page tries again.
                loading = false
                val models = response.body()

                if (models != null) {
                    if (response.body()!!.get(0).status.equals("success")) {
                        status_more = "success"
                        Mat_Match_List_New.get_filter_profiles.addAll(response.body()!!)
                        Mat_Filter_profile.adapter.setMoreDataLoading(false)
                        pagerAdapter.notifyDataSetChanged()

                        Mat_Filter_profile.adapter.notifyDataSetChanged()
                    } else {
                        status_more = "failed"
                        Mat_Filter_profile.adapter.setMoreDataLoading(true)
                    }
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Filter_Profiles>>, t: Throwable) {
                // On failure status_more is left unchanged, so reaching the trigger page again
                // retries the request.
                loading = false
            }
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // FLAG_SECURE keeps this screen out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        Mat_Utils.local_lang(this)

        setContentView(R.layout.mat_match_full_view)

        sp = Mat_SharedPreference()

        val extras: Bundle? = intent.extras
        if (extras != null) {
            // getInt returns 0 when "pos" is missing, so the pager then opens at the first
            // profile.
            pos = extras.getInt("pos")
        }
        pagerAdapter = Mat_FilterAdapter_view(this)
        pager = findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = pagerAdapter
        pager.setCurrentItem(pos, false)
        pager.offscreenPageLimit = 1
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With 10 profiles loaded, selecting index 8 starts a load, provided the last load
                // succeeded and none is running.
                if (position == Mat_Match_List_New.get_filter_profiles.size - 2 && status_more == "success" && !loading) {
                    loadMore()
                }
            }
        })
    }

    public override fun onResume() {
        super.onResume()
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Mat_Utils.Fire_base_Analatics(firebaseAnalytics, "Filter profile full view Screen")
    }
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Clearing after super drops everything the framework saved, so a recreated activity
        // starts without the saved view state.
        outState.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything the framework saved, so a recreated activity
        // starts without the saved view state.
        outState.clear()
    }
    companion object {
        lateinit var pager: ViewPager2
        lateinit var pagerAdapter: Mat_FilterAdapter_view
    }
}
