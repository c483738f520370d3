/*
 * Gson type token for ArrayList of DiyaOtpCheck.UserDtail, used where a plain class literal would
 * lose the generic element type.
 */
package brinoria.diya_library.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import brinoria.diya_library.pojo.DiyaOtpCheck

internal class DiyaMyCardPlaceOrderTypeToken : TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>() {
}
