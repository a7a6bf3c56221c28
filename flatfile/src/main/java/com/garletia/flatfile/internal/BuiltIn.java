// Own code: loads the engine's built-in schemas (envelopes, acknowledgments) from its own resources.
package com.garletia.flatfile.internal;

import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.x12.yaml.X12YamlReader;
import com.garletia.flatfile.schema.yaml.FormConverter;
import com.garletia.flatfile.schema.yaml.YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader$;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BuiltIn {
  private BuiltIn() {}

  public static final String PREFIX = "/com/garletia/flatfile/";
  /**
   * Keyed by path alone: a later call with another converter gets the schema built with the first
   * one.
   */
  private static final Map<String, EdiSchema> CACHE = new ConcurrentHashMap<>();

  /** A schema under the engine's resource prefix, e.g. "edifact/envelope.esl"; cached. */
  public static EdiSchema schema(String path, FormConverter converter) {
    // ConcurrentHashMap.computeIfAbsent runs the loader at most once per path, even when several
    // threads ask at the same time.
    return CACHE.computeIfAbsent(path, p -> {
      YamlReader.InputSource src = YamlReader$.MODULE$.findSchema(PREFIX + p);
      try (Reader r = new InputStreamReader(src.input(), StandardCharsets.UTF_8)) {
        return new X12YamlReader(converter, true).loadYaml(r, src.prefixPaths(), false);
      } catch (IOException e) {
        // The lambda cannot throw a checked exception, so IOException is wrapped; a throwing
        // loader leaves no cache entry, and the next call tries again.
        throw new IllegalStateException("Cannot read built-in schema " + p, e);
      }
    });
  }
}
