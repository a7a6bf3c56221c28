/*
 * Supplies the write operation's input type by requesting the "write" form from
 * ConnectorTypeLoader, and files it under the TRADACOMS category label. It fails when the context
 * carries no configuration.
 */
package com.garletia.connectors.tradacoms.extension.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public class InputResolver implements InputTypeResolver{
    public MetadataType getInputMetadata(MetadataContext context, Object key) throws MetadataResolvingException {
        return ConnectorTypeLoader.getMetadata(context, ConnectorTypeLoader.INPUT_IDENTIFIER);
    }
    public String getCategoryName() {
        return ConnectorTypeLoader.TRADACOMS_LABEL;
    }
}
