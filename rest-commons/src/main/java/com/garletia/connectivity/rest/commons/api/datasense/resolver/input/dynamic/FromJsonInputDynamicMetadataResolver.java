/*
 * Loads a JSON schema resource as an input metadata type, and lets subclasses choose which
 * metadata format the result is tagged with.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

public abstract class FromJsonInputDynamicMetadataResolver extends SchemaInputDynamicMetadataResolver
{

    @Override
    protected org.mule.metadata.api.model.MetadataType loadSchema(String schemaPath)
    {
        // getClass() is the concrete subclass, so the schema path resolves through that subclass's
        // class loader.
        return RestSdkUtils.loadJsonSchema(getClass().getClassLoader(), schemaPath, getFormat());
    }

    protected abstract org.mule.metadata.api.model.MetadataFormat getFormat();

}
