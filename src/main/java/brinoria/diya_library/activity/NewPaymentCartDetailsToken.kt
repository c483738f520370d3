/*
 * Subclassing TypeToken records ArrayList<CartListDetail> so Gson can deserialize that generic
 * list.
 */
package brinoria.diya_library.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import brinoria.diya_library.pojo.DiyaCartList

class NewPaymentCartDetailsToken : TypeToken<ArrayList<DiyaCartList.CartListDetail>>()
