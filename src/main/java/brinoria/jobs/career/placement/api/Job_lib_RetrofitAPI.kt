/*
 * Builds two Retrofit service objects for the same Job_lib_ApiServices interface, differing only
 * in base URL, and hands them out through a lazily created shared instance. The first read of
 * instance runs the private constructor, which assigns both lateinit service fields. After that,
 * apiService and apiService_getdata return them.
 */
package brinoria.jobs.career.placement.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class Job_lib_RetrofitAPI {


        companion object{
        /**
         * Retrofit requires a base URL ending in "/", and relative endpoint paths are resolved
         * against it.
         */
        private const val BASE_URL = "https://nithrajobs.com/admin/api/"
        /**
         * Parent of BASE_URL, so paths sent through apiService_getdata resolve one level above "api/".
         */
        private const val BASE_URL_getdata = "https://nithrajobs.com/admin/"
        private var mInstance: Job_lib_RetrofitAPI? = null
        /**
         * These lateinit fields live in the companion but are assigned by the constructor, so they
         * are set before any instance can expose them.
         */
        private lateinit var mJoblibApiServices: Job_lib_ApiServices
        private lateinit var mJoblibApiServices_getdata: Job_lib_ApiServices
        val instance: Job_lib_RetrofitAPI
            get() {
                if (mInstance == null) {
                    synchronized(this) {
                        mInstance = Job_lib_RetrofitAPI()
                    }
                }
                return mInstance!!
            }
        }

        private constructor() {
            // Connect and read timeouts are 15 seconds each, and a call that exceeds either fails
            // with an I/O error.
            val okHttpClientblue = OkHttpClient().newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS).build()
            val mRetrofit = Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClientblue)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            mJoblibApiServices = mRetrofit.create(Job_lib_ApiServices::class.java)

            val okHttpClientgetdata = OkHttpClient().newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS).build()
            // This client uses the same settings as the first, so the two services behave alike
            // apart from where their paths resolve.
            val mRetrofit_getdata = Retrofit.Builder()
                    .baseUrl(BASE_URL_getdata)
                    .client(okHttpClientgetdata)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            mJoblibApiServices_getdata = mRetrofit_getdata.create(Job_lib_ApiServices::class.java)

        }
        val apiService: Job_lib_ApiServices
            get() = mJoblibApiServices

        val apiService_getdata: Job_lib_ApiServices
            get() = mJoblibApiServices_getdata

}
