// Stand-in for the Mule runtime core: Base64.
package org.mule.runtime.core.api.util;

import java.nio.charset.StandardCharsets;

/** Base64 coding through the JDK's coder. */
public final class Base64 {

  private Base64() {}

  public static String encodeBytes(byte[] source) {
    return java.util.Base64.getEncoder().encodeToString(source);
  }

  public static String encodeBytes(byte[] source, int offset, int length) {
    byte[] part = new byte[length];
    System.arraycopy(source, offset, part, 0, length);
    return encodeBytes(part);
  }

  public static byte[] decode(String s) {
    return java.util.Base64.getMimeDecoder().decode(s);
  }

  public static byte[] decode(byte[] source) {
    return decode(new String(source, StandardCharsets.US_ASCII));
  }
}
