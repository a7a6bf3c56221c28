/*
 * Builds REST connections that send a fixed Authorization header value, and checks them by calling
 * the balance endpoint. The base URI, TLS settings and optional header value are bound from user
 * parameters. createConnection adds the header to the defaults and then hands off to the base
 * provider, and validate runs a fixed status and payload check.
 */
package com.garletia.connectors.stripe.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.BaseConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.MandatoryTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

@Alias("api-key")
@DisplayName("Api Key Connection Provider")
public class ApiKeyConnectionProvider extends BaseConnectionProvider {

  /**
   * Defaults to the public API host when the user leaves it empty; each tenant can point
   * elsewhere.
   */
  @Parameter
  @Optional(defaultValue = "https://api.stripe.com")
  @Summary("Parameter base URI, each instance/tenant gets its own")
  @DisplayName(value = "Base Uri")
  private String baseUri;

  /**
   * TLS parameters are grouped so the base provider can build a secure HTTP client from them.
   */
  @ParameterGroup(name = "tls")
  private MandatoryTlsParameterGroup tlsConfig;

  /**
   * Sent exactly as given, so it must already include any scheme prefix the server expects.
   */
  @Parameter
  @Optional
  @DisplayName(value = "Authorization")
  private String authorization;

  @Inject
  private ExpressionLanguage expressionLanguage;

  public ApiKeyConnectionProvider() {}

  public String getBaseUri() {
    return baseUri;
  }

  @Override
  public java.util.Optional<TlsParameterGroup> getTlsConfig() {
    // Empty when the TLS group was never bound, which lets the base provider fall back to its own
    // default.
    return java.util.Optional.ofNullable(tlsConfig);
  }

  @Override
  protected RestConnection createConnection(HttpClient httpClient, HttpAuthentication authentication,
                                            MultiMap<String, String> defaultQueryParams,
                                            MultiMap<String, String> defaultHeaders) {
    // The base class may pass null, so a fresh map is made here to let the put below work.
    if (defaultHeaders == null) {
      defaultHeaders = new MultiMap.StringMultiMap();
    }
    // A blank or missing value adds no header at all, rather than an empty Authorization line.
    if (RestSdkUtils.isNotBlank(authorization)) {
      defaultHeaders.put("Authorization", authorization);
    }
    return super.createConnection(httpClient, authentication, defaultQueryParams, defaultHeaders);
  }

  @Override
  public ConnectionValidationResult validate(RestConnection restConnection) {
    // A connection counts as valid only when /v1/balance answers with status 200 and a non-null
    // payload; any other status, such as 401 for a bad key, fails the test.
    ConnectionValidationSettings settings = ConnectionValidationSettings.builder("/v1/balance", expressionLanguage)
        .validStatusCodes(200)
        .addValidation("#[payload != null]")
        .build();
    return validate(restConnection, settings);
  }

}
