package com.garletia.connectors.ws.api;

import org.mule.runtime.http.api.ws.WebSocket;
import org.mule.runtime.http.api.ws.WebSocket.WebSocketType;

/**
 * Describes one socket that a broadcast could not reach. Socket id, type, URI and message are
 * plain values, but the exception is transient, so serializers that honour the modifier drop it.
 */
public class BroadcastFailure {

  private String socketId;
  private WebSocketType type;
  private String uri;
  private String errorMessage;
  private transient Throwable exception;

  /**
   * An empty constructor needed for SDK annotations.
   */
  public BroadcastFailure() {}

  /**
   * Allows setting the ID of the socket whose broadcast has failed.
   */
  public void setSocketId(String socketId) {
    this.socketId = socketId;
  }

  /**
   * Allows setting the type of the socket whose broadcast has failed.
   */
  public void setType(WebSocketType type) {
    this.type = type;
  }

  /**
   * Allows setting the URI of the socket whose broadcast has failed.
   */
  public void setUri(String uri) {
    this.uri = uri;
  }

  /**
   * Allows setting the error message of the failed broadcast.
   */
  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  /**
   * Allows setting the exception thrown during the failed broadcast.
   */
  public void setException(Throwable exception) {
    this.exception = exception;
  }

  /**
   * Creates a broadcast failure from a {@code WebSocket} and a {@code Throwable}
   */
  public BroadcastFailure(WebSocket socket, Throwable exception) {
    // Both arguments must be non-null. The URI is stored in its string form, and the error message
    // is null when the throwable carries none.
    this(socket.getId(), socket.getType(), socket.getUri().toString(), exception.getMessage(), exception);
  }

  /**
   * Creates a broadcast failure from all the data
   */
  public BroadcastFailure(String socketId, WebSocketType type, String uri, String errorMessage, Throwable exception) {
    // Every argument is stored as given, including nulls.
    this.socketId = socketId;
    this.type = type;
    this.uri = uri;
    this.errorMessage = errorMessage;
    this.exception = exception;
  }

  public String getSocketId() {
    return socketId;
  }

  public WebSocketType getType() {
    return type;
  }

  public String getUri() {
    return uri;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public Throwable getException() {
    return exception;
  }
}
