/*
 * Turns a JSON schema, read from a file or from a string held in memory, into a Mule metadata
 * type. A constructor picks the loader for the source and fixes the metadata format. Each load
 * call parses the schema again through RestSchemaHelper, then passes it to a RestHandlerManager
 * built for that format, which walks the schema and returns a type builder. The file form passes
 * the file's URI as the base URI; the string form passes the optional base URI it was given.
 */
package com.garletia.connectivity.rest.commons.internal.metadata;

import com.garletia.connectivity.rest.commons.internal.metadata.handler.ParsingContext;
import com.garletia.connectivity.rest.commons.internal.metadata.handler.RestHandlerManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Optional;

import org.everit.json.schema.Schema;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.mule.metadata.api.TypeLoader;
import org.mule.metadata.api.builder.TypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.utils.MetadataTypeUtils;

public class RestJsonTypeLoader implements TypeLoader {

  /**
   * Set once by the constructor; load reads the schema through it on every call, so nothing parsed
   * is kept between calls.
   */
  private JsonSchemaLoader jsonSchemaLoader;
  private MetadataFormat metadataFormat;

  public RestJsonTypeLoader(File schemaFile, MetadataFormat metadataFormat) {
    this.jsonSchemaLoader = new JsonSchemaFileLoader(schemaFile);
    this.metadataFormat = metadataFormat;
  }

  public RestJsonTypeLoader(String schemaData) {
    // Uses JSON as the format and no base URI.
    this(schemaData, null, MetadataFormat.JSON);
  }

  public RestJsonTypeLoader(String schemaData, MetadataFormat metadataFormat) {
    this(schemaData, null, metadataFormat);
  }

  public RestJsonTypeLoader(String schemaData, URI baseURI, MetadataFormat metadataFormat) {
    this.jsonSchemaLoader = new JsonSchemaStringLoader(schemaData, baseURI);
    this.metadataFormat = metadataFormat;
  }

  private JsonSchemaLoader getJsonSchemaLoader() {
    return jsonSchemaLoader;
  }

  @Override
  public Optional<MetadataType> load(String typeId) {
    return load(typeId, null);
  }

  @Override
  public Optional<MetadataType> load(String typeId, String alias) {
    final Schema jsonSchema = getJsonSchemaLoader().loadSchema();
    // Each load starts with a new ParsingContext, so builders registered while walking one schema
    // are not seen by a later load.
    final TypeBuilder<?> typeBuilder = createRestHandlerManager().handle(jsonSchema, new ParsingContext());
    MetadataTypeUtils.addTypeAlias(typeBuilder, alias);

    // The returned Optional is never empty; parsing or conversion failures come out as exceptions
    // instead.
    return Optional.of(typeBuilder.build());
  }

  /**
   * Protected so a subclass can supply another manager; the default one gets the format passed to
   * the constructor.
   */
  protected RestHandlerManager createRestHandlerManager() {
    return new RestHandlerManager(metadataFormat);
  }

  private interface JsonSchemaLoader {
    Schema loadSchema();
  }

  private static class JsonSchemaFileLoader implements JsonSchemaLoader {

    private File schemaFile;

    public JsonSchemaFileLoader(File schemaFile) {
      this.schemaFile = schemaFile;
    }

    @Override
    public Schema loadSchema() {
      try (final InputStream inputStream = new FileInputStream(schemaFile)) {
        JSONObject rawSchema = new JSONObject(new JSONTokener(inputStream));
        return RestSchemaHelper.generateSchema(rawSchema, schemaFile.toURI());
      } catch (IOException e) {
        // Errors opening or reading the file are rethrown unchecked, because loadSchema declares
        // no checked exception.
        throw new RuntimeException(e);
      }
    }
  }

  private static class JsonSchemaStringLoader implements JsonSchemaLoader {

    private final URI baseURI;
    private String schemaData;

    public JsonSchemaStringLoader(String schemaData, URI baseURI) {
      this.schemaData = schemaData;
      this.baseURI = baseURI;
    }

    @Override
    public Schema loadSchema() {
      JSONObject rawSchema = new JSONObject(new JSONTokener(schemaData));
      return RestSchemaHelper.generateSchema(rawSchema, baseURI);
    }
  }

}
