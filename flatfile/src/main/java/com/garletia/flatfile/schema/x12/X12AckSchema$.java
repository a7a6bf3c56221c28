// Own code: companion object of X12AckSchema: picks the 997 or 999 structure from a schema or the built-ins.
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.EdiSchemaVersion;
import com.garletia.flatfile.schema.model.Structure;

import scala.Option;

public final class X12AckSchema$ {
  public static final X12AckSchema$ MODULE$ = new X12AckSchema$();

  private X12AckSchema$() {}

  /**
   * The 999 (gen999) or 997 structure of the given schema when it defines one, else the built-in one of the
   * version's form. A null schema option counts as none.
   */
  public X12AckSchema.AcknowledgmentDef acknowledgmentDef(Option<EdiSchema> schema, boolean gen999,
                                                          EdiSchemaVersion version) {
    String id = gen999 ? "999" : "997";
    // The schema's own 997 or 999 wins, and it is written at that schema's version.
    if (schema != null && schema.isDefined()) {
      Structure s = schema.get().javaStructures().get(id);
      if (s != null) return new X12AckSchema.AcknowledgmentDef(s, gen999, schema.get().ediVersion());
    }
    // A null version counts as plain X12, not HIPAA.
    boolean hipaa = version != null && version.ediForm() == HIPAAForm$.MODULE$;
    Structure s = X12Acknowledgment$.MODULE$.ackStructure(hipaa, gen999);
    // A built-in structure is written at its own version.
    return new X12AckSchema.AcknowledgmentDef(s, gen999, s.version());
  }
}
