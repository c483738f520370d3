/*
 * Retrofit callback for a profile email request: it dismisses the progress dialog on both
 * outcomes, makes the profile's verify_mail view clickable again when a body arrives, and shows a
 * generic error toast on failure.
 */
package brinoria.matrimony_lib.Activity

import android.app.ProgressDialog
import android.widget.Toast

import brinoria.matrimony_lib.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyProfileEmailCallback(private val dialog: ProgressDialog, private val profile: Mat_My_Profile) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        dialog.dismiss()
        if (response.body() != null) {
            profile.verify_mail!!.isClickable = true
        }
    }
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        dialog.dismiss()
        Toast.makeText(profile, R.string.some_think, Toast.LENGTH_SHORT).show()
    }
}
