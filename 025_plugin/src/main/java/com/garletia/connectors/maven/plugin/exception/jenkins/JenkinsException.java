package com.garletia.connectors.maven.plugin.exception.jenkins;

import com.garletia.connectors.maven.plugin.exception.ConnectorMavenPluginException;

/**
 * Base of the errors raised while reading or writing Jenkins jobs.
 */
public abstract class JenkinsException extends ConnectorMavenPluginException {

  public JenkinsException(String message) {
    super(message);
  }

  /**
   * Passes the underlying failure on as the cause; the class is abstract, so only a concrete
   * subclass is ever thrown.
   */
  public JenkinsException(String message, Throwable cause) {
    super(message, cause);
  }
}
