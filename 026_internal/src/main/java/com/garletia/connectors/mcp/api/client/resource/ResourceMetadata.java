/*
 * Immutable, serializable description of one resource: its uri, name, description and MIME type,
 * all fixed at construction.
 */
package com.garletia.connectors.mcp.api.client.resource;

import java.io.Serializable;

/**
 * A resource listed by a server.
 */
public class ResourceMetadata implements Serializable {

  private final String uri;
  private final String name;
  private final String description;
  private final String mimeType;

  public ResourceMetadata(String uri, String name, String description, String mimeType) {
    this.uri = uri;
    this.name = name;
    this.description = description;
    this.mimeType = mimeType;
  }

  public String getUri() {
    return uri;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public String getMimeType() {
    return mimeType;
  }

  @Override
  public String toString() {
    // The description is left out of the printed form; only uri, name and mimeType appear.
    return "ResourceMetadata{uri=" + uri + ", name=" + name + ", mimeType=" + mimeType + "}";
  }
}
