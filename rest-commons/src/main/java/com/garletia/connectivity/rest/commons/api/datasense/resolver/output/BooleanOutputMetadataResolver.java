/*
 * Declares a Java boolean as an operation's fixed output type, without reading any schema. The
 * type is built from a new builder on each call.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

public abstract class BooleanOutputMetadataResolver extends OutputStaticTypeResolver
{

    @Override
    public org.mule.metadata.api.model.MetadataType getStaticMetadata()
    {
        return BaseTypeBuilder.create(MetadataFormat.JAVA)
            .booleanType()
            .build();
    }

}
