package com.garletia.connectors.mcp.api.server.resource;

/**
 * Visits the kinds of {@link Resource} a resource listener's flow can return.
 */
public interface ResourceVisitor {

  /**
   * One method per Resource subclass. A new kind must be handled by every visitor.
   */
  void visit(TextResource resource);

  void visit(BlobResource resource);
}
