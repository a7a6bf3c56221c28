/*
 * Declares no-such-socket as the only error type, in an unmodifiable single-element set.
 */
package com.garletia.connectors.ws.internal.error;

import java.util.Collections;
import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class GroupSubscriptionErrorProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Collections.singleton(WsError.NO_SUCH_SOCKET);
  }
}
