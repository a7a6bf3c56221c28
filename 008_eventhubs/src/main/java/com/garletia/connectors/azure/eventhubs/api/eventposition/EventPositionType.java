package com.garletia.connectors.azure.eventhubs.api.eventposition;

import com.azure.messaging.eventhubs.models.EventPosition;

/**
 * Connector-side start position for partition reads, turned into the SDK's EventPosition on
 * demand.
 */
public interface EventPositionType {

  /**
   * It resolves an Azure Event Hub Event Position, this is meant to transform between the connector model and the Azure SDK Model
   *
   * @return the Azure Event Hub Event Position
   */
  EventPosition resolveEventPosition();

}
