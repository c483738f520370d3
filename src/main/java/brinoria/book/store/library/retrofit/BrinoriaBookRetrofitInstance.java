package brinoria.book.store.library.retrofit;

import brinoria.book.store.library.supports.BrinoriaBookStore_Utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The store's Retrofit client, rooted where its payment pages live. */
public class BrinoriaBookRetrofitInstance {
    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        if (retrofit == null) {
            String link = BrinoriaBookStore_Utils.paymentLink;
            retrofit = new Retrofit.Builder()
                    .baseUrl(link.substring(0, link.lastIndexOf('/') + 1))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
