/*
 * Declares the Retrofit endpoints the library calls; each method only builds a Call, nothing is
 * sent until the caller executes or enqueues it, and the JSON body is then converted into a list
 * of model rows. Most methods POST form fields from a caller-built HashMap to mapi_v3.php, with
 * lib_v_code, langID, v_code and app_via as query parameters. Two masters.php calls send only
 * lib_v_code and langID, astrology.php serves getjathagam, and two GET calls take a whole URL.
 * Because many calls share one path and the same query keys, only the form fields in the map set
 * them apart on the wire.
 */
package brinoria.matrimony_lib.Interface;

import java.util.HashMap;
import java.util.List;

import brinoria.matrimony_lib.Model.Mat_Dashboard_list;
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Option;
import brinoria.matrimony_lib.Model.Mat_Delete_Report_Verify;
import brinoria.matrimony_lib.Model.Mat_Delete_Request_Option;
import brinoria.matrimony_lib.Model.Mat_Get_Blocked_Profiles;
import brinoria.matrimony_lib.Model.Mat_Get_Customer_Care;
import brinoria.matrimony_lib.Model.Mat_Get_Filed_Values;
import brinoria.matrimony_lib.Model.Mat_Get_Filter_Profiles;
import brinoria.matrimony_lib.Model.Mat_Get_Fragments;
import brinoria.matrimony_lib.Model.Mat_Get_Fullview_Profile;
import brinoria.matrimony_lib.Model.Mat_Get_Match_Profiles;
import brinoria.matrimony_lib.Model.Mat_Get_Mobile_Number;
import brinoria.matrimony_lib.Model.Mat_Get_My_Profile;
import brinoria.matrimony_lib.Model.Mat_Get_Other_Service;
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Details;
import brinoria.matrimony_lib.Model.Mat_Get_Payment_Inisiat;
import brinoria.matrimony_lib.Model.Mat_Get_Register_Count;
import brinoria.matrimony_lib.Model.Mat_Get_Share_Content;
import brinoria.matrimony_lib.Model.Mat_Get_Sortlist_Master;
import brinoria.matrimony_lib.Model.Mat_Get_jathagam;
import brinoria.matrimony_lib.Model.Mat_Verify_Email;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime; each method's annotations define the request, and
 * its return type decides what the reply body is parsed into.
 */
public interface Get_Details_Api {


    /**
     * Like getMobile_Number, also sends ref_name and android_id; Retrofit leaves a null String
     * query value out of the URL, while the primitive lib_v_code is always sent.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Fragments>> getFragments(@Query("lib_v_code") int lib_v_code,
                                          @Query("langID") String langID,
                                          @Query("v_code") String v_code,
                                          @Query("app_via") String app_via,
                                          @Query("ref_name") String ref_name,
                                          @Query("android_id") String android_id,
                                          @FieldMap HashMap<String, String> map);

    /**
     * Returns Mat_Get_Share_Content rows; Retrofit rejects the form map with an exception if it is
     * null or holds a null key or value.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Share_Content>> getShare_Content(@Query("lib_v_code") int lib_v_code,
                                                @Query("langID") String langID,
                                                @Query("v_code") String v_code,
                                                @Query("app_via") String app_via,
                                                @FieldMap HashMap<String, String> map);

    /**
     * Same request shape as getShare_Content; only the map contents and the parsed type,
     * Mat_Get_Payment_Details, differ.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Payment_Details>> getPayment(@Query("lib_v_code") int lib_v_code,
                                                @Query("langID") String langID,
                                                @Query("v_code") String v_code,
                                                @Query("app_via") String app_via,
                                                @FieldMap HashMap<String, String> map);
    /**
     * GET to a caller-supplied URL: an absolute URL replaces the base URL, a relative one is
     * resolved against it, and no query parameters are added automatically, so any the server
     * needs must already be in the URL. The reply parses into the same status and message rows
     * getVerify returns.
     */
    @GET
    Call<List<Mat_Delete_Report_Verify>> getClaimOffer(@Url String url);

    /**
     * Returns Mat_Get_Match_Profiles rows; getDash_Child has the identical signature and return
     * type, so the form map is all that separates the two requests.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Match_Profiles>> getMatched_Profile(@Query("lib_v_code") int lib_v_code,
                                                @Query("langID") String langID,
                                                @Query("v_code") String v_code,
                                                 @Query("app_via") String app_via,
                                                @FieldMap HashMap<String, String> map);
    /**
     * Same path, query parameters and result type as getMatched_Profile.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Match_Profiles>> getDash_Child(@Query("lib_v_code") int lib_v_code,
                                                        @Query("langID") String langID,
                                                        @Query("v_code") String v_code,
                                                        @Query("app_via") String app_via,
                                                        @FieldMap HashMap<String, String> map);
    /**
     * Reply rows parse into Mat_Get_Blocked_Profiles, whose fields are all Strings.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Blocked_Profiles>> getBlocked_Profile(@Query("lib_v_code") int lib_v_code,
                                                        @Query("langID") String langID,
                                                        @Query("v_code") String v_code,
                                                            @Query("app_via") String app_via,
                                                        @FieldMap HashMap<String, String> map);
    /**
     * Returns Mat_Get_Filter_Profiles rows.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Filter_Profiles>> getFilter_Profile(@Query("lib_v_code") int lib_v_code,
                                                            @Query("langID") String langID,
                                                            @Query("v_code") String v_code,
                                                          @Query("app_via") String app_via,
                                                            @FieldMap HashMap<String, String> map);
    /**
     * The body must be a JSON array to fit the List type; a bare object fails conversion, and the
     * Call then reports an error instead of delivering a body.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Fullview_Profile>> get_Fullview_Profiles(@Query("lib_v_code") int lib_v_code,
                                                                     @Query("langID") String langID,
                                                                     @Query("v_code") String v_code,
                                                               @Query("app_via") String app_via,
                                                                     @FieldMap HashMap<String, String> map);
    /**
     * Returns Mat_Get_My_Profile rows.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_My_Profile>> getMy_Profile(@Query("lib_v_code") int lib_v_code,
                                                     @Query("langID") String langID,
                                                     @Query("v_code") String v_code,
                                                 @Query("app_via") String app_via,
                                                     @FieldMap HashMap<String, String> map);
    /**
     * Returns Mat_Get_Other_Service rows.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Other_Service>> getOthers(@Query("lib_v_code") int lib_v_code,
                                                 @Query("langID") String langID,
                                                 @Query("v_code") String v_code,
                                                @Query("app_via") String app_via,
                                                 @FieldMap HashMap<String, String> map);
    /**
     * Takes ref_name and android_id besides the standard four query parameters, as getFragments
     * does; returns Mat_Get_Mobile_Number rows.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Mobile_Number>> getMobile_Number(@Query("lib_v_code") int lib_v_code,
                                               @Query("langID") String langID,
                                               @Query("v_code") String v_code,
                                               @Query("app_via") String app_via,
                                               @Query("ref_name") String ref_name,
                                               @Query("android_id") String android_id,
                                               @FieldMap HashMap<String, String> map);
    /**
     * Returns Mat_Get_Customer_Care rows of status, customer_msg and customer_care text.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Customer_Care>> getCustomer_Care(@Query("lib_v_code") int lib_v_code,
                                                       @Query("langID") String langID,
                                                       @Query("v_code") String v_code,
                                                       @Query("app_via") String app_via,
                                                       @FieldMap HashMap<String, String> map);
    /**
     * Parses into Mat_Dashboard_list, a different type from the Mat_Dash_list model.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Dashboard_list>> getDash_Board(@Query("lib_v_code") int lib_v_code,
                                                     @Query("langID") String langID,
                                                     @Query("v_code") String v_code,
                                                 @Query("app_via") String app_via,
                                                     @FieldMap HashMap<String, String > map);
    /**
     * Returns Mat_Get_Register_Count rows.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Get_Register_Count>> get_Register_Count(@Query("lib_v_code") int lib_v_code,
                                                 @Query("langID") String langID,
                                                 @Query("v_code") String v_code,
                                                  @Query("app_via") String app_via,
                                                 @FieldMap HashMap<String, String > map);
    /**
     * Like getClaimOffer, a GET to a caller-supplied URL with no automatic query parameters;
     * returns Mat_Get_Payment_Inisiat rows.
     */
    @GET
    Call<List<Mat_Get_Payment_Inisiat>> get_payment_inisiat(@Url String url);
    /**
     * Posts to masters.php with only lib_v_code and langID as query parameters, without v_code or
     * app_via; returns Mat_Get_Sortlist_Master rows.
     */
    @FormUrlEncoded
    @POST("masters.php?")
    Call<List<Mat_Get_Sortlist_Master>> getSortlist(@Query("lib_v_code") int lib_v_code,
                                                    @Query("langID") String langID,
                                                    @FieldMap HashMap<String, String> map);
    /**
     * Same masters.php shape as getSortlist, parsed into Mat_Get_Filed_Values, whose int id and
     * boolean ispreference default to 0 and false when their keys are absent.
     */
    @FormUrlEncoded
    @POST("masters.php?")
    Call<List<Mat_Get_Filed_Values>> getFiled(@Query("lib_v_code") int lib_v_code,
                                              @Query("langID") String langID,
                                              @FieldMap HashMap<String, String> map);
    /**
     * The only call to astrology.php; it sends the four standard query parameters and returns
     * Mat_Get_jathagam rows.
     */
    @FormUrlEncoded
    @POST("astrology.php")
    Call<List<Mat_Get_jathagam>> getjathagam(@Query("lib_v_code") int lib_v_code,
                                             @Query("langID") String langID,
                                             @Query("v_code") String v_code,
                                             @Query("app_via") String app_via,
                                             @FieldMap HashMap<String, String> map);



    /**
     * Returns Mat_Verify_Email rows.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Verify_Email>> verify_email(@Query("lib_v_code") int lib_v_code,
                                             @Query("langID") String langID,
                                             @Query("v_code") String v_code,
                                             @Query("app_via") String app_via,
                                             @FieldMap HashMap<String, String> map);

    /**
     * Returns Mat_Delete_Request_Option rows carrying status, message, request_button and
     * customer_care text.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Delete_Request_Option>> getDeleteRequest(@Query("lib_v_code") int lib_v_code,
                                                           @Query("langID") String langID,
                                                           @Query("v_code") String v_code,
                                                           @Query("app_via") String app_via,
                                                           @FieldMap HashMap<String, String> map);

    /**
     * Parses the reply as Mat_Delete_Report_Option rows of status, id and options text.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Delete_Report_Option>> getProfiles(@Query("lib_v_code") int lib_v_code,
                                                      @Query("langID") String langID,
                                                      @Query("v_code") String v_code,
                                                      @Query("app_via") String app_via,
                                                      @FieldMap HashMap<String, String> map);

    /**
     * Same status and message type as getClaimOffer, but sent through the standard POST shape;
     * CustomCallback.onSucess receives a list of this type.
     */
    @FormUrlEncoded
    @POST("mapi_v3.php?")
    Call<List<Mat_Delete_Report_Verify>> getVerify(@Query("lib_v_code") int lib_v_code,
                                                   @Query("langID") String langID,
                                                   @Query("v_code") String v_code,
                                                   @Query("app_via") String app_via,
                                                   @FieldMap HashMap<String, String> map);

}
