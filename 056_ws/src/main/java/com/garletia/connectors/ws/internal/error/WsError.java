/*
 * Defines the connector's error types and maps HTTP status codes onto them. Some constants hang
 * under a generic runtime error and others under another constant here.
 */
package com.garletia.connectors.ws.internal.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;
import org.mule.runtime.extension.api.error.MuleErrors;
import org.mule.runtime.http.api.HttpConstants;

public enum WsError implements ErrorTypeDefinition<WsError> {

  CONNECTIVITY(MuleErrors.CONNECTIVITY), CLIENT_SECURITY(MuleErrors.CLIENT_SECURITY), SERVER_SECURITY(MuleErrors.SERVER_SECURITY),
  BASIC_AUTHENTICATION(SERVER_SECURITY), UNAUTHORIZED(CLIENT_SECURITY), FORBIDDEN(CLIENT_SECURITY), NOT_FOUND,
  SERVICE_UNAVAILABLE, NO_SUCH_SOCKET, INVALID_SOCKET_ID, NON_UNIQUE_SOCKET_ID, REMOTELY_CLOSED, INTERNAL_SERVER_ERROR;

  private ErrorTypeDefinition<? extends Enum<?>> parent;

  WsError(ErrorTypeDefinition<? extends Enum<?>> parent) {
    this.parent = parent;
  }

  /**
   * Constants built with this constructor keep a null parent, so getParent returns empty for them.
   */
  WsError() {}

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    return Optional.ofNullable(parent);
  }

  public static Optional<WsError> getErrorByCode(int statusCode) {
    WsError error = null;
    HttpConstants.HttpStatus status = HttpConstants.HttpStatus.getStatusByCode(statusCode);

    if (status != null) {
      try {
        // Example: 404 resolves to the status NOT_FOUND, whose name matches a constant. 400
        // resolves to BAD_REQUEST, which has no matching constant, so valueOf throws, the catch
        // swallows it and the result is empty.
        error = WsError.valueOf(status.name());
      } catch (Throwable e) {
        // Do Nothing
      }
    }
    return Optional.ofNullable(error);
  }
}
