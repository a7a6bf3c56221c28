package com.garletia.connectors.maven.plugin.exception.jenkins;

/**
 * Exception thrown when an error occurs while getting a job.
 */
public class JobRetrievalException extends JenkinsException {

  public JobRetrievalException(String name, Throwable cause) {
    super(String.format("An error occurred while retrieving job '%s'.", name), cause);
  }

  /**
   * The parent argument comes first but is printed after the name in the message.
   */
  public JobRetrievalException(String parent, String name, Throwable cause) {
    super(String.format("An error occurred while retrieving job '%s' on folder '%s'.", name, parent), cause);
  }
}
