// This interface is Java so that DefaultCallback<T> keeps no wildcard and the Java overrides in
// GenericApiDaoAsync match exactly.
package com.torradex.baseandroidlibrary.dao.api;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Every method returns nothing, so results come back only through the callback argument: one T, a
 * list of T, an Integer count, or an untyped object for delete.
 */
public interface IGenericApiDaoAsync<T> {

    void get(String path, DefaultCallback<T> callback);

    void find(String path, DefaultCallback<ArrayList<T>> callback);

    void get(DefaultCallback<ArrayList<T>> callback);

    void count(DefaultCallback<Integer> callback);

    void patch(T objectToPatch, DefaultCallback<T> callback);

    void patch(String path, T objectToPatch, DefaultCallback<T> callback);

    void put(String path, T objectToPut, DefaultCallback<T> callback);

    void post(T objectToPost, DefaultCallback<T> callback);

    /**
     * The callback takes Object, so the DefaultCallback<Any> that GenericServiceAsync receives
     * from Kotlin fits it.
     */
    void delete(String path, DefaultCallback<Object> callback);

    void get(String parentId, String parentField, DefaultCallback<T> callback);

    void get(Headers headers, DefaultCallback<ArrayList<T>> callback);

    void get(String path, Headers headers, DefaultCallback<T> callback);
}
