package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.security.online;

/** A Live ID token: the encrypted token's XML. */
public class MicrosoftOnlineSecurityData {

  /**
   * The serialized XML of one EncryptedData element, without an XML declaration. It is parsed
   * again for every outgoing message.
   */
  private final String securityToken;

  public MicrosoftOnlineSecurityData(String securityToken) {
    this.securityToken = securityToken;
  }

  public String getSecurityToken() {
    return securityToken;
  }
}
