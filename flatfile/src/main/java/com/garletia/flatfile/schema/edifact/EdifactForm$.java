// Own code: the EDIFACT form singleton (callers use EdifactForm$.MODULE$ and compare it by identity).
package com.garletia.flatfile.schema.edifact;

import com.garletia.flatfile.schema.model.EdiForm;

import java.util.Set;

public final class EdifactForm$ extends EdiForm {
  public static final EdifactForm$ MODULE$ = new EdifactForm$();

  private EdifactForm$() {
    super("EDIFACT", Set.of("UNA", "UNB", "UNZ", "UNG", "UNE", "UNH", "UNT"));
  }

  /** EDIFACT messages are grouped by directory version and release, e.g. "D96A". */
  @Override
  public String versionKey(String version) {
    // Only upper-cases, so "d96a" and "D96A" share one key; a null version throws.
    return version.toUpperCase();
  }
}
