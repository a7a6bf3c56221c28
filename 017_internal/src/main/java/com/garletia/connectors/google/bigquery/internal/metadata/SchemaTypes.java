/*
 * Turns the JSON schema resource /schemas/<name>.json into a Mule MetadataType for the metadata
 * resolvers.
 */
package com.garletia.connectors.google.bigquery.internal.metadata;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.json.api.JsonTypeLoader;

/**
 * Loads a type from one of the JSON schemas shipped under /schemas.
 */
public final class SchemaTypes {

  private SchemaTypes() {}

  public static MetadataType load(String name) {
    // try-with-resources closes the resource stream, and read errors surface as
    // UncheckedIOException.
    try (InputStream in = SchemaTypes.class.getResourceAsStream("/schemas/" + name + ".json")) {
      String schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      // Optional.get throws NoSuchElementException if the loader produces no type.
      return new JsonTypeLoader(schema).load(null).get();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
