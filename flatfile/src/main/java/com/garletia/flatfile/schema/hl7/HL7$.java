// Own code: the HL7 form singleton (callers use HL7$.MODULE$ and compare it by identity).
package com.garletia.flatfile.schema.hl7;

import com.garletia.flatfile.schema.model.EdiForm;

import java.util.Set;

/**
 * Single instance. The tag set names the message, file and batch header and trailer segments.
 */
public final class HL7$ extends EdiForm {
  public static final HL7$ MODULE$ = new HL7$();

  private HL7$() {
    super("HL7", Set.of("MSH", "FHS", "FTS", "BHS", "BTS"));
  }
}
