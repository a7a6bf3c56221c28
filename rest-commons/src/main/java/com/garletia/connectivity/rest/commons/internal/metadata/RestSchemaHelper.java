package com.garletia.connectivity.rest.commons.internal.metadata;

import java.net.URI;

import org.everit.json.schema.Schema;
import org.everit.json.schema.loader.SchemaLoader;
import org.json.JSONObject;

/**
 * Loads a JSON schema document, resolving relative references against its base URI.
 */
final class RestSchemaHelper {

  private RestSchemaHelper() {}

  static Schema generateSchema(JSONObject rawSchema, URI baseUri) {
    // Draft 7 keywords are enabled for the loaded document.
    SchemaLoader.SchemaLoaderBuilder builder = SchemaLoader.builder().schemaJson(rawSchema).draftV7Support();
    // A null base URI leaves the loader's default resolution scope.
    if (baseUri != null) {
      builder.resolutionScope(baseUri);
    }
    return builder.build().load().build();
  }
}
