/*
 * Bundles a project reference and an issue type into one parameter group. Through MetadataKeyPart,
 * the two fields form a two-part metadata key: the project is part 1 and the issue type is part 2.
 * The class has only getters, so the Mule extension framework fills both fields.
 */
package com.garletia.connectors.jira.api.metadata;

import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyPart;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class IssueGroup {

  /**
   * The project ID or project key (case sensitive)
   */
  @Parameter
  @DisplayName("Project Id or Key")
  @Summary("The project ID or project key (case sensitive).")
  @MetadataKeyPart(order = 1)
  private String project;

  /**
   * Denotes type of issue being created
   */
  @Parameter
  @DisplayName("Issue Type")
  @Summary("Denotes type of issue being created")
  @MetadataKeyPart(order = 2)
  private String issueType;

  public String getProject() {
    return project;
  }

  public String getIssueType() {
    return issueType;
  }
}
