package com.garletia.connectors.mqtt3.internal.exceptions;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

/**
 * Error types of the MQTT3 connector.
 */
public enum MQTT3Error implements ErrorTypeDefinition<MQTT3Error> {
  /**
   * Each constant is an error type the connector can raise.
   */
  PUBLISH, INVALID_TOPIC, PERSISTENCE, WRITE_TIMEOUT, UNAUTHORIZED, INVALID_CLIENT_ID
}
