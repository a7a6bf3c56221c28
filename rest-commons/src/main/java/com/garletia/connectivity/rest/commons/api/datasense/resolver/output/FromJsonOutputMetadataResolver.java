/*
 * Loads a JSON schema resource as an operation's output type. Subclasses supply both the schema
 * path and the format that the resulting type is tagged with.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

public abstract class FromJsonOutputMetadataResolver extends SchemaOutputMetadataResolver
{

    @Override
    protected MetadataType loadSchema(String schemaPath)
    {
        return RestSdkUtils.loadJsonSchema(getClass().getClassLoader(), schemaPath, getFormat());
    }

    protected abstract MetadataFormat getFormat();

}
