/*
 * Extends the standard composite connection so that every call to getInstanceUrl, including the
 * one inside the inherited validate, returns the instance URL moved to port 8443. The token, token
 * type and version are unchanged. A URL that cannot be parsed ends in a ModuleException with the
 * UNKNOWN error type.
 */
package com.garletia.connectors.salesforce.composite.internal.connection;

import com.garletia.connectors.salesforce.composite.internal.error.CompositeErrorType;
import com.garletia.connectors.salesforce.composite.internal.service.http.client.HttpClientService;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.mule.runtime.extension.api.connectivity.oauth.AuthorizationCodeState;
import org.mule.runtime.extension.api.exception.ModuleException;

public class MutualTlsCompositeConnection extends SalesforceCompositeConnectionImpl {

  public MutualTlsCompositeConnection(Map<String, Object> authenticationContext,
                                      HttpClientService httpClientService,
                                      AuthorizationCodeState authorizationCodeState) {
    super(authenticationContext, httpClientService, authorizationCodeState);
  }

  @Override
  public String getInstanceUrl() {
    String providedEndpoint = super.getInstanceUrl();
    return buildMutualTLSEndpoint(providedEndpoint);
  }

  /**
   * Rebuilds the URI from its parsed parts and replaces only the port. An instance URL with no
   * port gains ":8443" after the host, and one that already names port 443 has it changed to 8443.
   */
  private static String buildMutualTLSEndpoint(String endpoint) {
    try {
      URI uri = new URI(endpoint);
      return new URI(uri.getScheme(), uri.getUserInfo(), uri.getHost(), 8443, uri.getPath(), uri.getQuery(), uri.getFragment())
          .toString();
    } catch (URISyntaxException e) {
      throw new ModuleException(String.format("Unable to determine mutual TLS endpoint from provided URL: %s.", endpoint),
                                CompositeErrorType.UNKNOWN, e);
    }
  }
}
