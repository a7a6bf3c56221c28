/*
 * Connects to the cloud API through the OAuth client credentials grant, which the inherited
 * provider carries out. The base URI and the optional TLS group come from the connector
 * parameters, and connection validation is a single request that must answer 200.
 */
package com.garletia.connectors.mediusconnectormule4.internal.connection.provider.base;

import com.garletia.connectivity.rest.commons.api.connection.OptionalTlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.TlsParameterGroup;
import com.garletia.connectivity.rest.commons.api.connection.oauth.BaseClientCredentialsConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import java.util.Optional;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * OAuth client credentials (the host runs the grant) against the MediusFlow cloud API at the given
 * base URI, with optional TLS. The connection test lists the supplier invoices posted for export.
 */
public class MediusflowcloudauthConnectionProviderBase extends BaseClientCredentialsConnectionProvider {

  @Parameter
  @DisplayName("Base Uri")
  @Summary("The base URI of the MediusFlow cloud API")
  private String baseUri;

  /**
   * Null when no TLS is configured; getTlsConfig wraps it with ofNullable, so the base class sees
   * an empty Optional.
   */
  @ParameterGroup(name = "tls")
  private OptionalTlsParameterGroup tlsConfig;

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  @Override
  public Optional<TlsParameterGroup> getTlsConfig() {
    return Optional.ofNullable(tlsConfig);
  }

  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    // The search path is relative to the base URI; only status 200 marks the connection valid, and
    // the expression language comes from the base class.
    return validate(connection, ConnectionValidationSettings.builder("/integration/messages/v1/supplierinvoice/search/posted", getExpressionLanguage())
        .validStatusCodes(200)
        .build());
  }
}
