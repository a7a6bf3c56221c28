/*
 * Supplies basic-authentication connections to the Stripe REST API on top of
 * BasicAuthenticationConnectionProvider. It adds a configurable base URI, a mandatory TLS
 * parameter group, and a connectivity check against the balance endpoint.
 */
package com.garletia.connectors.stripe.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.BasicAuthenticationConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.MandatoryTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import javax.inject.Inject;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Alias("basic-auth")
@DisplayName("Basic Auth Connection Provider")
public class BasicAuthConnectionProvider extends BasicAuthenticationConnectionProvider {

  /**
   * When left unset it falls back to the public Stripe API host, and getBaseUri returns it
   * unchanged.
   */
  @DisplayName("Base Uri")
  @Summary("Parameter base URI, each instance/tenant gets its own")
  @Parameter
  @Optional(defaultValue = "https://api.stripe.com")
  private String baseUri;

  @ParameterGroup(name = "tls")
  private MandatoryTlsParameterGroup tlsConfig;

  @Inject
  private ExpressionLanguage expressionLanguage;

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  @Override
  public java.util.Optional<TlsParameterGroup> getTlsConfig() {
    // ofNullable yields an empty Optional, rather than throwing, when the tls group was never
    // populated.
    return java.util.Optional.ofNullable(tlsConfig);
  }

  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    // Sends a request to /v1/balance, relative to the base URI, and passes only on status 200 with
    // a non-null payload. The injected expressionLanguage must be present to evaluate the payload
    // check.
    ConnectionValidationSettings validationSettings = ConnectionValidationSettings.builder("/v1/balance", expressionLanguage)
        .validStatusCodes(200)
        .addValidation("#[payload != null]")
        .build();

    return validate(connection, validationSettings);
  }

}
