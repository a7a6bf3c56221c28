// Own code: a segment definition (tag and ordered values).
package com.garletia.flatfile.schema.model;

import java.util.List;

public final class Segment {
  private final String ident;
  private final String name;
  private final List<SegmentComponent> components;

  /**
   * The components list is kept as passed, without a copy.
   */
  public Segment(String ident, String name, List<SegmentComponent> components) {
    this.ident = ident;
    this.name = name;
    this.components = components;
  }

  public String ident() { return ident; }
  /** The segment tag as it appears in the data. */
  public String tag() { return ident; }
  public String name() { return name; }
  public List<SegmentComponent> components() { return components; }

  @Override
  public String toString() { return ident; }
}
