package com.garletia.connectors.sharepoint.api;

/**
 * CheckInType enum specifies the check-in type for an item.
 *
 */
public enum CheckInType {

  /**
   * Specifies a minor check-in type.
   */
  MINOR_CHECK_IN("0"),

  /**
   * Specifies a major check-in type.
   */
  MAJOR_CHECK_IN("1"),

  /**
   * Specifies an overwrite check-in type.
   */
  OVERWRITE_CHECK_IN("2");

  /**
   * Held as a string so it can be sent as the check-in type value without conversion;
   * MINOR_CHECK_IN gives "0".
   */
  private final String value;

  CheckInType(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
