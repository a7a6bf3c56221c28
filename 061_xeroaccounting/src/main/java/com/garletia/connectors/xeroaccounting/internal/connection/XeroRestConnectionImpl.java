/*
 * OAuth-backed REST connection that remembers the resource owner id it was built with. All request
 * handling comes from OAuthRestConnection. This class only keeps its own copy of the id so that
 * getResourceOwnerId can return it through the XeroRestConnection interface.
 */
package com.garletia.connectors.xeroaccounting.internal.connection;

import com.garletia.connectivity.rest.commons.api.connection.oauth.OAuthRestConnection;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.connectivity.oauth.OAuthState;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;

public class XeroRestConnectionImpl extends OAuthRestConnection implements XeroRestConnection {

  private String resourceOwnerId;

  public XeroRestConnectionImpl(String baseUri, String configName, HttpClient httpClient, HttpAuthentication authentication,
                                MultiMap<String, String> defaultQueryParams, MultiMap<String, String> defaultHeaders,
                                OAuthState oauthState, String resourceOwnerId,
                                ExpressionLanguage expressionLanguage, String refreshTokenCondition) {
    super(baseUri, configName, httpClient, authentication, defaultQueryParams, defaultHeaders,
          oauthState, resourceOwnerId, expressionLanguage, refreshTokenCondition);

    // The id goes both to the superclass and into this field. getResourceOwnerId reads only the
    // field, so it returns exactly the constructor argument, null included.
    this.resourceOwnerId = resourceOwnerId;
  }

  @Override
  public String getResourceOwnerId() {
    return resourceOwnerId;
  }
}
