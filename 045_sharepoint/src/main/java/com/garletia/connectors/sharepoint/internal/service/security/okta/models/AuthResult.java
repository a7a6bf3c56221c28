package com.garletia.connectors.sharepoint.internal.service.security.okta.models;

import com.garletia.connectors.sharepoint.internal.service.security.okta.OktaApiObject;

/** The answer of Okta's /api/v1/authn: its status and, on SUCCESS, the one-time session token. */
public class AuthResult extends OktaApiObject {

  /**
   * Plain getters and setters so Jackson can bind the answer's fields by name.
   */
  private String status;
  private String sessionToken;

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getSessionToken() {
    return sessionToken;
  }

  public void setSessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
  }
}
