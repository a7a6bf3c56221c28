// Own code: the acknowledgment (997 or 999) structure a parser generates acknowledgments with.
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.schema.model.EdiSchemaVersion;
import com.garletia.flatfile.schema.model.Structure;

/**
 * Holds the acknowledgment chosen by X12AckSchema$.acknowledgmentDef. That method picks both the
 * structure and the version it is written at.
 */
public final class X12AckSchema {

  /** The acknowledgment structure, whether it is a 999, and the version it is written at. */
  public static final class AcknowledgmentDef {
    private final Structure structure;
    private final boolean is999;
    private final EdiSchemaVersion version;

    /**
     * is999 is the requested flag; it matches the structure because the lookup uses id "999" or
     * "997" accordingly.
     */
    public AcknowledgmentDef(Structure structure, boolean is999, EdiSchemaVersion version) {
      this.structure = structure;
      this.is999 = is999;
      this.version = version;
    }

    public Structure structure() { return structure; }
    public boolean is999() { return is999; }
    public EdiSchemaVersion version() { return version; }
  }

  private final AcknowledgmentDef acknowledgmentDef;

  public X12AckSchema(AcknowledgmentDef acknowledgmentDef) {
    this.acknowledgmentDef = acknowledgmentDef;
  }

  public AcknowledgmentDef acknowledgmentDef() {
    return acknowledgmentDef;
  }
}
