package com.garletia.connectors.x12pre.extension.internal.schemas;

import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.EdiSchemaVersion$;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.x12.X12AckSchema;
import com.garletia.flatfile.schema.x12.X12AckSchema$;
import com.garletia.flatfile.schema.x12.X12FormConverter$;
import com.garletia.flatfile.schema.x12.X12SchemaDefs;
import com.garletia.flatfile.schema.x12.yaml.X12YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import scala.Option;
import scala.Tuple2;
import scala.collection.JavaConverters;
import scala.collection.Traversable;

/**
 * The collection of schema objects that are being used. This encapsulates finding
 * the schemas on the classpath, loading and caching them centrally.
 *
 * Note the path separator for the file system is used for the "file:" URI scheme,
 * but always "/" in the classpath.
 */
public class SchemaSet {

  private static final Logger LOGGER = LoggerFactory.getLogger(SchemaSet.class);
  /**
   * Version key, then structure ident. Concurrent because getStructureSchema adds entries on
   * demand.
   */
  private final Map<String, Map<String, Structure>> versionStructures;
  /**
   * Version key to envelope segments by tag; the first set stored for a version is kept.
   */
  private final Map<String, Map<String, Segment>> loadedEnvelopeSegments;
  private X12AckSchema ackSchema;
  private final EdiForm ediForm;
  private final SchemaCache schemaCache;
  private YamlReader yamlrdr;
  private String path;
  private final boolean includeIgnored;
  
  /**
   * The current collection of transaction set structures and segments.
   * The structures are stored by version, then key.
   */

  /**
   * @param basex12 is Generate bare X12 or include INTERCHANGE and GROUP segments
   * @param gen999 is Generate 999 Functional Ack
   * @param form the EDI Form
   * @param cache this proviede caching for schemas
   * @param includeIgnored whether ignored segments are included in the loaded schemas
   */
  public SchemaSet(boolean basex12, boolean gen999, EdiForm form, SchemaCache cache, boolean includeIgnored) {
    versionStructures = new ConcurrentHashMap<String, Map<String, Structure>>();
    loadedEnvelopeSegments = new ConcurrentHashMap<String, Map<String, Segment>>();

    // Built-in ack definition with no schema, for the configured form's version; replaced by a
    // loaded 997/999 schema or by updateAckSchema.
    ackSchema = new X12AckSchema(X12AckSchema$.MODULE$.acknowledgmentDef(null, gen999, EdiSchemaVersion$.MODULE$.apply(form)));

    ediForm = form;
    schemaCache = cache;
    this.includeIgnored = includeIgnored;
    // The reader's ignored-segment setting matches the flag used for cache keys, so cached and
    // freshly read schemas agree.
    yamlrdr = new X12YamlReader(X12FormConverter$.MODULE$, this.includeIgnored);
  }

  public SchemaSet(boolean basex12, boolean gen999, EdiForm form, SchemaCache cache, List<String> paths, boolean includeIgnored) {
    this(basex12, gen999, form, cache, includeIgnored);

    // Throws NotFoundException if any path is missing, so schemas.get(i) always belongs to
    // paths.get(i).
    List<EdiSchema> schemas = cache.getSchemas(paths, yamlrdr, includeIgnored);
    for (int i=0; i<paths.size(); i++) {
      EdiSchema schema = schemas.get(i);
      // All schemas must use the configured form; a mismatch fails the whole set.
      if (schema.ediVersion().ediForm() != ediForm) {
        throw new LoadingErrorException("Schema [" + paths.get(i) + "] is of form "
            + schema.ediVersion().ediForm().text() + ", not the configured " + ediForm.text());
      }
      loadEnvelopeSegments(schema);
      // convert to java map
      // Because there are multiple versions in a schema, these must be kept separate.
      JavaConverters.mapAsJavaMap(schema.structures()).forEach(
        (ident,struct) -> {
          // Note the transaction set version used by the schema, which groups sets by X12 version.
          String version = struct.version().versionKey(); 
          // Get the version map or create if it doesn't exist
          Map<String, Structure> vmap =
            versionStructures.computeIfAbsent(version, (x) -> new ConcurrentHashMap<String,Structure>());
          // A second definition of the same ident at the same version, from any schema, fails the
          // load.
          if (vmap.put(ident, struct) != null) {
            throw new LoadingErrorException("Multiple structure definitions found for structure " +
              ident + " at version " + version);
          }
        }
      );
      // replace the Acknowledgment definition
      if ((!gen999 && schema.structures().contains("997"))
        || (gen999 && schema.structures().contains("999")) ) {
        // This replaces the built-in 9xx definition.
        ackSchema = new X12AckSchema(X12AckSchema$.MODULE$.acknowledgmentDef(Option.apply(schema), gen999, schema.ediVersion()));
      }
    }
  }

  /** Simple helper method, because the force to Scala types */
  public Map<String, Map<String, Structure>> getVersionStructures() {
    // Returns the live map, so structures loaded later on demand are visible through it.
    return versionStructures;
  }

  /** Get the default Ack Schema Structure  */
  public Structure getAckStructure() {
    // Reflects the latest ack replacement, from the constructor or from updateAckSchema.
    return ackSchema.acknowledgmentDef().structure();
  }

  public X12AckSchema getAckSchema() {
    return ackSchema;
  }

  /**
   * Gets a Structure definition from a schema by version.
   * There is a ConcurrentHashMap, where the structure are stored by its key. In case the 
   * Structure with a key was not found the schema could exists in the correspondent path 
   * but has not been loaded yet. An Exception is thrown if that schema does not define the structure.
   * 
   * @param version The version of the transaction set in the ST element. Schemas are grouped by version.
   * @param verpath the version used to build the schema path
   * @param setId the three digit transaction set ID (transaction set "key") that is returned.
   */
  public Structure getStructureSchema(String version, String verpath, String setId) {
    Structure struct = null;
    Map<String, Structure> structDefs = versionStructures.get(version);
    // Get the structure by version and by setId
    if (structDefs != null) { struct = structDefs.get(setId); }
    // On a miss, the schema is searched for by verpath, which may differ from the version key used
    // for storage.
    if (struct == null) {
      // the schema might not be loaded because it was a ST segment with
      // no associated schema. Load if it not loaded before.
      // Note: the ST version needs to match the Ack first ISA version, otherwise there is a mix.
      // This can happen when the Ack is 997 and a HIPAA structure, but shoudn't be a likely use case.
      EdiSchema schema = getEdiSchema(verpath, setId);
      // Returns null, not an exception, when no schema is found on either path.
      if (schema != null) {
        Option<Structure> option = schema.structures().get(setId);
        if (option.isEmpty()) {
          // path holds the last path tried by getEdiSchema.
          throw new IllegalArgumentException("Schema from path [" + path + "] for structure [" + setId +
            "] at version [" + version + "] does not define that structure");
        } else {
          struct = option.get();
          // Store the new schema found
          Map<String, Structure> vmap = versionStructures.computeIfAbsent(version, (x) -> new ConcurrentHashMap<String,Structure>());
          // Stored under the version key, not verpath, so the next lookup for this version finds
          // it directly.
          vmap.put(setId, struct);
        }
      }
    }
    return struct;
  }
  
  /** Method extracted to get a schema from a path and save to a field. */
  private EdiSchema getEdiSchema(String versionNumber, String setId) {
    // 1. Try to find within classpath
    path = SchemaCache.classpathSchemaPath(versionNumber, setId);
    // Classpath first, then a relative file. The path field is left at the last path tried and is
    // used in error messages.
    EdiSchema schema = schemaCache.getSchema(path, yamlrdr, includeIgnored);
    if (schema == null ) {
      // 2. If fails, try to find it as a relative file path.
      path = SchemaCache.fileSchemaPath(versionNumber, setId);
      schema = schemaCache.getSchema(path, yamlrdr, includeIgnored);
    }
    return schema;
  }
  
  /** Load and extract envelope segments for the envelopes */
  private Map<String, Segment> loadEnvelopeSegments(EdiSchema schema) {
    String schemaVersion = schema.ediVersion().versionKey();
    Map<String, Segment> envelopeSegments = extractEnvelopeSegmentsFrom(schema);
    // If the version already has segments, the stored ones are kept, yet the newly extracted map
    // is returned.
    loadedEnvelopeSegments.putIfAbsent(schemaVersion, envelopeSegments);
    return envelopeSegments;
  }
  
  /** 
   * Get only the envelope segment structures
   * @param schema the schema from where extract the envelope segment structures.
   */
  private Map<String, Segment> extractEnvelopeSegmentsFrom(EdiSchema schema) {
    // Keyed by tag, so a later segment with the same tag replaces an earlier one. Each segment is
    // normalized before it is stored.
    HashMap<String, Segment> envelopeSegments = new HashMap<String,Segment>();

    Traversable<Tuple2<String,Segment>> filteredSegments = schema.segments().filter(
      segmentEntry -> ediForm.isEnvelopeSegment(segmentEntry._2.tag()));
    filteredSegments.foreach(
      segmentEntry -> envelopeSegments.put(
        segmentEntry._2.tag(), X12SchemaDefs.normalizeSegment(segmentEntry._2))
    );
    return envelopeSegments;
  }

  /**
   * Get envelope segments of a specified ediVersion and transactioSetId.
   *
   * @param version the EDI version key
   * @param setId the transaction set ID
   * @return a map with the segments.
   */
  public Map<String, Segment> getEnvelopeSegmentsBy(String version, String setId) {
    // Cached by version key. On a miss, the first character of the key is dropped to form the path
    // version.
    if (loadedEnvelopeSegments.containsKey(version)) {
      // 1. return the envelope segments if they were found loaded in cache.
      return loadedEnvelopeSegments.get(version);
    }

    // 2. the envelope segments are not loaded yet.
    EdiSchema schema = getEdiSchema(version.substring(1), setId);
    if (schema != null) {
      // 3. the schema was found, now we need to extract the envelope segments.
      return loadEnvelopeSegments(schema);
    }

    // The message shows the file path, the last one tried.
    throw new NotFoundException(String.format("The schema for this path '%s' couldn't be found.", path));
  }

  /**
   * Update the acknowledgement schema for the Runtime parser.
   * 
   * @param version the ISA element ver id for the EDI version.
   * @param isGenerate999Acks if true, use the 999 schema, otherwise use the 997 schema.
   */
  public X12AckSchema updateAckSchema(String version, boolean isGenerate999Acks) {
    // For HIPAA versions the flag is ignored: both version and type switch to the HIPAA 999 ack.
    String typeAck = "";
    if (isGenerate999Acks) { typeAck = "999"; }
    else { typeAck = "997"; }
    
    // adjust the version for hipaa
    if (X12SchemaDefs.isHipaaVersion(version)) {
      version = X12SchemaDefs.getAckHipaaVersion();
      typeAck = "999";
    }
    
    // When found, the ack schema is replaced and returned; otherwise the current one stays in
    // place.
    EdiSchema ediSchema = getEdiSchema(version, typeAck);
    if (ediSchema != null) {
      ackSchema = new X12AckSchema(X12AckSchema$.MODULE$.acknowledgmentDef(Option.apply(ediSchema), isGenerate999Acks, ediSchema.ediVersion()));
      LOGGER.debug(String.format("Updating Acknowledgement structure to '%s' version '%s'.",typeAck, version));
      return ackSchema;
    }
    
    LOGGER.warn(String.format("Acknowledgement structure '%s' does not exist for version '%s'. A default definition will be used instead.",
                                typeAck, version));
    // Null tells the caller that the existing default ack definition is still in use.
    return null;
  }
}
