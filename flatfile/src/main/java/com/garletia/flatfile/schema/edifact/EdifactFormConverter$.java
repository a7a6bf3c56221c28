// Own code: schema converter singleton for the EdifactForm$ form (passed to YamlReader).
package com.garletia.flatfile.schema.edifact;

import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.yaml.FormConverter;

public final class EdifactFormConverter$ implements FormConverter {
  public static final EdifactFormConverter$ MODULE$ = new EdifactFormConverter$();

  private EdifactFormConverter$() {}

  @Override
  public EdiForm form() {
    return EdifactForm$.MODULE$;
  }

  /** EDIFACT "n" values are decimals; "a" and "an" values are strings. */
  @Override
  public String elementType(String t) {
    // A missing type is treated as alphanumeric.
    if (t == null) return "AN";
    switch (t.toUpperCase()) {
      case "N": return "R";
      case "A": case "AN": return "AN";
      // Any other type code passes through unchanged, in its given case.
      default: return t;
    }
  }
}
