/*
 * Connector service that reads and writes EDIFACT interchanges as nested maps. read builds a
 * parser with a DirectEnvelopeHandler that does the per-segment validation and returns the parsed
 * map. write first fills in missing interchange header values from configuration and checks the
 * delimiters. It attaches a schema structure to every message and acknowledgment map, then streams
 * the result through a schema writer. That writer draws interchange and message control references
 * from an inline number provider backed by the configuration's counters. Write errors discard the
 * buffered output and surface as WriteException.
 */
package com.garletia.connectors.edifact.extension.internal.service;

import com.garletia.connectors.edifact.extension.api.config.SeparatorUsage;
import com.garletia.connectors.edifact.extension.api.config.SyntaxVersion;
import com.garletia.connectors.edifact.extension.internal.config.EdifactConfig;
import com.garletia.connectors.edifact.extension.internal.exception.ParseException;
import com.garletia.connectors.edifact.extension.internal.exception.WriteException;
import com.garletia.connectors.edifact.extension.internal.param.DocumentParams;
import com.garletia.connectors.edifact.extension.internal.param.IdentityParams;
import com.garletia.connectors.edifact.extension.internal.param.ParserParams;
import com.garletia.connectors.edifact.extension.internal.param.WriterParams;
import com.garletia.connectors.edifact.extension.internal.utility.CachedOutputStream;
import com.garletia.flatfile.lexical.edifact.EdifactConstants;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.edifact.EdifactInterchangeParser;
import com.garletia.flatfile.schema.edifact.EdifactNumberProvider;
import com.garletia.flatfile.schema.edifact.EdifactSchemaDefs;
import com.garletia.flatfile.schema.edifact.EdifactSchemaWriter;
import com.garletia.flatfile.schema.edifact.EdifactWriterConfig;
import com.garletia.flatfile.schema.model.Structure;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.connectors.commons.template.service.DefaultConnectorService;

import scala.util.Try;

public class ServiceImpl extends DefaultConnectorService<EdifactConfig, ConnectorConnection>
    implements Service {

  /**
   * Constructor
   * @param config Configuration
   * @param connection Connection
   */
  public ServiceImpl(EdifactConfig config, ConnectorConnection connection) {
      super(config, connection);
  }
  
  /**
   * Messages for WriteException. The ones ending in "[" or "'" are completed and closed by the
   * code that throws them.
   */
  static final String DATA_NOT_SET_ERR = "No messages or acknowledgments to be sent.";
  static final String MISSING_SCHEMA_ERR = "No schema defined for message [";
  static final String INVALID_DELIMITER_ERR = "Invalid delimiter character: '";
  static final String DUPLICATE_DELIMITER_ERR = "Duplicate delimiter character: '";
  static final String DELIMITERS_NO_ERR = 
	  SchemaJavaValues.delimiterCharacters() + " value must be 5 characters. Found: '";

  /**
   * Reads incoming EDIFACT document
   * @param readContent EDIFACT interchange
   * @return deserialized interchange object
   */
  @Override
  public Map<String, Object> read(InputStream readContent) {
	  Try<Map<String, Object>> parsed;
	  try {
		  String delims = null;
		  DocumentParams docParams = getConfig().getDocumentParams();
		  // Delimiters are only forced when the configuration says to use them for all documents;
		  // otherwise null is passed to the parser.
		  if (docParams.getSeparatorUsage() == SeparatorUsage.USE_SPECIFIED_FOR_ALL)
		    delims = buildDefaultDelims(docParams);
		  ParserParams parserParams = getConfig().getParserParams();
		  EdifactInterchangeParser parser = new EdifactInterchangeParser(readContent, delims, 
				  new DirectEnvelopeHandler(getConfig()), parserParams.getReceiveEncodingOverride());
	      // Exceptions from building the parser or from parse become ParseException with the same
	      // message.
	      parsed = parser.parse();
	  }
	  catch (Exception exception) {
		  throw new ParseException(exception.getMessage(), exception);
	  }
	  // A failed parse result rethrows its own exception here, outside the ParseException wrapping
	  // above.
	  return parsed.get();
  }

  /**
   * Build default delimiters from document configuration
   * @param docParams Document parameters
   * @return delimiters string
   */
  private String buildDefaultDelims(DocumentParams docParams) {
      // Order is data separator, component separator, repetition separator, segment terminator,
      // release character, which is the same five positions getDelimiters checks.
      return 
      docParams.getDataSeparator() +
      docParams.getComponentSeparator() +
      docParams.getRepetitionSeparator() +
      docParams.getSegmentTerminator() +
      docParams.getReleaseCharacter();
  }

  /**
   * Retrieve active delimiters, and validate
   * @param message Interchange object
   * @return delimiter string
   */
  private String getDelimiters(Map<String,Object> message) {
      // Delimiters in the message map take precedence over configuration; only explicitly supplied
      // ones are length-checked.
      String delimiters = (String)message.get(SchemaJavaValues.delimiterCharacters());
      DocumentParams docParams = getConfig().getDocumentParams();
      if (delimiters == null) {
    	  delimiters = buildDefaultDelims(docParams);
      }
      else if (delimiters.length() != 5)
		throw new WriteException(DELIMITERS_NO_ERR + delimiters + "'");
	  // Spaces are skipped, so several blank positions are allowed. Letters and digits are
	  // rejected. Any other repeated character fails, e.g. "+:+'?" fails on the second '+'.
	  Set<Character> chars = new HashSet<Character>();
	  for (int i=0; i<delimiters.length(); ++i) {
		char delim = delimiters.charAt(i);
		if (delim != ' ') {
		  if ((Character.isAlphabetic(delim) || Character.isDigit(delim)) && 
				  !((i == 2) && (delim == '\0')))
			throw new WriteException(INVALID_DELIMITER_ERR + delim + "'");
		  if (!chars.add(delim))
			throw new WriteException(DUPLICATE_DELIMITER_ERR + delim + "'");
		}
	  }
      return delimiters;
  }

  /**
   * Check string object for null or empty
   * @param s String object
   * @return true if object is null or a zero length string
   */
  private boolean isEmpty(String s) {
	return s == null || s.length() == 0;
  }

  /**
   * Set string value for key in map if not present, if default available
   * @param key Key (or path)
   * @param dflt Default value
   * @param map Target map
   */
  private void setNullDefault(String key, String dflt, Map<String, Object> map) {
      // Values already supplied in the map win. A null or empty default leaves the key absent.
      if (map.get(key) == null) {
    	  if (!isEmpty(dflt))
   	        map.put(key, dflt);
      }
  }

  /**
   * Retrieve value from map if present, otherwise return default 
   * @param map Map
   * @param key Key
   * @param dflt Default value
   * @return object, or default
   */
  private static Object getOrDefault(Map<String, Object> map, String key, Object dflt) {
    // Unlike a null check, a key present with a null value returns null, not the default.
    if (map.containsKey(key))
      return map.get(key);
    return dflt;
  }

  /**
   * Writes EDIFACT document
   * @param writeContent Interchange data to be written
   * @return EDIFACT stream
   */
  @Override
  public InputStream write(Map<String, Object> writeContent) {
	  // computeIfAbsent adds empty messages and interchange maps to the caller's map, so the input
	  // is modified in place.
	  Map<String, Object> verMap = 
		  (Map<String, Object>)writeContent.computeIfAbsent(EdifactSchemaDefs.messagesMap(), k -> new HashMap<String, Object>());
	  Map<String, Object> imap = 
		  (Map<String, Object>)writeContent.computeIfAbsent(SchemaJavaValues.interchangeKey(), k -> new HashMap<String, Object>());
	  IdentityParams idparams = getConfig().getIdentityParams();
	  // Outbound, this side is the sender and the partner is the recipient, the reverse of what
	  // read expects.
	  setNullDefault(EdifactSchemaDefs.interHeadSenderQualKey(), 
			  idparams.getInterchangeIdQualifierSelf(), imap);
	  setNullDefault(EdifactSchemaDefs.interHeadSenderIdentKey(), 
			  idparams.getInterchangeIdSelf(), imap);
	  setNullDefault(EdifactSchemaDefs.interHeadRecipientQualKey(), 
			  idparams.getInterchangeIdQualifierPartner(), imap);
	  setNullDefault(EdifactSchemaDefs.interHeadRecipientIdentKey(), 
			  idparams.getInterchangeIdPartner(), imap);
	  WriterParams wrparams = getConfig().getWriterParams();
	  // The acknowledgment request is defaulted to "1" only when acknowledgments are requested;
	  // otherwise it stays unset unless the caller gave it.
	  if (wrparams.isRequestAcks())
	    setNullDefault(EdifactSchemaDefs.interHeadAckRequestKey(), "1", imap);
	  setNullDefault(EdifactSchemaDefs.interHeadTestIndicatorKey(), wrparams.getTestIndicator(), imap);
	  DocumentParams docparams = getConfig().getDocumentParams();
	  String subst = docparams.getStringSubstitutionChar();
	  // Same rule as on reading: -1 means no substitution character.
	  int subChar = -1;
	  if (subst != null && subst.length() != 0)
	    subChar = subst.charAt(0);	  
	  EdifactConstants.SyntaxVersion syntaxVersion = wrparams.getSendSyntaxVersion().syntaxVersion;
      // Validated before any message is processed, so a bad delimiter fails the write before
      // schemas are looked up.
      String delims = getDelimiters(writeContent);
      EdifactWriterConfig config = new 
    		  EdifactWriterConfig(
    				  wrparams.getCharacterEncoding().syntaxIdentifier, 
    				  syntaxVersion, 
    				  wrparams.isEnforceWriteCharacters(), //enforceUsages
    				  true, //enforceRepetitions
    				  subChar,  //substitutionCharacter
    				  '.', //noDataTagCharacter
    				  wrparams.getCharacterEncoding().characterSet, //lexicalCharacterSet
    				  delims, //primaryDelimiters
    				  wrparams.getLineEnding().whitespace, //optionalWhitespace
    				  wrparams.isAlwaysSendUNA()); //alwaysWriteUNA
	  int count = 0;
	  // The messages map is keyed by version, then by message type, each holding a list of message
	  // maps. Each message gets its schema attached and is counted.
	  for (String vkey : verMap.keySet()) {
		  Map<String, Object> transMap = 
				  (Map<String, Object>)getOrDefault(verMap, vkey, Collections.emptyMap());
		  for (String tkey : transMap.keySet()) {
		    // The schema is looked up even for an empty list, so an unknown type or version fails
		    // the write even with no messages.
		    Structure struct = getConfig().getStructureSchema(syntaxVersion.code(), vkey, tkey);
		    if (struct == null)
		    	throw new WriteException(MISSING_SCHEMA_ERR + tkey + "] version: [" + vkey + "]");
			List<Map<String, Object>> sets = 
					(List<Map<String, Object>>)getOrDefault(transMap, tkey, Collections.emptyList());
			for (Map<String, Object> set : sets) {
	    	  set.put(SchemaJavaValues.structureSchema(), struct);
	    	  ++count;
			}
		  }
	  }
	  List<Map<String, Object>> acks = 
			  (List<Map<String, Object>>)getOrDefault(
					  writeContent, EdifactSchemaDefs.functionalAcksToSend(), Collections.emptyList());
	  // Acknowledgments use the CONTRL structure for syntax version 4, and the version 3 one for
	  // all other send versions.
	  Structure ackstruct = wrparams.getSendSyntaxVersion() == SyntaxVersion.VERSION4 ?
			  EdifactSchemaDefs.transCONTRLv4() : EdifactSchemaDefs.transCONTRLv3();
	  for (Map<String, Object> ackmap : acks) {
		  ackmap.put(SchemaJavaValues.structureSchema(), ackstruct);
	  }
	  // Fails only when there are neither messages nor acknowledgments; acknowledgments alone are
	  // enough.
	  if (count == 0 && acks.isEmpty()) {
	    throw new WriteException(DATA_NOT_SET_ERR);
	  }
	  CachedOutputStream os = new CachedOutputStream();
      EdifactSchemaWriter writer =
    		  new EdifactSchemaWriter(
    				  os,
    				  new EdifactNumberProvider() {
    					  // Local message counter for the current interchange, used when unique
    					  // message numbers are off.
    					  String messageNum;
    					  public String contextToken(String senderId, String senderQual,
			  String receiverId, String receiverQual) {
    						  // Joins identifier before qualifier for each party; the result keys
    						  // the configuration's counters.
    						  return senderId + senderQual + receiverId + receiverQual;
    					  }
    					  public String nextInterchange(String context) {
    						  // Each interchange restarts the local message counter at the initial
    						  // message reference, so nextInterchange must precede nextMessage.
    						  messageNum = wrparams.getInitialMessageReference();
    						  String interchangeControlReference =
											  getConfig().getNextString(context,
											  wrparams.getInitialInterchangeReference(), 
											  14);
										    return interchangeControlReference;
    					  }
    					  public String nextGroup(String context, String senderId, 
								  String senderQual, String receiverId, 
								  String receiverQual) {
							// No group references are produced.
							return null;
    					  }
    					  public String nextMessage(String context, String msgType, String msgVersion,
										  String msgRelease, String agency) {
							// With unique message numbers, references come from a per-context
							// config counter; otherwise they restart in each interchange and are
							// incremented locally with limit 14.
							if (wrparams.isSendUniqueMessageNumbers())
								return getConfig().getNextString(context + "$", 
										  wrparams.getInitialMessageReference(), 
										  14);
						    // Returns the value before incrementing, so the first message in an
						    // interchange gets the initial reference itself.
						    String num = messageNum;
						    messageNum = getConfig().incrementString(messageNum, 
						    		14);
						    return num;
					  }
					},
					config
				);
	  try {
	      // get rethrows a failed write result, and the catch below handles it.
	      writer.write(writeContent).get();
		  return os.toInputStream();
	  }
	  catch (Exception e) {
		// Output buffered so far is dropped on any failure, so no partial stream is returned.
		os.discard();
	    throw new WriteException("Error on write operation", e);
	  }
  }
}
