// Own code: the HIPAA form singleton (callers use HIPAAForm$.MODULE$ and compare it by identity).
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.schema.model.EdiForm;

import java.util.Set;

/**
 * X12AckSchema$ checks this instance by identity to choose the HIPAA acknowledgment structures.
 */
public final class HIPAAForm$ extends EdiForm {
  public static final HIPAAForm$ MODULE$ = new HIPAAForm$();

  private HIPAAForm$() {
    super("HIPAA", Set.of("ISA", "IEA", "GS", "GE", "ST", "SE", "TA1"));
  }
}
