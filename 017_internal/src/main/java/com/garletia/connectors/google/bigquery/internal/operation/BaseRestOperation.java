/*
 * Runs the asynchronous HTTP calls shared by the BigQuery operations and turns each outcome into a
 * Mule completion callback. doRequest and doVoidRequest both hand a RestRequestBuilder to the
 * RestConnection and attach handleResponse to the returned future, so the callback receives either
 * success or error. A failure thrown while the call is being started goes to error as well.
 * Subclasses can change the expected response type by overriding getDefaultResponseMediaType,
 * which resolveDefaultResponseMediaType completes with the configured charset.
 */
package com.garletia.connectors.google.bigquery.internal.operation;

import com.garletia.connectors.google.bigquery.api.param.HttpResponseAttributes;
import com.garletia.connectors.google.bigquery.internal.config.RestConfiguration;
import com.garletia.connectors.google.bigquery.internal.connection.RestConnection;
import com.garletia.connectors.google.bigquery.internal.util.RestRequestBuilder;

import java.io.InputStream;
import java.util.function.BiConsumer;

import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;

public abstract class BaseRestOperation {

  protected BaseRestOperation() {}

  protected void doRequest(RestConfiguration config, RestConnection connection,
                           RestRequestBuilder requestBuilder, int responseTimeoutMillis, StreamingHelper streamingHelper,
                           CompletionCallback<InputStream, HttpResponseAttributes> callback) {
    // The try covers only starting the request. An exception thrown by connection.request before
    // any future exists is caught below, so the caller never sees a thrown exception and the
    // callback is still told.
    try {
      connection.request(requestBuilder, responseTimeoutMillis, resolveDefaultResponseMediaType(config), streamingHelper)
          .whenComplete(handleResponse(callback));
    } catch (Exception e) {
      callback.error(e);
    }
  }

  /**
   * For example, if the default type carries no charset, the configured charset is attached, so a
   * plain JSON default becomes JSON with that charset. A type that already names a charset is
   * returned unchanged.
   */
  protected MediaType resolveDefaultResponseMediaType(RestConfiguration config) {
    final MediaType responseMediaType = getDefaultResponseMediaType();
    if (!responseMediaType.getCharset().isPresent()) {
      return responseMediaType.withCharset(config.getCharset());
    }
    return responseMediaType;
  }

  protected void doVoidRequest(RestConnection connection, RestRequestBuilder requestBuilder, int responseTimeoutMillis,
                               StreamingHelper streamingHelper,
                               CompletionCallback<Void, HttpResponseAttributes> callback) {
    try {
      // This bodyless variant passes MediaType.ANY as the expected response type, so the
      // configured charset is never consulted.
      connection.bodylessRequest(requestBuilder, responseTimeoutMillis, MediaType.ANY, streamingHelper)
          .whenComplete(handleResponse(callback));
    } catch (Exception e) {
      callback.error(e);
    }
  }

  /**
   * Maps the future's (result, exception) pair onto the callback. A non-null exception goes to
   * error; otherwise the result goes to success.
   */
  private <T> BiConsumer<Result<T, HttpResponseAttributes>, Throwable> handleResponse(CompletionCallback<T, HttpResponseAttributes> callback) {
    return (result, exception) -> {
      if (exception != null) {
        callback.error(exception);
      } else {
        callback.success(result);
      }
    };
  }

  /**
   * Hook for subclasses; the default expects JSON.
   */
  protected MediaType getDefaultResponseMediaType() {
    return MediaType.APPLICATION_JSON;
  }
}
