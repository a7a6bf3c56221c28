/*
 * Module exception that also carries a Mule message describing the error, whose payload is an
 * ErrorContent built from the error type and the unprefixed message text.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.service.exception;

import java.util.Optional;

import org.mule.runtime.api.exception.ErrorMessageAwareException;
import org.mule.runtime.api.message.Message;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

public class DynamicsAXException extends ModuleException implements ErrorMessageAwareException {

  private final Message message;

  /**
   * The message text is read from the cause, so cause must not be null.
   */
  public DynamicsAXException(ErrorTypeDefinition code, Throwable cause) {
    super(code, cause);
    message = buildErrorMessage(cause.getMessage(), code);
  }

  public DynamicsAXException(String message, ErrorTypeDefinition code) {
    // The exception text is prefixed with the code: for example, code VALIDATION and "bad input"
    // give "VALIDATION: bad input", while the attached error message keeps only "bad input".
    super(String.format("%s: %s", code, message), code);
    this.message = buildErrorMessage(message, code);
  }

  public DynamicsAXException(String message, ErrorTypeDefinition code, Throwable cause) {
    super(String.format("%s: %s", code, message), code, cause);
    this.message = buildErrorMessage(message, code);
  }

  @Override
  public Message getErrorMessage() {
    return Optional.ofNullable(message).orElse(null);
  }

  private Message buildErrorMessage(String message, ErrorTypeDefinition code) {
    // code.getType() is stored next to the text, and the payload is declared as a plain object
    // type.
    return Message.builder().payload(new TypedValue(new ErrorContent(code.getType(), message), DataType.OBJECT)).build();
  }
}
