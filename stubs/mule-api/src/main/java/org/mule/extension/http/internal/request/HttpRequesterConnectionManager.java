// Stand-in for the Mule HTTP connector API: HttpRequesterConnectionManager.
package org.mule.extension.http.internal.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.inject.Inject;

import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.http.api.HttpService;
import org.mule.runtime.http.api.client.HttpClientConfiguration;

/** Keeps one shared HTTP client per config name, created from the HTTP service on first use. */
public class HttpRequesterConnectionManager implements Disposable {

  @Inject
  private HttpService httpService;

  private final Map<String, ShareableHttpClient> clients = new ConcurrentHashMap<>();

  public HttpRequesterConnectionManager() {}

  public HttpRequesterConnectionManager(HttpService httpService) {
    this.httpService = httpService;
  }

  public ShareableHttpClient lookupOrCreate(String configName, Supplier<HttpClientConfiguration> configuration) {
    return clients.computeIfAbsent(configName,
                                   name -> new ShareableHttpClient(httpService.getClientFactory()
                                       .create(configuration.get())));
  }

  public void disposeClient(String configName) {
    clients.remove(configName);
  }

  @Override
  public void dispose() {
    clients.clear();
  }
}
