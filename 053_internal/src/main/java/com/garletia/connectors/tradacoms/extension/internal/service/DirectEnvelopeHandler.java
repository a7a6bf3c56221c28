package com.garletia.connectors.tradacoms.extension.internal.service;

import com.garletia.connectors.tradacoms.extension.internal.config.TradacomsConfig;
import com.garletia.connectors.tradacoms.extension.internal.param.DocumentParams;
import com.garletia.flatfile.lexical.LexicalException;
import com.garletia.flatfile.schema.model.EdiSchema;
import com.garletia.flatfile.schema.tradacoms.TradacomsEnvelopeHandler;
import com.garletia.flatfile.schema.tradacoms.TradacomsSchemaDefs;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link TradacomsEnvelopeHandler} implementation that validates document parameters against
 * value found during parsing for the TRADACOMS STX and retrieves the appropriate
 * EDI schema based on standard version and file identifier.
 */
class DirectEnvelopeHandler implements TradacomsEnvelopeHandler
{
    private static final Logger logger = LoggerFactory.getLogger(DirectEnvelopeHandler.class);
    
    private final TradacomsConfig configuration;
    
    /**
     * Constructs an instance that references specifed configuration.
     * 
     * @param config Connector configuration.
     */
    public DirectEnvelopeHandler(TradacomsConfig config)
    {
        configuration = config;
    }
    
    private static void verifyIdentityValue(String name, String value, Object key, Map<String,Object> map) throws LexicalException
    {
        // A null configured value skips the check, so only configured identities are enforced; a
        // configured value must equal the parsed one exactly, and a missing parsed value fails.
        if (value != null && !value.equals(map.get(key))) {
            throw new LexicalException(name+" ["+map.get(key)+"] does not match configuration ["+value+"]");
        }
    }
    
    @Override
    public EdiSchema handleFile(Map<String,Object> map, String msgType, int msgVersion) throws LexicalException
    {
        // Verify that mandatory identities match what is configured
        DocumentParams params = configuration.getDocumentParams();
        // Inbound files come from the partner to us, so the STX "from" fields are checked against
        // partner identities and the "unto" fields against our own.
        verifyIdentityValue("Partner code", params.getPartnerCode(), TradacomsSchemaDefs.stxFromCodeKey(), map);
        verifyIdentityValue("Partner name", params.getPartnerName(), TradacomsSchemaDefs.stxFromNameKey(), map);
        verifyIdentityValue("Mule code", params.getSelfCode(), TradacomsSchemaDefs.stxUntoCodeKey(), map);
        verifyIdentityValue("Mule name", params.getSelfName(), TradacomsSchemaDefs.stxUntoNameKey(), map);
        
        // Return the schema, if found
        EdiSchema schema = configuration.getFileSchema(Integer.toString(msgVersion), msgType);
        // Failing here stops parsing of this file instead of continuing without a schema.
        if (schema == null) {
            throw new LexicalException("Schema not found for file ["+msgType+"] at version ["+msgVersion+"]");
        }
        return schema;
    }    
}
