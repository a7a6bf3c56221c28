/*
 * Wraps a cause as a module error of type PUBLISH.
 */
package com.garletia.connectors.mqtt.internal.error;

import org.mule.runtime.extension.api.exception.ModuleException;

public class MQTTPublishException extends ModuleException {

  public MQTTPublishException(Throwable cause) {
    super(MQTTError.PUBLISH, cause);
  }
}
