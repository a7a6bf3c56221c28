/*
 * Holds the proxy host, port, credentials and NTLM domain a connection's HTTP client may use;
 * every parameter is optional and read through plain getters.
 */
package com.garletia.connectors.sharepoint.api;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;

/** Proxy used by the HTTP client of a connection (all optional: no host, no proxy). */
public class ProxySettings {

  @Parameter
  @Optional
  private String host;

  /**
   * -1 marks that no port was given, since an int field cannot be left null.
   */
  @Parameter
  @Optional(defaultValue = "-1")
  private int port;

  @Parameter
  @Optional
  private String username;

  @Parameter
  @Optional
  @Password
  private String password;

  @Parameter
  @Optional
  private String ntlmDomain;

  public String getHost() {
    return host;
  }

  public int getPort() {
    return port;
  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }

  public String getNtlmDomain() {
    return ntlmDomain;
  }
}
