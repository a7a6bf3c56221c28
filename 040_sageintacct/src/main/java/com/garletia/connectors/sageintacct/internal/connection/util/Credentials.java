/*
 * Carries the session id, endpoint and session timeout read from a login response; all three are
 * fixed by the constructor and read back through the getters.
 */
package com.garletia.connectors.sageintacct.internal.connection.util;

import java.time.ZonedDateTime;

public class Credentials {

  private String sessionid;
  private String endpoint;
  private ZonedDateTime sessiontimeout;

  public String getSessionId() {
    return sessionid;
  }

  public String getEndpoint() {
    return endpoint;
  }

  public ZonedDateTime getSessiontimeout() {
    return sessiontimeout;
  }

  public void setSessiontimeout() {
    this.sessiontimeout = sessiontimeout;
  }

  public Credentials(String sessionid, String endpoint, ZonedDateTime sessiontimeout) {
    this.sessionid = sessionid;
    this.endpoint = endpoint;
    this.sessiontimeout = sessiontimeout;
  }
}
