/*
 * Retrofit interface with two form-encoded POST calls; each sends the given map as form fields and
 * expects a JSON array, which is parsed into a list of the matching pojo type.
 */
package brinoria.book.store.library.retrofit;

import java.util.List;
import java.util.Map;

import brinoria.book.store.library.pojo.BrinoriaBookGetPaymentStatus;
import brinoria.book.store.library.pojo.BrinoriaBookGetPaymentToken;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BrinoriaBookAPIInterface {

    @FormUrlEncoded
    @POST("pgRedirect_site.php")
    Call<List<BrinoriaBookGetPaymentToken>> getPaymentToken(@FieldMap Map<String, String> map);
    /**
     * Despite the name, returns BrinoriaBookGetPaymentStatus items, each holding status and type.
     */
    @FormUrlEncoded
    @POST("grid_single.php")
    Call<List<BrinoriaBookGetPaymentStatus>> getPaymentType(@FieldMap Map<String, String> map);
}
