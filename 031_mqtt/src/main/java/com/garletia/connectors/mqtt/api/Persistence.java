/*
 * Lets the user pick where Paho keeps client state, in memory or on file, as a supplier that the
 * connection provider calls when it builds a client.
 */
package com.garletia.connectors.mqtt.api;

import java.util.function.Supplier;

import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

public enum Persistence {
  MEMORY(MemoryPersistence::new), FILE(MqttDefaultFilePersistence::new);

  /**
   * Each get on the supplier builds a new instance.
   */
  private Supplier<MqttClientPersistence> persistenceStrategy;

  Persistence(Supplier<MqttClientPersistence> persistenceStrategy) {
    this.persistenceStrategy = persistenceStrategy;
  }

  public Supplier<MqttClientPersistence> getPersistenceStrategy() {
    return persistenceStrategy;
  }
}
