package com.garletia.connectors.splunk.api.enums;

/**
 * Represents the different domains of data that can be ingested into SPLUNK
 */

public enum InputDomain {

  /**
   * Represents monitor domain
   */
  MONITOR("monitor"),

  /**
   * Represents a http domain
   */
  HTTP("http"),

  /**
   * Refers to a TCP domain
   */
  TCP("registry"),

  /**
   * Represents the UDP domain
   */
  UDP("oneshot");

  /**
   * Text given to each domain constant where it is declared, kept per constant.
   */
  private String inpDomain;

  InputDomain(String inpDomain) {
    this.inpDomain = inpDomain;
  }
}
