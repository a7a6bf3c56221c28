// Own code: constants shared by the EDI lexers.
package com.garletia.flatfile.lexical;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Both charsets are guaranteed on every Java platform.
 */
public final class EdiConstants {
  private EdiConstants() {}

  public static final Charset ASCII_CHARSET = StandardCharsets.US_ASCII;
  public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;
}
