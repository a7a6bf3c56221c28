/*
 * Wraps a producer service with a validity flag, in the same way as the consumer connection.
 * Validate here checks only the service reference and the flag. Whether the producer exists is
 * checked separately through checkProducer.
 */
package com.garletia.connectors.kafka.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import com.garletia.connectors.kafka.internal.error.exception.KafkaException;
import com.garletia.connectors.kafka.internal.service.KafkaProducerService;

import java.util.Properties;

public class KafkaProducerConnection implements ConnectorConnection, KafkaConnection {

  private KafkaProducerService kafkaService;

  private boolean connectionValid = true;

  public KafkaProducerConnection(KafkaProducerService kafkaService) {
    this.kafkaService = kafkaService;
  }

  @Override
  public void disconnect() {
    kafkaService.shutdown();
    setValid(false);
  }

  @Override
  public void validate() {
    if (kafkaService == null || !connectionValid) {
      // The exception has a null cause, and the provider's validate catches a plain Exception to
      // turn it into a failure result.
      throw new KafkaException("Connection is no longer valid", null);
    }
  }

  /**
   * The provider calls this before validate, so a missing producer is reported first.
   */
  public boolean checkProducer() {
    return kafkaService.producerExists();
  }

  public KafkaProducerService getKafkaService() {
    return kafkaService;
  }

  @Override
  public void setValid(boolean connectionValid) {
    this.connectionValid = connectionValid;
  }

  @Override
  public Properties getProperties() {
    return kafkaService.getProperties();
  }
}
