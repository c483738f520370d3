/*
 * Shows profiles one per page in a ViewPager2, starting at the page named by the "pos" intent
 * extra, and fetches more profiles as the user nears the end. The pages and the list screen share
 * Mat_Match_List_New.get_black_profiles: loadMore appends server results to it, then refreshes
 * this pager's adapter and Mat_Blocked_profile.adapter. The pager and its adapter live in the
 * companion object, so code outside this activity can reach them once onCreate has set them. Saved
 * state is cleared, so a recreated screen rebuilds from its intent extras alone.
 */
package brinoria.matrimony_lib.Activity

import android.os.Bundle
import android.os.PersistableBundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.HashMap

import brinoria.book.store.library.supports.BrinoriaBookStore_SupportUtils
import brinoria.matrimony_lib.Fragments.Mat_Blocked_profile
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_SharedPreference
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Blocked_Profiles
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R
import brinoria.matrimony_lib.adapter.Mat_Block_Adapter_view

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Mat_Block_full_view : AppCompatActivity() {

    var sp: Mat_SharedPreference? = null
    var pos = 0
    /**
     * Becomes "failed" once the server answers with a non-success status, and from then on this
     * instance stops asking for more pages.
     */
    var status_more = "success"
    /**
     * True while a request is in flight, so further page selections don't start a second request.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mat_match_full_view)
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        Mat_Utils.local_lang(this)

        sp = Mat_SharedPreference()

        // With no extras, pos stays 0 and the pager opens at the first profile.
        var bundle: Bundle? = getIntent().extras
        if (bundle != null) {
            pos = bundle.getInt("pos")
        }



        pagerAdapter = Mat_Block_Adapter_view(this)
        pager = findViewById(R.id.view_pager)
        pager.setAdapter(pagerAdapter)
        // Passing false jumps straight to pos with no scroll animation.
        pager.setCurrentItem(pos, false)
        pager.offscreenPageLimit = 1

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Fires on the second-to-last page: with 10 profiles, selecting position 8 calls
                // loadMore, provided no request is running and the last answer was success.
                if (position == Mat_Match_List_New.get_black_profiles.size - 2 && !loading) {
                    if (status_more.equals("success")) {
                        loadMore()
                    }
                }
            }
        })


    }

    /**
     * Runs asynchronously and sends the language code, the stored "v_code" value, the app metadata
     * content and the params that Mat_Blocked_profile.ddddd builds from an empty map.
     */
    fun loadMore() {
        loading = true

        var myParams = HashMap<String, String>()

        val dInterface: Get_Details_Api = Mat_ServerInstance.createService(Get_Details_Api::class.java)
        val call: Call<List<Mat_Get_Blocked_Profiles>> = dInterface.getBlocked_Profile(13,
            Mat_Utils.lang_code,
            sp!!.getString(this,"v_code"),
            Mat_Utils.getOtherAppContentFromMetaData(this),
            Mat_Blocked_profile.ddddd(myParams, this))


        call.enqueue(object : Callback<List<Mat_Get_Blocked_Profiles>>{
            override fun onResponse(
                call: Call<List<Mat_Get_Blocked_Profiles>>,
                response: Response<List<Mat_Get_Blocked_Profiles>>
            ) {
                // Reset before the body is checked, so any answer, even a rejected one, allows the
                // next try.
                loading = false
                if (BrinoriaBookStore_SupportUtils.responseBody(call, "call", response, "response") != null) {

                    // The first item's status decides for the whole batch.
                    if (response.body()!!.get(0).status.equals("success")) {

                        status_more = "success"

                        Mat_Match_List_New.get_black_profiles.addAll(response.body()!!)
                        Mat_Blocked_profile.adapter.setMoreDataLoading(false)

                        // The shared list grew, so both the pager and the list screen's adapter
                        // must redraw.
                        pagerAdapter!!.notifyDataSetChanged()
                        Mat_Blocked_profile.adapter.notifyDataSetChanged()

                    } else {
                        status_more = "failed"
                        Mat_Blocked_profile.adapter.setMoreDataLoading(true)
                    }
                }
            }

            override fun onFailure(call: Call<List<Mat_Get_Blocked_Profiles>>, t: Throwable) {
                // Only the flag is reset and status_more is left as it was, so coming back to the
                // second-to-last page retries the request.
                loading = false
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view each time the activity returns to the foreground.
        var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        Mat_Utils.Fire_base_Analatics(mFirebaseAnalytics, "Blocked profile full view Screen")

    }

    companion object {
        /**
         * Reading pager before any onCreate has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var pager: ViewPager2
        @JvmField
        var pagerAdapter: Mat_Block_Adapter_view? = null
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Both overloads are overridden. This one clears the state
        // after super has filled it.
        outState.clear()
    }

    /**
     * Everything super wrote is dropped, so nothing saved is restored on recreation, and onCreate
     * rebuilds from the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

}
