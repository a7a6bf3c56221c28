// Stand-in for the Mule extension API: ModuleException.
package org.mule.runtime.extension.api.exception;

import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;

import org.mule.runtime.api.exception.MuleRuntimeException;
import org.mule.runtime.api.i18n.I18nMessage;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/** An error raised by an extension, carrying the error type it maps to. */
public class ModuleException extends MuleRuntimeException {

  private final ErrorTypeDefinition<? extends Enum<?>> type;

  public ModuleException(String message, ErrorTypeDefinition<? extends Enum<?>> errorTypeDefinition) {
    this(createStaticMessage(message), errorTypeDefinition, null);
  }

  public ModuleException(String message, ErrorTypeDefinition<? extends Enum<?>> errorTypeDefinition,
                         Throwable cause) {
    this(createStaticMessage(message), errorTypeDefinition, cause);
  }

  public ModuleException(ErrorTypeDefinition<? extends Enum<?>> errorTypeDefinition, Throwable cause) {
    this(createStaticMessage(cause == null ? String.valueOf(errorTypeDefinition) : String.valueOf(cause.getMessage())),
         errorTypeDefinition, cause);
  }

  public ModuleException(I18nMessage message, ErrorTypeDefinition<? extends Enum<?>> errorTypeDefinition) {
    this(message, errorTypeDefinition, null);
  }

  public ModuleException(I18nMessage message, ErrorTypeDefinition<? extends Enum<?>> errorTypeDefinition,
                         Throwable cause) {
    super(message, cause);
    this.type = errorTypeDefinition;
  }

  /** The error type this exception maps to. */
  public ErrorTypeDefinition<? extends Enum<?>> getType() {
    return type;
  }
}
