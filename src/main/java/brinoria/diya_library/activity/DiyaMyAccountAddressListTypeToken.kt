/*
 * Gson type token for ArrayList of DiyaMyAddress, so address lists deserialize with their element
 * type intact.
 */
package brinoria.diya_library.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import brinoria.diya_library.pojo.DiyaMyAddress

internal class DiyaMyAccountAddressListTypeToken : TypeToken<ArrayList<DiyaMyAddress>>() {
}
