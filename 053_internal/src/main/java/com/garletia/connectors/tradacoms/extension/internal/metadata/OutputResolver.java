/*
 * Supplies the read operation's output type by requesting the "read" form from
 * ConnectorTypeLoader, and files it under the TRADACOMS category label. It fails when the context
 * carries no configuration.
 */
package com.garletia.connectors.tradacoms.extension.internal.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class OutputResolver implements OutputTypeResolver {
    public MetadataType getOutputType(MetadataContext context, Object key) throws MetadataResolvingException {
        return ConnectorTypeLoader.getMetadata(context, ConnectorTypeLoader.OUTPUT_IDENTIFIER);
    }
    public String getCategoryName() {
        return ConnectorTypeLoader.TRADACOMS_LABEL;
    }
}
