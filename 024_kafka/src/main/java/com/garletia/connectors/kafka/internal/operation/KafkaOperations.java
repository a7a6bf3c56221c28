/*
 * Generic base for blocking Kafka producer operations. Subclasses supply a function that builds
 * their service type from the producer configuration and connection, and the constructor hands it
 * to the BlockingConnectorOperation template together with VALIDATION as the error type.
 */
package com.garletia.connectors.kafka.internal.operation;

import org.mule.connectors.commons.template.operation.BlockingConnectorOperation;
import org.mule.connectors.commons.template.service.ConnectorService;
import com.garletia.connectors.kafka.internal.config.KafkaProducerConfiguration;
import com.garletia.connectors.kafka.internal.connection.KafkaProducerConnection;
import com.garletia.connectors.kafka.internal.error.KafkaErrorType;

import org.mule.commons.atlantic.lambda.function.BiFunction;

public class KafkaOperations<SERVICE extends ConnectorService>
    extends BlockingConnectorOperation<KafkaProducerConfiguration, KafkaProducerConnection, SERVICE> {

  protected KafkaOperations(BiFunction<KafkaProducerConfiguration, KafkaProducerConnection, SERVICE> serviceConstructor) {
    super(serviceConstructor, KafkaErrorType.VALIDATION);
  }
}
