// Own code: a simple data element definition (type, length limits).
package com.garletia.flatfile.schema.model;

public final class Element {
  private final String ident;
  private final String name;
  private final String type;
  private final int minLength;
  private final int maxLength;

  public Element(String ident, String name, String type, int minLength, int maxLength) {
    this.ident = ident;
    this.name = name;
    // A null type becomes "AN".
    this.type = type == null ? "AN" : type;
    this.minLength = minLength;
    this.maxLength = maxLength;
  }

  public String ident() { return ident; }
  public String name() { return name; }
  /** X12-style type code: AN, ID, Nn, R, DT, TM, B (other forms map their types onto these). */
  public String type() { return type; }
  public int minLength() { return minLength; }
  public int maxLength() { return maxLength; }

  /** Number of implied decimals for an Nn type, -1 when not an implied-decimal number. */
  public int impliedDecimals() {
    // "N2" gives 2 and "N0" gives 0. "N", "N10" and "R" give -1.
    if (type.length() == 2 && type.charAt(0) == 'N' && Character.isDigit(type.charAt(1))) return type.charAt(1) - '0';
    return -1;
  }

  public boolean isNumeric() {
    // Only Nn and R count as numeric; a bare "N" does not.
    return impliedDecimals() >= 0 || "R".equals(type);
  }
}
