package com.garletia.extensions.request.builder.exception;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * A request answered with a status other than 2xx; the message holds the status and the body.
 */
public class RequestFailedException extends RuntimeException {

  /**
   * Being transient, the response is not serialized, so after deserialization getResponse returns
   * null.
   */
  private final transient HttpResponse response;

  public RequestFailedException(HttpResponse response) {
    // The whole body is copied into the message, however long it is.
    super(String.format("Request failed with status %d: %s", response.getStatusCode(), body(response)));
    this.response = response;
  }

  public HttpResponse getResponse() {
    return response;
  }

  private static String body(HttpResponse response) {
    try {
      return response.getEntity() == null ? "" : new String(response.getEntity().getBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      // An unreadable body leaves the body part of the message empty, and the status is still
      // reported.
      return "";
    }
  }

}
