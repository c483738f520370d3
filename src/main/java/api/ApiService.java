package api;

import java.util.List;
import java.util.Map;

import payment.params.PaymentParams;
import payment.params.StatusInfo;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The PDF store's server calls. Every call posts its form fields to one script, which picks the
 * work by the "action" field (language, category, get_product_list, my_product_list, check,
 * get_payment_type, payment, product_list…). Untyped replies come back as ArrayList and HashMap.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("api.php")
    Call<Object> request(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api.php")
    Call<Object> postData(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api.php")
    Call<Object> getProductList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api.php")
    Call<List<PaymentParams>> getPaymentToken(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api.php")
    Call<List<StatusInfo>> getPaymentType(@FieldMap Map<String, String> fields);
}
