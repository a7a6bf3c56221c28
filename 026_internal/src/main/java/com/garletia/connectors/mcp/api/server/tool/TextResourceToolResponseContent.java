/*
 * Tool response item embedding a text resource as URI, MIME type and text; like the other content
 * kinds, the SDK fills it through the empty constructor or code builds it directly, and accept
 * dispatches to the visitor's text-resource overload.
 */
package com.garletia.connectors.mcp.api.server.tool;

import org.mule.sdk.api.annotation.param.Parameter;

/**
 * A text resource embedded in a tool response.
 */
public class TextResourceToolResponseContent extends ToolResponseContent {

  @Parameter
  private String uri;

  @Parameter
  private String mimeType;

  @Parameter
  private String text;

  public TextResourceToolResponseContent() {}

  public TextResourceToolResponseContent(String uri, String mimeType, String text) {
    this.uri = uri;
    this.mimeType = mimeType;
    this.text = text;
  }

  public String getUri() {
    return uri;
  }

  public String getMimeType() {
    return mimeType;
  }

  public String getText() {
    return text;
  }

  @Override
  public void accept(ServerToolContentVisitor visitor) {
    visitor.visit(this);
  }
}
