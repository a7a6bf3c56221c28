// Own code: reads a plain YAML map (e.g. an HL7 event-to-structure map or a TRADACOMS file map).
package com.garletia.flatfile.schema.tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class YamlSupport {
  private YamlSupport() {}

  /** The YAML document as a map (keys as strings); an empty document gives an empty map. */
  @SuppressWarnings("unchecked")
  public static Map<String, Object> readMap(InputStream input, Charset charset) {
    try (Reader reader = new InputStreamReader(input, charset)) {
      // SafeConstructor limits the result to standard YAML types such as maps, lists and scalars.
      Object o = new Yaml(new SafeConstructor(new LoaderOptions())).load(reader);
      if (o == null) return new LinkedHashMap<>();
      if (!(o instanceof Map)) throw new IllegalArgumentException("YAML document is not a map");
      Map<String, Object> out = new LinkedHashMap<>();
      ((Map<Object, Object>) o).forEach((k, v) -> out.put(String.valueOf(k), v));
      return out;
    } catch (IOException e) {
      // Read errors are rethrown unchecked. The try block closes the reader and with it the input
      // stream.
      throw new IllegalArgumentException("Error reading YAML: " + e.getMessage(), e);
    }
  }
}
