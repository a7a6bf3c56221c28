/*
 * Declares the connector under the same extension name, reusing the real PublishOperation and both
 * listener sources. The connection provider hands out InMemoryConnection instances over one static
 * hub. Only EarliestPosition and Sequence are mapped as position subtypes here. Tests can drive
 * operations and sources with no network.
 */
package com.garletia.connectors.azure.eventhubs;

import com.garletia.connectors.azure.eventhubs.api.eheventposition.EarliestPosition;
import com.garletia.connectors.azure.eventhubs.api.eheventposition.EventHubEventPositionType;
import com.garletia.connectors.azure.eventhubs.api.eventposition.EventPositionType;
import com.garletia.connectors.azure.eventhubs.api.eventposition.Sequence;
import com.garletia.connectors.azure.eventhubs.internal.connection.AzureEventHubsConnection;
import com.garletia.connectors.azure.eventhubs.internal.error.AzureEventHubsErrorType;
import com.garletia.connectors.azure.eventhubs.internal.operation.PublishOperation;
import com.garletia.connectors.azure.eventhubs.internal.source.EventHubListener;
import com.garletia.connectors.azure.eventhubs.internal.source.PartitionListener;

import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.Sources;
import org.mule.runtime.extension.api.annotation.SubTypeMapping;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/** The connector's operations and sources as its extension lists them, with a provider of in-memory connections. */
@Extension(name = "Azure Event Hubs")
@Configurations(InMemoryExtension.Config.class)
@ErrorTypes(AzureEventHubsErrorType.class)
@SubTypeMapping(baseType = EventHubEventPositionType.class, subTypes = EarliestPosition.class)
@SubTypeMapping(baseType = EventPositionType.class, subTypes = Sequence.class)
public class InMemoryExtension {

  /**
   * Shared by every connection this provider creates, so tests can inspect hub.partitions or set
   * failWith. Each connection keeps the hub it was built with, so assigning a new hub affects only
   * connections created afterwards.
   */
  public static InMemoryHub hub = new InMemoryHub();

  /**
   * The configuration the tests refer to by the name "azure-eventhubs", with the publish
   * operation, both sources and the in-memory provider.
   */
  @Configuration(name = "azure-eventhubs")
  @Operations(PublishOperation.class)
  @Sources({EventHubListener.class, PartitionListener.class})
  @ConnectionProviders(Provider.class)
  public static class Config {
  }

  public static class Provider implements CachedConnectionProvider<AzureEventHubsConnection> {
    /**
     * Builds the connection over whichever hub the static field holds at connect time.
     */
    public AzureEventHubsConnection connect() {
      return new InMemoryConnection(hub);
    }

    /**
     * The connection owns no resources, so disconnecting releases nothing.
     */
    public void disconnect(AzureEventHubsConnection connection) {}

    /**
     * Always succeeds, because there is no remote endpoint whose reachability could fail.
     */
    public ConnectionValidationResult validate(AzureEventHubsConnection connection) {
      return ConnectionValidationResult.success();
    }
  }
}
