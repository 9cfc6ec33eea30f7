/*
 * Generic data access over HTTP for one model class. The constructor builds a base URL from the
 * configured scheme, host, port and version, plus a path taken from the model class. The read
 * methods extend that URL and issue blocking OkHttp calls. The single-item read parses a 200
 * response body with Gson into the model class. Each response is closed in a finally block.
 */
package com.torradex.baseandroidlibrary.dao.api.impl;

import com.torradex.baseandroidlibrary.dao.api.IGenericApiDao;
import com.torradex.baseandroidlibrary.utils.BuildConfigHelper;
import com.torradex.baseandroidlibrary.utils.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class GenericApiDao<T> implements IGenericApiDao<T> {

  private final Class<T> tClass;
  protected final OkHttpClient okHttpClient;
  protected final Gson gson;
  protected final HttpUrl endpointUrl;

  public GenericApiDao(Class<T> tClass, OkHttpClient okHttpClient, Gson gson) {
    this.tClass = tClass;
    this.okHttpClient = okHttpClient;
    this.gson = gson;

    // Integer.parseInt throws NumberFormatException if the configured port is not numeric, so
    // construction fails. With version v1 and endpoint path items, the base path is /v1/items.
    this.endpointUrl = new HttpUrl.Builder()
      .scheme(BuildConfigHelper.API_PROTOCOL)
      .host(BuildConfigHelper.API_HOST)
      .port(Integer.parseInt(BuildConfigHelper.API_PORT))
      .addPathSegment(BuildConfigHelper.API_VERSION)
      .addPathSegment(Utils.getEndpointPath(tClass))
      .build();
  }

  @Override
  public T post(T model) {

    return null;
  }

  @Override
  public T patch(final T t) {
    return null;
  }

  @Override
  public T patch(final String id, final T t) {
    return null;
  }

  @Override
  public void delete(final String id) {

  }

  @Override
  public T get(final String id) {

    // addPathSegment percent-encodes id, so an id containing a slash stays a single segment.
    // newBuilder copies the URL, so endpointUrl itself is left unchanged.
    Request request = new Request.Builder()
      .get()
      .url(endpointUrl.newBuilder().addPathSegment(id).build())
      .build();
    okhttp3.Response response = null;
    try {
      // execute blocks until the response arrives, so this cannot run on Android's main thread,
      // which raises NetworkOnMainThreadException.
      response = okHttpClient.newCall(request).execute();
      if (response != null) {
        // Only status 200 is parsed. Any other code, including other 2xx codes, goes to
        // responseStatusCodeHandler and the method returns null.
        if (response.code() == 200) {
          ResponseBody responseBody = response.body();
          if (responseBody != null) {
            Reader reader = responseBody.charStream();
            // The body is fully read here, before the finally block closes the response.
            return gson.fromJson(reader, tClass);
          }
          Timber.w("No response body found for api call:", endpointUrl);
        } else {
          responseStatusCodeHandler(response);
        }
      }
    } catch (IOException e) {
      Timber.e("Error making http request", e);
    } finally {
      // Closing releases the connection on every path: after parsing, on a non-200 code, or after
      // an IOException.
      if (response != null) {
        response.close();
      }
    }
    return null;
  }

  private void responseStatusCodeHandler(final Response response) {
    response.code();
  }

  @Override
  public Iterable<T> find(final String query) {
    return null;
  }

  @Override
  public Iterable<T> get() {

    // Requests the collection at the base URL, with no id segment.
    Request request = new Request.Builder()
      .get()
      .url(endpointUrl)
      .build();
    okhttp3.Response response = null;
    try {
      response = okHttpClient.newCall(request).execute();
      if (response != null) {
        if (response.code() == 200) {
          ResponseBody responseBody = response.body();
          if (responseBody != null) {
            responseBody.charStream();
          } else {
            Timber.w("No response body found for api call:", endpointUrl);
          }
        } else {
          responseStatusCodeHandler(response);
        }
      }
    } catch (IOException e) {
      Timber.e("Error making http request", e);
    } finally {
      if (response != null) {
        response.close();
      }
    }
    return null;
  }

  @Override
  public Integer count() {
    return null;
  }
}
