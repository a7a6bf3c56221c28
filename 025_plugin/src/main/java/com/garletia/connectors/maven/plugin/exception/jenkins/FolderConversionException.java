package com.garletia.connectors.maven.plugin.exception.jenkins;

/**
 * Exception thrown when an error occurs while converting a Jenkins job into a folder.
 */
public class FolderConversionException extends JenkinsException {

  /**
   * The job name goes into the message, and the cause holds the failure from Jenkins.
   */
  public FolderConversionException(String name, Throwable cause) {
    super(String.format("An error occurred while converting job '%s' into a folder.", name), cause);
  }
}
