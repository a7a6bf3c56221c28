/*
 * Holds the optional proxy host, port and credentials as Mule parameters.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.parameters;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;

/** The HTTP proxy to reach the service through. */
public class ProxySettingsParams {

  @Parameter
  @Optional
  private String proxyHost;

  /**
   * A primitive, so an unset port reads as its declared default 0, never null, while the host and
   * credentials stay null when unset.
   */
  @Parameter
  @Optional(defaultValue = "0")
  private int proxyPort;

  @Parameter
  @Optional
  private String proxyUsername;

  @Parameter
  @Optional
  @Password
  private String proxyPassword;

  public String getProxyHost() {
    return proxyHost;
  }

  public void setProxyHost(String proxyHost) {
    this.proxyHost = proxyHost;
  }

  public int getProxyPort() {
    return proxyPort;
  }

  public void setProxyPort(int proxyPort) {
    this.proxyPort = proxyPort;
  }

  public String getProxyUsername() {
    return proxyUsername;
  }

  public String getProxyPassword() {
    return proxyPassword;
  }
}
