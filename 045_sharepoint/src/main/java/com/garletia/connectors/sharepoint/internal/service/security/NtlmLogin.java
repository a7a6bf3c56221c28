package com.garletia.connectors.sharepoint.internal.service.security;

import java.net.URL;

/** An NTLM login: user, password and domain, for the site at serviceUrl. */
public class NtlmLogin extends KerberosLogin {

  /**
   * Both fields start as null and are never defaulted; the NTLM login needs them set before it is
   * used.
   */
  private String domain;
  private URL serviceUrl;

  public String getDomain() {
    return domain;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public URL getServiceUrl() {
    return serviceUrl;
  }

  public void setServiceUrl(URL serviceUrl) {
    this.serviceUrl = serviceUrl;
  }
}
