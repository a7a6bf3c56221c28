/*
 * Unchecked configuration exception that wraps a cause under a fixed message about copying
 * resources.
 */
package com.garletia.connectors.maven.plugin.exception.config;

public class ErrorCopyingResourcesException extends ConnectorConfigurationMojoException {

  public ErrorCopyingResourcesException(Throwable cause) {
    super("An error occurred while copying the resources.", cause);
  }
}
