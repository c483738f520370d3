/*
 * Handles the Retrofit reply for customer care details on step one of registration. Each path
 * dismisses the progress dialog first. A failed call, a null body or a status other than "success"
 * all end in the same generic toast. On success an alert shows the first element's customerMsg.
 * Its call button opens the phone dialer, either straight away for a single number or through a
 * chooser list when customerCare holds several.
 */
package brinoria.matrimony_lib.Fragments

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import brinoria.matrimony_lib.Model.Mat_Get_Customer_Care
import brinoria.matrimony_lib.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StepOneDialogCallback(
    private val dialogLoad: ProgressDialog,
    private val fragment: Mat_Step_one_fragment
) : Callback<List<Mat_Get_Customer_Care>> {

    /**
     * A network or conversion failure ends the same way as a reply whose status is not "success".
     */
    override fun onFailure(call: Call<List<Mat_Get_Customer_Care>>, t: Throwable) {
        dialogLoad.dismiss()
        Toast.makeText(
            fragment.requireContext(),
            R.string.some_think,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onResponse(call: Call<List<Mat_Get_Customer_Care>>, response: Response<List<Mat_Get_Customer_Care>>) {
        // Only the first list element is read. With a null body, the generic toast is shown.
        val rste = response.body() as List<Mat_Get_Customer_Care>?

        if (rste != null) {
            if (rste[0].status == "success") {
                dialogLoad.dismiss()

                // create() is called at once, so builder is already an AlertDialog rather than a
                // Builder. Its buttons are therefore added with setButton.
                val builder =
                    AlertDialog.Builder(
                        fragment.requireContext()
                    ).create()
                builder.setTitle(R.string.app_name_tamil)
                builder.setMessage(rste[0].customerMsg)
                builder.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    fragment.resources.getString(R.string.call)
                ) { dialog, which ->
                    val str: String = rste[0].customerCare
                    // Customer care numbers are comma separated
                    val spitStr: Array<String> =
                        str.split("\\,".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    // dropLastWhile strips trailing empty pieces that split keeps. For example,
                    // "111,222," yields two entries and opens the chooser, while "111" dials at
                    // once.
                    if (spitStr.size > 1) {
                        val dialog = AlertDialog.Builder(
                            fragment.requireContext()
                        )
                        dialog.setTitle(R.string.choose_number)
                        // which is the tapped row's index into spitStr. ACTION_DIAL only fills in
                        // the dialer and places no call itself.
                        dialog.setItems(spitStr) { dialog1, which ->
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.setData(Uri.parse("tel:" + spitStr[which]))
                            fragment.startActivity(intent)
                        }

                        val d = dialog.create()
                        d.show()
                    } else {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.setData(Uri.parse("tel:" + spitStr[0]))
                        fragment.startActivity(intent)
                    }
                    // Here dialog is the lambda parameter, the first alert, because the inner val
                    // dialog exists only inside the if block. The first alert therefore closes
                    // whether or not the chooser opened.
                    dialog.dismiss()
                }

                builder.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    fragment.resources.getString(R.string.ok)
                ) { dialog, which -> dialog.dismiss() }
                builder.show()
            } else {
                dialogLoad.dismiss()
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.some_think,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            dialogLoad.dismiss()
            Toast.makeText(
                fragment.requireContext(),
                R.string.some_think,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
