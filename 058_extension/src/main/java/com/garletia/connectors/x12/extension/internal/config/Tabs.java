/*
 * Names of the four tabs that X12Config's parameter-group annotations place its settings under.
 */
package com.garletia.connectors.x12.extension.internal.config;

public class Tabs {
    public static final String IDENTITY = "Identity";
    public static final String DOCUMENT = "Document";
    public static final String PARSER = "Parser";
    public static final String WRITER = "Writer";

    private Tabs() { /* prevent instantiation */ }
}
