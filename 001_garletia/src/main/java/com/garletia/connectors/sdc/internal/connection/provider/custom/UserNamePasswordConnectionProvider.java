/*
 * Opens a Data Cloud REST connection using the OAuth username-password grant. createConnection
 * builds a form-encoded body from the configured credentials and sends it through an
 * AccessTokenClient obtained from a supplier. It wraps the returned token response in a
 * DataCloudConnection. The base URI is not a configured parameter; it is copied from each new
 * connection, so getBaseUri returns null until createConnection has succeeded once. Any failure on
 * this path is rethrown as a ConnectionProviderException with the UNAUTHORIZED error type.
 */
package com.garletia.connectors.sdc.internal.connection.provider.custom;

import com.garletia.connectivity.rest.commons.api.connection.BaseConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.error.RestError;
import com.garletia.connectors.sdc.internal.connection.custom.DataCloudConnection;
import com.garletia.connectors.sdc.internal.error.exception.custom.ConnectionProviderException;

import java.util.Optional;
import java.util.function.Supplier;

import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

@Alias("oauth-user-pass")
@DisplayName("OAuth Username Password")
public class UserNamePasswordConnectionProvider extends BaseConnectionProvider {

  @DisplayName("Consumer key")
  @Summary("Consumer key for Salesforce connected app")
  @Parameter
  private String clientId;

  @DisplayName("Consumer secret")
  @Summary("Your application's client secret (consumer secret in Remote Access Detail)")
  @Parameter
  private String clientSecret;

  @DisplayName("Username")
  @Summary("Username used to initialize the session")
  @Parameter
  private String username;

  @DisplayName("Password")
  @Summary("Password used to authenticate the user")
  @Parameter
  @Password
  private String password;

  @Example("https://login.salesforce.com")
  @DisplayName("Audience url")
  @Summary("Identifies the authorization server as an intended audience")
  @Parameter
  private String audienceUrl;

  /**
   * Not a user parameter: it is written only by createConnection, after a connection has been
   * built successfully.
   */
  private String baseUri;

  @ParameterGroup(name = "tls")
  private OptionalTlsParameterGroup tlsConfig;

  /**
   * The supplier lets the no-arg constructor defer building the client, while the other
   * constructor injects a fixed client.
   */
  private final Supplier<AccessTokenClient> accessTokenClientSupplier;
  private AccessTokenClient accessTokenClient;

  public UserNamePasswordConnectionProvider() {
    // The client is built on the first get rather than in the constructor because audienceUrl is
    // still null while the constructor runs. After that it is cached in accessTokenClient and
    // reused for later connections, keeping the audienceUrl read on the first call.
    this.accessTokenClientSupplier = () -> {
      if (accessTokenClient == null) {
        accessTokenClient = new AccessTokenClient(audienceUrl);
      }
      return accessTokenClient;
    };
  }

  /**
   * With an injected client, audienceUrl is never read, and this client is returned on every call.
   */
  public UserNamePasswordConnectionProvider(AccessTokenClient accessTokenClient) {
    this.accessTokenClientSupplier = () -> accessTokenClient;
  }

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  @Override
  public Optional<TlsParameterGroup> getTlsConfig() {
    // Returns empty when the tls parameter group was not set.
    return Optional.ofNullable(tlsConfig);
  }

  @Override
  protected RestConnection createConnection(HttpClient httpClient,
                                            HttpAuthentication authentication,
                                            MultiMap<String, String> defaultQueryParams,
                                            MultiMap<String, String> defaultHeaders) {
    try {
      // grant_type "password" selects the OAuth resource-owner password flow; the other four
      // fields come straight from the provider parameters.
      URLEncodedRequestBody requestBody = new URLEncodedRequestBody()
          .put("client_id", clientId)
          .put("client_secret", clientSecret)
          .put("username", username)
          .put("password", password)
          .put("grant_type", "password");

      AccessTokenResponse tokenResponse = accessTokenClientSupplier.get()
          .exchangeJwtForCoreAccessTokenAndGetCdpJwt(httpClient, requestBody);
      DataCloudConnection connection =
          new DataCloudConnection(getConfigName(), httpClient, authentication, defaultQueryParams, defaultHeaders,
                                  getExpressionLanguage(), tokenResponse);

      // This runs only after the constructor returns, so a failed attempt leaves the previously
      // stored base URI unchanged.
      baseUri = connection.getBaseUri();
      return connection;
    } catch (Exception e) {
      throw new ConnectionProviderException(RestError.UNAUTHORIZED, e);
    }
  }
}
