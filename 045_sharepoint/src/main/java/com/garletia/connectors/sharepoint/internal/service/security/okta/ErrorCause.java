package com.garletia.connectors.sharepoint.internal.service.security.okta;

/**
 * Represents the Cause of the error occurrence
 */
public class ErrorCause {
  /**
   * Filled from the JSON error payload's errorSummary field.
   */
  private String errorSummary;

  public String getErrorSummary() {
    return errorSummary;
  }

  public void setErrorSummary(String errorSummary) {
    this.errorSummary = errorSummary;
  }
}
