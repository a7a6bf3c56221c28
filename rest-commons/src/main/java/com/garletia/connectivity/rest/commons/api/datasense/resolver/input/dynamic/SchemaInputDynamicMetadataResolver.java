/*
 * Base for input resolvers whose type comes from a schema file: getInputMetadata takes the path
 * from getSchemaPath and passes it to loadSchema, which the format subclasses implement.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.input.dynamic;

import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public abstract class SchemaInputDynamicMetadataResolver implements InputTypeResolver<Object>
{

    @Override
    public String getResolverName()
    {
        // Returns the fully qualified name of the concrete subclass, so each subclass reports its
        // own name.
        return getClass()
            .getName();
    }

    protected abstract org.mule.metadata.api.model.MetadataType loadSchema(String schemaPath);

    protected abstract String getSchemaPath();

    @Override
    public org.mule.metadata.api.model.MetadataType getInputMetadata(MetadataContext context, Object key)
    {
        return loadSchema(getSchemaPath());
    }

}
