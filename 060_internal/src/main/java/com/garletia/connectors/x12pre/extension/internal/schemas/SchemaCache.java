package com.garletia.connectors.x12pre.extension.internal.schemas;

import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.x12.X12SchemaDefs;
import com.garletia.flatfile.schema.yaml.YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader$;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is responsible for storing combinations of {path}->{schema}.
 * The storage must be thread safe.
 */
public class SchemaCache {
  // Used to add a part to key in order to avoid store different definitions of the same
  // Schema.
  // Example:
  // 270/01/01 -> X12_005010X279A1/270.esl (with all segments)
  // 270/01/01-INCLUDE -> X12_005010X279A1/270.esl (without ignored)
  private final String INCLUDE_IGNORED = "-INCLUDE";

  /**
   * schemaPath (suffixed when ignored segments are included):{@link EdiSchema}
   * a ConcurrentHasMap provides thread-safe CRUD without data race problem
   * It is filled each time this class read a schema from a specified path.
   */
  private Map<String, EdiSchema> loadedSchemas;

  // Default constructor
  public SchemaCache() {
    // A concurrent map lets several threads call getSchema on one shared cache.
    loadedSchemas = new ConcurrentHashMap<String, EdiSchema>();
  }

  /**
   * Try to find and load a given schema path.
   *
   * @param path schema unique path
   * @param yamlrdr yaml reader
   * @return the loaded schema, or null if the schema was not found.
   */
  private EdiSchema loadAndVerifySchema(String path, YamlReader yamlrdr) {
    // In case the schema is not found an Exception is thrown by the YamlReader definition
    YamlReader.InputSource source;
    // Any Throwable while locating the schema counts as "not found", returning null so the caller
    // can try another path.
    try {
      source = YamlReader$.MODULE$.findSchema(path);
    } catch (Throwable t) {
      return null;
    }
    // A schema that is found but fails to read is an error, not "not found".
    try {
      InputStreamReader reader = new InputStreamReader(source.input());
      EdiSchema schema = yamlrdr.loadYaml(reader, source.prefixPaths(), false);
      return schema;
    } catch (Exception t) {
      throw new LoadingErrorException("Error loading schema from path " + path, t);
    }
  }

  /**
   * Provides the classpath resource name for a schema.
   * This generates a classpath name from the EDI and transaction set versions.
   */
  public static String classpathSchemaPath(String version, String setId) {
    // Get the hipaa type and version
    if (X12SchemaDefs.isHipaaVersion(version)) {
      // Classpath names are absolute and always use "/", e.g. a non-HIPAA version V with set 214
      // gives "/x12/V/214.esl".
      return "/hipaa/" + version + "/" + setId + ".esl";
    }
    return "/x12/" + version + "/" + setId + ".esl";
  }

  /**
   * Provides the file name for a schema.
   * This generates a file name from the EDI and transaction set versions.
   */
  public static String fileSchemaPath(String version, String setId) {
    // Get the hipaa type and version
    if (X12SchemaDefs.isHipaaVersion(version)) {
      // A relative file name using the platform separator, resolved by the YAML reader's schema
      // search.
      return "hipaa" + File.separator + version + File.separator + setId + ".esl";
    }
    return "x12" + File.separator + version + File.separator + setId + ".esl";
  }

  /**
   * Returns a cached schema or tries to load it from a resource.
   * A resource created with {@link #classpathSchemaPath} or {@link #fileSchemaPath} will typically be used.
   * The schema is not stored if it is not found.
   */
  public EdiSchema getSchema(String path, YamlReader yamlrdr, boolean includeIgnored) {
    // The suffix is added only to the cache key: the same path read with and without ignored
    // segments is stored twice, but loading always uses the bare path.
    String searchPath = includeIgnored ? path + INCLUDE_IGNORED : path;
    
    // Note: this uses the cached version if any.
    if (!loadedSchemas.containsKey(searchPath)) {
        EdiSchema schema = loadAndVerifySchema(path, yamlrdr);
        // A missing schema is not cached, so it is searched for again on the next call.
        if (schema != null) { loadedSchemas.put(searchPath, schema); }
    }
    return loadedSchemas.get(searchPath);
  }

  /**
   * Uses {@link #getSchema} on each path and returns
   * a result with all schemas, or throws a {@link NotFoundException} listing all missing paths.
   * The schemas are in the same order as the list of paths.
   */
  public List<EdiSchema> getSchemas(List<String> paths, YamlReader yamlrdr, boolean includeIgnored) {
    // Every path is tried before throwing, so one exception lists all missing paths; a returned
    // list always matches the paths one to one.
    List<EdiSchema> schemas = new ArrayList<EdiSchema>();
    List<String> missings = new ArrayList<String>();
    for (String path : paths) {
      EdiSchema schema = getSchema(path, yamlrdr, includeIgnored);
      if (schema == null) {
        missings.add(path);
      } else {
        schemas.add(schema);
      }
    }
    if (!missings.isEmpty()) {
      throw new NotFoundException(missings);
    }
    return schemas;
  }

}
