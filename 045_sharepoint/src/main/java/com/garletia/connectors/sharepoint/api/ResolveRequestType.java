package com.garletia.connectors.sharepoint.api;

/**
 * ResolveRequestType enum represents a resolve request type.
 *
 */
public enum ResolveRequestType {
  /**
   * Constant names are in mixed case, so name() yields "Get", "Create", "Merge" or "Delete".
   */
  Get,
  Create,
  Merge,
  Delete
}
