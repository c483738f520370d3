package brinoria.matrimony_lib.Fragments

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import app.toast.ToastHelper
import brinoria.matrimony_lib.Activity.Mat_Registration_New
import brinoria.matrimony_lib.Mat_Utils
import brinoria.matrimony_lib.R

// Step three of the registration screen, where the user picks education,
// occupation and a government image.
class Mat_Step_three_fragment : Fragment(), View.OnClickListener {
    private var step_view: View? = null
    private var view_view: View? = null

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Uri? = result.data!!.data
            if (data != null) {
                img_govt.setImageURI(data)
                // The visible close button marks that a government image is set; pickGovtImage
                // reads this flag.
                close_govt.visibility = View.VISIBLE
                Mat_Utils.img_save(data, "ExampleApp/Govt", "img_path_govt", requireContext())
            }
        }
    }

    /**
     * Shared across all instances, so these text views are reachable without a fragment reference.
     */
    companion object {
        lateinit var education: TextView
        lateinit var occupation: TextView
        private var edit = ""
    }

    // Copies the typed text, without the characters - + ^ : , ', into the selected field
    // and toggles the end drawer.
    private fun applyExtraData() {
        if (extra_data.text.length != 0) {
            // Identity comparison: view_view holds whichever field was tapped, and only education
            // or occupation are updated.
            if (view_view === step_view!!.findViewById<View>(R.id.education)) {
                // For example, "B.E - CSE" becomes "B.E  CSE", keeping both spaces.
                education.text = Regex("[-+^:,']").replace(extra_data.text.toString(), "")
                education.tag = Regex("[-+^:,']").replace(extra_data.text.toString(), "")
            } else if (view_view === step_view!!.findViewById<View>(R.id.occupation)) {
                occupation.text = Regex("[-+^:,']").replace(extra_data.text.toString(), "")
                occupation.tag = Regex("[-+^:,']").replace(extra_data.text.toString(), "")
            }
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END)
            } else {
                drawer.openDrawer(GravityCompat.END)
            }
        }
    }

    // Copies the second input's text into the selected field and toggles the end drawer.
    private fun applyExtraData1() {
        if (extra_data1.text.length != 0) {
            if (view_view === step_view!!.findViewById<View>(R.id.education)) {
                education.text = extra_data1.text
                education.tag = extra_data1.text
            } else if (view_view === step_view!!.findViewById<View>(R.id.occupation)) {
                occupation.text = extra_data.text
                occupation.tag = extra_data.text
            }
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END)
            } else {
                drawer.openDrawer(GravityCompat.END)
            }
        }
    }

    private fun pickGovtImage() {
        // The picker opens only while no image is shown, so an existing image must be removed
        // first.
        if (close_govt.visibility != View.VISIBLE) image_pick()
    }

    private fun removeGovtImage() {
        // Removing the image needs a connection; offline, only a toast is shown.
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            delete_img(1, requireActivity())
        } else {
            ToastHelper.makeText(requireContext(), R.string.internet_toast).show()
        }
    }

    private fun submitStep(view: View) {
        if (Mat_Utils.isNetworkAvailable(requireContext())) {
            click_fun(requireActivity(), edit, view)
        } else {
            ToastHelper.makeText(requireContext(), R.string.internet_toast).show()
        }
    }

    private fun previousStep() {
        // currentStep never drops below zero, but the pager still moves back one page.
        if (Mat_Registration_New.currentStep > 0) {
            Mat_Registration_New.currentStep--
        }
        Mat_Registration_New.viewPager.currentItem = Mat_Registration_New.viewPager.currentItem - 1
    }

}
