// Own code: usage of a segment, loop, element or component in a schema.
package com.garletia.flatfile.schema.model;

public enum Usage {
  MANDATORY("M"), OPTIONAL("O"), CONDITIONAL("C"), UNUSED("U"), IGNORED("I");

  public final String code;

  Usage(String code) {
    this.code = code;
  }

  public boolean required() {
    return this == MANDATORY;
  }

  public static Usage of(String code) {
    // Null or empty means OPTIONAL. Only the first character counts, ignoring case. R also means
    // MANDATORY, X also means UNUSED, and anything unknown means OPTIONAL.
    if (code == null || code.isEmpty()) return OPTIONAL;
    switch (code.toUpperCase().charAt(0)) {
      case 'M': case 'R': return MANDATORY;
      case 'C': return CONDITIONAL;
      case 'U': case 'X': return UNUSED;
      case 'I': return IGNORED;
      default: return OPTIONAL;
    }
  }
}
