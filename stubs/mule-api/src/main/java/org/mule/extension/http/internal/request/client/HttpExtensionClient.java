// Stand-in for the Mule HTTP connector API: HttpExtensionClient.
package org.mule.extension.http.internal.request.client;

import java.util.concurrent.CompletableFuture;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.extension.http.api.request.client.UriParameters;
import org.mule.extension.http.internal.request.ShareableHttpClient;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/** The connection of the HTTP requester: a shared client, default URI parameters and authentication. */
public class HttpExtensionClient implements Startable, Stoppable {

  private final ShareableHttpClient httpClient;
  private final UriParameters defaultUriParameters;
  private final HttpRequestAuthentication defaultAuthentication;

  public HttpExtensionClient(ShareableHttpClient httpClient, UriParameters defaultUriParameters,
                             HttpRequestAuthentication defaultAuthentication) {
    this.httpClient = httpClient;
    this.defaultUriParameters = defaultUriParameters;
    this.defaultAuthentication = defaultAuthentication;
  }

  @Override
  public void start() throws MuleException {
    httpClient.start();
  }

  @Override
  public void stop() throws MuleException {
    httpClient.stop();
  }

  public UriParameters getDefaultUriParameters() {
    return defaultUriParameters;
  }

  public HttpRequestAuthentication getDefaultAuthentication() {
    return defaultAuthentication;
  }

  public CompletableFuture<HttpResponse> send(HttpRequest request, int responseTimeout, boolean followRedirects,
                                              HttpAuthentication authentication) {
    return httpClient.sendAsync(request, responseTimeout, followRedirects, authentication);
  }
}
