package com.garletia.connectors.maven.plugin.exception.http;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

/**
 * Exception thrown when an HTTP connection error occurs.
 */
public class HttpConnectionException extends ConnectorMavenPluginException {

  /**
   * Sits under the plugin root with a generic message, so the cause is the only clue to which
   * service failed.
   */
  public HttpConnectionException(Throwable cause) {
    super("An error occurred while connecting to the external service.", cause);
  }
}
