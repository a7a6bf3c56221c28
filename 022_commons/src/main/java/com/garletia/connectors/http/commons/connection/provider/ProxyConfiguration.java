/*
 * Holds the proxy settings a connection provider reads when building its HTTP client. Host and
 * port are required, while the credentials, the non-proxy hosts and the NTLM domain may be left
 * unset.
 */
package com.garletia.connectors.http.commons.connection.provider;

import java.util.ArrayList;
import java.util.Collection;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;

/**
 * The proxy the HTTP client goes through; an NTLM domain makes it an NTLM proxy.
 */
public class ProxyConfiguration {

  @Parameter
  private String host;

  @Parameter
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
  private Collection<String> nonProxyHosts;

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

  public Collection<String> getNonProxyHosts() {
    // An unset list yields a new empty ArrayList on every call, so callers never get null. A
    // configured collection is returned as it is, without a copy.
    return nonProxyHosts == null ? new ArrayList<>() : nonProxyHosts;
  }

  public String getNtlmDomain() {
    return ntlmDomain;
  }

}
