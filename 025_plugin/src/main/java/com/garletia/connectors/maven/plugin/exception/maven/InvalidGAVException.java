package com.garletia.connectors.maven.plugin.exception.maven;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

/**
 * Exception thrown when a GAV is provided but it's invalid.
 */
public class InvalidGAVException extends ConnectorMavenPluginException {

  /**
   * The raw GAV string is echoed in the message so it is easy to correct.
   */
  public InvalidGAVException(String gav) {
    super(String.format("The provided GAV '%s' is invalid.", gav));
  }
}
