/*
 * Output type resolver that ignores its key and parses no example data, always reporting an empty
 * object type. Its category string matches the default category of the example-based resolvers.
 */
package com.garletia.connectors.http.citizen.internal.request.metadata;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class CitizenMetadataProvider implements OutputTypeResolver {

    @Override
    public MetadataType getOutputType(MetadataContext metadataContext, Object o) throws MetadataResolvingException, ConnectionException {
        return metadataContext.getTypeBuilder().objectType().build();
    }

    @Override
    public String getCategoryName() {
        return "HttpMetadataCategory";
    }
}
