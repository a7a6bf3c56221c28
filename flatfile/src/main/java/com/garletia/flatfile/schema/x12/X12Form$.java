// Own code: the X12 form singleton (callers use X12Form$.MODULE$ and compare it by identity).
package com.garletia.flatfile.schema.x12;

import com.garletia.flatfile.schema.model.EdiForm;

import java.util.Set;

public final class X12Form$ extends EdiForm {
  public static final X12Form$ MODULE$ = new X12Form$();

  /**
   * Private so MODULE$ stays the only instance, since callers compare forms by identity.
   */
  private X12Form$() {
    super("X12", Set.of("ISA", "IEA", "GS", "GE", "ST", "SE", "TA1"));
  }
}
