// Own code: process-wide setting for year validation of date values.
package com.garletia.flatfile.lexical.formats.utils;

public final class YearValidation {
  private static final YearValidation INSTANCE = new YearValidation();
  /**
   * volatile makes the process-wide setting visible to all threads.
   */
  private volatile boolean strictValidation;

  private YearValidation() {}

  public static YearValidation getInstance() {
    return INSTANCE;
  }

  public void setStrictValidation(boolean strict) {
    this.strictValidation = strict;
  }

  /** Strict: a 4-digit year must lie in 1900..2099; lenient: any year passes. */
  public boolean isValidYear(int year) {
    // ValueCodec applies this only to 8-digit dates, so 6-digit years always pass.
    return !strictValidation || (year >= 1900 && year <= 2099);
  }
}
