/*
 * Keeps the callbacks of the sources that share a connection and, when that connection is lost,
 * reports the loss to each of them.
 */
package com.garletia.connectors.mqtt3.internal.source;

import com.garletia.connectors.mqtt3.api.MQTT3MessageAttributes;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

/**
 * Tells every source using a connection that the connection was lost, so the runtime reconnects them.
 */
public class MQTT3ConnectionLostHandler {

  /**
   * Copy-on-write, so a callback added while a loss is being reported does not disturb the loop,
   * which walks a snapshot.
   */
  private final List<SourceCallback<byte[], MQTT3MessageAttributes>> callbacks = new CopyOnWriteArrayList<>();

  public void addCallback(SourceCallback<byte[], MQTT3MessageAttributes> callback) {
    callbacks.add(callback);
  }

  public void onConnectionLost(Throwable cause, Object connection) {
    for (SourceCallback<byte[], MQTT3MessageAttributes> callback : callbacks) {
      // Each callback gets its own exception wrapping the same cause and connection; a callback
      // added twice is told twice, and with no callbacks nothing happens.
      callback.onConnectionException(new ConnectionException(cause, connection));
    }
  }
}
