/*
 * Creates Event Hubs connections authenticated with Azure Active Directory token credentials.
 * connect() builds a producer client builder up front and hands two factory methods to
 * AzureEventHubsConnection: one builds async consumers by consumer group, the other builds event
 * processors by consumer group and start position. Every builder targets the namespace joined to
 * the endpoint suffix and the configured Event Hub name. Each one gets a credential from
 * TokenCredentialFactory, built from the service principal properties, the default-credential flag
 * and the resolved authority host. Checkpointing uses the selected store type, or a
 * NullObjectCheckpointStore after a warning.
 */
package com.garletia.connectors.azure.eventhubs.api.connection.provider;

import com.azure.messaging.eventhubs.CheckpointStore;
import com.azure.messaging.eventhubs.EventHubClientBuilder;
import com.azure.messaging.eventhubs.EventHubConsumerClient;
import com.azure.messaging.eventhubs.EventProcessorClientBuilder;
import com.azure.messaging.eventhubs.LoadBalancingStrategy;
import com.azure.messaging.eventhubs.models.EventPosition;
import com.google.common.base.Strings;
import com.garletia.connectors.azure.eventhubs.api.TokenCredentialProperties;
import com.garletia.connectors.azure.eventhubs.api.source.checkpointing.CheckpointStoreType;
import com.garletia.connectors.azure.eventhubs.internal.connection.AzureEventHubsConnection;
import com.garletia.connectors.azure.eventhubs.internal.connection.provider.PartitionConfigurer;
import com.garletia.connectors.azure.eventhubs.internal.connection.provider.TokenCredentialFactory;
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
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Alias("ActiveDirectoryAuthentication")
public class ActiveDirectoryConnectionProvider extends AbstractAzureConnectionProvider<AzureEventHubsConnection> {


  private static final Logger LOGGER = LoggerFactory.getLogger(ActiveDirectoryConnectionProvider.class);
  /**
   * Service principal settings passed to TokenCredentialFactory together with
   * useAzureDefaultCredential; how the two combine is decided there.
   */
  @Parameter
  @Optional
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Summary("To acquires a token via service principal authentication")
  protected TokenCredentialProperties tokenCredentialProperties;
  @Parameter
  @Optional(defaultValue = "false")
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Summary("Use DefaultAzureCredentials Mechanism")
  protected boolean useAzureDefaultCredential;
  @Parameter
  @Summary("The Event Hubs namespace name.")
  protected String namespace;
  /**
   * Suffix appended after the namespace and a dot to form the fully qualified namespace.
   */
  @Parameter
  @Summary("Fully qualified domain name of the Event Hubs namespace")
  @Optional(defaultValue = "servicebus.windows.net")
  protected String azureEndpoint;
  /**
   * When null, resolveAuthorityHost substitutes the default host; an empty string is passed
   * through unchanged.
   */
  @Parameter
  @Optional
  @Summary("Specifies the Azure Active Directory host. If not valued it default to: https://login.microsoftonline.com/")
  protected String authorityHost;
  /**
   * When left null, resolveCheckpointStore logs a warning and falls back to
   * NullObjectCheckpointStore.
   */
  @Parameter
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Optional
  @Summary("To select the Checkpointing Connection Provider")
  private CheckpointStoreType checkpointStoreType;

  public TokenCredentialProperties getTokenCredentialProperties() {
    return tokenCredentialProperties;
  }

  public void setTokenCredentialProperties(TokenCredentialProperties tokenCredentialProperties) {
    this.tokenCredentialProperties = tokenCredentialProperties;
  }

  public boolean isUseAzureDefaultCredential() {
    return useAzureDefaultCredential;
  }

  public void setUseAzureDefaultCredential(boolean useAzureDefaultCredential) {
    this.useAzureDefaultCredential = useAzureDefaultCredential;
  }

  public String getNamespace() {
    return namespace;
  }

  public void setNamespace(String namespace) {
    this.namespace = namespace;
  }

  public String getAuthorityHost() {
    return authorityHost;
  }

  public void setAuthorityHost(String authorityHost) {
    this.authorityHost = authorityHost;
  }

  public CheckpointStoreType getCheckpointStoreType() {
    return checkpointStoreType;
  }

  public void setCheckpointStoreType(CheckpointStoreType adCheckpointStoreType) {
    this.checkpointStoreType = adCheckpointStoreType;
  }

  /**
   * Any exception from building the producer builder or constructing the connection is wrapped in
   * ConnectivityException with its cause kept. The consumer and processor factories are passed as
   * method references rather than built here.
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
   * The actual check is delegated to the connection; any exception becomes a failure result
   * carrying its message and cause.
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

  /**
   * Starts from a fresh builder that carries the shared settings, then sets the consumer group, so
   * each call yields an independent builder.
   */
  private EventHubClientBuilder buildAsyncConsumer(String consumerGroup) {
    EventHubClientBuilder eventHubClientBuilder = buildEventHubClientBuilder();
    String consumerGroupToUse = getConsumerGroup(consumerGroup);
    eventHubClientBuilder.consumerGroup(consumerGroupToUse);
    return eventHubClientBuilder;
  }

  /**
   * Configures balanced load balancing and a five-minute ownership expiry, so a partition claim
   * that is not renewed within that time can be taken over by another processor. Start positions
   * per partition come from PartitionConfigurer, which uses a separate synchronous consumer client
   * for the same namespace, hub, credential and group.
   */
  private EventProcessorClientBuilder buildEventProcessorClient(String consumerGroup, EventPosition eventPosition) {
    String consumerGroupToUse = getConsumerGroup(consumerGroup);
    EventProcessorClientBuilder eventProcessorClientBuilder = new EventProcessorClientBuilder()
        .consumerGroup(consumerGroupToUse)
        .loadBalancingStrategy(LoadBalancingStrategy.BALANCED)
        .checkpointStore(resolveCheckpointStore())
        .partitionOwnershipExpirationInterval(Duration.ofMinutes(5))
        .fullyQualifiedNamespace(getFullQualifiedNamespace())
        .eventHubName(eventHubName)
        .credential(TokenCredentialFactory.getTokenCredential(tokenCredentialProperties, useAzureDefaultCredential,
                                                              resolveAuthorityHost()));

    // Temporary client used only for PartitionConfigurer; it is closed as soon as configure()
    // returns.
    EventHubConsumerClient consumerClient = new EventHubClientBuilder()
        .fullyQualifiedNamespace(getFullQualifiedNamespace())
        .eventHubName(eventHubName)
        .credential(TokenCredentialFactory.getTokenCredential(tokenCredentialProperties, useAzureDefaultCredential,
                                                              resolveAuthorityHost()))
        .consumerGroup(consumerGroupToUse)
        .buildConsumerClient();
    // The resulting map, keyed by partition id, becomes the processor's starting position for
    // partitions that have no checkpoint.
    Map<String, EventPosition> initialPosition = new PartitionConfigurer(consumerClient, eventPosition).configure();
    consumerClient.close();
    eventProcessorClientBuilder.initialPartitionEventPosition(initialPosition);

    return eventProcessorClientBuilder;
  }

  /**
   * Calls TokenCredentialFactory anew for every builder it creates, because producer and consumer
   * builders each come through here.
   */
  private EventHubClientBuilder buildEventHubClientBuilder() {
    EventHubClientBuilder eventHubClientBuilder = new EventHubClientBuilder();
    eventHubClientBuilder.eventHubName(eventHubName)
        .fullyQualifiedNamespace(getFullQualifiedNamespace())
        .credential(TokenCredentialFactory.getTokenCredential(tokenCredentialProperties, useAzureDefaultCredential,
                                                              resolveAuthorityHost()));
    // Clients built from this same SDK builder share one underlying connection; builders from
    // separate calls do not share one.
    if (shareConnection) {
      eventHubClientBuilder.shareConnection();
    }
    return eventHubClientBuilder;
  }

  private String getFullQualifiedNamespace() {
    // Example: namespace "orders" and endpoint "example.net" give "orders.example.net". The
    // endpoint is concatenated into the format pattern, and only the namespace fills the
    // placeholder.
    return String.format("%s."+azureEndpoint, namespace);
  }

  private String getConsumerGroup(String consumerGroup) {
    // Null or empty input falls back to the SDK's DEFAULT_CONSUMER_GROUP_NAME, so "" and null
    // behave the same.
    return !Strings.isNullOrEmpty(consumerGroup) ? consumerGroup : EventHubClientBuilder.DEFAULT_CONSUMER_GROUP_NAME;
  }

  private String resolveAuthorityHost() {
    return authorityHost != null ? authorityHost : "https://login.microsoftonline.com/";
  }

  /**
   * Runs on every processor build, so the warning is logged each time a processor is created
   * without a store type.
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
