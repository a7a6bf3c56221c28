/*
 * Loads and checks the HL7 schemas when the configuration starts, then exposes the results to
 * operations through getters. Each configured schema path is read through one shared YAML reader
 * and must declare the HL7 form. Its message structures are merged into a single map keyed by
 * identifier. During the merge, the MSH segment is taken from the first structure whose heading
 * starts with a reference to MSH. A structure named ACK becomes the acknowledgment structure, or a
 * bundled default ACK schema is loaded when none is given. An optional event-to-structure map is
 * read last.
 */
package com.garletia.connectors.hl7.extension.internal.config;

import org.mule.connectors.commons.template.config.ConnectorConfig;
import com.garletia.connectors.hl7.UsageKludge;
import com.garletia.connectors.hl7.extension.internal.connection.Provider;
import com.garletia.connectors.hl7.extension.internal.exception.SchemaException;
import com.garletia.connectors.hl7.extension.internal.param.DocumentParams;
import com.garletia.connectors.hl7.extension.internal.param.IdentityParams;
import com.garletia.connectors.hl7.extension.internal.param.ParserParams;
import com.garletia.connectors.hl7.extension.internal.param.WriterParams;
import com.garletia.flatfile.schema.hl7.HL7FormConverter$;
import com.garletia.flatfile.schema.hl7.HL7SchemaDefs;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.model.ReferenceComponent;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.model.StructureComponent;
import com.garletia.flatfile.schema.model.StructureSequence;
import com.garletia.flatfile.schema.tools.YamlSupport;
import com.garletia.flatfile.schema.yaml.YamlReader;
import com.garletia.flatfile.schema.yaml.YamlReader$;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.extension.api.annotation.Configuration;
import org.mule.runtime.extension.api.annotation.Operations;
import org.mule.runtime.extension.api.annotation.connectivity.ConnectionProviders;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;

import scala.collection.JavaConverters;
import scala.collection.immutable.List;

@ConnectionProviders({Provider.class})
@Operations(com.garletia.connectors.hl7.extension.internal.operation.Operations.class)
@Configuration(name = "config")
public class Config implements ConnectorConfig, Startable {

  static final String HL7_PREFIX = "/hl7/";
  // Resolved through findSchema like user schema paths, giving "/hl7/v2_5_1/ACK.esl".
  static final String DEFAULT_ACK_PATH = HL7_PREFIX + "v2_5_1/ACK.esl";

  @ParameterGroup(name = "Identity")
  private IdentityParams identityParams;

  @ParameterGroup(name = "Document")
  private DocumentParams documentParams;

  @ParameterGroup(name = "Parser")
  private ParserParams parserParams;

  @ParameterGroup(name = "Writer")
  private WriterParams writerParams;

  // Stays null unless DocumentParams names an event message map.
  private Map<String, Object> eventStructures;
  // Replaced with a new map on each start; identifiers must be unique across all configured
  // schemas.
  private Map<String, Structure> structDefs;
  // Set together with mshSegmentKey from the first qualifying heading reference, in schema order.
  private Segment mshSegment;
  private String mshSegmentKey;
  private Structure ackStructure;

  private static final String HL7 = "HL7";
  private static final String ACK = "ACK";

  public IdentityParams getIdentityParams() {
    return identityParams;
  }

  public DocumentParams getDocumentParams() {
    return documentParams;
  }

  public void setDocumentParams(DocumentParams documentParams) {
    this.documentParams = documentParams;
  }

  public WriterParams getWriterParams() {
    return writerParams;
  }

  public ParserParams getParserParams() {
    return parserParams;
  }

  // Splits failures into two SchemaExceptions that both carry the path: the schema cannot be
  // found, or it cannot be read. A schema that parses but whose form text is not "HL7" is still
  // rejected.
  private EdiSchema loadAndVerifySchema(String path, YamlReader yamlrdr) {
    // Read the schema and verify it:
    YamlReader.InputSource source;
    try {
      source = YamlReader$.MODULE$.findSchema(path);
    } catch (Exception t) {
      throw new SchemaException("Schema not found " + path, t);
    }
    EdiSchema schema;
    try {
      InputStreamReader reader = new InputStreamReader(source.input(), StandardCharsets.UTF_8);
      // Reads the stream as UTF-8 and passes on the source's prefix paths and the identKeys
      // setting from DocumentParams.
      schema = getSchema(reader, source.prefixPaths(), yamlrdr, this.documentParams.isIdentKeys());
    } catch (Exception t) {
      throw new SchemaException("Error loading schema from path " + path, t);
    }
    String ediForm = schema.ediVersion().ediForm().text();
    if (!HL7.equals(ediForm)) {
      throw new SchemaException("EDI format " + schema.ediVersion().ediForm() + " " + "is not compatible with HL7");
    }
    return schema;
  }

  private EdiSchema getSchema(InputStreamReader reader, List<String> paths, YamlReader yamlReader, boolean isIdentKeys) {
    // load the schema without checking id references
    yamlReader.setCheckIdRef(false);
    return yamlReader.loadYaml(reader, paths, isIdentKeys);
  }

  // The order of steps matters: reset, load each schema, require MSH, fall back to the default
  // ACK, then read the event map. Any SchemaException thrown here aborts the start.
  @Override
  public void start() throws MuleException {

    // Reset state before loading schemas
    this.mshSegment = null;
    // Cleared so a restart does not reuse an MSH or ACK found on a previous start, which would
    // also trip the single-ACK check.
    this.ackStructure = null;

    this.structDefs = new HashMap<>();
    final YamlReader yamlrdr = new YamlReader(HL7FormConverter$.MODULE$);
    // Paths are processed in list order, so the earliest schema with a leading MSH reference
    // supplies the segment.
    for (String path : this.documentParams.getSchemas()) {
      messageStructFromConfig(path, yamlrdr, this.structDefs);
      // Checked after each path, so the first schema must define at least one structure. After
      // that the map is never empty again.
      if (this.structDefs.size() == 0) {
        throw new SchemaException("Missing message structure schema definition(s) in configuration");
      }
    }

    // Consistency checks:
    if (this.mshSegment == null) {
      throw new SchemaException("No schema definition includes MSH segment definition");
    }

    // Define ACK structure:

    if (this.ackStructure == null) {
      // Use default structure:
      EdiSchema schema = loadAndVerifySchema(DEFAULT_ACK_PATH, yamlrdr);
      // head()._2 is the structure value of the default schema's first entry.
      this.ackStructure = schema.structures().head()._2;
    }

    // Loads eventStructures when a map path is configured.
    getMapPath();

    UsageKludge.kludge();
  }

  // Adds every structure of one schema to structDefs and updates the MSH and ACK fields as a side
  // effect.
  private void messageStructFromConfig(String path, YamlReader yamlReader, Map<String, Structure> structDefs) {
    EdiSchema schema = loadAndVerifySchema(path, yamlReader);

    // Add message structure definitions:
    JavaConverters.mapAsJavaMap(schema.structures()).forEach((ident, struct) -> {
      // put returns the earlier entry, so a non-null result means this identifier was already
      // defined by this or an earlier schema.
      if (structDefs.put(ident, struct) != null) {
        throw new SchemaException("Multiple structure definitions found" + " for message structure " + ident);
      }

      // find the MSH segment definition if we haven't already found it:
      if (mshSegment == null) {
        // Take it from a leading segment reference to MSH:
        StructureComponent head = struct.heading().get().items().head();
        // Qualifies only when the first heading item is a reference whose segment tag equals the
        // MSH key. For example, heading [MSH ref, EVN ref] qualifies, while [EVN ref, MSH ref]
        // does not.
        if (head instanceof ReferenceComponent && HL7SchemaDefs.mshKey().equals(((ReferenceComponent) head).segment()
            .tag())) {
          ReferenceComponent mshReferenceComponent = ((ReferenceComponent) head);
          mshSegment = (mshReferenceComponent).segment();
          mshSegmentKey = ((ReferenceComponent) head).key();
        }
      }

      // Runs for every structure, whether or not it supplied MSH.
      defineAckStructure(struct);
    });
  }

  private void defineAckStructure(Structure struct) {
    // Matches on the exact identifier "ACK". A second match in any configured schema throws.
    if (ACK.equals(struct.ident())) {
      if (this.ackStructure != null) {
        throw new SchemaException("Only one ACK structure definition allowed");
      }
      this.ackStructure = struct;
    }
  }

  private String getMapPath() {
    String mapPath = getDocumentParams().getEventMessageMap();
    // A null or empty path skips loading and leaves eventStructures unchanged.
    if (mapPath != null && !mapPath.isEmpty()) {
      InputStream is = YamlReader$.MODULE$.findSchema(mapPath).input();
      this.eventStructures = YamlSupport.readMap(is, StandardCharsets.UTF_8);
    }
    return mapPath;
  }

  public Map<String, Object> getEventStructures() {
    return this.eventStructures;
  }

  public Map<String, Structure> getStructDefs() {
    return structDefs;
  }

  public Segment getMshSegment() {
    return this.mshSegment;
  }

  public Structure getAckStructure() {
    return ackStructure;
  }

  public String getMshSegmentKey() {
    return mshSegmentKey;
  }
}
