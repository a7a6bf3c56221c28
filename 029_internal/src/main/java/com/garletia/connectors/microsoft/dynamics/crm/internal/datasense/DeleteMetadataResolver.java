/*
 * Resolver for delete operations: its keys are the CRM entity logical names listed by the shared
 * base class, and its output type is void for every key.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.datasense;

import java.util.Set;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public class DeleteMetadataResolver extends AbstractMetadataResolver implements OutputTypeResolver<String>, TypeKeysResolver
{

    public static final String DELETE_METADATA_CATEGORY = "DeleteMetadataCategory";

    public Set<MetadataKey> getKeys(MetadataContext metadataContext) throws MetadataResolvingException, ConnectionException
    {
        // Delegates to the base class, so service faults while listing entities arrive here as
        // ConnectionException.
        return getEntitiesAsMetadataKeys(metadataContext);
    }

    @Override
    public MetadataType getOutputType(MetadataContext metadataContext, String key) throws MetadataResolvingException, ConnectionException
    {
        // The key is ignored, so each entity gets the same void output type.
        return metadataContext.getTypeBuilder().voidType().build();
    }

    public String getCategoryName()
    {
        return DELETE_METADATA_CATEGORY;
    }

    public String getResolverName()
    {
        return DeleteMetadataResolver.class.getName();
    }
}
