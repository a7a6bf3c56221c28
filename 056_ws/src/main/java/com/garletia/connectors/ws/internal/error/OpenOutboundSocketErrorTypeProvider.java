/*
 * Adds connectivity, HTTP status, authentication, remote close and socket id error types to the
 * default set.
 */
package com.garletia.connectors.ws.internal.error;

import java.util.Arrays;
import java.util.Set;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class OpenOutboundSocketErrorTypeProvider extends DefaultErrorProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    Set<ErrorTypeDefinition> errors = super.getErrorTypes();
    // The parent's set is mutable, so it is extended in place. A constant listed twice or already
    // present is kept once, because the result is a set.
    errors.addAll(Arrays.asList(WsError.CONNECTIVITY,
                                WsError.INTERNAL_SERVER_ERROR,
                                WsError.BASIC_AUTHENTICATION,
                                WsError.NOT_FOUND,
                                WsError.SERVICE_UNAVAILABLE,
                                WsError.UNAUTHORIZED,
                                WsError.FORBIDDEN,
                                WsError.INTERNAL_SERVER_ERROR,
                                WsError.REMOTELY_CLOSED, WsError.NON_UNIQUE_SOCKET_ID, WsError.INVALID_SOCKET_ID));
    return errors;
  }
}
