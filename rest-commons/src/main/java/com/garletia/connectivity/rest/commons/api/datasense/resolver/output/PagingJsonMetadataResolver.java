/*
 * Feeds the paging base class, which unwraps an array schema and wraps items in a Java array;
 * subclasses give only the path.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Paged output whose item schema is always read as JSON.
 */
public abstract class PagingJsonMetadataResolver extends PagingMetadataResolver
{

    @Override
    protected MetadataType loadSchema(String schemaPath)
    {
        // Resolved through the subclass's class loader.
        return RestSdkUtils.loadJsonSchema(getClass().getClassLoader(), schemaPath, MetadataFormat.JSON);
    }

}
