/*
 * Declares the connector's error types, where INVALID_TOPIC names PUBLISH as its parent.
 */
package com.garletia.connectors.mqtt.internal.error;

import java.util.Optional;

import org.mule.runtime.extension.api.error.ErrorTypeDefinition;

public enum MQTTError implements ErrorTypeDefinition<MQTTError> {
  PUBLISH, INVALID_TOPIC(MQTTError.PUBLISH);


  private MQTTError parent;

  MQTTError(MQTTError parent) {
    this.parent = parent;
  }

  MQTTError() {}

  @Override
  public Optional<ErrorTypeDefinition<? extends Enum<?>>> getParent() {
    // PUBLISH is built without a parent, so its parent stays null and this returns an empty
    // Optional.
    return Optional.ofNullable(parent);
  }
}
