/*
 * Jenkins exception for a job that cannot be found, with an option to name the folder path it was
 * looked for under.
 */
package com.garletia.connectors.maven.plugin.exception.jenkins;

import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Exception thrown when a job is missing.
 */
public class MissingJobException extends JenkinsException {

  public MissingJobException(String name) {
    super(String.format("Job '%s' is missing.", name));
  }

  public MissingJobException(String name, String... hierarchy) {
    // The hierarchy parts are joined with slashes, so ("a","b") prints 'a/b'.
    super(String.format("Job '%s' is missing on hierarchy '%s'.", name, Stream.of(hierarchy).collect(Collectors.joining("/"))));
  }
}
