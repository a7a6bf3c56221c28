// Stand-in for the Mule HTTP service API: SseSourceConfig.
package org.mule.runtime.http.api.sse.client;

import java.net.URI;

import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/** Where an event stream comes from: an URL to request, or a response already received. */
public final class SseSourceConfig {

  private final String url;
  private final HttpResponse response;
  private final long retryDelay;

  private SseSourceConfig(Builder b) {
    this.url = b.url;
    this.response = b.response;
    this.retryDelay = b.retryDelay;
  }

  public static Builder fromUrl(String url) {
    Builder b = new Builder();
    b.url = url;
    return b;
  }

  public static Builder fromUrl(URI url) {
    return fromUrl(url.toString());
  }

  public static Builder fromResponse(HttpResponse response) {
    Builder b = new Builder();
    b.response = response;
    return b;
  }

  public String getUrl() {
    return url;
  }

  public HttpResponse getResponse() {
    return response;
  }

  public long getRetryDelay() {
    return retryDelay;
  }

  public static final class Builder {

    private String url;
    private HttpResponse response;
    private long retryDelay = 2000;

    private Builder() {}

    public SseSourceConfig build() {
      return new SseSourceConfig(this);
    }
  }
}
