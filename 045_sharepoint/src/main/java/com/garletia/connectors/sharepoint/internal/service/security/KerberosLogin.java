package com.garletia.connectors.sharepoint.internal.service.security;

/** User and password of a Kerberos login (the realm and KDC come from the JAAS/krb5 settings). */
public class KerberosLogin {

  /**
   * ClaimsLogin also sends these to its STS.
   */
  private String username;
  private String password;

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}
