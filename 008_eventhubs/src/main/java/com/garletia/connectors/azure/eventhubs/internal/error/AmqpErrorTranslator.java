package com.garletia.connectors.azure.eventhubs.internal.error;

import static com.garletia.connectors.azure.eventhubs.internal.error.AzureEventHubsErrorType.AUTHENTICATION;

import com.azure.core.amqp.exception.AmqpErrorCondition;
import com.azure.core.amqp.exception.AmqpException;
import com.garletia.connectors.azure.eventhubs.internal.error.exception.InvalidArgumentException;

import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Turns AMQP errors whose condition the connector knows into its own error types.
 */
public class AmqpErrorTranslator {

  private AmqpErrorTranslator() {}

  /**
   * Throws the connector error for an authorization or message size condition; returns for any other.
   */
  public static void tryToHandleKnownAmqpException(AmqpException ex) {
    // Any condition other than the three below, null included, falls through. The caller must then
    // handle the exception itself.
    AmqpErrorCondition condition = ex.getErrorCondition();
    // A revoked publisher is reported as an authentication failure, like unauthorized access.
    if (condition == AmqpErrorCondition.UNAUTHORIZED_ACCESS || condition == AmqpErrorCondition.PUBLISHER_REVOKED_ERROR) {
      throw new ModuleException(ex.getMessage(), AUTHENTICATION, ex);
    }
    // An oversized payload is treated as bad input from the caller, not as a service error.
    if (condition == AmqpErrorCondition.LINK_PAYLOAD_SIZE_EXCEEDED) {
      throw new InvalidArgumentException(ex.getMessage(), ex);
    }
  }
}
