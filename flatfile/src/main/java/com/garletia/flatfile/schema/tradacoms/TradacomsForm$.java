// Own code: the TRADACOMS form singleton (callers use TradacomsForm$.MODULE$ and compare it by identity).
package com.garletia.flatfile.schema.tradacoms;

import com.garletia.flatfile.schema.model.EdiForm;

import java.util.Set;

public final class TradacomsForm$ extends EdiForm {
  public static final TradacomsForm$ MODULE$ = new TradacomsForm$();

  private TradacomsForm$() {
    super("TRADACOMS", Set.of("STX", "END", "MHD", "MTR", "BAT", "EOB"));
  }

  /** TRADACOMS schemas are identified by file name and version digit, e.g. "ORDHDR9". */
  @Override
  public String versionKey(String version) {
    // Returned unchanged, so the whole "ORDHDR9" is the key and each version digit is a separate
    // schema.
    return version;
  }
}
