package com.garletia.connectors.azure.eventhubs.internal.operation.mapper;

import com.garletia.connectors.azure.eventhubs.api.PartitionInfo;
import com.garletia.connectors.azure.eventhubs.internal.domain.Event;
import com.garletia.connectors.azure.eventhubs.internal.error.exception.InvalidArgumentException;

/**
 * Event entity mapper
 */
public class EventMapper {

  /**
   * Build Event entity from Event API type, partition info and correlation id
   *
   * @param eventApi      the API event
   * @param partitionInfo partition info
   * @param correlationId correlation id
   * @param contentType   content type
   * @return a new instance of Event entity
   * @throws InvalidArgumentException if eventApi is null
   */
  public static Event fromEventAndPartitionInfoAndCorrelationId(com.garletia.connectors.azure.eventhubs.api.Event eventApi,
                                                                PartitionInfo partitionInfo, String correlationId, String contentType) {
    // Only eventApi is checked here; a null partitionInfo fails below with a NullPointerException
    // instead of this exception.
    if (eventApi == null) {
      throw new InvalidArgumentException("Content cannot be null");
    }

    // Body and metadata come from the API event, while partition id and key come from
    // partitionInfo, so both must describe the same send.
    return Event.Builder.getInstance().body(eventApi.getBody())
        .correlationId(correlationId)
        .partitionId(partitionInfo.getPartitionId())
        .partitionKey(partitionInfo.getPartitionKey())
        .customMetadata(eventApi.getMetadata())
        .contentType(contentType)
        .build();
  }
}
