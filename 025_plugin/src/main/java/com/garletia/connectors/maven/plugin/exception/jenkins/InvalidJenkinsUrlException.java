package com.garletia.connectors.maven.plugin.exception.jenkins;

/**
 * Exception thrown when the Jenkins URL provided is invalid.
 */
public class InvalidJenkinsUrlException extends JenkinsException {

  /**
   * The cause holds the parsing error for the URL.
   */
  public InvalidJenkinsUrlException(Throwable cause) {
    super("Invalid Jenkins URL.", cause);
  }
}
