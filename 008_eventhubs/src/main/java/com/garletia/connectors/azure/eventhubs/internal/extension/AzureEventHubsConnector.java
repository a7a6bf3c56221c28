package com.garletia.connectors.azure.eventhubs.internal.extension;

import com.garletia.connectors.azure.eventhubs.api.eheventposition.EarliestPosition;
import com.garletia.connectors.azure.eventhubs.api.eheventposition.EnqueuedTimePosition;
import com.garletia.connectors.azure.eventhubs.api.eheventposition.EventHubEventPositionType;
import com.garletia.connectors.azure.eventhubs.api.eheventposition.LatestPosition;
import com.garletia.connectors.azure.eventhubs.api.eventposition.EnqueuedTime;
import com.garletia.connectors.azure.eventhubs.api.eventposition.EventPositionType;
import com.garletia.connectors.azure.eventhubs.api.eventposition.Sequence;
import com.garletia.connectors.azure.eventhubs.api.source.checkpointing.ActiveDirectoryBlobCheckpointStoreType;
import com.garletia.connectors.azure.eventhubs.api.source.checkpointing.CheckpointStoreType;
import com.garletia.connectors.azure.eventhubs.internal.config.AzureEventHubsConfiguration;
import com.garletia.connectors.azure.eventhubs.internal.error.AzureEventHubsErrorType;

import org.mule.runtime.extension.api.annotation.Configurations;
import org.mule.runtime.extension.api.annotation.Extension;
import org.mule.runtime.extension.api.annotation.SubTypeMapping;
import org.mule.runtime.extension.api.annotation.error.ErrorTypes;

/**
 * The Azure Event Hubs extension.
 */
@Extension(name = "Azure Event Hubs")
@Configurations(AzureEventHubsConfiguration.class)
@ErrorTypes(AzureEventHubsErrorType.class)
@SubTypeMapping(baseType = EventHubEventPositionType.class,
    subTypes = {LatestPosition.class, EarliestPosition.class, EnqueuedTimePosition.class})
@SubTypeMapping(baseType = EventPositionType.class, subTypes = {Sequence.class, EnqueuedTime.class})
@SubTypeMapping(baseType = CheckpointStoreType.class, subTypes = ActiveDirectoryBlobCheckpointStoreType.class)
public class AzureEventHubsConnector {
}
