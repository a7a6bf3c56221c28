package com.garletia.connectors.splunk.api.enums;

/**
 * Represents the type of TCP input.
 */

public enum TcpInputType {

  /**
   * Represents the cooked option
   */
  COOKED("cooked"),

  /**
   * Represents the raw mode
   */
  RAW("raw"),

  /**
   * Represents the splunktcptoken mode
   */
  SPLUNKTCPTOKEN("splunktcptoken"),

  /**
   * Represents the ssl option
   */
  SSL("ssl"),

  /**
   * This lone semicolon closes the constant list after the trailing comma. Java requires it before
   * the field declarations.
   */
  ;

  private String tcpInpType;

  TcpInputType(String tcpInpType) {
    this.tcpInpType = tcpInpType;
  }
}
