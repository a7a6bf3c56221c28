// Own code: companion object of YamlReader: finds schemas on the classpath or on disk.
package com.garletia.flatfile.schema.yaml;

import com.garletia.flatfile.internal.Scala;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class YamlReader$ {
  public static final YamlReader$ MODULE$ = new YamlReader$();

  private YamlReader$() {}

  /**
   * Finds a schema by path: a "file:" URI, a classpath resource (with or without a leading "/"), or a file
   * path (absolute or relative to the working directory). Throws IllegalArgumentException when not found.
   */
  public YamlReader.InputSource findSchema(String path) {
    YamlReader.InputSource src = tryFind(path);
    if (src == null) throw new IllegalArgumentException("Schema not found: " + path);
    return src;
  }

  /**
   * Null for an empty path, a path not found, or a malformed URI or IO failure; findSchema turns
   * null into an exception.
   */
  YamlReader.InputSource tryFind(String path) {
    if (path == null || path.isEmpty()) return null;
    try {
      if (path.startsWith("file:")) {
        File f = new File(URI.create(path));
        // The stream returned is open; the callers close it through their try-with-resources
        // reader.
        return f.isFile() ? new YamlReader.InputSource(new FileInputStream(f), prefixes(parentOf(path))) : null;
      }
      // Classpath names take no leading slash.
      String res = path.startsWith("/") ? path.substring(1) : path;
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      InputStream in = cl == null ? null : cl.getResourceAsStream(res);
      // Falls back to this class's loader when the context loader is missing or lacks the
      // resource.
      if (in == null) in = YamlReader$.class.getClassLoader().getResourceAsStream(res);
      // The import prefix is the resource's folder with a leading "/": "x12/envelope.esl" gives
      // "/x12/".
      if (in != null) return new YamlReader.InputSource(in, prefixes(parentOf("/" + res)));
      File f = new File(path);
      if (f.isFile()) return new YamlReader.InputSource(new FileInputStream(f), prefixes(parentOf(f.getPath())));
    } catch (IOException | IllegalArgumentException e) {
      return null;
    }
    return null;
  }

  private static String parentOf(String path) {
    // Accepts both '/' and the platform separator and keeps the trailing one; no separator gives
    // "" and so no prefixes.
    int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf(File.separatorChar));
    return i < 0 ? "" : path.substring(0, i + 1);
  }

  private static scala.collection.immutable.List<String> prefixes(String prefix) {
    List<String> list = new ArrayList<>();
    if (!prefix.isEmpty()) list.add(prefix);
    return Scala.list(list);
  }
}
