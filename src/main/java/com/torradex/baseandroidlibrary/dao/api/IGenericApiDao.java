package com.torradex.baseandroidlibrary.dao.api;

/**
 * Blocking counterpart of IGenericApiDaoAsync: each call returns its result.
 */
public interface IGenericApiDao<T> {

    T post(T model);

    T patch(T t);

    T patch(String id, T t);

    void delete(String id);

    T get(String id);

    Iterable<T> find(String query);

    Iterable<T> get();

    Integer count();
}
