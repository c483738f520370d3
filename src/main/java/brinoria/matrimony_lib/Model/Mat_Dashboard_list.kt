package brinoria.matrimony_lib.Model

import na.b_2

/**
 * Every field has a default, so an instance can be built empty; list starts as an empty ArrayList
 * rather than null.
 */
data class Mat_Dashboard_list(

	@b_2("fragmentid")
	var fragmentid : Int? = null ,

	@b_2("title")
	var title : String? = null ,

	@b_2("view_type")
	var viewType : String? = null ,

	@b_2("grid_type")
	var gridType : String? = null ,

	@b_2("status")
	var status : String? = null ,

	@b_2("ac_status")
	var acStatus : String? = null ,

	@b_2("msg")
	var msg : String? = null ,

	@b_2("go_to")
	var goTo : String? = null ,

	@b_2("customer_care")
	var customerCare : String? = null ,

	@b_2("list")
	var list : MutableList<Mat_Get_Match_Profiles> = ArrayList()
)
