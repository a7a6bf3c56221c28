/*
 * Describes file content as a plain string output type. Subclasses pick the metadata format
 * through getFormat, so the same string shape can be tagged with whichever format the subclass
 * returns.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public abstract class FileOutputMetadataResolver extends OutputStaticTypeResolver
{

    protected abstract MetadataFormat getFormat();

    @Override
    public MetadataType getStaticMetadata()
    {
        return BaseTypeBuilder.create(getFormat())
            .stringType()
            .build();
    }

}
