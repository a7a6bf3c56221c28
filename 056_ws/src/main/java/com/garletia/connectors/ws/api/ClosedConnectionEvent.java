package com.garletia.connectors.ws.api;

import java.io.Serializable;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.http.api.ws.WebSocketCloseCode;

/**
 * Serializable event describing why a connection ended. Both fields are SDK parameters, so they
 * are filled through the no-arg constructor and setters.
 */
public class ClosedConnectionEvent implements Serializable {

  @Parameter
  private WebSocketCloseCode code;
  /**
   * Optional, so this stays null when no reason was given.
   */
  @Parameter
  @Optional
  private String reason;

  /**
   * Necessary for SDK compatibility.
   */
  public ClosedConnectionEvent() {}

  /**
   * Allows setting the reason why the connection closed.
   */
  public void setReason(String reason) {
    this.reason = reason;
  }

  /**
   * Allows setting the close code in case of a closed connection.
   */
  public void setCode(WebSocketCloseCode code) {
    this.code = code;
  }

  /**
   * Contains information of the condition that let to the connection being closed
   * @param code the close code received when the connection was terminated
   * @param reason the reason for termination sent by the other side
   */
  public ClosedConnectionEvent(WebSocketCloseCode code, String reason) {
    this.code = code;
    this.reason = reason;
  }

  /**
   * Null if the no-arg constructor was used and setCode was never called.
   */
  public WebSocketCloseCode getCode() {
    return code;
  }

  /**
   * Provides the reason given for closing the connection.
   *
   * @return A human-readable reason for the WebSocket connection to be closed.
   */
  public String getReason() {
    return reason;
  }
}
