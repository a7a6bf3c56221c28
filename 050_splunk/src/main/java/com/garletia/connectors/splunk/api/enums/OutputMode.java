package com.garletia.connectors.splunk.api.enums;

/**
 * Represents the different mode of outputs supported buy SPLUNK
 */
public enum OutputMode {

  /**
   * Represents the json format
   */
  JSON("json"),

  /**
   * Represents the xml format
   */
  XML("xml");

  /**
   * SplunkConnection builds output_mode from name().toLowerCase(), which equals this value for
   * both constants.
   */
  private String outputModes;

  OutputMode(String outputModes) {
    this.outputModes = outputModes;
  }
}
