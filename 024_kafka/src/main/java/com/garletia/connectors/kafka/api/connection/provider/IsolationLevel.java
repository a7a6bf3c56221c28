/*
 * Pairs each of the two isolation levels with the lowercase string that getValue returns.
 */
package com.garletia.connectors.kafka.api.connection.provider;

public enum IsolationLevel {

  READ_UNCOMMITTED("read_uncommitted"),
  READ_COMMITTED("read_committed");

  private final String value;

  public String getValue() {
    return value;
  }

  IsolationLevel(String value) {
    this.value = value;
  }
}
