// Stand-in for the Mule REST Connect commons: RestConnectError.
package org.mule.connectors.restconnect.commons.api.error;

import java.util.Optional;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

/** The errors of a REST Connect request, most named after the HTTP status that gives them. */
public enum RestConnectError implements ErrorTypeDefinition<RestConnectError> {
  CONNECTIVITY(MuleErrors.CONNECTIVITY), TIMEOUT(MuleErrors.CONNECTIVITY), CLIENT_ERROR, SERVER_ERROR,
  BAD_REQUEST(CLIENT_ERROR), UNAUTHORIZED(CLIENT_ERROR), FORBIDDEN(CLIENT_ERROR), NOT_FOUND(CLIENT_ERROR),
  METHOD_NOT_ALLOWED(CLIENT_ERROR), NOT_ACCEPTABLE(CLIENT_ERROR), UNSUPPORTED_MEDIA_TYPE(CLIENT_ERROR),
  TOO_MANY_REQUESTS(CLIENT_ERROR), INTERNAL_SERVER_ERROR(SERVER_ERROR), SERVICE_UNAVAILABLE(SERVER_ERROR);

  private final ErrorTypeDefinition<? extends Enum<?>> parent;

  RestConnectError() {
    this.parent = null;
  }

  RestConnectError(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }

  /** The error of an HTTP status of 400 or more. */
  public static RestConnectError forStatus(int status) {
    switch (status) {
      case 400:
        return BAD_REQUEST;
      case 401:
        return UNAUTHORIZED;
      case 403:
        return FORBIDDEN;
      case 404:
        return NOT_FOUND;
      case 405:
        return METHOD_NOT_ALLOWED;
      case 406:
        return NOT_ACCEPTABLE;
      case 408:
        return TIMEOUT;
      case 415:
        return UNSUPPORTED_MEDIA_TYPE;
      case 429:
        return TOO_MANY_REQUESTS;
      case 500:
        return INTERNAL_SERVER_ERROR;
      case 503:
        return SERVICE_UNAVAILABLE;
      default:
        return status >= 500 ? SERVER_ERROR : CLIENT_ERROR;
    }
  }
}
