/*
 * Implements the SDK CheckpointStore over two concurrent maps, one for partition ownerships and
 * one for checkpoints. Both maps use a slash-joined key of namespace, hub, consumer group and
 * partition. Listing filters entries by the prefix that ends after the consumer group. Every claim
 * is granted without comparing ETags. All state lasts only as long as this instance.
 */
package com.garletia.connectors.azure.eventhubs.internal.source.checkpointing;

import com.azure.messaging.eventhubs.CheckpointStore;
import com.azure.messaging.eventhubs.models.Checkpoint;
import com.azure.messaging.eventhubs.models.PartitionOwnership;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * A checkpoint store kept in memory, used when no Blob Storage account is configured: every claim
 * is granted and checkpoints last as long as the store.
 */
public class NullObjectCheckpointStore implements CheckpointStore {

  /**
   * Keyed by "namespace/hub/group/partition"; a later claim for the same partition replaces the
   * earlier one.
   */
  private final Map<String, PartitionOwnership> ownerships = new ConcurrentHashMap<>();
  /**
   * Same key shape as the ownerships; a newer checkpoint for a partition overwrites the older one.
   */
  private final Map<String, Checkpoint> checkpoints = new ConcurrentHashMap<>();

  @Override
  public Flux<PartitionOwnership> listOwnership(String namespace, String eventHubName, String consumerGroup) {
    // An empty partition id gives a prefix such as "ns/hub/$Default/", which matches every
    // partition of that group; the trailing slash keeps group "g" from also matching group "g2".
    String prefix = key(namespace, eventHubName, consumerGroup, "");
    return Flux.fromIterable(ownerships.entrySet()).filter(e -> e.getKey().startsWith(prefix)).map(Map.Entry::getValue);
  }

  /**
   * Nothing is stored until the returned Flux is subscribed, because the work happens inside map.
   */
  @Override
  public Flux<PartitionOwnership> claimOwnership(List<PartitionOwnership> requestedPartitionOwnerships) {
    return Flux.fromIterable(requestedPartitionOwnerships).map(o -> {
      // The caller's objects are stamped in place with a new random ETag and the current time,
      // then stored and returned.
      o.setETag(UUID.randomUUID().toString()).setLastModifiedTime(System.currentTimeMillis());
      ownerships.put(key(o.getFullyQualifiedNamespace(), o.getEventHubName(), o.getConsumerGroup(), o.getPartitionId()), o);
      return o;
    });
  }

  @Override
  public Flux<Checkpoint> listCheckpoints(String namespace, String eventHubName, String consumerGroup) {
    String prefix = key(namespace, eventHubName, consumerGroup, "");
    return Flux.fromIterable(checkpoints.entrySet()).filter(e -> e.getKey().startsWith(prefix)).map(Map.Entry::getValue);
  }

  /**
   * Lazy like claimOwnership: the put runs only when the returned Mono is subscribed.
   */
  @Override
  public Mono<Void> updateCheckpoint(Checkpoint checkpoint) {
    return Mono.fromRunnable(() -> checkpoints.put(key(checkpoint.getFullyQualifiedNamespace(), checkpoint.getEventHubName(),
                                                       checkpoint.getConsumerGroup(), checkpoint.getPartitionId()),
                                                   checkpoint));
  }

  /**
   * With partition "0" this gives "ns/hub/$Default/0"; listing calls pass "" to get the prefix.
   */
  private static String key(String namespace, String eventHubName, String consumerGroup, String partitionId) {
    return namespace + "/" + eventHubName + "/" + consumerGroup + "/" + partitionId;
  }
}
