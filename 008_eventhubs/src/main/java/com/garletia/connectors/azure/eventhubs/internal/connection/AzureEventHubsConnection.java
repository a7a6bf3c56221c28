/*
 * Holds the Azure SDK builders for one connection and turns them into the connector's client and
 * service wrappers on demand. The producer builder is shared by publishing, the partition-id
 * service and validation. The consumer-side builders are functions keyed by consumer group, plus
 * start position for the processor, so each call yields a fresh SDK client for its arguments. The
 * no-arg constructor leaves all three fields null, so they must be assigned before any getter that
 * builds a client is called.
 */
package com.garletia.connectors.azure.eventhubs.internal.connection;

import com.azure.messaging.eventhubs.EventHubClientBuilder;
import com.azure.messaging.eventhubs.EventHubProducerClient;
import com.azure.messaging.eventhubs.EventProcessorClientBuilder;
import com.azure.messaging.eventhubs.models.EventPosition;
import com.garletia.connectors.azure.eventhubs.internal.client.DefaultEventHubConsumerClient;
import com.garletia.connectors.azure.eventhubs.internal.client.DefaultPartitionConsumerClient;
import com.garletia.connectors.azure.eventhubs.internal.client.DefaultPublisherClient;
import com.garletia.connectors.azure.eventhubs.internal.client.EventHubConsumerClient;
import com.garletia.connectors.azure.eventhubs.internal.client.PartitionConsumerClient;
import com.garletia.connectors.azure.eventhubs.internal.client.PublisherClient;
import com.garletia.connectors.azure.eventhubs.internal.error.exception.ConnectivityException;
import com.garletia.connectors.azure.eventhubs.internal.service.DefaultEventHubService;
import com.garletia.connectors.azure.eventhubs.internal.service.EventHubService;
import com.garletia.connectors.azure.eventhubs.internal.source.eventhandler.EventHandler;
import org.mule.connectors.commons.template.connection.ConnectorConnection;

import java.util.function.BiFunction;
import java.util.function.Function;

public class AzureEventHubsConnection implements ConnectorConnection {

  // Builder is used to create client objects
  protected EventHubClientBuilder eventHubProducerClientBuilder;

  /**
   * Maps a consumer group name to a builder for async consumers, applied anew on every
   * getPartitionConsumer call.
   */
  protected Function<String, EventHubClientBuilder> eventHubAsyncConsumerClientBuilder;

  public EventHubClientBuilder getEventHubProducerClientBuilder() {
    return eventHubProducerClientBuilder;
  }

  public Function<String, EventHubClientBuilder> getEventHubAsyncConsumerClientBuilder() {
    return eventHubAsyncConsumerClientBuilder;
  }

  public BiFunction<String, EventPosition, EventProcessorClientBuilder> getEventProcessorClientBuilderFunction() {
    return eventProcessorClientBuilderFunction;
  }

  /**
   * Maps a consumer group and initial EventPosition to an event processor builder for
   * getEventHubConsumer.
   */
  protected BiFunction<String, EventPosition, EventProcessorClientBuilder> eventProcessorClientBuilderFunction;

  public AzureEventHubsConnection() {

  }

  public AzureEventHubsConnection(EventHubClientBuilder eventHubProducerClientBuilder,
      Function<String, EventHubClientBuilder> eventHubAsyncConsumerClientBuilder,
      BiFunction<String, EventPosition, EventProcessorClientBuilder> eventProcessorClientBuilderFunction) {
    this.eventHubProducerClientBuilder = eventHubProducerClientBuilder;
    this.eventHubAsyncConsumerClientBuilder = eventHubAsyncConsumerClientBuilder;
    this.eventProcessorClientBuilderFunction = eventProcessorClientBuilderFunction;
  }

  /**
   * Every call builds a new producer client; the connection keeps no reference to it.
   */
  public PublisherClient getProducer() {
    return new DefaultPublisherClient(this.eventHubProducerClientBuilder.buildProducerClient());
  }

  /**
   * consumerGroup goes straight into the builder function, so it decides which group the async
   * consumer reads as.
   */
  public PartitionConsumerClient getPartitionConsumer(String consumerGroup) {
    return new DefaultPartitionConsumerClient(this.eventHubAsyncConsumerClientBuilder.apply(consumerGroup)
        .buildAsyncConsumerClient());
  }

  /**
   * The processor builder is handed over unbuilt, together with checkpointFrequency and
   * eventHandler unchanged.
   */
  public EventHubConsumerClient getEventHubConsumer(String consumerGroup, EventPosition eventPosition,
                                                    int checkpointFrequency, EventHandler eventHandler) {
    return new DefaultEventHubConsumerClient(this.eventProcessorClientBuilderFunction.apply(consumerGroup, eventPosition),
        checkpointFrequency, eventHandler);
  }

  /**
   * Like getProducer, this builds a separate producer client for each service instance.
   */
  public EventHubService getEventHubService() {
    return new DefaultEventHubService(this.eventHubProducerClientBuilder.buildProducerClient());
  }

  @Override
  public void disconnect() {
    // Nothing to do here
  }

  /**
   * Proves the connection with a throwaway producer that fetches the hub properties and is closed
   * by try-with-resources. Any failure, including one while building the client, becomes a
   * ConnectivityException that keeps the cause.
   */
  @Override
  public void validate() {
    try (EventHubProducerClient client = this.eventHubProducerClientBuilder.buildProducerClient()) {
      client.getEventHubProperties();
    } catch (Exception e) {
      throw new ConnectivityException("There was a problem trying to validate the Event Hub Connection.", e);
    }
  }
}
