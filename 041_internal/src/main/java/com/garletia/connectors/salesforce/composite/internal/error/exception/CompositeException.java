/*
 * Connector exception that carries both a Mule error type and a ready-built Message whose payload
 * holds the error type and text, so the runtime can expose that payload as the error message. Each
 * constructor builds the message once, and getErrorMessage returns it.
 */
package com.garletia.connectors.salesforce.composite.internal.error.exception;

import com.garletia.connectors.salesforce.composite.internal.error.ErrorContent;

import java.util.Optional;

import org.mule.runtime.api.exception.ErrorMessageAwareException;
import org.mule.runtime.api.message.Message;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

public class CompositeException extends ModuleException implements ErrorMessageAwareException {

  private final Message message;

  public CompositeException(final ErrorTypeDefinition code, final Throwable cause) {
    super(code, cause);
    // The payload text here is the cause's own message, not one given by the caller.
    message = buildErrorMessage(cause.getMessage(), code);
  }

  public CompositeException(final String message, final ErrorTypeDefinition code) {
    // The exception text puts the code first: a code printing as VALIDATION with "bad id" gives
    // "VALIDATION: bad id". The payload keeps only "bad id".
    super(String.format("%s: %s", code, message), code);
    this.message = buildErrorMessage(message, code);
  }

  public CompositeException(final String message, final ErrorTypeDefinition code, final Throwable cause) {
    super(String.format("%s: %s", code, message), code, cause);
    this.message = buildErrorMessage(message, code);
  }

  public Message getErrorMessage() {
    return Optional.ofNullable(this.message).orElse(null);
  }

  /**
   * The payload is typed as plain Object and carries code.getType() beside the text.
   */
  private Message buildErrorMessage(final String message, final ErrorTypeDefinition code) {
    return Message
            .builder()
            .payload(new TypedValue(
                    new ErrorContent(
                            code.getType(),
                            message
                    ),
                    DataType.OBJECT
            ))
            .build();
  }
}
