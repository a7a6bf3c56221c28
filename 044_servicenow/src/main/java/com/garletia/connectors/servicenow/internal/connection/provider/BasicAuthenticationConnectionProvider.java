package com.garletia.connectors.servicenow.internal.connection.provider;

import org.mule.connectors.commons.template.connection.provider.ConnectorConnectionProvider;
import com.garletia.connectors.servicenow.internal.connection.ServiceNowConnection;
import com.garletia.connectors.servicenow.internal.connection.provider.data.ServiceNowSettings;
import com.garletia.connectors.servicenow.internal.transport.CustomTransportConfiguration;
import com.garletia.connectors.servicenow.internal.transport.DefaultHttpTransportConfiguration;

import java.util.concurrent.TimeUnit;

import org.mule.runtime.api.connection.PoolingConnectionProvider;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.semantics.connectivity.BasicAuth;
import org.mule.sdk.api.annotation.semantics.connectivity.ExcludeFromConnectivitySchema;
import org.mule.sdk.api.annotation.semantics.security.Username;

/**
 * This class (as its name implies) provides connection instances and the funcionality to disconnect those
 * connections.
 * <p>
 * All connection related parameters (values required in order to create a connection) must be declared in the connection
 * providers.
 * <p>
 * This particular connection provider is pooling and has basic auth.
 */
@Alias("basic-connection")
@DisplayName("Basic Authentication")
@BasicAuth
public class BasicAuthenticationConnectionProvider extends AbstractConnectionProvider
    implements Initialisable, ConnectorConnectionProvider<ServiceNowConnection>, PoolingConnectionProvider<ServiceNowConnection> {

  /**
   * Username for http basic auth mode.
   */
  @Parameter
  @DisplayName("User Name")
  @Summary("User Name")
  @Username
  private String username;

  /**
   * Password for http basic auth mode.
   */
  @Parameter
  @Password
  @DisplayName("Password")
  @Summary("Password")
  private String password;

  /**
   * When left out, initialise replaces it with a basic-auth HTTP transport.
   */
  @Parameter
  @Optional
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  @DisplayName("Transport Configuration")
  @Placement(tab = "Transport")
  @ExcludeFromConnectivitySchema
  private CustomTransportConfiguration transport;

  /**
   * Creates a connection instance.
   *
   * @return a {@link ServiceNowConnection} instance
   */
  @Override
  public ServiceNowConnection connect() {
    // A new connection is built on each call; the pool owns the instances and closes them through
    // disconnect.
    return new ServiceNowConnection(new ServiceNowSettings(serviceNowVersion, serviceAddress, userTables), schedulerService,
                                    httpClient, getEncoding(), transport, expressionExecutor, transformationService,
                                    extensionsClient, wsSecurity);
  }

  /**
   * Disconnect and clean up the connection instance.
   *
   * @param connection the {@link ServiceNowConnection} instance to clean up
   */
  @Override
  public void disconnect(ServiceNowConnection connection) {
    connection.disconnect();
  }

  @Override
  public void initialise() {
    // Fallback transport uses the provider's username and password with a 5000 ms read timeout.
    if (transport == null) {
      transport = new DefaultHttpTransportConfiguration(username, password, 5000, TimeUnit.MILLISECONDS);
    }
    // The shared HTTP client is started only for the default HTTP transport; a custom transport
    // leaves httpClient null, and that null is what is handed to the connection.
    if (transport instanceof DefaultHttpTransportConfiguration) {
      super.start();
    }
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }

}
