package com.garletia.connectors.maven.plugin.exception.maven;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

/**
 * Exception thrown when an error occurs while retrieving current project's version.
 */
public class CurrentProjectVersionRetrievalException extends ConnectorMavenPluginException {

  /**
   * The message mentions the MOJO's version even though the class name says project version.
   */
  public CurrentProjectVersionRetrievalException(Throwable cause) {
    super("An error occurred while retrieving the MOJO's version.", cause);
  }
}
