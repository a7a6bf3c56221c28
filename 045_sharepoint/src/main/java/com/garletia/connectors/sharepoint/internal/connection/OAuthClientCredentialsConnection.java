/*
 * Client-credentials OAuth connection that pairs the supplied HTTP client with a new context and
 * asks the dancer for access tokens on demand. The URL string is converted by AuthUtils.buildUrl,
 * which is why the constructor declares ConnectionException.
 */
package com.garletia.connectors.sharepoint.internal.connection;

import com.garletia.connectors.sharepoint.internal.connection.oauth.dancer.ClientCredentialsOauthDancer;
import com.garletia.connectors.sharepoint.internal.error.SharepointErrorType;
import com.garletia.connectors.sharepoint.internal.service.proxy.HttpClientContextPair;
import com.garletia.connectors.sharepoint.internal.service.utils.AuthUtils;

import java.util.concurrent.ExecutionException;

import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.client.CloseableHttpClient;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.extension.api.exception.ModuleException;

public class OAuthClientCredentialsConnection extends OAuthSharepointConnection {

  private final ClientCredentialsOauthDancer dancer;

  public OAuthClientCredentialsConnection(CloseableHttpClient httpClient, ClientCredentialsOauthDancer dancer, String serviceUrl)
          throws ConnectionException {
    // Each connection gets its own new HttpClientContext alongside the shared client passed in.
    super(AuthUtils.buildUrl(serviceUrl), new HttpClientContextPair(httpClient, new HttpClientContext()));
    this.dancer = dancer;
  }

  @Override
  public String getAccessToken() {
    try {
      // Blocks until the dancer's token future completes.
      return dancer.accessToken().get();
    } catch (InterruptedException e) {
      // Restoring the interrupt flag lets callers further up still see the interruption after it
      // is wrapped.
      Thread.currentThread().interrupt();
      throw new ModuleException(e.getMessage(), SharepointErrorType.UNKNOWN, e);
    } catch (ExecutionException e) {
      // A failed token fetch surfaces as an UNKNOWN module error that carries the underlying
      // cause.
      throw new ModuleException(e.getMessage(), SharepointErrorType.UNKNOWN, e);
    }
  }

}
