package com.garletia.connectors.x12pre.extension.internal.metadata;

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

/** X12 TypeLoader implementation for Metadata resolvers. */
public class ConnectorTypeLoader implements TypeLoader {

  /**
   * Single format object used for every type built here, so all fields share the X12 format.
   */
  public static final MetadataFormat X12 =
      new MetadataFormat("X12", "x12", new String[] {"application/text"});
  /**
   * Only "read" selects the read layout; any other identifier, including null, builds the write
   * layout.
   */
  public static final String INPUT_IDENTIFIER = "write";
  public static final String OUTPUT_IDENTIFIER = "read";

  private final Structure ackStructure;
  private final boolean addParserAck;
  private final Map<String, Map<String, Structure>> versionStructs;

  /**
   * Outer keys are version keys, inner keys are structure idents; both are sorted in load, so map
   * order does not matter.
   */
  public ConnectorTypeLoader(
      Structure ackDef,
      boolean addParserAckFlag,
      Map<String, Map<String, Structure>> structsByVersion) {
    ackStructure = ackDef;
    addParserAck = addParserAckFlag;
    versionStructs = structsByVersion;
  }

  /**
   * Loads the {@code MetadataType} resolved from an identifier
   *
   * @param identifier the identifier, "read" or "write"
   * @return a {@code MetadataType} instance containing the metadata
   */
  @Override
  public Optional<MetadataType> load(String identifier) {
    // A null alias is passed on to MetadataTypeUtils.addTypeAlias unchanged.
    return load(identifier, null);
  }

  /**
   * Loads the {@code MetadataType} resolved from an identifier with an alias
   *
   * @param identifier the identifier, "read" or "write"
   * @param typeAlias the type alias to apply to the built {@code MetadataType}
   * @return a {@code MetadataType} instance containing the metadata
   */
  @Override
  public Optional<MetadataType> load(String identifier, String typeAlias) {
    BaseTypeBuilder baseBuilder = new BaseTypeBuilder(X12);
    ObjectTypeBuilder root = baseBuilder.objectType();

    // Delimiter characters are described as a string of length 4.
    MetadataType delimType = baseBuilder.stringType().length(4).build();
    //
    // Delimiter Characters field, required on Read
    //
    boolean readData = OUTPUT_IDENTIFIER.equals(identifier);
    root.addField().key(SchemaJavaValues.delimiterCharacters()).description("Delimiter characters").value(delimType)
        .required(readData);

    // use the ackStructure to help us with 'var' and 'opt' structures.
    EdiForm form = ackStructure.version().ediForm();
    // One handler built from the ack structure's EDI form serves every version, so all versions
    // are described with that form.
    StructureHandler structHandler = new StructureHandler(X12, form, Collections.emptyMap());

    ObjectFieldTypeBuilder dataField = root.addField();
    dataField.key(X12SchemaDefs.transactionsMap()).required().description("Transaction sets");

    ObjectTypeBuilder dataObject = dataField.value().objectType();

    // Sorting version keys, and set idents below, keeps the field order the same however the maps
    // iterate.
    String[] vkeys = versionStructs.keySet().toArray(new String[0]);
    Arrays.sort(vkeys);
    for (String vkey : vkeys) {
      ObjectFieldTypeBuilder versionField = dataObject.addField();
      versionField.key(vkey);
      ObjectTypeBuilder versionObject = versionField.value().objectType();

      Map<String, Structure> vmap = versionStructs.get(vkey);

      //
      // Add each structure under it's key (i.e ident / 214)
      //
      String[] skeys = vmap.keySet().toArray(new String[0]);
      Arrays.sort(skeys);
      for (String skey : skeys) {
        Structure struct = vmap.get(skey);
        addStructure(struct, readData, versionObject, baseBuilder, structHandler);
      }

      // Add the parser-defined ack structure, e.g., a 997 or 999, if it wasn't defined
      // in the schemas. The Interchange Control (ISA) version must be correct, to ensure the
      // correct element layouts from this version.
      if (addParserAck
          && !vmap.containsKey(ackStructure.ident())
          && (ackStructure.version().version().length() == 6)) {
        // Added only when this version has no schema structure with the same ident, so each ident
        // yields a single field.
        addStructure(ackStructure, readData, versionObject, baseBuilder, structHandler);
      }
    }

    // used for Interchange Response (TA1) segment fields
    SegmentHandler ta1Handler = new SegmentHandler(form, X12, Collections.emptyMap());

    // Read adds parser errors, generated functional acks and TA1s, and received TA1s. Write adds
    // ISA/GS defaults and TA1s to send.
    if (readData) {
      // parser errors and warnings
      addErrorList(root, "Parser errors and warnings (of all levels)", true);

      // Add generated Functional Ack
      ObjectFieldTypeBuilder genAcksGenField = root.addField();
      genAcksGenField
          .key(SchemaJavaValues.functionalAcksGenerated())
          .description("Generated Functional Acknowledgments")
          .required();
      // Each generated ack carries the received ISA and GS it answers, followed by the ack
      // structure's own fields.
      ObjectTypeBuilder ackBuilder = baseBuilder.objectType();
      addISA(ackBuilder, "Received Interchange Header (ISA)", true, structHandler);
      addGS(ackBuilder, "Received Functional Group Header (GS)", true, structHandler);
      structHandler.buildStructure(ackStructure, readData, ackBuilder);
      genAcksGenField.value().arrayType().of(ackBuilder);

      TypeConverterFactory.buildTypeConverter(X12);
      // add generated TA1
      ObjectTypeBuilder genTa1Builder = baseBuilder.objectType();
      ta1Handler.buildSegment(X12Acknowledgment.segTA1(), genTa1Builder);
      addISA(genTa1Builder, "Interchange Header (ISA)", true, structHandler);
      MetadataType genTa1Type = genTa1Builder.build();
      ObjectFieldTypeBuilder genTA1sGenField = root.addField();
      genTA1sGenField
          .key(SchemaJavaValues.interchangeAcksGenerated())
          .description("Generated TA1 Acknowledgments")
          .required();
      genTA1sGenField.value().arrayType().of(genTa1Type);

      // build array object for recieved TA1s
      genTa1Builder = baseBuilder.objectType();
      // A new builder is needed because the previous one already holds ISA fields; received TA1s
      // carry only the TA1 segment fields.
      ta1Handler.buildSegment(X12Acknowledgment.segTA1(), genTa1Builder);

      ObjectFieldTypeBuilder genTA1sRcvField = root.addField();
      genTA1sRcvField
          .key(SchemaJavaValues.interchangeAcksReceived())
          .description("Received TA1 Acknowledgments");
      genTA1sRcvField.value().arrayType().of(genTa1Builder);
    } else {

      // On write, ISA and GS at the root are optional defaults rather than required headers.
      addISA(root, "Send Interchange Header (ISA) defaults", false, structHandler);
      addGS(root, "Functional Group Header (GS) defaults", false, structHandler);

      ObjectTypeBuilder genTa1Builder = baseBuilder.objectType();
      ta1Handler.buildSegment(X12Acknowledgment.segTA1(), genTa1Builder);
      ObjectFieldTypeBuilder genTA1sSendField = root.addField();
      genTA1sSendField
          .key(SchemaJavaValues.interchangeAcksToSend())
          .description("TA1 Acknowledgments to send");
      genTA1sSendField.value().arrayType().of(genTa1Builder);
    }

    MetadataTypeUtils.addTypeAlias(root, typeAlias);
    return Optional.of(root.build());
  }

  /**
   * Adds one array field per structure, keyed by its ident. On read, ISA, GS, ST and SE are
   * required and errors are included; on write, all of these are optional.
   */
  private void addStructure(
      Structure struct,
      boolean readData,
      ObjectTypeBuilder versionObject,
      BaseTypeBuilder baseBuilder,
      StructureHandler structHandler) {
    ObjectFieldTypeBuilder structField = versionObject.addField();
    structField.key(struct.ident()).description(struct.name()); // e.g. "214" and its name
    ObjectTypeBuilder structBuilder = baseBuilder.objectType();

    if (readData) {
      // only include errors/warnings on the Read structures
      addErrorList(structBuilder, "Parser errors and warnings in transaction set", false);
    }

    addISA(structBuilder, "Interchange Header (ISA)", readData, structHandler);
    addGS(structBuilder, "Functional Group Header (GS)", readData, structHandler);

    // For all structures, add ST and SE segments.
    ObjectFieldTypeBuilder stField = structBuilder.addField();
    stField
        .key(X12SchemaDefs.setHeaderKey())
        .required(readData)
        .description("Transaction Set Header (ST)");
    structHandler.buildSegment(X12SchemaDefs.STSegment(), stField);

    ObjectFieldTypeBuilder seField = structBuilder.addField();
    seField
        .key(X12SchemaDefs.setTrailerKey())
        .required(readData)
        .description("Transaction Set Trailer (SE)");
    structHandler.buildSegment(X12SchemaDefs.SESegment(), seField);

    // IEA and GE are always optional, for either direction
    ObjectFieldTypeBuilder ieaField = structBuilder.addField();
    ieaField
        .key(X12SchemaDefs.interchangeTrailerKey())
        .required(false)
        .description("Interchange Control Trailer (IEA)");
    structHandler.buildSegment(X12SchemaDefs.IEASegment(), ieaField);

    ObjectFieldTypeBuilder geField = structBuilder.addField();
    geField
        .key(X12SchemaDefs.groupTrailerKey())
        .required(false)
        .description("Functional Group Trailer (GE)");
    structHandler.buildSegment(X12SchemaDefs.GESegment(), geField);

    // Add structure as array type
    structField.value().arrayType().of(structHandler.buildStructure(struct, readData, structBuilder));
  }

  private void addGS(
      ObjectTypeBuilder parent, String describe, boolean required, StructureHandler structHandler) {
    ObjectFieldTypeBuilder gsField = parent.addField();
    gsField.key(SchemaJavaValues.groupKey()).required(required).description(describe);
    structHandler.buildSegment(X12SchemaDefs.GSSegment(), gsField);
  }

  private void addISA(
      ObjectTypeBuilder parent, String describe, boolean required, StructureHandler structHandler) {
    ObjectFieldTypeBuilder isaField = parent.addField();
    isaField.key(SchemaJavaValues.interchangeKey()).required(required).description(describe);
    structHandler.buildSegment(X12SchemaDefs.ISASegment(), isaField);
  }

  /**
   * The list element type comes from the X12Error Java class, loaded with this class's class
   * loader.
   */
  private void addErrorList(ObjectTypeBuilder parent, String describe, boolean required) {
    ObjectFieldTypeBuilder errorsField = parent.addField();
    errorsField.key(SchemaJavaValues.errorListKey()).description(describe).required(required);

    BaseTypeBuilder.create(MetadataFormat.JAVA).objectType();

    // the list elements are the Java type of the parser's X12Error
    JavaTypeLoader loader = new JavaTypeLoader(getClass().getClassLoader());
    MetadataType javaType = loader.load(X12Error.class);
    errorsField.value().arrayType().of(javaType);
  }
}
