/*
 * Subclassing TypeToken records ArrayList<UserDtail> so Gson can deserialize that generic list.
 */
package brinoria.diya_library.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import brinoria.diya_library.pojo.DiyaOtpCheck

class NewPaymentUserDetailsToken : TypeToken<ArrayList<DiyaOtpCheck.UserDtail>>()
