// Stand-in for the Mule HTTP connector API: ResponseValidatorTypedException.
package org.mule.extension.http.api.request.validator;

import org.mule.extension.http.api.error.HttpError;
import org.mule.runtime.api.exception.ErrorMessageAwareException;
import org.mule.runtime.api.message.Message;
import org.mule.runtime.extension.api.exception.ModuleException;

/** A response rejected by a validator: carries its error type and the response as a message. */
public class ResponseValidatorTypedException extends ModuleException implements ErrorMessageAwareException {

  private static final long serialVersionUID = 1L;

  private final transient Message errorMessage;

  public ResponseValidatorTypedException(String message, HttpError errorType, Message errorMessage) {
    super(message, errorType);
    this.errorMessage = errorMessage;
  }

  public ResponseValidatorTypedException(String message, HttpError errorType) {
    this(message, errorType, null);
  }

  @Override
  public Message getErrorMessage() {
    return errorMessage;
  }
}
