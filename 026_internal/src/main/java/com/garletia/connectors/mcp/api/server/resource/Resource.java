package com.garletia.connectors.mcp.api.server.resource;

/**
 * What a resource listener's flow returns: text or binary contents.
 */
public abstract class Resource {

  /**
   * Calls the visitor method for the concrete kind. A new subclass needs a new visitor method.
   */
  public abstract void accept(ResourceVisitor visitor);
}
