/*
 * Groups the optional settings exposed for outgoing push-notification HTTP requests: extra
 * headers, authentication, proxy and a request timeout with its unit. The runtime fills the
 * annotated fields, and callers read them through the getters, with the timeout turned into
 * milliseconds.
 */
package com.garletia.connectors.a2a.internal.server.listener.push.model;

import java.util.concurrent.TimeUnit;

import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.extension.http.api.request.proxy.HttpProxyConfig;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.param.NullSafe;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.sdk.api.annotation.param.display.DisplayName;
import org.mule.sdk.api.annotation.param.display.Summary;

public class AcceptedPushNotificationConfigParameterGroup {

  /**
   * The default of 60 feeds both the annotation's string default ("" + 60 gives "60") and the
   * field initialiser, so both paths give the same value.
   */
  public static final int DEFAULT_TIMEOUT = 60;
  public static final TimeUnit DEFAULT_TIME_UNIT = TimeUnit.SECONDS;

  @Parameter
  @Optional
  @NullSafe
  private MultiMap<String, String> additionalHeaders = MultiMap.emptyMultiMap();

  @Parameter
  @Optional
  private HttpRequestAuthentication authentication;

  /**
   * How long the request will wait for a response until it times out.
   */
  @Parameter
  @DisplayName("Push notification request timeout")
  @Optional(defaultValue = "" + DEFAULT_TIMEOUT)
  private int requestTimeout = DEFAULT_TIMEOUT;

  /**
   * Time unit to be used in the timeouts on this configuration
   */
  @Parameter
  @Optional(defaultValue = "SECONDS")
  @Summary("Time Unit for the requestTimeout parameter")
  private TimeUnit requestTimeoutUnit;

  @Parameter
  @Optional
  private HttpProxyConfig proxyConfig;

  public HttpProxyConfig getProxyConfig() {
    return proxyConfig;
  }

  public MultiMap<String, String> getAdditionalHeaders() {
    return additionalHeaders;
  }

  /**
   * Converts the count using the configured unit, for example 60 with SECONDS gives 60000; the
   * long result is then cast to int.
   */
  public int getRequestTimeoutMillis() {
    return (int) requestTimeoutUnit.toMillis(requestTimeout);
  }

  public HttpRequestAuthentication getAuthentication() {
    return authentication;
  }

  /**
   * Returns the same proxyConfig field as getProxyConfig.
   */
  public HttpProxyConfig getProxy() {
    return proxyConfig;
  }
}
