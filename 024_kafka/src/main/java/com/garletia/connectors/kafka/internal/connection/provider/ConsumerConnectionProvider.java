/*
 * Builds on the base provider's client properties by adding the stream deserializers and the
 * optional group id. Each connect call then opens a new KafkaConsumer from those properties and
 * wraps it, and disconnect closes that consumer.
 */
package com.garletia.connectors.kafka.internal.connection.provider;

import com.garletia.connectors.kafka.internal.connection.ConsumerConnection;
import com.garletia.connectors.kafka.internal.serializer.InputStreamDeserializer;

import java.util.Properties;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.security.auth.SecurityProtocol;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Base of the newer consumer providers: keys and values come as streams; each connection holds one consumer.
 */
public abstract class ConsumerConnectionProvider extends KafkaConnectionProvider<ConsumerConnection> {

  /**
   * This is optional. When it is left unset it stays null, setPropertyAsString skips it, and
   * group.id is missing from the properties.
   */
  @Parameter
  @Optional
  @Placement(order = 2)
  @Summary("The consumer group this consumer belongs to.")
  private String groupId;

  public ConsumerConnectionProvider(SecurityProtocol plainProtocol, SecurityProtocol sslProtocol) {
    super(plainProtocol, sslProtocol);
  }

  @Override
  protected void initialise(Properties properties) throws InitialisationException {
    // The base provider has already written bootstrap.servers and security.protocol. These calls
    // write into the same properties object, so the argument itself is not needed.
    setPropertyAsString("key.deserializer", InputStreamDeserializer.class.getName());
    setPropertyAsString("value.deserializer", InputStreamDeserializer.class.getName());
    setPropertyAsString("group.id", groupId);
  }

  @Override
  public ConsumerConnection connect(Properties properties) {
    // Each connection gets its own consumer built from the shared properties, so two connects give
    // two independent consumers.
    return new ConsumerConnection(new KafkaConsumer<>(properties));
  }

  @Override
  public void disconnect(ConsumerConnection connection) {
    // This closes the wrapped consumer. Closing it does not touch the shared properties.
    connection.disconnect();
  }
}
