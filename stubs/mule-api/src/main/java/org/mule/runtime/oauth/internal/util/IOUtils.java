// Stand-in for the Mule OAuth client API: IOUtils.
package org.mule.runtime.oauth.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** Reads a stream as text. */
public final class IOUtils {

  private IOUtils() {}

  /** The whole stream as UTF-8 text; null gives an empty string. */
  public static String toString(InputStream input) {
    if (input == null) {
      return "";
    }
    try {
      return new String(input.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
