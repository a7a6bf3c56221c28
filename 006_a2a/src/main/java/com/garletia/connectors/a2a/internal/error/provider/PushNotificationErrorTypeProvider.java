/*
 * Lists the four error types an operation referencing this provider can raise:
 * PUSH_NOTIFICATION_UNSUPPORTED, TASK_NOT_FOUND, INVALID_PARAMS and PARSE_ERROR. Set.of rejects
 * duplicates, so each constant may appear only once.
 */
package com.garletia.connectors.a2a.internal.error.provider;

import com.garletia.connectors.a2a.internal.error.A2AErrorTypes;

import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public class PushNotificationErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    return Set.of(A2AErrorTypes.PUSH_NOTIFICATION_UNSUPPORTED, A2AErrorTypes.TASK_NOT_FOUND,
                  A2AErrorTypes.INVALID_PARAMS, A2AErrorTypes.PARSE_ERROR);
  }
}
