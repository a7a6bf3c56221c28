/*
 * Gives the Power BI connector its OAuth client-credentials connection: the runtime fetches the
 * token using the annotated token URL and default scope, and the inherited base class builds
 * requests against getBaseUri. The validate override checks that the connection works by calling
 * one endpoint.
 */
package com.garletia.connectors.powerbirest.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.api.connection.oauth.BaseClientCredentialsConnectionProvider;
import com.garletia.connectivity.rest.commons.api.connection.validation.ConnectionValidationSettings;

import org.mule.runtime.api.connection.ConnectionValidationResult;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.connectivity.oauth.ClientCredentials;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * Connects to the Power BI REST API with the Azure AD access token of the client-credentials grant the runtime performs.
 */
@Alias("oauth-client-credentials")
@DisplayName("OAuth Client Credentials")
@ClientCredentials(tokenUrl = "https://login.microsoftonline.com/common/oauth2/v2.0/token",
    defaultScopes = "https://analysis.windows.net/powerbi/api/.default")
public class PowerBiClientCredentialsConnectionProvider extends BaseClientCredentialsConnectionProvider {

  /**
   * Optional. When unset, the Power BI v1.0 "myorg" endpoint is used. getBaseUri returns it as is,
   * so relative paths such as /groups resolve under it.
   */
  @Parameter
  @Optional(defaultValue = "https://api.powerbi.com/v1.0/myorg")
  private String baseUri;

  @Override
  public String getBaseUri() {
    return baseUri;
  }

  @Override
  public ConnectionValidationResult validate(RestConnection connection) {
    // Sends a request to /groups under the base URI and accepts the connection only on status 200.
    // A working token without access to groups therefore still fails validation.
    return validate(connection, ConnectionValidationSettings.builder("/groups", getExpressionLanguage()).validStatusCodes(200).build());
  }
}
