/*
 * Sends asynchronous REST requests for one entity class through OkHttp, converting JSON responses
 * with Gson and reporting the outcome through a DefaultCallback. The constructor builds a base
 * endpoint URL from BuildConfigHelper settings and the class's endpoint path. The request methods
 * derive their URL from that base and attach the "token" stored in SharedPreferences, as an
 * access_token query parameter or as an Authorization header depending on the configured API type.
 * For the "go" type they also add an Accept-Language header. Requests run through
 * makeCallReceiveObject or makeCallReceiveArray, which send non-success responses to returnError
 * for decoding by API type.
 */
package com.torradex.baseandroidlibrary.dao.api.impl;

import android.content.SharedPreferences;
import android.util.Log;

import com.torradex.baseandroidlibrary.dao.api.DefaultCallback;
import com.torradex.baseandroidlibrary.dao.api.IGenericApiDaoAsync;
import com.torradex.baseandroidlibrary.dao.api.model.DeleteResponse;
import com.torradex.baseandroidlibrary.model.ApiResponseGo;
import com.torradex.baseandroidlibrary.model.GoException;
import com.torradex.baseandroidlibrary.model.LoopbackException;
import com.torradex.baseandroidlibrary.utils.BuildConfigHelper;
import com.torradex.baseandroidlibrary.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * T is the entity type the callbacks receive; tClass is both the Gson conversion target and the
 * source of the endpoint path segment.
 */
public class GenericApiDaoAsync<T> implements IGenericApiDaoAsync<T> {

    /**
     * Both type names are constant strings, which is what lets them serve as case labels in the
     * switch statements on apiType below.
     */
    private final String apiTypeGo = "go";
    private final String apiTypeLoopBack = "loopback";
    public final Gson gson;
    protected final OkHttpClient okHttpClient;
    private final Class tClass;
    private SharedPreferences sharedPreferences;
    /**
     * Language codes taken from the comma-separated LANGUAGES setting, consulted when choosing the
     * Accept-Language header.
     */
    private List<String> languages;
    protected HttpUrl endpointUrl;
    /**
     * Starts empty and is replaced in the constructor; any value other than "go" or "loopback"
     * takes the default branches, which behave like loopback except in returnError.
     */
    private String apiType = "";

    protected static String jsonContentType = "application/json; charset=utf-8";
    protected static MediaType JSON_MEDIATYPE = MediaType.parse(jsonContentType);

    /**
     * Query fragments concatenated onto URL strings; addAccessToken starts with "&", so it only
     * forms a valid query when the text before it already contains "?".
     */
    public String addFilter = "?filter=";
    public String addAccessToken = "&access_token=";
    public String addAccessTokenNoFilter = "?access_token=";
    public String authorizationHeader = "Authorization";


    public GenericApiDaoAsync(Class tClass, OkHttpClient okHttpClient, Gson gson, SharedPreferences sharedPreferences) {
        this.tClass = tClass;
        this.okHttpClient = okHttpClient;
        this.gson = gson;

        endpointUrl = new HttpUrl.Builder()
                .scheme(BuildConfigHelper.API_PROTOCOL)
                .host(BuildConfigHelper.API_HOST)
                .addPathSegment(BuildConfigHelper.API_VERSION)
                .addPathSegment(Utils.getEndpointPath(tClass))
                .build();

        // The port is set only when configured; a non-numeric API_PORT makes Integer.parseInt
        // throw a NumberFormatException here and the constructor fails.
        if (!BuildConfigHelper.API_PORT.isEmpty()) {
            endpointUrl = endpointUrl.newBuilder()
                    .port(Integer.parseInt(BuildConfigHelper.API_PORT))
                    .build();
        }
        // Added last, so it follows the entity segment; as an encoded segment, existing percent
        // escapes in it are kept as they are.
        if (!BuildConfigHelper.API_END_PATH.isEmpty())
            endpointUrl = endpointUrl.newBuilder()
                    .addEncodedPathSegment(BuildConfigHelper.API_END_PATH)
                    .build();
        apiType = BuildConfigHelper.API_TYPE;
        this.sharedPreferences = sharedPreferences;
        // The regex also trims spaces around each comma, so "en , es" becomes ["en", "es"];
        // Arrays.asList returns a fixed-size list.
        languages = Arrays.asList(BuildConfigHelper.LANGUAGES.split("\\s*,\\s*"));
    }

    /**
     * Protected and non-final, so a subclass may replace how loopback errors reach the callback;
     * by default it forwards the error's message and status code.
     */
    protected void responseStatusCodeHandler(LoopbackException loopbackException, DefaultCallback callback) {
        callback.onFailure(loopbackException.getError().getMessage(), loopbackException.getError().getStatusCode());
    }

    /**
     * Fetches one object at endpoint/path: loopback puts the token in the query, while go puts it
     * in an Authorization header and adds Accept-Language.
     */
    @Override
    public void get(String path, final DefaultCallback<T> callback) {
        Headers.Builder header = new Headers.Builder();

        HttpUrl url = HttpUrl.parse(endpointUrl + "/" + path + addAccessTokenNoFilter + sharedPreferences.getString("token", ""));
        switch (apiType) {
            case apiTypeGo:
                // As an encoded segment, path is not escaped again; for go it replaces the
                // query-token URL built just above.
                url = endpointUrl.newBuilder()
                        .addEncodedPathSegment(path)
                        .build();
                header.add(authorizationHeader, sharedPreferences.getString("token", ""));
                break;
        }

        Request.Builder builder = new Request.Builder().get().headers(header.build()).url(url);
        if (apiType.equals(apiTypeGo))
            addAcceptLanguageHeaderToRequest(builder);
        final Request request = builder.build();
        makeCallReceiveObject(request, callback, tClass);
    }

    /**
     * Matching uses contains, so a configured entry such as "es-MX" matches device language "es";
     * the first matching entry wins, and with no match the header falls back to "en".
     */
    private void addAcceptLanguageHeaderToRequest(Request.Builder builder) {
        boolean selected = false;
        for (String language : languages) {
            if (language.contains(Locale.getDefault().getLanguage())) {
                builder.addHeader("Accept-Language", Locale.getDefault().getLanguage());
                selected = true;
                break;
            }
        }
        if (!selected)
            builder.addHeader("Accept-Language", "en");
    }

    @Override
    public void find(final String path, final DefaultCallback<ArrayList<T>> callback) {
        // path is appended with no separator, so it must carry its own "?" part; for example
        // "?filter={}" gives .../items?filter={}&access_token=abc. Both API types send the token
        // only in the query here.
        final HttpUrl url = HttpUrl.parse(endpointUrl + path + addAccessToken + sharedPreferences.getString("token", ""));
        Request.Builder builder = new Request.Builder().get()
                .url(url);
        if (apiType.equals(apiTypeGo))
            addAcceptLanguageHeaderToRequest(builder);
        final Request request = builder.build();

        makeCallReceiveArray(request, callback, tClass);
    }

    /**
     * Fetches the whole collection as a list; for go the bare endpoint URL is used, with the token
     * in an Authorization header.
     */
    @Override
    public void get(final DefaultCallback<ArrayList<T>> callback) {
        Headers.Builder header = new Headers.Builder();
        HttpUrl url = HttpUrl.parse(endpointUrl + addAccessToken + sharedPreferences.getString("token", ""));
        switch (apiType) {
            case apiTypeGo:
                url = endpointUrl;
                header.add(authorizationHeader, sharedPreferences.getString("token", ""));
                break;
        }

        Request.Builder builder = new Request.Builder().get().headers(header.build()).url(url);
        if (apiType.equals(apiTypeGo))
            addAcceptLanguageHeaderToRequest(builder);
        final Request request = builder.build();
        makeCallReceiveArray(request, callback, tClass);
    }

    @Override
    public void count(DefaultCallback<Integer> callback) {

    }

    @Override
    public void patch(T objectToPatch, final DefaultCallback<T> callback) {

    }

    /**
     * For go the path is ignored and the PATCH goes to the base endpoint; otherwise it targets
     * endpoint/path.
     */
    @Override
    public void patch(String path, T objectToPatch, DefaultCallback<T> callback) {
        HttpUrl url = HttpUrl.parse(endpointUrl + "/" + path);
        switch (apiType) {
            case apiTypeGo:
                url = endpointUrl;
                break;
        }


        // A fresh Gson is used here, so any adapters configured on the injected gson do not apply
        // to PATCH bodies, unlike put and post.
        String json = new Gson().toJson(objectToPatch);
        RequestBody body = RequestBody.create(MediaType.parse(jsonContentType), json);
        Request.Builder builder = new Request.Builder()
                .header("Authorization", sharedPreferences.getString("token", ""))
                .patch(body).url(url);

        if (apiType.equals(apiTypeGo))
            addAcceptLanguageHeaderToRequest(builder);
        final Request request = builder.build();
        makeCallReceiveObject(request, callback, tClass);
    }

    /**
     * PUT follows the same URL choice as the path-based patch; the token travels as an
     * Authorization header for every API type.
     */
    @Override
    public void put(String path, T objectToPut, DefaultCallback<T> callback) {
        HttpUrl url = HttpUrl.parse(endpointUrl + "/" + path);
        switch (apiType) {
            case apiTypeGo:
                url = endpointUrl;
                break;
        }

        String json = gson.toJson(objectToPut);
        RequestBody body = RequestBody.create(MediaType.parse(jsonContentType), json);
        Request.Builder builder = new Request.Builder()
                .header("Authorization", sharedPreferences.getString("token", ""))
                .put(body)
                .url(url);

        if (apiType.equals(apiTypeGo))
            addAcceptLanguageHeaderToRequest(builder);
        final Request request = builder.build();

        makeCallReceiveObject(request, callback, tClass);
    }

    /**
     * Creates an entity by POSTing the object to the base endpoint, serialized with the injected
     * gson; the response is converted back to tClass.
     */
    @Override
    public void post(T objectToPost, final DefaultCallback<T> callback) {
        Request.Builder builder = new Request.Builder()
                .header("Authorization", sharedPreferences.getString("token", ""))
                .post(RequestBody.create(MediaType.parse(jsonContentType), gson.toJson(objectToPost)))
                .url(endpointUrl);
        if (apiType.equals(apiTypeGo))
            addAcceptLanguageHeaderToRequest(builder);

        makeCallReceiveObject(builder.build(), callback, tClass);
    }

    /**
     * The callback receives a parsed ApiResponseGo for go, or a DeleteResponse otherwise, never an
     * instance of T.
     */
    @Override
    public void delete(String path, final DefaultCallback<Object> callback) {
        // Used only in the go branch; the default branch builds its own URL string that also
        // carries the token as a query parameter.
        HttpUrl url = HttpUrl.parse(endpointUrl + "/" + path);
        Request.Builder builder = new Request.Builder()
                .header("Authorization", sharedPreferences.getString("token", ""))
                .delete();

        switch (apiType) {
            case apiTypeGo:
                builder.url(url);
                addAcceptLanguageHeaderToRequest(builder);
                makeCallReceiveObject(builder.build(), callback, ApiResponseGo.class);
                break;
            default:
                builder.url(endpointUrl + "/" + path + addAccessTokenNoFilter + sharedPreferences.getString("token", ""));
                makeCallReceiveObject(builder.build(), callback, DeleteResponse.class);
                break;
        }
    }

    /**
     * parentField and parentId are joined with no separator, so parentField must supply any "/" or
     * filter text it needs.
     */
    @Override
    public void get(String parentId, String parentField, final DefaultCallback<T> callback) {
        HttpUrl url = HttpUrl.parse(endpointUrl + "/" + parentField + parentId + addAccessToken + sharedPreferences.getString("token", ""));
        Request.Builder builder = new Request.Builder().get()
                .url(url);
        if (apiType.equals(apiTypeGo))
            addAcceptLanguageHeaderToRequest(builder);
        final Request request = builder.build();
        makeCallReceiveObject(request, callback, tClass);
    }

    @Override
    public void get(Headers headers, final DefaultCallback<ArrayList<T>> callback) {
        // Headers.Builder.add appends, so an Authorization header already present in the caller's
        // headers is kept alongside this one.
        Headers headerFinal = headers.newBuilder().add(authorizationHeader, sharedPreferences.getString("token", "")).build();
        Request.Builder builder = new Request.Builder().get()
                .headers(headerFinal).url(endpointUrl);
        if (apiType.equals(apiTypeGo))
            addAcceptLanguageHeaderToRequest(builder);
        final Request request = builder.build();
        makeCallReceiveArray(request, callback, tClass);
    }

    /**
     * Fetches one object at endpoint/path using the caller's headers plus the Authorization token;
     * the token is not added to the query.
     */
    @Override
    public void get(String path, Headers headers, final DefaultCallback<T> callback) {
        Headers headerFinal = headers.newBuilder().add(authorizationHeader, sharedPreferences.getString("token", "")).build();

        HttpUrl url = HttpUrl.parse(endpointUrl + "/" + path);
        Request.Builder builder = new Request.Builder().get()
                .headers(headerFinal).url(url);
        if (apiType.equals(apiTypeGo))
            addAcceptLanguageHeaderToRequest(builder);
        final Request request = builder.build();

        makeCallReceiveObject(request, callback, tClass);
    }

    /**
     * Metodo para hacer llamadas que devuelven un Objeto desde el API Rest
     *
     * @param request
     * @param callback
     * @param mClass   la clase que va a tener la conversión del JSON recibido
     */
    protected void makeCallReceiveObject(final Request request, final DefaultCallback callback, final Class mClass) {
        // enqueue runs the request on OkHttp's dispatcher, so both callback methods below run on a
        // background thread, not the Android main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                try {
                    // Every transport failure is reported as 504; when the IOException has no
                    // cause, getCause() returns null, the call throws, and the catch sends "Error"
                    // instead.
                    callback.onFailure(e.getCause().getMessage(), 504);
                } catch (Exception exception) {
                    callback.onFailure("Error", 504);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so the response needs
                // no explicit close in this method.
                String bodyString = response.body().string();
                if (response.isSuccessful()) {
                    // A literal "null" body or a null mClass yields onSuccess(null) rather than a
                    // parse attempt.
                    if (mClass != null && !bodyString.equals("null")) {
                        Object result;
                        try {
                            // Parse failures are reported with the successful HTTP code, for
                            // example "Error" with 200, so callers cannot tell them apart from
                            // server errors by code alone.
                            result = gson.fromJson(bodyString, mClass);
                        } catch (RuntimeException e) {
                            callback.onFailure("Error", response.code());
                            return;
                        }
                        callback.onSuccess(result);
                    } else
                        callback.onSuccess(null);
                } else {
                    returnError(bodyString, response, callback);
                }
            }
        });
    }

    /**
     * Turns a non-success response into one onFailure call, preferring a message decoded from the
     * body and falling back to the HTTP reason phrase.
     */
    private void returnError(String bodyString, Response response, DefaultCallback callback) {
        if (bodyString.equals("null")) {
            callback.onFailure(response.message(), response.code());
            return;
        }
        try {
            // Bodies that are valid JSON but don't fit the error class, such as a bare number,
            // throw inside this switch and reach the catch below.
            switch (apiType) {
                case apiTypeLoopBack:
                    if (isJSONValid(bodyString)) {
                        // Delegates to responseStatusCodeHandler so an override can map loopback
                        // error codes; the status code passed on comes from the body, not the HTTP
                        // response.
                        LoopbackException loopbackException = new Gson().fromJson(bodyString, LoopbackException.class);
                        responseStatusCodeHandler(loopbackException, callback);
                    } else {
                        callback.onFailure(response.message(), response.code());
                    }
                    break;
                case apiTypeGo:
                    if (isJSONValid(bodyString)) {
                        GoException goException = new Gson().fromJson(bodyString, GoException.class);
                        // Go errors keep the HTTP status code and use the body's error text, while
                        // non-JSON bodies are passed through verbatim.
                        callback.onFailure(goException.getError(), response.code());
                    } else {
                        callback.onFailure(bodyString, response.code());
                    }
                    break;
                default:
                    callback.onFailure(response.message(), response.code());
            }
        } catch (Exception e) {
            // Any decoding failure falls back to forwarding the raw body text with the HTTP code.
            e.printStackTrace();
            callback.onFailure(bodyString, response.code());
        }
    }

    /**
     * Metodo para hacer llamadas que devuelven una lista de objetos desde el API Rest
     *
     * @param request
     * @param callback
     * @param mClass   la clase que va a tener la conversion
     */
    protected void makeCallReceiveArray(final Request request, final DefaultCallback callback, final Class mClass) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                try {
                    callback.onFailure(e.getCause().getMessage(), 504);
                } catch (Exception exception) {
                    // Same 504 convention as makeCallReceiveObject, with a Spanish fallback
                    // message.
                    callback.onFailure("Ocurrió un error", 504);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                boolean delivered = false;
                try {
                    if (response.isSuccessful()) {
                        final ResponseBody responseBody = response.body();
                        if (responseBody != null) { //call body
                            final Reader reader = responseBody.charStream();
                            final JsonParser jsonParser = new JsonParser();
                            // A top-level object or a JSON null here makes getAsJsonArray throw an
                            // IllegalStateException, which the catch reports as "Error" with the
                            // HTTP code.
                            final JsonArray contentArray = jsonParser.parse(reader).getAsJsonArray();

                            final ArrayList<T> preResult = new ArrayList<>();
                            for (int i = 0; i < contentArray.size(); i++) {
                                // Each element is converted separately with mClass; the cast to T
                                // is unchecked, so a mismatched mClass only surfaces when the
                                // caller uses the items.
                                T result = (T) gson.fromJson(contentArray.get(i), mClass);
                                preResult.add(result);
                            }
                            delivered = true;
                            callback.onSuccess(preResult);
                        } else { //no call body
                            // In this branch no callback method is invoked at all; the caller is
                            // left waiting with only a log entry.
                            Log.e("ERROR", "No response body found for api call");
                        }
                    } else { //no success
                        // Error bodies are read as a whole string here, unlike the streamed
                        // success path, so returnError can inspect them.
                        returnError(response.body().string(), response, callback);
                    }
                } catch (Exception e) {
                    // Parse or conversion errors reach the caller through onFailure; one thrown by
                    // onSuccess itself is only logged.
                    if (!delivered) callback.onFailure("Error", response.code());
                    e.printStackTrace();
                } finally {
                    // Closing releases the connection, which is needed because the streamed reader
                    // is never closed on its own.
                    response.close();
                }
            }
        });
    }

    /**
     * Checks only that the text parses as some JSON value, not that it has the shape of a
     * particular class; only JsonSyntaxException counts as invalid, and other exceptions propagate
     * to the caller.
     */
    private boolean isJSONValid(String jsonInString) {
        try {
            gson.fromJson(jsonInString, Object.class);
            return true;
        } catch (JsonSyntaxException ex) {
            return false;
        }
    }
}
