/*
 * Gives a static output type that ignores keys and payloads, so each subclass reports the same
 * type.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * Types the result as a number restricted to integers, in Java format.
 */
public abstract class IntegerOutputMetadataResolver extends OutputStaticTypeResolver
{

    @Override
    public MetadataType getStaticMetadata()
    {
        // integer() narrows the number; dropping it makes this match the plain number resolver.
        return BaseTypeBuilder.create(MetadataFormat.JAVA)
            .numberType()
            .integer()
            .build();
    }
}
