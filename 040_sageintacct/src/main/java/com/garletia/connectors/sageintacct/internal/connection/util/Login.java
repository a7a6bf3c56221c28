/*
 * Immutable pair of a session id and the endpoint it belongs to, both set once by the constructor
 * and only read afterwards.
 */
package com.garletia.connectors.sageintacct.internal.connection.util;

public class Login {

  private String sessionid;
  private String endpoint;

  public String getSessionId() {
    return sessionid;
  }
  public String getEndpoint() {
    return endpoint;
  }

  public Login(String sessionid, String endpoint) {
    this.sessionid = sessionid;
    this.endpoint = endpoint;
  }

}
