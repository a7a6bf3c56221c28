package com.garletia.connectors.splunk.api.enums;

/**
 * Represents the modes of Executions of Search Operations
 */

public enum ExecutionMode {

  /**
   * Waits for the results to be obtained
   */
  BLOCKING("blocking"),

  /**
   * Wait until the search is complete to return the results of a one-shot search.
   */
  ONESHOT("oneshot"),

  /**
   * Mode that executes the search normally to get the results.
   */
  NORMAL("normal");

  /**
   * Request value for each mode. For all three modes it is the lowercase form of the constant
   * name.
   */
  private String execMode;

  ExecutionMode(String execMode) {
    this.execMode = execMode;
  }
}
