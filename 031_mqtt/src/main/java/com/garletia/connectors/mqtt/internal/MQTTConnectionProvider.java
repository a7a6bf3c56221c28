/*
 * Creates and tears down the broker connection that operations and the listener use through
 * MQTTSession. connect turns the fields and the Resilience, Authentication, TLS and LWT settings
 * into Paho connect options, builds an asynchronous client on an IO scheduler named after the
 * config, and blocks until the connect reports success or failure. A failure closes the half-built
 * client and stops the scheduler before a ConnectionException is thrown.
 */
package com.garletia.connectors.mqtt.internal;

import com.garletia.connectors.mqtt.api.LWTMessage;
import com.garletia.connectors.mqtt.api.Protocol;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.TimerPingSender;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.scheduler.Scheduler;
import org.mule.runtime.api.scheduler.SchedulerConfig;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.api.util.Reference;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.RefName;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MQTTConnectionProvider implements CachedConnectionProvider<MQTTSession> {

  private final Logger LOGGER = LoggerFactory.getLogger(MQTTConnectionProvider.class);

  /**
   * Name of the config element, used to name and prefix the scheduler threads, e.g. MQTT-myConfig.
   */
  @RefName
  private String configName;

  @Inject
  private SchedulerService schedulerService;

  @Parameter
  @Optional(defaultValue = "TCP")
  private Protocol protocol;

  @Parameter
  @Example("0.0.0.0")
  @DisplayName("URL")
  private String host;

  @Parameter
  @Optional(defaultValue = "1883")
  private String port;

  @Parameter
  @DisplayName("Client ID")
  private String clientId;

  @ParameterGroup(name = "Authentication")
  private MQTTAuthenticationGroup authentication;

  @ParameterGroup(name = "Resilience")
  private ResilienceGroup resilience;

  @Parameter
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Placement(tab = "SSL/TLS")
  @DisplayName("TLS Context")
  private TlsContextFactory tlsContextFactory;

  @Parameter
  @Optional
  @Placement(tab = "LWT")
  @DisplayName("Last Will and Testament (LWT)")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @ParameterDsl(allowReferences = false)
  private LWTMessage lastWillAndTestament;

  /**
   * Passed to Paho as the keep-alive interval in seconds.
   */
  @Parameter
  @Optional(defaultValue = "60")
  @Placement(tab = "Advanced")
  private int keepAliveInterval;

  @Parameter
  @Optional(defaultValue = "10")
  @Placement(tab = "Advanced")
  private int maxInFlight;

  @Parameter
  @Optional(defaultValue = "true")
  @Placement(tab = "Advanced")
  private boolean cleanSession;

  /**
   * Set by each connect and stopped by disconnect or after a failed connect; the field holds only
   * the scheduler from the most recent connect.
   */
  private Scheduler ioScheduler;

  @Override
  public MQTTSession connect() throws ConnectionException {
    final MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();

    mqttConnectOptions.setUserName(authentication.getUsername());
    mqttConnectOptions.setKeepAliveInterval(this.keepAliveInterval);
    mqttConnectOptions.setCleanSession(this.cleanSession);
    mqttConnectOptions.setMaxInflight(this.maxInFlight);
    // The list puts the primary URL first, followed by the failover servers; when none are
    // configured it is empty.
    mqttConnectOptions.setServerURIs(getFailOverServers().toArray(new String[0]));

    configureTls(mqttConnectOptions);

    // The password is optional, so it is converted to a char array only when present.
    if (authentication.getPassword() != null) {
      mqttConnectOptions.setPassword(authentication.getPassword().toCharArray());
    }

    // Paho then reconnects on its own after a loss; the session's connectionLost callback still
    // fires, letting the listener react.
    mqttConnectOptions.setAutomaticReconnect(true);

    configureLWT(mqttConnectOptions);

    // The latch turns the asynchronous connect into a blocking call: whichever listener method
    // runs counts it down once, and a failure also leaves its cause in throwableReference.
    final CountDownLatch latch = new CountDownLatch(1);
    final Reference<Throwable> throwableReference = new Reference<>();

    MqttAsyncClient mqttClient = null;

    try {
      this.ioScheduler =
          this.schedulerService.ioScheduler(SchedulerConfig.config().withName("MQTT-" + this.configName)
              .withPrefix("MQTT-" + this.configName));

      // Every client gets a fresh persistence instance from the configured strategy, and the IO
      // scheduler supplies its executor.
      mqttClient = new MqttAsyncClient(this.getUrl(), this.clientId, this.resilience.getPersistence().getPersistenceStrategy().get(),
                                       new TimerPingSender(), ioScheduler);
      mqttClient.connect(mqttConnectOptions, new HashMap<>(), new IMqttActionListener() {

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
          latch.countDown();
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
          throwableReference.set(exception);
          latch.countDown();
        }
      });
      latch.await();
    } catch (MqttException e) {
      // Synchronous errors from building the client or starting the connect land here, when
      // mqttClient may still be null.
      releaseFailedConnect(mqttClient);
      throw new ConnectionException("Error creating connection" + e.getMessage(), e);
    } catch (InterruptedException e) {
      releaseFailedConnect(mqttClient);
      throw new ConnectionException("Error creating connection. Probably Mule is being turned off.", e);
    }

    // A failure reported asynchronously is only visible after the await, so it is checked here
    // rather than inside the try.
    if (throwableReference.get() != null) {
      releaseFailedConnect(mqttClient);
      throw new ConnectionException("Error while connecting to MQTT Broker", throwableReference.get());
    }

    return new MQTTSession(mqttClient);
  }

  /**
   * Builds the server list Paho tries in order. Example: host a, port 1883 and one failover server
   * b, port 1884 give two URLs with the a:1883 one first; with no failover servers the empty list
   * from the group is returned as is.
   */
  private List<String> getFailOverServers() {
    List<String> userFailOverServers = resilience.getFailoverServers();
    if (!userFailOverServers.isEmpty()) {
      List<String> failOverServers = new ArrayList<>(userFailOverServers.size() + 1);
      failOverServers.add(getUrl());
      failOverServers.addAll(userFailOverServers);
      return failOverServers;
    }
    return userFailOverServers;
  }

  /**
   * Adds a last-will message only when one is configured; the body is encoded with the platform
   * default charset.
   */
  private void configureLWT(MqttConnectOptions mqttConnectOptions) {
    if (lastWillAndTestament != null) {
      mqttConnectOptions
          .setWill(lastWillAndTestament.getTopic(), lastWillAndTestament.getBody().getBytes(),
                   lastWillAndTestament.getQoS().getValue(), lastWillAndTestament.isRetained());
    }
  }

  /**
   * Disconnects and closes the client, then stops the scheduler in the finally block so it is
   * stopped even when either call throws.
   */
  @Override
  public void disconnect(MQTTSession connection) {
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace("About to disconnect: " + connection);
    }
    try {
      final MqttAsyncClient client = connection.getClient();
      client.disconnect();
      client.close();
    } catch (Exception e) {
      throw new RuntimeException();
    } finally {
      if (ioScheduler != null && !ioScheduler.isShutdown()) {
        ioScheduler.stop();
      }
    }
  }

  /**
   * Succeeds only while the Paho client reports itself connected, so a client in the middle of an
   * automatic reconnect fails validation.
   */
  @Override
  public ConnectionValidationResult validate(MQTTSession connection) {
    final MqttAsyncClient client = connection.getClient();
    if (client.isConnected()) {
      return ConnectionValidationResult.success();
    } else {
      return ConnectionValidationResult.failure("Error", new RuntimeException());
    }
  }

  public String getUrl() {
    return this.protocol.getProtocol() + "://" + this.host + ":" + this.port;
  }

  /**
   * Close errors are only logged at debug so the caller can still throw the connect failure; the
   * scheduler is stopped unless already shut down.
   */
  private void releaseFailedConnect(MqttAsyncClient client) {
    if (client != null) {
      try {
        client.close();
      } catch (MqttException e) {
        LOGGER.debug("Could not close MQTT client after a failed connect", e);
      }
    }
    if (ioScheduler != null && !ioScheduler.isShutdown()) {
      ioScheduler.stop();
    }
  }

  /**
   * Installs the socket factory from the TLS context when one is configured; key or algorithm
   * errors become a ConnectionException so connect fails.
   */
  private void configureTls(MqttConnectOptions mqttConnectOptions) throws ConnectionException {
    if (tlsContextFactory != null) {
      try {
        mqttConnectOptions.setSocketFactory(tlsContextFactory.createSocketFactory());
      } catch (KeyManagementException | NoSuchAlgorithmException e) {
        throw new ConnectionException("Error on configured SSL/TLS Configurations", e);
      }
    }
  }
}
