package com.garletia.connectors.sap.successfactors.api.proxy;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;

/**
 * An HTTP proxy the connection goes through.
 */
public class DefaultHttpProxyConfig implements HttpProxyConfig {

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

  @Override
  public int getPort() {
    return port;
  }

  @Override
  public String getUsername() {
    return username;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public String getNonProxyHosts() {
    return nonProxyHosts;
  }
}
