// Stand-in for the Mule runtime core: FileUtils.
package org.mule.runtime.core.api.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** File helpers. */
public class FileUtils {

  protected FileUtils() {}

  /** The path of a resource: the file when it exists, else the classpath resource's path, else null. */
  public static String getResourcePath(String resourceName, Class<?> callingClass) throws IOException {
    if (resourceName == null) {
      return null;
    }
    File file = new File(resourceName);
    if (file.exists()) {
      return file.getAbsolutePath();
    }
    URL url = IOUtils.getResourceAsUrl(resourceName, callingClass);
    if (url == null) {
      return null;
    }
    if ("file".equals(url.getProtocol())) {
      try {
        return new File(url.toURI()).getAbsolutePath();
      } catch (java.net.URISyntaxException e) {
        throw new IOException(e);
      }
    }
    return url.toExternalForm();
  }

  public static void copyStreamToFile(InputStream input, File destination) throws IOException {
    File parent = destination.getAbsoluteFile().getParentFile();
    if (parent != null) {
      parent.mkdirs();
    }
    try (InputStream in = input) {
      Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }

  public static File newFile(String path) {
    return new File(path);
  }

  public static File newFile(File parent, String child) {
    return new File(parent, child);
  }

  public static byte[] readFileToByteArray(File file) throws IOException {
    return Files.readAllBytes(file.toPath());
  }

  public static String readFileToString(File file) throws IOException {
    return new String(Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
  }
}
