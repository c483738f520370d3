package api;

import java.util.List;
import java.util.Map;

import brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.mvvm.model.MatrimonyCount;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The home screen's Retrofit client for the matrimony server (one shared instance). */
public final class ApiClient {
    public static ApiClient instance;

    public final ApiService apiService = new Retrofit.Builder()
            .baseUrl("https://portal.example/admin/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);

    public interface ApiService {
        /** The count of verified matrimony registrations ("action" = "get_verified_count"). */
        @FormUrlEncoded
        @POST("mapi_v3.php")
        Call<List<MatrimonyCount>> getVerifiedCount(@FieldMap Map<String, String> fields);
    }
}
