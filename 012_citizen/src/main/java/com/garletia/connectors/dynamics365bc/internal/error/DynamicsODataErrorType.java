/*
 * Error types of the OData API, with ofStatus picking one from an HTTP status. Only CONNECTIVITY
 * has a parent, Mule's CONNECTIVITY error; the others report none.
 */
package com.garletia.connectors.dynamics365bc.internal.error;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;

import java.util.Optional;

/** Errors of the Business Central OData API, chosen by HTTP status. */
public enum DynamicsODataErrorType implements ErrorTypeDefinition<DynamicsODataErrorType> {
  BAD_REQUEST, UNAUTHORIZED, FORBIDDEN, NOT_FOUND, CONFLICT, PRECONDITION_FAILED, TOO_MANY_REQUESTS,
  SERVER_ERROR, TIMEOUT, CONNECTIVITY(MuleErrors.CONNECTIVITY);

  private final ErrorTypeDefinition<? extends Enum<?>> parent;

  /**
   * Delegates with a null parent, which getParent turns into an empty Optional.
   */
  DynamicsODataErrorType() {
    this(null);
  }

  DynamicsODataErrorType(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }

  /**
   * 408 and 504 both map to TIMEOUT. Any unlisted status, such as 500 or even 200, gives
   * SERVER_ERROR, and CONNECTIVITY never comes from this method.
   */
  public static DynamicsODataErrorType ofStatus(int status) {
    switch (status) {
      case 400: return BAD_REQUEST;
      case 401: return UNAUTHORIZED;
      case 403: return FORBIDDEN;
      case 404: return NOT_FOUND;
      case 409: return CONFLICT;
      case 412: return PRECONDITION_FAILED;
      case 429: return TOO_MANY_REQUESTS;
      case 408: case 504: return TIMEOUT;
      default: return SERVER_ERROR;
    }
  }
}
