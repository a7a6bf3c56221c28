/*
 * Jenkins exception for a job that could not be created; the constructors differ only in what the
 * message names.
 */
package com.garletia.connectors.maven.plugin.exception.jenkins;

/**
 * Exception thrown when an error occurs while creating a job.
 */
public class JobCreationException extends JenkinsException {

  public JobCreationException(String name, Throwable cause) {
    super(String.format("An error occurred while creating job '%s'.", name), cause);
  }

  public JobCreationException(int errorCode, String name, Throwable cause) {
    // The code is formatted with %s, so 404 reads "An error 404 occurred while creating job…".
    super(String.format("An error %s occurred while creating job '%s'.", errorCode, name), cause);
  }

  /**
   * The parent comes first in the arguments, but the message prints the job name before the
   * folder.
   */
  public JobCreationException(String parent, String name, Throwable cause) {
    super(String.format("An error occurred while creating job '%s' on folder '%s'.", name, parent), cause);
  }
}
