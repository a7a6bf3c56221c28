// Stand-in for the Mule HTTP service API: SseClientConfig.
package org.mule.runtime.http.api.sse.server;

import java.util.UUID;
import java.util.function.Consumer;

import org.mule.runtime.http.api.domain.request.HttpRequestContext;

public final class SseClientConfig {

  private final String clientId;
  private final Consumer<SseResponseCustomizer> responseCustomizer;
  private final HttpRequestContext requestContext;

  private SseClientConfig(Builder b) {
    this.clientId = b.clientId != null ? b.clientId : UUID.randomUUID().toString();
    this.responseCustomizer = b.responseCustomizer;
    this.requestContext = b.requestContext;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static Builder builderFrom(HttpRequestContext requestContext) {
    Builder b = new Builder();
    b.requestContext = requestContext;
    return b;
  }

  public String getClientId() {
    return clientId;
  }

  public Consumer<SseResponseCustomizer> getResponseCustomizer() {
    return responseCustomizer;
  }

  public HttpRequestContext getRequestContext() {
    return requestContext;
  }

  public static final class Builder {

    private String clientId;
    private Consumer<SseResponseCustomizer> responseCustomizer = c -> {
    };
    private HttpRequestContext requestContext;

    private Builder() {}

    public Builder withClientId(String clientId) {
      this.clientId = clientId;
      return this;
    }

    public Builder customizeResponse(Consumer<SseResponseCustomizer> customizer) {
      this.responseCustomizer = customizer;
      return this;
    }

    public SseClientConfig build() {
      return new SseClientConfig(this);
    }
  }
}
