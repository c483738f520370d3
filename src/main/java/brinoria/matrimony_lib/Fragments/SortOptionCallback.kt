/*
 * Retrofit callback that adds one clickable TextView per server sort option to rate_asc, then
 * shows the bottom-sheet dialog. The progress dialog is dismissed on both response and failure.
 * The companion's onSortClick reads the sort id back from the clicked view's id, resets the
 * matched-profile paging state, and then either reloads the profiles or shows the offline screen.
 */
package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog as AppDialog
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Model.Mat_Get_Sortlist_Master
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SortOptionCallback(
    private val progressDialog: ProgressDialog,
    private val matched_profile: Mat_Matched_profile,
    private val rate_asc: LinearLayout,
    private val dialog: AppDialog
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // The cast is unchecked, so a body of another shape only fails later, when an element's
        // fields are read.
        @Suppress("UNCHECKED_CAST")
        val res = response.body() as List<Mat_Get_Sortlist_Master>?
        progressDialog.dismiss()
        if (res != null) {
            // A null body or a non-success status adds no options, but the dialog is still shown
            // at the end.
            if (res[0].status == "success") {
                for (i in res.indices) {

                    val view = TextView(matched_profile.requireContext())

                    // The option id becomes the view id that onSortClick reads back, for example
                    // "3" gives 3; a null or non-numeric id throws.
                    view.id = res[i].id!!.toInt()
                    view.text = res[i].display
                    view.setPadding(10, 30, 10, 30)
                    view.textSize = 15f
                    view.minHeight = 50

                    view.setOnClickListener(
                        ActionClickListener(
                            5,
                            dialog,
                            matched_profile
                        )
                    )
                    rate_asc.addView(view)

                }
            }
        }
        // Shown even when no options were added, in which case the sheet may be empty.
        dialog.show()
    }

    /**
     * On a network failure the sort dialog is never shown.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        Toast.makeText(matched_profile.requireContext(), R.string.some_think, Toast.LENGTH_SHORT)
            .show()
        progressDialog.dismiss()

    }

    companion object {
        // Applies the chosen sort option (the clicked view's id) and reloads the profiles
        @JvmStatic
        fun onSortClick(
            dialog: AppDialog,
            matched_profile: Mat_Matched_profile,
            v1: View
        ) {
            dialog.dismiss()
            // Turns the int id back into a string, for example 3 gives "3".
            Mat_Matched_profile.sort_id = "" + v1.id
            // Clears the other-caste count and the adapter's load-more state before the fresh
            // first load.
            Mat_Matched_profile.othercasteArrySize = 0
            Mat_Matched_profile.adapter.loadMoreString = ""
            Mat_Matched_profile.adapter.setMoreDataLoading(true)
            Mat_Matched_profile.adapter.moreDataAvailable = false
            Mat_Matched_profile.adapter.notifyDataChanged()

            if (Mat_Utils.isNetworkAvailable(matched_profile.requireContext())) {
                matched_profile.first_load_see_profile(matched_profile.requireContext())
            } else {
                // Offline, no request is made; the no-data view, the offline message and the retry
                // control are shown instead.
                Mat_Matched_profile.no_data_found.visibility = View.VISIBLE
                Mat_Matched_profile.resend.setText(R.string.offline_msg)
                Mat_Matched_profile.resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)
                Mat_Matched_profile.retry.visibility = View.VISIBLE
                Mat_Matched_profile.center_avi.visibility = View.INVISIBLE
            }
        }
    }
}
