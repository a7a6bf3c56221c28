/*
 * A module exception that carries a Mule error type together with a Message whose payload is an
 * ErrorContent built from that type and a text. Each constructor builds this message at once, so
 * error handlers can read structured details through getErrorMessage.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.error.exception;

import com.garletia.connectors.microsoft.dynamics.crm.internal.error.ErrorContent;

import java.util.Optional;

import org.mule.runtime.api.exception.ErrorMessageAwareException;
import org.mule.runtime.api.message.Message;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

public class DynamicsCRMException extends ModuleException implements ErrorMessageAwareException {

  private final Message message;

  public DynamicsCRMException(ErrorTypeDefinition code, Throwable cause) {
    super(code, cause);
    // The text comes from the cause, so the cause must not be null, or this line throws
    // NullPointerException.
    this.message = buildErrorMessage(cause.getMessage(), code);
  }

  public DynamicsCRMException(String message, ErrorTypeDefinition code) {
    // The exception text is prefixed with the code; for example, CONNECTIVITY with "timeout" gives
    // "CONNECTIVITY: timeout", while the Message keeps only "timeout".
    super(String.format("%s: %s", code, message), code);
    this.message = buildErrorMessage(message, code);
  }

  public DynamicsCRMException(String message, ErrorTypeDefinition code, Throwable cause) {
    super(String.format("%s: %s", code, message), code, cause);
    this.message = buildErrorMessage(message, code);
  }

  @Override
  public Message getErrorMessage() {
    return Optional.ofNullable(message).orElse(null);
  }

  private Message buildErrorMessage(String message, ErrorTypeDefinition code) {
    // code.getType() supplies the type name stored next to the text, and DataType.OBJECT marks the
    // payload as a plain Java object.
    return Message.builder().payload(new TypedValue(new ErrorContent(code.getType(), message), DataType.OBJECT)).build();
  }
}
