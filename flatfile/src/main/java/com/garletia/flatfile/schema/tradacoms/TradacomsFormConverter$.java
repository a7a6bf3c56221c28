// Own code: schema converter singleton for the TradacomsForm$ form (passed to YamlReader).
package com.garletia.flatfile.schema.tradacoms;

import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.yaml.FormConverter;

public final class TradacomsFormConverter$ implements FormConverter {
  public static final TradacomsFormConverter$ MODULE$ = new TradacomsFormConverter$();

  private TradacomsFormConverter$() {}

  @Override
  public EdiForm form() {
    return TradacomsForm$.MODULE$;
  }

  /** TRADACOMS "9" values are integers (or decimals with implied places, "9V9"); "X" values are strings. */
  @Override
  public String elementType(String t) {
    // No type counts as alphanumeric.
    if (t == null) return "AN";
    String u = t.toUpperCase();
    if (u.equals("9")) return "N0";
    // Only one implied decimal digit is recognised: "9V2" gives "N2", while "9V10" fails the
    // length test and is returned as written.
    if (u.startsWith("9V") && u.length() == 3 && Character.isDigit(u.charAt(2))) return "N" + u.charAt(2);
    if (u.equals("X") || u.equals("A")) return "AN";
    // Any other type is kept with its original case.
    return t;
  }
}
