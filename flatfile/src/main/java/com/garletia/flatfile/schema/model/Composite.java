// Own code: a composite data element definition.
package com.garletia.flatfile.schema.model;

import java.util.List;

/**
 * Holds the identifier, the name and the ordered component list of a composite. HL7SchemaDefs
 * reads component keys by position from this list, which is stored as given.
 */
public final class Composite {
  private final String ident;
  private final String name;
  private final List<SegmentComponent> components;

  public Composite(String ident, String name, List<SegmentComponent> components) {
    this.ident = ident;
    this.name = name;
    this.components = components;
  }

  public String ident() { return ident; }
  public String name() { return name; }
  public List<SegmentComponent> components() { return components; }
}
