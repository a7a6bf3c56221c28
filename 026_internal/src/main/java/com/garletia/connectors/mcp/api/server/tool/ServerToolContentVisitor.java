package com.garletia.connectors.mcp.api.server.tool;

/**
 * Visits the four kinds of {@link ToolResponseContent}.
 */
public interface ServerToolContentVisitor {

  /**
   * Each ToolResponseContent subclass calls exactly one of these from accept.
   */
  void visit(TextToolResponseContent response);

  void visit(ImageToolResponseContent response);

  void visit(TextResourceToolResponseContent response);

  void visit(BlobResourceToolResponseContent response);
}
