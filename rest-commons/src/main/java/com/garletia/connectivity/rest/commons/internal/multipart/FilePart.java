package com.garletia.connectivity.rest.commons.internal.multipart;

import java.io.InputStream;

import org.mule.runtime.api.metadata.TypedValue;

/**
 * A part of a multipart body sent as a file, with a file name.
 */
public class FilePart extends Part {

  private final String filename;

  public FilePart(String name, String filename, TypedValue<InputStream> content) {
    super(name, content);
    this.filename = filename;
  }

  public String getFilename() {
    return filename;
  }

  /**
   * Overridden because overloads are picked by static type: here visit receives a FilePart, while
   * the inherited method passes a Part.
   */
  @Override
  public void accept(PartVisitor visitor) {
    visitor.visit(this);
  }
}
