package com.garletia.connectivity.rest.commons.api.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

/**
 * Errors raised by REST operations. HTTP status codes map to them through {@link #getErrorByCode(int)}.
 */
public enum RestError implements ErrorTypeDefinition<RestError> {

  CONNECTIVITY(MuleErrors.CONNECTIVITY),
  /**
   * Timeouts sit under CONNECTIVITY, not under the client or server groups.
   */
  TIMEOUT(CONNECTIVITY),
  /**
   * No parent: CLIENT_ERROR and SERVER_ERROR are the roots of their own groups.
   */
  CLIENT_ERROR(null),
  SERVER_ERROR(null),
  BAD_REQUEST(CLIENT_ERROR),
  UNAUTHORIZED(CLIENT_ERROR),
  FORBIDDEN(CLIENT_ERROR),
  NOT_FOUND(CLIENT_ERROR),
  METHOD_NOT_ALLOWED(CLIENT_ERROR),
  NOT_ACCEPTABLE(CLIENT_ERROR),
  UNSUPPORTED_MEDIA_TYPE(CLIENT_ERROR),
  TOO_MANY_REQUESTS(CLIENT_ERROR),
  INTERNAL_SERVER_ERROR(SERVER_ERROR),
  SERVICE_UNAVAILABLE(SERVER_ERROR);

  private final ErrorTypeDefinition<? extends Enum<?>> parent;

  RestError(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    // Empty for the two roots, CLIENT_ERROR and SERVER_ERROR.
    return Optional.ofNullable(parent);
  }

  /**
   * The error for an HTTP status code: a specific one where the code has its own, else
   * {@link #CLIENT_ERROR} for other 4xx and {@link #SERVER_ERROR} for other 5xx. Codes below 400
   * give no error.
   */
  public static Optional<RestError> getErrorByCode(int statusCode) {
    switch (statusCode) {
      case 400:
        return Optional.of(BAD_REQUEST);
      case 401:
        return Optional.of(UNAUTHORIZED);
      case 403:
        return Optional.of(FORBIDDEN);
      case 404:
        return Optional.of(NOT_FOUND);
      case 405:
        return Optional.of(METHOD_NOT_ALLOWED);
      case 406:
        return Optional.of(NOT_ACCEPTABLE);
      // 408 and 504 both map to TIMEOUT, so neither becomes CLIENT_ERROR or SERVER_ERROR.
      case 408:
      case 504:
        return Optional.of(TIMEOUT);
      case 415:
        return Optional.of(UNSUPPORTED_MEDIA_TYPE);
      case 429:
        return Optional.of(TOO_MANY_REQUESTS);
      case 500:
        return Optional.of(INTERNAL_SERVER_ERROR);
      case 503:
        return Optional.of(SERVICE_UNAVAILABLE);
      default:
        if (statusCode >= 400 && statusCode < 500) {
          return Optional.of(CLIENT_ERROR);
        }
        // There is no upper bound, so a code of 600 or above also gives SERVER_ERROR.
        if (statusCode >= 500) {
          return Optional.of(SERVER_ERROR);
        }
        // Any code below 400, negatives included, gives no error.
        return Optional.empty();
    }
  }
}
