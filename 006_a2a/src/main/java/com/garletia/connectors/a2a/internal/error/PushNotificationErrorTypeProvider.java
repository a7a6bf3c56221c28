package com.garletia.connectors.a2a.internal.error;

import java.util.Set;

import org.mule.runtime.extension.api.annotation.error.ErrorTypeProvider;
import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Provides the error types from {@link A2AErrorTypes} related to push notifications.
 */
public class PushNotificationErrorTypeProvider implements ErrorTypeProvider {

  @Override
  public Set<ErrorTypeDefinition> getErrorTypes() {
    // Both push notification errors are declared together, so callers can handle an unsupported
    // feature and an unknown task.
    return Set.of(A2AErrorTypes.PUSH_NOTIFICATION_UNSUPPORTED, A2AErrorTypes.TASK_NOT_FOUND);
  }
}
