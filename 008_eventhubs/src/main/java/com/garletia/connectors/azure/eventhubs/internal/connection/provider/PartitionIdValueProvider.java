/*
 * Supplies the selectable partition id values for a parameter. It asks the injected connection's
 * service for the hub's partition ids and wraps each one as a Value.
 */
package com.garletia.connectors.azure.eventhubs.internal.connection.provider;

import com.garletia.connectors.azure.eventhubs.internal.connection.AzureEventHubsConnection;

import java.util.HashSet;
import java.util.Set;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PartitionIdValueProvider implements ValueProvider {

  private static final Logger logger = LoggerFactory.getLogger(PartitionIdValueProvider.class);
  @Connection
  private AzureEventHubsConnection connection;

  public AzureEventHubsConnection getConnection() {
    return connection;
  }

  public void setConnection(AzureEventHubsConnection connection) {
    this.connection = connection;
  }

  /**
   * A failure while fetching is logged and swallowed, so the caller gets whatever ids were added
   * before it, possibly an empty set. Duplicate ids collapse in the HashSet.
   */
  @Override
  public Set<Value> resolve() {
    Set<Value> values = new HashSet<Value>();
    try {
      this.connection.getEventHubService()
          .getPartitionIds()
          .forEach(partitionId -> values.add(ValueBuilder.newValue(partitionId).build()));
    } catch (Exception e) {
      logger.error("There was an error solving partition id metadata");
    }
    return values;
  }
}
