package com.garletia.connectors.kafka.internal.connection.provider;

import com.garletia.connectors.kafka.internal.connection.KafkaProducerConnection;
import com.garletia.connectors.kafka.internal.service.KafkaProducerService;

import java.util.Properties;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.scheduler.Scheduler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base connection provider for producer connections, extended by every kind of connection
 * (basic, SSL, SSL + Kerberos, Kerberos). The periodic connection validation is implemented
 * in {@link AbstractKafkaConnectionProvider}.
 */
public abstract class KafkaProducerConnectionProvider extends AbstractKafkaConnectionProvider<KafkaProducerConnection> {

  private static final Logger logger = LoggerFactory.getLogger(KafkaProducerConnection.class);

  /**
   * Holds the scheduler from the latest connect so that disconnect can shut it down.
   */
  private Scheduler scheduler;

  /**
   * Validates the bootstrap servers and creates a producer connection that is checked periodically.
   *
   * @param properties
   *        Producer {@link Properties} used to create the connection.
   * @param scheduler
   *        {@link Scheduler} for periodic connection validity check.
   *
   * @throws ConnectionException
   *         If the properties are invalid or the connection validity check fails.
   *
   * @return
   *         The created producer connection.
   **/
  @Override
  public KafkaProducerConnection connect(Properties properties, Scheduler scheduler) throws ConnectionException {
    this.scheduler = scheduler;
    try {
      validateConnectionProperties(properties);

      KafkaProducerConnection kafkaProducerConnection = createValidConnection(properties, scheduler);
      if (logger.isDebugEnabled()) {
        logger.debug("Connection established");
      }
      return kafkaProducerConnection;
    } catch (Exception exc) {
      // Every failure is wrapped again and only its cause is kept, so the message from the
      // validation error is replaced.
      throw new ConnectionException("invalid connection!", exc.getCause());
    }
  }

  /**
   * Shuts down the scheduler of the periodic connection check and closes its admin client, then disconnects the
   * producer connection.
   *
   * @param kafkaProducerConnection
   *        Producer connection, that will be closed.
   */
  @Override
  public void disconnect(KafkaProducerConnection kafkaProducerConnection) {
    // The monitor is stopped before the connection closes. Without this, a monitor run could mark
    // a closed connection valid again.
    if (scheduler != null) {
      scheduler.shutdown();
    }
    adminClient.close();
    kafkaProducerConnection.disconnect();
  }

  /**
   * Checks the sender configuration's producer connection so it is working properly.
   *
   * @param kafkaProducerConnection
   *        Kafka producer connection to be validated.
   */
  @Override
  public ConnectionValidationResult validate(KafkaProducerConnection kafkaProducerConnection) {
    if (logger.isDebugEnabled()) {
      logger.debug("validate called prod");
    }
    // A missing producer fails validation before the validity flag is even looked at.
    if (!kafkaProducerConnection.checkProducer()) {
      return ConnectionValidationResult.failure("Connection is no longer valid", null);
    }
    try {
      kafkaProducerConnection.validate();
    } catch (Exception e) {
      return ConnectionValidationResult.failure("Connection is no longer valid", null);
    }
    return ConnectionValidationResult.success();
  }

  @Override
  protected KafkaProducerConnection createConnection(Properties properties) {
    return new KafkaProducerConnection(new KafkaProducerService(properties));
  }
}
