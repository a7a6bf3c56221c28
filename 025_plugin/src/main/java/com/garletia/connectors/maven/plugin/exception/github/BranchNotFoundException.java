package com.garletia.connectors.maven.plugin.exception.github;

/**
 * Exception thrown when a branch is not found.
 */
public class BranchNotFoundException extends GitHubException {

  /**
   * Built from names only with no cause, for a lookup that succeeded but found no match.
   */
  public BranchNotFoundException(String branchName, String repository) {
    super(String.format("Branch '%s' was not found in repository '%s'.", branchName, repository));
  }
}
