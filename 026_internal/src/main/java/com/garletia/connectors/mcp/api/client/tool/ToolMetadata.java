/*
 * Immutable, serializable record of a tool's name, description and input schema, fixed at
 * construction.
 */
package com.garletia.connectors.mcp.api.client.tool;

import java.io.Serializable;

/**
 * A tool listed by a server; its input schema is JSON text.
 */
public class ToolMetadata implements Serializable {

  private final String name;
  private final String description;
  private final String inputSchema;

  public ToolMetadata(String name, String description, String inputSchema) {
    this.name = name;
    this.description = description;
    this.inputSchema = inputSchema;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getInputSchema() {
    return inputSchema;
  }

  @Override
  public String toString() {
    // The description is left out; the printed form shows the name and the whole schema text.
    return "ToolMetadata{name=" + name + ", inputSchema=" + inputSchema + "}";
  }
}
