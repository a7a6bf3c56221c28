/*
 * Turns Active Directory settings into an Event Hubs connection for the Mule runtime. connect
 * builds the producer's EventHubClientBuilder at once and hands AzureEventHubsConnection two
 * method references. Whenever the connection calls them, they build consumer and event processor
 * builders for a given consumer group. Every builder takes its fully qualified namespace from
 * namespace plus azureEndpoint, and its credential from TokenCredentialFactory using the
 * configured properties, the default-credential flag and the authority host. validate and
 * disconnect delegate to the connection object.
 */
package com.garletia.connectors.azure.eventhubs.internal.connection.provider;

import com.azure.messaging.eventhubs.CheckpointStore;
import com.azure.messaging.eventhubs.EventHubClientBuilder;
import com.azure.messaging.eventhubs.EventProcessorClientBuilder;
import com.azure.messaging.eventhubs.LoadBalancingStrategy;
import com.google.common.base.Strings;
import com.garletia.connectors.azure.eventhubs.api.TokenCredentialProperties;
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
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Alias("ActiveDirectoryAuthentication")
public class ActiveDirectoryConnectionProvider extends AbstractAzureConnectionProvider<AzureEventHubsConnection> {

  private static final Logger LOGGER = LoggerFactory.getLogger(ActiveDirectoryConnectionProvider.class);

  /**
   * Optional, and passed unchanged to TokenCredentialFactory along with useAzureDefaultCredential,
   * so which credential source wins is decided in the factory, not here.
   */
  @Parameter()
  @Optional
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Summary("To acquires a token via service principal authentication")
  protected TokenCredentialProperties tokenCredentialProperties;

  /**
   * Defaults to false and is forwarded to TokenCredentialFactory each time any builder is created.
   */
  @Parameter()
  @Optional(defaultValue = "false")
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Summary("Use DefaultAzureCredentials Mechanism")
  protected boolean useAzureDefaultCredential;

  /**
   * Only the leading label of the host; getFullQualifiedNamespace appends azureEndpoint to it.
   */
  @Parameter
  @Summary("The Event Hubs namespace name.")
  protected String namespace;

  @Parameter()
  @Summary("Fully qualified domain name of the Event Hubs namespace")
  @Optional(defaultValue = "servicebus.windows.net")
  protected String azureEndpoint;

  /**
   * Left optional because resolveAuthorityHost supplies the login host when this is null.
   */
  @Parameter()
  @Optional
  @Summary("Specifies the Azure Active Directory host. If not valued it default to: https://login.microsoftonline.com/")
  protected String authorityHost;

  @Parameter
  @Summary("The name of the Event Hub.")
  protected String eventHubName;

  /**
   * Read only by buildEventHubClientBuilder, so it affects producer and async consumer builders
   * but not the event processor builder.
   */
  @Parameter
  @Optional
  @Placement(tab = "Advanced")
  @Summary("Toggles the builder to use the same connection for producers or consumers.")
  protected boolean shareConnection;
  
  /**
   * When unset, resolveCheckpointStore logs the base class warning and uses a
   * NullObjectCheckpointStore instead.
   */
  @Parameter
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Optional
  @Summary("To select the Checkpointing Connection Provider")
  private CheckpointStoreType checkpointStoreType;

  /**
   * @return the tokenCredentialProperties
   */
  public TokenCredentialProperties getTokenCredentialProperties() {
    return tokenCredentialProperties;
  }

  /**
   * @param tokenCredentialProperties the tokenCredentialProperties to set
   */
  public void setTokenCredentialProperties(TokenCredentialProperties tokenCredentialProperties) {
    this.tokenCredentialProperties = tokenCredentialProperties;
  }

  /**
   * @return the useAzureDefaultCredential
   */
  public boolean isUseAzureDefaultCredential() {
    return useAzureDefaultCredential;
  }

  /**
   * @param useAzureDefaultCredential the useAzureDefaultCredential to set
   */
  public void setUseAzureDefaultCredential(boolean useAzureDefaultCredential) {
    this.useAzureDefaultCredential = useAzureDefaultCredential;
  }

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
   * @return the authorityHost
   */
  public String getAuthorityHost() {
    return authorityHost;
  }

  /**
   * @param authorityHost the authorityHost to set
   */
  public void setAuthorityHost(String authorityHost) {
    this.authorityHost = authorityHost;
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
    // Only buildProducer runs inside this try, so only producer setup failures become
    // ConnectivityException. The two method references run later when the connection invokes them,
    // outside this handler.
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
    // Any exception from connection.validate is reported as a failure result carrying its message
    // rather than propagating to the runtime.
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
   * Starts from the same namespace, hub, credential and shareConnection setup as the producer,
   * then sets the consumer group, for example null gives "$Default".
   */
  private EventHubClientBuilder buildAsyncConsumer(String consumerGroup) {
    EventHubClientBuilder eventHubClientBuilder = buildEventHubClientBuilder();
    String consumerGroupToUse = getConsumerGroup(consumerGroup);
    eventHubClientBuilder.consumerGroup(consumerGroupToUse);
    return eventHubClientBuilder;
  }

  /**
   * Built separately from buildEventHubClientBuilder. It uses balanced load balancing, partition
   * ownership that expires after five minutes, the resolved checkpoint store, and the same
   * namespace, hub and credential inputs.
   */
  private EventProcessorClientBuilder buildEventProcessorClient(String consumerGroup) {
    String consumerGroupToUse = getConsumerGroup(consumerGroup);
    return new EventProcessorClientBuilder().consumerGroup(consumerGroupToUse).loadBalancingStrategy(LoadBalancingStrategy.BALANCED)
        .checkpointStore(resolveCheckpointStore()).partitionOwnershipExpirationInterval(Duration.ofMinutes(5))
        .fullyQualifiedNamespace(getFullQualifiedNamespace()).eventHubName(eventHubName)
        .credential(TokenCredentialFactory.getTokenCredential(tokenCredentialProperties,
                                                              useAzureDefaultCredential,
                                                              resolveAuthorityHost()));
  }

  private EventHubClientBuilder buildEventHubClientBuilder() {
    EventHubClientBuilder eventHubClientBuilder = new EventHubClientBuilder();
    eventHubClientBuilder.eventHubName(eventHubName).fullyQualifiedNamespace(getFullQualifiedNamespace())
        .credential(TokenCredentialFactory.getTokenCredential(tokenCredentialProperties,
                                                              useAzureDefaultCredential,
                                                              resolveAuthorityHost()));
    // EventHubClientBuilder.shareConnection makes clients built from this builder reuse one
    // underlying connection instead of opening their own.
    if (shareConnection) {
      eventHubClientBuilder.shareConnection();
    }
    return eventHubClientBuilder;
  }

  /**
   * azureEndpoint is joined into the pattern itself, so namespace "myns" with the default endpoint
   * yields "myns.servicebus.windows.net".
   */
  private String getFullQualifiedNamespace() {
    return String.format("%s." + azureEndpoint, namespace);
  }

  /**
   * Null or empty falls back to the Event Hubs default group: "" becomes "$Default" while "orders"
   * is kept as is.
   */
  private String getConsumerGroup(String consumerGroup) {
    return !Strings.isNullOrEmpty(consumerGroup) ? consumerGroup : "$Default";
  }

  /**
   * Only null triggers the default login host; any other value, including an empty string, is used
   * as given.
   */
  private String resolveAuthorityHost() {
    return authorityHost != null ? authorityHost : "https://login.microsoftonline.com/";
  }
  
  /**
   * Called on every event processor build, so with no type configured the warning is logged once
   * per build and a new NullObjectCheckpointStore is returned each time.
   */
  private CheckpointStore resolveCheckpointStore() {
    if (checkpointStoreType != null) {
      return checkpointStoreType.getCheckpointStore();
    }
    LOGGER.warn(WARNING_USER_SHOULD_CONFIGURE_BLOB_STORAGE_ACCOUNT);
    return new NullObjectCheckpointStore();
  }
}
