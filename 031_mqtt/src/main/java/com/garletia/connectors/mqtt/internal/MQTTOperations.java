/*
 * Publish operation that reads the whole payload into memory and sends it through the session's
 * asynchronous client, completing the Mule callback from Paho's action listener. Errors thrown
 * while starting the publish and errors reported later by the listener are both mapped to
 * invalid-topic, connection or publish errors.
 */
package com.garletia.connectors.mqtt.internal;

import com.garletia.connectors.mqtt.api.QoS;
import com.garletia.connectors.mqtt.internal.error.MQTTInvalidTopicException;
import com.garletia.connectors.mqtt.internal.error.MQTTPublishException;
import com.garletia.connectors.mqtt.internal.metadata.AnyTypeResolver;

import java.io.InputStream;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.TypeResolver;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

public class MQTTOperations {

  /**
   * One shared empty result completes every successful publish.
   */
  private static final Result<Void, Void> VOID_RESULT = Result.<Void, Void>builder().build();

  @Throws(PublishErrorTypes.class)
  public void publish(final String topic, @TypeResolver(AnyTypeResolver.class) @Content final InputStream payload,
                      @Optional(defaultValue = "AT_LEAST_ONCE") QoS qos, boolean retained,
                      @Connection final MQTTSession connection, CompletionCallback<Void, Void> completionCallback) {
    // The null argument is Paho's user context; completion is signalled only through the listener.
    try {
      connection.getClient().publish(topic, IOUtils.toByteArray(payload), qos.getValue(), retained, null,
                                     new PublishActionListener(completionCallback));
    } catch (IllegalArgumentException e) {
      completionCallback.error(new MQTTInvalidTopicException(e));
    } catch (MqttException e) {
      // Reason codes classed as connection failures become a ConnectionException so the runtime
      // treats them as a lost connection; other codes become publish errors.
      if (ConnectionUtills.isConnectionException(e)) {
        completionCallback.error(new ConnectionException(e));
      } else {
        completionCallback.error(new MQTTPublishException(e));
      }
    } catch (Exception e) {
      completionCallback.error(new MQTTPublishException(e));
    }
  }

  /**
   * Failures reported asynchronously are not checked against connection reason codes: anything
   * other than IllegalArgumentException becomes a publish error.
   */
  private static class PublishActionListener implements IMqttActionListener {

    private CompletionCallback<Void, Void> completionCallback;

    PublishActionListener(CompletionCallback<Void, Void> completionCallback) {
      this.completionCallback = completionCallback;
    }

    @Override
    public void onSuccess(IMqttToken iMqttToken) {
      completionCallback.success(VOID_RESULT);
    }

    @Override
    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
      if (throwable instanceof IllegalArgumentException) {
        completionCallback.error(new MQTTInvalidTopicException(throwable));
      } else {
        completionCallback.error(new MQTTPublishException(throwable));
      }
    }
  }
}
