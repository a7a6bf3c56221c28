// Own code: a reference to a segment at a position in a structure.
package com.garletia.flatfile.schema.model;

public final class ReferenceComponent extends StructureComponent {
  private final Segment segment;

  public ReferenceComponent(Segment segment, String position, Usage usage, int count) {
    // Position "0200" and tag "BEG" give the key "0200_BEG".
    super(position + "_" + segment.tag(), position, usage, count);
    this.segment = segment;
  }

  /** identKey: keyed by the segment tag alone ("MSH"). */
  public ReferenceComponent(Segment segment, String position, Usage usage, int count, boolean identKey) {
    // With identKey the key is the bare tag. The HL7 writer finds MSH data by this key.
    super(identKey ? segment.tag() : position + "_" + segment.tag(), position, usage, count);
    this.segment = segment;
  }

  public Segment segment() { return segment; }

  @Override
  public String leadTag() { return segment.tag(); }
}
