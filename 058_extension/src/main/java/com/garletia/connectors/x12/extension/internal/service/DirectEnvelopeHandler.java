/*
 * Acts as the X12 parser's envelope callback: handleIsa, handleGs and handleSt each receive a
 * parsed header segment as a map and return either an error object or, for ISA and ST, the parser
 * configuration or transaction schema to use. The calls depend on envelope order. handleIsa sets
 * the interchange context token that every group and set key starts with, and handleGs stores the
 * sender, receiver, version and functional codes that handleSt reads. Control numbers are checked
 * for duplicates in one of two ways. One is the configuration's shared identifier cache. The other
 * is a local set, recreated at each ISA for groups or each GS for sets, which catches duplicates
 * only within that envelope.
 */
package com.garletia.connectors.x12.extension.internal.service;

import com.garletia.connectors.x12.extension.api.config.X12Variation;
import com.garletia.connectors.x12.extension.internal.config.X12Config;
import com.garletia.connectors.x12.extension.internal.param.DocumentParams;
import com.garletia.connectors.x12.extension.internal.param.IdentityParams;
import com.garletia.connectors.x12.extension.internal.param.ParserParams;
import com.garletia.connectors.x12.extension.internal.service.util.ReadCommandConfig;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.x12.HIPAAForm$;
import com.garletia.flatfile.schema.x12.X12Acknowledgment;
import com.garletia.flatfile.schema.x12.X12EnvelopeHandler;
import com.garletia.flatfile.schema.x12.X12HandlerGroupError;
import com.garletia.flatfile.schema.x12.X12HandlerInterchangeError;
import com.garletia.flatfile.schema.x12.X12HandlerTransactionError;
import com.garletia.flatfile.schema.x12.X12ParserConfig;
import com.garletia.flatfile.schema.x12.X12SchemaDefs;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The primary purpose of this envelope handler is to verify that the interchange,
 * group and transaction set information matches the configuration, to check
 * control numbers for duplicates, and to supply the parser configuration and
 * transaction set schemas to the parser.
 */
class DirectEnvelopeHandler implements X12EnvelopeHandler {
    private static final Logger logger = LoggerFactory.getLogger(DirectEnvelopeHandler.class);
    private X12Config config;
    private ReadCommandConfig commandConfig;
    /**
     * Group keys seen in the current interchange. handleIsa creates a new set only when group
     * numbers need not be unique across interchanges, so otherwise this stays null and is never
     * read.
     */
    private Set<String> groupCache;
    /**
     * Set keys seen in the current group. doHandleGs creates a new set only when transaction
     * numbers need not be unique beyond one group.
     */
    private Set<String> setCache;
    /**
     * Concatenation of the ISA sender qualifier, sender id, receiver qualifier and receiver id. It
     * is set by handleIsa and is the prefix of every uniqueness key.
     */
    private String contextToken;
    /**
     * The application sender and receiver codes, version code and functional code of the current
     * GS, stored by doHandleGs and read by handleSt.
     */
    private String senderCode;
    private String receiverCode;
    private String versionCode;
    private String functionalCode;
    /**
     * Read once at construction, so the choice between the shared cache and setCache is fixed for
     * the handler's lifetime.
     */
    private boolean requireUniqueTransactionNumbers;


    public DirectEnvelopeHandler(X12Config config, ReadCommandConfig commandConfig) throws Exception {
        this.config = config;
        this.commandConfig = commandConfig;
        requireUniqueTransactionNumbers = commandConfig.isRequireUniqueTransactionSets();
    }


    /**
     * Retrieve a required String key; throw if map does not contain key,
     * or value is null or associated value is not a string.
     */
    public static String requiredString(Object key, Map<String,Object> map) {
        Object value = map.get(key);
        // instanceof is false for null, so a missing key and a null value both fall through to the
        // exception.
        if (value instanceof String) return value.toString();
        throw new IllegalArgumentException("Key " + key + " not present in map or value is not a string");
    }


    /**
     * retrieve an optional String key; return "" when key not present, map
     * contains value null or value is not a string.
     */
    public static String optionalString(Object key, Map<String,Object> map) {
        Object value = map.get(key);
        if (value instanceof String) return value.toString();
        return "";
    }


    /**
     * Retrieve a required Integer key; throw if map does not contain key,
     * or value is null or associated value is not an Integer.
     */
    public static int requiredInt(Object key, Map<String,Object> map) {
        Object value = map.get(key);
        // Only a boxed Integer passes; a Long or a numeric String in the map is rejected.
        if (value instanceof Integer) return ((Integer) value).intValue();
        throw new IllegalArgumentException("Key " + key + " not present in map or value is not an integer");
    }


    /**
     * Return true if configured parameter matches given, or no parameter set.
     */
    public static boolean verifySetting(String propertyValue, Object key, Map<String,Object> map) {
        // equals is called on the configured value, so a map value that is missing, null or not a
        // String never matches a configured setting.
        if (propertyValue != null) return propertyValue.equals(map.get(key));
        return true;
    }


    /**
     * Build the identifier used to check a control number for uniqueness.
     */
    protected String createIdentifier(
            String contextToken,
            String senderCode,
            String receiverCode,
            Object controlNum,
            String delimiter) {
        // Example: token 'ZZAAAZZBBB', sender 'S1', receiver 'R1', control number 7 and delimiter
        // ':' give 'ZZAAAZZBBBS1R1:7'. Groups use ':' and sets use '$', so a group and a set with
        // the same number get different keys in the shared cache.
        return contextToken + senderCode + receiverCode
                + delimiter + controlNum;
    }


    /**
     * Examine interchange sender and receiver identifiers, as given in map.
     * If they match configuration or no configuration set return null,
     * otherwise return appropriate header error object.
     */
    protected X12HandlerInterchangeError checkIds(String sendQual, String sendId,
                                                  String rcvrQual, String rcvrId,
                                                  Map<String,Object> map) {
        // Checks run in the fixed order sender qualifier, sender id, receiver qualifier, receiver
        // id, and only the first mismatch is reported.
        if (!verifySetting(sendQual, X12SchemaDefs.interSenderQualKey(), map))
            return new X12HandlerInterchangeError(
                    X12Acknowledgment.InterchangeSenderIdQual(),
                    "Interchange sender qualifier does not match configuration");

        if (!verifySetting(sendId, X12SchemaDefs.interSenderInfoKey(), map))
            return new X12HandlerInterchangeError(
                    X12Acknowledgment.InterchangeSenderId(),
                    "Interchange sender id does not match configuration");

        if (!verifySetting(rcvrQual, X12SchemaDefs.interReceiverQualKey(), map))
            return new X12HandlerInterchangeError(
                    X12Acknowledgment.InterchangeReceiverIdQual(),
                    "Interchange receiver qualifier does not match configuration");

        if (!verifySetting(rcvrId, X12SchemaDefs.interReceiverInfoKey(), map))
            return new X12HandlerInterchangeError(
                    X12Acknowledgment.InterchangeReceiverId(),
                    "Interchange receiver id does not match configuration");

        return null;
    }


    /**
     * Process the X12 parser header part of input processing.
     * If it returns an X12HandlerInterchangeError type then exit
     * processing.
     */
    public Object handleIsa(Map<String,Object> map) {
        // Built before the identity check and with requiredString, so an ISA missing any of the
        // four identifier values throws instead of returning an error object.
        contextToken = requiredString(X12SchemaDefs.interSenderQualKey(), map)
                + requiredString(X12SchemaDefs.interSenderInfoKey(), map)
                + requiredString(X12SchemaDefs.interReceiverQualKey(), map)
                + requiredString(X12SchemaDefs.interReceiverInfoKey(), map);

        // Interchange identifiers are verified first
        IdentityParams identity = config.getIdentityParams();
        // An inbound interchange is expected to come from the partner to this side. The partner
        // values are therefore checked against the sender fields and the self values against the
        // receiver fields.
        X12HandlerInterchangeError error = checkIds(
                identity.getInterchangeIdQualifierPartner(),
                identity.getInterchangeIdPartner(),
                identity.getInterchangeIdQualifierSelf(),
                identity.getInterchangeIdSelf(),
                map);
        if (error != null) return error;

        ParserParams parser = config.getParserParams();
        // Interchange control number next
        int controlNum = requiredInt(X12SchemaDefs.interControlNumberHeaderKey(), map);

        if (commandConfig.isRequireUniqueInterchanges()) {
            // The interchange key is the context token followed directly by the control number,
            // with no delimiter. A false return from cacheIdentifier is treated as a duplicate.
            if (!config.cacheIdentifier(contextToken+controlNum)) {
                return createDuplicateX12HandlerInterchangeError(controlNum);
            }
        }

        // A new local cache at each interchange limits duplicate group detection to that
        // interchange when global uniqueness is off.
        if (!commandConfig.isRequireUniqueGroups())
            groupCache = new HashSet<String>();
        
        DocumentParams document = config.getDocumentParams();
        // substChar becomes the first character of this string, or -1 when it is null or empty.
        String subst = document.getStringSubstitutionChar();
        // Interchange identifiers OK, interchange control number OK, return parser config
        return new X12ParserConfig(
                /* lengthErrors      */ commandConfig.isEnforceLengthLimits(),
                /* characterErrors   */ parser.isEnforceCharacterSet(),
                /* repeatErrors      */ parser.isEnforceValueRepeats(),
                /* unknownKeyErrors  */ !parser.isAllowUnknownSegments(),
                /* segmentOrderError */ parser.isEnforceSegmentOrder(),
                /* unusedSegmentErrs */ !parser.isAllowUnusedSegments(),
                /* usageErrors       */ parser.isEnforceSegmentRepeats(),
                /* segmentErrReports */ parser.isReportSegmentErrors(),
                /* stringTruncation  */ document.getFormValidation().ediForm == HIPAAForm$.MODULE$,
                /* allowCharMismatch */ document.getFormValidation() == X12Variation.HIPAA_SNIP2,
                /* allSetsAcks       */ parser.isAckAllSets(),
                /* create999Acks     */ parser.isGenerate999Acks(),
                /* byte substChar    */ subst != null && subst.length() != 0 ? subst.charAt(0) : -1,
                /* repLen limit      */ document.getStringCharacterSet().characterRestriction).withAckSchema(config.getAckSchema());
    }



    /**
     * Handle the header segment (GS) of a functional group.
     */
    public Object handleGs(Map<String,Object> map) {
        // The flag is reread at each GS; it matches the check in handleIsa that decides whether
        // groupCache exists.
        return doHandleGs(commandConfig.isRequireUniqueGroups(), map);
    }



    private Object doHandleGs(boolean requireUniqueGroupNumbers, Map<String,Object> map) {
        IdentityParams identity = config.getIdentityParams();

        // Group sender and receiver are checked partner first, then self, like the interchange
        // ids; an unset configured value accepts any code.
        if (!(verifySetting(identity.getGroupIdPartner(), X12SchemaDefs.groupApplicationSenderKey(), map)
                && verifySetting(identity.getGroupIdSelf(), X12SchemaDefs.groupApplicationReceiverKey(), map))) {
            return new X12HandlerGroupError(
                    X12Acknowledgment.NotSupportedGroup(),
                    "Group application sender/receiver information does not match configuration");
        }

        int controlNum = requiredInt(X12SchemaDefs.groupControlNumberHeaderKey(), map);

        // Stored before the duplicate check because handleSt builds its set keys from these codes.
        senderCode = requiredString(X12SchemaDefs.groupApplicationSenderKey(), map);
        receiverCode = requiredString(X12SchemaDefs.groupApplicationReceiverKey(), map);

        if (requireUniqueGroupNumbers) {
            if (!isUniqueGroupNumber(contextToken, senderCode, receiverCode, controlNum, map)) {
                return new X12HandlerGroupError(
                        X12Acknowledgment.GroupControlNumberError(),
                        "Duplicate group control number " + controlNum);
            }
        } else {
            String groupId = createIdentifier(contextToken, senderCode, receiverCode, controlNum, ":");
            // Set.add returns false when the key is already present, which marks a duplicate
            // within the current interchange.
            if (!groupCache.add(groupId))
                return new X12HandlerGroupError(
                        X12Acknowledgment.GroupControlNumberError(),
                        "Duplicate group control number " + controlNum);
        }

        String agency = requiredString(X12SchemaDefs.groupResponsibleAgencyKey(), map);
        // Only the agency code 'X' is accepted; any other value, including an empty string, is
        // rejected.
        if (!"X".equals(agency)) {
            return new X12HandlerGroupError(
                    X12Acknowledgment.NotSupportedGroupVersion(),
                    "Group responsible agency code must be 'X' (found "+agency+")");
        }

        String code = requiredString(X12SchemaDefs.groupVersionReleaseIndustryKey(), map);
        // Codes shorter than six characters are rejected. handleSt later strips the configured
        // suffix from the end of this code to find the schema version.
        if (code.length() < 6) {
            return new X12HandlerGroupError(
                    X12Acknowledgment.NotSupportedGroupVersion(),
                    "Group version / release / industry identifier code less than 6 characters: '"+code+"'");
        }
        versionCode = code;

        functionalCode = requiredString(X12SchemaDefs.groupFunctionalIdentifierKey(), map);

        // A new set cache per group limits duplicate set detection to that group.
        if (!requireUniqueTransactionNumbers)
            setCache = new HashSet<String>();

        // Null signals that the group header raised no error.
        return null;
    }


    protected X12HandlerInterchangeError createDuplicateX12HandlerInterchangeError(int controlNum) {
        return new X12HandlerInterchangeError(
                X12Acknowledgment.InterchangeDuplicateNumber(),
                "Duplicate interchange control number " + controlNum);
    }


    protected boolean isUniqueGroupNumber(
            String contextToken,
            String senderCode,
            String receiverCode,
            int controlNum,
            Map<String,Object> map) {
        // Group uniqueness is decided entirely by the shared configuration cache, using the ':'
        // separated key.
        if (!config.cacheIdentifier(createIdentifier(contextToken, senderCode, receiverCode, controlNum, ":")))
            return false;

        return true;
    }



    /**
     * Process the header segment (ST) of a transaction set.
     */
    public Object handleSt(Map<String,Object> map) {
        // Set control numbers are read as strings, unlike interchange and group numbers, so
        // leading zeros are part of the uniqueness key.
        String controlNum = requiredString(X12SchemaDefs.setControlNumberHeaderKey(), map);

        if (requireUniqueTransactionNumbers) {
            if (!isUniqueTransactionNumber(contextToken, senderCode, receiverCode, controlNum)) {
                return new X12HandlerTransactionError(
                        X12Acknowledgment.BadTransactionSetControl(),
                        "Duplicate transaction set control number " + controlNum);
            }
        } else {
            String setId = createIdentifier(contextToken, senderCode, receiverCode, controlNum, "$");
            // Same local duplicate check as for groups, but scoped to the current group and using
            // the '$' separated key.
            if (!setCache.add(setId))
                return new X12HandlerTransactionError(
                        X12Acknowledgment.BadTransactionSetControl(),
                        "Duplicate transaction set control number " + controlNum);
        }

        String setIdentifierCode = requiredString(X12SchemaDefs.setIdentifierCodeKey(), map);

        Structure structure;
        try {
            // get schema for transaction code
            String suffix = config.getDocumentParams().getVersionIdentifierSuffix();
            if (suffix == null) suffix = "";
            // The suffix length is cut from the end of the GS version code without checking that
            // the code ends with that suffix. For example, '005010X222' with suffix 'X222' gives
            // 'v005010', and '005010' as the second lookup argument. A suffix longer than the code
            // makes substring throw, which the catch reports as an unsupported transaction.
            final String version = "v"+versionCode.substring(0, versionCode.length()-suffix.length());
            structure = config.getStructureSchema(version, version.substring(1), setIdentifierCode);

            // A lookup that finds nothing gives a transaction error rather than an exception.
            if (structure == null)
                return new X12HandlerTransactionError(
                        X12Acknowledgment.NotSupportedTransaction(),
                        "Transaction not defined in schema");

            // A version mismatch between the schema and the GS code only logs a warning; the set
            // is still parsed with the schema that was found.
            if (!(structure.version().version()+suffix).equals(versionCode))   {
                String append = suffix.length() > 0 ? " and suffix "+suffix : "";
                logger.warn("Configured schema version "+structure.version().version()+
                                                        " does not match transaction set version "+versionCode+append);
            }

        } catch (Exception e) {
            // Any exception in the lookup, including a substring failure, becomes the same
            // unsupported-transaction error.
            return new X12HandlerTransactionError(X12Acknowledgment.NotSupportedTransaction(),
                    "Error accessing transaction schema");
        }

        // make sure the group functional code matches schema
        if (!functionalCode.equals(structure.group().get()))
            return new X12HandlerTransactionError(X12Acknowledgment.SetNotInGroup(),
                    "Functional code "+functionalCode+" doesn't match schema");

        // Returning the Structure gives the parser the schema for this transaction set.
        return structure;
    }


    protected boolean isUniqueTransactionNumber(
            String contextToken,
            String senderCode,
            String receiverCode,
            String controlNum) {
        // Shared-cache counterpart of setCache, used only when transaction numbers must be unique
        // beyond one group.
        if (!config.cacheIdentifier(createIdentifier(contextToken, senderCode, receiverCode, controlNum, "$")))
            return false;

        return true;
    }

}
