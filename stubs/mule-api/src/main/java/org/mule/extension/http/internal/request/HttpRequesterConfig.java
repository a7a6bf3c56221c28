// Stand-in for the Mule HTTP connector API: HttpRequesterConfig.
package org.mule.extension.http.internal.request;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Map;

import org.mule.extension.http.api.request.HttpSendBodyMode;
import org.mule.extension.http.api.streaming.HttpStreamingType;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.core.api.MuleContext;

/** A requester config: base path, request and response settings, and the cookie store. */
public class HttpRequesterConfig implements Initialisable, HttpRequesterCookieConfig {

  private RequestUrlConfiguration urlConfiguration = RequestUrlConfiguration.builder().build();
  private RequestSettings requestSettings = RequestSettings.builder().build();
  private ResponseSettings responseSettings = ResponseSettings.builder().build();
  private MuleContext muleContext;
  private CookieManager cookieManager;

  public static Builder builder() {
    return new Builder();
  }

  /** Creates the cookie store when cookies are on. */
  @Override
  public void initialise() throws InitialisationException {
    if (requestSettings.isEnableCookies() && cookieManager == null) {
      cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    }
  }

  public String getBasePath() {
    return urlConfiguration.getBasePath();
  }

  public boolean getFollowRedirects() {
    return requestSettings.getFollowRedirects();
  }

  public HttpSendBodyMode getSendBodyMode() {
    return requestSettings.getSendBodyMode();
  }

  public HttpStreamingType getRequestStreamingMode() {
    return requestSettings.getRequestStreamingMode();
  }

  public List<Map.Entry<String, String>> getDefaultHeaders() {
    return requestSettings.getDefaultHeaders();
  }

  public List<Map.Entry<String, String>> getDefaultQueryParams() {
    return requestSettings.getDefaultQueryParams();
  }

  public boolean isPreserveHeadersCase() {
    return requestSettings.isPreserveHeadersCase();
  }

  public int getResponseTimeout() {
    return responseSettings.getResponseTimeout();
  }

  public MuleContext getMuleContext() {
    return muleContext;
  }

  @Override
  public boolean isEnableCookies() {
    return requestSettings.isEnableCookies();
  }

  @Override
  public CookieManager getCookieManager() {
    return cookieManager;
  }

  /** Fills a requester config. */
  public static class Builder {

    private final HttpRequesterConfig config = new HttpRequesterConfig();

    public Builder withUrlConfiguration(RequestUrlConfiguration urlConfiguration) {
      config.urlConfiguration = urlConfiguration;
      return this;
    }

    public Builder withRequestSettings(RequestSettings requestSettings) {
      config.requestSettings = requestSettings;
      return this;
    }

    public Builder withResponseSettings(ResponseSettings responseSettings) {
      config.responseSettings = responseSettings;
      return this;
    }

    public Builder withMuleContext(MuleContext muleContext) {
      config.muleContext = muleContext;
      return this;
    }

    public HttpRequesterConfig build() {
      return config;
    }
  }
}
