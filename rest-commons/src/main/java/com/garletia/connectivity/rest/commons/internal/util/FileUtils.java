/*
 * Reads a classpath resource whole as UTF-8 text through the given class loader.
 */
package com.garletia.connectivity.rest.commons.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads resources of the connector, such as transformation scripts.
 */
public final class FileUtils {

  private FileUtils() {}

  public static String readFile(ClassLoader classLoader, String path) {
    // ClassLoader resource names take no leading slash, so "/scripts/a.dwl" is looked up as
    // "scripts/a.dwl"; the error message still shows the path as given.
    String relative = path.startsWith("/") ? path.substring(1) : path;
    try (InputStream in = classLoader.getResourceAsStream(relative)) {
      if (in == null) {
        throw new IllegalArgumentException("Resource not found: " + path);
      }
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
