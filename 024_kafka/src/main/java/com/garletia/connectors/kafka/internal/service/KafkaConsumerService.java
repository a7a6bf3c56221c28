/*
 * Builds a number of Kafka consumers from one shared Properties object and hands them to a
 * MuleConsumer. The service then passes subscribe, unsubscribe and shutdown calls on to that
 * MuleConsumer. It keeps the properties so callers can read back the configuration the consumers
 * were built with.
 */
package com.garletia.connectors.kafka.internal.service;

import org.mule.connectors.commons.template.service.ConnectorService;
import com.garletia.connectors.kafka.api.attributes.KafkaMessageAttributes;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

/**
 * Kafka Consumer service.
 */
public class KafkaConsumerService implements ConnectorService {

  private Properties properties;
  private MuleConsumer muleConsumer;

  /**
   * consumerPartitions sets both how many consumers are built and the count passed to
   * MuleConsumer, so the two always agree.
   */
  public KafkaConsumerService(Properties consumerProperties, SchedulerService schedulerService, int consumerPartitions) {
    this.properties = consumerProperties;
    this.muleConsumer = new MuleConsumer(initializeConsumersList(consumerProperties, consumerPartitions), schedulerService,
                                         consumerPartitions);
  }

  public void shutdown() {
    if (consumerExists()) {
      muleConsumer.shutdown();
    }
  }

  public boolean consumerExists() {
    return muleConsumer != null;
  }

  public void subscribe(SourceCallback<InputStream, KafkaMessageAttributes> sourceCallback, String topic,
                        Map<String, String> partitionOffsets) {
    // Starts delivering records from the topic to sourceCallback, with partitionOffsets passed
    // through unchanged.
    muleConsumer.subscribe(sourceCallback, topic, partitionOffsets);
  }

  public void unsubscribe(String topic) {
    muleConsumer.unsubscribe(topic);
  }

  /**
   * This method creates {@param consumerPartitions} number of {@link KafkaConsumer} instances and store them in a List.
   * @return list of {@link KafkaConsumer} instances.
   */
  @SuppressWarnings("unchecked")
  private List<Consumer<?, ?>> initializeConsumersList(Properties consumerProperties, int consumerPartitions) {
    // The raw KafkaConsumer construction below is what the unchecked suppression covers.
    List<Consumer<?, ?>> kafkaConsumersList = new ArrayList<>();

    for (int i = 0; i < consumerPartitions; i++) {
      // Every consumer gets the same Properties instance, so they all share one configuration. For
      // example, consumerPartitions = 3 yields a list of three consumers, while 0 or a negative
      // count yields an empty list.
      kafkaConsumersList.add(new KafkaConsumer(consumerProperties));
    }

    return kafkaConsumersList;
  }

  public Properties getProperties() {
    return properties;
  }
}
