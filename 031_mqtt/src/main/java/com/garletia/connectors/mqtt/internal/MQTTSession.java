/*
 * Wraps one Paho client and fans a lost connection out to every registered consumer. Messages and
 * delivery notices on the client-wide callback are ignored, since the listener receives messages
 * through its per-topic listeners. Consumers can be added and removed from any thread under the
 * set's lock.
 */
package com.garletia.connectors.mqtt.internal;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MQTTSession {

  private final MqttAsyncClient client;
  /**
   * A HashSet, so registering the same consumer twice keeps one entry and it runs once per loss.
   */
  private final Set<Consumer<Throwable>> callbacks = new HashSet<>();

  public MQTTSession(MqttAsyncClient client) {
    this.client = client;

    // Replaces any callback already set on the client.
    this.client.setCallback(new MqttCallback() {

      @Override
      public void connectionLost(Throwable cause) {
        // This iterates over a copy taken under the callbacks lock that register and remove take.
        Set<Consumer<Throwable>> snapshot;
        synchronized (MQTTSession.this.callbacks) {
          snapshot = new HashSet<>(MQTTSession.this.callbacks);
        }
        snapshot.forEach(c -> {
          c.accept(cause);
        });
      }

      @Override
      public void messageArrived(String topic, MqttMessage message) throws Exception {
        //Intentionally ignore message
      }

      @Override
      public void deliveryComplete(IMqttDeliveryToken token) {
        //Intentionally ignore token
      }
    });
  }

  public MqttAsyncClient getClient() {
    return client;
  }

  public void registerOnDisconnectCallback(Consumer<Throwable> callback) {
    synchronized (callbacks) {
      this.callbacks.add(callback);
    }
  }

  public void removeCallback(Consumer<Throwable> onDisconnectCallback) {
    synchronized (callbacks) {
      this.callbacks.remove(onDisconnectCallback);
    }
  }
}
