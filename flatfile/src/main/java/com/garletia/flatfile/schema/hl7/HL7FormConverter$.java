// Own code: schema converter singleton for the HL7$ form (passed to YamlReader).
package com.garletia.flatfile.schema.hl7;

import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.yaml.FormConverter;

public final class HL7FormConverter$ implements FormConverter {
  public static final HL7FormConverter$ MODULE$ = new HL7FormConverter$();

  private HL7FormConverter$() {}

  @Override
  public EdiForm form() {
    return HL7$.MODULE$;
  }

  /** HL7 values are keyed like "MSH-10". */
  @Override
  public String valueKey(String segmentTag, int position) {
    // Positions below 10 get a leading zero. MSH position 9 gives "MSH-09", its component 3 gives
    // "MSH-09-03", and position 10 gives "MSH-10".
    return segmentTag + "-" + (position < 10 ? "0" : "") + position;
  }

  @Override
  public String componentKey(String valueKey, int position) {
    return valueKey + "-" + (position < 10 ? "0" : "") + position;
  }

  /** HL7 NM values are decimals and SI values integers; other data types are kept as strings. */
  @Override
  public String elementType(String t) {
    // Null and unknown types stay alphanumeric. Case is ignored, so "nm" maps like "NM".
    if (t == null) return "AN";
    switch (t.toUpperCase()) {
      case "NM": return "R";
      case "SI": return "N0";
      default: return "AN";
    }
  }
}
