/*
 * Lets a result built with the older extension API be used where the SDK Result type is expected.
 * The static from method passes SDK results through and wraps legacy ones, and every getter of the
 * wrapper reads straight from the wrapped object.
 */
package com.garletia.connectivity.rest.commons.internal.adapter;

import java.util.Optional;
import java.util.OptionalLong;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.sdk.api.runtime.operation.Result;

public class SdkResultAdapter<T, A> extends Result<T, A> {


  private final org.mule.runtime.extension.api.runtime.operation.Result<T, A> delegate;

  /**
   * SDK results are cast and returned as they are, legacy results get a new adapter on each call,
   * and any other type fails with IllegalArgumentException naming its class.
   */
  public static <T,A> Result<T, A> from(Object value) {
    if (value instanceof Result) {
      return (Result<T, A>) value;
    } else if (value instanceof org.mule.runtime.extension.api.runtime.operation.Result) {
      return new SdkResultAdapter<>((org.mule.runtime.extension.api.runtime.operation.Result<T, A>) value);
    } else {
      throw new IllegalArgumentException("Unsupported type: " + value.getClass());
    }
  }

  public SdkResultAdapter(org.mule.runtime.extension.api.runtime.operation.Result<T, A> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Builder<T, A> copy() {
    // The new SDK builder is filled from the delegate's current values, with empty Optionals
    // turned into null for the builder.
    final Builder<T, A> builder = Result.<T, A>builder()
        .output(getOutput())
        .attributes(getAttributes().orElse(null))
        .mediaType(getMediaType().orElse(null))
        .attributesMediaType(getAttributesMediaType().orElse(null))
        .attributesMediaType(getAttributesMediaType().orElse(null));
    // Length is set only when the delegate reports one, so an unknown length stays unset on the
    // builder.
    getByteLength().ifPresent(builder::length);
    return builder;
  }

  @Override
  public T getOutput() {
    return delegate.getOutput();
  }

  @Override
  public Optional<A> getAttributes() {
    return delegate.getAttributes();
  }

  @Override
  public Optional<MediaType> getMediaType() {
    return delegate.getMediaType();
  }

  @Override
  public OptionalLong getByteLength() {
    return delegate.getByteLength();
  }

  @Override
  public Optional<MediaType> getAttributesMediaType() {
    return delegate.getAttributesMediaType();
  }

}
