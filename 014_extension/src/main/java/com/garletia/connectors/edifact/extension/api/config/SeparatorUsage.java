/*
 * Lists whether the standard's default delimiters or user-specified ones apply, for writes only or
 * for both reads and writes; toString gives the display text.
 */
package com.garletia.connectors.edifact.extension.api.config;

public enum SeparatorUsage {
  USE_DEFAULTS ("Use default delimiters from standard"),
  USE_SPECIFIED_FOR_WRITES ("Use specified delimiters for writes"),
  USE_SPECIFIED_FOR_ALL ("Use specified delimiters for reads and writes"),
  ;

  public final String text;
  SeparatorUsage (String msg) {
    text = msg;
  }  

  @Override  
  public String toString () {
    return text;
  }
}
