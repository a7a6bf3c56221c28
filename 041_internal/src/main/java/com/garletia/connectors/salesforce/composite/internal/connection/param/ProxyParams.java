/*
 * Holds the optional proxy settings shown on the Advanced tab: the host, the port, and the
 * credentials used against the proxy. All four fields are optional, and the getters return them as
 * set. This class does not apply the rules stated in the summaries, such as requiring a port when
 * a host is given.
 */
package com.garletia.connectors.salesforce.composite.internal.connection.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.mule.sdk.api.annotation.semantics.connectivity.ConfiguresProxy;
import org.mule.sdk.api.annotation.semantics.connectivity.Host;
import org.mule.sdk.api.annotation.semantics.connectivity.Port;
import org.mule.sdk.api.annotation.semantics.security.Username;

/**
 * ConfiguresProxy marks the fields of this class as proxy configuration.
 */
@ConfiguresProxy
public class ProxyParams {

  @Summary("Hostname of the proxy. If this property is not set then no proxy will be used, otherwise a proxy will be used, but a proxy host must be specified.")
  @Parameter
  @Optional
  @DisplayName("Host")
  @Placement(tab = "Advanced", order = 1)
  @Example("127.0.0.1")
  @Host
  private String proxyHost;

  /**
   * Declared as Integer, so an unset port reads as null rather than zero.
   */
  @Summary("Port of the proxy. If host is set then this property must be set and cannot be a negative number.")
  @Parameter
  @Optional
  @DisplayName("Port")
  @Placement(tab = "Advanced", order = 2)
  @Example("8080")
  @Port
  private Integer proxyPort;

  @Summary("Username used to authenticate against the proxy. If this property is not set then no authentication is going to be used against the proxy, otherwise this value must be specified.")
  @Parameter
  @Optional
  @DisplayName("Username")
  @Placement(tab = "Advanced", order = 3)
  @Username
  private String proxyUsername;

  /**
   * Like the username, the password is optional, so a proxy without authentication needs neither
   * of them.
   */
  @Parameter
  @Optional
  @DisplayName("Password")
  @Placement(tab = "Advanced", order = 4)
  @Password
  private String proxyPassword;

  public String getProxyHost() {
    return proxyHost;
  }

  public Integer getProxyPort() {
    return proxyPort;
  }

  public String getProxyUsername() {
    return proxyUsername;
  }

  public String getProxyPassword() {
    return proxyPassword;
  }
}
