// Stand-in for the Mule HTTP service API: HttpClientFactory.
package org.mule.runtime.http.api.client;

import java.util.Optional;

public interface HttpClientFactory {

  HttpClient create(HttpClientConfiguration configuration);

  default Optional<HttpClient> lookup(String name) {
    return Optional.empty();
  }
}
