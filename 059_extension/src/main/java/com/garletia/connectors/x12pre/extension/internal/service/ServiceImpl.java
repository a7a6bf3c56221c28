/*
 * Reads the start of an X12 stream into a map of header properties, using the charset from the
 * configuration given at construction, and reports any failure as a ParseException.
 */
package com.garletia.connectors.x12pre.extension.internal.service;

import com.garletia.connectors.x12pre.extension.internal.config.X12Config;
import com.garletia.connectors.x12pre.extension.internal.exception.ParseException;
import com.garletia.flatfile.lexical.x12.X12Lexer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import org.mule.connectors.commons.template.service.DefaultConnectorService;

/**
 * This is the implementation of the service that defines the requesters logic previously declared.
 */
public class ServiceImpl extends DefaultConnectorService<X12Config, ConnectorConnection> implements Service
{
    public ServiceImpl(X12Config config, ConnectorConnection connection)
    {
        // The parent keeps the config, which getConfig later returns so read can pick the charset.
        super(config, connection);
    }

    @Override
    public Map<String, Object> read(InputStream readContent)
    {
        try
        {
            X12Lexer lexer = new X12Lexer(readContent, getConfig().getCharset(), true);

            Map<String, Object> props = new HashMap<>();
            // The lexer fills the empty map in place, so the returned map holds only what this
            // call sets.
            lexer.initWithGroupAndSetHeaders(props);

            return props;
        }
        catch (Exception exception)
        {
            // Every exception, runtime ones included, is rethrown as ParseException, keeping the
            // original message and cause.
            throw new ParseException(exception.getMessage(), exception);
        }
    }
}
