/*
 * Holds tab names as string constants; the private constructor keeps the class from being
 * instantiated.
 */
package com.garletia.connectors.edifact.extension.internal.config;

public class Tabs {

  public static final String IDENTITY = "Identity";
  public static final String DOCUMENT = "Document";
  public static final String PARSER = "Parser";
  public static final String WRITER = "Writer";

  private Tabs() {

  }
}
