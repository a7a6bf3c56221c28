/*
 * Tests a branch name by fetching that branch's pom.xml for the configured artifact through
 * GitHubService and checking whether the text contains any of the expected strings.
 */
package com.garletia.connectors.maven.plugin.service.jenkins.build;

import com.garletia.connectors.maven.plugin.service.github.GitHubService;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PomContentsPredicate implements Predicate<String> {

  private static final Logger logger = LoggerFactory.getLogger(PomContentsPredicate.class);

  private final GitHubService gitHubService;
  private final String artifactId;
  private final String[] expected;

  public PomContentsPredicate(String artifactId, GitHubService gitHubService, String... expected) {
    this.artifactId = artifactId;
    this.gitHubService = gitHubService;
    this.expected = expected;
  }

  @Override
  public boolean test(String branchName) {
    // The expected values are logged quoted and comma-separated, so {"a", "b"} prints as 'a', 'b'.
    logger.trace("Checking that '{}' contains a pom.xml with any of {} on it's contents.",
                 branchName,
                 Stream.of(expected).collect(Collectors.joining("', '", "'", "'")));

    // Optional.of throws NullPointerException on a null POM; with no expected strings anyMatch is
    // false, so every branch is rejected.
    return Optional.of(gitHubService.getPomFile(artifactId, branchName))
        .filter(content -> Stream.of(expected).anyMatch(content::contains))
        .isPresent();
  }
}
