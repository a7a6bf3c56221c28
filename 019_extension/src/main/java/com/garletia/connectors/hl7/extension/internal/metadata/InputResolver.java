/*
 * Resolves the write operation's content type through ConnectorTypeLoader's write form, which
 * leaves out the structure name, MSH, acknowledgment and error fields of the read form.
 */
package com.garletia.connectors.hl7.extension.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

/**
 * Provide input metadata resolver.
 */
public class InputResolver implements InputTypeResolver {
    @Override
    public MetadataType getInputMetadata(MetadataContext context, Object key) throws MetadataResolvingException {
        return ConnectorTypeLoader.getMetadata(context, ConnectorTypeLoader.INPUT_IDENTIFIER);
    }

    @Override
    public String getCategoryName() {
        // Shares its category name with OutputResolver, grouping both resolvers.
        return ConnectorTypeLoader.class.getSimpleName();
    }

}
