// Stand-in for the Mule HTTP connector API: ConfigurationOverrides.
package org.mule.extension.http.internal.request;

import org.mule.extension.http.api.request.HttpSendBodyMode;
import org.mule.extension.http.api.streaming.HttpStreamingType;

/** Per-request values that take the place of the config's; null means "use the config's". */
public class ConfigurationOverrides {

  private Boolean followRedirects;
  private HttpStreamingType requestStreamingMode;
  private HttpSendBodyMode sendBodyMode;
  private Integer responseTimeout;

  public ConfigurationOverrides() {}

  public ConfigurationOverrides(Boolean followRedirects, HttpStreamingType requestStreamingMode,
                                HttpSendBodyMode sendBodyMode, Integer responseTimeout) {
    this.followRedirects = followRedirects;
    this.requestStreamingMode = requestStreamingMode;
    this.sendBodyMode = sendBodyMode;
    this.responseTimeout = responseTimeout;
  }

  public Boolean getFollowRedirects() {
    return followRedirects;
  }

  public HttpStreamingType getRequestStreamingMode() {
    return requestStreamingMode;
  }

  public HttpSendBodyMode getSendBodyMode() {
    return sendBodyMode;
  }

  public Integer getResponseTimeout() {
    return responseTimeout;
  }
}
