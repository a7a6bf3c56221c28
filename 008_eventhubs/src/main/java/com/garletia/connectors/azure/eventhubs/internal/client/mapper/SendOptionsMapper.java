/*
 * Chooses how a published Event is routed: by partition id if one is set, otherwise by partition
 * key, otherwise with plain default SendOptions.
 */
package com.garletia.connectors.azure.eventhubs.internal.client.mapper;

import com.azure.messaging.eventhubs.models.SendOptions;
import com.garletia.connectors.azure.eventhubs.internal.domain.Event;

import java.util.Objects;

public class SendOptionsMapper {
  public static SendOptions fromEvent(Event event) {
    // The checks are for null only, so an empty-string id still takes precedence over a key.
    if (!Objects.isNull(event.getPartitionId())) {
      return new SendOptions().setPartitionId(event.getPartitionId());
    } else if (!Objects.isNull(event.getPartitionKey())) {
      return new SendOptions().setPartitionKey(event.getPartitionKey());
    } else {
      return new SendOptions();
    }
  }
}
