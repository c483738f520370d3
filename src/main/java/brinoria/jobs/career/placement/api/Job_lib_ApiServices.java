/*
 * Declares Retrofit calls that send form-encoded POSTs and read each reply into a typed model: job
 * lists, one job's details, and a set of lookup lists, all on one path, plus three calls on a
 * second script. Each method turns its map into URL-encoded form fields and adds nothing of its
 * own. Because many calls share a path, only the fields in the map can tell them apart.
 */
package brinoria.jobs.career.placement.api;

import java.util.HashMap;
import java.util.Map;

import brinoria.jobs.career.placement.pojo.Job_Category;
import brinoria.jobs.career.placement.pojo.Job_District;
import brinoria.jobs.career.placement.pojo.Job_Experience;
import brinoria.jobs.career.placement.pojo.Job_Qualification;
import brinoria.jobs.career.placement.pojo.Job_Skils;
import brinoria.jobs.career.placement.pojo.Job_Sub_Qualification;
import brinoria.jobs.career.placement.pojo.Job_Type;
import brinoria.jobs.career.placement.pojo.Job_Workmode;
import brinoria.jobs.career.placement.pojo.Job_lib_Job_Details;
import brinoria.jobs.career.placement.pojo.Job_lib_Response;
import brinoria.jobs.career.placement.pojo.Job_lib_Whole_JobList;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation; each returned Call runs once, on execute or enqueue, and
 * must be cloned to be sent again.
 */
public interface Job_lib_ApiServices {

    /**
     * A null map, or a null key or value inside it, makes Retrofit throw IllegalArgumentException
     * when the request is built, before anything is sent.
     */
    @FormUrlEncoded
    @POST("index_v4_library.php")
    Call<Job_lib_Whole_JobList> getJobList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index_v4_library.php")
    Call<Job_lib_Job_Details> getJobDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index_v4_library.php")
    Call<Job_District> getDistrict(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index_v4_library.php")
    Call<Job_Experience> getExperience(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index_v4_library.php")
    Call<Job_Category> getCategory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index_v4_library.php")
    Call<Job_Qualification> getQualification(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index_v4_library.php")
    Call<Job_Skils> getSkills(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index_v4_library.php")
    Call<Job_Workmode> getWorkMode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index_v4_library.php")
    Call<Job_Type> getJobType(@FieldMap Map<String, String> map);

    /**
     * These three share getdata.php and differ only in the shape the reply is read into: a count
     * reply (Send_View_Count and Job_View) or a single map.
     */
    @FormUrlEncoded
    @POST("getdata.php")
    Call<Job_lib_Response> Send_View_Count(@FieldMap Map<String, String> field);

    @FormUrlEncoded
    @POST("getdata.php")
    Call<Job_lib_Response> Job_View(@FieldMap Map<String, String> field);

    /**
     * The reply must be a flat object whose values the converter can read as strings, since it is
     * read into a HashMap rather than a model class.
     */
    @FormUrlEncoded
    @POST("getdata.php")
    Call<HashMap<String, String>> Last_Login(@FieldMap Map<String, String> field);

    @FormUrlEncoded
    @POST("index_v4_library.php")
    Call<Job_Sub_Qualification> getSubQualification(@FieldMap Map<String, String> map);
}
