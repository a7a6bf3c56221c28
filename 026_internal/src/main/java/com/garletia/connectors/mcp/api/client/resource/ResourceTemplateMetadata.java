/*
 * Immutable, serializable description of one resource template, holding a URI template in place of
 * a concrete uri, plus name, description and MIME type.
 */
package com.garletia.connectors.mcp.api.client.resource;

import java.io.Serializable;

/**
 * A resource template listed by a server.
 */
public class ResourceTemplateMetadata implements Serializable {

  private final String uriTemplate;
  private final String name;
  private final String description;
  private final String mimeType;

  public ResourceTemplateMetadata(String uriTemplate, String name, String description, String mimeType) {
    this.uriTemplate = uriTemplate;
    this.name = name;
    this.description = description;
    this.mimeType = mimeType;
  }

  public String getUriTemplate() {
    return uriTemplate;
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
    // Only the URI template and name are printed; description and mimeType are left out.
    return "ResourceTemplateMetadata{uriTemplate=" + uriTemplate + ", name=" + name + "}";
  }
}
