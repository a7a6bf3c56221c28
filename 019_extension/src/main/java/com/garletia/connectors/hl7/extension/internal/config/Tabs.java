/*
 * Display names for the configuration parameter groups; the private constructor prevents
 * instances.
 */
package com.garletia.connectors.hl7.extension.internal.config;

public class Tabs {

  private Tabs() {}

  public static final String IDENTITY = "Identity";
  public static final String DOCUMENT = "Document";
  public static final String PARSER = "Parser";
  public static final String WRITER = "Writer";
}
