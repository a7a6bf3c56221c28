/*
 * Sends connector events to an Event Hub through a synchronous producer, either one at a time or
 * together in a single size-limited batch. Both paths map events with EventDataMapper before
 * sending. Both route AmqpException through handleAmpqError, so that exception type does not reach
 * callers unwrapped.
 */
package com.garletia.connectors.azure.eventhubs.internal.client;

import com.azure.core.amqp.exception.AmqpException;
import com.azure.messaging.eventhubs.EventData;
import com.azure.messaging.eventhubs.EventDataBatch;
import com.azure.messaging.eventhubs.EventHubProducerClient;
import com.azure.messaging.eventhubs.models.CreateBatchOptions;
import com.azure.messaging.eventhubs.models.SendOptions;
import com.garletia.connectors.azure.eventhubs.internal.client.mapper.EventDataMapper;
import com.garletia.connectors.azure.eventhubs.internal.client.mapper.SendOptionsMapper;
import com.garletia.connectors.azure.eventhubs.internal.domain.Event;
import com.garletia.connectors.azure.eventhubs.internal.error.AmqpErrorTranslator;
import com.garletia.connectors.azure.eventhubs.internal.error.exception.EventHubsException;
import com.garletia.connectors.azure.eventhubs.internal.error.exception.InvalidArgumentException;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class DefaultPublisherClient implements PublisherClient {

  private final EventHubProducerClient producer;

  public DefaultPublisherClient(EventHubProducerClient producer) {
    this.producer = producer;
  }

  public EventHubProducerClient getProducer() {
    return producer;
  }

  @Override
  public void publish(Event event) {

    EventData eventData = EventDataMapper.fromEvent(event);
    SendOptions sendOptions = SendOptionsMapper.fromEvent(event);

    try {
      // Wrapping the event in a one-element list uses the send overload that accepts SendOptions.
      producer.send(Collections.singletonList(eventData), sendOptions);
    } catch (AmqpException ex) {
      handleAmpqError(ex);
    }
  }

  @Override
  public void bulkPublish(List<Event> events, String partitionId, String partitionKey, int maxBatchSizeInBytes) {
    try {
      CreateBatchOptions createBatchOptions = buildCreateBatchOptions(partitionId, partitionKey, maxBatchSizeInBytes);

      EventDataBatch batch = producer.createBatch(createBatchOptions);

      // All events are mapped and added before anything is sent. One event that does not fit
      // therefore ends the whole call, and nothing is published.
      List<EventData> eventsToPublish = events.stream().map(EventDataMapper::fromEvent).collect(Collectors.toList());

      // An event that does not fit in the batch, or an AmqpException from tryAdd, becomes
      // InvalidArgumentException.
      eventsToPublish.forEach(eventData -> {
        try {
          if (!batch.tryAdd(eventData)) {
            throw new AmqpException(false, "Events do not fit in one batch", null);
          }
        } catch (AmqpException ex) {
          // InvalidArgumentException is not an AmqpException, so it passes the outer catch and
          // reaches the caller as it is.
          throw new InvalidArgumentException("Event is too long. Max Size: " + maxBatchSizeInBytes, ex);
        }
      });
      producer.send(batch);
    } catch (AmqpException ex) {
      handleAmpqError(ex);
    }
  }

  @Override
  public void close() {
    producer.close();
  }

  private CreateBatchOptions buildCreateBatchOptions(String partitionId, String partitionKey, int maxBatchSizeInBytes) {
    CreateBatchOptions createBatchOptions = new CreateBatchOptions();
    // The partition id takes precedence, and when both are given only the id is set. For example,
    // id "1" with key "k" yields a batch routed to partition 1.
    createBatchOptions.setMaximumSizeInBytes(maxBatchSizeInBytes);
    if (!Objects.isNull(partitionId)) {
      return createBatchOptions.setPartitionId(partitionId);
    }
    if (!Objects.isNull(partitionKey)) {
      return createBatchOptions.setPartitionKey(partitionKey);
    }
    return createBatchOptions;
  }

  private void handleAmpqError(AmqpException ex) {
    // The translator may throw a more specific exception for known errors. If it returns instead,
    // a generic EventHubsException carrying only the message is thrown.
    AmqpErrorTranslator.tryToHandleKnownAmqpException(ex);
    throw new EventHubsException(ex.getMessage());
  }
}
