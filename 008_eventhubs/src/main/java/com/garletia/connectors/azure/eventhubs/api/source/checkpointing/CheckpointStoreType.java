package com.garletia.connectors.azure.eventhubs.api.source.checkpointing;

import com.azure.messaging.eventhubs.CheckpointStore;

/**
 * Supplies the CheckpointStore that the event processor uses to record its progress per partition.
 */
public interface CheckpointStoreType {

  /**
   * It returns {@link CheckpointStore} provided properly configured
   *
   * @return a CheckpointStore object
   */
  CheckpointStore getCheckpointStore();
}
