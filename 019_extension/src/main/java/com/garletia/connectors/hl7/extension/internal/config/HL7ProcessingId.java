package com.garletia.connectors.hl7.extension.internal.config;

/**
 * Processing ids (MSH-11) of the newer service, each with its one-letter code.
 */
public enum HL7ProcessingId {
  DEBUGGING("D"), PRODUCTION("P"), TRAINING("T");

  public final String idValue;

  HL7ProcessingId(String code) {
    this.idValue = code;
  }

  /** The processing id with the given code, or null. */
  public static HL7ProcessingId fromCode(String code) {
    // A null code, an unknown code or a lower-case letter gives null.
    for (HL7ProcessingId id : values()) {
      if (id.idValue.equals(code)) {
        return id;
      }
    }
    return null;
  }
}
