/*
 * Abstract base for OAuth connections; it adds only the rule that each subclass must supply a
 * bearer access token.
 */
package com.garletia.connectors.sharepoint.internal.connection;

import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;

import java.net.URL;

public abstract class OAuthSharepointConnection extends SharepointConnection {

  protected OAuthSharepointConnection(URL serviceURL, HttpClientContextPair httpClientContextPair) {
    super(serviceURL, httpClientContextPair);
  }

  public abstract String getAccessToken();
}
