/*
 * Holds a service principal's client id, secret and tenant id as connector parameters, with the
 * secret marked as a password. Each getter returns null until the value is set.
 */
package com.garletia.connectors.azure.eventhubs.api;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Password;

/**
 * Service principal credentials for Azure Active Directory.
 */
public class TokenCredentialProperties {

  @Parameter
  private String clientId;

  @Parameter
  @Password
  private String clientSecret;

  @Parameter
  private String tenantId;

  public String getClientId() {
    return clientId;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  public String getTenantId() {
    return tenantId;
  }
}
