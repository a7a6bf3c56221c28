/*
 * Wraps a cause as a module error of type INVALID_TOPIC, a child of PUBLISH.
 */
package com.garletia.connectors.mqtt.internal.error;

import org.mule.runtime.extension.api.exception.ModuleException;

public class MQTTInvalidTopicException extends ModuleException {

  public MQTTInvalidTopicException(Throwable cause) {
    super(MQTTError.INVALID_TOPIC, cause);
  }
}
