/*
 * Each avatar size constant maps to the lowercase string that getValue returns. The 2X and 3X
 * variants add "@2x" or "@3x" to the base size name.
 */
package com.garletia.connectors.jira.api.metadata;

public enum AvatarSizeEnum {

  XSMALL("xsmall"),
  XSMALL2X("xsmall@2x"),
  XSMALL3X("xsmall@3x"),
  SMALL("small"),
  SMALL2X("small@2x"),
  SMALL3X("small@3x"),
  MEDIUM("medium"),
  MEDIUM2X("medium@2x"),
  MEDIUM3X("medium@3x"),
  LARGE("large"),
  LARGE2X("large@2x"),
  LARGE3X("large@3x"),
  XLARGE("xlarge"),
  XLARGE2X("xlarge@2x"),
  XLARGE3X("xlarge@3x"),
  XXLARGE("xxlarge"),
  XXLARGE2X("xxlarge@2x"),
  XXLARGE3X("xxlarge@3x"),
  XXXLARGE("xxxlarge"),
  XXXLARGE2X("xxxlarge@2x"),
  XXXLARGE3X("xxxlarge@3x");

  private String value;

  AvatarSizeEnum(String value) {
    this.value = value;
  }

  /**
   * Returns the string from the constant's declaration unchanged; for example, XXXLARGE3X yields
   * "xxxlarge@3x".
   */
  public String getValue() {
    return value;
  }
}
