package com.garletia.connectors.maven.plugin.exception.github;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

/**
 * Base of the errors raised while reading from GitHub.
 */
public abstract class GitHubException extends ConnectorMavenPluginException {

  public GitHubException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying failure as the cause, so its stack trace stays attached to this error.
   */
  public GitHubException(String message, Throwable cause) {
    super(message, cause);
  }
}
