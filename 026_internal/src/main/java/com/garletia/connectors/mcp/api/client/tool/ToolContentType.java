package com.garletia.connectors.mcp.api.client.tool;

/**
 * Kind of a tool result content item, spelled as MCP spells its "type" field.
 */
public enum ToolContentType {
  /**
   * The lower-case constant names are the wire values, so renaming one changes what it matches.
   */
  text, image, resource
}
