/*
 * Mutable, serializable bean for one content item, filled through setters; which fields are set
 * depends on type, and any unset field stays null.
 */
package com.garletia.connectors.mcp.api.client.tool;

import java.io.Serializable;
import java.util.List;

/**
 * One content item of a tool result: text, an image (decoded bytes and MIME type) or an embedded
 * resource.
 */
public class CallToolResponseContent implements Serializable {

  private ToolContentType type;
  private String text;
  private byte[] data;
  private String mimeType;
  private ResourceContent resource;
  /**
   * Audience and priority are kept but never printed by toString; priority is a boxed Double, so
   * it can be null.
   */
  private List<String> audience;
  private Double priority;

  public ToolContentType getType() {
    return type;
  }

  public void setType(ToolContentType type) {
    this.type = type;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public byte[] getData() {
    return data;
  }

  public void setData(byte[] data) {
    this.data = data;
  }

  public String getMimeType() {
    return mimeType;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public ResourceContent getResource() {
    return resource;
  }

  public void setResource(ResourceContent resource) {
    this.resource = resource;
  }

  public List<String> getAudience() {
    return audience;
  }

  public void setAudience(List<String> audience) {
    this.audience = audience;
  }

  public Double getPriority() {
    return priority;
  }

  public void setPriority(Double priority) {
    this.priority = priority;
  }

  @Override
  public String toString() {
    // Prints type and then only the fields that are not null; data appears as its byte count, not
    // its contents.
    return "{type=" + type + (text != null ? ", text=" + text : "") + (data != null ? ", data=" + data.length + " bytes" : "")
        + (mimeType != null ? ", mimeType=" + mimeType : "") + (resource != null ? ", resource=" + resource : "") + "}";
  }
}
