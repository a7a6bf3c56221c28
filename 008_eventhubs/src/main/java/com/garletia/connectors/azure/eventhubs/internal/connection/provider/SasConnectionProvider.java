/*
 * Turns shared access key settings into an Event Hubs connection for the Mule runtime. The
 * namespace, key name and key are formatted into a connection string that every builder receives
 * together with the hub name. connect builds the producer builder at once and hands
 * AzureEventHubsConnection method references that build consumer and event processor builders for
 * a consumer group when called. validate and disconnect delegate to the connection object, and the
 * checkpoint store falls back to a NullObjectCheckpointStore with a logged warning.
 */
package com.garletia.connectors.azure.eventhubs.internal.connection.provider;

import com.azure.messaging.eventhubs.CheckpointStore;
import com.azure.messaging.eventhubs.EventHubClientBuilder;
import com.azure.messaging.eventhubs.EventProcessorClientBuilder;
import com.azure.messaging.eventhubs.LoadBalancingStrategy;
import com.google.common.base.Strings;
import com.garletia.connectors.azure.eventhubs.internal.connection.AzureEventHubsConnection;
import com.garletia.connectors.azure.eventhubs.internal.error.exception.ConnectivityException;
import com.garletia.connectors.azure.eventhubs.internal.source.checkpointing.CheckpointStoreType;
import com.garletia.connectors.azure.eventhubs.internal.source.checkpointing.NullObjectCheckpointStore;

import java.time.Duration;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Alias("SASAuthentication")
public class SasConnectionProvider extends AbstractAzureConnectionProvider<AzureEventHubsConnection> {

  /**
   * Takes namespace, key name and key in that order; unlike the Active Directory provider, the
   * domain suffix is fixed here and there is no endpoint parameter.
   */
  private static final String CONNECTION_STRING = "Endpoint=sb://%s.servicebus.windows.net/;SharedAccessKeyName=%s;SharedAccessKey=%s";
  private static final Logger LOGGER = LoggerFactory.getLogger(SasConnectionProvider.class);
  
  /**
   * Only the leading label of the host; getConnectionString places it before the fixed domain
   * suffix.
   */
  @Parameter
  @Summary("The Event Hubs namespace name.")
  protected String namespace;

  @Parameter
  @Summary("Name of the shared access key given by Azure.")
  protected String sharedAccessKeyName;

  @Parameter
  @Summary("Value of the shared access key given by Azure.")
  @Password
  protected String sharedAccessKey;

  @Parameter
  @Summary("The name of the Event Hub.")
  protected String eventHubName;

  /**
   * Read only by buildEventHubClientBuilder, so the event processor builder never shares its
   * connection through this flag.
   */
  @Parameter
  @Optional
  @Placement(tab = "Advanced")
  @Summary("Toggles the builder to use the same connection for producers or consumers.")
  protected boolean shareConnection;
  
  /**
   * When unset, resolveCheckpointStore logs the base class warning and uses a
   * NullObjectCheckpointStore.
   */
  @Parameter
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Optional
  @Summary("To select Azure Blob Storage Connection Provider")
  private CheckpointStoreType checkpointStoreType;

  /**
   * @return the namespace
   */
  public String getNamespace() {
    return namespace;
  }

  /**
   * @param namespace the namespace to set
   */
  public void setNamespace(String namespace) {
    this.namespace = namespace;
  }

  /**
   * @return the sharedAccessKeyName
   */
  public String getSharedAccessKeyName() {
    return sharedAccessKeyName;
  }

  /**
   * @param sharedAccessKeyName the sharedAccessKeyName to set
   */
  public void setSharedAccessKeyName(String sharedAccessKeyName) {
    this.sharedAccessKeyName = sharedAccessKeyName;
  }

  /**
   * @return the sharedAccessKey
   */
  public String getSharedAccessKey() {
    return sharedAccessKey;
  }

  /**
   * @param sharedAccessKey the sharedAccessKey to set
   */
  public void setSharedAccessKey(String sharedAccessKey) {
    this.sharedAccessKey = sharedAccessKey;
  }
  /**
   * @return the eventHubName
   */
  public String getEventHubName() {
    return eventHubName;
  }

  /**
   * @param eventHubName the eventHubName to set
   */
  public void setEventHubName(String eventHubName) {
    this.eventHubName = eventHubName;
  }

  /**
   * @return the shareConnection
   */
  public boolean isShareConnection() {
    return shareConnection;
  }

  /**
   * @param shareConnection the shareConnection to set
   */
  public void setShareConnection(boolean shareConnection) {
    this.shareConnection = shareConnection;
  }

  /**
   * @return the checkpointStoreType
   */
  public CheckpointStoreType getCheckpointStoreType() {
    return checkpointStoreType;
  }

  /**
   * @param checkpointStoreType the checkpointStoreType to set
   */
  public void setCheckpointStoreType(CheckpointStoreType checkpointStoreType) {
    this.checkpointStoreType = checkpointStoreType;
  }

  @Override
  public AzureEventHubsConnection connect() {
    AzureEventHubsConnection azureEventHubsConnection;
    // Only the producer builder is created inside this try, so later failures in the consumer or
    // processor method references are not wrapped in ConnectivityException here.
    try {
      azureEventHubsConnection = new AzureEventHubsConnection(buildProducer(), this::buildAsyncConsumer,
                                                              this::buildEventProcessorClient);
    } catch (Exception e) {
      throw new ConnectivityException("There was a problem creating Event Hubs Connection", e);
    }
    return azureEventHubsConnection;
  }

  @Override
  public ConnectionValidationResult validate(AzureEventHubsConnection connection) {
    // Any exception from connection.validate becomes a failure result with its message instead of
    // being thrown.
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
    return buildEventHubClientBuilder();
  }

  /**
   * Reuses the producer's connection string and shareConnection setup, then sets the consumer
   * group, so an empty or null group becomes "$Default".
   */
  private EventHubClientBuilder buildAsyncConsumer(String consumerGroup) {
    EventHubClientBuilder eventHubClientBuilder = buildEventHubClientBuilder();
    String consumerGroupToUse = getConsumerGroup(consumerGroup);
    eventHubClientBuilder.consumerGroup(consumerGroupToUse);
    return eventHubClientBuilder;
  }
 
  /**
   * Uses the same connection string and hub name as the client builders. It adds balanced load
   * balancing, the resolved checkpoint store and partition ownership that expires after five
   * minutes.
   */
  private EventProcessorClientBuilder buildEventProcessorClient(String consumerGroup) {
    String connectionString = getConnectionString();
    String consumerGroupToUse = getConsumerGroup(consumerGroup);
    return new EventProcessorClientBuilder().connectionString(connectionString, eventHubName).consumerGroup(consumerGroupToUse)
        .loadBalancingStrategy(LoadBalancingStrategy.BALANCED).checkpointStore(resolveCheckpointStore())
        .partitionOwnershipExpirationInterval(Duration.ofMinutes(5));
  }

  private EventHubClientBuilder buildEventHubClientBuilder() {
    String connectionString = getConnectionString();
    EventHubClientBuilder eventHubClientBuilder = new EventHubClientBuilder().connectionString(connectionString, eventHubName);
    // EventHubClientBuilder.shareConnection makes clients built from this builder reuse one
    // underlying connection.
    if (shareConnection) {
      eventHubClientBuilder.shareConnection();
    }
    return eventHubClientBuilder;
  }
  
  private String getConnectionString() {
    return String.format(CONNECTION_STRING, namespace, sharedAccessKeyName, sharedAccessKey);
  }

  /**
   * Null or empty falls back to the Event Hubs default group "$Default"; any other name, such as
   * "orders", is kept.
   */
  private String getConsumerGroup(String consumerGroup) {
    return !Strings.isNullOrEmpty(consumerGroup) ? consumerGroup : "$Default";
  }
  
  /**
   * Runs on every event processor build, so with no type configured the warning is logged once per
   * build and a fresh NullObjectCheckpointStore is returned each time.
   */
  private CheckpointStore resolveCheckpointStore() {
    if (checkpointStoreType != null) {
      return checkpointStoreType.getCheckpointStore();
    }
    LOGGER.warn(WARNING_USER_SHOULD_CONFIGURE_BLOB_STORAGE_ACCOUNT);
    return new NullObjectCheckpointStore();
  }
}
