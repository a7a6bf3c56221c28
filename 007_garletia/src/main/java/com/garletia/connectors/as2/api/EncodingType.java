package com.garletia.connectors.as2.api;

/**
 * Encoding types used for transferring the message over medium
 */
public enum EncodingType {

  /**
   * Each canonical name is the lowercase content-transfer-encoding token, for example
   * "quoted-printable" and "7bit".
   */
  BASE64("base64"), QUOTED_PRINTABLE("quoted-printable"), SEVEN_BIT("7bit"), EIGHT_BIT("8bit"), BINARY("binary");

  private String canonicalName;

  private EncodingType(String name) {
    canonicalName = name;
  }

  public String getCanonicalName() {
    return canonicalName;
  }
}
