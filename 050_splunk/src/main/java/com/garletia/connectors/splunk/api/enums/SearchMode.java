package com.garletia.connectors.splunk.api.enums;

/**
 * Represents the mode of search
 */

public enum SearchMode {

  /**
   * Mode that executes the search in real time.
   */
  REALTIME("realtime"),

  /**
   * Mode that executes the search normally to get the results.
   */
  NORMAL("normal");

  /**
   * Lowercase request value of the search mode, one per constant.
   */
  private String value;

  SearchMode(String value) {
    this.value = value;
  }
}
