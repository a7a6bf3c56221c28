/*
 * Supplies the settings for a basic-authentication connection on top of the commons provider. It
 * adds a base URI parameter and an optional TLS parameter group, both returned through the
 * overridden getters. Its connection test sends a request to /flights and accepts only status 200.
 */
package com.garletia.connectors.unitedflightsintegration.internal.connection.provider.base;

import com.garletia.connectivity.rest.commons.api.connection.BasicAuthenticationConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import java.util.Optional;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Basic authentication (username and password from the commons provider) against the United
 * Flights API at the given base URI, with optional TLS. The connection test lists the flights.
 */
public class BasicAuthConnectionProviderBase extends BasicAuthenticationConnectionProvider {

  /**
   * The base URI that connection paths are resolved against. The test class passes the server's
   * base URI plus /api, because the seeded flights live under /api/flights.
   */
  @Parameter
  @DisplayName("Base Uri")
  @Summary("The base URI of the United Flights API")
  private String baseUri;

  @ParameterGroup(name = "tls")
  private OptionalTlsParameterGroup tlsConfig;

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  @Override
  public Optional<TlsParameterGroup> getTlsConfig() {
    // Optional.ofNullable turns an unset TLS group into an empty Optional, so a connection without
    // any TLS settings still works.
    return Optional.ofNullable(tlsConfig);
  }

  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    // The check resolves /flights against the base URI and fails on any status other than 200. The
    // test class checks that a wrong password makes this fail with an UNAUTHORIZED error.
    return validate(connection, ConnectionValidationSettings.builder("/flights", getExpressionLanguage())
        .validStatusCodes(200)
        .build());
  }
}
