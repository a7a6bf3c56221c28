/*
 * Builds the Mule metadata types that describe the map exchanged by the X12 read and write
 * operations. getMetadata takes the version structures, acknowledgment schema and parser
 * parameters from the X12Config in the metadata context, creates a loader from them and asks it
 * for the "read" or "write" shape. load assembles one root object holding delimiter characters and
 * a transactions map keyed by version, then by transaction set identifier. For reading it adds
 * parser errors and generated or received acknowledgments; for writing it adds ISA, GS and TA1
 * defaults. The private helpers each add one field to a given builder and use a shared
 * StructureHandler for segment layouts.
 */
package com.garletia.connectors.x12.extension.internal.metadata;

import com.garletia.connectors.x12.extension.internal.config.X12Config;
import com.garletia.connectors.x12.extension.internal.param.ParserParams;
import com.garletia.flatfile.lexical.TypeFormatConstants;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.EdiForm;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.x12.X12Acknowledgment;
import com.garletia.flatfile.schema.x12.X12Error;
import com.garletia.flatfile.schema.x12.X12SchemaDefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.mule.flatfile.metadata.schema.SegmentHandler;
import org.mule.flatfile.metadata.schema.StructureHandler;
import org.mule.flatfile.metadata.schema.TypeConverterFactory;
import org.mule.metadata.api.TypeLoader;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectFieldTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.utils.MetadataTypeUtils;
import org.mule.metadata.java.api.JavaTypeLoader;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;

public class ConnectorTypeLoader implements TypeLoader {

  /**
   * Format given to the base builder, the StructureHandler and the type converter factory below.
   */
  public static final MetadataFormat X12 = new MetadataFormat("X12", "x12", new String[] { "application/text" });

  /**
   * Identifiers passed to load. Only "read" gives the read operation's output shape; any other
   * value, including "write", gives the write shape.
   */
  public static final String INPUT_IDENTIFIER = "write";
  public static final String OUTPUT_IDENTIFIER = "read";

  private final Structure ackStructure;
  /**
   * When true, the acknowledgment structure is added to each version that has no structure with
   * the acknowledgment's identifier.
   */
  private final boolean addParserAck;
  /**
   * Transaction set structures keyed first by version and then by structure identifier. load walks
   * both levels in sorted key order.
   */
  private final Map<String, Map<String, Structure>> versionStructs;

  private ConnectorTypeLoader(Structure ack, boolean addAck, Map<String, Map<String, Structure>> verstructs) {
    this.ackStructure = ack;
    this.addParserAck = addAck;
    this.versionStructs = verstructs;
  }

  /**
   * Fails with INVALID_CONFIGURATION when the context holds no X12Config, and also when the loader
   * returns no type for the form.
   */
  public static MetadataType getMetadata(final MetadataContext context, String form) throws MetadataResolvingException {
    X12Config config = context.<X12Config>getConfig().<MetadataResolvingException>orElseThrow(
          () -> new MetadataResolvingException("No configuration supplied for metadata generation",
                                               FailureCode.INVALID_CONFIGURATION));
    Map<String, Map<String, Structure>> verstructs = config.getVersionStructures();
    ParserParams parserParams = config.getParserParams();
    // The loader is built from the acknowledgment schema's structure, the parser's
    // include-FA-schema flag and the version structure map.
    TypeLoader loader = new com.garletia.connectors.x12pre.extension.internal.metadata.ConnectorTypeLoader(config.getAckSchema().acknowledgmentDef().structure(), parserParams.isIncludeFASchema(), verstructs);
    Optional<MetadataType> opttype = loader.load(form);
    return opttype.orElseThrow(() -> new MetadataResolvingException("Unable to create metadata",
                                                                    FailureCode.INVALID_CONFIGURATION));

  }

  @Override
  public Optional<MetadataType> load(String identifier) {
    return load(identifier, null);
  }

  @Override
  public Optional<MetadataType> load(String identifier, String typeAlias) {
    BaseTypeBuilder baseBuilder = new BaseTypeBuilder(X12);
    ObjectTypeBuilder root = baseBuilder.objectType();

    // Delimiter characters are described as a string of length 4.
    MetadataType delimType = baseBuilder.stringType().length(4).build();

    // Only the exact identifier "read" selects the read shape. In that shape the delimiters field
    // is required, while for writing it may be omitted.
    boolean readData = OUTPUT_IDENTIFIER.equals(identifier);
    root.addField().key(SchemaJavaValues.delimiterCharacters()).description("Delimiter characters").value(delimType).required(readData);

    // The EDI form comes from the acknowledgment structure's version and is used by both the
    // structure handler and the TA1 segment handler.
    EdiForm form = ackStructure.version().ediForm();
    StructureHandler structHandler = new StructureHandler(X12, form, Collections.emptyMap());
    ObjectFieldTypeBuilder dataField = root.addField();
    dataField.key(X12SchemaDefs.transactionsMap()).required().description("Transaction sets");
    ObjectTypeBuilder dataObject = dataField.value().objectType();
    // Example: versions "00501" and "00401" produce the fields 00401 and then 00501, each holding
    // one repeated field per transaction set.
    String[] vkeys = versionStructs.keySet().toArray(new String[0]);
    Arrays.sort(vkeys); // puts versions in order like "00500" next to "00501"
    for (String vkey : vkeys) {
      ObjectFieldTypeBuilder versionField = dataObject.addField();
      versionField.key(vkey);
      ObjectTypeBuilder versionObject = versionField.value().objectType();
      Map<String, Structure> vmap = versionStructs.get(vkey);
      String[] skeys = vmap.keySet().toArray(new String[0]);
      Arrays.sort(skeys); // puts structures in order like "856" next to "860"
      for (String skey : skeys) {
        Structure struct = vmap.get(skey);
        addStructure(struct, readData, versionObject, structHandler);
      }
      // The identifier check stops a version whose map already has a key equal to the
      // acknowledgment's identifier from getting a second field with the same key.
      if (addParserAck && !vmap.containsKey(ackStructure.ident())) {
        addStructure(ackStructure, readData, versionObject, structHandler);
      }
    }

    // Reading adds the top-level error list plus three acknowledgment lists. The error list and
    // the two generated lists are required, while the received TA1 list is not.
    if (readData) {
      // errors when reading
      addErrorList(root, "Parser errors and warnings (of all levels)", true);

      // generated Functional Acknowledgments
      ObjectFieldTypeBuilder genAcksGenField = root.addField();
      genAcksGenField.key(SchemaJavaValues.functionalAcksGenerated()).description("Generated Functional Acknowledgments")
            .required().repeated(true);
      ObjectTypeBuilder ackBuilder = genAcksGenField.value().objectType();
      addISA(ackBuilder, "Received Interchange Header (ISA)", true, structHandler);
      addGS(ackBuilder, "Received Functional Group Header (GS)", true, structHandler);
      // Each generated acknowledgment carries the received ISA and GS headers, followed by the
      // content of the acknowledgment structure.
      structHandler.buildStructure(ackStructure, readData, ackBuilder);

      // Mule-generated TA1 Interchange Acknowledgments
      Map<TypeFormatConstants.GenericType, MetadataType> types = TypeConverterFactory.buildTypeConverter(X12);
      SegmentHandler genTa1Handler = new SegmentHandler(form, types, Collections.emptyMap());
      ObjectTypeBuilder genTa1Builder = baseBuilder.objectType();
      genTa1Handler.buildSegment(X12Acknowledgment.segTA1(), genTa1Builder);
      addISA(genTa1Builder, "Interchange Header (ISA)", true, structHandler);
      MetadataType genTa1Type = genTa1Builder.build();
      ObjectFieldTypeBuilder genTA1sGenField = root.addField();
      genTA1sGenField.key(SchemaJavaValues.interchangeAcksGenerated()).description("Generated TA1 Acknowledgments")
            .required().repeated(true).value(genTa1Type);

      // TA1 Interchange Acknowledgments received
      ObjectFieldTypeBuilder genTA1sRcvField = root.addField();
      genTA1sRcvField.key(SchemaJavaValues.interchangeAcksReceived()).description("Received TA1 Acknowledgments").repeated(true);
      // Received TA1s get the TA1 segment layout directly, with no ISA header field.
      structHandler.buildSegment(X12Acknowledgment.segTA1(), genTA1sRcvField);
    } else {
      // write data
      addISA(root, "Send Interchange Header (ISA) defaults", false, structHandler);
      addGS(root, "Functional Group Header (GS) defaults", false, structHandler);

      // TA1 Interchange Acknowledgments to send
      ObjectFieldTypeBuilder genTA1sSendField = root.addField();
      genTA1sSendField.key(SchemaJavaValues.interchangeAcksToSend()).description("TA1 Acknowledgments to send");
      structHandler.buildSegment(X12Acknowledgment.segTA1(), genTA1sSendField);
      // Set to repeated after the segment layout is added, so the TA1s to send form a list.
      genTA1sSendField.repeated(true);
    }

    // The optional alias is attached to the root before it is built.
    MetadataTypeUtils.addTypeAlias(root, typeAlias);
    return Optional.of(root.build());
  }

  /**
   * Adds one repeated field per transaction set, keyed by its identifier and described by its
   * name. Each entry holds the ISA, GS and ST headers ahead of the structure body. The headers and
   * the ST key are required only when reading, and the error list is added only when reading.
   */
  private void addStructure(Structure struct, boolean readData, ObjectTypeBuilder versionObject,
        StructureHandler structHandler) {
    ObjectFieldTypeBuilder structField = versionObject.addField();
    structField.key(struct.ident()).repeated(true).description(struct.name());
    ObjectTypeBuilder transactionObject = structField.value().objectType();
    if (readData) {
      addErrorList(transactionObject, "Parser errors and warnings in transaction set", false);
    }
    addISA(transactionObject, "Interchange Header (ISA)", readData, structHandler);
    addGS(transactionObject, "Functional Group Header (GS)", readData, structHandler);
    ObjectFieldTypeBuilder stField = transactionObject.addField();
    stField.key(X12SchemaDefs.setKey()).required(readData).description("Transaction Set Header (ST)");
    structHandler.buildSegment(X12SchemaDefs.STSegment(), stField);
    structHandler.buildStructure(struct, readData, transactionObject);
  }

  private void addGS(ObjectTypeBuilder parent, String describe, boolean required, StructureHandler structHandler) {
    ObjectFieldTypeBuilder gsField = parent.addField();
    gsField.key(SchemaJavaValues.groupKey()).required(required).description(describe);
    structHandler.buildSegment(X12SchemaDefs.GSSegment(), gsField);
  }

  private void addISA(ObjectTypeBuilder parent, String describe, boolean required, StructureHandler structHandler) {
    ObjectFieldTypeBuilder isaField = parent.addField();
    isaField.key(SchemaJavaValues.interchangeKey()).required(required).description(describe);
    structHandler.buildSegment(X12SchemaDefs.ISASegment(), isaField);
  }

  /**
   * Each error list is a repeated field whose element type is derived from the X12Error Java class
   * through this class's class loader. A new JavaTypeLoader is created on every call.
   */
  private void addErrorList(ObjectTypeBuilder parent, String describe, boolean required) {
    ObjectFieldTypeBuilder errorsField = parent.addField();
    errorsField.key(SchemaJavaValues.errorListKey()).description(describe).required(required).repeated(true);
    JavaTypeLoader loader = new JavaTypeLoader(getClass().getClassLoader());
    MetadataType javaType = loader.load(X12Error.class);
    errorsField.value(javaType);
  }

}
