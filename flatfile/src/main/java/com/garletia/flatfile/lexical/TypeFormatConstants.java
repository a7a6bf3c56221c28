// Own code: generic value types that schema element types are converted to (used for DataSense).
package com.garletia.flatfile.lexical;

public final class TypeFormatConstants {
  private TypeFormatConstants() {}

  public enum GenericType {
    STRING, INTEGER, DECIMAL, DATE, TIME, BINARY;

    /** The generic type of an element type code (X12 codes; other forms use the same letters). */
    public static GenericType of(String typeCode) {
      // A null code is treated as a string.
      if (typeCode == null) return STRING;
      // 'N' followed by one digit: N0 is an integer and N1 to N9 are decimals, so "N2" gives
      // DECIMAL.
      if (typeCode.length() == 2 && typeCode.charAt(0) == 'N' && Character.isDigit(typeCode.charAt(1))) {
        return typeCode.charAt(1) == '0' ? INTEGER : DECIMAL;
      }
      switch (typeCode) {
        case "R": case "N": return DECIMAL;
        case "DT": return DATE;
        case "TM": return TIME;
        case "B": return BINARY;
        // Unknown codes, such as "AN" or "ID", are strings.
        default: return STRING;
      }
    }
  }
}
