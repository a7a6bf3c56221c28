/*
 * Builds the output type of a paged operation as a Java array type, whose item type comes from a
 * schema that the subclass loads from its own path.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public abstract class PagingMetadataResolver extends OutputStaticTypeResolver
{


    protected abstract MetadataType loadSchema(String schemaPath);

    protected abstract String getSchemaPath();

    @Override
    public MetadataType getStaticMetadata()
    {
        MetadataType itemType = loadSchema(getSchemaPath());

        // a schema describing the whole list is unwrapped to its item type
        if (itemType instanceof ArrayType)
        {
            // Without this step, a schema for an array of users would yield an array of arrays of
            // users. Only one level is unwrapped, and a schema that is not an array is used as the
            // item type unchanged.
            itemType = ((ArrayType) itemType).getType();
        }

        return BaseTypeBuilder.create(MetadataFormat.JAVA).arrayType()
            .of(itemType)
            .build();
    }

}
