package com.garletia.connectors.googledrive.api.metadata;

/**
 * The source of files to list (deprecated in favour of 'corpora').
 */
public enum CorpusEnum {

  DOMAIN("domain"),
  USER("user");
  /**
   * Lowercase string that getValue returns; the constant names differ in case.
   */
  private String value;

  private CorpusEnum(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

}
