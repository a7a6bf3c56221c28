// Own code: the format of a value being read (type code and length limits), given to error handlers.
package com.garletia.flatfile.lexical;

/**
 * This class is immutable. toString gives, e.g., "AN 0/2147483647" for the fallback format used by
 * EdifactLexer.
 */
public class TypeFormat {
  private final String typeCode;
  private final int minLength;
  private final int maxLength;

  public TypeFormat(String typeCode, int minLength, int maxLength) {
    this.typeCode = typeCode;
    this.minLength = minLength;
    this.maxLength = maxLength;
  }

  public String typeCode() { return typeCode; }
  public int minLength() { return minLength; }
  public int maxLength() { return maxLength; }

  @Override
  public String toString() { return typeCode + " " + minLength + "/" + maxLength; }
}
