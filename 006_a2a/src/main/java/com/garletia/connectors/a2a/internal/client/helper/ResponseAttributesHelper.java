package com.garletia.connectors.a2a.internal.client.helper;

import com.garletia.connectors.a2a.api.model.transport.ResponseAttributes;
import com.garletia.connectors.a2a.api.model.transport.StreamingResponseAttributes;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Static factories only; the private constructor prevents instances.
 */
public class ResponseAttributesHelper {

  private ResponseAttributesHelper() {}

  /**
   * Creates response attributes from an HTTP response.
   *
   * @param response the HTTP response (must not be null)
   * @return the created response attributes
   */
  public static ResponseAttributes createFromHttpResponse(HttpResponse response) {
    // Copies status, headers and reason phrase; a null response throws NullPointerException.
    return new ResponseAttributes(response.getStatusCode(), response.getHeaders(), response.getReasonPhrase());
  }

  /**
   * Creates a new StreamingResponseAttributes from an existing ResponseAttributes.
   */
  public static StreamingResponseAttributes createStreamingFromResponseAttributes(ResponseAttributes originalAttributes,
                                                                                   Boolean finalEventFound) {
    // Keeps the status, headers and reason from the connection response and adds whether a final
    // event arrived, which may be null since it is boxed.
    return new StreamingResponseAttributes(originalAttributes.getStatusCode(), originalAttributes.getHeaders(),
                                          originalAttributes.getReasonPhrase(), finalEventFound);
  }
}
