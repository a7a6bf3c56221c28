// Stand-in for the Mule HTTP connector API: ShareableHttpClient.
package org.mule.extension.http.internal.request;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import org.mule.runtime.http.api.client.HttpClient;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/** An HTTP client shared by several connections: started by the first user, stopped by the last. */
public class ShareableHttpClient {

  private final HttpClient delegate;
  private final AtomicInteger usages = new AtomicInteger();

  public ShareableHttpClient(HttpClient client) {
    this.delegate = client;
  }

  public synchronized void start() {
    if (usages.getAndIncrement() == 0) {
      delegate.start();
    }
  }

  public synchronized void stop() {
    if (usages.get() > 0 && usages.decrementAndGet() == 0) {
      delegate.stop();
    }
  }

  public CompletableFuture<HttpResponse> sendAsync(HttpRequest request, int responseTimeout, boolean followRedirects,
                                                   HttpAuthentication authentication) {
    return delegate.sendAsync(request, responseTimeout, followRedirects, authentication);
  }
}
