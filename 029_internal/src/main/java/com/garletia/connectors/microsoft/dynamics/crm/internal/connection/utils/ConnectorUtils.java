/*
 * Static path helpers: one turns a classpath resource or plain path into an absolute file-system
 * path, and the other tests whether a path names a regular file.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.connection.utils;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

public final class ConnectorUtils {

  private ConnectorUtils() {}

  /** A classpath resource's file path, else the path itself made absolute. */
  public static String resolvePathToAbsolutePath(String path) {
    URL resource = Thread.currentThread().getContextClassLoader().getResource(path);
    // Only a resource behind a file: URL maps to a disk path; a resource inside a jar, or none at
    // all, falls back to resolving the path against the working directory.
    if (resource != null && "file".equals(resource.getProtocol())) {
      try {
        return new File(resource.toURI()).getAbsolutePath();
      } catch (URISyntaxException e) {
        // If the URL is not a valid URI (for example, it has unescaped spaces), its raw path
        // string is used instead.
        return new File(resource.getPath()).getAbsolutePath();
      }
    }
    return new File(path).getAbsolutePath();
  }

  public static boolean checkFileExists(String path) {
    // False for directories as well as for missing paths.
    return new File(path).isFile();
  }
}
