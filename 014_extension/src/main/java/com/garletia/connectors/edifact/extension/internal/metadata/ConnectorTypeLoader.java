/*
 * Builds the metadata type for EDIFACT data from the structures the config holds for each version
 * and message. getMetadata takes the config from the metadata context, makes a loader with the
 * writer's send syntax version, and calls load with "read" or "write". load builds a root object
 * holding the delimiters, a messages map keyed first by version and then by message ident, and
 * fields for CONTRL acknowledgements. The read shape marks more fields required and adds error
 * lists. The helpers add fields to a builder they are given, and StructureHandler fills in each
 * segment and structure.
 */
package com.garletia.connectors.edifact.extension.internal.metadata;

import com.garletia.connectors.edifact.extension.api.config.SyntaxVersion;
import com.garletia.connectors.edifact.extension.internal.config.EdifactConfig;
import com.garletia.connectors.edifact.extension.internal.param.WriterParams;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.edifact.EdifactError;
import com.garletia.flatfile.schema.edifact.EdifactForm$;
import com.garletia.flatfile.schema.edifact.EdifactSchemaDefs;
import com.garletia.flatfile.schema.model.Structure;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.mule.flatfile.metadata.schema.StructureHandler;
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

/**
 * Set up the type loader for EDIFACT flat file types.
 */
public class ConnectorTypeLoader implements TypeLoader {

  // Type loader label to distinguish type in debug data.
  public static final String EDIFACT_LABEL = "EDIFACT";
  /**
   * This format is attached to the root built in load, and its label is also the category name the
   * resolvers report.
   */
  public static final MetadataFormat EDIFACT = new MetadataFormat(EDIFACT_LABEL, "edifact", "application/text");
  /**
   * Only "read" selects the read shape. Any other identifier, including "write", builds the write
   * shape.
   */
  public static final String INPUT_IDENTIFIER = "write";
  public static final String OUTPUT_IDENTIFIER = "read";

  /**
   * Selects the CONTRL, UNB and UNH definitions for both the read and the write shape.
   */
  private final SyntaxVersion syntaxVersion;
  /**
   * The outer key is the version and the inner key is the message. load walks both in sorted key
   * order.
   */
  private final Map<String, Map<String, Structure>> versionStructs;

  /**
   * Define the general types available based on external schema files.
   *
   * @param syntax         the syntax version used by the application
   * @param verstructs  - structures by version and message
   */
  private ConnectorTypeLoader(SyntaxVersion syntax, Map<String, Map<String, Structure>> verstructs) {
    this.syntaxVersion = syntax;
    this.versionStructs = verstructs;
  }

  /**
   * Throws MetadataResolvingException with INVALID_CONFIGURATION when the context carries no
   * config.
   */
  public static MetadataType getMetadata(MetadataContext context, String form)
          throws MetadataResolvingException {
    // Dynamically build type to include established EDIFACT 'structures'
    Optional<Object> configValue = context.getConfig();
    EdifactConfig config = (EdifactConfig) configValue.orElseThrow(
            () -> new MetadataResolvingException(
                    "No configuration supplied for metadata generation",
                    FailureCode.INVALID_CONFIGURATION));

    Map<String, Map<String, Structure>> verstructs = config.getVersionStructures();
    WriterParams writerParams = config.getWriterParams();

    // A new loader is built on each call. Read metadata also uses the writer's send syntax
    // version.
    Optional<MetadataType> optionalType = new ConnectorTypeLoader(writerParams.getSendSyntaxVersion(), verstructs).load(form);
    return optionalType.orElseThrow(
            () -> new MetadataResolvingException("Unable to create metadata",
                    FailureCode.INVALID_CONFIGURATION));
  }

  @Override
  public Optional<MetadataType> load(String identifier) {
    // Behaves the same as the two-argument form, with no type alias.
    return load(identifier, null);
  }

  @Override
  public Optional<MetadataType> load(String identifier, String typeAlias) {
    final BaseTypeBuilder baseBuilder = new BaseTypeBuilder(EDIFACT);

    final ObjectTypeBuilder root = baseBuilder.objectType();

    // The delimiter string is limited to length 5. It is required only when reading, so data to be
    // written may leave it out.
    MetadataType delimType = baseBuilder.stringType().length(5).build();
    // This flag decides which fields are required, whether the error lists exist, and which
    // acknowledgement fields are added.
    boolean readData = OUTPUT_IDENTIFIER.equals(identifier);
    root.addField().key(SchemaJavaValues.delimiterCharacters())
            .description("Delimiter characters")
            .value(delimType).required(readData);

    // A single handler is used for every segment and structure built during this call.
    StructureHandler structHandler = new StructureHandler(EDIFACT, EdifactForm$.MODULE$, Collections.emptyMap());

    ObjectFieldTypeBuilder dataField = root.addField();
    // Its value is an object with one field per version, and each version holds one repeated field
    // per message.
    dataField.key(EdifactSchemaDefs.messagesMap()).required(readData).description("Messages");
    ObjectTypeBuilder dataObject = dataField.value().objectType();

    // Iterate over versions and their message structures, adding entries for each.
    String[] vkeys = versionStructs.keySet().toArray(new String[]{});
    // Sorting gives a stable field order. For example, version keys {"B","A"} produce field A and
    // then field B, and the message keys inside each version are sorted the same way.
    Arrays.sort(vkeys);
    for (String vkey : vkeys) {
      ObjectFieldTypeBuilder versionField = dataObject.addField();
      versionField.key(vkey);
      ObjectTypeBuilder versionObject = versionField.value().objectType();

      Map<String, Structure> vmap = versionStructs.get(vkey);
      String[] skeys = vmap.keySet().toArray(new String[]{});
      Arrays.sort(skeys);
      for (String skey : skeys) {
        Structure struct = vmap.get(skey);
        addStructure(struct, readData, versionObject, structHandler);
      }
    }

    // Add Functional Acknowledgements (CONTRL)
    Structure ackStruct = EdifactSchemaDefs.contrlMsg(syntaxVersion.syntaxVersion);
    // Reading adds a required top-level error list and two repeated acknowledgement lists. Each
    // entry pairs a required UNB with the CONTRL structure.
    if (readData) {
      addErrorList(root, "Parser errors and warnings", true);

      ObjectFieldTypeBuilder genAcksGenField = root.addField();
      genAcksGenField.key(SchemaJavaValues.functionalAcksGenerated())
              .description("Generated CONTRL Acknowledgments")
              .required().repeated(true);
      ObjectTypeBuilder ackBuilder = genAcksGenField.value().objectType();
      addUNB(ackBuilder, "Paired Interchange Header (UNB)", true, structHandler);
      structHandler.buildStructure(ackStruct, readData, ackBuilder);

      ObjectFieldTypeBuilder genRcvAcksField = root.addField();
      genRcvAcksField.key(EdifactSchemaDefs.functionalAcksReceived())
              .description("Received CONTRL Acknowledgments")
              .repeated(true);
      ackBuilder = genRcvAcksField.value().objectType();
      addUNB(ackBuilder, "Received Interchange Header (UNB)", true, structHandler);
      structHandler.buildStructure(ackStruct, readData, ackBuilder);
    } else { // Writing: build with send interchange details
      // Writing adds an optional UNB at the root for send defaults, followed by a repeated list of
      // CONTRL acknowledgements to send.
      addUNB(root, "Send Interchange Header (UNB) defaults", false, structHandler);

      ObjectFieldTypeBuilder genAcksSendField = root.addField();
      genAcksSendField.key(EdifactSchemaDefs.functionalAcksToSend())
              .description("CONTRL Acknowledgments to send")
              .repeated(true);
      ObjectTypeBuilder sendAckBuilder = genAcksSendField.value().objectType();
      // readData is false in this branch, so this UNB is optional.
      addUNB(sendAckBuilder, "Interchange Header (UNB)", readData, structHandler);
      structHandler.buildStructure(ackStruct, readData, sendAckBuilder);
    }

    // The alias is applied to the root before it is built.
    MetadataTypeUtils.addTypeAlias(root, typeAlias);

    return Optional.of(root.build());
  }

  /**
   * Adds a repeated field named by the message ident. In order, it holds the error list (read
   * shape only), the UNB, the UNH header, and then the message's own contents.
   */
  private void addStructure(Structure struct, boolean readData, ObjectTypeBuilder versionObject, StructureHandler structHandler) {
    ObjectFieldTypeBuilder structField = versionObject.addField();
    structField.key(struct.ident()).repeated(true).description(struct.name());
    ObjectTypeBuilder structBuilder = structField.value().objectType();

    if (readData) {
      addErrorList(structBuilder, "Parser errors and warnings in message", false);
    }
    addUNB(structBuilder, "Interchange Header (UNB)", readData, structHandler);

    ObjectFieldTypeBuilder unhField = structBuilder.addField();
    unhField.key(EdifactSchemaDefs.messageHeaderKey())
            .required(readData).description("Message Header (UNH)");
    // The UNH shape follows the loader's syntax version, not the version key the message sits
    // under.
    structHandler.buildSegment(EdifactSchemaDefs.unhSegment(syntaxVersion.syntaxVersion), unhField);

    structHandler.buildStructure(struct, readData, structBuilder);
  }

  /**
   * Adds the interchange field, whose value is the UNB segment for the loader's syntax version.
   */
  private void addUNB(ObjectTypeBuilder parent, String describe, boolean required, StructureHandler structHandler) {
    ObjectFieldTypeBuilder unbField = parent.addField();
    unbField.key(SchemaJavaValues.interchangeKey()).required(required).description(describe);
    structHandler.buildSegment(EdifactSchemaDefs.unbSegment(syntaxVersion.syntaxVersion), unbField);
  }

  /**
   * Adds a repeated error list whose entries use the EdifactError Java type.
   */
  private void addErrorList(ObjectTypeBuilder parent, String describe, boolean required) {
    ObjectFieldTypeBuilder errorsField = parent.addField();
    errorsField.key(SchemaJavaValues.errorListKey()).
            description(describe).required(required).repeated(true);

    // Error list entries use the EdifactError Java type
    JavaTypeLoader loader = new JavaTypeLoader(this.getClass().getClassLoader());
    // The Java type loader uses this class's class loader to find EdifactError.
    MetadataType javaType = loader.load(EdifactError.class);
    errorsField.value(javaType);
  }
}
