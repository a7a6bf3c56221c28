package com.garletia.connectors.x12.extension.internal.config;

/**
 * Here we define the names of the different parameter groups of the
 * configuration.
 *
 */
public class Tabs {

  /**
   * These names label the parameter groups of the configuration and must match the group names
   * used there.
   */
  public static final String IDENTITY = "Identity";
  public static final String DOCUMENT = "Document";
  public static final String PARSER = "Parser";
  public static final String WRITER = "Writer";
  public static final String BATCH = "Batch";

  /**
   * Holds constants only and is never instantiated.
   */
  private Tabs() {
  }

}
