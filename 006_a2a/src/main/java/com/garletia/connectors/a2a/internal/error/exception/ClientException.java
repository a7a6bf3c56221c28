package com.garletia.connectors.a2a.internal.error.exception;

import com.garletia.connectors.a2a.api.model.transport.ResponseAttributes;
import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;

import org.mule.runtime.api.exception.ErrorMessageAwareException;
import org.mule.runtime.api.message.Message;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Exception thrown when errors occurring in the A2A client.
 */
public class ClientException extends ModuleException implements ErrorMessageAwareException {

  private final String responseBody;
  private final ResponseAttributes responseAttributes;
  private final Message errorMessage;

  /**
   * Creates a new exception with the specified message, error type, response body, and response attributes.
   *
   * @param message            the error message
   * @param errorType          the error type
   * @param responseBody       the response from the server
   * @param responseAttributes the response attributes (status code, headers, etc.)
   */
  public ClientException(String message,
                         A2AErrorTypes errorType,
                         String responseBody,
                         ResponseAttributes responseAttributes) {
    super(message, errorType);
    this.responseBody = responseBody;
    this.responseAttributes = responseAttributes;
    // The error message is built once in the constructor, so it always matches the body and
    // attributes given here.
    this.errorMessage = buildErrorMessage(responseBody, responseAttributes);
  }

  /**
   * Creates a new exception with the specified message and error type.
   *
   * @param message   the error message
   * @param errorType the error type
   */
  public ClientException(String message, A2AErrorTypes errorType) {
    // This leaves both the body and the attributes null; the error message then has an empty
    // payload and null attributes.
    this(message, errorType, null, null);
  }

  /**
   * Gets the response body that caused this exception.
   *
   * @return the response body, or null if not applicable
   */
  public String getResponseBody() {
    return responseBody;
  }

  /**
   * Gets the response attributes (status code, headers, etc.).
   *
   * @return the response attributes, or null if not applicable
   */
  public ResponseAttributes getResponseAttributes() {
    return responseAttributes;
  }

  @Override
  public Message getErrorMessage() {
    return this.errorMessage;
  }

  private Message buildErrorMessage(String responseBody, ResponseAttributes responseAttributes) {
    // A null body becomes an empty string, and the payload is always labelled application/json
    // even when it is empty.
    return Message.builder()
        .payload(new TypedValue<>(responseBody != null ? responseBody : "",
                                  DataType.OBJECT))
        .attributes(new TypedValue<>(responseAttributes, DataType.OBJECT))
        .mediaType(MediaType.APPLICATION_JSON)
        .build();
  }

}
