/*
 * Maps connector events into the internal domain event type and hands them to a PublisherClient
 * taken from the connection. The single publish sends one mapped event. The bulk publish maps the
 * whole list first, then passes it with the partition id, partition key and byte limit. Both
 * methods take a fresh producer for the call and close it in a finally block, so the producer is
 * released whether the send succeeds or throws. Failures are described to the runtime by
 * AzureEventHubErrorProvider.
 */
package com.garletia.connectors.azure.eventhubs.internal.operation;

import com.garletia.connectors.azure.eventhubs.api.Event;
import com.garletia.connectors.azure.eventhubs.api.PartitionInfo;
import com.garletia.connectors.azure.eventhubs.internal.client.PublisherClient;
import com.garletia.connectors.azure.eventhubs.internal.connection.AzureEventHubsConnection;
import com.garletia.connectors.azure.eventhubs.internal.error.AzureEventHubErrorProvider;
import com.garletia.connectors.azure.eventhubs.internal.operation.mapper.EventMapper;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Publishes events to the Event Hub through a producer built for each call.
 */
public class PublishOperation {

  /**
   * Maps the event, its partition settings, the correlation id and the content type into one
   * domain event, then sends it.
   */
  @Throws(AzureEventHubErrorProvider.class)
  @Summary("Publishes one event to the Event Hub.")
  public void publish(@Connection AzureEventHubsConnection connection, @Content Event event,
                      @ParameterGroup(name = "Partition") PartitionInfo partitionInfo,
                      @Optional String correlationId, @Optional String contentType) {
    // The producer is taken only after the parameters are bound, and the try that follows
    // guarantees close runs even if the mapping or the send throws.
    PublisherClient publisher = connection.getProducer();
    try {
      publisher.publish(EventMapper.fromEventAndPartitionInfoAndCorrelationId(event, partitionInfo, correlationId, contentType));
    } finally {
      close(publisher);
    }
  }

  /**
   * The default maxBatchSizeInBytes is 262144 bytes, that is 256 × 1024.
   */
  @Throws(AzureEventHubErrorProvider.class)
  @Summary("Publishes a list of events to the Event Hub as one batch.")
  public void bulkPublish(@Connection AzureEventHubsConnection connection, @Content List<Event> events,
                          @ParameterGroup(name = "Partition") PartitionInfo partitionInfo,
                          @Optional String correlationId, @Optional String contentType,
                          @Optional(defaultValue = "262144") int maxBatchSizeInBytes) {
    // Every event is mapped with the same partition, correlation id and content type before any
    // producer is obtained, so a mapping failure never opens a producer; an empty list is still
    // passed on as an empty list.
    List<com.garletia.connectors.azure.eventhubs.internal.domain.Event> toPublish = events.stream()
        .map(event -> EventMapper.fromEventAndPartitionInfoAndCorrelationId(event, partitionInfo, correlationId, contentType))
        .collect(Collectors.toList());
    PublisherClient publisher = connection.getProducer();
    try {
      // The partition id and partition key are passed again alongside the mapped events, so the
      // client can target the batch as a whole.
      publisher.bulkPublish(toPublish, partitionInfo.getPartitionId(), partitionInfo.getPartitionKey(), maxBatchSizeInBytes);
    } finally {
      close(publisher);
    }
  }

  /**
   * Swallows the IOException from close so it can neither replace an exception already thrown by
   * the send nor turn a successful send into a failure.
   */
  private static void close(PublisherClient publisher) {
    try {
      publisher.close();
    } catch (IOException e) {
      // the producer is gone either way
    }
  }
}
