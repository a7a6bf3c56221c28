package com.garletia.connectivity.rest.commons.api.connection;

import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;
import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.streaming.StreamingHelper;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * A connection to a REST API: sends built requests and completes with the response, or with the
 * error its status maps to.
 */
public interface RestConnection {

  /**
   * The timeout is in milliseconds. The default media type applies when the response has no usable
   * Content-Type. DefaultRestConnection reports every failure through the returned future.
   */
  CompletableFuture<Result<InputStream, HttpResponseAttributes>> request(RestRequestBuilder requestBuilder,
                                                                         int responseTimeoutMillis,
                                                                         MediaType defaultResponseMediaType,
                                                                         StreamingHelper streamingHelper);

  CompletableFuture<Result<String, HttpResponseAttributes>> bodylessRequest(RestRequestBuilder requestBuilder,
                                                                            int responseTimeoutMillis,
                                                                            MediaType defaultResponseMediaType,
                                                                            StreamingHelper streamingHelper);

  /**
   * Blocks for the test request. The timeout is in milliseconds.
   */
  ConnectionValidationResult validate(ConnectionValidationSettings settings, int responseTimeoutMillis);

  String getBaseUri();

  void stop();

  /**
   * Sends a request as given and waits for its response, whatever its status.
   */
  default HttpResponse send(HttpRequest request) throws IOException, TimeoutException {
    // Implementations that do not override this cannot send raw requests, so callers must expect
    // UnsupportedOperationException.
    throw new UnsupportedOperationException(getClass().getName() + " does not send raw requests");
  }

  /**
   * Sends a request as given; the future completes with the response, whatever its status.
   */
  default CompletableFuture<HttpResponse> sendAsync(HttpRequest request) {
    // Throws at once instead of returning a failed future.
    throw new UnsupportedOperationException(getClass().getName() + " does not send raw requests");
  }

  /**
   * Sends a request as given; the future completes with the response, or with the error its
   * status maps to.
   */
  default CompletableFuture<RestResponse> sendAsync(HttpRequest request, MediaType defaultResponseMediaType) {
    // Throws at once instead of returning a failed future.
    throw new UnsupportedOperationException(getClass().getName() + " does not send raw requests");
  }
}
