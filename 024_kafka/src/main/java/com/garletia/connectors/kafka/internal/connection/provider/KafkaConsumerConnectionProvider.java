package com.garletia.connectors.kafka.internal.connection.provider;

import com.garletia.connectors.kafka.internal.connection.KafkaConsumerConnection;
import com.garletia.connectors.kafka.internal.connection.provider.param.ConsumerParamsGroup;
import com.garletia.connectors.kafka.internal.service.KafkaConsumerService;

import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base connection provider for consumer connections, extended by every kind of connection
 * (basic, SSL, SSL + Kerberos, Kerberos). The periodic connection validation is implemented
 * in {@link AbstractKafkaConnectionProvider}.
 */
@Alias("kafka-consumer-connection")
@DisplayName("Kafka Consumer Connection")
public abstract class KafkaConsumerConnectionProvider extends AbstractKafkaConnectionProvider<KafkaConsumerConnection> {

  /**
   * The group id from the parameters is added to the properties before validation, so it is part
   * of the properties given to the admin client and to the consumer service.
   */
  private static final Logger logger = LoggerFactory.getLogger(KafkaConsumerConnection.class);

  @ParameterGroup(name = "Consumers")
  @Placement(order = 1)
  private ConsumerParamsGroup consumerParamsGroup;

  /**
   * Holds the scheduler from the latest connect so that disconnect can shut it down.
   */
  private Scheduler scheduler;

  public void setConsumerParamsGroup(ConsumerParamsGroup consumerParamsGroup) {
    this.consumerParamsGroup = consumerParamsGroup;
  }

  /**
   * Sets the configured group id on the consumer properties, validates the bootstrap servers
   * and creates a consumer connection that is checked periodically.
   *
   * @param consumerProperties
   *        Consumer {@link Properties} used to create the connection.
   * @param scheduler
   *        {@link Scheduler} for periodic connection validity check.
   *
   * @throws ConnectionException
   *         If the properties are invalid or the connection validity check fails.
   *
   * @return
   *         The created consumer connection.
   **/
  @Override
  public KafkaConsumerConnection connect(final Properties consumerProperties, Scheduler scheduler) throws ConnectionException {
    this.scheduler = scheduler;
    // Properties.setProperty does not accept a null value, so a group id has to be configured.
    consumerProperties.setProperty(ConsumerConfig.GROUP_ID_CONFIG, consumerParamsGroup.getGroupId());
    validateConnectionProperties(consumerProperties);

    KafkaConsumerConnection kafkaConsumerConnection = createValidConnection(consumerProperties, scheduler);
    if (logger.isDebugEnabled()) {
      logger.debug("Connection is established");
    }
    return kafkaConsumerConnection;
  }

  /**
   * Shuts down the scheduler of the periodic connection check and closes its admin client, then disconnects the
   * consumer connection.
   *
   * @param kafkaConsumerConnection
   *        Consumer connection, that will be closed.
   */
  @Override
  public void disconnect(KafkaConsumerConnection kafkaConsumerConnection) {
    // The monitor is stopped before the connection closes. Without this, a monitor run could mark
    // a closed connection valid again.
    if (scheduler != null) {
      scheduler.shutdown();
    }
    adminClient.close();
    kafkaConsumerConnection.disconnect();
  }

  /**
   * Checks the source configuration's consumer connection so it is working properly.
   *
   * @param kafkaConsumerConnection
   *        Kafka consumer connection to be validated.
   */
  @Override
  public ConnectionValidationResult validate(KafkaConsumerConnection kafkaConsumerConnection) {
    try {
      kafkaConsumerConnection.validate();
      return ConnectionValidationResult.success();
    } catch (ModuleException e) {
      // Only ModuleException is turned into a failure result. Any other exception from validate
      // propagates.
      return ConnectionValidationResult.failure("Connection is no longer valid", e);
    }
  }

  @Override
  protected KafkaConsumerConnection createConnection(Properties properties) {
    // Each connection gets its own consumer service, built from the same properties plus the
    // configured partitions.
    return new KafkaConsumerConnection(new KafkaConsumerService(properties, schedulerService,
                                                                consumerParamsGroup.getConsumerPartitions()));
  }

}
