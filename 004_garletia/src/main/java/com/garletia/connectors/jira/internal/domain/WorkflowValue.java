/*
 * Each WorkflowSchemeResponse entry wraps one WorkflowScheme, and only the name of that scheme's
 * default workflow is read; other fields are ignored at both levels.
 */
package com.garletia.connectors.jira.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The workflow scheme of some projects.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkflowValue {

  /**
   * Null when the entry has no workflowScheme key, so reading its default workflow needs a null
   * check first.
   */
  private WorkflowValue.WorkflowScheme workflowScheme;

  public WorkflowValue.WorkflowScheme getWorkflowScheme() {
    return workflowScheme;
  }

  public void setWorkflowScheme(WorkflowValue.WorkflowScheme workflowScheme) {
    this.workflowScheme = workflowScheme;
  }

  /** A workflow scheme: the name of its default workflow. */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class WorkflowScheme {

    private String defaultWorkflow;

    public String getDefaultWorkflow() {
      return defaultWorkflow;
    }

    public void setDefaultWorkflow(String defaultWorkflow) {
      this.defaultWorkflow = defaultWorkflow;
    }
  }
}
