// Stand-in for the Mule SDK API: ModuleException.
package org.mule.sdk.api.exception;

import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.sdk.api.error.ErrorTypeDefinition;

/** An error raised by an extension, carrying the error type it maps to. */
public class ModuleException extends MuleRuntimeException {

  private final ErrorTypeDefinition<? extends Enum<?>> type;

  public ModuleException(String message, ErrorTypeDefinition<? extends Enum<?>> errorTypeDefinition) {
    this(message, errorTypeDefinition, null);
  }

  public ModuleException(String message, ErrorTypeDefinition<? extends Enum<?>> errorTypeDefinition, Throwable cause) {
    super(createStaticMessage(message), cause);
    this.type = errorTypeDefinition;
  }

  public ErrorTypeDefinition<? extends Enum<?>> getType() {
    return type;
  }
}
