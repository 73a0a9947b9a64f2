/*
 * Builds a ParameterizedType at runtime from a raw class and its type arguments, so that a generic
 * type such as List<Demo> can be described by reflection. Instances can be nested as arguments of
 * one another. The argument array is kept and returned as given.
 */
package com.bradevik.basic.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型
 * List<Demo> -> ParameterizedTypeImpl(List.class,new Type[]{Demo.class})
 * ParameterizedTypeImpl(Call.class,new Type[]{List<Demo>})
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class rawType;
    private final Type[] typeArguments;

    public ParameterizedTypeImpl(Class rawType, Type... typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        // A null owner describes the type as top-level rather than a member of an enclosing type.
        return null;
    }
}
