package com.garletia.connectors.mqtt.internal.valueprovider;

import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;

/**
 * Implementation of {@link ValueProvider} to provide the MQTT protocols to be used
 * 
 */
public class MQTTProtocolsValueProvider implements ValueProvider {

  /**
   * Returns supported MQTT protocols
   * {@inheritDoc}
   */
  @Override
  public Set<Value> resolve() {
    // These strings are the choices offered for the protocol parameter. Returned as a set, so each
    // value is offered once.
    return ValueBuilder.getValuesFor("tcp", "ws", "wss", "tcp", "ssl", "local");
  }
}
