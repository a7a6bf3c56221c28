/*
 * Resolves the read operation's output type through ConnectorTypeLoader's read form, which adds
 * structure name, MSH segment, generated acknowledgment and error list fields to the write form's
 * fields.
 */
package com.garletia.connectors.hl7.extension.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * Provide output metadata resolver.
 */
public class OutputResolver implements OutputTypeResolver {
    @Override
    public MetadataType getOutputType(MetadataContext context, Object key) throws MetadataResolvingException {
        return ConnectorTypeLoader.getMetadata(context, ConnectorTypeLoader.OUTPUT_IDENTIFIER);
    }

    @Override
    public String getCategoryName() {
        // Same category as InputResolver.
        return ConnectorTypeLoader.class.getSimpleName();
    }

}
