package com.garletia.connectors.maven.plugin.exception.jenkins;

/**
 * Exception thrown when an error occurs while updating a job.
 */
public class JobUpdateException extends JenkinsException {

  public JobUpdateException(String name, Throwable cause) {
    super(String.format("An error occurred while updating job '%s'.", name), cause);
  }

  /**
   * The parent argument comes first but is printed after the name in the message.
   */
  public JobUpdateException(String parent, String name, Throwable cause) {
    super(String.format("An error occurred while updating job '%s' on folder '%s'.", name, parent), cause);
  }
}
