/*
 * Holds the one required issue ID or key whose attachments are to be listed; the framework sets
 * the field and the getter returns it unchanged.
 */
package com.garletia.connectors.jira.internal.operation.sidecar.parametergroup;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

public class ListAttachmentsParameterGroup {

  @Parameter
  @DisplayName("Issue ID or Key")
  @Summary("The ID or key of the issue.")
  private String issueIdOrKey;

  public String getIssueIdOrKey() {
    return issueIdOrKey;
  }
}
