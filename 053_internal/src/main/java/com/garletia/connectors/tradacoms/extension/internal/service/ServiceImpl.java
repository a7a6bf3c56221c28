/*
 * Reads and writes TRADACOMS files for the connector, driven by its TradacomsConfig. read parses
 * ASCII input with a DirectEnvelopeHandler, which checks the STX identities against the configured
 * document parameters and picks the schema from the file's type and version. write makes sure the
 * write data carries an STX map, finds the schema from the file identifier, and fills in missing
 * STX identities and references from configuration. It then writes into a cached stream and
 * returns that stream as input. Failures surface as ParseException, SchemaException or
 * WriteException.
 */
package com.garletia.connectors.tradacoms.extension.internal.service;

import com.garletia.connectors.tradacoms.extension.internal.config.TradacomsConfig;
import com.garletia.connectors.tradacoms.extension.internal.exception.ParseException;
import com.garletia.connectors.tradacoms.extension.internal.exception.SchemaException;
import com.garletia.connectors.tradacoms.extension.internal.exception.WriteException;
import com.garletia.connectors.tradacoms.extension.internal.param.DocumentParams;
import com.garletia.connectors.tradacoms.extension.internal.param.ParserParams;
import com.garletia.connectors.tradacoms.extension.internal.param.WriterParams;
import com.garletia.connectors.tradacoms.extension.internal.utility.CachedOutputStream;
import com.garletia.flatfile.lexical.EdiConstants;
import com.garletia.flatfile.schema.SchemaJavaValues;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.tradacoms.TradacomsParserConfig;
import com.garletia.flatfile.schema.tradacoms.TradacomsSchemaDefs;
import com.garletia.flatfile.schema.tradacoms.TradacomsSchemaParser;
import com.garletia.flatfile.schema.tradacoms.TradacomsSchemaWriter;
import com.garletia.flatfile.schema.tradacoms.TradacomsWriterConfig;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.connectors.commons.template.service.DefaultConnectorService;

/**
 * Service Implementation
 *
 */
public class ServiceImpl extends DefaultConnectorService<TradacomsConfig, ConnectorConnection> implements Service {

    static final String DATA_NOT_SET_ERR = "No messages or acknowledgments to be sent.";
    static final String MISSING_SCHEMA_ERR = "No schema defined for message ["; // <message> at <version> not found.
    
    static final String INVALID_DELIMITER_ERR = "Invalid delimiter character: '";
    static final String DUPLICATE_DELIMITER_ERR = "Duplicate delimiter character: '";
    static final String DELIMITERS_NO_ERR = SchemaJavaValues.delimiterCharacters()+" value must be 5 characters. Found: '";


    
    public ServiceImpl(TradacomsConfig config, ConnectorConnection connection) {
        super(config, connection);
    }

    @Override
    public Map<String, Object> read(InputStream readContent) {
        try {
            ParserParams params = getConfig().getParserParams();
            // The parser config wants enforcement flags, but the parser params hold allowances, so
            // two of them are negated. For example, allowUnusedSegments true is passed as false.
            // get() waits for the parse result, which is cast to the returned map.
            return (Map<String, Object>) new TradacomsSchemaParser(readContent, EdiConstants.ASCII_CHARSET, new DirectEnvelopeHandler(getConfig()),
                    new TradacomsParserConfig(params.isEnforceLengthLimits(), !params.isAllowUnusedSegments(), !params.isAllowUnknownSegments(),
                            params.isEnforceSegmentOrder())).parse().get();         
        } catch (Exception e) {
            // Any failure, including a LexicalException from the envelope handler for an identity
            // mismatch or a missing schema, becomes a ParseException that keeps the cause's
            // message.
            throw new ParseException(e.getMessage(), e);
        }
    }    

   
    private boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }
    
    
    /**
     * Existing non-null values always win. A default is stored only when the key is absent or
     * mapped to null and the default is non-empty. So if selfCode is null or "", the key stays
     * unset rather than getting an empty value.
     */
    private void setNullDefault(String key, String dflt, Map<String,Object> map)
    {
        if (map.get(key) == null && !isEmpty(dflt)) {
            map.put(key, dflt);
        }
    }

    
    /**
     * Unlike a plain get with a fallback, a key that is present but mapped to null returns null,
     * not the default.
     */
    private static Object getOrDefault(Map<String,Object> map, String key, Object dflt)
    {
        if (map.containsKey(key)) {
            return map.get(key);
        } 
        return dflt;
    }
    
    
    @Override
    public InputStream write(Map<String,Object> writeContent) {
        // Look for and potentially augment STX information with its identities
        Map<String,Object> stxMap = (Map<String,Object>) getOrDefault(writeContent, TradacomsSchemaDefs.stxKey(), new HashMap<String,Object>()); 
        // An STX key explicitly mapped to null reaches here as null, so a fresh map is
        // substituted.
        if (stxMap == null) {
            stxMap = new HashMap<String,Object>();
        }
        // Stores the map back so the defaults added below land in the caller's writeContent, where
        // the writer reads them.
        writeContent.put(TradacomsSchemaDefs.stxKey(), stxMap);

        // Get file identifier from write data
        String fileName = String.class.cast(writeContent.get(SchemaJavaValues.structureId()));
        if (fileName == null) {
            throw new WriteException("Missing required file identifier ["+SchemaJavaValues.structureId()+"] in write data");        
        }
        
        // Retrieve TRADACOMS standard and schema for the specified file identifier
        EdiSchema schema = getConfig().getStructureSchema(fileName);
        // The schema is looked up by file identifier alone, whereas read also uses the version
        // found in the input.
        if (schema == null) {
            throw new SchemaException("Schema not found for file ["+fileName+"]");
        }
        
        DocumentParams docParams = getConfig().getDocumentParams();
        WriterParams writerParams = getConfig().getWriterParams();
        
        // Set default document identities if not given
        setNullDefault(TradacomsSchemaDefs.stxFromCodeKey(), docParams.getSelfCode(), stxMap);
        setNullDefault(TradacomsSchemaDefs.stxFromNameKey(), docParams.getSelfName(), stxMap);
        setNullDefault(TradacomsSchemaDefs.stxUntoCodeKey(), docParams.getPartnerCode(), stxMap);
        setNullDefault(TradacomsSchemaDefs.stxUntoNameKey(), docParams.getPartnerName(), stxMap);
        
        // Sender, recipient and application references and the priority code are also filled only
        // when missing.
        setNullDefault(TradacomsSchemaDefs.stxSenderRefKey(), writerParams.getSendSenderReference(), stxMap);
        setNullDefault(TradacomsSchemaDefs.stxRecipientRefKey(), writerParams.getSendRecipientReference(), stxMap);
        setNullDefault(TradacomsSchemaDefs.stxApplicationRefKey(), writerParams.getSendApplicationReference(), stxMap);
        setNullDefault(TradacomsSchemaDefs.stxPriorityKey(), writerParams.getSendPriorityCode(), stxMap);
                
        // Explicitly construct an OutputStream that can be discarded on error
        CachedOutputStream os = new CachedOutputStream();
        try {
            // Write the TRADACOMS file to the cached stream and return it as an InputStream
            new TradacomsSchemaWriter(os, schema, new TradacomsWriterConfig(true, null, EdiConstants.ASCII_CHARSET)).write(writeContent).get();
            return os.toInputStream();
        } catch (Exception e) {
            // The cached output is discarded before rethrowing, so a stream is returned only after
            // a write that fully succeeded.
            os.discard(); // discard any data written so far
            throw new WriteException("Error on write operation", e);
        }
    }


}
