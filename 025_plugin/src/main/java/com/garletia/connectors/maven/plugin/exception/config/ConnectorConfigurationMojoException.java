package com.garletia.connectors.maven.plugin.exception.config;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

/**
 * Superclass for all configuration MOJO exceptions thrown during execution of the configuration MOJOs.
 */
public abstract class ConnectorConfigurationMojoException extends ConnectorMavenPluginException {

  /**
   * Subclasses are the errors raised while a configuration MOJO sets up project files.
   */
  public ConnectorConfigurationMojoException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying cause so the stack trace shows the original failure.
   */
  public ConnectorConfigurationMojoException(String message, Throwable cause) {
    super(message, cause);
  }
}
