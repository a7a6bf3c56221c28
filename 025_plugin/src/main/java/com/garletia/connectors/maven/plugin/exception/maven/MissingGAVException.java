package com.garletia.connectors.maven.plugin.exception.maven;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

/**
 * Exception thrown when a GAV is not provided.
 */
public class MissingGAVException extends ConnectorMavenPluginException {

  /**
   * Takes no arguments, so the message can't say which of the three coordinates is absent.
   */
  public MissingGAVException() {
    super("A GroupID, ArtifactID and Version were not provided.");
  }
}
