package com.garletia.connectors.maven.plugin.exception.github;

/**
 * Exception thrown when an error occurs while getting a repository.
 */
public class RepositoryRetrievalException extends GitHubException {

  /**
   * The cause holds the failure from the GitHub call. The repository name goes into the message.
   */
  public RepositoryRetrievalException(String repository, Throwable cause) {
    super(String.format("An error occurred while retrieving repository '%s'.", repository), cause);
  }
}
