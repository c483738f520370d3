/*
 * Holds one dashboard section as Gson parses it from JSON. It pairs display and status strings
 * with a list of Mat_Get_Match_Profiles. Each string field starts null and the list starts empty.
 */
package brinoria.matrimony_lib.Model

import com.google.gson.annotations.SerializedName

data class Mat_Dashboard_list(

	@SerializedName("fragmentid")
	var fragmentid : Int? = null ,

	@SerializedName("title")
	var title : String? = null ,

	@SerializedName("view_type")
	var viewType : String? = null ,

	@SerializedName("grid_type")
	var gridType : String? = null ,

	@SerializedName("status")
	var status : String? = null ,

	@SerializedName("ac_status")
	var acStatus : String? = null ,

	@SerializedName("msg")
	var msg : String? = null ,

	@SerializedName("go_to")
	var goTo : String? = null ,

	@SerializedName("customer_care")
	var customerCare : String? = null ,

	@SerializedName("list")
	var list : MutableList<Mat_Get_Match_Profiles> = ArrayList()
)
