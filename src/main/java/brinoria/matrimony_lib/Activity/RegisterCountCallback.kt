/*
 * Fills Mat_Mobile_Number's register_count view with the first item's msg and count joined by " :
 * ", so msg "Registered" and count 120 give "Registered : 120"; failures and null bodies leave it
 * unchanged.
 */
package brinoria.matrimony_lib.Activity

import brinoria.matrimony_lib.Model.Mat_Get_Register_Count
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RegisterCountCallback : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {

    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.body() != null) {
            Mat_Mobile_Number.register_count!!.text = (response.body()!! as List<Mat_Get_Register_Count>)[0].msg + " : " + (response.body()!! as List<Mat_Get_Register_Count>)[0].count

        }
    }
}
