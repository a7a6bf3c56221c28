/*
 * Tool response item carrying a binary resource as its URI, MIME type and raw bytes; the
 * no-argument constructor lets the Mule SDK fill the @Parameter fields, the other builds it
 * directly, and accept routes it to the visitor's blob-resource overload.
 */
package com.garletia.connectors.mcp.api.server.tool;

import org.mule.sdk.api.annotation.param.Parameter;

/**
 * A binary resource embedded in a tool response.
 */
public class BlobResourceToolResponseContent extends ToolResponseContent {

  @Parameter
  private String uri;

  @Parameter
  private String mimeType;

  @Parameter
  private byte[] blob;

  public BlobResourceToolResponseContent() {}

  public BlobResourceToolResponseContent(String uri, String mimeType, byte[] blob) {
    this.uri = uri;
    this.mimeType = mimeType;
    this.blob = blob;
  }

  public String getUri() {
    return uri;
  }

  public String getMimeType() {
    return mimeType;
  }

  public byte[] getBlob() {
    return blob;
  }

  @Override
  public void accept(ServerToolContentVisitor visitor) {
    visitor.visit(this);
  }
}
