/*
 * HL7 processing-mode choices, each holding its one-letter code in idValue.
 */
package com.garletia.connectors.hl7.extension.api.config;

public enum ProcessingId {
  DEBUGGING("D"), PRODUCTION("P"), TRAINING("T");

  public final String idValue;

  private ProcessingId(String code) {
    this.idValue = code;
  }
}
