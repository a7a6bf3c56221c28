// Stand-in for the Mule metadata model API: SchemaCollector.
package org.mule.metadata.xml.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects XML schemas, each under its location (a URL against which its imports are read). */
public class SchemaCollector {
  private final Map<String, byte[]> schemas = new LinkedHashMap<>();

  public static SchemaCollector getInstance() {
    return new SchemaCollector();
  }

  public SchemaCollector addSchema(String location, InputStream content) {
    try (InputStream in = content) {
      schemas.put(location, in.readAllBytes());
    } catch (java.io.IOException e) {
      throw new IllegalArgumentException("Cannot read the schema " + location, e);
    }
    return this;
  }

  public SchemaCollector addSchema(String location, String content) {
    return addSchema(location, new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
  }

  /** Adds the schema read from its location, a URL. */
  public SchemaCollector addSchema(java.net.URL location) {
    try {
      return addSchema(location.toString(), location.openStream());
    } catch (java.io.IOException e) {
      throw new IllegalArgumentException("Cannot read the schema " + location, e);
    }
  }

  /** The schemas by location, as given. */
  public Map<String, InputStream> collect() {
    Map<String, InputStream> out = new LinkedHashMap<>();
    schemas.forEach((k, v) -> out.put(k, new ByteArrayInputStream(v)));
    return out;
  }
}
