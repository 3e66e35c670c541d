/*
 * api() builds a Retrofit ApiService whose OkHttp interceptor adds the header to each request and,
 * while an override is set, rewrites requests for other hosts onto it. callApi enqueues a built
 * call and folds success, HTTP error and transport failure into one ConnectionCallBack. The field
 * map and the condition and order builders give callers the form values they pass into getApiData.
 */
package com.telvivo.maker.app.photo.editor.collageart.retrofit;

import com.telvivo.maker.app.photo.editor.collageart.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Talks to the app's content server. Every API call is a form POST to the server's base URL plus
 * the endpoint name, with the token header. The base URL is the system property
 * {@code collage.server.url} when it is set (it points the app at a server on this machine), else
 * {@link Constants#LIVE_DOMAIN}; with the property set, full URLs passed to dynamicUrl go to that
 * server too.
 */
public class RetrofitHelper {

    /**
     * Read on every api() call; the tests set it to their local server's URL before starting the
     * app.
     */
    public static final String SERVER_URL_SETTING = "collage.server.url";

    public interface ApiService {
        /**
         * The endpoint fills the path after the base URL, and the map becomes the url-encoded
         * body.
         */
        @FormUrlEncoded
        @POST("{endpoint}")
        Call<ResponseBody> getApiData(@Path("endpoint") String endpoint, @FieldMap Map<String, String> fields);

        @GET
        Call<ResponseBody> dynamicUrl(@Url String url);
    }

    /**
     * onSuccess gets only 2xx responses; onError gets the HTTP code and message, or -1 and the
     * exception message when no response arrived.
     */
    public interface ConnectionCallBack {
        void onSuccess(Response<ResponseBody> response);

        void onError(int errorCode, String errorMessage);
    }

    /**
     * One map per helper, never cleared here, so entries put for one request stay for the next
     * unless the caller removes them.
     */
    private final HashMap<String, String> fieldMap = new HashMap<>();

    public HashMap<String, String> getFieldMap() {
        return fieldMap;
    }

    public ApiService api() {
        // Read per call, so a changed property affects services built afterwards, not ones already
        // made.
        String setting = System.getProperty(SERVER_URL_SETTING);
        String baseUrl = setting != null ? setting : Constants.LIVE_DOMAIN;
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder().header(Constants.TOKEN, Constants.TOKEN_VALUE);
            HttpUrl server = HttpUrl.get(baseUrl);
            // A request already on the override host keeps its URL; any other full URL keeps its
            // path and query but takes the override's scheme, host and port.
            if (setting != null && !chain.request().url().host().equals(server.host())) {
                request.url(chain.request().url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build());
            }
            return chain.proceed(request.build());
        });
        // Retrofit requires the base URL to end in "/"; a fresh client is built each call.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client.build()).build().create(ApiService.class);
    }

    public void callApi(Call<ResponseBody> call, ConnectionCallBack callBack) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Success means an HTTP 2xx code; a body reporting failure in its JSON still goes
                // to onSuccess.
                if (response.isSuccessful()) {
                    callBack.onSuccess(response);
                } else {
                    callBack.onError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call produces no callback at all.
                if (!call.isCanceled()) {
                    callBack.onError(-1, t.getMessage());
                }
            }
        });
    }

    /** A where condition: rows whose key compares to value with the given operator. */
    public JSONObject prepareCondition(String key, String condition, String value) {
        // On JSONException the trace is printed and the object is returned with whatever was put
        // before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            jsonObject.put("condition", condition);
            jsonObject.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /** An order-by entry: key, and "asc" or "desc". */
    public JSONObject prepareOrder(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", key);
            jsonObject.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
