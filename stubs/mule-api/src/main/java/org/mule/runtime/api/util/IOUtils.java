// Stand-in for the Mule runtime API: IOUtils.
package org.mule.runtime.api.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Small stream helpers. */
public class IOUtils {

  protected IOUtils() {}

  public static byte[] toByteArray(InputStream input) {
    try (InputStream in = input) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toByteArray();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static InputStream getResourceAsStream(String resource, Class<?> callingClass) {
    ClassLoader cl = callingClass != null ? callingClass.getClassLoader() : Thread.currentThread().getContextClassLoader();
    // Stub searches only class loaders; the runtime also tries files and URLs.
    InputStream in = cl.getResourceAsStream(resource.startsWith("/") ? resource.substring(1) : resource);
    return in;
  }
}
