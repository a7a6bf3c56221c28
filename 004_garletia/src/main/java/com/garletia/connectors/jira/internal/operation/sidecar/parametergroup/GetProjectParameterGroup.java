/*
 * Wraps the single required project ID or key used to fetch one project.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.parametergroup;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * The input structure for Get project endpoint.
 */
public class GetProjectParameterGroup {

  @Parameter
  @DisplayName("Project Id Or Key")
  @Summary("The project ID or project key (case sensitive).")
  private String projectIdOrKey;

  public String getProjectIdOrKey() {
    return projectIdOrKey;
  }

  /**
   * Quotes the value, so an unset key prints as projectIdOrKey='null'.
   */
  @Override
  public String toString() {
    return "GetProjectParameterGroup{" +
        "projectIdOrKey='" + projectIdOrKey + '\'' +
        '}';
  }
}
