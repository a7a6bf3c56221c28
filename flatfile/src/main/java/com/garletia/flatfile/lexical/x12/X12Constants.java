// Own code: X12 lexical constants.
package com.garletia.flatfile.lexical.x12;

public final class X12Constants {
  private X12Constants() {}

  /** Characters allowed in string values. */
  public enum CharacterRestriction {
    /** Upper case letters, digits, space and the X12 basic special characters. */
    BASIC,
    /** Basic plus lower case letters and the extended special characters. */
    EXTENDED,
    /** Any character of the character set. */
    UNRESTRICTED;

    public boolean allows(char c) {
      switch (this) {
        case BASIC:
          // Lower case letters are not allowed in BASIC.
          return (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || " !\"&'()*+,-./:;?=".indexOf(c) >= 0;
        case EXTENDED:
          // Printable ASCII, lower case included, plus Latin-1 0xA0 to 0xFF. Control characters
          // and 0x7F to 0x9F are excluded.
          return (c >= 0x20 && c < 0x7f) || (c >= 0xa0 && c <= 0xff);
        default:
          return true;
      }
    }
  }
}
