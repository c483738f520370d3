package brinoria.matrimony_lib.Network

import java.util.concurrent.TimeUnit

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import brinoria.matrimony_lib.Mat_Utils

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Singleton object responsible for setting up and providing the access to
 * Retrofit object through which our Data Access Object would communicate with server.
 */
object Mat_ServerInstance {
    /**
     * Each field is built on first use and then reused, so the URL read from Mat_Utils at that
     * moment stays fixed for the life of the process.
     */
    private var retrofit: Retrofit? = null
    private var retrofit_jathagam: Retrofit? = null
    private var retrofit_pay: Retrofit? = null

    /**
     * Retrofit requires each base URL to end in "/", or build() throws.
     */
    val retrofit_master: Retrofit by lazy {
            val builder = GsonBuilder()
            builder.setLenient()
            val gson: Gson = builder.create()

            Retrofit.Builder()
                    .baseUrl(Mat_Utils.MASTER_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
    }

    val serverInstance: Retrofit
        get() {
        if (retrofit == null) {
            // Only this instance waits up to 60 seconds to connect, read and write; the others
            // fall back to Retrofit's default OkHttpClient timeouts.
            val httpClient = OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()

            val builder = GsonBuilder()
            builder.setLenient()
            val gson: Gson = builder.create()

            retrofit = Retrofit.Builder()
                    .baseUrl(Mat_Utils.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient)
                    .build()
        }
        return retrofit!!
    }

    /** The main instance, under the other names the screens call it by. */
    val retrofitInstance: Retrofit
        get() = serverInstance

    fun <T> create(service: Class<T>): T = serverInstance.create(service)

    fun <T> createService(service: Class<T>): T = serverInstance.create(service)

    fun <T> api_key_crete(service: Class<T>): T = serverInstance.create(service)

    fun getServerjathagam(): Retrofit {
        if (retrofit_jathagam == null) {
            val builder = GsonBuilder()
            builder.setLenient()
            val gson: Gson = builder.create()

            retrofit_jathagam = Retrofit.Builder()
                    .baseUrl(Mat_Utils.Jathagam)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
        }
        return retrofit_jathagam!!
    }

    fun get_pay_details(): Retrofit {
        if (retrofit_pay == null) {
            val builder = GsonBuilder()
            builder.setLenient()
            val gson: Gson = builder.create()

            retrofit_pay = Retrofit.Builder()
                    .baseUrl(Mat_Utils.payment_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
        }
        return retrofit_pay!!
    }
}
