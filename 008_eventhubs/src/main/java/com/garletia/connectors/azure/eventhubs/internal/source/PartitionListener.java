/*
 * Runs as a Mule message source that reads events from one chosen partition of an Event Hub, by
 * default only on the cluster's primary node. The partition id is picked from values offered by a
 * value provider, and the optional consumer group and start position are handed to a partition
 * consumer client built from the connection. onStart connects, resolves the position, obtains the
 * consumer and starts it with a DefaultEventHandler wrapping the Mule callback. onStop releases
 * the connection and then closes the consumer, skipping whichever was never created.
 */
package com.garletia.connectors.azure.eventhubs.internal.source;

import com.azure.messaging.eventhubs.models.EventPosition;
import com.garletia.connectors.azure.eventhubs.api.EventAttributes;
import com.garletia.connectors.azure.eventhubs.api.eventposition.EventPositionType;
import com.garletia.connectors.azure.eventhubs.internal.client.PartitionConsumerClient;
import com.garletia.connectors.azure.eventhubs.internal.connection.AzureEventHubsConnection;
import com.garletia.connectors.azure.eventhubs.internal.connection.provider.PartitionIdValueProvider;
import com.garletia.connectors.azure.eventhubs.internal.source.eventhandler.DefaultEventHandler;
import com.garletia.connectors.azure.eventhubs.internal.source.eventhandler.EventHandler;

import java.io.InputStream;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.source.BackPressure;
import org.mule.runtime.extension.api.annotation.source.ClusterSupport;
import org.mule.runtime.extension.api.annotation.source.SourceClusterSupport;
import org.mule.runtime.extension.api.annotation.values.OfValues;
import org.mule.runtime.extension.api.runtime.source.BackPressureMode;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

/**
 * Listener Source that allows to listen for messages in an Event Hub's partition
 */

@MediaType(value = "*/*", strict = false)
@ClusterSupport(SourceClusterSupport.DEFAULT_PRIMARY_NODE_ONLY)
@BackPressure(defaultMode = BackPressureMode.DROP, supportedModes = {BackPressureMode.DROP, BackPressureMode.WAIT})
public class PartitionListener extends Source<InputStream, EventAttributes> {

  // This is the only parameter here that is not optional. Its choices come from
  // PartitionIdValueProvider, and it is passed unchanged to consume.
  @Parameter
  @OfValues(PartitionIdValueProvider.class)
  private String partitionId;

  @Parameter
  @Optional
  @Summary("The Consumer Group you want to belong to.")
  private String consumerGroup;

  @Connection
  private ConnectionProvider<AzureEventHubsConnection> connectionProvider;

  // References are disallowed, so the position must be declared inline; a null value means onStart
  // uses EventPosition.latest().
  @Optional
  @Parameter
  @ParameterDsl(allowReferences = false)
  private EventPositionType eventPositionType;

  // Both this field and consumer are set in onStart and released in onStop; either stays null if
  // onStart throws before assigning it.
  private AzureEventHubsConnection eventHubsConnection;

  private PartitionConsumerClient consumer;

  public String getPartitionId() {
    return partitionId;
  }

  public void setPartitionId(String partitionId) {
    this.partitionId = partitionId;
  }

  public String getConsumerGroup() {
    return consumerGroup;
  }

  public void setConsumerGroup(String consumerGroup) {
    this.consumerGroup = consumerGroup;
  }

  public ConnectionProvider<AzureEventHubsConnection> getConnectionProvider() {
    return connectionProvider;
  }

  public void setConnectionProvider(ConnectionProvider<AzureEventHubsConnection> connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

  public EventPositionType getEventPositionType() {
    return eventPositionType;
  }

  public void setEventPositionType(EventPositionType eventPositionType) {
    this.eventPositionType = eventPositionType;
  }

  public AzureEventHubsConnection getEventHubsConnection() {
    return eventHubsConnection;
  }

  public void setEventHubsConnection(AzureEventHubsConnection eventHubsConnection) {
    this.eventHubsConnection = eventHubsConnection;
  }

  public PartitionConsumerClient getConsumer() {
    return consumer;
  }

  public void setConsumer(PartitionConsumerClient consumer) {
    this.consumer = consumer;
  }

  @Override
  public void onStart(SourceCallback<InputStream, EventAttributes> sourceCallback) throws ConnectionException {
    eventHubsConnection = connectionProvider.connect();
    // The position is resolved after connecting but before the consumer exists. If resolution
    // throws, the connection field is already set, so onStop still disconnects it while skipping
    // the null consumer.
    EventPosition eventPosition = eventPositionType != null ? eventPositionType.resolveEventPosition() : EventPosition.latest();
    // Unlike the hub-wide listener, this consumer is built from the consumer group alone; the
    // partition and start position are supplied later, to consume.
    consumer = eventHubsConnection.getPartitionConsumer(consumerGroup);
    EventHandler eventHandler = new DefaultEventHandler(sourceCallback);
    consumer.consume(eventHandler, partitionId, eventPosition);
  }

  @Override
  public void onStop() {
    // The null checks cover an onStart that threw early. For example, if connect() fails, neither
    // field is assigned and onStop does nothing.
    if (eventHubsConnection != null) {
      connectionProvider.disconnect(eventHubsConnection);
    }
    if (consumer != null) {
      consumer.close();
    }
  }

}
