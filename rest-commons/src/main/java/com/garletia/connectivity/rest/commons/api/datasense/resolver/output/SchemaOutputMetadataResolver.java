/*
 * Base for output resolvers whose type comes straight from a schema file: getStaticMetadata passes
 * getSchemaPath to loadSchema, which the JSON and XML subclasses implement.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public abstract class SchemaOutputMetadataResolver extends OutputStaticTypeResolver
{

    protected abstract MetadataType loadSchema(String schemaPath);

    protected abstract String getSchemaPath();

    @Override
    public MetadataType getStaticMetadata()
    {
        return loadSchema(getSchemaPath());
    }

}
