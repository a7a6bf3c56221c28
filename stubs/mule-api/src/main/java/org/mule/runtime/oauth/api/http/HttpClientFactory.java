// Stand-in for the Mule OAuth client API: HttpClientFactory.
package org.mule.runtime.oauth.api.http;

import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.HttpClientConfiguration;

/** Gives the OAuth dancers the HTTP client they call the token URL with. */
public interface HttpClientFactory {

  /** A new client; the dancer starts and stops it. */
  HttpClient get();

  /** A factory whose clients come from the given HTTP service. */
  static HttpClientFactory getDefault(HttpService httpService) {
    return () -> httpService.getClientFactory()
        .create(new HttpClientConfiguration.Builder().setName("oauth.token.client").build());
  }
}
