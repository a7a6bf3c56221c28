// Stand-in for the Mule HTTP connector API: DefaultProxyConfig.
package org.mule.extension.http.api.request.proxy;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;

/** A plain HTTP proxy: host, port, optional credentials and hosts that bypass it. */
public class DefaultProxyConfig implements HttpProxyConfig {

  @Parameter
  private String host;

  @Parameter
  private int port = Integer.MAX_VALUE;

  @Parameter
  @Optional
  private String username;

  @Parameter
  @Optional
  @Password
  private String password;

  @Parameter
  @Optional
  private String nonProxyHosts;

  @Override
  public String getHost() {
    return host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  @Override
  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  @Override
  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  @Override
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  @Override
  public String getNonProxyHosts() {
    return nonProxyHosts;
  }
}
