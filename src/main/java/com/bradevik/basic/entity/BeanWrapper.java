package com.bradevik.basic.entity;

/**
 * A result whose value sits under a single key of its own, e.g. {"list": [...]}; GsonUtil's
 * BeanWrapperDeserializer takes the first entry's value, whatever its key.
 */
public class BeanWrapper<T> {

    private final T data;

    public BeanWrapper(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
