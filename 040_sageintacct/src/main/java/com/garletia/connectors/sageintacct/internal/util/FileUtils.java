/*
 * Loads text resources through this class's class loader using the shared commons reader.
 * readDwFile prefixes sageIntacct/dw/ and returns null for a null name, while readFile uses the
 * path as given.
 */
package com.garletia.connectors.sageintacct.internal.util;

public class FileUtils {

  private FileUtils() {
    throw new IllegalStateException("Utility class");
  }

  public static String readDwFile(String filename) {
    return filename == null
        ? null
        : com.garletia.connectivity.rest.commons.internal.util.FileUtils
            .readFile(FileUtils.class.getClassLoader(), "sageIntacct/dw/" + filename);
  }

  public static String readFile(String filename) {
    return com.garletia.connectivity.rest.commons.internal.util.FileUtils
        .readFile(FileUtils.class.getClassLoader(), filename);
  }
}
