/*
 * A named multipart part whose content is a typed stream; accept calls the visitor's overload for
 * Part, and FilePart overrides accept so that its own overload is reached instead.
 */
package com.garletia.connectivity.rest.commons.internal.multipart;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;

/**
 * A named part of a multipart body.
 */
public class Part {

  private final String name;
  private final TypedValue<InputStream> content;

  public Part(String name, TypedValue<InputStream> content) {
    this.name = name;
    this.content = content;
  }

  public String getName() {
    return name;
  }

  public TypedValue<InputStream> getContent() {
    return content;
  }

  public void accept(PartVisitor visitor) {
    visitor.visit(this);
  }
}
