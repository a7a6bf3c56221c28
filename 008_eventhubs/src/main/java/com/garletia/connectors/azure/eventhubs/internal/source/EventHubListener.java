/*
 * Runs as a Mule message source that receives events from a whole Event Hub, by default on every
 * cluster node, through a consumer client obtained from the connection. On start it connects
 * through the injected provider, wraps the Mule callback in a DefaultEventHandler, resolves the
 * start position and checkpoint frequency from the optional parameters, and tells the consumer to
 * begin; each event then reaches the flow through that handler. The connection and consumer are
 * kept in fields so onStop can release both, and back pressure drops events by default but can be
 * set to wait.
 */
package com.garletia.connectors.azure.eventhubs.internal.source;

import com.azure.messaging.eventhubs.models.EventPosition;
import com.garletia.connectors.azure.eventhubs.api.EventAttributes;
import com.garletia.connectors.azure.eventhubs.api.eheventposition.EventHubEventPositionType;
import com.garletia.connectors.azure.eventhubs.internal.client.EventHubConsumerClient;
import com.garletia.connectors.azure.eventhubs.internal.connection.AzureEventHubsConnection;
import com.garletia.connectors.azure.eventhubs.internal.source.eventhandler.DefaultEventHandler;
import com.garletia.connectors.azure.eventhubs.internal.source.eventhandler.EventHandler;

import java.io.InputStream;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.source.BackPressure;
import org.mule.runtime.extension.api.annotation.source.ClusterSupport;
import org.mule.runtime.extension.api.annotation.source.SourceClusterSupport;
import org.mule.runtime.extension.api.runtime.source.BackPressureMode;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

/**
 * Listener Source that allows to listen for messages in an Event Hub
 */
@MediaType(value = "*/*", strict = false)
@ClusterSupport(SourceClusterSupport.DEFAULT_ALL_NODES)
@Alias("eventhub-listener")
@BackPressure(defaultMode = BackPressureMode.DROP, supportedModes = {BackPressureMode.DROP, BackPressureMode.WAIT})
public class EventHubListener extends Source<InputStream, EventAttributes> {

  // Used by getCheckpointFrequency whenever checkpointFrequency is left unset, so an unconfigured
  // listener hands 1000 to the consumer client.
  public static final int DEFAULT_CHECKPOINT_FREQUENCY = 1000;

  @Parameter
  @Optional
  @Summary("The Consumer Group you want to belong to.")
  private String consumerGroup;

  // Kept as a nullable Integer so an omitted parameter can be told apart from a configured value;
  // read it through getCheckpointFrequency rather than directly so the default applies.
  @Parameter
  @Optional
  @Summary("The frequency of updating the checkpoint. For instance, every 1000 events received.")
  private Integer checkpointFrequency;

  // References are disallowed, so the position must be declared inline; when it is left null,
  // onStart falls back to the latest position.
  @Optional
  @Parameter
  @ParameterDsl(allowReferences = false)
  private EventHubEventPositionType eventHubEventPositionType;

  @Connection
  private ConnectionProvider<AzureEventHubsConnection> connectionProvider;


  // Both this field and eventHubsConnection are assigned in onStart and read in onStop; they stay
  // null if onStart throws before reaching them, which is why onStop checks each one.
  private EventHubConsumerClient consumer;

  private AzureEventHubsConnection eventHubsConnection;

  public String getConsumerGroup() {
    return consumerGroup;
  }

  public void setConsumerGroup(String consumerGroup) {
    this.consumerGroup = consumerGroup;
  }

  public void setCheckpointFrequency(Integer checkpointFrequency) {
    this.checkpointFrequency = checkpointFrequency;
  }

  public EventHubEventPositionType getEventHubEventPositionType() {
    return eventHubEventPositionType;
  }

  public void setEventHubEventPositionType(EventHubEventPositionType eventHubEventPositionType) {
    this.eventHubEventPositionType = eventHubEventPositionType;
  }

  public ConnectionProvider<AzureEventHubsConnection> getConnectionProvider() {
    return connectionProvider;
  }

  public void setConnectionProvider(ConnectionProvider<AzureEventHubsConnection> connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

  public EventHubConsumerClient getConsumer() {
    return consumer;
  }

  public void setConsumer(EventHubConsumerClient consumer) {
    this.consumer = consumer;
  }

  public AzureEventHubsConnection getEventHubsConnection() {
    return eventHubsConnection;
  }

  public void setEventHubsConnection(AzureEventHubsConnection eventHubsConnection) {
    this.eventHubsConnection = eventHubsConnection;
  }

  @Override
  public void onStart(SourceCallback<InputStream, EventAttributes> sourceCallback) throws ConnectionException {
    // The connection must exist first, because the consumer client is created by it.
    eventHubsConnection = connectionProvider.connect();
    EventHandler eventHandler = new DefaultEventHandler(sourceCallback);
    // With no position type configured, the listener starts from EventPosition.latest().
    EventPosition eventPosition = eventHubEventPositionType != null ? eventHubEventPositionType.resolveEventPosition() : EventPosition.latest();
    // The checkpoint frequency passed here is always non-null, because getCheckpointFrequency
    // substitutes the default.
    consumer = eventHubsConnection.getEventHubConsumer(consumerGroup, eventPosition, getCheckpointFrequency(), eventHandler);
    consumer.consume();
  }

  @Override
  public void onStop() {
    // The consumer is closed before the connection is released. If connect() failed in onStart,
    // both fields are still null and nothing is done.
    if (consumer != null) {
      consumer.close();
    }
    if (eventHubsConnection != null) {
      connectionProvider.disconnect(eventHubsConnection);
    }
  }


  // For example, an unset parameter yields 1000, while a configured 50 yields 50.
  public Integer getCheckpointFrequency() {
    return checkpointFrequency == null ? DEFAULT_CHECKPOINT_FREQUENCY : checkpointFrequency;
  }
}
