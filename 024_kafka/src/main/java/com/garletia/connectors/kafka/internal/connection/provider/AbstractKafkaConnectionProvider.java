package com.garletia.connectors.kafka.internal.connection.provider;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import com.garletia.connectors.kafka.internal.connection.KafkaConnection;
import com.garletia.connectors.kafka.internal.connection.KafkaConnectionMonitorTask;
import com.garletia.connectors.kafka.internal.connection.provider.decorator.ConnectionProviderDecorator;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.kafka.clients.admin.AdminClient;
import org.apache.kafka.clients.admin.KafkaAdminClient;
import org.apache.kafka.clients.admin.ListTopicsOptions;
import org.apache.kafka.common.config.ConfigException;
import org.apache.kafka.common.utils.Utils;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerConfig;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.core.api.util.StringUtils;

/**
 * A cached provider, so the runtime reuses one connection per configuration. Subclasses supply the
 * properties and the concrete connection.
 */
public abstract class AbstractKafkaConnectionProvider<T extends ConnectorConnection>
    implements CachedConnectionProvider<T>, ConnectionProviderDecorator {

  /**
   * Timeout for every topic listing, both the first check and each periodic check.
   */
  private static final int DEFAULT_CONNECTION_TIMEOUT_IN_MILLISECONDS = 5000;

  /**
   * The monitor task first runs 10 seconds after connecting and then every 5 seconds.
   */
  protected static final int VERIFICATION_PERIOD_IN_SECONDS = 5;

  protected static final int INITIAL_DELAY_IN_SECONDS = 10;

  @Inject
  protected SchedulerService schedulerService;

  /**
   * Holds the admin client of the latest connect, which its monitor task uses, so that disconnect can close it.
   */
  protected AdminClient adminClient;

  /**
   * Builds the connection properties and connects with them, using a newly created
   * scheduler that runs a single task at a time.
   */
  @Override
  public T connect() throws ConnectionException {
    // A new scheduler is created on every connect, limited to one concurrent task, so monitor runs
    // never overlap.
    return connect(buildProperties(), createBasicScheduler(1));
  }

  /**
   * Creating consumer or producer properties that are being used by
   * {@link org.apache.kafka.clients.consumer.KafkaConsumer} and
   * {@link org.apache.kafka.clients.producer.KafkaProducer} objects.
   *
   * @return
   *         {@link Properties} with user given values
   */
  protected abstract Properties buildProperties() throws ConnectionException;

  /**
   * Abstract connection creation method, to be overriden in more specific child classes (consumer and producer).
   * This abstract method designed to use {@link KafkaConnectionMonitorTask} task scheduler,
   * which modifies {@link KafkaConnection#setValid(boolean valid)} accordingly.
   *
   * For simpler connectivity management, this method should also call
   * {@link AbstractKafkaConnectionProvider#validateConnectionProperties(Properties properties)} provided validation method.
   *
   * @param properties
   *        {@link Properties} that may be used to configure {@link AdminClient}.
   * @param scheduler
   *        {@link Scheduler} for periodic connection validity check.
   *
   * @throws ConnectionException
   *         If the new connection is invalid (may be checked by {@link AbstractKafkaConnectionProvider#validateConnectionProperties(Properties properties)}).
   *
   * @return
   *         A valid Kafka connection object.
   */
  protected abstract T connect(final Properties properties, Scheduler scheduler) throws ConnectionException;

  /**
   * Checks every address listed in the {@code bootstrap.servers} property: each one has to be a valid
   * host:port pair whose host can be resolved.
   *
   * @param connectionProperties
   *        Consumer/Producer properties for connect validation.
   * @throws ConnectionException
   *         When the bootstrap servers can not be read or at least one of them is invalid
   */
  public void validateConnectionProperties(Properties connectionProperties) throws ConnectionException {
    // Every address is checked before any error is raised, so a single exception reports all the
    // bad addresses together.
    List<String> invalidAddresses = new ArrayList<>();
    List<String> errorMessages = new ArrayList<>();
    String[] bootStrapServers;
    try {
      String bootStrapServerProperty = connectionProperties.getProperty("bootstrap.servers");
      // With limit -1, trailing empty entries are kept, so "a:9092," gives a blank second entry
      // that is then reported as invalid. A missing property throws here.
      bootStrapServers = bootStrapServerProperty.split(",", -1);
    } catch (Exception exc) {
      // Only the cause is passed on. For an exception that has no cause of its own, such as the
      // one thrown when the property is missing, the cause is null.
      throw new ConnectionException("Connection validation error.", exc.getCause());
    }
    for (String url : bootStrapServers) {
      try {
        parseAndValidateAddress(url);
      } catch (Exception exc) {
        invalidAddresses.add(url);
        errorMessages.add(url + " -> " + exc.getMessage());
      }
    }

    if (!invalidAddresses.isEmpty()) {
      // Example: two bad entries produce one message listing both, and the cause lists "url ->
      // reason" for each, one per line.
      throw new ConnectionException("Could not connect to the following kafka servers: " + String.join(", ", invalidAddresses),
                                    new Exception(String.join(System.lineSeparator(), errorMessages)));
    }
  }

  private InetSocketAddress parseAndValidateAddress(String url) {

    try {
      // Example: "broker:9092" gives host "broker" and port 9092.
      String host = Utils.getHost(url);
      Integer port = Utils.getPort(url);

      if (StringUtils.isBlank(host) || StringUtils.isBlank(String.valueOf(port))) {
        throw new ConfigException("Invalid url in bootstrap.servers: " + url);
      }

      InetSocketAddress address = new InetSocketAddress(host, port);
      // The InetSocketAddress constructor resolves the host. An unresolved address falls through
      // to the DNS failure below.
      if (!address.isUnresolved()) {
        return address;
      }
    } catch (Exception exc) {
      // Any failure while parsing, including a port that does not parse, is reported as an invalid
      // host:port.
      throw new ConfigException("Invalid host:port in bootstrap.servers: " + url);
    }

    // If failed to create a valid InetSocketAddress
    throw new ConfigException("DNS resolution failed for " + url);
  }

  /**
   * Uses a CPU-light scheduler from the runtime's scheduler service. The service has to be
   * injected or set before connect is called.
   */
  protected Scheduler createBasicScheduler(int maxNumberOfConcurrentTasks) {
    SchedulerConfig schedulerConfig = SchedulerConfig.config();
    schedulerConfig.withMaxConcurrentTasks(maxNumberOfConcurrentTasks);
    return schedulerService.cpuLightScheduler(schedulerConfig);
  }

  public void setSchedulerService(SchedulerService schedulerService) {
    this.schedulerService = schedulerService;
  }

  /**
   * This method creates an {@link AdminClient} from the given properties and lists the topics to check
   * that the servers can be reached. If it is successful, it creates the connection and schedules
   * a periodic connection check task for it.
   *
   * @param properties
   *        {@link Properties} that may be used to configure {@link AdminClient}.
   * @param scheduler
   *        {@link Scheduler} for periodic connection validity check.
   *
   * @throws ConnectionException
   *         If the connection could not to be verified anyhow with {@link AdminClient}.
   *
   * @return
   *         The created connection, checked periodically by a {@link KafkaConnectionMonitorTask}.
   */
  protected <T extends KafkaConnection> T createValidConnection(Properties properties, Scheduler scheduler)
      throws ConnectionException {
    // If the first topic listing fails, no connection is created and no monitor task is scheduled.
    AdminClient client = null;
    try {
      client = KafkaAdminClient.create(properties);
      ListTopicsOptions options = new ListTopicsOptions();
      options.timeoutMs(DEFAULT_CONNECTION_TIMEOUT_IN_MILLISECONDS);
      client.listTopics(options).listings().get();
      T connection = createConnection(properties);
      // The admin client stays open for the life of the monitor task, which reuses it and the same
      // timeout options.
      scheduler.scheduleAtFixedRate(new KafkaConnectionMonitorTask(connection, client, options), INITIAL_DELAY_IN_SECONDS,
                                    VERIFICATION_PERIOD_IN_SECONDS,
                                    TimeUnit.SECONDS);
      adminClient = client;
      return connection;
    } catch (Exception exc) {
      if (client != null) {
        client.close();
      }
      scheduler.stop();
      // Only the cause is kept. With the exception from get(), that cause is the underlying Kafka
      // failure.
      throw new ConnectionException("Failed to connect to configured bootstrap servers..",
                                    exc.getCause());
    }
  }

  protected abstract <T extends KafkaConnection> T createConnection(Properties properties);
}
