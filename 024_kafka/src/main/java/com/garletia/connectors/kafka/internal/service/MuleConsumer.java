package com.garletia.connectors.kafka.internal.service;

import com.garletia.connectors.kafka.api.attributes.KafkaMessageAttributes;
import com.garletia.connectors.kafka.internal.error.exception.UnableToShutdownMuleConsumerException;

import java.io.InputStream;
import java.time.Duration;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRebalanceListener;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.errors.WakeupException;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerConfig;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

/**
 * Runs one poll loop per Kafka consumer on the host's scheduler and hands each record to the source. Each loop owns
 * its consumer: stopping wakes it up and the loop closes the consumer on its way out.
 */
public class MuleConsumer {

  /**
   * An empty poll returns after 500 ms, so a loop notices running == false within about that long
   * even without a wakeup.
   */
  private static final Duration POLL_TIMEOUT = Duration.ofMillis(500);

  private final List<Consumer<?, ?>> consumers;
  private final SchedulerService schedulerService;
  private final int consumerPartitions;
  private Scheduler scheduler;
  private CountDownLatch stopped;
  /**
   * Volatile because unsubscribe writes it on the caller's thread while the loops read it on
   * scheduler threads.
   */
  private volatile boolean running;

  public MuleConsumer(List<Consumer<?, ?>> consumers, SchedulerService schedulerService, int consumerPartitions) {
    this.consumers = consumers;
    this.schedulerService = schedulerService;
    this.consumerPartitions = consumerPartitions;
  }

  /**
   * Subscribes every consumer to the topic and starts polling; a partition named in the offsets starts at its offset
   * the first time it is assigned (keys and offsets are numbers as text).
   */
  public synchronized void subscribe(SourceCallback<InputStream, KafkaMessageAttributes> sourceCallback, String topic,
                                     Map<String, String> partitionOffsets) {
    // One concurrent copy is shared by all listeners. The first assignment of a partition removes
    // its entry, so a later rebalance does not seek back again.
    Map<String, String> pending = new ConcurrentHashMap<>(partitionOffsets);
    // At most consumerPartitions poll loops run at the same time on this scheduler.
    scheduler = schedulerService.ioScheduler(SchedulerConfig.config().withMaxConcurrentTasks(consumerPartitions));
    // One count per consumer. Each loop counts down once, after closing its consumer.
    stopped = new CountDownLatch(consumers.size());
    running = true;
    for (Consumer<?, ?> consumer : consumers) {
      consumer.subscribe(Collections.singletonList(topic), new ConsumerRebalanceListener() {

        @Override
        public void onPartitionsRevoked(Collection<TopicPartition> partitions) {}

        @Override
        public void onPartitionsAssigned(Collection<TopicPartition> partitions) {
          for (TopicPartition partition : partitions) {
            String offset = pending.remove(String.valueOf(partition.partition()));
            if (offset != null) {
              // The listener runs inside poll on the loop's thread, the only thread allowed to use
              // this consumer.
              consumer.seek(partition, Long.parseLong(offset.trim()));
            }
          }
        }
      });
      // subscribe runs on the caller's thread before the loop starts. After that, only the loop
      // touches the consumer.
      scheduler.execute(() -> poll(consumer, sourceCallback));
    }
  }

  private void poll(Consumer<?, ?> consumer, SourceCallback<InputStream, KafkaMessageAttributes> sourceCallback) {
    try {
      while (running) {
        // The cast of record.value() to InputStream needs a value deserializer that yields
        // InputStream. Otherwise ClassCastException ends the loop, and finally still closes the
        // consumer.
        for (ConsumerRecord<?, ?> record : consumer.poll(POLL_TIMEOUT)) {
          KafkaMessageAttributes attributes = new KafkaMessageAttributes(record.topic(), record.partition(), record.offset(),
                                                                         record.key() == null ? null : String.valueOf(record.key()),
                                                                         record.timestamp());
          sourceCallback.handle(Result.<InputStream, KafkaMessageAttributes>builder()
              .output((InputStream) record.value()).attributes(attributes).build());
        }
      }
    } catch (WakeupException e) {
      // stopping
    } finally {
      // Close comes before countDown, so when shutdown's await returns, every consumer is closed,
      // even after an exception.
      consumer.close();
      stopped.countDown();
    }
  }

  /**
   * Stops the poll loops; each unsubscribes by closing its consumer.
   */
  public synchronized void unsubscribe(String topic) {
    running = false;
    // wakeup is the one Consumer method safe to call from another thread. A loop that is between
    // polls throws at its next poll.
    consumers.forEach(Consumer::wakeup);
  }

  /**
   * Stops the poll loops and waits for the consumers to close; consumers that never polled are closed here.
   */
  public synchronized void shutdown() {
    // subscribe never ran, so no loop owns the consumers and they are closed here.
    if (scheduler == null) {
      consumers.forEach(Consumer::close);
      return;
    }
    unsubscribe(null);
    try {
      // Waits up to 30 s for every loop to close its consumer.
      if (!stopped.await(30, TimeUnit.SECONDS)) {
        throw new UnableToShutdownMuleConsumerException("Kafka consumers did not stop within 30 seconds", null);
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new UnableToShutdownMuleConsumerException("Interrupted while stopping the Kafka consumers", e);
    } finally {
      // Runs whatever the outcome of the wait, including a timeout or an interrupt.
      scheduler.stop();
      scheduler = null;
    }
  }
}
