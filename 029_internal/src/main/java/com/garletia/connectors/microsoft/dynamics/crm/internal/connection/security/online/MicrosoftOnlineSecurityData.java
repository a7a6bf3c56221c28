package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online;

/** A Live ID token: the encrypted token's XML and its key identifier. */
public class MicrosoftOnlineSecurityData {

  private final String securityToken;
  private final String keyIdentifier;

  public MicrosoftOnlineSecurityData(String securityToken, String keyIdentifier) {
    this.securityToken = securityToken;
    this.keyIdentifier = keyIdentifier;
  }

  public String getSecurityToken() {
    return securityToken;
  }

  public String getKeyIdentifier() {
    return keyIdentifier;
  }
}
