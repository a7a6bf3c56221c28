package com.garletia.connectors.mediusconnectormule4.internal.operation.base;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import java.io.InputStream;

import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Hands the commons' answer to an operation's own callback: as it came, or as nothing for the operations that return no
 * value.
 */
final class Callbacks {

  private Callbacks() {}

  /**
   * This only reinterprets the type and returns the same callback object. Results pass through
   * unconverted, and attributes typed Object at the operation arrive as HttpResponseAttributes.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static CompletionCallback<InputStream, HttpResponseAttributes> forward(CompletionCallback<InputStream, Object> callback) {
    return (CompletionCallback) callback;
  }

  /**
   * Wraps the callback so that success sends an empty result, dropping the body and attributes,
   * while errors go through as thrown.
   */
  static CompletionCallback<InputStream, HttpResponseAttributes> toVoid(CompletionCallback<Void, Void> callback) {
    return new CompletionCallback<InputStream, HttpResponseAttributes>() {

      @Override
      public void success(Result<InputStream, HttpResponseAttributes> result) {
        callback.success(Result.<Void, Void>builder().build());
      }

      @Override
      public void error(Throwable e) {
        callback.error(e);
      }
    };
  }
}
