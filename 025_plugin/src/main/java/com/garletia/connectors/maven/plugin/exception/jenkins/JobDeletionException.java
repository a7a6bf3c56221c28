package com.garletia.connectors.maven.plugin.exception.jenkins;

/**
 * Exception thrown when an error occurs while deleting a job.
 */
public class JobDeletionException extends JenkinsException {

  /**
   * The job name goes into the message, and the cause holds the failure from Jenkins.
   */
  public JobDeletionException(String name, Throwable cause) {
    super(String.format("An error occurred while deleting job '%s'.", name), cause);
  }
}
