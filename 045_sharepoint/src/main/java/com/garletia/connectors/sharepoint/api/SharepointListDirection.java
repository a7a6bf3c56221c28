package com.garletia.connectors.sharepoint.api;

/**
 * Represents the direction of a list in the Sharepoint site.
 */
public enum SharepointListDirection {

  /**
   * Specifies a default direction for the list.
   */
  NONE,
  /**
   * Specifies a "left to right" direction for lists.
   */
  LTR,
  /**
   * Specifies a "right to left" direction for lists.
   */
  RTL;

  /**
   * toLowerCase uses the default locale; for these ASCII names it gives "none", "ltr" or "rtl".
   */
  public String getValue() {
    return this.name().toLowerCase();
  }
}
