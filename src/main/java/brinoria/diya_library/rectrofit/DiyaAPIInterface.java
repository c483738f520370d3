/*
 * Declares the library's form-encoded POST calls, whose implementation Retrofit generates at
 * runtime. Each method sends its map as URL-encoded form fields, and Gson converts the body into
 * the declared type. Every return type is a list, so the server must answer each call with a
 * top-level JSON array; any other top-level value fails conversion and reaches the callback's
 * onFailure. Paths have no leading slash, so each resolves against the base URL of whichever
 * Retrofit instance created the proxy.
 */
package brinoria.diya_library.rectrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brinoria.diya_library.pojo.DiyaCartList;
import brinoria.diya_library.pojo.DiyaCartWishlist;
import brinoria.diya_library.pojo.DiyaGetPayment;
import brinoria.diya_library.pojo.DiyaGetPaymentStatus;
import brinoria.diya_library.pojo.DiyaGetStatus;
import brinoria.diya_library.pojo.DiyaHome;
import brinoria.diya_library.pojo.DiyaLanguage;
import brinoria.diya_library.pojo.DiyaMyAddress;
import brinoria.diya_library.pojo.DiyaOrderDetails;
import brinoria.diya_library.pojo.DiyaOrderList;
import brinoria.diya_library.pojo.DiyaOtp;
import brinoria.diya_library.pojo.DiyaOtpCheck;
import brinoria.diya_library.pojo.DiyaProduct;
import brinoria.diya_library.pojo.DiyaProductCategory;
import brinoria.diya_library.pojo.DiyaSearchList;
import brinoria.diya_library.pojo.DiyaSingleProduct;
import brinoria.diya_library.pojo.DiyaStateList;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DiyaAPIInterface {

	/**
	 * Most methods post to the same diya_store_data.php path, so nothing in the URL tells these
	 * calls apart; the fields put in the map are what differ, and the reply must match the list
	 * type the chosen method declares.
	 */
	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaHome>> getHome(@FieldMap Map<String, String> paramss
	);

	/**
	 * Retrofit rejects a null map, or a null key or value inside it, with an
	 * IllegalArgumentException, so callers must send empty strings instead of nulls.
	 */
	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaSingleProduct>> getSingleProduct(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaMyAddress>> getMyAccount(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaProduct>> getProduct(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaOrderList>> getOrderList(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaOrderDetails>> getOrderDetails(@FieldMap Map<String, String> paramss
	);

	/**
	 * Unlike the others, this returns untyped maps: Gson fills each HashMap with Strings,
	 * Booleans, nested maps and lists, and a Double for every JSON number, so a value of 1 arrives
	 * as 1.0.
	 */
	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<ArrayList<HashMap<String, Object>>> getHeader(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaProductCategory>> getProductCategory(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaSearchList>> getSearchList(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaCartWishlist>> getCartWishlist(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaCartList>> getCartList(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaOtp>> sendOtp(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaOtpCheck>> checkOtp(@FieldMap Map<String, String> paramss
	);

	/**
	 * Decodes straight into the nested DiyaOtpCheck.UserDtail type rather than into DiyaOtpCheck
	 * itself.
	 */
	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaOtpCheck.UserDtail>> addUser(@FieldMap Map<String, String> paramss
	);

	/**
	 * register.php, update.php, pgRedirect.php, referrer.php and appfeedback.php resolve against
	 * whatever base URL the creating Retrofit has, so the caller decides which host receives them.
	 */
	@FormUrlEncoded
	@POST("register.php")
	Call<List<DiyaGetStatus>> sendFcm(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("update.php")
	Call<List<DiyaGetStatus>> updateFcm(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaGetPaymentStatus>> getPaymentType(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaStateList>> getStateList(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("diya_store_data.php")
	Call<List<DiyaLanguage>> getDiyaLanguage(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("pgRedirect.php")
	Call<List<DiyaGetPayment>> getPaymentDetails(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("referrer.php")
	Call<List<DiyaGetStatus>> sendReferrer(@FieldMap Map<String, String> paramss
	);

	@FormUrlEncoded
	@POST("appfeedback.php")
	Call<List<DiyaGetStatus>> sendFeedback(@FieldMap Map<String, String> paramss
	);

}
