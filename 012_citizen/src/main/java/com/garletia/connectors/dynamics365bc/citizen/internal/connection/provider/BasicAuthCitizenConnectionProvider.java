/*
 * Offers a basic-auth connection option under the alias basic, taking a base URI, a username, an
 * optional password and optional TLS settings, and it hands all work to a
 * BasicAuthConnectionProvider. The delegate is built in initialise from these parameters and the
 * shared base configuration. Every later lifecycle or connection call goes straight to that
 * delegate. So initialise must run before start, stop, connect, disconnect or validate, or the
 * delegate is still null and those calls throw a NullPointerException.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.connection.provider;

import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.connection.provider.BasicAuthConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.semantics.security.Username;

@DisplayName("Basic Auth Connection Provider")
@Alias("basic")
public class BasicAuthCitizenConnectionProvider extends BaseCitizenConnectionProvider {

  /**
   * The default value holds the tenant and environment as placeholders in angle brackets, so as
   * written it is a template and not a reachable endpoint.
   */
  @Parameter
  @Optional(defaultValue = "https://api.businesscentral.dynamics.com/v2.0/<tenantId>/<environment name>/api/v2.0")
  @DisplayName("Base Uri")
  @Summary("Parameter base URI, each instance/tenant gets its own")
  private String baseUri;

  @Parameter
  @Username
  @Summary("The username to authenticate the requests")
  protected String username;

  @Parameter
  @Password
  @Optional
  @Summary("The password to authenticate the requests")
  protected String password;

  @ParameterGroup(name = "tls")
  private OptionalTlsParameterGroup tlsConfig;

  private BasicAuthConnectionProvider delegate;

  /**
   * The delegate is built at most once. A repeated initialise reuses the existing delegate, which
   * keeps the parameter values read on the first build.
   */
  private void createDelegate() {
    if (delegate == null) {
      delegate = new BasicAuthConnectionProvider.Builder(getDefaultBaseConfiguration())
          .withBaseUri(baseUri)
          .withUsername(username)
          .withPassword(password)
          .withTlsConfig(tlsConfig)
          .build();
    }
  }

  @Override
  public void initialise() throws InitialisationException {
    // The delegate has to exist before it can be initialised, so it is created here, which is the
    // first point in the lifecycle that touches it.
    createDelegate();
    delegate.initialise();
  }

  @Override
  public void start() throws MuleException {
    delegate.start();
  }

  @Override
  public void stop() throws MuleException {
    delegate.stop();
  }

  /**
   * Each connection comes from the delegate, so the connection's settings are those captured when
   * the delegate was built.
   */
  @Override
  public MicrosoftRestConnection connect() throws ConnectionException {
    return delegate.connect();
  }

  @Override
  public void disconnect(MicrosoftRestConnection connection) {
    delegate.disconnect(connection);
  }

  @Override
  public ConnectionValidationResult validate(MicrosoftRestConnection connection) {
    return delegate.validate(connection);
  }
}
