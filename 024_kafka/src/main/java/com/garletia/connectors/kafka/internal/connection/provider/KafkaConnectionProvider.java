/*
 * Keeps one Properties object as the provider's state. initialise fills it with the bootstrap
 * servers and the security protocol and then hands over to the subclass. Connections and
 * validation both read that object afterwards, so initialise must run before connect or validate.
 * A Kafka failure during connect is turned into a module error, and validation builds a
 * short-lived admin client to describe the cluster.
 */
package com.garletia.connectors.kafka.internal.connection.provider;

import com.garletia.connectors.kafka.internal.error.KafkaErrorType;

import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.admin.AdminClient;
import org.apache.kafka.common.KafkaException;
import org.apache.kafka.common.security.auth.SecurityProtocol;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.exception.ModuleException;

/**
 * Base of the newer providers: on initialise it collects the Kafka client properties (bootstrap servers, security
 * protocol, then the subclass's own), connects with them, and tests a connection by describing the cluster with an
 * admin client.
 */
public abstract class KafkaConnectionProvider<C> implements ConnectionProvider<C>, Initialisable, Disposable {

  /**
   * This is the longest time validation waits for the cluster's node list before it reports a
   * timeout.
   */
  private static final long TEST_TIMEOUT_SECONDS = 10;

  /**
   * The list is joined with commas, so ["a:9092", "b:9092"] becomes "a:9092,b:9092".
   */
  @Parameter
  @Placement(order = 1)
  @Summary("The host:port pairs of the Kafka brokers to connect to first.")
  @Example("localhost:9092")
  private List<String> bootstrapServers;

  private final SecurityProtocol plainProtocol;
  /**
   * Every connect and validate call reads this field, and initialise replaces it.
   */
  private Properties properties = new Properties();

  protected KafkaConnectionProvider(SecurityProtocol plainProtocol, SecurityProtocol sslProtocol) {
    this.plainProtocol = plainProtocol;
  }

  @Override
  public void initialise() throws InitialisationException {
    // A fresh object keeps values from an earlier initialise from carrying over.
    properties = new Properties();
    setPropertyAsString("bootstrap.servers", String.join(",", bootstrapServers));
    // The name field of the enum is written here as the Kafka value. Only the plain protocol given
    // to the constructor is used.
    setPropertyAsString("security.protocol", plainProtocol.name);
    // The subclass runs last, so it can add properties and can overwrite the two set above.
    initialise(properties);
  }

  protected abstract void initialise(Properties properties) throws InitialisationException;

  @Override
  public C connect() throws ConnectionException {
    try {
      return connect(properties);
    } catch (KafkaException e) {
      // In this base class the handler always throws a CONNECTIVITY ModuleException. The
      // ConnectionException below is reached only if a subclass overrides the handler to return.
      handleConnectionException(e);
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  public abstract C connect(Properties properties);

  @Override
  public void disconnect(C connection) {}

  @Override
  public ConnectionValidationResult validate(C connection) {
    try {
      // The connection passed in is not used. A new admin client built from the stored properties
      // does the check instead.
      testConnectivity(properties);
      return ConnectionValidationResult.success();
    } catch (ConnectionException e) {
      return ConnectionValidationResult.failure(e.getMessage(), e);
    }
  }

  /**
   * Describes the cluster with an admin client made from the properties; fails when no broker answers in time or the
   * login is refused.
   */
  protected void testConnectivity(Properties properties) throws ConnectionException {
    try (AdminClient admin = AdminClient.create(properties)) {
      // Blocks for up to TEST_TIMEOUT_SECONDS. try-with-resources closes the admin client on every
      // path.
      admin.describeCluster().nodes().get(TEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    } catch (java.util.concurrent.ExecutionException e) {
      // The cause's message is reported because ExecutionException only wraps the broker-side
      // failure.
      throw new ConnectionException("Could not connect to the Kafka cluster: " + e.getCause().getMessage(), e.getCause());
    } catch (java.util.concurrent.TimeoutException e) {
      throw new ConnectionException("No Kafka broker answered within " + TEST_TIMEOUT_SECONDS + " seconds", e);
    } catch (InterruptedException e) {
      // The interrupt flag is set again so that callers further up still see the interruption.
      Thread.currentThread().interrupt();
      throw new ConnectionException("Interrupted while testing the Kafka connection", e);
    } catch (KafkaException e) {
      throw new ConnectionException(e.getMessage(), e);
    }
  }

  protected void setPropertyAsString(String key, Object value) {
    // Null values are skipped rather than stored as "null". For example, an unset groupId leaves
    // group.id absent.
    if (value != null) {
      properties.setProperty(key, String.valueOf(value));
    }
  }

  /**
   * A Kafka client that could not be created becomes a connectivity error.
   */
  protected void handleConnectionException(KafkaException kafkaException) {
    // The original KafkaException is kept as the cause.
    throw new ModuleException(kafkaException.getMessage(), KafkaErrorType.CONNECTIVITY, kafkaException);
  }

  @Override
  public void dispose() {}
}
