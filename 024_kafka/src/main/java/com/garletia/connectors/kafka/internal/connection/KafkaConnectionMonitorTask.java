/*
 * Performs a periodic health check. It lists topics through an admin client and writes the outcome
 * to the connection's validity flag. The caller builds the client and options and passes them in,
 * and a scheduler runs the task repeatedly.
 */
package com.garletia.connectors.kafka.internal.connection;

import org.apache.kafka.clients.admin.AdminClient;
import org.apache.kafka.clients.admin.ListTopicsOptions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KafkaConnectionMonitorTask implements Runnable {

  private static final Logger logger = LoggerFactory.getLogger(KafkaConnectionMonitorTask.class);
  private KafkaConnection kafkaConnection;

  private AdminClient client;
  private ListTopicsOptions options;

  public KafkaConnectionMonitorTask(KafkaConnection kafkaConnection, AdminClient client, ListTopicsOptions options) {
    this.kafkaConnection = kafkaConnection;
    this.client = client;
    this.options = options;
  }

  @Override
  public void run() {
    long startTime = System.nanoTime();
    try {
      // Blocks until the listing finishes, bounded by the timeout in the options. Any exception,
      // including a timeout or an interruption, is caught and marks the connection invalid instead
      // of propagating.
      client.listTopics(options).listings().get();
      kafkaConnection.setValid(true);
    } catch (Exception e) {
      kafkaConnection.setValid(false);
    }
    // The elapsed time is computed only when debug logging is enabled.
    if (logger.isDebugEnabled()) {
      long endTime = System.nanoTime();
      long timeElapsed = endTime - startTime;
      logger.debug("Duration of the execution was: " + timeElapsed + " nanoseconds");
    }
  }
}
