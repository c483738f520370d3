package brinoria.matrimony_lib.Fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.i_2
import java.util.HashMap
import brinoria.book.store.library.supports.SupportHelpers
import brinoria.matrimony_lib.Activity.Mat_Match_List_New
import brinoria.matrimony_lib.Activity.Mat_Porutham_view
import brinoria.matrimony_lib.Activity.Mat_Porutham_view_telugu
import brinoria.matrimony_lib.Activity.PrefReader
import brinoria.matrimony_lib.Interface.Get_Details_Api
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.Network.Mat_ServerInstance
import brinoria.matrimony_lib.R

// Members used here, declared in other parts of the class:
//   val app_bar: AppBarLayout
//   val avLoadingIndicatorView: LottieAnimationView
//   val full_view: LinearLayout
//   val img_List: ArrayList<String>
//   val jathagam_List: ArrayList<String>
//   val line_intrest: LinearLayout
//   val no_data: LinearLayout
//   val resend: TextView
//   val resend_img: ImageView
//   val retry: CardView
//   val sp: Mat_SharedPreference
class Mat_Match_full_view_fragment : Fragment() {

    /**
     * Index into Mat_Matched_profile.get_match_profiles. It must be a valid index there, because
     * the load request and the interest request both read that entry's id.
     */
    private var pos : Int = 0
    private lateinit var matching_show: TextView

    lateinit var pro_name :TextView
    lateinit var pro_rasi : TextView
    lateinit var pro_star  : TextView
    lateinit var intrest : TextView

    companion object {
        @JvmStatic
        fun newInstance(i: Int): Mat_Match_full_view_fragment {
            val fragment = Mat_Match_full_view_fragment()
            val args = Bundle()
            args.putInt("pos", i)
            fragment.arguments = args
            return fragment
        }
        private fun onPoruthamClick(instance: Mat_Match_full_view_fragment, it: View?) {
            // An empty "what_lang" opens the default porutham screen and "Telugu" opens the Telugu
            // one. Any other value does nothing.
            if (instance.sp.getString(instance.requireContext(), "what_lang")==("")){
                val i = Intent(instance.requireContext(), Mat_Porutham_view::class.java)
                PrefReader.putExtraText(instance.pro_name.text, i, "name_str")
                PrefReader.putExtraText(instance.pro_rasi.text, i, "rasi_str")
                // Prepending "" turns the TextView's CharSequence into a String extra.
                i.putExtra("star_str", ""+instance.pro_star.text)
                instance.startActivity(i)
            } else if (instance.sp.getString(instance.requireContext(),"what_lang")=="Telugu"){
                val i = Intent(instance.requireContext(), Mat_Porutham_view_telugu::class.java)
                PrefReader.putExtraText(instance.pro_name.text, i, "name_str")
                PrefReader.putExtraText(instance.pro_rasi.text, i, "rasi_str")
                i.putExtra("star_str", ""+instance.pro_star.text)
                instance.startActivity(i)
            }
        }
        private fun onInterestRequestPositive(instance: Mat_Match_full_view_fragment, dialog: DialogInterface, which: Int) {
            // The !! throws if the selected profile has no id.
            Mat_Match_List_New.fav_interest(
                    instance.requireContext(),
                    "request",
                    "rid",
                    Mat_Matched_profile.get_match_profiles[instance.pos].id!!,
                    "",
                    InterestRequestCallback(instance))
        }
        /**
         * Declining the dialog makes both interest views clickable again, so the user can ask
         * again.
         */
        private fun onInterestRequestNegative(instance: Mat_Match_full_view_fragment, dialog: DialogInterface, which: Int) {
            instance.intrest.isClickable = true
            instance.line_intrest.isClickable = true
        }
        /**
         * Dismissing the dialog without a choice restores clickability the same way declining
         * does.
         */
        private fun onInterestRequestCancel(instance: Mat_Match_full_view_fragment, dialog: DialogInterface) {
            instance.intrest.isClickable = true
            instance.line_intrest.isClickable = true
        }
    }

    internal fun first_load() {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            // Content is hidden and the loader is shown until the callback fills the view. The
            // lists are cleared so images and jathagam entries from an earlier load are not mixed
            // with the new response.
            no_data.visibility = View.GONE
            full_view.visibility = View.GONE
            app_bar.visibility = View.GONE
            avLoadingIndicatorView.visibility = View.VISIBLE
            img_List.clear()
            jathagam_List.clear()
            val itemStorageInstance = SupportHelpers.createService(
                    Mat_ServerInstance,
                    Get_Details_Api::class.java
            )
            val parameters: HashMap<String, String> = i_2.l(
                    "action", "GetFullView_v1"
            )
            SupportHelpers.putMapValue(
                    PrefReader.readPrefFromMatchFragment(
                            this,
                            "requireContext()",
                            sp,
                            "user_id"
                    ), parameters, "user_id"
            )
            // If the id is null, the string concatenation sends "null" as loadid.
            parameters["loadid"] = "" + Mat_Matched_profile.get_match_profiles[pos].id
            val call = itemStorageInstance.get_Fullview_Profiles(
                    13, Mat_Utils.getLang_code(), PrefReader.readPrefFromMatchFragment(
                    this,
                    "requireContext()",
                    sp,
                    "v_code"
            ), Mat_Utils.getOtherAppContentFromMetaData(requireContext()), parameters
            )
            call.enqueue(FirstLoadCallback(this))

            // This is set on each online load and replaces any earlier listener.
            matching_show.setOnClickListener { onPoruthamClick(this, it) }


        } else {
            avLoadingIndicatorView.visibility = View.GONE
            no_data.visibility = View.VISIBLE
            retry.visibility = View.VISIBLE
            resend.setText(R.string.offline_msg)
            resend_img.setBackgroundResource(R.drawable.mat_ic_no_internet)

        }


    }
}
