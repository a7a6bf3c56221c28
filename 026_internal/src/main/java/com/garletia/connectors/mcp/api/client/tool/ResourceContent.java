package com.garletia.connectors.mcp.api.client.tool;

import java.io.Serializable;

/**
 * Contents of a resource read from a server, or embedded in a tool result: text or a decoded blob.
 */
public class ResourceContent implements Serializable {

  private String uri;
  private String mimeType;
  private String text;
  /**
   * Decoded bytes, not base64.
   */
  private byte[] blob;

  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public String getMimeType() {
    return mimeType;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public byte[] getBlob() {
    return blob;
  }

  public void setBlob(byte[] blob) {
    this.blob = blob;
  }

  @Override
  public String toString() {
    // Shows the blob only as its byte count. Text and blob are omitted when null.
    return "ResourceContent{uri=" + uri + ", mimeType=" + mimeType + (text != null ? ", text=" + text : "")
        + (blob != null ? ", blob=" + blob.length + " bytes" : "") + "}";
  }
}
