/*
 * Creates Event Hubs connections authenticated with a shared access signature. The namespace, key
 * name and key are formatted into a connection string, which every client and processor builder
 * uses together with the configured Event Hub name. connect() builds a producer builder and hands
 * the async-consumer and event-processor factory methods to AzureEventHubsConnection; validate and
 * disconnect delegate to that connection. Processors get balanced load balancing, a five-minute
 * ownership expiry, the selected checkpoint store or a NullObjectCheckpointStore, and
 * per-partition start positions computed through a short-lived consumer client.
 */
package com.garletia.connectors.azure.eventhubs.api.connection.provider;

import com.azure.messaging.eventhubs.CheckpointStore;
import com.azure.messaging.eventhubs.EventHubClientBuilder;
import com.azure.messaging.eventhubs.EventHubConsumerClient;
import com.azure.messaging.eventhubs.EventProcessorClientBuilder;
import com.azure.messaging.eventhubs.LoadBalancingStrategy;
import com.azure.messaging.eventhubs.models.EventPosition;
import com.google.common.base.Strings;
import com.garletia.connectors.azure.eventhubs.api.source.checkpointing.CheckpointStoreType;
import com.garletia.connectors.azure.eventhubs.internal.connection.AzureEventHubsConnection;
import com.garletia.connectors.azure.eventhubs.internal.connection.provider.PartitionConfigurer;
import com.garletia.connectors.azure.eventhubs.internal.error.exception.ConnectivityException;
import com.garletia.connectors.azure.eventhubs.internal.source.checkpointing.NullObjectCheckpointStore;

import java.time.Duration;
import java.util.Map;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Alias("SASAuthentication")
public class SasConnectionProvider extends AbstractAzureConnectionProvider<AzureEventHubsConnection> {

  /**
   * The three placeholders are filled in order by namespace, key name and key. The host suffix is
   * fixed here, whereas the Active Directory provider takes the endpoint as a parameter.
   */
  private static final String CONNECTION_STRING =
      "Endpoint=sb://%s.servicebus.windows.net/;SharedAccessKeyName=%s;SharedAccessKey=%s";

  private static final Logger LOGGER = LoggerFactory.getLogger(SasConnectionProvider.class);

  @Parameter
  @Summary("The Event Hubs namespace name.")
  protected String namespace;

  @Parameter
  @Summary("Name of the shared access key given by Azure.")
  protected String sharedAccessKeyName;

  /**
   * Marked as a password parameter, so tooling treats it as a masked value.
   */
  @Parameter
  @Password
  @Summary("Value of the shared access key given by Azure.")
  protected String sharedAccessKey;

  /**
   * Null means no store type was chosen; resolveCheckpointStore then warns and falls back to
   * NullObjectCheckpointStore.
   */
  @Parameter
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Optional
  @Summary("To select Azure Blob Storage Connection Provider")
  private CheckpointStoreType checkpointStoreType;

  public String getNamespace() {
    return namespace;
  }

  public void setNamespace(String namespace) {
    this.namespace = namespace;
  }

  public String getSharedAccessKeyName() {
    return sharedAccessKeyName;
  }

  public void setSharedAccessKeyName(String sharedAccessKeyName) {
    this.sharedAccessKeyName = sharedAccessKeyName;
  }

  public String getSharedAccessKey() {
    return sharedAccessKey;
  }

  public void setSharedAccessKey(String sharedAccessKey) {
    this.sharedAccessKey = sharedAccessKey;
  }

  public CheckpointStoreType getCheckpointStoreType() {
    return checkpointStoreType;
  }

  public void setCheckpointStoreType(CheckpointStoreType checkpointStoreType) {
    this.checkpointStoreType = checkpointStoreType;
  }

  /**
   * Exceptions raised while building the producer builder or constructing the connection are
   * wrapped in ConnectivityException with the cause kept.
   */
  @Override
  public AzureEventHubsConnection connect() {
    try {
      AzureEventHubsConnection azureEventHubsConnection = new AzureEventHubsConnection(buildProducer(), this::buildAsyncConsumer,
                                                                                       this::buildEventProcessorClient);
      return azureEventHubsConnection;
    } catch (Exception e) {
      throw new ConnectivityException("There was a problem creating Event Hubs Connection", e);
    }
  }

  /**
   * An exception thrown by the connection's own check is reported as a failed result rather than
   * propagated.
   */
  @Override
  public ConnectionValidationResult validate(AzureEventHubsConnection connection) {
    try {
      connection.validate();
    } catch (Exception e) {
      return ConnectionValidationResult.failure(e.getMessage(), e);
    }
    return ConnectionValidationResult.success();
  }

  @Override
  public void disconnect(AzureEventHubsConnection connection) {
    connection.disconnect();
  }

  private EventHubClientBuilder buildProducer() {
    EventHubClientBuilder eventHubClientBuilder = buildEventHubClientBuilder();
    return eventHubClientBuilder;
  }

  private EventHubClientBuilder buildAsyncConsumer(String consumerGroup) {
    EventHubClientBuilder eventHubClientBuilder = buildEventHubClientBuilder();
    String consumerGroupToUse = getConsumerGroup(consumerGroup);
    eventHubClientBuilder.consumerGroup(consumerGroupToUse);
    return eventHubClientBuilder;
  }

  /**
   * One connection string drives both the processor builder and the temporary consumer client, so
   * both address the same hub with the same consumer group.
   */
  private EventProcessorClientBuilder buildEventProcessorClient(String consumerGroup, EventPosition eventPosition) {
    String connectionString = getConnectionString();
    String consumerGroupToUse = getConsumerGroup(consumerGroup);
    EventProcessorClientBuilder eventProcessorClientBuilder = new EventProcessorClientBuilder()
        .connectionString(connectionString, eventHubName)
        .consumerGroup(consumerGroupToUse)
        .loadBalancingStrategy(LoadBalancingStrategy.BALANCED)
        .checkpointStore(resolveCheckpointStore())
        .partitionOwnershipExpirationInterval(Duration.ofMinutes(5));

    // Created only so PartitionConfigurer can compute start positions, then closed immediately
    // afterwards.
    EventHubConsumerClient consumerClient = new EventHubClientBuilder()
        .connectionString(connectionString, eventHubName)
        .consumerGroup(consumerGroupToUse)
        .buildConsumerClient();

    Map<String, EventPosition> initialPosition = new PartitionConfigurer(consumerClient, eventPosition).configure();
    consumerClient.close();
    // Partitions with an existing checkpoint start from that checkpoint; this map covers the rest.
    eventProcessorClientBuilder.initialPartitionEventPosition(initialPosition);
    return eventProcessorClientBuilder;
  }

  /**
   * Rebuilds the connection string on every call, so setter changes apply to builders created
   * afterwards.
   */
  private EventHubClientBuilder buildEventHubClientBuilder() {
    String connectionString = getConnectionString();
    EventHubClientBuilder eventHubClientBuilder = new EventHubClientBuilder()
        .connectionString(connectionString, eventHubName);
    if (shareConnection) {
      eventHubClientBuilder.shareConnection();
    }
    return eventHubClientBuilder;
  }

  private String getConnectionString() {
    // Example: namespace "orders", key name "send" and key "k1" yield a string with "orders" as
    // the first label of the endpoint host, followed by SharedAccessKeyName=send and
    // SharedAccessKey=k1.
    return String.format(CONNECTION_STRING, namespace, sharedAccessKeyName, sharedAccessKey);
  }

  /**
   * Null or empty input selects the SDK's default consumer group; any other value is used
   * verbatim.
   */
  private String getConsumerGroup(String consumerGroup) {
    return !Strings.isNullOrEmpty(consumerGroup) ? consumerGroup : EventHubClientBuilder.DEFAULT_CONSUMER_GROUP_NAME;
  }

  /**
   * Runs once per processor build, logging the warning on each build that has no store type.
   */
  private CheckpointStore resolveCheckpointStore() {
    if (checkpointStoreType != null) {
      return checkpointStoreType.getCheckpointStore();
    } else {
      LOGGER.warn(WARNING_USER_SHOULD_CONFIGURE_BLOB_STORAGE_ACCOUNT);
      return new NullObjectCheckpointStore();
    }
  }
}
