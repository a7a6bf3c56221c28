// Stand-in for the Mule HTTP connector API: RequestSettings.
package org.mule.extension.http.internal.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.mule.extension.http.api.request.HttpSendBodyMode;
import org.mule.extension.http.api.streaming.HttpStreamingType;

/** Request-side settings of a requester config. */
public class RequestSettings {

  private boolean followRedirects = true;
  private HttpSendBodyMode sendBodyMode = HttpSendBodyMode.AUTO;
  private HttpStreamingType requestStreamingMode = HttpStreamingType.AUTO;
  private boolean enableCookies = true;
  private List<Map.Entry<String, String>> defaultHeaders = new ArrayList<>();
  private List<Map.Entry<String, String>> defaultQueryParams = new ArrayList<>();
  private boolean preserveHeadersCase;

  public static Builder builder() {
    return new Builder();
  }

  public boolean getFollowRedirects() {
    return followRedirects;
  }

  public HttpSendBodyMode getSendBodyMode() {
    return sendBodyMode;
  }

  public HttpStreamingType getRequestStreamingMode() {
    return requestStreamingMode;
  }

  public boolean isEnableCookies() {
    return enableCookies;
  }

  public List<Map.Entry<String, String>> getDefaultHeaders() {
    return defaultHeaders;
  }

  public List<Map.Entry<String, String>> getDefaultQueryParams() {
    return defaultQueryParams;
  }

  public boolean isPreserveHeadersCase() {
    return preserveHeadersCase;
  }

  /** Fills the request settings. */
  public static class Builder {

    private final RequestSettings settings = new RequestSettings();

    public Builder withFollowRedirects(boolean followRedirects) {
      settings.followRedirects = followRedirects;
      return this;
    }

    public Builder withHttpSendBodyMode(HttpSendBodyMode sendBodyMode) {
      settings.sendBodyMode = sendBodyMode;
      return this;
    }

    public Builder withHttpStreamingType(HttpStreamingType streamingType) {
      settings.requestStreamingMode = streamingType;
      return this;
    }

    public Builder withEnableCookies(boolean enableCookies) {
      settings.enableCookies = enableCookies;
      return this;
    }

    public Builder withDefaultHeaders(List<Map.Entry<String, String>> defaultHeaders) {
      settings.defaultHeaders = defaultHeaders != null ? defaultHeaders : new ArrayList<>();
      return this;
    }

    public Builder withDefaultQueryParams(List<Map.Entry<String, String>> defaultQueryParams) {
      settings.defaultQueryParams = defaultQueryParams != null ? defaultQueryParams : new ArrayList<>();
      return this;
    }

    public Builder withPreserveHeadersCase(boolean preserveHeadersCase) {
      settings.preserveHeadersCase = preserveHeadersCase;
      return this;
    }

    public RequestSettings build() {
      return settings;
    }
  }
}
