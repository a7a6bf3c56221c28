/*
 * Wraps a consumer service as a connector connection with a validity flag, which starts as true.
 * The monitor task and disconnect update the flag. Validate fails if the service is null, has no
 * consumer, or has been flagged invalid.
 */
package com.garletia.connectors.kafka.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import com.garletia.connectors.kafka.internal.error.KafkaErrorType;
import com.garletia.connectors.kafka.internal.service.KafkaConsumerService;

import java.util.Properties;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.exception.ModuleException;

public class KafkaConsumerConnection implements ConnectorConnection, KafkaConnection {

  private KafkaConsumerService kafkaConsumerService;

  private boolean connectionValid = true;

  public KafkaConsumerConnection(KafkaConsumerService kafkaConsumerService) {
    this.kafkaConsumerService = kafkaConsumerService;
  }

  public KafkaConsumerService getKafkaConsumerService() {
    return kafkaConsumerService;
  }

  @Override
  public void disconnect() {
    // If the calling thread's name contains the expiration manager marker and the security
    // protocol is SSL, the method throws a connectivity error instead of shutting down, so the
    // consumer keeps running.
    if (Thread.currentThread().getName().contains("extension.expiration.manager")
        && kafkaConsumerService.getProperties().getProperty("security.protocol").equals("SSL")) {
      // Tell Mule to do not disconnect (Mule's expiration policy)
      throw new ModuleException("Consumer reconnecting.", KafkaErrorType.CONNECTIVITY,
                                new ConnectionException("Runtime Expiration Policy tried to stop kafka consumer. Reconnecting."));
    } else {
      // The service is shut down before the flag is cleared, so any later validate call reports
      // the connection as invalid.
      kafkaConsumerService.shutdown();
      setValid(false);
    }
  }

  @Override
  public void validate() {
    // The null check comes first so the service calls that follow never run on a null reference.
    if (kafkaConsumerService == null || !kafkaConsumerService.consumerExists() || !connectionValid) {
      throw new ModuleException("Connection is no longer valid.", KafkaErrorType.CONNECTIVITY);
    }
  }

  @Override
  public void setValid(boolean connectionValid) {
    this.connectionValid = connectionValid;
  }

  @Override
  public Properties getProperties() {
    return kafkaConsumerService.getProperties();
  }
}
