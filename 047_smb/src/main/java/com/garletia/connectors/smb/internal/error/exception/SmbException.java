/*
 * Module exception tagged with an error type that also exposes its message text as a Mule Message,
 * so the raised error carries that text.
 */
package com.garletia.connectors.smb.internal.error.exception;

import org.mule.runtime.api.exception.ErrorMessageAwareException;
import org.mule.runtime.api.message.Message;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.exception.ModuleException;

public class SmbException extends ModuleException implements ErrorMessageAwareException {

  private final Message message;

  public <T extends Enum<T>> SmbException(String message, ErrorTypeDefinition<T> errorTypeDefinition, Throwable cause) {
    super(message, errorTypeDefinition, cause);
    // The Message is built once here from the same string passed to super, and getErrorMessage
    // returns it unchanged.
    this.message = Message.builder().value(message).build();
  }

  @Override
  public Message getErrorMessage() {
    return message;
  }
}
