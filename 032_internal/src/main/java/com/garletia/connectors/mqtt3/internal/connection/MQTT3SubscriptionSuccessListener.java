/*
 * A Paho action callback for subscribe requests that only logs, listing the token's topics: at
 * debug level on success and at error level on failure.
 */
package com.garletia.connectors.mqtt3.internal.connection;

import java.util.Arrays;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs the outcome of a subscribe request.
 */
public class MQTT3SubscriptionSuccessListener implements IMqttActionListener {

  private static final Logger LOGGER = LoggerFactory.getLogger(MQTT3SubscriptionSuccessListener.class);

  @Override
  public void onSuccess(IMqttToken token) {
    LOGGER.debug("Subscribed to topics {}", Arrays.toString(token.getTopics()));
  }

  @Override
  public void onFailure(IMqttToken token, Throwable exception) {
    // The exception comes last, after the placeholder is filled, so SLF4J logs its stack trace.
    LOGGER.error("Subscription to topics {} failed", Arrays.toString(token.getTopics()), exception);
  }
}
