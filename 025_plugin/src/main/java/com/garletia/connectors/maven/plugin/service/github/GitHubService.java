/*
 * Queries a repository by name for its tag and branch names, one branch's presence, and a pom
 * file's text.
 */
package com.garletia.connectors.maven.plugin.service.github;

import java.util.List;
import java.util.Optional;

public interface GitHubService {

  List<String> getTags(String repositoryName);
  List<String> getBranches(String repositoryName);
  Optional<String> getBranch(String repositoryName, String branch);

  String getPomFile(String repositoryName, String branchOrTagName);

}
