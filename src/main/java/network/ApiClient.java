package network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import api.ApiService;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The PDF store's Retrofit client (one shared instance, made on first use). A reply read as a
 * plain Object comes back as ArrayList and HashMap, the types the screens cast it to; typed
 * replies (PaymentParams, StatusInfo) go through Gson.
 */
public final class ApiClient {
    public static final String BASE_URL = "https://www.pdfshop.example/pdf_store/admin/";
    private static ApiService service;

    private ApiClient() {
    }

    public static synchronized ApiService getApiService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(new PlainJsonFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static ApiService getService() {
        return getApiService();
    }

    static final class PlainJsonFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != Object.class) {
                return null;
            }
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return plain(new JSONTokener(body.string()).nextValue());
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            };
        }

        static Object plain(Object value) throws JSONException {
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                ArrayList<Object> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(plain(array.get(i)));
                }
                return list;
            }
            if (value instanceof JSONObject) {
                JSONObject object = (JSONObject) value;
                HashMap<String, Object> map = new HashMap<>();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, plain(object.get(key)));
                }
                return map;
            }
            return value == JSONObject.NULL ? null : value;
        }
    }
}
