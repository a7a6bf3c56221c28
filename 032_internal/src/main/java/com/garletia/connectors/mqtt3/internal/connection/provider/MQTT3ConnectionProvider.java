/*
 * Abstract base for Mule cached connection providers that build DefaultMQTT3Connection instances
 * from shared parameters: a client id generator, optional credentials and TLS, a last will message
 * and two option groups. initialise rejects a last will that has a topic but no body, or a body
 * but no topic. connect builds the connection from the subclass's getUrl(), applies the
 * credentials and, if present, TLS, then calls the subclass hook configureMqttConnectOptions last.
 * validate turns testConnectivity results and exceptions into validation results instead of
 * throwing. equals and hashCode compare configuration, not connection state.
 */
package com.garletia.connectors.mqtt3.internal.connection.provider;

import com.garletia.connectors.mqtt3.api.clientId.ClientIDGenerator;
import com.garletia.connectors.mqtt3.internal.connection.DefaultMQTT3Connection;
import com.garletia.connectors.mqtt3.internal.connection.MQTT3Connection;
import com.garletia.connectors.mqtt3.internal.connection.MQTT3ConnectionOptions;
import com.garletia.connectors.mqtt3.internal.connection.MQTT3FilePersistenceOptions;
import com.garletia.connectors.mqtt3.internal.routing.LWTMessage;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.mule.runtime.api.connection.CachedConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.semantics.security.Username;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base provider of cached connections to an MQTT3 broker
 */
public abstract class MQTT3ConnectionProvider implements CachedConnectionProvider<MQTT3Connection>, Initialisable {

  private static final Logger LOGGER = LoggerFactory.getLogger(MQTT3ConnectionProvider.class);

  /**
   * Used by subclasses in their ExternalLib declarations; the pattern matches any file name ending
   * in .jar.
   */
  protected static final String DRIVER_FILE_NAME_PATTERN = "(.*)\\.jar";
  protected static final String MQTT_CONNECTION_CLASS_NAME = "org.eclipse.paho.client.mqttv3.MqttAsyncClient";
  protected static final String MQTT_DEPENDENCY = "org.eclipse.paho:org.eclipse.paho.client.mqttv3:1.2.5";

  @Parameter
  @Summary("The generator used to create a connection's client id")
  protected ClientIDGenerator clientIDGenerator;

  @Parameter
  @Optional
  @Username
  @Summary("The username used when providing authentication credentials to the MQTT broker")
  protected String username;

  @Parameter
  @Optional
  @Password
  @Summary("The password to be used when providing authentication credentials to the MQTT broker")
  protected String password;

  @Parameter
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Placement(tab = "SSL/TLS")
  @DisplayName("TLS Context")
  @Summary("The TLS factory used to create TLS secured connections")
  protected TlsContextFactory tlsContextFactory;

  /**
   * initialise reads both its body and its topic, so they must be set together or left out
   * together.
   */
  @Parameter
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @Placement(tab = "LWT")
  @DisplayName("Last Will and Testament (LWT)")
  @ParameterGroup(name = "Last Will and Testament", showInDsl = true)
  @Summary("The Last Will And Testament message to be set for this client")
  protected LWTMessage lastWillAndTestament;

  /**
   * NullSafe makes Mule supply an instance even when no options are configured, so connect never
   * receives null here.
   */
  @NullSafe
  @ParameterGroup(name = "Connection Options", showInDsl = true)
  @Summary("A group of advanced connection options")
  protected MQTT3ConnectionOptions connectionOptions;

  @NullSafe
  @ParameterGroup(name = "File Persistence Options", showInDsl = true)
  protected MQTT3FilePersistenceOptions filePersistenceOptions;

  /**
   * For example, a topic of "status" with no body fails with the first message, while a body with
   * no topic fails with the second; both set or both null passes.
   */
  @Override
  public void initialise() throws InitialisationException {
    if (lastWillAndTestament.getBody() == null && lastWillAndTestament.getTopic() != null) {
      throw new InitialisationException(I18nMessageFactory
          .createStaticMessage("Last will and testament message topic provided, but message content was not found."),
                                        this);
    }
    if (lastWillAndTestament.getBody() != null && lastWillAndTestament.getTopic() == null) {
      throw new InitialisationException(I18nMessageFactory
          .createStaticMessage("Last will and testament message content provided, but topic was not found."),
                                        this);
    }
  }


  @Override
  public MQTT3Connection connect() throws ConnectionException {
    LOGGER.debug("Attempting to establish connection to MQTT3 broker.");
    // A fresh client id is generated on every connect call, so each connection from this provider
    // can carry a different id.
    DefaultMQTT3Connection mqtt3Connection =
        new DefaultMQTT3Connection(getUrl(), clientIDGenerator.generateClientID(), connectionOptions,
                                   filePersistenceOptions, lastWillAndTestament);

    // Called even when username and password were not configured, in which case both are passed as
    // null.
    mqtt3Connection.setUsernamePassword(username, password);

    // TLS is applied only when a context was configured; otherwise the connection keeps its
    // defaults.
    if (tlsContextFactory != null) {
      mqtt3Connection.setTLSOptions(tlsContextFactory);
    }

    // Runs last, so the subclass hook sees a connection that already has credentials and TLS
    // applied.
    configureMqttConnectOptions(mqtt3Connection);
    return mqtt3Connection;
  }

  /**
   * Subclass hook for server-specific setup; a ConnectionException thrown here propagates out of
   * connect.
   */
  protected abstract void configureMqttConnectOptions(MQTT3Connection mqtt3Connection) throws ConnectionException ;

  /**
   * Its result is passed to the connection constructor as the broker URL.
   */
  protected abstract String getUrl();

  @Override
  public void disconnect(MQTT3Connection connection) {
    if (LOGGER.isDebugEnabled()) {
      // The hash code is logged only so this disconnect can be matched with other log lines about
      // the same connection.
      LOGGER.debug("About to disconnect: {}", connection.hashCode());
    }
    connection.disconnect();
  }

  /**
   * A null connection, a false connectivity test and any exception all map to a failure result
   * labelled "Disconnected"; nothing is thrown to the caller.
   */
  @Override
  public ConnectionValidationResult validate(MQTT3Connection connection) {
    LOGGER.debug("Validating Connection");
    if (connection == null) {
      return ConnectionValidationResult.failure("Disconnected", new IllegalStateException("Disconnected"));
    } else {
      try {
        return connection.testConnectivity() ? ConnectionValidationResult.success()
            : ConnectionValidationResult.failure("Disconnected",
                                                 new IllegalStateException("Unable to establish connection"));
      } catch (Exception e) {
        LOGGER.debug("Exception during connection validation: {}", e.getMessage());
        // The caught exception is wrapped in the failure result rather than rethrown, so the cause
        // survives as the result's exception.
        return ConnectionValidationResult.failure("Disconnected", e);
      }
    }
  }

  /**
   * Compares all seven configuration fields, including the password; instanceof lets subclasses
   * reuse this as their base check.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof MQTT3ConnectionProvider)) {
      return false;
    }
    MQTT3ConnectionProvider that = (MQTT3ConnectionProvider) o;
    return new EqualsBuilder()
        .append(clientIDGenerator, that.clientIDGenerator)
        .append(username, that.username)
        .append(password, that.password)
        .append(tlsContextFactory, that.tlsContextFactory)
        .append(lastWillAndTestament, that.lastWillAndTestament)
        .append(connectionOptions, that.connectionOptions)
        .append(filePersistenceOptions, that.filePersistenceOptions)
        .isEquals();
  }

  /**
   * Hashes the same seven fields that equals compares.
   */
  @Override
  public int hashCode() {
    return Objects
        .hash(clientIDGenerator, username, password, tlsContextFactory, lastWillAndTestament, connectionOptions,
              filePersistenceOptions);
  }

}
