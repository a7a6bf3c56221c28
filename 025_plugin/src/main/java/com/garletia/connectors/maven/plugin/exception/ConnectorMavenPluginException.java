package com.garletia.connectors.maven.plugin.exception;

/**
 * Superclass for all exceptions thrown during execution of the MOJOs.
 */
public abstract class ConnectorMavenPluginException extends RuntimeException {

  /**
   * Unchecked, so MOJOs can throw it without declaring it. Subclasses supply fixed or formatted
   * messages.
   */
  public ConnectorMavenPluginException(String message) {
    super(message);
  }

  public ConnectorMavenPluginException(String message, Throwable cause) {
    super(message, cause);
  }
}
