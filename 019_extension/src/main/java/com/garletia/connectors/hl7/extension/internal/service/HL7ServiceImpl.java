/*
 * Implements HL7 read and write from the connector configuration, which supplies the parser flags,
 * identities, encoding, the MSH and ACK structures and the map of message structures. read builds
 * an HL7ParserConfig, then lets an anonymous envelope handler check the processing ID and pick a
 * Structure from the MSH data; exceptions raised while parsing become ParseException. write
 * resolves the structure from the payload's structure id, walks data, then structure, then MSH to
 * get the message number, and returns the writer's output from an in-memory buffer. Neither method
 * keeps state between calls; both query the config each time.
 */
package com.garletia.connectors.hl7.extension.internal.service;

import com.garletia.connectors.hl7.extension.internal.config.HL7Config;
import com.garletia.connectors.hl7.extension.internal.config.HL7ProcessingId;
import com.garletia.connectors.hl7.extension.internal.connection.HL7Connection;
import com.garletia.connectors.hl7.extension.internal.exception.ParseException;
import com.garletia.connectors.hl7.extension.internal.exception.WriteException;
import com.garletia.connectors.hl7.extension.internal.param.DocumentParams;
import com.garletia.connectors.hl7.extension.internal.param.IdentityParams;
import com.garletia.connectors.hl7.extension.internal.param.ParserParams;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.hl7.HL7EnvelopeHandler;
import com.garletia.flatfile.schema.hl7.HL7Identity.HL7IdentityInformation;
import com.garletia.flatfile.schema.hl7.HL7Identity.HierarchicDesignator;
import com.garletia.flatfile.schema.hl7.HL7NumberProvider;
import com.garletia.flatfile.schema.hl7.HL7ParserConfig;
import com.garletia.flatfile.schema.hl7.HL7SchemaDefs;
import com.garletia.flatfile.schema.hl7.HL7SchemaParser;
import com.garletia.flatfile.schema.hl7.HL7SchemaWriter;
import com.garletia.flatfile.schema.hl7.HL7WriterConfig;
import com.garletia.flatfile.schema.model.Structure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

import org.mule.connectors.commons.template.service.DefaultConnectorService;

import scala.Option;
import scala.util.Try;

public class HL7ServiceImpl extends DefaultConnectorService<HL7Config, HL7Connection> implements HL7Service {

  /**
   * Error texts shared by read and write; those built with SchemaJavaValues embed the payload key
   * names, and those ending in a space or colon get the offending identifier or description
   * appended.
   */
  static final String IDENT_NOT_SET_ERR = "Missing required '" + SchemaJavaValues.structureId() + "' value in message payload.";
  static final String STRUCTURE_LOAD_ERR = "Could not load message structure ";
  static final String MSH_LOAD_ERR = "Could not retrieve the MSH segment from the payload";
  static final String DATA_NOT_SET_ERR = "Missing required '" + SchemaJavaValues.dataKey() + "' value in message payload.";
  static final String STRUCTURE_DATA_MISSING_ERR = "No data found for specified structure id.";
  static final String STRUCTURE_NOTFOUND_ERR = "No message structure found in eventMessageMap for message ";
  static final String MSG_PROCESSING_ID_ERR = "Message processing ID does not match configured value: ";
  static final String MSG_UNCONFIG_MSG_STRUCTURE_ERR = "Unconfigured message structure: ";
  static final String MSG_MISSING_MSG_STRUCTURE_ERR = "Receive message missing message structure value";
  static final String MSG_EVENTSTRUCT_ERR = "Need eventMessageMap to identify message structure for message ";

  public HL7ServiceImpl(HL7Config config, HL7Connection connection) {
    super(config, connection);
  }

  @Override
  public Map<String, Object> read(InputStream readContent) {

    // Self and partner identities take only their application designator (namespace id, universal
    // id, universal id type) from the identity params, and each facility designator is three
    // nulls.
    IdentityParams identity = this.getConfig().getIdentityParams();

    HierarchicDesignator appSelf = new HierarchicDesignator(identity.getAppNamespaceIdSelf(),
                                                            identity.getAppUniversalIdSelf(),
                                                            identity.getAppUniversalIdTypeSelf());
    HierarchicDesignator facSelf = new HierarchicDesignator(null, null, null);
    HL7IdentityInformation selfId = new HL7IdentityInformation(appSelf, facSelf);
    HierarchicDesignator appPartner = new HierarchicDesignator(identity.getAppNamespaceIdPartner(),
                                                               identity.getAppUniversalIdPartner(),
                                                               identity.getAppUniversalIdTypePartner());

    HierarchicDesignator facPartner = new HierarchicDesignator(null, null, null);
    HL7IdentityInformation partnerId = new HL7IdentityInformation(appPartner, facPartner);
    ParserParams parser = this.getConfig().getParserParams();
    // A null extension pattern becomes the empty string so Pattern.compile never receives null; an
    // invalid regex throws PatternSyntaxException here, before the try block, so it is not wrapped
    // as ParseException.
    String extenMatch = parser.getGenericExtensionPattern();
    if (extenMatch == null) {
      extenMatch = "";
    }

    Pattern extensionPattern = Pattern.compile(extenMatch);

    // Arguments follow the HL7ParserConfig constructor order: eight fail flags, then -1, the
    // compiled pattern, the ACK and MSH structures, and one-element arrays for the self and
    // partner identities.
    HL7ParserConfig parserConfig =
        new HL7ParserConfig(parser.isValueLengthErrorFail(), parser.isInvalidCharacterInValueFail(),
                            parser.isWrongValuesRepeatsFail(), parser.isUnknownSegmentFail(), parser.isSegmentOutOfOrderFail(),
                            parser.isUnusedSegmentPresentFail(), parser.isWrongSegmentsRepeatsFail(),
                            parser.isMissingRequiredValueFail(), -1, extensionPattern, this.getConfig().getAckStructure(),
                            this.getConfig().getMshSegment(), new HL7IdentityInformation[] {selfId},
                            new HL7IdentityInformation[] {partnerId});

    DocumentParams document = this.getConfig().getDocumentParams();

    // Captured once for the handler's single-structure shortcut; lookups by identifier further
    // down query the config again.
    Map<String, Structure> structDefs = this.getConfig().getStructDefs();

    Try<Map<String, Object>> parsed = null;

    try {

      // The handler receives the MSH field data as a map and must return the Structure to parse
      // the message with, or throw LexicalException to reject it.
      HL7SchemaParser parserLex = new HL7SchemaParser(readContent, document.getCharacterEncoding().characterSet,
                                                      new HL7EnvelopeHandler() {

                                                        @Override
                                                        public Structure handleMsh(Map data)
                                                            throws LexicalException {

                                                          // If given a processing ID for this MSH segment, make sure that ID is
                                                          // the one on this segment.
                                                          HL7ProcessingId procId = parser.getProcessingId() == null ? null : HL7ProcessingId.fromCode(parser.getProcessingId().idValue);
                                                          if (procId != null) {
                                                            // We require presence of required key + sub key. If not there,
                                                            // reject the message.
                                                            @SuppressWarnings("unchecked")
                                                            Map<String, Object> procIdMap =
                                                                (Map<String, Object>) data
                                                                    .get(HL7SchemaDefs.msgProcessingIDKey());
                                                            if (procIdMap != null && procIdMap
                                                                .containsKey(HL7SchemaDefs.ptProcessingIdKey())) {
                                                              String msgProcId =
                                                                  procIdMap.get(HL7SchemaDefs.ptProcessingIdKey()).toString();
                                                              // Compares against idValue of the code after it
                                                              // passes through HL7ProcessingId.fromCode, using
                                                              // toString so a non-String field value is compared
                                                              // by its text.
                                                              if (!procId.idValue.equals(msgProcId)) {
                                                                // This message's processing ID is not for us; don't process
                                                                throw new LexicalException(MSG_PROCESSING_ID_ERR + msgProcId);
                                                              }
                                                            } else {
                                                              // This message's processing ID is not for us; don't process
                                                              throw new LexicalException(MSG_PROCESSING_ID_ERR + "<none>");
                                                            }
                                                          }

                                                          // With exactly one structure configured it is
                                                          // returned straight away, so neither eventStructures
                                                          // nor the ACK identifier is consulted; an empty
                                                          // structDefs falls through to the lookup.
                                                          if (structDefs.size() == 1) {
                                                            return structDefs.values().iterator().next();
                                                          }

                                                          // More than one message structure: need to resolve the message
                                                          // structure to use.
                                                          Map<String, Object> eventstructs =
                                                              HL7ServiceImpl.this.getConfig()
                                                                  .getEventStructures();
                                                          // A null event map is swapped for an empty one for
                                                          // the lookup, but the config is queried again below
                                                          // to choose the error text.
                                                          if (eventstructs == null) {
                                                            eventstructs = Collections.emptyMap();
                                                          }

                                                          // getMessageStructure is the envelope handler's own
                                                          // method, resolving an identifier from the MSH data
                                                          // and the event map; an empty Option means no match.
                                                          Option<String> optid =
                                                              this.getMessageStructure(data, eventstructs);

                                                          if (optid.isDefined()) {
                                                            String ident = optid.get();
                                                            if ("ACK".equals(ident)) {
                                                              return HL7ServiceImpl.this.getConfig().getAckStructure();
                                                            }

                                                            Structure struct =
                                                                HL7ServiceImpl.this.getConfig().getStructDefs()
                                                                    .get(ident);
                                                            if (struct == null) {
                                                              throw new LexicalException(STRUCTURE_LOAD_ERR + ident);
                                                            }
                                                            return struct;
                                                          }

                                                          // Else, there is no appropriate structure defined.
                                                          @SuppressWarnings("unchecked")
                                                          Map<String, Object> msgType =
                                                              (Map<String, Object>) data.get(HL7SchemaDefs.mshMessageTypeKey());
                                                          // The error description is messageCode/triggerEvent
                                                          // from the MSH message type, so codes A and B give
                                                          // 'A/B', and a missing component shows as null.
                                                          String descript = "<missing message type information>";
                                                          if (msgType != null) {
                                                            descript = msgType.get(HL7SchemaDefs.msgMessageCodeKey()) + "/"
                                                                + msgType.get(HL7SchemaDefs.msgTriggerEventKey());
                                                          }
                                                          // The error text tells apart no eventStructures
                                                          // configured at all from a configured map with no
                                                          // match for this message.
                                                          if (HL7ServiceImpl.this.getConfig()
                                                              .getEventStructures() == null) {
                                                            throw new LexicalException(MSG_EVENTSTRUCT_ERR + descript);
                                                          }

                                                          throw new LexicalException(STRUCTURE_NOTFOUND_ERR + descript);
                                                        }

                                                      }, parserConfig);
      parsed = parserLex.parse();
    } catch (Exception exception) {
      // Failures while building the parser or parsing, including LexicalException from the
      // handler, are rethrown as ParseException with the same message.
      throw new ParseException(exception.getMessage(), exception);
    }

    // Try.get returns the map on success and rethrows the stored failure otherwise; this happens
    // outside the try, so that failure is not converted to ParseException.
    return parsed.get();

  }

  /**
   * Missing id fails, ACK yields the configured acknowledgment structure, and any other id must be
   * a key of structDefs; a non-String id fails at the cast.
   */
  private Structure retrieveMessageStructure(Map<String, Object> message) {
    String ident = (String) message.get(SchemaJavaValues.structureId());
    if (ident == null) {
      throw new WriteException(IDENT_NOT_SET_ERR);
    }
    if ("ACK".equals(ident)) {
      return this.getConfig().getAckStructure();
    }

    Map<String, Structure> structDefs = this.getConfig().getStructDefs();
    Structure structure = structDefs.get(ident);
    if (structure == null) {
      throw new WriteException(STRUCTURE_LOAD_ERR + ident);
    }

    return structure;
  }

  /**
   * Reads the message control number under key MSH-10, so a missing or empty value gives 0 and 123
   * stays 123; a non-String value fails at the cast.
   */
  private String validateMessageNumber(Map<String, Object> mshSegment) {
    String messageNumber = (String) mshSegment.get("MSH-10");
    if (messageNumber == null || messageNumber.isEmpty()) {
      messageNumber = "0";
    }
    return messageNumber;
  }

  @Override
  public InputStream write(Map<String, Object> writeContent) {

    // Optional in the payload; the value, null included, goes unchanged into HL7WriterConfig.
    String delims = (String) writeContent.get(SchemaJavaValues.delimiterCharacters());

    // Get the structure to use for writing
    Structure struct = this.retrieveMessageStructure(writeContent);
    // The payload must nest data, then structure ident, then MSH ident, each a map; the levels are
    // checked in that order and each missing one raises its own WriteException.
    @SuppressWarnings("unchecked")
    Map<String, Object> data = (Map<String, Object>) writeContent.get(SchemaJavaValues.dataKey());
    if (data == null) {
      throw new WriteException(DATA_NOT_SET_ERR);
    }
    @SuppressWarnings("unchecked")
    Map<String, Object> msg = (Map<String, Object>) data.get(struct.ident());
    if (msg == null) {
      throw new WriteException(STRUCTURE_DATA_MISSING_ERR);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> msh = (Map<String, Object>) msg.get(this.getConfig().getMshSegment().ident());
    if (msh == null) {
      throw new WriteException(MSH_LOAD_ERR);
    }

    String msgNumber = this.validateMessageNumber(msh);

    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // Arguments follow HL7WriterConfig order: false and -1 as given, then the configured character
    // set, the payload delimiters and the MSH structure.
    HL7WriterConfig config =
        new HL7WriterConfig(false, -1, this.getConfig().getDocumentParams().getCharacterEncoding().characterSet, delims,
                            this.getConfig().getMshSegment());
    // The provider ignores sender and receiver and returns the same msgNumber on every call.
    HL7SchemaWriter writer = new HL7SchemaWriter(bos, struct, new HL7NumberProvider() {

      @Override
      public String nextMessage(HL7IdentityInformation sender, HL7IdentityInformation receiver) {
        return msgNumber;
      }

    }, config);

    // The writer is given the whole payload map, structure id, delimiters and data included,
    // rather than the extracted msg map.
    writer.write(writeContent);

    // All output is buffered in memory first, and the stream returned reads a copy of those bytes.
    return new ByteArrayInputStream(bos.toByteArray());
  }

}
