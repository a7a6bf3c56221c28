package com.garletia.connectors.sharepoint.internal.service.security;

import java.net.URL;

/** A claims (ADFS) login: user and password sent to the STS for the scope, then to the site. */
public class ClaimsLogin extends KerberosLogin {

  /**
   * The root of serviceUrl receives the token at /_trust/, stsUrl receives the token request, and
   * scope is its AppliesTo address.
   */
  private URL serviceUrl;
  private String stsUrl;
  private String scope;

  public URL getServiceUrl() {
    return serviceUrl;
  }

  public void setServiceUrl(URL serviceUrl) {
    this.serviceUrl = serviceUrl;
  }

  public String getStsUrl() {
    return stsUrl;
  }

  public void setStsUrl(String stsUrl) {
    this.stsUrl = stsUrl;
  }

  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }
}
