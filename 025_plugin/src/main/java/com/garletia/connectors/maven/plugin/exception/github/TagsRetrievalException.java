package com.garletia.connectors.maven.plugin.exception.github;

/**
 * Exception thrown when an error occurs while getting a repository's tags.
 */
public class TagsRetrievalException extends GitHubException {

  /**
   * The cause holds the failure from the GitHub call. The repository name goes into the message.
   */
  public TagsRetrievalException(String repository, Throwable cause) {
    super(String.format("An error occurred while retrieving tags for repository '%s'.", repository), cause);
  }
}
