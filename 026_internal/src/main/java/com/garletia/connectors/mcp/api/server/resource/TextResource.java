/*
 * Text resource contents a flow returns; accept calls the visitor's TextResource overload, so each
 * visitor handles text and binary contents separately.
 */
package com.garletia.connectors.mcp.api.server.resource;

import org.mule.sdk.api.annotation.param.Parameter;

/**
 * Text contents of a served resource.
 */
public class TextResource extends Resource {

  @Parameter
  private String text;

  public TextResource() {}

  public TextResource(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  @Override
  public void accept(ResourceVisitor visitor) {
    visitor.visit(this);
  }
}
