/*
 * Acts as a streaming Mule message source that feeds Kafka records on one topic into a flow.
 * onStart opens a consumer connection from the injected provider, turns the configured
 * partition/offset list into a map and subscribes the connection's consumer service with the flow
 * callback. onStop undoes this in reverse: it unsubscribes from the topic, then disconnects. Both
 * steps reach the service through the shared connection field, so onStart must run first.
 */
package com.garletia.connectors.kafka.internal.source;

import com.garletia.connectors.kafka.api.Offset;
import com.garletia.connectors.kafka.api.attributes.KafkaMessageAttributes;
import com.garletia.connectors.kafka.internal.connection.KafkaConsumerConnection;
import com.garletia.connectors.kafka.internal.service.KafkaConsumerService;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Streaming;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.annotation.source.EmitsResponse;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

/**
 * Message Consumer Source for Kafka Connector
 */
@DisplayName("Message Consumer")
@Alias("consumer")
@EmitsResponse
@Streaming
@MediaType("*/*")
public class KafkaSource extends Source<InputStream, KafkaMessageAttributes> {

  @Connection
  private ConnectionProvider<KafkaConsumerConnection> provider;

  /**
   * Set only in onStart and read by onStop and getKafkaConsumerService, so it is null until the
   * source has started.
   */
  private KafkaConsumerConnection connection;

  @Parameter
  @Summary("Name of the topic to consume messages from.")
  private String topic;

  @Parameter
  @Summary("List of objects that contain the index of the partition and the offset.")
  @Optional
  @NullSafe
  private List<Offset> partitionOffsets;

  @Override
  public void onStart(final SourceCallback<InputStream, KafkaMessageAttributes> sourceCallback) throws MuleException {
    connection = provider.connect();

    // Each Offset becomes an entry from partition number to offset. An empty list gives an empty
    // map. Two entries with the same partition number make Collectors.toMap throw
    // IllegalStateException, which stops the subscription.
    Map<String, String> offsets = partitionOffsets.stream()
        .collect(Collectors.toMap(Offset::getPartitionNumber, Offset::getPartitionOffset));

    getKafkaConsumerService().subscribe(sourceCallback, topic, offsets);
  }

  @Override
  public void onStop() {
    // The service is reached through connection, so unsubscribing has to happen before the
    // provider disconnects that connection.
    getKafkaConsumerService().unsubscribe(topic);
    provider.disconnect(connection);
  }

  private KafkaConsumerService getKafkaConsumerService() {
    return connection.getKafkaConsumerService();
  }

  public List<Offset> getPartitionOffsets() {
    return partitionOffsets;
  }

  public void setPartitionOffsets(List<Offset> partitionOffsets) {
    this.partitionOffsets = partitionOffsets;
  }

  public String getTopic() {
    return topic;
  }

  public void setTopic(String topic) {
    this.topic = topic;
  }
}
