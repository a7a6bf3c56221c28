package com.garletia.connectors.azure.eventhubs.api.eheventposition;

import com.azure.messaging.eventhubs.models.EventPosition;

/**
 * Connector-side choice of where a consumer starts reading, turned into the SDK's EventPosition on
 * demand.
 */
public interface EventHubEventPositionType {

  /**
   * It resolves an Azure Event Hub Event Position, this is meant to transform between the connector model and the Azure SDK Model
   *
   * @return the Azure Event Hub Event Position
   */
  EventPosition resolveEventPosition();

}
