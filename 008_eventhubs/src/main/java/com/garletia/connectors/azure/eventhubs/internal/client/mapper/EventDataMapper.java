/*
 * Converts a domain Event into an Azure EventData for publishing, copying the body, each custom
 * metadata entry as an application property, the correlation id and the content type.
 */
package com.garletia.connectors.azure.eventhubs.internal.client.mapper;

import com.azure.messaging.eventhubs.EventData;
import com.garletia.connectors.azure.eventhubs.internal.domain.Event;

public class EventDataMapper {
  public static EventData fromEvent(Event event) {
    EventData requestData = new EventData(event.getBody());
    event.getCustomMetadata().forEach((key, value) -> requestData.getProperties().put(key, value));
    requestData.setCorrelationId(event.getCorrelationId());
    requestData.setContentType(event.getContentType());
    return requestData;
  }

}
