/*
 * Converts HL7 messages between byte streams and nested maps, using the message structures,
 * identity, parser and writer settings held in the connector configuration. read builds a parser
 * configuration and an envelope handler; the handler is given the parsed header map, checks its
 * processing ID and chooses the structure used for the rest of the message. write finds the
 * structure from the payload's structure id, takes the message number from the MSH data, resolves
 * and validates five delimiter characters, and writes into an in-memory buffer that is returned as
 * a stream. Both directions use the same lookup rule: "ACK" selects the configured acknowledgment
 * structure, and any other id is looked up in the structure definitions map.
 */
package com.garletia.connectors.hl7.extension.internal.service;

import org.mule.connectors.commons.template.service.DefaultConnectorService;
import com.garletia.connectors.hl7.extension.api.config.ProcessingId;
import com.garletia.connectors.hl7.extension.internal.config.Config;
import com.garletia.connectors.hl7.extension.internal.connection.Connection;
import com.garletia.connectors.hl7.extension.internal.exception.ParseException;
import com.garletia.connectors.hl7.extension.internal.exception.WriteException;
import com.garletia.connectors.hl7.extension.internal.param.DocumentParams;
import com.garletia.connectors.hl7.extension.internal.param.IdentityParams;
import com.garletia.connectors.hl7.extension.internal.param.ParserParams;
import com.garletia.connectors.hl7.extension.internal.param.WriterParams;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.SchemaJavaValues$;
import com.garletia.flatfile.schema.hl7.HL7EnvelopeHandler;
import com.garletia.flatfile.schema.hl7.HL7Identity;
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
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import scala.Option;
import scala.util.Try;

/**
 * Reads and writes HL7 messages using the configured message structures.
 */
public class ServiceImpl extends DefaultConnectorService<Config, Connection> implements Service {

  /**
   * Several of these messages end in a quote or a space so that the offending value can be
   * appended directly.
   */
  static final String IDENT_NOT_SET_ERR = "Missing required '" + SchemaJavaValues$.MODULE$.structureId() + "' value in message payload.";
  static final String STRUCTURE_LOAD_ERR = "Could not load message structure ";
  static final String MSH_LOAD_ERR = "Could not retrieve the MSH segment from the payload";
  static final String DATA_NOT_SET_ERR = "Missing required '" + SchemaJavaValues$.MODULE$.dataKey() + "' value in message payload.";
  static final String STRUCTURE_DATA_MISSING_ERR = "No data found for specified structure id.";
  static final String STRUCTURE_NOTFOUND_ERR = "No message structure found in eventMessageMap for message ";
  static final String MSG_PROCESSING_ID_ERR = "Message processing ID does not match configured value: ";
  static final String MSG_UNCONFIG_MSG_STRUCTURE_ERR = "Unconfigured message structure: ";
  static final String MSG_MISSING_MSG_STRUCTURE_ERR = "Receive message missing message structure value";
  static final String MSG_EVENTSTRUCT_ERR = "Need eventMessageMap to identify message structure for message ";
  static final String INVALID_DELIMITER_ERR = "Invalid delimiter character: '";
  static final String DUPLICATE_DELIMITER_ERR = "Duplicate delimiter character: '";
  static final String DELIMITERS_NO_ERR = SchemaJavaValues.delimiterCharacters() + " value must be 5 characters. Found: '";
  /**
   * Structure id that selects the configured acknowledgment structure instead of an entry in the
   * structure definitions map.
   */
  static final String ACK = "ACK";

  public ServiceImpl(Config config, Connection connection) {
    super(config, connection);
  }

  @Override
  public Map<String, Object> read(InputStream readContent) {
    // Self and partner identities are built from configuration with an all-null second designator,
    // and each is passed to the parser as a one-element array.
    IdentityParams identity = getConfig().getIdentityParams();
    HL7Identity.HierarchicDesignator appSelf = new HL7Identity.HierarchicDesignator(identity.getAppNamespaceIdSelf(), identity.getAppUniversalIdSelf(), identity.getAppUniversalIdTypeSelf());
    HL7Identity.HL7IdentityInformation selfId = new HL7Identity.HL7IdentityInformation(appSelf, new HL7Identity.HierarchicDesignator(null, null, null));
    HL7Identity.HierarchicDesignator appPartner = new HL7Identity.HierarchicDesignator(identity.getAppNamespaceIdPartner(), identity.getAppUniversalIdPartner(), identity.getAppUniversalIdTypePartner());
    HL7Identity.HL7IdentityInformation partnerId = new HL7Identity.HL7IdentityInformation(appPartner, new HL7Identity.HierarchicDesignator(null, null, null));

    ParserParams parser = getConfig().getParserParams();
    String extenMatch = parser.getGenericExtensionPattern();
    // A null extension pattern becomes the empty regex, so Pattern.compile always gets a non-null
    // argument.
    if(extenMatch == null) extenMatch = "";
    Pattern pattern = Pattern.compile(extenMatch);
    HL7ParserConfig parserConfig = new HL7ParserConfig(parser.isValueLengthErrorFail(), parser.isInvalidCharacterInValueFail(), parser.isWrongValuesRepeatsFail(), parser.isUnknownSegmentFail(), parser.isSegmentOutOfOrderFail(), parser.isUnusedSegmentPresentFail(), parser.isWrongSegmentsRepeatsFail(), parser.isMissingRequiredValueFail(), -1, pattern, getConfig().getAckStructure(), getConfig().getMshSegment(), new HL7Identity.HL7IdentityInformation[] {selfId}, new HL7Identity.HL7IdentityInformation[] {partnerId}, parser.getSegmentTerminator().segmentTerminator);

    DocumentParams document = getConfig().getDocumentParams();
    Map<String, Structure> structDefs = getConfig().getStructDefs();
    Try<Map<String, Object>> parsed;
    try {
      parsed = new HL7SchemaParser(readContent, document.getCharacterEncoding().characterSet, new HL7EnvelopeHandler() {
      public Structure handleMsh(Map<String, Object> data) throws LexicalException {
        ProcessingId procId = parser.getProcessingId();
        if(procId != null) {
          Map<String, Object> procIdMap = (Map<String, Object>) data.get(HL7SchemaDefs.msgProcessingIDKey());
          if(procIdMap == null || ! procIdMap.containsKey(HL7SchemaDefs.ptProcessingIdKey()))
            throw new LexicalException(MSG_PROCESSING_ID_ERR + "<none>");
          String msgProcId = procIdMap.get(HL7SchemaDefs.ptProcessingIdKey()).toString();
          if(! procId.idValue.equals(msgProcId))
            throw new LexicalException(MSG_PROCESSING_ID_ERR + msgProcId);
        }
        
        // With exactly one structure defined, that structure is used for every message and the
        // event map is never consulted.
        if(structDefs.size() == 1) return structDefs.values().iterator().next();
        
        Map<String, Object> eventstructs = getConfig().getEventStructures();
        // A null event map is replaced with an empty one so the lookup can still run; the original
        // null is checked again below to pick the error text.
        if(eventstructs == null) eventstructs = Collections.emptyMap();
        Option<String> optid = getMessageStructure(data, eventstructs, getConfig().getMshSegment());
        if(optid.isDefined()) {
          String ident = optid.get();
          // An "ACK" id bypasses the structure definitions, matching the rule used by
          // retrieveMessageStructure when writing.
          if(ACK.equals(ident))
            return getConfig().getAckStructure();
          Structure struct = getConfig().getStructDefs().get(ident);
          if(struct == null) throw new LexicalException(STRUCTURE_LOAD_ERR + ident);
          return struct;
        }
        // When no structure id can be resolved, the error describes the message as message code
        // and trigger joined by "/", or as a placeholder if there is no message type field.
        Map<String, Object> msgType = (Map<String, Object>) data.get(HL7SchemaDefs.mshMessageTypeKey());
        String descript = "<missing message type information>";
        if(msgType != null) descript = msgType.get(HL7SchemaDefs.msgMessage(getConfig().getMshSegment())) + "/" + msgType.get(HL7SchemaDefs.msgTrigger(getConfig().getMshSegment()));
        if(getConfig().getEventStructures() == null) throw new LexicalException(MSG_EVENTSTRUCT_ERR + descript);
        else throw new LexicalException(STRUCTURE_NOTFOUND_ERR + descript);
      }
    }, parserConfig).parse();
    } catch(Exception exception) {
      throw new ParseException(exception.getMessage(), exception);
    }
    return parsed.get();
  }
  
  /**
   * Resolves the structure for writing from the payload's structure id; a missing id or an unknown
   * id raises WriteException.
   */
  private Structure retrieveMessageStructure(Map<String, Object> message) {
    String ident = (String)message.get(SchemaJavaValues$.MODULE$.structureId());
    if(ident == null) throw new WriteException(IDENT_NOT_SET_ERR);
    if(ACK.equals(ident)) return getConfig().getAckStructure();
    Map<String, Structure> structDefs = getConfig().getStructDefs();
    Structure structure = structDefs.get(ident);
    if(structure == null) throw new WriteException(STRUCTURE_LOAD_ERR + ident);
    return structure;
  }
  
  /**
   * Reads MSH-10 from the header map and substitutes "0" when it is absent or empty. The result
   * becomes the fixed number returned by the writer's number provider.
   */
  private String validateMessageNumber(Map<String, Object> mshSegment) {
    String messageNumber = (String)mshSegment.get("MSH-10");
    if(messageNumber == null || messageNumber.isEmpty()) messageNumber = "0"; 
    return messageNumber;
  }
  
  /**
   * Uses the payload's own delimiter string when present. Otherwise it concatenates the configured
   * field, component, repetition, escape and subcomponent separators in that order, and validates
   * the result either way.
   */
  private String getDelimiters(Map<String, Object> message) {
    String delimiters = (String) message.get(SchemaJavaValues.delimiterCharacters());
    WriterParams params = getConfig().getWriterParams();
    if(delimiters == null) delimiters = params.getFieldSeparator() + params.getComponentSeparator() + params.getRepetitionSeparator() + params.getEscapeCharacter() + params.getSubcompSeparator();
    validateDelimiters(delimiters);
    return delimiters;
  }
  
  /**
   * The string must be exactly five characters, with no letters, digits or repeats. For example,
   * "|^~\&" passes, "|^^\&" fails on the second '^', and "|^~" fails the length check.
   */
  public static void validateDelimiters(String delimiters) {
    if(delimiters.length() != 5) throw new WriteException(DELIMITERS_NO_ERR + delimiters + "'");
    Set<Character> chars = new HashSet<Character>();
    for(int i=0; i<5; i++) {
      char delim = delimiters.charAt(i);
      if((Character.isAlphabetic(delim) || Character.isDigit(delim)) && (i != 2 || delim != '\0')) throw new WriteException(INVALID_DELIMITER_ERR + delim + "'");
      if(! chars.add(delim)) throw new WriteException(DUPLICATE_DELIMITER_ERR + delim + "'");
    }
  }

  @Override
  public InputStream write(Map<String, Object> writeContent) {
    // Each level is resolved in order: structure, data map, the message under the structure's
    // ident, then the MSH map under the configured key. A missing level raises its own
    // WriteException.
    Structure struct = retrieveMessageStructure(writeContent);
    
    Map<String, Object> data = (Map<String, Object>)writeContent.get(SchemaJavaValues$.MODULE$.dataKey());
    if(data == null) throw new WriteException(DATA_NOT_SET_ERR);
    Map<String, Object> msg = (Map<String, Object>)data.get(struct.ident());
    if(msg == null) throw new WriteException(STRUCTURE_DATA_MISSING_ERR);
    
    Map<String, Object> msh = (Map<String, Object>) msg.get(getConfig().getMshSegmentKey());
    if(msh == null) throw new WriteException(MSH_LOAD_ERR);
    
    final String msgNumber = validateMessageNumber(msh);
    
    // The whole message is buffered in memory, and toByteArray copies it again for the returned
    // stream.
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    
    String delims = getDelimiters(writeContent);
    HL7WriterConfig config = new HL7WriterConfig(
        false,
        -1,
        getConfig().getDocumentParams().getCharacterEncoding().characterSet,
        delims,
        getConfig().getMshSegment(),
        getConfig().getWriterParams().getSegmentTerminator().segmentTerminator,
        getConfig().getWriterParams().isHandleEmptyArrays());
    
    // The provider ignores sender and receiver and returns the same number on every call.
    HL7SchemaWriter writer = new HL7SchemaWriter(bos, struct, new HL7NumberProvider(){
      @Override
      public String nextMessage(HL7Identity.HL7IdentityInformation sender, HL7Identity.HL7IdentityInformation receiver) {
        return msgNumber;
      }}, config);
    
    // get() rethrows any failure held in the Try as the writer's own exception, not as
    // WriteException; a failed write therefore never returns a partial stream.
    writer.write(writeContent).get();
    return new ByteArrayInputStream(bos.toByteArray());
  }
}
