/*
 * Shared contract that lets the monitor task flag a connection's validity and lets callers read
 * the connection's properties.
 */
package com.garletia.connectors.kafka.internal.connection;

import java.util.Properties;

public interface KafkaConnection {

  void setValid(boolean b);

  Properties getProperties();

}
