/*
 * Plain text item of a tool response; accept calls the visitor's TextToolResponseContent overload,
 * and audience and priority come from the base class.
 */
package com.garletia.connectors.mcp.api.server.tool;

import org.mule.sdk.api.annotation.param.Parameter;

/**
 * Text content of a tool response.
 */
public class TextToolResponseContent extends ToolResponseContent {

  @Parameter
  private String text;

  public TextToolResponseContent() {}

  public TextToolResponseContent(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  @Override
  public void accept(ServerToolContentVisitor visitor) {
    visitor.visit(this);
  }
}
