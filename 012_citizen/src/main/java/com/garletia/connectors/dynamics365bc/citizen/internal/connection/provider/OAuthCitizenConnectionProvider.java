/*
 * Offers an OAuth2 authorization-code connection option under the alias oauth2 and forwards
 * connections to an OAuthcConnectionProvider. Unlike the basic-auth option, initialise and start
 * do nothing here. Instead the delegate is built, initialised and started lazily on the first
 * connect, using the base URI, the TLS settings and oauthState. The class declares
 * NoConnectivityTest, and stop only reaches the delegate if a connect has already created it.
 */
package com.garletia.connectors.dynamics365bc.citizen.internal.connection.provider;

import com.garletia.connectors.dynamics365bc.internal.connection.MicrosoftRestConnection;
import com.garletia.connectors.dynamics365bc.internal.connection.provider.OAuthcConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.AuthorizationCode;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.sdk.api.connectivity.NoConnectivityTest;

@DisplayName("OAuth2 Connection Provider")
@Alias("oauth2")
@AuthorizationCode(accessTokenUrl = "https://login.microsoftonline.com/<tenantId>/oauth2/v2.0/token",
    authorizationUrl = "https://login.microsoftonline.com/<tenantId>/oauth2/v2.0/authorize",
    defaultScopes = "offline_access https://api.businesscentral.dynamics.com/.default")
public class OAuthCitizenConnectionProvider extends BaseCitizenConnectionProvider implements NoConnectivityTest {

  @Parameter
  @Optional(defaultValue = "https://api.businesscentral.dynamics.com/v2.0/<tenantId>/<environment name>/api/v2.0")
  @DisplayName("Base Uri")
  @Summary("Parameter base URI, each instance/tenant gets its own")
  private String baseUri;

  @ParameterGroup(name = "tls")
  private OptionalTlsParameterGroup tlsConfig;

  /**
   * The runtime's authorization-code support fills this field, and the delegate receives whatever
   * value it holds at the first connect.
   */
  private AuthorizationCodeState oauthState;

  private OAuthcConnectionProvider delegate;

  /**
   * The method is public and idempotent, because it builds the delegate only while the field is
   * null.
   */
  public void createDelegate() {
    if (delegate == null) {
      delegate = new OAuthcConnectionProvider.Builder(getDefaultBaseConfiguration())
          .withBaseUri(baseUri)
          .withTlsConfig(tlsConfig)
          .withOauthState(oauthState)
          .build();
    }
  }

  @Override
  public MicrosoftRestConnection connect() throws ConnectionException {
    // The delegate is built, initialised and started on the first connect
    if (delegate == null) {
      createDelegate();
      // An initialisation failure is rethrown as a ConnectionException carrying only the original
      // message, because connect can throw only ConnectionException.
      try {
        delegate.initialise();
      } catch (InitialisationException e) {
        throw new ConnectionException(e.getMessage());
      }
      // The delegate is started only after it has been initialised successfully. Later connects
      // skip this whole block because the delegate is no longer null.
      delegate.start();
    }
    return delegate.connect();
  }

  @Override
  public void disconnect(MicrosoftRestConnection connection) {
    // This call assumes a connect has already built the delegate; if it runs earlier, it throws a
    // NullPointerException.
    delegate.disconnect(connection);
  }

  @Override
  public ConnectionValidationResult validate(MicrosoftRestConnection connection) {
    // Validation has the same precondition as disconnect: a delegate must already exist.
    return delegate.validate(connection);
  }

  @Override
  public void initialise() {

  }

  @Override
  public void start() {

  }

  @Override
  public void stop() {
    // The null check covers a provider that is stopped without ever having connected, when no
    // delegate exists yet.
    if (delegate != null) {
      delegate.stop();
    }
  }
}
