package com.garletia.connectors.mqtt.internal;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Shared Paho error classification used by both the listener and the publish operation.
 */
public class ConnectionUtills {

  // Paho reason codes that indicate a broken or unavailable connection
  static boolean isConnectionException(MqttException e) {
    // Any reason code not listed falls through and is treated as an error that is not about the
    // connection.
    switch (e.getReasonCode()) {
      case 3:
      case 4:
      case 5:
      case 32102:
      case 32103:
      case 32104:
      case 32109:
      case 32111:
        return true;
    }
    return false;
  }
}
