/*
 * Builds the Retrofit clients the library uses, each on OkHttp with two-minute read and write
 * timeouts, an interceptor that adds one header to every request, and a lenient Gson converter.
 * getInstance targets UseString.BASE_URL and keeps its Retrofit in a static field, so every later
 * call returns that same object. The other four build a fresh client and Retrofit on each call,
 * aimed at their own UseString base URLs, and add a TOKEN header instead of lib_version.
 */
package brinoria.diya_library.rectrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import brinoria.diya_library.UseString;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DiyaRetrofitInstance {

    /**
     * Shared by all callers of getInstance and set only on its first call; nothing here resets it.
     */
    static Retrofit retrofit;
    /**
     * Copied from UseString.BASE_URL when this class is initialised; Retrofit.Builder.baseUrl
     * throws IllegalArgumentException if a URL with a path does not end in a slash.
     */
    static final String BASE_URL = UseString.BASE_URL;

    public static Retrofit getInstance() {

        // Only the read and write timeouts are raised; the connect timeout stays at OkHttp's
        // default of ten seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // addHeader appends rather than replaces, so a request that already
                        // carries lib_version ends up with two values for it.
                        return chain.proceed(chain.request()
                                .newBuilder()
                                .addHeader("lib_version", "3.0.0")
                                .build());
                    }
                })
                .build();

        GsonBuilder jb = new GsonBuilder();
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        jb.setLenient();
        Gson jd = jb.create();

        // Because of this check, the Retrofit with its client, header and timeouts is fixed by the
        // first call; later calls return it unchanged.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(jd))
                    .build();
        }
        return retrofit;
    }



    /**
     * Returns a new Retrofit each time, so two calls give separate OkHttp clients with separate
     * connection pools rather than a shared one.
     */
    public static Retrofit getInstanceFcmReg() {

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Every request through this client carries the fixed TOKEN header, and no
                        // lib_version header is added here.
                        return chain.proceed(chain.request()
                                .newBuilder()
                                .addHeader("TOKEN", "YOUR_TOKEN")
                                .build());
                    }
                })
                .build();

        GsonBuilder jb = new GsonBuilder();
        jb.setLenient();
        Gson jd = jb.create();

        // Only the base URL differs between this method and the three below; the client, header
        // and converter set-up is the same.
        Retrofit retrofit2 = new Retrofit.Builder()
                .client(client)
                .baseUrl(UseString.BASE_URL_FCM_REG)
                .addConverterFactory(GsonConverterFactory.create(jd))
                .build();
        return retrofit2;
    }

    /**
     * Same build as getInstanceFcmReg, pointed at UseString.BASE_URL_FEEDBACK.
     */
    public static Retrofit getInstanceFeedback() {

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request()
                                .newBuilder()
                                .addHeader("TOKEN", "YOUR_TOKEN")
                                .build());
                    }
                })
                .build();

        GsonBuilder jb = new GsonBuilder();
        jb.setLenient();
        Gson jd = jb.create();

        Retrofit retrofit2 = new Retrofit.Builder()
                .client(client)
                .baseUrl(UseString.BASE_URL_FEEDBACK)
                .addConverterFactory(GsonConverterFactory.create(jd))
                .build();
        return retrofit2;
    }

    /**
     * Same build again, pointed at UseString.BASE_URL_PAYMENT, and also not cached.
     */
    public static Retrofit getInstancePayment() {

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request()
                                .newBuilder()
                                .addHeader("TOKEN", "YOUR_TOKEN")
                                .build());
                    }
                })
                .build();

        GsonBuilder jb = new GsonBuilder();
        jb.setLenient();
        Gson jd = jb.create();

        Retrofit retrofit2 = new Retrofit.Builder()
                .client(client)
                .baseUrl(UseString.BASE_URL_PAYMENT)
                .addConverterFactory(GsonConverterFactory.create(jd))
                .build();
        return retrofit2;
    }
    /**
     * Last of the uncached builders, pointed at UseString.BASE_URL_REFERRER.
     */
    public static Retrofit getInstanceReferrer() {

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request()
                                .newBuilder()
                                .addHeader("TOKEN", "YOUR_TOKEN")
                                .build());
                    }
                })
                .build();

        GsonBuilder jb = new GsonBuilder();
        jb.setLenient();
        Gson jd = jb.create();

        Retrofit retrofit2 = new Retrofit.Builder()
                .client(client)
                .baseUrl(UseString.BASE_URL_REFERRER)
                .addConverterFactory(GsonConverterFactory.create(jd))
                .build();
        return retrofit2;
    }


}
