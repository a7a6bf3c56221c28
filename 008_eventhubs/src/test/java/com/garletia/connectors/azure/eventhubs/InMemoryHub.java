/*
 * Builds a Mockito mock of the SDK producer whose send methods route each event to store. store
 * rebuilds each event through reflection as a received event and appends it to its partition.
 * after selects a partition's events by position for the test consumers. The sends log records
 * every send call for assertions, and failWith makes every send throw before anything is stored or
 * logged. store and after synchronize on the hub.
 */
package com.garletia.connectors.azure.eventhubs;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.azure.core.amqp.exception.AmqpException;
import com.azure.core.amqp.models.AmqpAnnotatedMessage;
import com.azure.core.util.Context;
import com.azure.core.util.IterableStream;
import com.azure.messaging.eventhubs.EventData;
import com.azure.messaging.eventhubs.EventDataBatch;
import com.azure.messaging.eventhubs.EventHubProducerClient;
import com.azure.messaging.eventhubs.models.CreateBatchOptions;
import com.azure.messaging.eventhubs.models.EventPosition;
import com.azure.messaging.eventhubs.models.SendOptions;

import java.lang.reflect.Constructor;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An Event Hub with partitions "0" and "1" kept in memory: a producer (the SDK's client, its AMQP link replaced)
 * stores what is sent as the service would give it back, with sequence number, offset and enqueued time.
 */
public class InMemoryHub {

  /**
   * TreeMap keeps the iteration order "0", "1"; in each list an event's index equals its sequence
   * number.
   */
  public final Map<String, List<EventData>> partitions = new TreeMap<>(Map.of("0", new ArrayList<>(), "1", new ArrayList<>()));
  /**
   * Entries are "send" for a plain send, or "batch of N max M" for a batch send.
   */
  public final List<String> sends = new ArrayList<>();
  /**
   * Volatile so a value set by the test thread is seen by the thread that sends; it stays in force
   * until reset to null.
   */
  public volatile AmqpException failWith;

  public synchronized EventData store(String partitionId, String partitionKey, EventData sent) {
    // An explicit partition id wins, then the key hash modulo 2, then "0"; for example, key "a"
    // has hashCode 97, and 97 % 2 = 1, so the event goes to partition "1".
    String p = partitionId != null ? partitionId : partitionKey != null ? String.valueOf(Math.abs(partitionKey.hashCode()) % 2) : "0";
    List<EventData> events = partitions.get(p);
    // The sequence number is the partition's current size, so the first event gets 0, the next 1,
    // and so on.
    long seq = events.size();
    try {
      // The SDK gives no public way to build a received event, so the package-private constructors
      // are opened by reflection; if their signatures differ, store throws IllegalStateException.
      Class<?> sp = Class.forName("com.azure.messaging.eventhubs.SystemProperties");
      Constructor<?> spc = sp.getDeclaredConstructor(AmqpAnnotatedMessage.class, String.class, Instant.class, long.class, String.class);
      spc.setAccessible(true);
      AmqpAnnotatedMessage message = sent.getRawAmqpMessage();
      // For seq 2 this gives offset "200", enqueued time 1_700_000_002 epoch seconds and sequence
      // number 2.
      Object props = spc.newInstance(message, String.valueOf(seq * 100), Instant.ofEpochSecond(1_700_000_000L + seq), seq, null);
      Constructor<EventData> ec = EventData.class.getDeclaredConstructor(AmqpAnnotatedMessage.class, sp, Context.class);
      ec.setAccessible(true);
      // The received event shares the sent event's raw AMQP message, so the body and properties
      // are the same objects.
      EventData received = ec.newInstance(message, props, Context.NONE);
      events.add(received);
      return received;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The events of a partition after the position (earliest: all; latest: none). */
  public synchronized List<EventData> after(String partitionId, EventPosition position) {
    // With sequence 1 over stored sequences 0, 1 and 2, an exclusive position yields [2] and an
    // inclusive one yields [1, 2]; an enqueued-time position takes only strictly later events.
    List<EventData> out = new ArrayList<>();
    // The partition id must be "0" or "1", the only keys the map holds.
    for (EventData e : partitions.get(partitionId)) {
      boolean take = position.getSequenceNumber() != null
          ? e.getSequenceNumber() > position.getSequenceNumber() || position.isInclusive() && e.getSequenceNumber().equals(position.getSequenceNumber())
          : position.getEnqueuedDateTime() != null ? e.getEnqueuedTime().isAfter(position.getEnqueuedDateTime())
          : !"@latest".equals(position.getOffset());
      if (take) {
        out.add(e);
      }
    }
    return out;
  }

  @SuppressWarnings("unchecked")
  public EventHubProducerClient producer() {
    EventHubProducerClient producer = mock(EventHubProducerClient.class);
    // The mock reports the same two partition ids the map holds.
    when(producer.getPartitionIds()).thenReturn(new IterableStream<>(List.of("0", "1")));
    // Stubs send(Iterable, SendOptions): it checks failWith first, logs "send", then stores each
    // event using the options' partition id and key.
    doAnswer(a -> {
      fail();
      SendOptions o = a.getArgument(1);
      sends.add("send");
      for (EventData e : (Iterable<EventData>) a.getArgument(0)) {
        store(o.getPartitionId(), o.getPartitionKey(), e);
      }
      return null;
    }).when(producer).send(any(Iterable.class), any(SendOptions.class));
    // Both maps are keyed by batch instance, so the batch send stub can recover the options and
    // events of the batch it is handed.
    Map<EventDataBatch, CreateBatchOptions> options = new java.util.IdentityHashMap<>();
    Map<EventDataBatch, List<EventData>> batches = new java.util.IdentityHashMap<>();
    when(producer.createBatch(any(CreateBatchOptions.class))).thenAnswer(a -> {
      EventDataBatch batch = mock(EventDataBatch.class);
      List<EventData> added = new ArrayList<>();
      // ArrayList.add returns true, so tryAdd always succeeds and a batch never reports itself
      // full; the size limit is only recorded in the log.
      when(batch.tryAdd(any(EventData.class))).thenAnswer(b -> added.add(b.getArgument(0)));
      options.put(batch, a.getArgument(0));
      batches.put(batch, added);
      return batch;
    });
    doAnswer(a -> {
      fail();
      // The batch must come from this producer's createBatch, otherwise its options are not in the
      // map.
      CreateBatchOptions o = options.get(a.getArgument(0));
      // For example, "batch of 3 max 262144".
      sends.add("batch of " + batches.get(a.getArgument(0)).size() + " max " + o.getMaximumSizeInBytes());
      for (EventData e : batches.get(a.getArgument(0))) {
        store(o.getPartitionId(), o.getPartitionKey(), e);
      }
      return null;
    }).when(producer).send(any(EventDataBatch.class));
    return producer;
  }

  /**
   * Throws the same exception instance on every send until failWith is cleared.
   */
  private void fail() {
    if (failWith != null) {
      throw failWith;
    }
  }
}
