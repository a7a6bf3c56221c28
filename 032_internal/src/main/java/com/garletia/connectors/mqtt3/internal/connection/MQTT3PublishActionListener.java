/*
 * Bridges Paho's asynchronous publish callbacks to a CompletableFuture that the caller waits on.
 * On success the future completes with the token's message id. On failure it completes
 * exceptionally with an exception mapped from the cause; the connection is used only to help
 * classify that cause.
 */
package com.garletia.connectors.mqtt3.internal.connection;

import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3ConnectionExceptionResolver;
import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3InvalidTopicException;
import com.garletia.connectors.mqtt3.internal.exceptions.MQTT3PublishException;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.mule.runtime.api.connection.ConnectionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MQTT3PublishActionListener implements IMqttActionListener {

  private static final Logger LOGGER = LoggerFactory.getLogger(MQTT3PublishActionListener.class);
  private MQTT3Connection connection;
  /**
   * Completed exactly once, by whichever callback Paho invokes for this publish.
   */
  private CompletableFuture<Integer> future;

  public MQTT3PublishActionListener(CompletableFuture<Integer> future, MQTT3Connection connection) {
    this.connection = connection;
    this.future = future;
  }

  @Override
  public void onSuccess(IMqttToken iMqttToken) {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Successfully published message with MessageId: " + iMqttToken.getMessageId());
    }
    // The caller receives the message id that Paho assigned to this publish.
    future.complete(iMqttToken.getMessageId());
  }

  @Override
  public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
    LOGGER.error("Exception found on message publish operation: " + throwable.getMessage(), throwable);
    // The order of checks matters: a cause that the resolver recognises as a connection problem
    // wins over the IllegalArgumentException and generic mappings below.
    Optional<ConnectionException> connException = MQTT3ConnectionExceptionResolver.resolveMQTT3ConnectionException(throwable,
                                                                                                                  connection);
    if (connException.isPresent()) {
      future.completeExceptionally(connException.get());
    } else {
      // An IllegalArgumentException from the client is reported as an invalid topic rather than as
      // a general publish failure.
      if (throwable instanceof IllegalArgumentException) {
        future.completeExceptionally((new MQTT3InvalidTopicException(throwable)));
      } else {
        future.completeExceptionally((new MQTT3PublishException(throwable)));
      }
    }
  }
}
