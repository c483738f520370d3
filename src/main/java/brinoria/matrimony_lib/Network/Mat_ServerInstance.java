package brinoria.matrimony_lib.Network;

import java.util.concurrent.TimeUnit;

import ma.Gson;
import ma.GsonBuilder;

import brinoria.matrimony_lib.Mat_Utils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton object responsible for setting up and providing the access to
 * Retrofit object through which our Data Access Object would communicate with server.
 */
public final class Mat_ServerInstance {
    /**
     * Each field is built on first use and then reused, so the URL read from Mat_Utils at that
     * moment stays fixed for the life of the process.
     */
    private static Retrofit retrofit = null, retrofit_jathagam = null, retrofit_master = null, retrofit_pay = null;
    public static final Mat_ServerInstance INSTANCE = new Mat_ServerInstance();

    /**
     * Retrofit requires each base URL to end in "/", or build() throws.
     */
    public final Retrofit getRetrofit_master() {
        if (retrofit_master == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.lenient = true;
            Gson gson = builder.create();

            retrofit_master = new Retrofit.Builder()
                    .baseUrl(Mat_Utils.INSTANCE.getMASTER_URL())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit_master;
    }

    public final Retrofit getServerInstance() {
        if (retrofit == null) {
            // Only this instance waits up to 60 seconds to connect, read and write; the others
            // fall back to Retrofit's default OkHttpClient timeouts.
            OkHttpClient httpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            GsonBuilder builder = new GsonBuilder();
            builder.lenient = true;
            Gson gson = builder.create();

            retrofit = new Retrofit.Builder()
                    .baseUrl(Mat_Utils.INSTANCE.getBASE_URL())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient)
                    .build();
        }
        return retrofit;
    }

    public final Retrofit getServerjathagam() {
        if (retrofit_jathagam == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.lenient = true;
            Gson gson = builder.create();

            retrofit_jathagam = new Retrofit.Builder()
                    .baseUrl(Mat_Utils.INSTANCE.getJathagam())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit_jathagam;
    }

    public final Retrofit get_pay_details() {
        if (retrofit_pay == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.lenient = true;
            Gson gson = builder.create();

            retrofit_pay = new Retrofit.Builder()
                    .baseUrl(Mat_Utils.INSTANCE.getPayment_URL())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit_pay;
    }

    /**
     * Private so INSTANCE stays the only object; the Retrofit fields are static and shared
     * regardless.
     */
    private Mat_ServerInstance() {}
}
