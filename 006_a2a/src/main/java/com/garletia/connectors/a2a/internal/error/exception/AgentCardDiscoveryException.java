package com.garletia.connectors.a2a.internal.error.exception;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.mule.runtime.api.connection.ConnectionException;

/**
 * Connection exception wrapper for agent card discovery issues.
 */
public class AgentCardDiscoveryException extends ConnectionException {

  private final URI requestUri;

  public AgentCardDiscoveryException(String message, URI requestUri, Throwable cause) {
    super(message, cause);
    this.requestUri = requestUri;
  }


  public URI getRequestUri() {
    return requestUri;
  }

  /**
   * Raised when the server answers with a non-2xx HTTP status while requesting the agent card.
   */
  public static class HttpErrorException extends AgentCardDiscoveryException {

    private final int statusCode;
    private final Map<String, String> headers;

    public HttpErrorException(int statusCode, String statusMessage, URI requestUri, Map<String, String> headers) {
      // There is no cause, because the failure comes from the HTTP status itself and not from a
      // thrown error.
      super(String.format("HTTP error %d: %s", statusCode, statusMessage), requestUri, null);
      this.statusCode = statusCode;
      // Null headers become an empty map; otherwise a defensive copy is stored.
      this.headers = headers != null ? new HashMap<>(headers) : Collections.emptyMap();
    }

    public int getStatusCode() {
      return statusCode;
    }

    public Map<String, String> getHeaders() {
      return headers;
    }
  }

  /**
   * Raised when the response payload cannot be parsed into an agent card.
   */
  public static class InvalidAgentCardException extends AgentCardDiscoveryException {

    private final String responseJson;

    public InvalidAgentCardException(String message, URI requestUri, String responseJson, Throwable cause) {
      // The raw payload is kept in responseJson, and it may be null.
      super("Invalid agent card: " + message, requestUri, cause);
      this.responseJson = responseJson;
    }

    public String getResponseJson() {
      return responseJson;
    }
  }

  /**
   * Raised when the server responds with HTTP 404.
   */
  public static class NotFoundException extends HttpErrorException {

    public NotFoundException(URI requestUri) {
      // Always builds a 404 with empty headers, and the message names the well-known agent card
      // path.
      super(404, "Agent card not found at /.well-known/agent-card.json", requestUri, Collections.emptyMap());
    }
  }
}
