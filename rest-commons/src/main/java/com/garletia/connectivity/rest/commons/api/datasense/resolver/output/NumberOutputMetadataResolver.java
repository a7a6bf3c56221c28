/*
 * Builds a static Java number type on each call, ignoring keys and payloads.
 */
package com.garletia.connectivity.rest.commons.api.datasense.resolver.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * Types the result as a number with no integer restriction.
 */
public abstract class NumberOutputMetadataResolver extends OutputStaticTypeResolver
{

    @Override
    public MetadataType getStaticMetadata()
    {
        // Unlike the integer resolver, no integer() step follows, so fractional values fit the
        // type.
        return BaseTypeBuilder.create(MetadataFormat.JAVA)
            .numberType()
            .build();
    }
}
