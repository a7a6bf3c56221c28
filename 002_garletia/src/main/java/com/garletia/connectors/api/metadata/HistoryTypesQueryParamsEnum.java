package com.garletia.connectors.api.metadata;

/**
 * The history record types the history list can be filtered by (Gmail API v1 {@code historyTypes}).
 */
public enum HistoryTypesQueryParamsEnum {

  /**
   * Each value is the wire string sent as historyTypes. The constant's name is not what gets sent.
   */
  MESSAGE_ADDED("messageAdded"),
  MESSAGE_DELETED("messageDeleted"),
  LABEL_ADDED("labelAdded"),
  LABEL_REMOVED("labelRemoved");

  private String value;

  HistoryTypesQueryParamsEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
