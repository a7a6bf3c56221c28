/*
 * Builds a ParameterizedType from a raw class and its argument types, so reflection-based code
 * such as a JSON mapper can be given a generic target like HashMap<String, String>; the owner type
 * is always null.
 */
package com.garletia.extensions.request.builder.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A generic type built at run time, e.g. {@code HashMap<String, String>}.
 */
public class SimpleParameterizedType implements ParameterizedType {

  private final Class<?> rawType;
  private final Type[] typeArguments;

  public SimpleParameterizedType(Class<?> rawType, Type[] typeArguments) {
    this.rawType = rawType;
    this.typeArguments = typeArguments;
  }

  @Override
  public Type[] getActualTypeArguments() {
    // The caller gets a copy of the array, so changing it leaves this type's arguments as they
    // were.
    return typeArguments.clone();
  }

  @Override
  public Type getRawType() {
    return rawType;
  }

  @Override
  public Type getOwnerType() {
    return null;
  }

}
