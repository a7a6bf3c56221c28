/*
 * Implements a Mule message source that consumes a Kafka topic. At start it opens a consumer
 * connection through the injected provider. It turns the configured partition offsets into a map
 * and hands the flow callback, topic and map to the connection's consumer. At stop it returns the
 * same connection to the provider, so onStart must run first.
 */
package com.garletia.connectors.kafka.internal.sources;

import com.garletia.connectors.kafka.api.Offset;
import com.garletia.connectors.kafka.api.attributes.KafkaMessageAttributes;
import com.garletia.connectors.kafka.internal.connection.KafkaConsumerConnection;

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
import org.mule.runtime.extension.api.annotation.source.EmitsResponse;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;

@DisplayName("Message Consumer")
@Alias("consumer")
@EmitsResponse
@Streaming
@MediaType("*/*")
public class KafkaSource extends Source<InputStream, KafkaMessageAttributes> {

  /**
   * The runtime injects the provider, which creates the connection at start and takes it back at
   * stop.
   */
  @Connection
  private ConnectionProvider<KafkaConsumerConnection> provider;

  /**
   * Holds the connection from onStart so that onStop can release that same instance.
   */
  private KafkaConsumerConnection connection;

  @Parameter
  private String topic;

  @Parameter
  @Optional
  @NullSafe
  private List<Offset> partitionOffsets;

  @Override
  public void onStart(SourceCallback<InputStream, KafkaMessageAttributes> sourceCallback) throws MuleException {
    // Each start opens a new connection and replaces any earlier reference.
    connection = provider.connect();

    // With @NullSafe, an omitted list arrives empty and yields an empty map. Two entries for the
    // same partition make toMap throw IllegalStateException. A null offset makes it throw
    // NullPointerException.
    Map<String, String> offsets = partitionOffsets.stream().collect(Collectors.toMap(Offset::getPartitionNumber, Offset::getPartitionOffset));

    connection.getMuleConsumer().run(sourceCallback, topic, offsets);
  }

  @Override
  public void onStop() {
    // Releases the connection through the provider that created it.
    provider.disconnect(connection);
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
