/*
 * Lets code written against the Mule SDK Result type also accept results built with the
 * extension-API Result. from returns an SDK Result unchanged and wraps an extension-API one. The
 * wrapper forwards every getter to the wrapped result, and copy turns its current values into a
 * fresh SDK builder.
 */
package com.garletia.connectivity.gmailconnectormule4.rest.commons.internal.adapter;

import java.util.Optional;
import java.util.OptionalLong;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.sdk.api.runtime.operation.Result;

public class SdkResultAdapter<T, A> extends Result<T, A> {
  private final org.mule.runtime.extension.api.runtime.operation.Result<T, A> delegate;

  public static <T, A> Result<T, A> from(Object value) {
    // An SDK Result needs no wrapping, so the same object is returned; the generic cast is
    // unchecked.
    if (value instanceof Result)
      return (Result<T, A>) value;
    else if (value instanceof org.mule.runtime.extension.api.runtime.operation.Result)
      return new SdkResultAdapter<>((org.mule.runtime.extension.api.runtime.operation.Result<T, A>) value);
    else
      throw new IllegalArgumentException("Unsupported type: " + value.getClass());
  }

  public SdkResultAdapter(org.mule.runtime.extension.api.runtime.operation.Result<T, A> delegate) {
    this.delegate = delegate;
  }

  public Builder<T, A> copy() {
    final Builder<T, A> builder = Result.<T, A>builder()
        .output(getOutput())
        .attributes(getAttributes().orElse(null))
        .mediaType(getMediaType().orElse(null))
        .attributesMediaType(getAttributesMediaType().orElse(null))
        .attributesMediaType(getAttributesMediaType().orElse(null));
    // Length goes on the builder only when the wrapped result reports one, so an unknown length
    // stays unset rather than becoming a number.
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
