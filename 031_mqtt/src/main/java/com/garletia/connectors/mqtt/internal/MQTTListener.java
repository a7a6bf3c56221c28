/*
 * Message source that opens its own session through the connection provider when the flow starts,
 * subscribes to each configured topic filter with its QoS, and hands each arriving message to the
 * flow as payload bytes plus MQTTAttributes. A disconnect callback registered on the session
 * reports connection loss to the runtime. onStop unsubscribes the same filters, removes that
 * callback and disconnects the session.
 */
package com.garletia.connectors.mqtt.internal;

import com.garletia.connectors.mqtt.api.MQTTAttributes;
import com.garletia.connectors.mqtt.api.QoS;
import com.garletia.connectors.mqtt.api.Topic;

import java.util.List;
import java.util.function.Consumer;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.util.LazyValue;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.source.Source;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MediaType("text/plain")
@Alias("listener")
@DisplayName("On New Message")
public class MQTTListener extends Source<byte[], MQTTAttributes> {

  private final Logger LOGGER = LoggerFactory.getLogger(MQTTListener.class);

  @Connection
  private ConnectionProvider<MQTTSession> clientProvider;

  @Parameter
  private List<Topic> topics;

  private IMqttToken subscription;
  private MqttAsyncClient client;

  /**
   * Computed once on first use, so onStart and onStop pass the same filter array to subscribe and
   * unsubscribe.
   */
  private LazyValue<String[]> calculatedTopics = new LazyValue<>(() -> topics.stream().map(Topic::getTopicFilter).toArray(String[]::new));
  private MQTTSession session;
  private Consumer<Throwable> onDisconnectCallback;

  @Override
  public void onStart(SourceCallback<byte[], MQTTAttributes> sourceCallback) throws MuleException {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Initializing Subscription to: " + this.topics);
    }
    session = clientProvider.connect();
    client = session.getClient();

    // Kept in a field so onStop can remove the very same instance from the session's callback set.
    onDisconnectCallback = t -> sourceCallback.onConnectionException(new ConnectionException(t, client));

    try {
      String[] topics = getTopics();
      // The QoS and listener arrays are built from the same topics list in the same order, so
      // index i in each lines up with filter i.
      int[] qos = this.topics.stream().map(Topic::getQos).map(QoS::getValue).mapToInt(Integer::intValue).toArray();
      IMqttMessageListener[] listeners = this.topics.stream().map(t -> getMessageListener(sourceCallback)).toArray(IMqttMessageListener[]::new);

      subscription = client.subscribe(topics, qos, listeners);
      // Registered only after subscribe returns; if subscribe throws, no callback is added.
      session.registerOnDisconnectCallback(onDisconnectCallback);
    } catch (MqttException e) {
      // Both branches report a connection exception; connection-type reason codes first wait 500
      // ms, and an interrupt during that wait is ignored.
      if (ConnectionUtills.isConnectionException(e)) {
        try {
          Thread.sleep(500);
        } catch (InterruptedException e1) {
          //Intentionally blank
        }
        sourceCallback.onConnectionException(new ConnectionException(e));
      } else {
        sourceCallback.onConnectionException(new ConnectionException(e));
      }
    }
  }

  private String[] getTopics() {
    return calculatedTopics.get();
  }

  /**
   * One listener per topic; each delivery becomes a result whose output is the raw payload and
   * whose attributes carry the topic and message flags.
   */
  private IMqttMessageListener getMessageListener(SourceCallback<byte[], MQTTAttributes> sourceCallback) {
    return (topic, mqttMessage) -> sourceCallback.handle(Result.<byte[], MQTTAttributes>builder()
        .output(mqttMessage.getPayload())
        .attributes(new MQTTAttributes(topic, mqttMessage)).build());

  }

  @Override
  public void onStop() {
    // subscription is null when onStart failed before subscribing; unsubscribe errors are only
    // logged so the session is still released.
    if (this.subscription != null) {
      try {
        subscription.getClient()
            .unsubscribe(getTopics());
      } catch (MqttException e) {
        LOGGER.debug("Error when trying to unsubscribe", e);
      }
    }
    if(session != null) {
      // The callback is removed before disconnecting so a connection loss raised by the shutdown
      // no longer reaches the source callback.
      session.removeCallback(onDisconnectCallback);
      clientProvider.disconnect(session);
    }
  }
}
