/*
 * Reads X12 EDI input streams into nested maps and writes such maps back out as EDI text, and
 * batch chains the two. Reading builds a ReadCommandConfig from parser or batch settings, runs an
 * X12InterchangeParser with a DirectEnvelopeHandler, and turns any failure into ParseException.
 * Writing builds a WriteCommandConfig from writer or batch settings, fills missing envelope values
 * in the payload map, attaches a schema Structure to each transaction set, and runs
 * X12SchemaWriter with an anonymous number provider. That provider takes control numbers either
 * from counters stored through X12Config or from local counters. The caller's payload map is
 * changed in place: defaults and envelope segments stay in it, while schema references are removed
 * after a successful write.
 */
package com.garletia.connectors.x12.extension.internal.service;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.connectors.commons.template.service.DefaultConnectorService;
import com.garletia.connectors.x12.extension.api.config.OutputEdiMimeType;
import com.garletia.connectors.x12.extension.api.config.X12Variation;
import com.garletia.connectors.x12.extension.internal.config.X12Config;
import com.garletia.connectors.x12.extension.internal.exception.ParseException;
import com.garletia.connectors.x12.extension.internal.exception.WriteException;
import com.garletia.connectors.x12.extension.internal.param.BatchParams;
import com.garletia.connectors.x12.extension.internal.param.DocumentParams;
import com.garletia.connectors.x12.extension.internal.param.IdentityParams;
import com.garletia.connectors.x12.extension.internal.param.ParserParams;
import com.garletia.connectors.x12.extension.internal.param.WriterParams;
import com.garletia.connectors.x12.extension.internal.service.util.OperationEnum;
import com.garletia.connectors.x12.extension.internal.service.util.ReadCommandConfig;
import com.garletia.connectors.x12.extension.internal.service.util.WriteCommandConfig;
import com.garletia.connectors.x12.extension.internal.utility.CachedOutputStream;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.Segment;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.x12.X12Error;
import com.garletia.flatfile.schema.x12.X12InterchangeParser;
import com.garletia.flatfile.schema.x12.X12NumberProvider;
import com.garletia.flatfile.schema.x12.X12SchemaDefs;
import com.garletia.flatfile.schema.x12.X12SchemaWriter;
import com.garletia.flatfile.schema.x12.X12WriteException;
import com.garletia.flatfile.schema.x12.X12WriterConfig;

import java.io.InputStream;
import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.mule.runtime.api.metadata.MediaType;

import scala.util.Try;

public class ServiceImpl extends DefaultConnectorService<X12Config, ConnectorConnection> implements Service {

    /**
     * Message texts for the validation below; the delimiter and schema messages are prefixes that
     * the throwing code completes with the offending value and, for delimiters, a closing quote.
     */
    static final String DATA_NOT_SET_ERR = "Missing required '" + X12SchemaDefs.transactionsMap() + "' value in message payload.";
    static final String MISSING_SCHEMA_ERR = "No schema defined for transaction set: ";
    static final String INVALID_DELIMITER_ERR = "Invalid delimiter character: '";
    static final String DUPLICATE_DELIMITER_ERR = "Duplicate delimiter character: '";
    static final String DELIMITERS_NO_ERR = SchemaJavaValues.delimiterCharacters() +" value must be 4 characters. Found: '";
    /**
     * Cap for transaction set control numbers, enforced by incrementTxSetControlNum: "999999999"
     * increments to the ten-digit "1000000000", loses one leading digit, and wraps to "000000000".
     */
    static final Integer TRANS_SET_CONTROL_NUM_MAX_LEN = 9;

    public ServiceImpl(X12Config config, ConnectorConnection connection) {
        super(config, connection);
    }

    @Override
    public Map<String,Object> read(InputStream readContent) {
        // READ selects the parser settings in getReadCommandConfig, including the uniqueness
        // checks that the batch path switches off.
        return readCommand(readContent, OperationEnum.READ);        
    }

    
    /**
     * The command config is built before the try block, so the RuntimeException for an unsupported
     * operation is not wrapped in ParseException.
     */
    private Map<String,Object> readCommand(InputStream readContent, OperationEnum operation) {
        ReadCommandConfig commandConfig = getReadCommandConfig(operation);
		Try<Map<String,Object>> parsed;
		try {
            X12Config x12Config = this.getConfig();
            DocumentParams docparams = x12Config.getDocumentParams();

            // Syntax checking is on for the HIPAA_SNIP2 form or when conditional rules are
            // enforced; an absent or unparseable timezone offset reaches the parser as null.
            X12InterchangeParser parser = new X12InterchangeParser(readContent,
                isCheckSyntax(docparams.getFormValidation(), x12Config.getParserParams().isEnforceConditionalRulesOnParser()),
                docparams.getCharset(),
                docparams.getFormValidation().ediForm,
                new DirectEnvelopeHandler(x12Config, commandConfig),
                commandConfig.isTruncateExceedingMaxLength(),
                getOffset(docparams.getTimezoneOffset()));

			// parse() returns a scala Try, and get() rethrows the failure it captured, so that
			// failure reaches the catch block below like any other exception.
			parsed = parser.parse();
			return parsed.get();
		}
		catch (Exception exception) {
			// Every parse failure leaves as ParseException, with the original exception kept as
			// its cause.
			throw new ParseException(exception.getMessage(), exception);
		}
    }

    private boolean isCheckSyntax(X12Variation formValidation, boolean enforceConditionalRules) {
        // Shared by read and write: the HIPAA_SNIP2 form turns checking on whatever the flag says,
        // and any other form follows the flag alone.
        return formValidation == X12Variation.HIPAA_SNIP2 || enforceConditionalRules;
    }

    /**
     * A delimiter string in the payload takes precedence over the configured separators; otherwise
     * one is built in the fixed order data separator, component separator, repetition separator,
     * segment terminator.
     */
    private String getDelimiters(Map<String,Object> message, WriteCommandConfig writeCommandConfig) {
        String delimiters;
        delimiters = (String)message.get(SchemaJavaValues.delimiterCharacters());
        if (delimiters == null)  {
            delimiters = new StringBuilder()
                .append(writeCommandConfig.getDataSeparator())
                .append(writeCommandConfig.getComponentSeparator())
                .append(writeCommandConfig.getRepetitionSeparator())
                .append(writeCommandConfig.getSegmentTerminator()).toString();
        }
        else if (delimiters.length() != 4) {
            // Only a delimiter string taken from the payload is length-checked here; a string
            // built from the config still goes through validateDelimiters.
            throw new WriteException(DELIMITERS_NO_ERR + delimiters + "'");
        }
        
        // Both sources are validated, so a bad configured separator also fails the write.
        validateDelimiters(delimiters);
        return delimiters;
    }
    
    /**
     * Rejects any letter or digit and any repeated punctuation character. For example, "**>~"
     * fails as a duplicate at the second '*', "*A>~" fails as invalid at 'A', and "*>U~" passes.
     */
    private void validateDelimiters(String delimiters) {
        Set<Character> chars = new HashSet<Character>();
        for (int i = 0; i < delimiters.length(); i++) {
            char delim = delimiters.charAt(i);
            if (delim == 'U' || delim == 'X')
                continue; // 'U' and 'X' are not validated
            else if (!(Character.isAlphabetic(delim) || Character.isDigit(delim)) || (i == 2 && delim == '\0')) {
                // The set records only the characters that passed validation, so uniqueness is
                // checked only among non-alphanumeric delimiters.
                if (!chars.add(delim))
                    throw new WriteException(DUPLICATE_DELIMITER_ERR + delim + "'");
            }
            else 
                throw new WriteException(INVALID_DELIMITER_ERR + delim + "'");
        }
    }
 
    
    private boolean isEmpty(String s) {
        return s == null || s.length() == 0; 
    }

    /**
     * Fills the key only when it is absent or mapped to null and the default is non-empty; an
     * existing value is kept even if it is an empty string. The map itself must not be null.
     */
    private void setNullDefault(String key, String dflt, Map<String,Object> map) {
        if (map.get(key) == null && ! isEmpty(dflt)) {
            map.put(key, dflt);
        }
    }

    /**
     * A key that is present but mapped to null yields null, not the default, because containsKey
     * decides.
     */
    public static Object getOrDefault(Map<String,Object> map, String key, Object dflt) {
        if (map.containsKey(key))
            return map.get(key);
        return dflt;
    }

    // increment string value and truncate to max length, keeping the least significant digits
    public String incrementString(String value, int maxlen) {
        // Worked example with maxlen 9: for "ABC0099", split is 3, seq is 99 and suffix is "100",
        // so the result is "ABC100" with the zero padding dropped. Likewise "0001" becomes "2".
        int split = getSplitLengthBeforeTrailingDigits(value);
        // A value with no trailing digits counts as 0 and gains a "1"; more trailing digits than a
        // long can hold make Long.parseLong throw NumberFormatException.
        long seq = getSequenceValue(value, split);
        String suffix = Long.toString(seq + 1);
        // For "AB9999999" with maxlen 9, the suffix "10000000" gives excess 2 + 8 - 9 = 1, so one
        // leading digit is cut and the result is "AB0000000".
        int excess = split + suffix.length() - maxlen;

        if (excess > 0) {
            // This happens when the non-digit prefix alone reaches maxlen. For example,
            // "ABCDEFGHI" has split 9 and suffix "1", giving excess 1.
            if (excess >= suffix.length()) {
                throw new RuntimeException("Unable to increment string already at maximum length");
            }
            suffix = suffix.substring(excess);
        }
        return value.substring(0, split) + suffix;
    }
    
    // return the value with the larger trailing number, preferring the stored value on ties
    public String selectString(String storeValue, String initialValue) {
        // Only the trailing numbers are compared and prefixes are ignored, so "A5" against "B10"
        // yields "B10"; a missing number counts as 0.
        long storeValueDigits = getSequenceValue(storeValue, getSplitLengthBeforeTrailingDigits(storeValue));
        long initialValueDigits = getSequenceValue(initialValue, getSplitLengthBeforeTrailingDigits(initialValue));
        return initialValueDigits > storeValueDigits ? initialValue: storeValue;
    }

    /**
     * Returns the index where the trailing run of ASCII digits begins: the length when the value
     * does not end in a digit, and 0 when every character is a digit.
     */
    private int getSplitLengthBeforeTrailingDigits(String value) {
        // match last digit string and pull out split value
        int split;
        for (split = value.length(); split > 0; split--) {
            char ch = value.charAt(split - 1);
            if (!(ch >= '0' && ch <= '9'))
                break;
        }
        return split;
    }
    
    private long getSequenceValue(String value, int split) {
        // Yields 0 when split equals the length, meaning there is no digit suffix to parse.
        return split < value.length() ? Long.parseLong(value.substring(split)) : 0L;
    }

    public String incrementTxSetControlNum(String value) {
        // Also passed as a method reference to X12Config.getNextString, so stored counters use the
        // same increment and truncation rules.
        return incrementString(value, TRANS_SET_CONTROL_NUM_MAX_LEN);
    }

    @Override
    public BatchResults write(Map<String,Object> writeContent) {
        // WRITE selects the writer settings; the payload map passed in is changed by the write.
        return writeOperation(writeContent, OperationEnum.WRITE);
    }

    private BatchResults writeOperation(Map<String,Object> writeContent, OperationEnum operation) {
        WriteCommandConfig writeCommandConfig = getWriteCommandConfig(operation);

        MediaType mediaType = null;
        // A media type is set only when application/edi-x12 output is configured; otherwise
        // BatchResults receives null.
        if (writeCommandConfig.getOutputEdiMimeType() != null && OutputEdiMimeType.APPLICATION_EDIX12.equals(writeCommandConfig.getOutputEdiMimeType())) {
            mediaType = MediaType.create("application", "edi-x12");
        }
        // BatchResults gets the same, already-changed map together with the stream produced by
        // writeCommand.
        return new BatchResults(writeContent, writeCommand(writeContent, writeCommandConfig), mediaType);
    }

    @Override
	public BatchResults batch(InputStream readContent) {
        // The parsed map from the read becomes the write payload. Batch reading skips uniqueness
        // checks, and batch writing cleans control numbers rather than using the supplied ones.
        Map<String,Object> readResult = readCommand(readContent, OperationEnum.BATCH);
        return writeOperation(readResult, OperationEnum.BATCH);
	}
    
    /**
     * For each version key and transaction id whose value is a list of sets, this looks up the
     * schema Structure and throws WriteException when none exists. It stamps every set with that
     * Structure and a group version, and defaults the interchange control version.
     */
    private void checkSchemaVersions(DocumentParams docparams, Map<String,Object> writeContent ) {
        @SuppressWarnings("unchecked")
        Map<String,Object> verMap = (Map<String,Object>) getOrDefault(writeContent, X12SchemaDefs.transactionsMap(), Collections.EMPTY_MAP);
        for (String vkey: verMap.keySet()) {
            @SuppressWarnings("unchecked")
            Map<String,Object> transMap = (Map<String,Object>) getOrDefault(verMap, vkey, Collections.EMPTY_MAP);
            for (String tkey: transMap.keySet()) {
                if (!(transMap.get(tkey) instanceof List)) continue; // "EnvelopeSegments" holds segments, not sets
                // The second argument is the version key without its first character.
                Structure struct = getConfig().getStructureSchema( vkey, vkey.substring(1), tkey);
                if (struct == null) {
                    throw new WriteException(MISSING_SCHEMA_ERR + tkey + " version: " + vkey);
                }
                String structVer = struct.version().version();
                // Because setNullDefault never overwrites, only the first transaction type
                // processed sets the interchange version: the first five characters of its schema
                // version. The interchange map must already exist, which writeCommand ensures.
                setNullDefault(X12SchemaDefs.interControlVersionKey(), structVer.substring(0,5), 
                   (Map<String,Object>) writeContent.get(SchemaJavaValues.interchangeKey()));
                // set StructureSchema and groupVersionReleaseKey on each transaction set
                @SuppressWarnings("unchecked")
                final List<Map<String,Object>> sets = (List<Map<String,Object>>) getOrDefault(transMap, tkey, Collections.EMPTY_LIST);
                String suffix = docparams.getVersionIdentifierSuffix();
                // Example: schema version "005010" with suffix "X222" gives group version
                // "005010X222".
                final String groupVer = structVer + (suffix == null ? "" : suffix);  // add suffix if it exists
                if (!sets.isEmpty()) {
                    for (Map<String, Object> set : sets) {
                        set.put(SchemaJavaValues.structureSchema(), struct);
                        set.put(X12SchemaDefs.groupVersionReleaseKey(), groupVer);
                    }
                }
            }
            // This runs after the key loop, so putIfAbsent does not change transMap while its keys
            // are being iterated. Envelope segments are looked up using whichever key the map
            // returns first.
            if (! transMap.isEmpty()) {
                String setId = transMap.keySet().iterator().next();
                Map<String, Segment> envelopeSegments = getConfig().getEnvelopeSegmentsBy(vkey, setId);
                if (!envelopeSegments.isEmpty())
                    transMap.putIfAbsent("EnvelopeSegments", envelopeSegments);
            }
        }
    }

    // clear reference to schema root object from each transaction set
    private void clearStructureSchemas(Map<String,Object> writeContent ) {
        @SuppressWarnings("unchecked")
        Map<String,Object> verMap = (Map<String,Object>) getOrDefault(writeContent, X12SchemaDefs.transactionsMap(), Collections.EMPTY_MAP);
        for (String vkey: verMap.keySet()) {
            @SuppressWarnings("unchecked")
            Map<String,Object> transMap = (Map<String,Object>) getOrDefault(verMap, vkey, Collections.EMPTY_MAP);
            for (String tkey: transMap.keySet()) {
                // Runs only after a successful write; when the writer fails, the Structure
                // references stay in the sets.
                if (!(transMap.get(tkey) instanceof List)) continue; // "EnvelopeSegments" holds segments, not sets
                @SuppressWarnings("unchecked")
                final List<Map<String,Object>> sets = (List<Map<String,Object>>) getOrDefault(transMap, tkey, Collections.EMPTY_LIST);
                for (Map<String, Object> set : sets) {
                    set.remove(SchemaJavaValues.structureSchema());            
                }
            }
        }
    }


    /**
     * WRITE copies every setting from the writer params. BATCH takes the conditional-rule flag and
     * the implementation convention reference from the writer params and everything else from the
     * batch params. Any other operation gets a config with no setters called.
     */
    private WriteCommandConfig getWriteCommandConfig(OperationEnum operation) {
        WriteCommandConfig writeCommandConfig = new WriteCommandConfig();
        X12Config config = this.getConfig();
        WriterParams writerParams = config.getWriterParams();
        BatchParams batchParams = config.getBatchParams();

        switch (operation) {
            case WRITE:
                writeCommandConfig.setAckRequested(writerParams.isAckRequested());
                writeCommandConfig.setComponentSeparator(writerParams.getComponentSeparator());
                writeCommandConfig.setDataSeparator(writerParams.getDataSeparator());
                writeCommandConfig.setDefaultUsageIndicator(writerParams.getDefaultUsageIndicator());
                writeCommandConfig.setEnforceConditionalRulesOnWriter(writerParams.isEnforceConditionalRulesOnWriter());
                writeCommandConfig.setGroupNumberKey(writerParams.getGroupNumberKey());
                writeCommandConfig.setImplementationConventionReference(writerParams.getImplementationConventionReference());
                writeCommandConfig.setInitialGroupNumber(writerParams.getInitialGroupNumber());
                writeCommandConfig.setInitialInterchangeNumber(writerParams.getInitialInterchangeNumber());
                writeCommandConfig.setInitialSetNumber(writerParams.getInitialSetNumber());
                writeCommandConfig.setInterchangeNumberKey(writerParams.getInterchangeNumberKey());
                writeCommandConfig.setLineEnding(writerParams.getLineEnding());
                writeCommandConfig.setUseCRLFLastLine(writerParams.isWriteUseCRLFLastLine());
                writeCommandConfig.setOutputEdiMimeType(writerParams.getOutputEdiMimeType());
                writeCommandConfig.setRepetitionSeparator(writerParams.getRepetitionSeparator());
                writeCommandConfig.setSegmentTerminator(writerParams.getSegmentTerminator());
                writeCommandConfig.setSendUniqueGroupNumbers(writerParams.isSendUniqueGroupNumbers());
                writeCommandConfig.setSendUniqueTransactionNumbers(writerParams.isSendUniqueTransactionNumbers());
                writeCommandConfig.setTransactionNumberKey(writerParams.getTransactionNumberKey());
                writeCommandConfig.setUseSuppliedValues(writerParams.isUseSuppliedValues());
                // A plain write keeps its control numbers as they are, while batch writing cleans
                // them.
                writeCommandConfig.setCleanControlNumbers(false);
                writeCommandConfig.setTruncate(writerParams.isWriteTruncateExceedingMaxLength());
                writeCommandConfig.setWriteEnforceLengthLimits(writerParams.isWriteEnforceLengthLimits());
                writeCommandConfig.setIgnoreCodeSetValidationOnWrite(writerParams.isIgnoreCodeSetValidationOnWrite());
                break;
            case BATCH:
                writeCommandConfig.setEnforceConditionalRulesOnWriter(writerParams.isEnforceConditionalRulesOnWriter());
                writeCommandConfig.setImplementationConventionReference(writerParams.getImplementationConventionReference());
                // Batch writing never uses the supplied values, so control numbers read from the
                // input are not reused directly.
                writeCommandConfig.setUseSuppliedValues(false);
                writeCommandConfig.setAckRequested(batchParams.isBatchAckRequested());
                writeCommandConfig.setComponentSeparator(batchParams.getBatchComponentSeparator());
                writeCommandConfig.setDataSeparator(batchParams.getBatchDataSeparator());
                writeCommandConfig.setDefaultUsageIndicator(batchParams.getBatchDefaultUsageIndicator());
                writeCommandConfig.setGroupNumberKey(batchParams.getBatchGroupNumberKey());
                writeCommandConfig.setInitialGroupNumber(batchParams.getBatchInitialGroupNumber());
                writeCommandConfig.setInitialInterchangeNumber(batchParams.getBatchInitialInterchangeNumber());
                writeCommandConfig.setInitialSetNumber(batchParams.getBatchInitialSetNumber());
                writeCommandConfig.setInterchangeNumberKey(batchParams.getBatchInterchangeNumberKey());
                writeCommandConfig.setLineEnding(batchParams.getBatchLineEnding());
                writeCommandConfig.setUseCRLFLastLine(batchParams.isBatchUseCRLFLastLine());
                writeCommandConfig.setOutputEdiMimeType(batchParams.getBatchOutputEdiMimeType());
                writeCommandConfig.setRepetitionSeparator(batchParams.getBatchRepetitionSeparator());
                writeCommandConfig.setSegmentTerminator(batchParams.getBatchSegmentTerminator());
                writeCommandConfig.setSendUniqueGroupNumbers(batchParams.isBatchSendUniqueGroupNumbers());
                writeCommandConfig.setSendUniqueTransactionNumbers(batchParams.isBatchSendUniqueTransactionNumbers());
                writeCommandConfig.setTransactionNumberKey(batchParams.getBatchTransactionNumberKey());
                writeCommandConfig.setCleanControlNumbers(true);
                writeCommandConfig.setTruncate(batchParams.isBatchTruncateExceedingMaxLength());
                writeCommandConfig.setWriteEnforceLengthLimits(batchParams.isBatchEnforceLengthLimits());
                writeCommandConfig.setIgnoreCodeSetValidationOnWrite(batchParams.isIgnoreCodeSetValidationOnBatch());
                break;
            default:
                break;
        }
        return writeCommandConfig;
    }

    /**
     * Accepts ZoneOffset IDs such as "+05:30" or "Z". A region-style value such as "EST" makes
     * ZoneOffset.of throw DateTimeException, so it becomes null just like a missing value.
     */
    private ZoneOffset getOffset(String timezone) {
        try {
            if (timezone == null)
            return null;
            return ZoneOffset.of(timezone);
        }
        catch (DateTimeException e) {
            return null;
        }
    } 

    private ReadCommandConfig getReadCommandConfig(OperationEnum operation) {
        X12Config config = this.getConfig();

        switch (operation) {
            case READ: {
                ParserParams parserParams = config.getParserParams();
                return new ReadCommandConfig( 
                    parserParams.isRequireUniqueInterchanges(),
                    parserParams.isRequireUniqueGroups(),
                    parserParams.isRequireUniqueTransactionSets(), 
                    parserParams.isEnforceLengthLimits(),
                    parserParams.isTruncateExceedingMaxLength());
            }
            case BATCH: {
                BatchParams batchParams = config.getBatchParams();
                // Batch reading turns off all three uniqueness checks (interchanges, groups,
                // transaction sets) and keeps only the length settings from the batch params.
                return new ReadCommandConfig( 
                        false, false, false,
                        batchParams.isBatchEnforceLengthLimits(),
                        batchParams.isBatchTruncateExceedingMaxLength());
            }
            default:
                // Only READ and BATCH have read settings, so WRITE fails here.
                throw new RuntimeException("invalid operation");
        }
    }

    private InputStream writeCommand(Map<String,Object> writeContent, WriteCommandConfig writeCommandConfig) {  
        // computeIfAbsent adds empty maps to the caller's payload, so the interchange and group
        // defaults below, and checkSchemaVersions, always have a target map.
        Map<String,Object> transSets = (Map<String,Object>) writeContent.computeIfAbsent(X12SchemaDefs.transactionsMap(), (k) -> new HashMap<>() );
        String delims = getDelimiters(writeContent, writeCommandConfig);
        Map<String,Object> gmap = (Map<String,Object>) writeContent.computeIfAbsent(SchemaJavaValues.groupKey(), (k) -> new HashMap<>());
        Map<String,Object> imap = (Map<String,Object>) writeContent.computeIfAbsent(SchemaJavaValues.interchangeKey(), (k) -> new HashMap<>()); 
   
        X12Config x12Config = this.getConfig();
        IdentityParams idparams = x12Config.getIdentityParams();
        setNullDefault(X12SchemaDefs.interSenderQualKey(), idparams.getInterchangeIdQualifierSelf(), imap);
        setNullDefault(X12SchemaDefs.interSenderInfoKey(), idparams.getInterchangeIdSelf(), imap);
        setNullDefault(X12SchemaDefs.interReceiverQualKey(), idparams.getInterchangeIdQualifierPartner(), imap);
        setNullDefault(X12SchemaDefs.interReceiverInfoKey(), idparams.getInterchangeIdPartner(), imap);
        setNullDefault(X12SchemaDefs.groupApplicationSenderKey(), idparams.getGroupIdSelf(), gmap);
        setNullDefault(X12SchemaDefs.groupApplicationReceiverKey(), idparams.getGroupIdPartner(), gmap);
        setNullDefault(X12SchemaDefs.groupResponsibleAgencyKey(), "X", gmap); // always X
        if (! isEmpty(writeCommandConfig.getImplementationConventionReference())) {
            Map<String,Object> smap = (Map<String,Object>) writeContent.computeIfAbsent(X12SchemaDefs.setHeaderKey(), (k) -> new HashMap<>() );
            smap.put (X12SchemaDefs.setImplementationConventionKey(), writeCommandConfig.getImplementationConventionReference()); // always overwrite
        }
        // The acknowledgment flag becomes "1" or "0", and it applies only when the payload does
        // not already carry one.
        String dfltusage = writeCommandConfig.isAckRequested() ? "1": "0";
        setNullDefault(X12SchemaDefs.interAckRequestedKey(), dfltusage, imap);
        setNullDefault(X12SchemaDefs.interUsageIndicatorKey(), writeCommandConfig.getDefaultUsageIndicator(), imap);
        
        // document params
        DocumentParams docparams = x12Config.getDocumentParams();
        // The offset is stored on the command config before X12WriterConfig reads it back below.
        writeCommandConfig.setOffset(getOffset(docparams.getTimezoneOffset()));

        CachedOutputStream os = new CachedOutputStream();
        
        String subst = docparams.getStringSubstitutionChar();
        // Only the first character of the substitution string is used; -1 is passed when none is
        // configured.
        int subChar = subst == null || subst.length() == 0 ? -1: (int) subst.charAt(0);
        X12WriterConfig config=new X12WriterConfig(true, true, docparams.getStringCharacterSet().characterRestriction, subChar, docparams.getCharset(),
            delims, writeCommandConfig.getLineEnding().whitespace, 
            writeCommandConfig.isUseSuppliedValues(), writeCommandConfig.isWriteEnforceLengthLimits(), writeCommandConfig.isIgnoreCodeSetValidationOnWrite(), 
            writeCommandConfig.isCleanControlNumbers(), writeCommandConfig.isTruncate(), writeCommandConfig.getOffset(), writeCommandConfig.isUseCRLFLastLine());
        
        // This must come after imap is created, since it writes the interchange control version
        // into that map, and after the defaults, since it reads the same payload.
        checkSchemaVersions(docparams, writeContent);

        X12Variation formValidation = docparams.getFormValidation();
        final X12SchemaWriter writer=new X12SchemaWriter(os, 
             new X12NumberProvider() {
                int groupNum;
                String setNum;
                    
                @Override
                public String interchangeIdentifier(String senderQual, String senderId, String receiverQual,
                    String receiverId) {
                    // Plain concatenation of qualifiers and ids; it serves as the default counter
                    // key in nextInterchange and as the prefix of the group and set keys.
                    return senderQual + senderId + receiverQual + receiverId;
                } 

                @Override
                public int nextInterchange(String interchange) {
                    groupNum = writeCommandConfig.getInitialGroupNumber();
                    // With a configured key, one stored counter is shared by every interchange;
                    // otherwise each sender and receiver identity has its own counter, starting at
                    // the initial interchange number.
                    String key = isEmpty(writeCommandConfig.getInterchangeNumberKey()) ? interchange: writeCommandConfig.getInterchangeNumberKey();
                    return x12Config.getNextInteger(key,  writeCommandConfig.getInitialInterchangeNumber());
                }
                
                @Override
                public int nextGroup(String interchange, String senderCode, String receiverCode) {
                    setNum = writeCommandConfig.getInitialSetNumber();
                    int functionalGroupControlNo;
                    if (writeCommandConfig.isSendUniqueGroupNumbers()) {
                        // The default key for the stored counter is the interchange identifier,
                        // then "*", then the sender and receiver codes. Without unique numbering,
                        // groups count up locally from the initial group number, for example 1, 2,
                        // 3 within one interchange.
                        String key = isEmpty(writeCommandConfig.getGroupNumberKey()) ? interchange + "*" + senderCode + receiverCode: writeCommandConfig.getGroupNumberKey();
                        functionalGroupControlNo = x12Config.getNextInteger(key, writeCommandConfig.getInitialGroupNumber());
                    }
                    else {
                        functionalGroupControlNo = groupNum++;
                    }
                    return functionalGroupControlNo;
                }
                
                @Override
                public String nextSet(String interchange, String senderCode, String receiverCode) {
                    if (writeCommandConfig.isSendUniqueTransactionNumbers()) {
                        // The default key uses "+" instead of "*", so set counters stay apart from
                        // group counters with the same identifiers.
                        String key = isEmpty(writeCommandConfig.getTransactionNumberKey()) ? interchange + "+" + senderCode + receiverCode: writeCommandConfig.getTransactionNumberKey();
                        return x12Config.getNextString(key, writeCommandConfig.getInitialSetNumber(), ServiceImpl.this::incrementTxSetControlNum);
                    }
                    else {
                        // This returns the current value and then advances it: with initial
                        // "0001", the sets get "0001" and then "2", because incrementString drops
                        // zero padding.
                        String nextSetNum = setNum;
                        setNum = incrementTxSetControlNum(setNum);
                        return nextSetNum;
                    }
                }
            }, 
            config, formValidation.ediForm, isCheckSyntax(formValidation, writeCommandConfig.isEnforceConditionalRulesOnWriter()) 
            );
                
        try {
            // get() rethrows any failure carried in the Try returned by write, which sends it to
            // the catch block.
            writer.write(writeContent).get();
            clearStructureSchemas(writeContent);
            return os.toInputStream();
        }
        catch (Exception e) 
        {
            // Partial output is discarded before the failure is reported, so callers never receive
            // truncated EDI.
            os.discard();
            // All writer-reported errors are gathered into one message, one per line, without a
            // cause. Any other exception is wrapped with its cause kept.
            if (e instanceof X12WriteException) {
                X12WriteException xe = (X12WriteException)e;
                X12Error[] errors = xe.errors();
                StringBuilder builder = new StringBuilder("Errors in write operation:");
                for (X12Error error: errors) {
                    builder.append("\n");
                    builder.append(error.getErrorText());
                }
                throw new WriteException(builder.toString());
            }
            throw new WriteException("Irrecoverable error in write operation: " + e.getMessage(), e);
        }
    }
 }
