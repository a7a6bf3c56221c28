// Stand-in for the Mule HTTP connector API: HttpError.
package org.mule.extension.http.api.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/** Error types of the HTTP connector; the status-bound ones map an HTTP status code to an error. */
public enum HttpError implements ErrorTypeDefinition<HttpError> {

  PARSING, TIMEOUT, SECURITY, CLIENT_SECURITY, SERVER_SECURITY, TRANSFORMATION, CONNECTIVITY, RESPONSE_VALIDATION,
  NOT_FOUND(404), METHOD_NOT_ALLOWED(405), NOT_ACCEPTABLE(406), UNSUPPORTED_MEDIA_TYPE(415), TOO_MANY_REQUESTS(429),
  BAD_REQUEST(400), UNAUTHORIZED(401), FORBIDDEN(403), INTERNAL_SERVER_ERROR(500), NOT_IMPLEMENTED(501),
  BAD_GATEWAY(502), SERVICE_UNAVAILABLE(503), GATEWAY_TIMEOUT(504);

  private final Integer code;

  HttpError() {
    this.code = null;
  }

  HttpError(int code) {
    this.code = code;
  }

  public Optional<Integer> getCode() {
    return Optional.ofNullable(code);
  }

  /** The error bound to this status code, if any. */
  public static Optional<HttpError> getErrorByCode(int statusCode) {
    for (HttpError error : values()) {
      if (error.code != null && error.code == statusCode) {
        return Optional.of(error);
      }
    }
    return Optional.empty();
  }
}
