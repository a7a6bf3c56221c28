/*
 * Binds the body of the project workflow scheme lookup to a list of WorkflowValue entries and
 * ignores other top-level fields.
 */
package com.garletia.connectors.jira.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The workflow schemes of projects (/workflowscheme/project).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WorkflowSchemeResponse {

  /**
   * The JSON key is values; it lands in workflowValues and stays empty when missing.
   */
  @JsonProperty("values")
  private List<WorkflowValue> workflowValues = new ArrayList<>();

  public List<WorkflowValue> getWorkflowValues() {
    return workflowValues;
  }

  public void setWorkflowValues(List<WorkflowValue> workflowValues) {
    this.workflowValues = workflowValues;
  }
}
