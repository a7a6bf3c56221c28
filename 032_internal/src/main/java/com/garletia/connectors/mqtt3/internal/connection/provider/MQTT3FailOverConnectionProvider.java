/*
 * Concrete provider that gives each connection an ordered list of fail-over broker URLs.
 * initialise requires at least one URL and, if any URL starts with SSL or WSS regardless of case,
 * a TLS context. It then initialises the TLS factory and runs the base last-will checks. getUrl
 * gives the first URL to the base connect method, and configureMqttConnectOptions hands the full
 * list, in order, to the connection.
 */
package com.garletia.connectors.mqtt3.internal.connection.provider;

import com.garletia.connectors.mqtt3.api.FailOverURL;
import com.garletia.connectors.mqtt3.api.Protocol;
import com.garletia.connectors.mqtt3.internal.connection.MQTT3Connection;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.api.meta.ExternalLibraryType;
import org.mule.runtime.core.api.lifecycle.LifecycleUtils;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.ExternalLib;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Connects to an MQTT3 broker using a list of fail-over server URLs
 */
@Alias("fail-over")
@DisplayName("MQTT3 Fail-Over Connection")
@ExternalLib(name = "Eclipse Paho MQTT3", description = "Eclipse Paho MQTT3 client library for MQTT v3",
    nameRegexpMatcher = MQTT3ConnectionProvider.DRIVER_FILE_NAME_PATTERN,
    requiredClassName = MQTT3ConnectionProvider.MQTT_CONNECTION_CLASS_NAME,
    coordinates = MQTT3ConnectionProvider.MQTT_DEPENDENCY,
    type = ExternalLibraryType.JAR, optional = true)
public class MQTT3FailOverConnectionProvider extends MQTT3ConnectionProvider {

  /**
   * Starts as an empty list, so a provider with no configured servers fails in initialise rather
   * than in connect.
   */
  @Parameter
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @ParameterDsl(allowReferences = false)
  @Summary("The list of server URLs to iterate over until a connection to the broker is successfully established")
  private List<FailOverURL> failOverServers = Collections.emptyList();

  public List<FailOverURL> getFailOverServers() {
    return failOverServers;
  }

  @Override
  public void initialise() throws InitialisationException {
    if (failOverServers.isEmpty()) {
      throw new InitialisationException(I18nMessageFactory
          .createStaticMessage("No failOver servers have been specified. At least one mqtt server must be listed."),
                                        this);
    }

    if (failOverServers.stream()
        .filter(failOverURL -> failOverURL.getUrl().toUpperCase().startsWith(Protocol.SSL.name())
            || failOverURL.getUrl().toUpperCase().startsWith(Protocol.WSS.name()))
        .count() > 0 && tlsContextFactory == null) {
      throw new InitialisationException(I18nMessageFactory
          .createStaticMessage("Secure protocols were specified but no tls context was provided for "
              + failOverServers.stream()
                  .filter(failOverURL -> failOverURL.getUrl().toUpperCase().startsWith(Protocol.SSL.name())
                      || failOverURL.getUrl().toUpperCase().startsWith(Protocol.WSS.name()))
                  .map(FailOverURL::getUrl)
                  .collect(Collectors.joining(", "))),
                                        this);
    }

    // Runs after the URL and TLS checks and before the base last-will checks, so those checks run
    // only once these have passed.
    LifecycleUtils.initialiseIfNeeded(tlsContextFactory);

    super.initialise();
  }

  @Override
  protected void configureMqttConnectOptions(MQTT3Connection mqtt3Connection) throws ConnectionException {
    // Copies the URLs into an array in list order, which keeps the order of the configured
    // fail-over list.
    String[] failOverServerArray = new String[failOverServers.size()];
    for (int i = 0; i < failOverServers.size(); i++) {
      failOverServerArray[i] = failOverServers.get(i).getUrl();
    }
    mqtt3Connection.setFailOverServers(failOverServerArray);
  }

  @Override
  protected String getUrl() {
    // Returns "" only when the list is empty, which initialise rejects, so an initialised provider
    // always yields the first configured URL.
    return getFailOverServers().isEmpty() ? "" : getFailOverServers().get(0).getUrl();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof MQTT3FailOverConnectionProvider)) {
      return false;
    }
    MQTT3FailOverConnectionProvider that = (MQTT3FailOverConnectionProvider) o;
    // Adds a comparison of the server lists to the base fields; List.equals is order-sensitive, so
    // the same URLs in a different order are not equal.
    return super.equals(that) &&
        failOverServers.equals(that.failOverServers);
  }

  @Override
  public int hashCode() {
    // Leaves filePersistenceOptions out of the hash; since equals still compares it, equal
    // providers still get equal hashes.
    return Objects.hash(clientIDGenerator, username, password, tlsContextFactory, lastWillAndTestament, connectionOptions,
                        failOverServers);
  }

}
