/*
 * An error raised when a request fails with an error status. Its message joins the status line and
 * error type with an optional body. The payload and HTTP attributes are kept as a runtime Message
 * for error handlers.
 */
package com.garletia.connectivity.rest.commons.api.error;

import com.garletia.connectivity.rest.commons.api.operation.HttpResponseAttributes;

import org.mule.runtime.api.message.Message;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * A request answered with an error status. It carries the response body and attributes as its
 * error message, so handlers can read what the server said.
 */
public class RequestException extends ModuleException {

  private static final long serialVersionUID = 1L;

  /**
   * Marked transient, so it is not serialized with the exception and is null after
   * deserialization.
   */
  private final transient Message errorMessage;

  public RequestException(ErrorTypeDefinition<?> errorType, TypedValue<?> payload, HttpResponseAttributes attributes) {
    this(errorType, payload, attributes, null);
  }

  public RequestException(ErrorTypeDefinition<?> errorType, TypedValue<?> payload, HttpResponseAttributes attributes,
                          String body) {
    // A null or empty body adds nothing to the message. For example, a 404 with reason "Not
    // Found", error NOT_FOUND and body "missing" gives "HTTP 404 Not Found (NOT_FOUND): missing".
    super(describe(errorType, attributes) + (body == null || body.isEmpty() ? "" : ": " + body), errorType);
    Message.Builder builder = Message.builder().payload(payload);
    // Without attributes the message carries the payload only.
    if (attributes != null) {
      builder.attributes(new TypedValue<>(attributes, DataType.fromType(HttpResponseAttributes.class)));
    }
    this.errorMessage = builder.build();
  }

  public Message getErrorMessage() {
    return errorMessage;
  }

  private static String describe(ErrorTypeDefinition<?> errorType, HttpResponseAttributes attributes) {
    if (attributes == null) {
      return String.valueOf(errorType);
    }
    // With no reason phrase the text keeps its spaces, for example "HTTP 500  (SERVER_ERROR)".
    return "HTTP " + attributes.getStatusCode() + " " + attributes.getReasonPhrase() + " (" + errorType + ")";
  }
}
