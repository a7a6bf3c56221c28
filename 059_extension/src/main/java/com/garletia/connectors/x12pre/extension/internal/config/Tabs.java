/*
 * Holds string constants for tab labels; the private constructor blocks instantiation.
 */
package com.garletia.connectors.x12pre.extension.internal.config;

public class Tabs {

  public static final String IDENTITY = "Identity";
  public static final String DOCUMENT = "Document";
  public static final String PARSER = "Parser";
  public static final String WRITER = "Writer";

  private Tabs() {}

}
