/*
 * Parser callbacks for one inbound EDIFACT interchange, driven by the parser as it meets UNB, UNG
 * and UNH segments; each callback gets that segment's fields as a map. handleUnb checks the sender
 * and receiver identities against the configured partner and self values, rejects repeated
 * interchange references, builds a context token from the identities and returns the parser
 * settings for the rest of the interchange. handleUnh then uses that token, the per-interchange
 * message set and the syntax version saved by handleUnb. It rejects repeated message references
 * and returns the schema structure for the message type. So handleUnb must run before any
 * handleUnh.
 */
package com.garletia.connectors.edifact.extension.internal.service;

import com.garletia.connectors.edifact.extension.internal.config.EdifactConfig;
import com.garletia.connectors.edifact.extension.internal.param.DocumentParams;
import com.garletia.connectors.edifact.extension.internal.param.IdentityParams;
import com.garletia.connectors.edifact.extension.internal.param.ParserParams;
import com.garletia.flatfile.schema.edifact.EdifactAcknowledgment;
import com.garletia.flatfile.schema.edifact.EdifactEnvelopeHandler;
import com.garletia.flatfile.schema.edifact.EdifactHandlerError;
import com.garletia.flatfile.schema.edifact.EdifactParserConfig;
import com.garletia.flatfile.schema.edifact.EdifactSchemaDefs;
import com.garletia.flatfile.schema.edifact.EdifactStructureConfig;
import com.garletia.flatfile.schema.model.Structure;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Direct parser callbacks
 */
class DirectEnvelopeHandler implements EdifactEnvelopeHandler {
    private static final Logger logger = LoggerFactory.getLogger(DirectEnvelopeHandler.class);

    /**
     * Supplies identity, parser and document settings, the shared identifier cache and the schema
     * lookup.
     */
    private EdifactConfig config;
    /**
     * Message identifiers seen in the current interchange; it is only created, and only used, when
     * message uniqueness is not checked through the configuration cache.
     */
    private Set<String> messageCache;
    /**
     * Sender and receiver qualifiers and identifiers of the current UNB joined together; it
     * prefixes every duplicate-check key.
     */
    private String contextToken;
    /**
     * Syntax version from the current UNB, used to pick message schemas in handleUnh.
     */
    protected String syntaxVersion;

    /**
     * Constructor
     * 
     * @param config
     */
    public DirectEnvelopeHandler(EdifactConfig config) {
	this.config = config;
    }

    /**
     * Return a String value
     * 
     * @param key Key
     * @param map Map
     * @return string
     */
    private static String requiredString(Object key, Map<String, Object> map)
	    throws IllegalArgumentException {
	// A missing key and a non-string value both end in IllegalArgumentException, which aborts the
	// callback rather than returning an error object.
	Object value = map.get(key);
	if (value instanceof String)
	    return value.toString();
	throw new IllegalArgumentException(
		"Key " + key + " not present in map or value is not a string");
    }

    /**
     * Return an optional value if present, or empty string if not
     * 
     * @param key Key
     * @param map Map
     * @return string
     */
    private static String optionalString(Object key, Map<String, Object> map)
	    throws IllegalArgumentException {
	// An absent or non-string value becomes "", so concatenations that use it never contain
	// "null".
	Object value = map.get(key);
	if (value instanceof String)
	    return value.toString();
	return "";
    }

    /**
     * Compare identification value with configuration and return error if mismatch
     * 
     * @param name      Name
     * @param code      EDI Code
     * @param value     Value
     * @param key       Key
     * @param map       Map
     * @return error
     */
    private static EdifactHandlerError verifyIdentityValue(String name, 
	    EdifactAcknowledgment.SyntaxError code, String value, Object key, Map<String, Object> map) {
	// A null configured value means the field is not checked. A configured value against a missing
	// map entry fails, because equals(null) is false.
	if (value != null) {
	    if (!value.equals(map.get(key))) {
		return new EdifactHandlerError(code,
			name + " [" + map.get(key) + "] does not match configuration [" + value + "]");
	    }
	}
	return null;
    }

    /**
     * Check sender and receiver qualifiers/identifiers
     * 
     * @param sendQual Sender qualifier
     * @param sendId Sender identifier
     * @param rcvrQual Receiver qualifier
     * @param rcvrId Receiver identifier
     * @return error, or null
     */
    private EdifactHandlerError checkIds(String sendQual, String sendId,
	    String rcvrQual, String rcvrId, Map<String, Object> map) {
	EdifactHandlerError error;
	// The checks run in a fixed order and stop at the first mismatch. Sender fields report
	// UnknownInterchangeSender and receiver fields report NotActualRecipient.
	error = verifyIdentityValue("Interchange sender qualifier",
		EdifactAcknowledgment.UnknownInterchangeSender(), sendQual,
		EdifactSchemaDefs.interHeadSenderQualKey(), map);
	if (error == null) {
	    error = verifyIdentityValue("Interchange sender id", 
		    EdifactAcknowledgment.UnknownInterchangeSender(), sendId,
		    EdifactSchemaDefs.interHeadSenderIdentKey(), map);
	    if (error == null) {
		error = verifyIdentityValue("Interchange receiver qualifier", 
			EdifactAcknowledgment.NotActualRecipient(), rcvrQual,
			EdifactSchemaDefs.interHeadRecipientQualKey(), map);
		if (error == null) {
		    error = verifyIdentityValue("Interchange receiver id", 
			    EdifactAcknowledgment.NotActualRecipient(), rcvrId,
			    EdifactSchemaDefs.interHeadRecipientIdentKey(), map);
		}
	    }
	}
	return error;
    }

    @Override
    /**
     * Handle UNB header received from partner
     */
    public Object handleUnb(Map<String, Object> map) {
	// Inbound, the partner is expected as sender and this side as recipient.
	IdentityParams identParams = config.getIdentityParams();
	EdifactHandlerError error = checkIds(
		identParams.getInterchangeIdQualifierPartner(),
		identParams.getInterchangeIdPartner(),
		identParams.getInterchangeIdQualifierSelf(),
		identParams.getInterchangeIdSelf(),
		map);
	if (error != null)
	    return error;
	// Qualifiers are optional but identifiers are required. For example, qualifier "14", sender
	// "ABC", no receiver qualifier and receiver "XYZ" give "14ABCXYZ".
	contextToken = optionalString(EdifactSchemaDefs.interHeadSenderQualKey(), map) +
		requiredString(EdifactSchemaDefs.interHeadSenderIdentKey(), map) +
		optionalString(EdifactSchemaDefs.interHeadRecipientQualKey(), map) +
		requiredString(EdifactSchemaDefs.interHeadRecipientIdentKey(), map);
	ParserParams parserParams = config.getParserParams();
	// A new set per UNB means message references repeat freely across interchanges and are
	// rejected only within one.
	if (!parserParams.isRequireUniqueMessages())
	    messageCache = new HashSet<String>();
	syntaxVersion = requiredString(EdifactSchemaDefs.interHeadSyntaxVersionKey(), map);
	String controlRef = requiredString(EdifactSchemaDefs.interHeadReferenceKey(), map);
	// The key is token plus control reference, so the same reference from another sender/receiver
	// pair is not a duplicate.
	if (parserParams.isRequireUniqueInterchanges() && 
		!config.cacheIdentifier(contextToken + controlRef)) {
	    return new EdifactHandlerError(EdifactAcknowledgment.DuplicateDetected(), 
		    "Duplicate interchange control reference " + controlRef);
	}
	DocumentParams docParams = config.getDocumentParams();
	String subString = docParams.getStringSubstitutionChar();
	// -1 means no substitution character. Otherwise it is the first character of the configured
	// string.
	int subChar = -1;
	if (subString != null && subString.length() != 0)
	    subChar = subString.charAt(0);
	// Without a substitution character, non-graphic characters are filtered instead.
	return new EdifactParserConfig(
		parserParams.isEnforceLengthLimits(), //checkLexicalLengths
		subChar < 0, //filterNonGraphics
		parserParams.isEnforceValueRepeats(), //enforceRepetitions
		!parserParams.isAllowUnknownSegments(), //simpleErrorsOnly
		parserParams.isEnforceSegmentOrder(), //enforceOrdering
		!parserParams.isAllowUnusedSegments(), //enforceMapping
		parserParams.isEnforceSegmentRepeats(), //enforceUsages
		parserParams.isEnforceReadCharacters(), //enforceCharacters
		subChar //substitutionCharacter
		);
    }

    @Override
    /**
     * Handle UNG header received from partner (unused)
     */
    public EdifactHandlerError handleUng(Map<String, Object> map) {
	// Group headers are accepted without checks or settings.
	return null;
    }

    /**
     * Create duplicate error
     * @return error
     */
    protected EdifactHandlerError createDuplicateMessageIdentifierEdifactHandlerError() {
	return new EdifactHandlerError(EdifactAcknowledgment.DuplicateDetected(), 
		"Duplicate message identifier");
    }

    @Override
    /**
     * Handle UNH header received from partner
     */
    public Object handleUnh(Map<String, Object> map) {
	// The "$" separator keeps message keys apart from the interchange keys, which are token plus
	// reference with no separator.
	String controlNum = requiredString(EdifactSchemaDefs.msgHeadReferenceKey(), map);
	String ident = contextToken + "$" + controlNum;
	ParserParams parserParams = config.getParserParams();
	// Unique-message mode checks the configuration's shared cache; otherwise only the set created
	// by the latest handleUnb is used.
	if (parserParams.isRequireUniqueMessages()) {
	    if (!config.cacheIdentifier(ident))
		return createDuplicateMessageIdentifierEdifactHandlerError();
	}
	else if (!messageCache.add(ident))
	    return createDuplicateMessageIdentifierEdifactHandlerError();
	String messageType = requiredString(EdifactSchemaDefs.msgHeadMessageTypeKey(), map);
	// Version and release are joined, e.g. "D" and "96A" give "D96A", and together with the UNB
	// syntax version they pick the schema.
	String versionCode =
		requiredString(EdifactSchemaDefs.msgHeadMessageVersionKey(), map)
		+ requiredString(EdifactSchemaDefs.msgHeadMessageReleaseKey(), map);
	// A failed lookup becomes the same NoAgreementForValue error as a missing schema, carrying the
	// exception's message, so the parser gets an error object instead of an exception.
	try {
	    Structure structure = config.getStructureSchema(syntaxVersion, versionCode, messageType);
	    if (structure != null)
		return new EdifactStructureConfig(structure, null);
	    return new EdifactHandlerError(EdifactAcknowledgment.NoAgreementForValue(), 
		    "No schema found for version [" + versionCode + "] message [" + messageType + "]");
	} catch (Exception e) {
	    return new EdifactHandlerError(EdifactAcknowledgment.NoAgreementForValue(), 
		    e.getMessage());
	}
    }
}
