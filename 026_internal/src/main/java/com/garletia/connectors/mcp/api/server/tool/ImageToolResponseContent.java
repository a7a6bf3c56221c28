/*
 * Tool response item holding an image as raw bytes plus its MIME type; the SDK fills the fields
 * through the no-argument constructor, and accept sends it to the visitor's image overload.
 */
package com.garletia.connectors.mcp.api.server.tool;

import org.mule.sdk.api.annotation.param.Parameter;

/**
 * Image content of a tool response: raw bytes and their MIME type.
 */
public class ImageToolResponseContent extends ToolResponseContent {

  @Parameter
  private byte[] data;

  @Parameter
  private String mimeType;

  public ImageToolResponseContent() {}

  public ImageToolResponseContent(byte[] data, String mimeType) {
    this.data = data;
    this.mimeType = mimeType;
  }

  public byte[] getData() {
    return data;
  }

  public String getMimeType() {
    return mimeType;
  }

  @Override
  public void accept(ServerToolContentVisitor visitor) {
    visitor.visit(this);
  }
}
