/*
 * Receives Truecaller profile-sharing results. On success it maps the profile's country to a
 * dialling code, strips that code from the phone number and passes both to
 * Mat_Mobile_Number.launchHome with the profile signature.
 */
package brinoria.matrimony_lib.Activity

import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import java.util.Locale

internal class TrueCallerCallback : ITrueCallback {

    override fun onSuccessProfileShared(trueProfile: TrueProfile) {
        var country_code = ""

        //country code
        val sz = Mat_Mobile_Number.arrayList!!.size
        for (i in 0 until sz) {

            // The country code is lowercased before it is compared with iso. If several entries
            // match, the last one wins; if none match, country_code stays empty.
            if (Mat_Mobile_Number.arrayList!![i].iso == trueProfile.countryCode.lowercase(Locale.getDefault())) {
                country_code = Mat_Mobile_Number.arrayList!![i].phoneCode
            }
        }

        // Removes only the first occurrence. With code "91", "919876543210" becomes
        // "9876543210".
        val phone: String = trueProfile.phoneNumber.replaceFirst(country_code, "")

        Mat_Mobile_Number.launchHome(phone, country_code, trueProfile.signature, "1", "", "")

    }

    /**
     * Both this and the verification callback have empty bodies, so they trigger no response.
     */
    override fun onFailureProfileShared(trueError: TrueError) {

    }

    override fun onVerificationRequired(trueError: TrueError?) {

    }
}
