package com.garletia.connectors.azure.eventhubs.internal.source.checkpointing;

import com.azure.messaging.eventhubs.CheckpointStore;

/**
 * Abstraction for checkpoint store config providers.
 */
public interface CheckpointStoreType {

  /**
   * Returns the {@link CheckpointStore} implementation from the config.
   *
   * It is important to note that the {@link CheckpointStoreType} does not declare the implementation to return the same
   * {@link CheckpointStore} instance upon each call.
   *
   * @return the CheckpointStore implementation
   */
  CheckpointStore getCheckpointStore();

}
