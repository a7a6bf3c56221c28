/*
 * Supplies an output-type resolver that Mule consults for metadata: it reports a category name,
 * and for each metadata key it is asked for an output type.
 */
package com.garletia.connectors.dynamicsnav.internal.datasense;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * Output type resolver for the operation; it provides no output metadata.
 */
public class NativeOutputResolver implements OutputTypeResolver<String> {

    @Override
    public String getCategoryName() {
        // Resolvers used together on one operation must report the same category name.
        return "ResolverCategory";
    }

    @Override
    public MetadataType getOutputType(MetadataContext metadataContext, String key) throws MetadataResolvingException, ConnectionException {
        // The key is ignored, so every key yields null rather than a described type.
        return null;
    }
}
