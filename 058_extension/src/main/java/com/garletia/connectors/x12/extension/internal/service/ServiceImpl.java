/*
 * Reads and writes X12 documents according to the connector configuration. read runs an
 * X12InterchangeParser that calls back a DirectEnvelopeHandler for each ISA, GS and ST header, and
 * turns any failure into a ParseException. write validates the delimiters and fills missing
 * interchange and group envelope values from the identity settings. It then attaches the matching
 * schema and group version to each transaction set and streams the result through X12SchemaWriter
 * into a cached buffer. Control numbers for written envelopes come from an X12NumberProvider,
 * using either persistent counters in the configuration or counters local to the current
 * interchange and group.
 */
package com.garletia.connectors.x12.extension.internal.service;

import com.garletia.connectors.x12.extension.api.config.X12Variation;
import com.garletia.connectors.x12.extension.internal.config.X12Config;
import com.garletia.connectors.x12.extension.internal.exception.ParseException;
import com.garletia.connectors.x12.extension.internal.exception.WriteException;
import com.garletia.connectors.x12.extension.internal.param.DocumentParams;
import com.garletia.connectors.x12.extension.internal.param.IdentityParams;
import com.garletia.connectors.x12.extension.internal.param.WriterParams;
import com.garletia.connectors.x12.extension.internal.utility.CachedOutputStream;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.Structure;
import com.garletia.flatfile.schema.x12.X12Error;
import com.garletia.flatfile.schema.x12.X12InterchangeParser;
import com.garletia.flatfile.schema.x12.X12NumberProvider;
import com.garletia.flatfile.schema.x12.X12SchemaDefs;
import com.garletia.flatfile.schema.x12.X12SchemaWriter;
import com.garletia.flatfile.schema.x12.X12WriteException;
import com.garletia.flatfile.schema.x12.X12WriterConfig;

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

/**
 * Reads and writes X12 documents using the connector configuration.
 */
public class ServiceImpl extends DefaultConnectorService<X12Config, ConnectorConnection> implements Service {

    static final String DATA_NOT_SET_ERR   = "Missing required '" + X12SchemaDefs.transactionsMap() + "' value in message payload.";
    static final String MISSING_SCHEMA_ERR = "No schema defined for transaction set: ";
    static final String INVALID_DELIMITER_ERR = "Invalid delimiter character: '";
    static final String DUPLICATE_DELIMITER_ERR = "Duplicate delimiter character: '";    
    /**
     * Used when a delimiter string given in the payload is not exactly four characters long.
     */
    static final String DELIMITERS_NO_ERR = SchemaJavaValues.delimiterCharacters()+" value must be 4 characters. Found: '";
    
    public ServiceImpl(X12Config config, ConnectorConnection connection) {
        super(config, connection);
    }


    /**
     * The X12 parser expects an interchange envelope handler
     * object. This object will be invoked to verify and handle processing of the
     * following segments:
     *
     *   ISA   interchange header
     *   GS    group header
     *   ST    transaction set header
     *
     * @param readContent - x12 document input stream, in the configured charset
     * @return - map containing entire parsed and structured object
     */
    @Override
    public Map<String, Object> read(InputStream readContent) {
        Try<Map<String, Object>> parsed;
        try {
            DocumentParams docparams = getConfig().getDocumentParams();
            X12InterchangeParser parser = new X12InterchangeParser(readContent,
                       docparams.getFormValidation() == X12Variation.HIPAA_SNIP2,
                       docparams.getCharset(),
                       docparams.getFormValidation().ediForm,
                       new DirectEnvelopeHandler(getConfig())
            );

            parsed = parser.parse();
            // Try.get returns the parsed map or rethrows the parse failure. The catch wraps that,
            // and every other setup exception, in a ParseException.
            return parsed.get();
        } catch (Exception exception) {
            throw new ParseException(exception.getMessage(), exception);
        }
    }


    /**
     * Retrieve delimiter characters, as optionally present in message payload or
     * otherwise as configured in writer parameters.
     *
     * @return - String of delimiter characters
     */
    private String getDelimiters(Map<String, Object> message) {
        // A delimiter string in the payload takes precedence over the configured separators.
        String delimiters = (String) message.get(SchemaJavaValues.delimiterCharacters());
        WriterParams writeparams = getConfig().getWriterParams();
        if (delimiters == null) {
            // The fallback order is data separator, component separator, repetition separator,
            // segment terminator, the same positions a payload value must use.
            delimiters = writeparams.getDataSeparator()+
                         writeparams.getComponentSeparator()+
                         writeparams.getRepetitionSeparator()+
                         writeparams.getSegmentTerminator();
        }
        else if (delimiters.length() != 4) {
            throw new WriteException(DELIMITERS_NO_ERR + delimiters + "'");
        }
        Set<Character> chars = new HashSet<>();
        for (int i = 0; i < delimiters.length(); i++) {
            char delim = delimiters.charAt(i);
            // 'U' is skipped entirely, so it is neither checked as a letter nor counted for
            // duplicates.
            if (delim == 'U') continue;
            // Letters and digits are rejected: '*:^~' passes, while '*A^~' fails here.
            if ((Character.isAlphabetic(delim) || Character.isDigit(delim))
                    && (i != 2 || delim != '\0'))
                throw new WriteException(INVALID_DELIMITER_ERR+delim+"'");
            // Every other character may appear only once: '**^~' fails on the second '*'.
            if (!chars.add(delim))
                throw new WriteException(DUPLICATE_DELIMITER_ERR+delim+"'");
        }
        return delimiters;
    }


    private boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }


    private void setNullDefault(String key, String dflt, Map<String,Object> map) {
        // An existing non-null value always wins, and a null or empty default adds nothing. For
        // example, a null sender id with configured 'ABC' becomes 'ABC', while an explicit 'XYZ'
        // stays.
        if (map.get(key) == null && !isEmpty(dflt))
            map.put(key, dflt);
    }


    public static Object getOrDefault(Map<String, Object> map, String key, Object dflt) {
        // Unlike setNullDefault, a key present with a null value returns null, not the default.
        if (map.containsKey(key)) return map.get(key);
        return dflt;
    }


    /**
     * Writes the X12 message map as a document, filling envelope values from the
     * configuration where they are not set.
     *
     * @param writeContent - X12 Map
     * @return - stream with the written document
     */
    @Override
    public InputStream write(Map<String, Object> writeContent) {
        Map<String,Object> transSets = (Map<String, Object>) writeContent.get(X12SchemaDefs.transactionsMap());
        if (transSets == null)
            throw new WriteException(DATA_NOT_SET_ERR);
        // Delimiters are checked before any map is added or filled, so a delimiter error leaves
        // the payload unchanged.
        String delims = getDelimiters(writeContent);

        Map<String,Object> gmap = (Map<String, Object>) writeContent.get(SchemaJavaValues.groupKey());
        if (gmap == null) {
            gmap = new HashMap<>();
            writeContent.put(SchemaJavaValues.groupKey(), gmap);
        }
        Map<String,Object> imap = (Map<String, Object>) writeContent.get(SchemaJavaValues.interchangeKey());
        if (imap == null) {
            imap = new HashMap<>();
            writeContent.put(SchemaJavaValues.interchangeKey(), imap);
        }
        IdentityParams idparams = getConfig().getIdentityParams();
        // For outbound documents this side is the interchange sender and the partner is the
        // receiver, the reverse of the check DirectEnvelopeHandler applies on read.
        setNullDefault(X12SchemaDefs.interSenderQualKey(), idparams.getInterchangeIdQualifierSelf(), imap);
        setNullDefault(X12SchemaDefs.interSenderInfoKey(), idparams.getInterchangeIdSelf(), imap);
        setNullDefault(X12SchemaDefs.interReceiverQualKey(), idparams.getInterchangeIdQualifierPartner(), imap);
        setNullDefault(X12SchemaDefs.interReceiverInfoKey(), idparams.getInterchangeIdPartner(), imap);

        setNullDefault(X12SchemaDefs.groupApplicationSenderKey(), idparams.getGroupIdSelf(), gmap);
        setNullDefault(X12SchemaDefs.groupApplicationReceiverKey(), idparams.getGroupIdPartner(), gmap);
        // The responsible agency defaults to 'X', the only value the read path accepts.
        setNullDefault(X12SchemaDefs.groupResponsibleAgencyKey(), "X", gmap);

        WriterParams wrparams = getConfig().getWriterParams();
        if (!isEmpty(wrparams.getImplementationConventionReference())) {
            // The implementation convention reference goes into the map under setKey, created if
            // absent, and always replaces any value already there.
            Map<String,Object> smap = (Map<String,Object>) writeContent.computeIfAbsent(X12SchemaDefs.setKey(),
                    k -> new HashMap<String,Object>());
            smap.put(X12SchemaDefs.setImplementationConventionKey(),
                     wrparams.getImplementationConventionReference());
        }

        DocumentParams docparams = getConfig().getDocumentParams();

        CachedOutputStream os = new CachedOutputStream();

        String subst = docparams.getStringSubstitutionChar();
        // -1 means no substitution character; otherwise the first character of the configured
        // string is used.
        int subChar = subst == null || subst.length() == 0 ? -1 : subst.charAt(0);

        X12WriterConfig config = new X12WriterConfig(
            /* validateInterchange    */ true,
            /* validateComponents     */ true,
            /* stringLimit            */ docparams.getStringCharacterSet().characterRestriction,
            /* substitutionChar       */ subChar,
            /* charset                */ docparams.getCharset(),
            /* delimiters             */ delims,
            /* newLine                */ wrparams.getLineEnding().whitespace
        );

        // Walks version key, then transaction code, then the list of sets for that code.
        Map<String,Object> verMap = (Map<String, Object>) getOrDefault(writeContent, X12SchemaDefs.transactionsMap(), Collections.emptyMap());
        for (String vkey : verMap.keySet()) {
            Map<String,Object> transMap = (Map<String, Object>) getOrDefault(verMap, vkey, Collections.emptyMap());
            for (String tkey : transMap.keySet()) {
                // Every transaction code needs a schema for its version key, even when its list of
                // sets is empty.
                Structure struct = getConfig().getStructureSchema(vkey, tkey);
                if (struct == null)
                    throw new WriteException(MISSING_SCHEMA_ERR+tkey+" version: "+vkey);
                List<Map<String,Object>> sets = (List<Map<String,Object>>) getOrDefault(transMap, tkey, Collections.emptyList());
                if (!sets.isEmpty()) {
                    // Identify and insert the group version identifier
                    String suffix = docparams.getVersionIdentifierSuffix();
                    // Example: schema version '005010' with suffix 'X222' gives '005010X222'; a
                    // null suffix adds nothing.
                    String groupVer = struct.version().version() + (suffix == null ? "" : suffix);
                    for (Map<String, Object> set : sets) {
                        // The group version goes into the set's own group map, unless that map
                        // already holds one.
                        Map<String, Object> grpMap = (Map<String, Object>) set.computeIfAbsent(SchemaJavaValues.groupKey(),
                                k -> new HashMap<String, Object>());
                        // A group version already in the set's group map is kept, while the
                        // structure schema is always set to the one found for this key.
                        setNullDefault(X12SchemaDefs.groupVersionReleaseKey(), groupVer, grpMap);
                        set.put(SchemaJavaValues.structureSchema(), struct);
                    }
                }
            }
        }

        X12Variation formValidation = docparams.getFormValidation();

        X12SchemaWriter writer = new X12SchemaWriter(os, new X12NumberProvider() {
            int groupNum;
            int setNum;
            @Override
            public String interchangeIdentifier(String senderQual, String senderId, String receiverQual, String receiverId) {
                // This concatenation is the key for the persistent interchange counter.
                return senderQual + senderId + receiverQual + receiverId;
            }

            @Override
            public int nextInterchange(String interchange) {
                // Starting an interchange resets the local group counter, so without unique group
                // numbers each interchange numbers its groups from the initial group number.
                groupNum = wrparams.getInitialGroupNumber();
                return getConfig().getNextInteger(interchange, wrparams.getInitialInterchangeNumber());
            }

            @Override
            public int nextGroup(String interchange, String senderCode, String receiverCode) {
                setNum = wrparams.getInitialSetNumber();
                int functionalGroupControlNo;
                if (wrparams.isSendUniqueGroupNumbers()) {
                    // The '*' separator keeps group counter keys apart from the '+' keys used for
                    // set counters.
                    String key = interchange + "*" + senderCode + receiverCode;
                    functionalGroupControlNo = getConfig().getNextInteger(key, wrparams.getInitialGroupNumber());
                } else {
                    // Post-increment returns the current value: with initial group number 1,
                    // successive groups get 1, 2, 3. Before any nextInterchange call the field
                    // starts at 0.
                    functionalGroupControlNo = groupNum++;
                }
                return functionalGroupControlNo;
            }

            @Override
            public String nextSet(String interchange, String senderCode, String receiverCode) {
                String setControlNo;
                if (wrparams.isSendUniqueTransactionNumbers()) {
                    // Set counters are keyed by interchange plus sender and receiver codes, so
                    // they keep counting across groups between the same parties.
                    setControlNo = Integer.toString(getConfig().getNextInteger(
                                        interchange+"+"+senderCode+receiverCode,
                                        wrparams.getInitialSetNumber()));
                } else {
                    // Local set numbers restart at the initial set number in every group, because
                    // nextGroup resets setNum.
                    setControlNo = Integer.toString(setNum++);
                }
                return setControlNo;
            }
        }, config, formValidation.ediForm, formValidation == X12Variation.HIPAA_SNIP2);

        try {
            // write returns a Try; get rethrows a write failure so it reaches the catch.
            writer.write(writeContent).get();
            return os.toInputStream();
        } catch (Exception e) {
            // The partial output is discarded before any error is reported.
            os.discard();
            if ((Object) e instanceof X12WriteException) {
                X12WriteException xe = (X12WriteException) (Object) e;
                X12Error[] errors = xe.errors();
                StringBuilder builder = new StringBuilder("Errors in write operation:");
                // Each X12Error text goes on its own line after the heading, so all write errors
                // are reported together.
                for (X12Error error : errors) {
                    builder.append("\n");
                    builder.append(error.getErrorText());
                }
                throw new WriteException(builder.toString());
            }
            // Any other exception is wrapped with the original as its cause.
            throw new WriteException("Error on write operation", e);
        }
    }

}
